/*
 * Keeps a status for each word in the subject_word table, where a row holds the word, an integer
 * status and its subject. Readers map rows into SubjectWordStatus and return lists or a single
 * match; writers insert a word, change one word's status and subject, or set status back to 0 for
 * all words of one subject. Writes run only while the DBTool handle is open and close it
 * afterwards.
 */
package com.velvirix.uapp.db;

import android.content.Context;
import android.database.Cursor;

import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.uo.SubjectWordStatus;

import java.util.ArrayList;
import java.util.List;

public class SubjectWordDAO implements ISubjectWordDAO {
	private DBTool dbTool = null;

	public SubjectWordDAO(Context mContext) {
		dbTool = DBTool.getInstance(mContext);
	}

	/** 
	 *  获取所有的数据
	 */
	@Override
	public List<SubjectWordStatus> getSubjectWordStatusList() {
		List<SubjectWordStatus> subjectWordStatusList= new ArrayList<SubjectWordStatus>();
		Cursor c = dbTool.getSqliteDB().rawQuery("select * from subject_word",
				new String[] {});
		SubjectWordStatus swordStatus;
		// Each row is mapped inside its own try, so a row that fails is reported with the method
		// tag and skipped without ending the loop.
		while(c.moveToNext()){
			try {
				swordStatus = new SubjectWordStatus();
				swordStatus.setWord(c.getString(c.getColumnIndex("word")));
				swordStatus.setStatus(c.getInt(c.getColumnIndex("status")));
				swordStatus.setSubject(c.getString(c.getColumnIndex("subject")));
				subjectWordStatusList.add(swordStatus);
			} catch (Exception e) {
				ExceptionUtil.handleException(e, "SubjectWordDAO##getSubjectWordStatusList");
			}
		}
		c.close();
		return subjectWordStatusList;
	}
	
	/** 
	 *  根据状态来进行查询
	 */
	@Override
	public List<SubjectWordStatus> getSubjectWordStatusListByStatus(int stuses) {
		List<SubjectWordStatus> subjectWordStatusList= new ArrayList<SubjectWordStatus>();
		// The int status is bound as text; with status 1 the query runs with the argument "1".
		Cursor c = dbTool.getSqliteDB().rawQuery("select * from subject_word where status=?",
				new String[] {stuses+""});
		SubjectWordStatus swordStatus;
		while(c.moveToNext()){
			try {
				swordStatus = new SubjectWordStatus();
				swordStatus.setWord(c.getString(c.getColumnIndex("word")));
				swordStatus.setStatus(c.getInt(c.getColumnIndex("status")));
				swordStatus.setSubject(c.getString(c.getColumnIndex("subject")));
				subjectWordStatusList.add(swordStatus);
			} catch (Exception e) {
				ExceptionUtil.handleException(e, "SubjectWordDAO##getSubjectWordStatusListByStatus");
			}
		}
		c.close();
		return subjectWordStatusList;
	}
	
	/** 
	 *  根据单词来进行查询
	 */
	@Override
	public SubjectWordStatus getSubjectWordStatusByWord(String word) {
		SubjectWordStatus subjectWordStatus = null;
		Cursor c = dbTool.getSqliteDB().rawQuery(
				"select * from subject_word where word=? ",
				new String[] { word});
		// Only the first row for the word is mapped; null means the word has no stored row.
		if (c.moveToFirst()) {
			subjectWordStatus = new SubjectWordStatus();
			subjectWordStatus.setWord(c.getString(c.getColumnIndex("word")));
			subjectWordStatus.setStatus(c.getInt(c.getColumnIndex("status")));
			subjectWordStatus.setSubject(c.getString(c.getColumnIndex("subject")));
		}
		c.close();
		return subjectWordStatus;
	}

	/** 
	 *  在表中插入一行
	 */
	@Override
	public void insertSubjectWordStatus(SubjectWordStatus swordStatus) {
		if (dbTool.getSqliteDB().isOpen()) {
			dbTool.getSqliteDB().execSQL(
					"insert into subject_word(word,status,subject) values(?,?,?)",
					new Object[] { swordStatus.getWord(),swordStatus.getStatus(),
							swordStatus.getSubject() });
			dbTool.getSqliteDB().close();
		}
	}
	
	/** 
	 *  根据单词来修改他的状态和主题
	 */
	@Override
	public void updateSubjectWordStatus(SubjectWordStatus swordStatus) {
		if (dbTool.getSqliteDB().isOpen()) {
			// The word is the key, so the update touches every row holding that word and changes
			// nothing when the word is absent; status and subject both come from swordStatus.
			dbTool.getSqliteDB().execSQL(
					"update subject_word set status=?,subject=? where word=? ",
					new Object[] {swordStatus.getStatus(),swordStatus.getSubject(),swordStatus.getWord()});
			dbTool.getSqliteDB().close();
		}

	}

	@Override
	public void resetjectWordStatus(String subject) {
			if (dbTool.getSqliteDB().isOpen()) {
				// Sets status to 0 for every word of the subject whatever its current status; the
				// words themselves stay in the table.
				dbTool.getSqliteDB().execSQL(
						"update subject_word set status=0 where subject= ?",
						new Object[] { subject });
				dbTool.getSqliteDB().close();
			}
	}

}
