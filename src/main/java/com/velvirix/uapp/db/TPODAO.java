/*
 * Maps rows of the tp_passage and tp_question tables into TPPassage and TPQuestion objects, each
 * query opening a cursor on the database that DBManager returns for the stored Context. Every
 * query binds its int arguments as strings, reads columns by name, passes the content and detail
 * text columns through JniUtils.decrypt, and closes the cursor before returning. Row-mapping
 * methods catch any exception, report it through ExceptionUtil and return whatever they built so
 * far, while the count methods and getAccuracy let exceptions reach the caller.
 */
package com.velvirix.uapp.db;

import android.content.Context;
import android.database.Cursor;

import com.velvirix.uapp.JniUtils;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.uo.TPPassage;
import com.velvirix.uapp.uo.TPQuestion;

import java.util.ArrayList;
import java.util.List;

public class TPODAO implements ITPODAO{
	private Context mContext = null;
	/**
	 * Shared DBManager singleton taken once at construction; each query asks it for the database
	 * again, passing mContext.
	 */
	private DBManager dbManager = null;
	
	public TPODAO(Context context) {
		this.mContext = context;
		this.dbManager = DBManager.getInstance();
	}

	/**
	 * Looks up one passage by pid, using only the first matching row, and returns null when
	 * nothing matches. If mapping fails after the object is created, the catch falls through to
	 * the final return, so a partly filled TPPassage can come back instead of null.
	 */
	@Override
	public TPPassage getTPPassageByPid(int pid) {
		TPPassage tpPassage = null;
    	try {
			String sql = "select * from tp_passage where pid=?";
			Cursor cursor = dbManager.getSqlDB(mContext).rawQuery(sql, new String[]{pid + ""});
			if(cursor.moveToFirst()) {
				tpPassage = new TPPassage();
				tpPassage.setPid(cursor.getInt(cursor.getColumnIndex("pid")));
				tpPassage.setTpoNum(cursor.getInt(cursor.getColumnIndex("tpoNum")));
				tpPassage.setMoudle(cursor.getString(cursor.getColumnIndex("moudle")));
				tpPassage.setPartNum(cursor.getInt(cursor.getColumnIndex("partNum")));
				// The content column goes through JniUtils.decrypt before being stored; an
				// exception from it lands in the catch below.
				tpPassage.setContent(JniUtils.decrypt(cursor.getString(cursor.getColumnIndex("content"))));
				cursor.close();
				return tpPassage;
			}
			cursor.close();
    	} catch (Exception e) {
    		ExceptionUtil.handleException(e, "TPODAO##getTPPassageByPid");
		}
		return tpPassage;
	}
	
	/**
	 * Returns every question whose tpoNum matches, with all nine fields filled, in the order the
	 * query yields them; no rows gives an empty list, never null.
	 */
	@Override
	public List<TPQuestion> getTPQuestionList(int tpoNum) {
		List<TPQuestion> tpQuestionList = new ArrayList<TPQuestion>();
		try {
			String sql = "select * from tp_question where tpoNum =? ";
			Cursor cursor = dbManager.getSqlDB(mContext).rawQuery(sql, new String[]{tpoNum + ""});
			while (cursor.moveToNext()) {
				TPQuestion tpQuestion = new TPQuestion();
				tpQuestion.setQid(cursor.getInt(cursor.getColumnIndex("qid")));
				tpQuestion.setPid(cursor.getInt(cursor.getColumnIndex("pid")));
				tpQuestion.setTpoNum(cursor.getInt(cursor.getColumnIndex("tpoNum")));
				tpQuestion.setMoudle(cursor.getString(cursor.getColumnIndex("moudle")));
				tpQuestion.setPartNum(cursor.getInt(cursor.getColumnIndex("partNum")));
				tpQuestion.setQuestionNum(cursor.getInt(cursor.getColumnIndex("questionNum")));
				tpQuestion.setType(cursor.getString(cursor.getColumnIndex("type")));
				tpQuestion.setqType(cursor.getInt(cursor.getColumnIndex("qType")));
				tpQuestion.setDetail(JniUtils.decrypt(cursor.getString(cursor.getColumnIndex("detail"))));
				tpQuestionList.add(tpQuestion);
			}
			cursor.close();
		} catch (Exception e) {
			// On failure the list keeps the questions added before the failing row, so a caller
			// can receive a partial list.
			ExceptionUtil.handleException(e, "TPODAO##getTPQuestionList");
		}
		return tpQuestionList;
	}
	
