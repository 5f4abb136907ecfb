/*
 * Shows saved listening excerpts in a list, one row per CollectListening with its saved text, a
 * source label and the save date. refresh swaps in a new list and redraws. getView reuses convert
 * views and finds child views through BaseViewHolder.
 */
package com.velvirix.uapp.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.uy.BaseViewHolder;

import java.util.List;

public class CollectListeningAdapter extends BaseAdapter {
    private Context mContext;
    private List<CollectListening> collectListeningList = null;
    public CollectListeningAdapter(Context context, List<CollectListening> collectListeningList) {
        this.mContext = context;
        this.collectListeningList = collectListeningList;


    }

    /**
     * Replaces the list reference rather than copying it, so later changes to the passed list
     * appear on the next redraw.
     */
    public void refresh(List<CollectListening> collectListeningList) {
        this.collectListeningList = collectListeningList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return collectListeningList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the record.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = null;

        if (convertView != null) {
            v = convertView;
        } else {
            LayoutInflater flater = LayoutInflater.from(mContext);
            v = flater.inflate(R.layout.collect_question_item, parent, false);
        }

        TextView title = (TextView) BaseViewHolder.get(v, R.id.collect_question_item_title);
        TextView source = (TextView) BaseViewHolder.get(v, R.id.collect_question_item_source);
        TextView date = (TextView) BaseViewHolder.get(v, R.id.collect_question_item_date);

        CollectListening clistening= collectListeningList.get(position);

        title.setText(clistening.getCollectBody());
        // For the listening module the source is the TPO title plus the part title from
        // StringUtils. Any other module shows the record's own title.
        if("listening".equals(clistening.getMoudle())) {
            source.setText(StringUtils.getTpotitle(clistening.getTponumber()) + " " + StringUtils.getTitle(
                    clistening.getPartNum()));
        } else {
            source.setText(clistening.getTitle());
        }
        // Every dash in the saved date becomes a slash for display.
        date.setText(clistening.getCollectDate().replace("-", "/"));

        return v;
    }
}
