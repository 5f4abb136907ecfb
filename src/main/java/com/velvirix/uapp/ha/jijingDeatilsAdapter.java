/*
 * Binds a flat list of JijingSpeaking items to a list view. Each row shows a running number and
 * the item's content, and row views are recycled through a holder kept in the view's tag.
 */
package com.velvirix.uapp.ha;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvirix.uapp.R;

import java.util.List;

public class jijingDeatilsAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater mInflater;
	private List<JijingSpeaking> list;
	public jijingDeatilsAdapter(Context context,
			  List<JijingSpeaking> objects){
		this.context = context;
		
		this.list = objects;
		mInflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The id is just the position, so it is not stable if items move.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView=mInflater.inflate(R.layout.jijing_details_item, null);
			holder.tv_title=(TextView)convertView.findViewById(R.id.tv_jijing_list);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
			// Numbering is 1-based: position 0 with content "abc" is shown as "1.abc".
			holder.tv_title.setText((position+1)+"."+list.get(position).getContent());
		return convertView;
	}
	class ViewHolder{
		TextView tv_title;
	}
}
