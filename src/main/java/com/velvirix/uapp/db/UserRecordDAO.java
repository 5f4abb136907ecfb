/*
 * Keeps the user_record table of wrong-question records, mapping each row to a WrongQuestion and
 * back. Reads and counts pass SQL with ? placeholders to rawQuery on the shared database from
 * DBTool.getInstance and close each cursor before returning. The module chooses the filter column:
 * reading records are selected by qType and listening records by scene. The two write methods run
 * execSQL only while the database reports open, and then close it, so any later call depends on
 * getSqliteDB supplying an open database again.
 */
package com.velvirix.uapp.db;

import android.content.Context;
import android.database.Cursor;

import com.velvirix.uapp.WrongQuestion;

import java.util.ArrayList;
import java.util.List;

public class UserRecordDAO implements IUserRecordDAO {

	/**
	 * Shared helper from DBTool.getInstance; every query and write in this class goes through its
	 * getSqliteDB().
	 */
	private DBTool dbTool = null;
	
	public UserRecordDAO(Context context) {
		dbTool = DBTool.getInstance(context);
	}
	

	@Override
	public List<WrongQuestion> getWrongQuestionListByqType(int type,int status,int qType,int scene,String moudle) {
		List<WrongQuestion> list = new ArrayList<WrongQuestion>();
		Cursor cursor = null;
		// For reading, the query filters on qType and ignores scene; for listening, it filters on
		// scene and ignores qType. Both are sorted by tponumber and then partNum, so records of
		// the same part come out next to each other.
		if(moudle.equals("reading")){
			 String sql = "select * from user_record where type=?  and  status=? and qType=? and moudle=? order by tponumber,partNum ";
			 String[] args = new String[4];
			 // Int arguments are bound as text; for example, status 1 becomes "1". The args follow
			 // the order of the ? marks.
			 args[0] = type + "";
			 args[1] = status + "";
			 args[2] = qType + "";
			 args[3] = moudle;
			 cursor = dbTool.getSqliteDB().rawQuery(sql, args);
		}else if(moudle.equals("listening")){
			String sql = "select * from user_record where type=?  and  status=? and scene=? and moudle=? order by tponumber,partNum ";
			String[] args = new String[4];
			args[0] = type + "";
			args[1] = status + "";
			args[2] = scene + "";
			args[3] = moudle;
			cursor = dbTool.getSqliteDB().rawQuery(sql, args);
		}
		
		while(cursor.moveToNext()){
			WrongQuestion wq = new WrongQuestion();
			// Columns are read by name, so the table's column order does not matter. This
			// twelve-field mapping is repeated in each read method and must stay the same in all
			// of them.
			wq.setId(cursor.getInt(cursor.getColumnIndex("id")));
			wq.setTponumber(cursor.getInt(cursor.getColumnIndex("tponumber")));
			wq.setMoudle(cursor.getString(cursor.getColumnIndex("moudle")));
			wq.setPartNum(cursor.getInt(cursor.getColumnIndex("partNum")));
			wq.setQuestionNum(cursor.getInt(cursor.getColumnIndex("questionNum")));
			wq.setqType(cursor.getInt(cursor.getColumnIndex("qType")));
			wq.setUserAnswer(cursor.getString(cursor.getColumnIndex("userAnswer")));
			wq.setType(cursor.getInt(cursor.getColumnIndex("type")));
			wq.setCount(cursor.getInt(cursor.getColumnIndex("count")));
			wq.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
			wq.setScene(cursor.getInt(cursor.getColumnIndex("scene")));
			wq.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
			list.add(wq);
		}
		cursor.close();
		return list;
	}

	@Override
	public int getCountByqType(int type, int status,int qType,int scene,String moudle) {
		Cursor cursor = null; 
		if(moudle.equals("reading")){
			// These placeholders list qType before status, unlike the list query above, so the
			// args follow that order. Swapping the two would count the wrong rows.
			String sql = "select count(1) from user_record where type =? and  qType=? and status=? and moudle=?";
			String[] args = new String[4];
			args[0] = type + "";
			args[1] = qType + "";
			args[2] = status + "";
			args[3] = moudle;
			cursor = dbTool.getSqliteDB().rawQuery(sql, args);
		}else if(moudle.equals("listening")){
			String sql = "select count(1) from user_record where type =? and  scene=? and status=? and moudle=?";
			String[] args = new String[4];
			args[0] = type + "";
			args[1] = scene + "";
			args[2] = status + "";
			args[3] = moudle;
			cursor = dbTool.getSqliteDB().rawQuery(sql, args);
		}
		int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
		cursor.close();
		return count;
	}

