/*
 * Declares persistence for CollectListening entries: counts, lists filtered by module or by title,
 * inserts, single, per-module and bulk deletes, and a separate list for upload.
 */
package com.velvirix.uapp.db;

import com.velvirix.uapp.base.CollectListening;

import java.util.List;

public abstract interface ICollectListeningDao {

	void deleteAll();

	int getAllCollectQuestionCount();

	/**
	 * Returns an int for a match on all six keys, not a CollectListening object.
	 */
	int getCollectListening(int tpoNum, String moudle,
			int partNum, int articleNum, int qType, String colllectTitle);

	List<CollectListening> getCollectListeningList();

	List<CollectListening> getCollectListeningListByMoudle(String moudle);

	int getCollectListeningCount(String moudle);

	void deleteCollectListeningDao(CollectListening collectListening);

	void deleteCollectListeningByMoudle(String moudle);

	void insertCollectListeningDao(CollectListening collectListening);

	List<CollectListening> getCollectUploadListeningList();

	List<CollectListening> getCollectListeningListByTitle(
			int articleNum, String moudle, int partNum, String colllectTitle);
}
