/*
 * Drives a two-level Android expandable list. Each element of the list passed to the constructor
 * becomes a group row showing its title and a "new" marker. The elements of that group's getList()
 * become child rows showing a type name and a label. The list is kept by reference and read again
 * on every callback, so changes to it show up after the list is told its data changed. Row views
 * are recycled through holder objects stored in each view's tag, so findViewById runs only when a
 * row is first inflated.
 */
package com.velvirix.uapp.ha;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvirix.uapp.R;

import java.util.List;

/**
 * 类说明 可展开的类别适配器，适配二级数据显示
 */
public class JijingExpandableAdapter extends BaseExpandableListAdapter {

	private LayoutInflater mInflater;
	private Context context;
	private List<JijingDetails> detailsList;

	public JijingExpandableAdapter(Context context, List<JijingDetails> objects) {
		this.context = context;
		this.detailsList = objects;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getGroupCount() {
		return detailsList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A null child list counts as zero children, so the group row still appears but expanding
		// it reveals nothing.
		if (detailsList.get(groupPosition).getList() == null) {
			return 0;
		} else {
			return detailsList.get(groupPosition).getList().size();
		}

	}

	@Override
	public Object getGroup(int groupPosition) {
		return detailsList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns null for a group without a child list; getChildView has no such check and
		// depends on getChildrenCount reporting zero so it is never asked for those rows.
		if (detailsList.get(groupPosition).getList() == null) {
			return null;
		} else {
			return detailsList.get(groupPosition).getList().get(childPosition);
		}
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, and hasStableIds returns false, so ids are not kept when items
		// move; child ids repeat across groups, so child 0 of every group has id 0.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.jijing_group_item, null);
			holder = new GroupViewHolder();
			holder.tv_date = (TextView) convertView
					.findViewById(R.id.jijing_group_date);
			holder.iv_new = (ImageView) convertView
					.findViewById(R.id.jijing_group_new);
			convertView.setTag(holder);
		} else {
			// A recycled view already carries the holder made when it was first inflated, so the
			// lookups are skipped.
			holder = (GroupViewHolder) convertView.getTag();
		}
		// 设置标签的文本信息的显示
		holder.tv_date.setText(detailsList.get(groupPosition).getTitle());
		// Only the exact string "Y" shows the marker; INVISIBLE rather than GONE keeps the icon's
		// space, so the date text sits in the same place on every row.
		if (detailsList.get(groupPosition).getIsnew().equals("Y")) {
			holder.iv_new.setVisibility(View.VISIBLE);
		} else {
			holder.iv_new.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.jijing_child_item, null);
			holder = new ChildViewHolder();
			holder.tv_title = (TextView) convertView
					.findViewById(R.id.tv_jijingchild_title);
			holder.tv_label = (TextView) convertView
					.findViewById(R.id.tv_jijingchild_label);
			holder.tv_count = (TextView) convertView
					.findViewById(R.id.tv_jijingchild_Count);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		// 设置标签的文本信息的显示
		holder.tv_title.setText(detailsList.get(groupPosition).getList()
				.get(childPosition).getTypeName());
		holder.tv_label.setText(detailsList.get(groupPosition).getList()
				.get(childPosition).getLabel());

		return convertView;
	}

	/**
	 * 二级列表data数据分组类
	 */
	class GroupViewHolder {
		TextView tv_date;
		ImageView iv_new;
	}

	/**
	 * 二级列表data数据子类
	 */
	class ChildViewHolder {
		TextView tv_title;
		TextView tv_label;
		TextView tv_count;
	}

}
