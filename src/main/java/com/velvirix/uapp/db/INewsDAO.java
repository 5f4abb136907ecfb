/*
 * Declares listing, insert and a clear-all for ADInfo entries.
 */
package com.velvirix.uapp.db;

import com.velvirix.uapp.net.ADInfo;

import java.util.List;

public abstract interface INewsDAO {

	public abstract List<ADInfo> getADInfoList();

	public abstract void insertADInfo(ADInfo adInfo);

	public abstract void deleteAll();
}
