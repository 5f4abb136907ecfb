/*
 * Shows a list of ADInfo entries, drawing group entries as a one-line header row and all other
 * entries as a row with a title, a description and a label. freshAdapter swaps in a new list and
 * asks the view to redraw. getView reuses a recycled row only when the row's holder kind matches
 * the entry kind, and otherwise inflates a fresh row from the matching layout.
 */
package com.velvirix.uapp.net;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvirix.uapp.R;

import java.util.List;

public class ADInfoAdapter extends BaseAdapter {
	private List<ADInfo> list;
	private Context context;
	private LayoutInflater mInflater;

	public ADInfoAdapter(Context context, List<ADInfo> list) {
		this.context = context;
		this.list = list;
		mInflater = LayoutInflater.from(context);
	}
	/**
	 * Only the reference is stored, so later changes to the passed list appear on the next redraw
	 * without calling this again.
	 */
	public void freshAdapter(List<ADInfo> list) {
		this.list = list;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ADInfo entity = list.get(position);
		// Holds the recycled row's views, or a new holder when a fresh row is inflated below.
		ViewHolder viewHolder = null;
		if (convertView != null) {
			viewHolder = (ViewHolder) convertView.getTag();
			// A recycled row is kept only if its kind matches the entry: a header row (isTitle
			// true) offered for a non-group entry is dropped so a news_item row is inflated,
			// because the header holder has no description or label views to fill.
			if (viewHolder.isTitle ? !entity.isGroup() : entity.isGroup()) {
				convertView = null;
			}
		}

		if (convertView == null) {
			viewHolder = new ViewHolder();
			if (entity.isGroup()) {
				convertView = mInflater.inflate(R.layout.head_layout, parent,
						false);
				viewHolder.tv_title = (TextView) convertView
						.findViewById(R.id.tv_news_title);
				viewHolder.isTitle = true;

			} else {
				convertView = mInflater.inflate(R.layout.news_item, parent,
						false);
				viewHolder.tv_title = (TextView) convertView
						.findViewById(R.id.tv_news_title);
				viewHolder.tv_discription = (TextView) convertView
						.findViewById(R.id.tv_news_discription);
				viewHolder.tv_label = (TextView) convertView
						.findViewById(R.id.tv_news_label);
				viewHolder.isTitle = false;
			}
			// The tag lets the next call for this recycled row find its holder without searching
			// the views again.
			convertView.setTag(viewHolder);
		}
		if (!entity.isGroup()) {
			// Every text is trimmed before display, so a null title, description or label throws a
			// NullPointerException here.
			viewHolder.tv_title.setText(entity.getTitle().trim());
			viewHolder.tv_discription.setText(entity.getDiscription().trim());
			viewHolder.tv_label.setText(entity.getLabel().trim());
		} else {
			viewHolder.tv_title.setText(entity.getTitle().trim());
		}
		return convertView;
	}

	/**
	 * Caches a row's text views; isTitle records which layout the row was inflated from.
	 */
	class ViewHolder {
		TextView tv_title;
		TextView tv_discription;
		TextView tv_label;
		boolean isTitle;
	}
}
