/*
 * Shows one answer-sheet cell per AnswerSheetDetail, labelled with the item's position number and
 * coloured by its status. The adapter keeps the list reference it was given, so the caller changes
 * that list in place and then calls updateUi to redraw.
 */
package com.velvirix.uapp.net;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.hdown.AnswerSheetDetail;

import java.util.List;

public class AnswerSheetAdapter extends BaseAdapter {

	private Context context;

	private List<AnswerSheetDetail> list;
	private LayoutInflater inflater;

	public AnswerSheetAdapter(Context context, List<AnswerSheetDetail> list) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the detail, and getItemId is always 0, so
		// callers that need the data must index their own list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public void updateUi() {
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View mView, ViewGroup parent) {
		AnswerSheetDetail item = list.get(position);

		ViewHolder holder;
		if (mView == null) {
			// The row is inflated with no parent, so layout parameters on the XML root are not
			// applied.
			mView = inflater.inflate(R.layout.answer_sheet_item, null);
			holder = new ViewHolder();
			holder.tv = (TextView) mView
					.findViewById(R.id.tv_answer_sheet_item);
			mView.setTag(holder);
		} else {
			holder = (ViewHolder) mView.getTag();
		}
		// Appending "" turns the position value into text before it is displayed.
		holder.tv.setText(item.getPosition() + "");
		// A status outside 0 to 2 leaves the background unchanged, so a recycled cell keeps the
		// colour of the item it last showed.
		if (item.getStatus() == 0) {// 未做
			holder.tv.setBackgroundResource(R.drawable.answer_sheet_item_notdone);
		} else if (item.getStatus() == 1) {// 做对
			holder.tv.setBackgroundResource(R.drawable.answer_sheet_item_truedone);
		} else if (item.getStatus() == 2) {// 做错
			holder.tv.setBackgroundResource(R.drawable.answer_sheet_item_wrongdone);
		}

		return mView;
	}

	class ViewHolder {
		TextView tv;
	}
}
