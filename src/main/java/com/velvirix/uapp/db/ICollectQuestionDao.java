/*
 * Declares persistence for CollectQuestion entries: counts overall, by module, or by tpoNum,
 * module, partNum and questionNum, together with listing, insert and delete.
 */
package com.velvirix.uapp.db;

import com.velvirix.uapp.ui.CollectQuestion;

import java.util.List;

public abstract interface ICollectQuestionDao {

	public abstract int getAllCollectQuestionCount();

	public abstract int getCollectQuestionCount(int tpoNum, String moudle,
			int partNum, int questionNum);

	public abstract List<CollectQuestion> getCollectQuestionList();

	public abstract List<CollectQuestion> getCollectQuestionListByMoudle(
			String moudle);

	public abstract int getCollectQuestionCountByMoudle(String moudle);

	public abstract void deleteCollectQuestion(CollectQuestion questionCount);

	public abstract void insertCollectQuestion(CollectQuestion collectQuestion);

}
