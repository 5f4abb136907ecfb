/*
 * Fills a sticky-header grid that works as an answer sheet, with one cell per AnswerSheetDetail in
 * the list. Each cell shows the item's position number, and its background shows whether the
 * answer is not done, right or wrong. getHeaderId groups cells by each item's section.
 * getHeaderView titles that group from the item's part number, and the text it uses depends on
 * whether tpoModule is "reading" or "listening".
 */
package com.velvirix.uapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvirix.uapp.hdown.AnswerSheetDetail;
import com.velvirix.uapp.lib.StickyGridHeadersSimpleAdapter;

import java.util.List;

public class StickyGridAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {
	private LayoutInflater mInflater;
	private List<AnswerSheetDetail> list;
	private String tpoModule;

	public StickyGridAdapter(Context context, List<AnswerSheetDetail> list, String tpoModule) {
		mInflater = LayoutInflater.from(context);
		this.list = list;
		this.tpoModule = tpoModule;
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
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// The row's data is read before the view is created or reused.
		final AnswerSheetDetail test = list.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			// Passing the parent with attachToRoot false applies the parent's layout params
			// without adding the view; the adapter's caller adds it.
			convertView = mInflater.inflate(R.layout.answer_sheet_item, parent, false);
			holder.tv = (TextView) convertView.findViewById(R.id.tv_answer_sheet_item);
			convertView.setTag(holder);
		} else {
			// A recycled view already holds its ViewHolder from when it was first inflated, so
			// findViewById is not repeated.
			holder = (ViewHolder) convertView.getTag();
		}
		// Concatenating with "" hands setText a String. An int passed directly would be looked up
		// as a string resource id.
		holder.tv.setText("" + test.getPosition());

		/*
		 * 答案正确与否的标志：0，未做；1，正确；2，错误
		 */
		if (test.getStatus() == 0) {
			holder.tv.setBackgroundResource(R.drawable.answer_sheet_item_notdone);
		} else if (test.getStatus() == 1) {
			holder.tv.setBackgroundResource(R.drawable.answer_sheet_item_truedone);
		} else if (test.getStatus() == 2) {
			holder.tv.setBackgroundResource(R.drawable.answer_sheet_item_wrongdone);
		}

		return convertView;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are stable only while the list is unchanged.
		return position;
	}

	@Override
	public long getHeaderId(int position) {
		// Items that share a section value get the same header id, and that is how cells are
		// grouped under one header.
		return list.get(position).getSection();
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		HeaderViewHolder holder;
		if (convertView == null) {
			holder = new HeaderViewHolder();
			convertView = mInflater.inflate(R.layout.listview_item_header, parent, false);
			holder.mTextView = (TextView) convertView.findViewById(R.id.header);
			convertView.setTag(holder);
		} else {
			holder = (HeaderViewHolder) convertView.getTag();
		}
		String headText = "";
		// Any other module value leaves the header empty. For a reading item with part number 2
		// the text is "Passage2", with no space.
		if("reading".equals(tpoModule)){
			headText = "Passage" + list.get(position).getPartNumn();
		}else if("listening".equals(tpoModule)){
			headText = StringUtils.getTitle(list.get(position).getPartNumn());
		}
		holder.mTextView.setText(headText);
		return convertView;
	}

	/**
	 * The argument is used as a list index. The item's position starts at 1, so subtracting 1
	 * gives a zero-based value; an item whose position is 5 returns 4.
	 */
	public int getQuestionPostion(int headerId) {
		return list.get(headerId).getPosition() - 1;
	}

	/**
	 * Like getQuestionPostion, the argument indexes the list directly.
	 */
	public int getPartNumber(int headerId) {
		return list.get(headerId).getPartNumn();
	}

	/**
	 * Caches the cell's TextView on the view through setTag.
	 */
	class ViewHolder {
		TextView tv;
	}

	class HeaderViewHolder {
		TextView mTextView;
	}

}
