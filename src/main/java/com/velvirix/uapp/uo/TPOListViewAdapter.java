/*
 * Fills a list of two row kinds, titles and entries, from TPOListItem objects. getView reuses a
 * recycled row only when it is of the same kind. For entries it shows accuracy, progress and a
 * done mark; title rows get a clear button. The clear button calls emptyBody, which counts stored
 * records for the current TPO and module. It shows a toast when there are none, and otherwise
 * opens a HintDialog for the user to confirm.
 */
package com.velvirix.uapp.uo;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.db.IPartStatusDAO;
import com.velvirix.uapp.db.PartStatusDAO;
import com.velvirix.uapp.db.UserInfoDAO;
import com.velvirix.uapp.ua.CurrentTPO;
import com.velvirix.uapp.widge.HintDialog;

import java.util.List;

/**
 * @Description: TPO列表的适配器
 */

public class TPOListViewAdapter extends BaseAdapter {
    protected LayoutInflater mInflater;
    private Context mContext;
    private List<TPOListItem> tpoMoudlesList;

    public TPOListViewAdapter(Context context, List<TPOListItem> tpoMoudlesList) {
        this.mContext = context;
        this.tpoMoudlesList = tpoMoudlesList;
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the list reference rather than copying it, then redraws every row.
     */
    public void refresh(List<TPOListItem> tpoMoudlesList) {
        this.tpoMoudlesList = tpoMoudlesList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tpoMoudlesList.size();
    }

    @Override
    public Object getItem(int position) {
        return tpoMoudlesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across refresh.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder_others = null;
        TPOListItem tpoItem = tpoMoudlesList.get(position);
        // A recycled row is thrown away when its kind differs from the item's, because title and
        // entry layouts hold different views in their ViewHolder.
        if (convertView != null) {
            viewHolder_others = (ViewHolder) convertView.getTag();
            if (viewHolder_others.isTitle) {
                if (!tpoItem.isTitle()) {
                    convertView = null;
                }
            } else {
                if (tpoItem.isTitle()) {
                    convertView = null;
                }
            }
        }

        if (convertView == null) {
            viewHolder_others = new ViewHolder();
            if (tpoItem.isTitle()) {
                convertView = mInflater.inflate(R.layout.tpo_list_title_view, parent, false);
                viewHolder_others.description = (TextView) convertView.findViewById(R.id.tt_description);
                viewHolder_others.clearTpo = (TextView) convertView.findViewById(R.id.tt_clear_tpo);
                viewHolder_others.isTitle = true;
            } else {
                convertView = mInflater.inflate(R.layout.tpo_list_item_view, parent, false);
                viewHolder_others.isDone = (ImageView) convertView.findViewById(R.id.iv_papers_haveDone);
                viewHolder_others.description = (TextView) convertView.findViewById(R.id.tt_description);
                viewHolder_others.icon = (ImageView) convertView.findViewById(R.id.tt_icon);
                viewHolder_others.rightProportion = (TextView) convertView.findViewById(R.id.tv_difficulty_level);
                viewHolder_others.accuracy = (TextView) convertView.findViewById(R.id.tt_accuracy);
                viewHolder_others.progress = (ProgressBar) convertView.findViewById(R.id.tt_progress);
                viewHolder_others.isTitle = false;
            }
            convertView.setTag(viewHolder_others);
        }


        viewHolder_others.description.setText(tpoItem.getDescription());
        if (!tpoItem.isTitle()) {
            // An icon id of -1 hides the ratio, icon and progress bar. The texts below are still
            // set, so they are current if a later bind shows them.
            if (tpoItem.getIconId() == -1) {
                viewHolder_others.rightProportion.setVisibility(View.INVISIBLE);
                viewHolder_others.icon.setVisibility(View.INVISIBLE);
                viewHolder_others.progress.setVisibility(View.INVISIBLE);
            } else {
                // A blank accuracy hides only the ratio and icon; the progress bar stays visible.
                if (StringUtils.isBlank(tpoItem.getAccuracy())) {
                    viewHolder_others.rightProportion.setVisibility(View.INVISIBLE);
                    viewHolder_others.icon.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder_others.rightProportion.setVisibility(View.VISIBLE);
                    viewHolder_others.icon.setVisibility(View.VISIBLE);
                }
                viewHolder_others.progress.setVisibility(View.VISIBLE);
            }
            viewHolder_others.rightProportion.setText(tpoItem.getRightProportion());
            viewHolder_others.accuracy.setText(tpoItem.getAccuracy());
            viewHolder_others.progress.setProgress(tpoItem.getProgress());
            // Only the exact string "Y" shows the done mark; any other value, null included, hides
            // it.
            if ("Y".equals(tpoItem.getStatus())) {
                viewHolder_others.isDone.setVisibility(View.VISIBLE);
            } else {
                viewHolder_others.isDone.setVisibility(View.GONE);
            }
        } else {
            // An icon id of -1 also hides the clear button on title rows.
            if (tpoItem.getIconId() == -1) {
                viewHolder_others.clearTpo.setVisibility(View.GONE);
            } else {
                viewHolder_others.clearTpo.setVisibility(View.VISIBLE);
            }
            // The click handler keeps the position this row was bound with, so the module it
            // clears is fixed at bind time. Positions other than the four listed do nothing.
            viewHolder_others.clearTpo.setOnClickListener(new View.OnClickListener() {
                //Reading:0;Listening:4;Speaking:11;Writing:18;
                @Override
                public void onClick(View arg0) {
                    switch (position) {
                        case 0:
                            emptyBody("reading");
                            break;
                        case 4:
                            emptyBody("listening");
                            break;
                        case 11:
                            emptyBody("speaking");
                            break;
                        case 18:
                            emptyBody("writing");
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * The dialog opens if either the UserInfoDAO count or the PartStatusDAO count for the current
     * TPO number and module is nonzero. Only when both are 0 does the toast appear instead.
     */
    public void emptyBody(String moudleName) {
        IPartStatusDAO psDao = new PartStatusDAO(mContext);
        int uiCount = new UserInfoDAO(mContext).getCountByModel("tpo", CurrentTPO.getInstance().currentTpoNum, moudleName);
        if (uiCount == 0 && psDao.getCountWithMoudle(CurrentTPO.getInstance().currentTpoNum, moudleName) == 0) {
            Toast.makeText(mContext, "没有要清空的记录", Toast.LENGTH_SHORT).show();
        } else {
            HintDialog confirmDialog = new HintDialog(mContext, R.style.AlertDialogStyle, CurrentTPO.getInstance().currentTpoNum, moudleName, -1, "tpo");
            confirmDialog.getWindow().setGravity(Gravity.CENTER);
            confirmDialog.setCanceledOnTouchOutside(true);
            confirmDialog.showDialog();
        }

    }

    /**
     * isTitle records which layout the row was inflated from. Only the fields of that layout are
     * filled, and the others stay null.
     */
    private class ViewHolder {
        boolean isTitle;
        ImageView isDone;
        TextView clearTpo;
        TextView description;
        ImageView icon;
        TextView rightProportion;
        TextView accuracy;
        ProgressBar progress;
    }


}
