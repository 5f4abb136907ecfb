/*
 * Stores and reads per-question answer records in the user_info SQLite table, using the shared
 * database from DBTool.getInstance. Each read builds UserInfo objects column by column from a
 * cursor and closes that cursor before returning. Writes go through ContentValues or where-clauses
 * with ? placeholders. A row is found by the five-column key type, tponumber, moudle, partNum and
 * questionNum: insertUserInfo creates a row, and updateUserInfo and getUserInfo find it again by
 * that key. The delete methods drop rows by qType, by part or by whole module, and the counting
 * methods treat a row as correct when correctAnswer equals userAnswer.
 */
package com.velvirix.uapp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.velvirix.uapp.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserInfoDAO implements IUserInfoDAO {

	/**
	 * Shared database helper, set once in the constructor. Every method goes through its
	 * getSqliteDB(), and this class never closes that database itself, unlike UserRecordDAO's
	 * write methods.
	 */
	private DBTool dbTool = null;
	public UserInfoDAO(Context context) {
		dbTool = DBTool.getInstance(context);
	}
	
	@Override
	public List<UserInfo> getAllUserInfoList() {
		List<UserInfo> list = new ArrayList<UserInfo>();
		// With null for the columns and the where-clause, this returns every column of every row.
		// No orderBy is given, so the list follows whatever order SQLite returns.
		Cursor cursor = dbTool.getSqliteDB().query("user_info", null, null, null, null, null, null);
		while(cursor.moveToNext()){
			UserInfo userInfo = new UserInfo();
			// Columns are looked up by name, so the mapping does not depend on the table's column
			// order. The same ten-field mapping is repeated in every read method below, so a new
			// column must be added to all of them.
			userInfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
			userInfo.setTpoNum(cursor.getInt(cursor.getColumnIndex("tponumber")));
			userInfo.setQuestionNum(cursor.getInt(cursor.getColumnIndex("questionNum")));
			userInfo.setPartNum(cursor.getInt(cursor.getColumnIndex("partNum")));
			userInfo.setMoudle(cursor.getString(cursor.getColumnIndex("moudle")));
			userInfo.setNote(cursor.getString(cursor.getColumnIndex("note")));
			userInfo.setCorrectAnswer(cursor.getString(cursor.getColumnIndex("correctAnswer")));
			userInfo.setUserAnswer(cursor.getString(cursor.getColumnIndex("userAnswer")));
			userInfo.setType(cursor.getString(cursor.getColumnIndex("type")));
			userInfo.setqType(cursor.getInt(cursor.getColumnIndex("qType")));
			list.add(userInfo);
		}
		cursor.close();
		return list;
	}

	@Override
	public List<UserInfo> getUserInfoList(int tpoNumber,String moudle) {
		List<UserInfo> list = new ArrayList<UserInfo>();
		String selection = "tponumber=? and moudle=?";
		String[] args = new String[2];
		// Selection arguments are bound as strings, so the int is turned into text; for example,
		// tpoNumber 3 becomes "3". The args must stay in the same order as the ? marks in the
		// selection.
		args[0] = tpoNumber + "";
		args[1] = moudle;
		Cursor cursor = dbTool.getSqliteDB().query("user_info",null ,selection, args, null, null, null);
		while(cursor.moveToNext()){
			UserInfo userInfo = new UserInfo();
			userInfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
			userInfo.setTpoNum(cursor.getInt(cursor.getColumnIndex("tponumber")));
			userInfo.setQuestionNum(cursor.getInt(cursor.getColumnIndex("questionNum")));
			userInfo.setPartNum(cursor.getInt(cursor.getColumnIndex("partNum")));
			userInfo.setMoudle(cursor.getString(cursor.getColumnIndex("moudle")));
			userInfo.setNote(cursor.getString(cursor.getColumnIndex("note")));
			userInfo.setCorrectAnswer(cursor.getString(cursor.getColumnIndex("correctAnswer")));
			userInfo.setUserAnswer(cursor.getString(cursor.getColumnIndex("userAnswer")));
			userInfo.setType(cursor.getString(cursor.getColumnIndex("type")));
			userInfo.setqType(cursor.getInt(cursor.getColumnIndex("qType")));
			list.add(userInfo);
		}
		cursor.close();
		return list;
	}

	@Override
	public List<UserInfo> getUserInfoListByPart(String type,int tpoNumber,String moudle,int partNum) {
		List<UserInfo> list = new ArrayList<UserInfo>();
		// Narrows the rows to one part of one module for one type. The same four filters are used
		// by deleteUserInfoListByPartNum, getCorrectNumWithTypeCount and getTotalCountByMould.
		String selection = "type=? and tponumber=? and moudle=? and partNum=?";
		String[] args = new String[4];
		args[0] = type;
		args[1] = tpoNumber + "";
		args[2] = moudle;
		args[3] = partNum + "";
		Cursor cursor = dbTool.getSqliteDB().query("user_info",null ,selection, args, null, null, null);
		while(cursor.moveToNext()){
			UserInfo userInfo = new UserInfo();
			userInfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
			userInfo.setTpoNum(cursor.getInt(cursor.getColumnIndex("tponumber")));
			userInfo.setQuestionNum(cursor.getInt(cursor.getColumnIndex("questionNum")));
			userInfo.setPartNum(cursor.getInt(cursor.getColumnIndex("partNum")));
			userInfo.setMoudle(cursor.getString(cursor.getColumnIndex("moudle")));
			userInfo.setNote(cursor.getString(cursor.getColumnIndex("note")));
			userInfo.setCorrectAnswer(cursor.getString(cursor.getColumnIndex("correctAnswer")));
			userInfo.setUserAnswer(cursor.getString(cursor.getColumnIndex("userAnswer")));
			userInfo.setType(cursor.getString(cursor.getColumnIndex("type")));
			userInfo.setqType(cursor.getInt(cursor.getColumnIndex("qType")));
			list.add(userInfo);
		}
		cursor.close();
		return list;
	}

	@Override
	public void insertUserInfo(UserInfo userInfo) {
		// Every column except id is written, and id is never set here. The second argument to
		// insert names userAnswer as the column that SQLite fills with null only when values is
		// empty, which cannot happen here because nine values are always put.
		ContentValues values = new ContentValues();
		values.put("tponumber", userInfo.getTpoNum());
		values.put("questionNum", userInfo.getQuestionNum());
		values.put("partNum",userInfo.getPartNum());
		values.put("moudle", userInfo.getMoudle());
		values.put("note", userInfo.getNote());
		values.put("correctAnswer", userInfo.getCorrectAnswer());
		values.put("userAnswer", userInfo.getUserAnswer());
		values.put("type", userInfo.getType());
		values.put("qType",userInfo.getqType());
		dbTool.getSqliteDB().insert("user_info", "userAnswer", values);
	}

	@Override
	public void updateUserInfo(UserInfo userInfo) {
		// Only the two answers and the note change; qType and the key columns keep their stored
		// values. If no row matches the key, no row is changed and none is created, so a question
		// that has not been stored yet needs insertUserInfo.
		ContentValues values = new ContentValues();
		values.put("correctAnswer", userInfo.getCorrectAnswer());
		values.put("userAnswer", userInfo.getUserAnswer());
		values.put("note", userInfo.getNote());
		// The key columns here match those in getUserInfo, so an update changes the same row that
		// lookup returns; both must change together.
		String selection = "tponumber= ?and moudle =? and partNum=? and questionNum=? and type=?";
		String[] args = new String[5];
		args[0] = userInfo.getTpoNum() + "";
		args[1] = userInfo.getMoudle();
		args[2] = userInfo.getPartNum() + "";
		args[3] = userInfo.getQuestionNum() + "";
		args[4] = userInfo.getType();
		dbTool.getSqliteDB().update("user_info", values, selection, args);
	}

	@Override
	public UserInfo getUserInfo(int tpoNum, String moudle, int partNum, int questionNum,String type) {
		UserInfo userInfo = null;
		String selection = "tponumber=? and moudle=? and partNum=? and questionNum=? and type=?";
		String[] args = new String[5];
		args[0] = tpoNum + "";
		args[1] = moudle;
		args[2] = partNum + "";
		args[3] = questionNum + "";
		args[4] = type;
		Cursor cursor = dbTool.getSqliteDB().query("user_info",null ,selection, args, null, null, null);
		// Only the first matching row is read. When nothing matches, userInfo stays null and null
		// is returned, so callers have to check for null.
		if(cursor.moveToFirst()){
			userInfo = new UserInfo();
			userInfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
			userInfo.setTpoNum(cursor.getInt(cursor.getColumnIndex("tponumber")));
			userInfo.setQuestionNum(cursor.getInt(cursor.getColumnIndex("questionNum")));
			userInfo.setPartNum(cursor.getInt(cursor.getColumnIndex("partNum")));
			userInfo.setMoudle(cursor.getString(cursor.getColumnIndex("moudle")));
			userInfo.setNote(cursor.getString(cursor.getColumnIndex("note")));
			userInfo.setCorrectAnswer(cursor.getString(cursor.getColumnIndex("correctAnswer")));
			userInfo.setUserAnswer(cursor.getString(cursor.getColumnIndex("userAnswer")));
			userInfo.setType(cursor.getString(cursor.getColumnIndex("type")));
			userInfo.setqType(cursor.getInt(cursor.getColumnIndex("qType")));
		}
		cursor.close();
		return userInfo;
	}

	@Override
	public List<UserInfo> getUserInfoListByQtype(String type,int qType) {
		List<UserInfo> list = new ArrayList<UserInfo>();
		String selection = "type=? and qType=? ";
		String[] args = new String[2];
		args[0] = type;
		args[1] = qType + "";
		Cursor cursor = dbTool.getSqliteDB().query("user_info",null ,selection, args, null, null, null);
		while(cursor.moveToNext()){
			UserInfo userInfo = new UserInfo();
			userInfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
			userInfo.setTpoNum(cursor.getInt(cursor.getColumnIndex("tponumber")));
			userInfo.setQuestionNum(cursor.getInt(cursor.getColumnIndex("questionNum")));
			userInfo.setPartNum(cursor.getInt(cursor.getColumnIndex("partNum")));
			userInfo.setMoudle(cursor.getString(cursor.getColumnIndex("moudle")));
			userInfo.setNote(cursor.getString(cursor.getColumnIndex("note")));
			userInfo.setCorrectAnswer(cursor.getString(cursor.getColumnIndex("correctAnswer")));
			userInfo.setUserAnswer(cursor.getString(cursor.getColumnIndex("userAnswer")));
			userInfo.setType(cursor.getString(cursor.getColumnIndex("type")));
			userInfo.setqType(cursor.getInt(cursor.getColumnIndex("qType")));
			// A row is kept only when the stored correct answer equals the user's answer, so the
			// list holds correctly answered questions of this type and qType. The filtering
			// happens in Java after every matching row has been read.
			if(userInfo.getCorrectAnswer().equals(userInfo.getUserAnswer())){
				list.add(userInfo);
			}
		}
		cursor.close();
		return list;
	}

	@Override
	public int getUserInfoListByQtypeCount(String type,int qType) {
		// Counts by the same rule as getUserInfoListByQtype, but in SQL. count(1) returns a single
		// row, and the 0 fallback applies only if the cursor comes back empty.
		String sql ="select count(1) from user_info where type=? and qType =? and correctAnswer=userAnswer";
        String[] args = new String[2];
        args[0] = type;
        args[1] = qType + "";
        Cursor cursor = dbTool.getSqliteDB().rawQuery(sql, args);
        int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return count;
	}

	@Override
	public void deleteUserInfoListByQtype(String type,int qType) {
		// Removes every row with this type and qType, across all TPO numbers, modules and parts.
		String where = "type=? and qType=?";
		String[] whereArgs = new String[2];
		whereArgs[0] = type;
		whereArgs[1] = qType + "";
		dbTool.getSqliteDB().delete("user_info", where, whereArgs);
	}

	@Override
	public void deleteUserInfoListByPartNum(String type,int tpoNumber,String moudle,int partNum) {
		// Removes exactly the rows that getUserInfoListByPart returns for the same arguments.
		String where = "type=? and tponumber=? and moudle=? and partNum=?";
		String[] whereArgs = new String[4];
		whereArgs[0] = type;
		whereArgs[1] = tpoNumber + "";	
		whereArgs[2] = moudle;
		whereArgs[3] = partNum + "";
		dbTool.getSqliteDB().delete("user_info", where, whereArgs);
	}

	@Override
	public int getCorrectNumWithTypeCount(String type, int tpoNum, String moudle, int partNum) {
		// Any exception during the query is printed and reported as 0, so a failed query looks the
		// same to callers as a part with no correct answers.
		try {
			// Uses the same four filters as getTotalCountByMould plus correctAnswer=userAnswer;
			// for example, 10 rows in the part with 7 matching answers returns 7.
			String sql ="select count(1) from user_info where type =? and tponumber= ? "
					+ "and moudle =? and partNum=? and correctAnswer=userAnswer";
			String[] args = new String[4];
			args[0] = type;
			args[1] = tpoNum + "";
			args[2] = moudle;
			args[3] = partNum + "";
			Cursor cursor = dbTool.getSqliteDB().rawQuery(sql, args);
			int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
			cursor.close();
			return count;
		}catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public int getCountByModel(String type, int tpoNum, String moudle) {
		Cursor cursor = null;
		// Speaking rows are counted only when userAnswer is 'Y'. Writing rows are counted when
		// userAnswer is not empty, and a null userAnswer is also left out because comparing null
		// in SQL never matches. Any other module counts all of its rows whatever the answer.
		if("speaking".equals(moudle)){
			String sql ="select count(1) from user_info where type =? and tponumber= ? "
					+ "and moudle =? and userAnswer = 'Y'";
			String[] args = new String[3];
			args[0] = type;
			args[1] = tpoNum + "";
			args[2] = moudle;
			cursor =dbTool.getSqliteDB().rawQuery(sql, args);
			
		}else if("writing".equals(moudle)){
			String sql ="select count(1) from user_info where type =? and tponumber= ? "
					+ "and moudle =? and userAnswer != ''";
			String[] args = new String[3];
			args[0] = type;
			args[1] = tpoNum + "";
			args[2] = moudle;
			cursor =dbTool.getSqliteDB().rawQuery(sql, args);
		}else{
			String sql ="select count(1) from user_info where type =? and tponumber= ? and moudle =?";
			String[] args = new String[3];
			args[0] = type;
			args[1] = tpoNum + "";
			args[2] = moudle;
			cursor = dbTool.getSqliteDB().rawQuery(sql, args);
		}
		// All three branches produce a one-row count query, so one shared read and close serve
		// every module.
		int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
		cursor.close();
		return count;
	}

	@Override
	public int getTotalCountByMould(String type,int tpoNum, String moudle, int partNum) {
		// Counts every row of one part whatever the answer. This is the total that goes with the
		// correct count from getCorrectNumWithTypeCount under the same filters.
		String sql ="select count(1)  from user_info where type =? and tponumber= ? and moudle =? and partNum=?";
		String[] args = new String[4];
		args[0] = type;
		args[1] = tpoNum + "";	
		args[2] = moudle;
		args[3] = partNum + "";
		Cursor cursor =dbTool.getSqliteDB().rawQuery(sql, args);
		int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
		cursor.close();
		return count;

	}

	@Override
	public void deleteUserInfoWithMoudle(String type,int tpoNumber, String moudle) {
		// Wider than deleteUserInfoListByPartNum: it drops every part of the module for this type
		// and TPO number.
		String where = "type=? and tponumber=? and moudle=?";
		String[] whereArgs = new String[3];
		whereArgs[0] = type;
		whereArgs[1] = tpoNumber + "";	
		whereArgs[2] = moudle;
		dbTool.getSqliteDB().delete("user_info", where, whereArgs);
	}
}
