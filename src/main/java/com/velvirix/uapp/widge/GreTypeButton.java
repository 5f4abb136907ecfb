/*
 * Compound row view that inflates its own layout into this LinearLayout and fills four child
 * TextViews for a question-bank category. These are an icon label whose background reflects a hit
 * rate, a title, a date and a combined hit rate. The attribute-set constructor must run before any
 * setter, so the layout exists and the fields are found.
 */
package com.velvirix.uapp.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;

/**
 * 自定义View类
 */
public class GreTypeButton extends LinearLayout {

	private TextView tv_greType_title;// 题库标题
	private TextView tv_greType_date;// 日期
	private TextView tv_greType_hitrate;// 命中率
	private TextView tv_greType_icon;// icon左边文字
	public GreTypeButton(Context context) {
		super(context);
	}

	public GreTypeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		//View的第三个参数为true，表示成为本View类的子view
		inflater.inflate(R.layout.button_gre_type, this, true);
		// Lookups need the inflated children, so this must follow the inflate call.
		initView();
	}

	private void  initView() {
		tv_greType_icon = (TextView)findViewById(R.id.tv_greType_icon) ;
		tv_greType_title = (TextView)findViewById(R.id.tv_greType_title) ;
		tv_greType_date =  (TextView)findViewById(R.id.tv_greType_date) ;
		tv_greType_hitrate =  (TextView)findViewById(R.id.tv_greType_hitrate) ;
	}

	/**
	 * 设置左边的图标文字和背景
	 * @param number 图标文字
	 * @param correctRate 命中率，不低于20%时显示正确背景
	 */
	public void setTypeicon(int number , String correctRate) {
		// correctRate must be blank or an integer with percent signs. "35%" becomes 35, which is
		// at least 20, so the correct background is used. "19%" or a blank value gets the wrong
		// background, and text such as "19.5%" makes parseInt throw.
		if (!StringUtils.isBlank(correctRate) && Integer.parseInt(correctRate.replace("%", "")) >= 20) {
			tv_greType_icon.setBackgroundResource(R.drawable.answer_sheet_item_truedone);
		} else {
			tv_greType_icon.setBackgroundResource(R.drawable.answer_sheet_item_wrongdone);
		}
		tv_greType_icon.setText(number + "");
	}

	/**
	 * 设置题库分类title
	 * @param title
	 */
	public void setTitle(String title) {
		tv_greType_title.setText(title);
	}
	/**
	 * 设置题库分类日期
	 * @param date
	 */
	public void setDate(String date) {
		tv_greType_date.setText(date);
	}
	/**
	 * 设置综合命中率
	 */
	public void setHitrate(String hitrate) {
		tv_greType_hitrate.setText("综合命中率: "+hitrate);
	}
}
