/*
 * A full-screen popup showing tpo_grid_view that closes on an outside touch; showPopupWindow shows
 * it below the anchor or dismisses it.
 */
package com.velvirix.uapp.uo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.velvirix.uapp.R;

/**
 * TPO模式弹出框
 *
 */
public class TPOPopUp extends PopupWindow{
	private View contentView;
	/**
	 * Sets no content, size or animation; only the Context constructor prepares the popup.
	 */
	public TPOPopUp(){
		
	}
	public TPOPopUp(Context context){
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.tpo_grid_view, null); 
		setContentView(contentView);
		setTouchable(true);
		setOutsideTouchable(true);
		//设置宽和高
		setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		//设置动画
		setAnimationStyle(R.style.tpopopwin_anim_style);
	}	
	/** 显示或关闭弹出框 **/
	public void showPopupWindow(View parent,boolean enable){
		if(enable)
			showAsDropDown(parent, 0, 0);
		else
			dismiss();
	}

}
