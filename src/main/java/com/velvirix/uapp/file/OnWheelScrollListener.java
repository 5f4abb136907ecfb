package com.velvirix.uapp.file;

import com.velvirix.uapp.WheelView;

/**
 * 滚轮滚动的侦听器
 */
public interface OnWheelScrollListener {
	/**
	 * 当滚轮开始滚动时调用
	 * 
	 * @param wheel 滚轮开始滚动的视图。
	 */
	void onScrollingStarted(WheelView wheel);
	
	/**
	 * 当滚轮停止滚动时调用
	 * 
	 * @param wheel 滚轮停止滚动的视图。
	 */
	void onScrollingFinished(WheelView wheel);
}
