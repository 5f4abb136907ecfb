/*
 * Declares storage for WrongQuestion records: a single lookup by tpoNum, partNum, module, question
 * number and article number, lists by module or question type, several counts, insert and update.
 */
package com.velvirix.uapp.db;

import com.velvirix.uapp.WrongQuestion;

import java.util.List;

public abstract interface IUserRecordDAO {

	public abstract WrongQuestion getWrongQuestion(int tpoNum, int partNum,
			String nodel, int questionNum, int articleNum);

	public abstract int getTotalCountByStatus(int tpoNum,String moudle, int status);

	public abstract List<WrongQuestion> getWrongQuestionListByMoudle(
			int num, int qType, String moudle);

	public abstract List<WrongQuestion> getAllWrongQuestionList();

	/**
	 * Filters by question number, tpoNum, qtype, status and module together.
	 */
	public abstract List<WrongQuestion> getWrongQuestionListByqType(int questionNum,
			int tpoNum, int qtype,int status, String moudle);

	public abstract int getCountByQuestionNum(int tpoNum, int qtype,
			String collectTil, int status, int qNum);

	public abstract int getArticleNumber(int tpoNum, int qtype,
			int status, String moudle);

	public abstract void insertWrongQuestion(WrongQuestion wrongQuestion);

	public abstract void updateWrongQuestion(WrongQuestion wrongQuestion);

	public abstract int getCountByqType(int tpoNum, int qType, int status,
			int catalogArticle,String moudle);

	/**
	 * Takes two question-type ints, qType and qType2, along with catalogArticle, partNum, module
	 * and status; the argument order differs from getCountByqType, so match arguments by name when
	 * calling.
	 */
	public abstract int getCountByqTypeAndPartNum(int tpoNum, int qType,int catalogArticle, int partNum,
												  int qType2,String moudle,int status);
}
