/*
 * Declares create, read, update and delete for PartStatus records keyed by partNum, tpoNum and
 * module, plus a count per tpoNum and module and a full listing.
 */
package com.velvirix.uapp.db;

import com.velvirix.uapp.vn.PartStatus;

import java.util.List;

public abstract interface IPartStatusDAO {

	int getCountWithMoudle(int tpoNum, String moudle);

	void insertPartStatus(PartStatus partStatus);

	void updatePartStatus(PartStatus partStatus);

	void deletePartStatus(int partNum, int tpoNum,String moudle);

	/**
	 * Deletes by partNum and module without a tpoNum, unlike deletePartStatus.
	 */
	void deletePartStatusByMoudle(int partNum, String moudle);

	PartStatus getPartStatus(int partNum, int tpoNum,String moudle);

	List<PartStatus> selectAllPartStats();
}
