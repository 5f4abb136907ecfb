/*
 * Flattens a list of RecordingModel groups into one ListView in which the first row of each group
 * is a disabled header and the other rows are tappable items. getCount sums the item counts of the
 * groups. getItem, getItemData and getItemViewType each walk the groups, subtracting or adding
 * counts, to turn a flat position into a group and a position inside it. getView picks one of two
 * layouts from that type and recycles item rows through a ViewHolder stored as the view tag.
 */
package com.velvirix.uapp.ap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.SpokenRecordingModelessay;
import com.velvirix.uapp.widge.RoundProgressBar;

import java.util.List;

class MyListViewAdapter extends BaseAdapter{
    private static final int TYPE_CATEGORY_ITEM = 0;
    private static final int TYPE_ITEM = 1;
    private LayoutInflater mInflater;
    private List<RecordingModel> models;
    public MyListViewAdapter(Context context, List<RecordingModel> models) {
        this.models = models;
        mInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        // With a null list the count is zero, so the list shows nothing.
        int total = 0;
        if(models != null)
            for (RecordingModel dm : models) {
                total += dm.getItemCount();
            }
        return total;
    }

    @Override
    public Object getItem(int position) {
        if(models != null && position >= 0 && position <= getCount())
            for (RecordingModel dm : models) {
                // Example with groups of 3 and 4 rows: position 4 is not below 3, so it drops to
                // 1, and the second group returns its own row 1.
                int count = dm.getItemCount();
                if(position - count < 0)
                    return dm.getItem(position);
                position -= count;
            }
        return null;
    }

    public SpokenRecordingModelessay getItemData(int position) {
        if(models != null && position >= 0 && position <= getCount())
            for (RecordingModel dm : models) {
                int count = dm.getItemCount();
                if(position - count < 0)
                    return dm.getItemData(position);
                position -= count;
            }
        return null;
    }
    @Override public int getItemViewType(int position) {
        int currentPosition = 0;
        if(models != null && position >= 0 && position <= getCount())
            for (RecordingModel dm : models) {
                int count = dm.getItemCount();
                // A header sits where a group starts. For groups of 3 and 4, positions 0 and 3
                // match here, and every other position is an item.
                if(position - currentPosition == 0)
                    return TYPE_CATEGORY_ITEM;
                currentPosition += count;
            }
        return TYPE_ITEM;
    }
    @Override
    public int getViewTypeCount() {
        // Must be 2 to match the two type constants, because ListView hands recycled views back by
        // type.
        return 2;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public boolean isEnabled(int position) {
        int type = getItemViewType(position);
        // Header rows are not clickable, which is why areAllItemsEnabled reports false.
        return type != TYPE_CATEGORY_ITEM;
    }
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        View v = convertView;
        ViewHolder holder;
        switch (type) {
            case TYPE_CATEGORY_ITEM:
                if(convertView == null)
                    v = mInflater.inflate(R.layout.listview_item_header, null);
                TextView textView = v.findViewById(R.id.header);
                // Both row kinds cast getItem to String, so every group must return a String for
                // each of its rows, the header included, or this throws ClassCastException.
                textView.setText((String)getItem(position));
                break;
            case TYPE_ITEM:
                if(convertView == null){
                    holder = new ViewHolder();
                    v = mInflater.inflate(R.layout.vocabulary_radio_item, null);
                    holder.tv_title = v.findViewById(R.id.tv_vocabularyRadio_item);
                    holder.roundProgressBar = v.findViewById(R.id.RoundProgressBar_vocabulary);
                    holder.iv_more = v.findViewById(R.id.iv_vocabularyRadio_item_more);
                    v.setTag(holder);
                }else{
                    holder = (ViewHolder) v.getTag();
                }
                // Every item row hides the progress ring and shows the more icon, which also
                // resets a recycled view whatever state it was left in.
                holder.roundProgressBar.setVisibility(View.GONE);
                holder.iv_more.setVisibility(View.VISIBLE);
                holder.tv_title.setText((String)getItem(position));
                holder.iv_more.setImageResource(R.drawable.wrongset_more_default_ic);
                break;
        }
        return v;
    }
    class ViewHolder{
        TextView tv_title;
        RoundProgressBar roundProgressBar;
        ImageView iv_more;
    }
}