	/**
	 * Selects by qType but fills only qid, tpoNum, moudle, partNum, questionNum and qType; pid,
	 * type and detail are not read, so nothing is decrypted here.
	 */
	@Override
	public List<TPQuestion> getTPQuestionListByQtype(int qtype) {
		List<TPQuestion> tpQuestionList = new ArrayList<TPQuestion>();
		try {
			String sql = "select * from tp_question where qType =? ";
			Cursor cursor = dbManager.getSqlDB(mContext).rawQuery(sql, new String[]{qtype + ""});
			while (cursor.moveToNext()) {
				TPQuestion tpQuestion = new TPQuestion();
				tpQuestion.setQid(cursor.getInt(cursor.getColumnIndex("qid")));
				tpQuestion.setTpoNum(cursor.getInt(cursor.getColumnIndex("tpoNum")));
				tpQuestion.setMoudle(cursor.getString(cursor.getColumnIndex("moudle")));
				tpQuestion.setPartNum(cursor.getInt(cursor.getColumnIndex("partNum")));
				tpQuestion.setQuestionNum(cursor.getInt(cursor.getColumnIndex("questionNum")));
				tpQuestion.setqType(cursor.getInt(cursor.getColumnIndex("qType")));
				tpQuestionList.add(tpQuestion);
			}
			cursor.close();
		} catch (Exception e) {
			ExceptionUtil.handleException(e, "TPODAO##getTPQuestionListByQtype");
		}
		return tpQuestionList;
	}

	/**
	 * Fetches the question with the given qid, or null if none matches; as in getTPPassageByPid, a
	 * failure after the object is made returns it partly filled.
	 */
	@Override
	public TPQuestion getTpQuestionByQid(int qid) {
		TPQuestion tpQuestion=null;
		try {
			String sql = "select * from tp_question where qid =? ";
			Cursor cursor = dbManager.getSqlDB(mContext).rawQuery(sql, new String[]{qid + ""});
			if (cursor.moveToFirst()) {
				tpQuestion=new TPQuestion();
				tpQuestion.setQid(cursor.getInt(cursor.getColumnIndex("qid")));
				tpQuestion.setPid(cursor.getInt(cursor.getColumnIndex("pid")));
				tpQuestion.setTpoNum(cursor.getInt(cursor.getColumnIndex("tpoNum")));
				tpQuestion.setMoudle(cursor.getString(cursor.getColumnIndex("moudle")));
				tpQuestion.setPartNum(cursor.getInt(cursor.getColumnIndex("partNum")));
				tpQuestion.setQuestionNum(cursor.getInt(cursor.getColumnIndex("questionNum")));
				tpQuestion.setType(cursor.getString(cursor.getColumnIndex("type")));
				tpQuestion.setqType(cursor.getInt(cursor.getColumnIndex("qType")));
				tpQuestion.setDetail(JniUtils.decrypt(cursor.getString(cursor.getColumnIndex("detail"))));
			}
			cursor.close();
		} catch (Exception e) {
			ExceptionUtil.handleException(e, "TPODAO##getTpQuestionByQid");
		}
		return tpQuestion;
	}