	@Override
	public int getTotalCountByStatus(int type, String moudle,int status) {
		// Counts every record of the module with this type and status, across all qType and scene
		// values.
		String sql = "select count(1) from user_record where type=? and moudle =? and  status=?";
		String[] args = new String[3];
		args[0] = type + "";
		args[1] = moudle ;
		args[2] = status + "";
		Cursor cursor = dbTool.getSqliteDB().rawQuery(sql, args);
		int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
		cursor.close();
		return count;
	}

	@Override
	public List<WrongQuestion> getWrongQuestionListByMoudle(int type, int status, String moudle) {
		List<WrongQuestion> list = new ArrayList<WrongQuestion>();
		// Same selection and order as getWrongQuestionListByqType but without the qType or scene
		// filter, so it returns the whole module.
		String sql = "select * from user_record where type=? and status=? and  moudle =? order by tponumber,partNum";
		String[] args = new String[3];
		args[0] = type + "";
		args[1] = status + "";
		args[2] = moudle;
		Cursor cursor = dbTool.getSqliteDB().rawQuery(sql, args);
		while(cursor.moveToNext()){
			WrongQuestion wq = new WrongQuestion();
			wq.setId(cursor.getInt(cursor.getColumnIndex("id")));
			wq.setTponumber(cursor.getInt(cursor.getColumnIndex("tponumber")));
			wq.setMoudle(cursor.getString(cursor.getColumnIndex("moudle")));
			wq.setPartNum(cursor.getInt(cursor.getColumnIndex("partNum")));
			wq.setQuestionNum(cursor.getInt(cursor.getColumnIndex("questionNum")));
			wq.setqType(cursor.getInt(cursor.getColumnIndex("qType")));
			wq.setUserAnswer(cursor.getString(cursor.getColumnIndex("userAnswer")));
			wq.setType(cursor.getInt(cursor.getColumnIndex("type")));
			wq.setCount(cursor.getInt(cursor.getColumnIndex("count")));
			wq.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
			wq.setScene(cursor.getInt(cursor.getColumnIndex("scene")));
			wq.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
			list.add(wq);
		}
		cursor.close();
		return list;
	}

	@Override
	public int getArticleNumber(int type, int status, int scene , String moudle) {
		// The inner query keeps one row per tponumber and partNum pair, so the outer count is the
		// number of distinct parts that have matching records. For example, rows for TPO 1 part 1
		// questions 2 and 5, plus TPO 1 part 2 question 3, give 2, not 3. The scene filter applies
		// whatever the module.
		String sql = "select count(1) from (select id from user_record where type=? and status=? and  scene =? and moudle=? group by tponumber,partNum)";
		String[] args = new String[4];
		args[0] = type + "";
		args[1] = status + "";
		args[2] = scene + "";
		args[3] = moudle;
		Cursor cursor = dbTool.getSqliteDB().rawQuery(sql, args);
		int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
		cursor.close();
		return count;
	}


	@Override
	public int getCountByqTypeAndPartNum(int type, int status, int qType, int scene,int tpoNum,
			String moudle, int partNum) {
		Cursor cursor = null; 
		// Like getCountByqType, but limited to one TPO number and part; reading filters on qType
		// and listening on scene.
		if(moudle.equals("reading")){
			String sql = "select count(1) from user_record where type=? and status=? and  qType =? and tponumber=? and moudle=? and partNum=?";
			String[] args = new String[6];
			args[0] = type + "";
			args[1] = status + "";
			args[2] = qType + "";
			args[3] = tpoNum + "";
			args[4] = moudle;
			args[5] = partNum + "";
			cursor = dbTool.getSqliteDB().rawQuery(sql, args);
		}else if(moudle.equals("listening")){
			String sql = "select count(1) from user_record where type=? and status=? and  scene =? and tponumber=? and moudle=? and partNum=?";
			String[] args = new String[6];
			args[0] = type + "";
			args[1] = status + "";
			args[2] = scene + "";
			args[3] = tpoNum + "";
			args[4] = moudle;
			args[5] = partNum + "";
			cursor = dbTool.getSqliteDB().rawQuery(sql, args);
		}
		int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
		cursor.close();
		return count;
	}


