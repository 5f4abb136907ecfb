/*
 * Loads every row of the subject_schedule table into SubjectSchedule objects, each holding a user
 * name, a test number and, for the read, listen, speak and write sections, a status string plus
 * passage number, question number and remaining time. The DBTool handle is only read here and is
 * not closed.
 */
package com.velvirix.uapp.db;

import android.content.Context;
import android.database.Cursor;

import com.velvirix.uapp.SubjectSchedule;
import com.velvirix.uapp.cv.ExceptionUtil;

import java.util.ArrayList;
import java.util.List;

public class SubjectScheduleDao implements ISubjectScheduleDao{
	private DBTool dbTool = null;
	public SubjectScheduleDao(Context mContext) {
		dbTool = DBTool.getInstance(mContext);
	}
	@Override
	public List<SubjectSchedule> selectSubjectSchedule() {
		List<SubjectSchedule> subjectScheduleList = new ArrayList<SubjectSchedule>();
		// Passing null for columns, selection, grouping, having and order asks for all columns of
		// all rows in no set order.
		Cursor c = dbTool.getSqliteDB().query("subject_schedule", null, null, null, null, null, null);
		while(c.moveToNext()){
			// Each row is mapped inside its own try, so a row that throws while being read is
			// reported through ExceptionUtil and left out while the loop goes on to the next row.
			try{
				SubjectSchedule subjectSchedule = new SubjectSchedule();
				subjectSchedule.setId(c.getInt(c.getColumnIndex("id")));
				subjectSchedule.setUserName(c.getString(c.getColumnIndex("userName")));
				subjectSchedule.setTpoNum(c.getInt(c.getColumnIndex("tpoNum")));
				subjectSchedule.setReadStatus(c.getString(c.getColumnIndex("readStatus")));
				subjectSchedule.setReadPassageNum(c.getInt(c.getColumnIndex("readPassageNum")));
				subjectSchedule.setReadQuestionNum(c.getInt(c.getColumnIndex("readQuestionNum")));
				subjectSchedule.setReadRemainTime(c.getInt(c.getColumnIndex("readRemainTime")));
				subjectSchedule.setListenStatus(c.getString(c.getColumnIndex("listenStatus")));
				subjectSchedule.setListenPassageNum(c.getInt(c.getColumnIndex("listenPassageNum")));
				subjectSchedule.setListenQuestionNum(c.getInt(c.getColumnIndex("listenQuestionNum")));
				subjectSchedule.setListenRemainTime(c.getInt(c.getColumnIndex("listenRemainTime")));
				subjectSchedule.setSpeakStatus(c.getString(c.getColumnIndex("speakStatus")));
				subjectSchedule.setSpeakPassageNum(c.getInt(c.getColumnIndex("speakPassageNum")));
				subjectSchedule.setSpeakQuestionNum(c.getInt(c.getColumnIndex("speakQuestionNum")));
				subjectSchedule.setSpeakRemainTime(c.getInt(c.getColumnIndex("speakRemainTime")));
				subjectSchedule.setWriteStatus(c.getString(c.getColumnIndex("writeStatus")));
				subjectSchedule.setWritePassageNum(c.getInt(c.getColumnIndex("writePassageNum")));
				subjectSchedule.setWriteQuestionNum(c.getInt(c.getColumnIndex("writeQuestionNum")));
				subjectSchedule.setWriteRemainTime(c.getInt(c.getColumnIndex("writeRemainTime")));
				subjectScheduleList.add(subjectSchedule);
			}catch(Exception e){
				ExceptionUtil.handleException(e, "");
			}
		}
		// The list may be empty when the table has no rows or every row failed, but it is never
		// null.
		c.close();
		return subjectScheduleList;
	}
	

}