	/**
	 * Counts questions with the given qType through count(1); the aggregate yields one row, so
	 * moveToFirst succeeds and column 0 holds the count, for example 0 when nothing matches. There
	 * is no try block here, so a database error reaches the caller.
	 */
	@Override
	public int getTPQuestionListByQtypeCount(int qtype) {
		int count=0;
		String sql="select count(1) from tp_question where qType =?";
		Cursor cursor=dbManager.getSqlDB(mContext).rawQuery(sql,new String[]{qtype+""});
		if(cursor.moveToFirst())
		{
			count=cursor.getInt(0);
		}
		cursor.close();
		return count;
	}

	/**
	 * Questions of one part of one section, matched on tpoNum, moudle and partNum together; the
	 * moudle string is bound as given, so it has to equal the stored value.
	 */
	@Override
	public List<TPQuestion> getTPQuestionListByPartNum(int tpoNum, String moudle, int partNum) {
		List<TPQuestion> tpQuestions = new ArrayList<TPQuestion>();
		try {
			String sql = "select * from tp_question where tpoNum= ? and moudle =? and partNum=? ";
			Cursor cursor = dbManager.getSqlDB(mContext).rawQuery(sql, new String[]{tpoNum + "", moudle, partNum+""});
			while (cursor.moveToNext()) {
				TPQuestion tpQuestion = new TPQuestion();
				tpQuestion.setQid(cursor.getInt(cursor.getColumnIndex("qid")));
				tpQuestion.setPid(cursor.getInt(cursor.getColumnIndex("pid")));
				tpQuestion.setTpoNum(cursor.getInt(cursor.getColumnIndex("tpoNum")));
				tpQuestion.setMoudle(cursor.getString(cursor.getColumnIndex("moudle")));
				tpQuestion.setPartNum(cursor.getInt(cursor.getColumnIndex("partNum")));
				tpQuestion.setQuestionNum(cursor.getInt(cursor.getColumnIndex("questionNum")));
				tpQuestion.setType(cursor.getString(cursor.getColumnIndex("type")));
				tpQuestion.setqType(cursor.getInt(cursor.getColumnIndex("qType")));
				tpQuestion.setDetail(JniUtils.decrypt(cursor.getString(cursor.getColumnIndex("detail"))));
				tpQuestions.add(tpQuestion);
			}
			cursor.close();
		} catch (Exception e) {
			ExceptionUtil.handleException(e, "TPODAO##getTPQuestionListByPartNum");
		}
		return tpQuestions;
	}

	/**
	 * Adds questionNum to the same filter to pick one question; if several rows match, only the
	 * first returned is mapped, and null means none matched.
	 */
	@Override
	public TPQuestion getTPQuestionByQNum(int tpoNum, String moudle, int partNum, int qNum) {
		TPQuestion tpQuestion = null;
		try {
			String sql = "select * from tp_question where tpoNum= ? and moudle =? and partNum=? and questionNum=?";
			Cursor cursor = dbManager.getSqlDB(mContext).rawQuery(sql, new String[]{tpoNum + "", moudle, partNum+"", qNum+""});
			
			if (cursor.moveToFirst()) {
				tpQuestion = new TPQuestion();
				tpQuestion.setQid(cursor.getInt(cursor.getColumnIndex("qid")));
				tpQuestion.setPid(cursor.getInt(cursor.getColumnIndex("pid")));
				tpQuestion.setTpoNum(cursor.getInt(cursor.getColumnIndex("tpoNum")));
				tpQuestion.setMoudle(cursor.getString(cursor.getColumnIndex("moudle")));
				tpQuestion.setPartNum(cursor.getInt(cursor.getColumnIndex("partNum")));
				tpQuestion.setQuestionNum(cursor.getInt(cursor.getColumnIndex("questionNum")));
				tpQuestion.setType(cursor.getString(cursor.getColumnIndex("type")));
				tpQuestion.setqType(cursor.getInt(cursor.getColumnIndex("qType")));
				tpQuestion.setDetail(JniUtils.decrypt(cursor.getString(cursor.getColumnIndex("detail"))));
			}
			cursor.close();
		} catch (Exception e) {
			ExceptionUtil.handleException(e, "TPODAO##getTPQuestionByQNum");
		}
		return tpQuestion;
	}

