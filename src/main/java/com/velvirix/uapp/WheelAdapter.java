package com.velvirix.uapp;

/**
 * Supplies wheel items as strings; indexes run from 0 to getItemsCount() minus one.
 */
public interface WheelAdapter {
	/**
	 * 获取Wheel的Items的总数
	 * @return
	 */
	int getItemsCount();

	/**
	 * 按照索引，获取到指定Item的内容
	 * @param index The item Index
	 * @return 
	 */
	String getItem(int index);
	
	/**
	 * 返回最大长度
	 * @return
	 */
	int getMaximumLength();
	
}