	@Override
	public WrongQuestion getWrongQuestion(int type, int tpoNum, String moudle, int partNum, int questionNum) {
		// Uses the same five-column key as updateWrongQuestion and getCountByQuestionNum.
		String sql = "select * from user_record where type=? and tponumber=? and  moudle =? and partNum=? and questionNum=?";
		String[] args = new String[5];
		args[0] = type + "";
		args[1] = tpoNum + "";
		args[2] = moudle;
		args[3] = partNum + "";
		args[4] = questionNum + "";
		Cursor cursor = dbTool.getSqliteDB().rawQuery(sql, args);
		WrongQuestion wq = null;
		// Only the first matching row is mapped; with no match, wq stays null and null is
		// returned.
		if(cursor.moveToFirst()){
			wq = new WrongQuestion();
			wq.setId(cursor.getInt(cursor.getColumnIndex("id")));
			wq.setTponumber(cursor.getInt(cursor.getColumnIndex("tponumber")));
			wq.setMoudle(cursor.getString(cursor.getColumnIndex("moudle")));
			wq.setPartNum(cursor.getInt(cursor.getColumnIndex("partNum")));
			wq.setQuestionNum(cursor.getInt(cursor.getColumnIndex("questionNum")));
			wq.setqType(cursor.getInt(cursor.getColumnIndex("qType")));
			wq.setUserAnswer(cursor.getString(cursor.getColumnIndex("userAnswer")));
			wq.setType(cursor.getInt(cursor.getColumnIndex("type")));
			wq.setCount(cursor.getInt(cursor.getColumnIndex("count")));
			wq.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
			wq.setScene(cursor.getInt(cursor.getColumnIndex("scene")));
			wq.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
		}
		cursor.close();
		return wq;
	}


	@Override
	public void insertWrongQuestion(WrongQuestion wq) {
		// The insert runs only when the database is open; otherwise the method returns without
		// writing or reporting anything. The eleven values are bound in the order of the column
		// list, and id is not set.
		if(dbTool.getSqliteDB().isOpen()){
			dbTool.getSqliteDB().execSQL("insert into user_record(type,count,tponumber,moudle,partNum,questionNum,qType,"
				+ "scene,userAnswer,status,remark) values(?,?,?,?,?,?,?,?,?,?,?)", 
				new Object[]{wq.getType(),wq.getCount(),wq.getTponumber(),wq.getMoudle(),wq.getPartNum(),
						wq.getQuestionNum(),wq.getqType(),wq.getScene(),wq.getUserAnswer(),wq.getStatus(),wq.getRemark()});
			// Closing here ends the write. The next call in either DAO goes through getSqliteDB
			// again and needs it to return an open database.
			dbTool.getSqliteDB().close();
		}
	}

	@Override
	public void updateWrongQuestion(WrongQuestion wq) {
		if(dbTool.getSqliteDB().isOpen()){
			// Changes userAnswer, status and count for the row with the five-column key; qType,
			// scene and remark keep their stored values. If no row matches, nothing changes and no
			// row is inserted.
			dbTool.getSqliteDB().execSQL("update user_record set userAnswer=?,status=? ,count=? where type=? and tponumber=? and  moudle =? and partNum=? and questionNum=?", 
					new Object[]{wq.getUserAnswer(),wq.getStatus(),wq.getCount(),
							wq.getType(),wq.getTponumber(),wq.getMoudle(),wq.getPartNum(),
							wq.getQuestionNum()});
			dbTool.getSqliteDB().close();
		}
	}

	@Override
	public List<WrongQuestion> getAllWrongQuestionList() {
		List<WrongQuestion> list = new ArrayList<WrongQuestion>();
		// The SQL has no placeholders, so an empty argument array is passed. No order is given, so
		// rows come back in whatever order SQLite returns.
		Cursor cursor = dbTool.getSqliteDB().rawQuery("select * from user_record ", new String[]{});
		while(cursor.moveToNext()){
			WrongQuestion wq = new WrongQuestion();
			wq.setId(cursor.getInt(cursor.getColumnIndex("id")));
			wq.setTponumber(cursor.getInt(cursor.getColumnIndex("tponumber")));
			wq.setMoudle(cursor.getString(cursor.getColumnIndex("moudle")));
			wq.setPartNum(cursor.getInt(cursor.getColumnIndex("partNum")));
			wq.setQuestionNum(cursor.getInt(cursor.getColumnIndex("questionNum")));
			wq.setqType(cursor.getInt(cursor.getColumnIndex("qType")));
			wq.setUserAnswer(cursor.getString(cursor.getColumnIndex("userAnswer")));
			wq.setType(cursor.getInt(cursor.getColumnIndex("type")));
			wq.setCount(cursor.getInt(cursor.getColumnIndex("count")));
			wq.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
			wq.setScene(cursor.getInt(cursor.getColumnIndex("scene")));
			wq.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
			list.add(wq);
		}
	
		cursor.close();
		return list;
	}


	@Override
	public int getCountByQuestionNum(int type,int tpoNum, String moudle, int partNum, int questionNum) {
		// Counts records with the same key that getWrongQuestion and updateWrongQuestion use, so a
		// result above 0 shows that a record for this question already exists.
		String sql ="select count(1) from user_record where type =? and  tponumber=? and moudle=? and partNum=? and questionNum=?";
		String[] args = new String[5];
		args[0] = type + "";
		args[1] = tpoNum + "";
		args[2] = moudle;
		args[3] = partNum + "";
		args[4] = questionNum + "";
		Cursor cursor = dbTool.getSqliteDB().rawQuery(sql, args);
		int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
		cursor.close();
		return count;
	}

}
