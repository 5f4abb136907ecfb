/*
 * Feeds a grid with icon-and-label cells taken from one of two fixed parallel array pairs, chosen
 * by the constructor's second argument: 0 selects the six-entry img_text/imgs pair, any other
 * value the nine-entry img_text_all/imgs_all pair. getCount and getView branch on the same field,
 * so the count always matches the arrays getView reads.
 */
package com.velvirix.uapp.pu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.uy.BaseViewHolder;

public class MyGridAdapter extends BaseAdapter {
	private Context mContext;
	private int from=0;
	public MyGridAdapter(Context c, int a){
		this.mContext = c;
		this.from = a;
	}
	/**
	 * Labels and drawables pair up by index, so edit both arrays of a set together; getCount uses
	 * the label array's length.
	 */
	public String[] img_text = { "TPO听力", "科学美国人", "VOA", "学科单词","South Pacific", "全部"};
	public int[] imgs = { R.drawable.listening_comprehension,
			R.drawable.scientist, R.drawable.voa_selector,R.drawable.icon_subjectword_selector,R.drawable.south_pacific_selector,R.drawable.all_selector };
	
	public String[] img_text_all={"科学美国人", "TPO听力", "VOA","学科单词","Wild China", "South Pacific","老托PartC","词汇电台","听力文摘"};
	public int[] imgs_all = {R.drawable.scientist, R.drawable.listening_comprehension,
		R.drawable.voa_selector,R.drawable.icon_subjectword_selector,R.drawable.wild_china_selector,
		R.drawable.south_pacific_selector,R.drawable.partc,R.drawable.video,R.drawable.listening_abstract};
	@Override
	public int getCount() {

	
			if (from==0) {
				return img_text.length;
			}else {
				return img_text_all.length;
			}
	
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not a label; callers map it back through the array set
		// chosen by from.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(this.mContext).inflate(
					R.layout.grid_item, parent, false);
		}

		TextView tv = BaseViewHolder.get(convertView, R.id.tv_item);
		ImageView iv = BaseViewHolder.get(convertView, R.id.iv_item);

			if (from==0) {
				iv.setImageResource(imgs[position]);
				tv.setText(img_text[position]);
			}
			else{
				iv.setImageResource(imgs_all[position]);
			tv.setText(img_text_all[position]);
				}
			return convertView;
		
	}

}
