package com.velvirix.uapp.file;

import com.velvirix.uapp.WheelView;

/**
 * 滚轮已更改的侦听器。当OnWheelScrollListener 的消息不够时，将使用该侦听器
 * @see OnWheelScrollListener
 */
public interface OnWheelChangedListener {
	/**
	 * 滚轮的当前值发生变化
	 * 
	 * @param wheel 
	 * @param oldValue
	 * @param newValue
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
