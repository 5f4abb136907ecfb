/*
 * Declares storage for TPOStatus records: lookup by TPONum, listings overall or by pkgType,
 * insert, update and a reset.
 */
package com.velvirix.uapp.db;

import com.velvirix.uapp.uo.TPOStatus;

import java.util.List;

public abstract interface ITPOStatusDAO {

	public abstract List<TPOStatus> selectTPOStatus();

	public abstract List<TPOStatus> getTPOStatusList(String pkgType);

	public abstract TPOStatus getTPOStatus(int TPONum);

	public abstract void insertTPOStatus(TPOStatus tpoStatus);

	public abstract void updateTPOStatus(TPOStatus tpoStatus);

	/**
	 * Has the same return type and no parameters, just like selectTPOStatus.
	 */
	List<TPOStatus> selectAllTPOStatus();

	void resetTPOStatus();
}
