/*
 * Declares storage for SubjectWordStatus entries keyed by word: lookup by word, full or
 * status-filtered listing, insert, update, and a per-word reset.
 */
package com.velvirix.uapp.db;

import com.velvirix.uapp.uo.SubjectWordStatus;

import java.util.List;

public abstract interface ISubjectWordDAO {

	/**
	 * Takes the word text itself as the lookup key.
	 */
	public abstract SubjectWordStatus getSubjectWordStatusByWord(String word);

	public abstract List<SubjectWordStatus> getSubjectWordStatusList();

	public abstract void insertSubjectWordStatus(SubjectWordStatus subjectWord);

	public abstract void updateSubjectWordStatus(SubjectWordStatus subjectWord);

	public abstract List<SubjectWordStatus> getSubjectWordStatusListByStatus(
			int status);

	/**
	 * 重置 subject单词状态
	 * @param word
     */
	void resetjectWordStatus(String word);
}