	/**
	 * Returns the full question rows of a tpoNum and moudle pair, not a number;
	 * getCountBytpoNumAndModule gets the count from SQL without decrypting each detail.
	 */
	@Override
	public List<TPQuestion> getListeningTypeCountByMoudle(int tpoNum, String moudle) {
		List<TPQuestion> tpQuestionList = new ArrayList<TPQuestion>();
		try {
			String sql = "select * from tp_question where tpoNum =? and moudle=? ";
			Cursor cursor = dbManager.getSqlDB(mContext).rawQuery(sql, new String[]{tpoNum + "",moudle});
			while (cursor.moveToNext()) {
				TPQuestion tpQuestion = new TPQuestion();
				tpQuestion.setQid(cursor.getInt(cursor.getColumnIndex("qid")));
				tpQuestion.setPid(cursor.getInt(cursor.getColumnIndex("pid")));
				tpQuestion.setTpoNum(cursor.getInt(cursor.getColumnIndex("tpoNum")));
				tpQuestion.setMoudle(cursor.getString(cursor.getColumnIndex("moudle")));
				tpQuestion.setPartNum(cursor.getInt(cursor.getColumnIndex("partNum")));
				tpQuestion.setQuestionNum(cursor.getInt(cursor.getColumnIndex("questionNum")));
				tpQuestion.setType(cursor.getString(cursor.getColumnIndex("type")));
				tpQuestion.setqType(cursor.getInt(cursor.getColumnIndex("qType")));
				tpQuestion.setDetail(JniUtils.decrypt(cursor.getString(cursor.getColumnIndex("detail"))));
				tpQuestionList.add(tpQuestion);
			}
			cursor.close();
		} catch (Exception e) {
			ExceptionUtil.handleException(e, "TPODAO##getListeningTypeCountByMoudle");
		}
		return tpQuestionList;
	}


	/**
	 * Same filter as getListeningTypeCountByMoudle but counted in SQL; tpoId is matched against
	 * the tpoNum column.
	 */
	@Override
	public int getCountBytpoNumAndModule(int tpoId, String module) {
		int count=0;
		String sql="select count(1) from tp_question where tpoNum =? and moudle=?";
		Cursor cursor=dbManager.getSqlDB(mContext).rawQuery(sql,new String[]{tpoId+"",module});
		if(cursor.moveToFirst())
		{
			count=cursor.getInt(0);
		}
		cursor.close();
		return count;
	}
	
	/**
	 * The argument array follows the placeholder order tpoNum, moudle, partNum, which differs from
	 * the parameter order (tpoId, partNum, module); keep the two in step if the SQL changes.
	 */
	@Override
	public int getCountBytpoNumAndModuleWithPart(int tpoId, int partNum, String module) {
		int count=0;
		String sql="select count(1) from tp_question where tpoNum =? and moudle=? and partNum=?";
		Cursor cursor=dbManager.getSqlDB(mContext).rawQuery(sql,new String[]{tpoId+"",module,partNum+""});
		if(cursor.moveToFirst())
		{
			count=cursor.getInt(0);
		}
		cursor.close();
		return count;
	}

	/**
	 * Reads accuracy from tp_passage rather than tp_question, and limit 0,1 keeps only the first
	 * matching passage. With no match the result is the empty string set below, and a NULL column
	 * value comes back as null from getString.
	 */
	@Override
	public String getAccuracy(int tpoId, String moudle, int partNum) {
		String accuracy = "";
		String sql = "select accuracy from tp_passage where tpoNum= ? and moudle =? and partNum=? limit 0,1";
		Cursor cursor = dbManager.getSqlDB(mContext).rawQuery(sql, new String[]{tpoId + "", moudle, partNum+""});
		if (cursor.moveToFirst()) {
			accuracy = cursor.getString(cursor.getColumnIndex("accuracy"));
		}
		cursor.close();
		return accuracy;
	}
}
