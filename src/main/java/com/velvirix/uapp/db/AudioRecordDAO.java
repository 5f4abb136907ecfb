/*
 * Stores and reads per-question audio recording rows in the user_audioRecord table through the
 * shared database handle from DBTool. Writes take their values from a RecordDetail and run only
 * while that handle reports open, while reads query without that check. Delete and every read
 * filter by the user name held in Data's current user bean, so results depend on who is signed in
 * at call time. Insert and update instead use the user fields carried by the RecordDetail itself.
 * Each list query maps rows back into new RecordDetail objects column by column and closes its
 * cursor before returning.
 */
package com.velvirix.uapp.db;

import android.content.Context;
import android.database.Cursor;

import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.ua.Data;
import com.velvirix.uapp.vk.RecordDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 录音管理
 */
public class AudioRecordDAO implements IAudioRecordDAO {
    /**
     * Obtained once in the constructor from DBTool.getInstance; every method reaches the database
     * through its getSqliteDB().
     */
    private DBTool dbTool = null;

    public AudioRecordDAO(Context context) {
        dbTool = DBTool.getInstance(context);
    }

    @Override
    public void insertRecordDetail(RecordDetail recordDetail) {
        // When the handle is not open the insert is skipped silently, with no exception or return
        // value to tell the caller. No lookup for an existing row with the same address, test and
        // question is made first.
        if (dbTool.getSqliteDB().isOpen()) {
            dbTool.getSqliteDB().execSQL(
                    "insert into user_audioRecord(userId,userName,recordAddress,recordDuration,thumbuptimes,questionNum,tpoNum,status) " +
                            "values(?,?,?,?,?,?,?,?)",
                    new Object[]{recordDetail.getUserId(), recordDetail.getUserName(),
                            recordDetail.getRecordAddress(), recordDetail.getRecordDuration(),
                            recordDetail.getThumbuptimes(), recordDetail.getQuestionNum(),
                            recordDetail.getTpoNum(), recordDetail.getStatus()});
        }
    }

    @Override
    public void updateRecordDetail(RecordDetail recordDetail) {
        if (dbTool.getSqliteDB().isOpen()) {
            // Rows are matched on tpoNum, questionNum and recordAddress only, not on the current
            // user, and every matching row gets the same userId, userName, recordDuration,
            // thumbuptimes and status from recordDetail. The argument array must follow the
            // placeholders: the five SET values first, then the three WHERE keys.
            dbTool.getSqliteDB()
                    .execSQL(
                            "update user_audioRecord set  userId=? ,userName=? ,recordDuration=?,thumbuptimes=?,status=?" +
                                    " where tpoNum=? and  questionNum =? and recordAddress=?",
                            new Object[]{recordDetail.getUserId(), recordDetail.getUserName(),
                                    recordDetail.getRecordDuration(), recordDetail.getThumbuptimes(),
                                    recordDetail.getStatus(), recordDetail.getTpoNum(), recordDetail.getQuestionNum(), recordDetail.getRecordAddress()});
        }
    }

    @Override
    public void deteleRecordDetail(String recordAddress, int tponumber, int questionNum) {
        if (dbTool.getSqliteDB().isOpen()) {
            // Only rows under the current user name from Data are removed; a recording with the
            // same address, test and question saved under another user name stays in place.
            dbTool.getSqliteDB()
                    .execSQL("delete from user_audioRecord where recordAddress=? and tpoNum=? and questionNum=? and userName=?",
                            new Object[]{recordAddress, tponumber, questionNum, Data.getInstance().getUserBean().getUserName()});
        }
    }

    @Override
    public List<RecordDetail> getRecordDetailList(int tponumber, int questionNum) {
        List<RecordDetail> recordDetailList = new ArrayList<RecordDetail>();
        // rawQuery takes String arguments, so the int keys are turned into text by string
        // concatenation, e.g. tponumber 5 is passed as "5".
        Cursor cursor = dbTool.getSqliteDB().rawQuery("select * from user_audioRecord where tpoNum=? and questionNum=? and userName=?",
                new String[]{tponumber + "", questionNum + "", Data.getInstance().getUserBean().getUserName()});
        // Each row becomes a fresh RecordDetail; when nothing matches, the loop never runs and an
        // empty list, not null, is returned.
        while (cursor.moveToNext()) {
            RecordDetail recordDetail = new RecordDetail();
            recordDetail.setUserId(cursor.getInt(cursor.getColumnIndex("userId")));
            recordDetail.setUserName(cursor.getString(cursor.getColumnIndex("userName")));
            recordDetail.setRecordAddress(cursor.getString(cursor.getColumnIndex("recordAddress")));
            recordDetail.setRecordDuration(cursor.getInt(cursor.getColumnIndex("recordDuration")));
            recordDetail.setThumbuptimes(cursor.getInt(cursor.getColumnIndex("thumbuptimes")));
            recordDetail.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            recordDetail.setTpoNum(cursor.getInt(cursor.getColumnIndex("tpoNum")));
            recordDetail.setQuestionNum(cursor.getInt(cursor.getColumnIndex("questionNum")));
            recordDetailList.add(recordDetail);
        }
        cursor.close();
        return recordDetailList;
    }

    @Override
    public List<RecordDetail> getRecordDetailListByStatus(int status,
                                                          int tponumber, int questionNum) {
        List<RecordDetail> recordDetailList = new ArrayList<RecordDetail>();
        // Same mapping as getRecordDetailList with an extra status filter; status is passed as
        // text like the other keys.
        Cursor cursor = dbTool.getSqliteDB()
                .rawQuery(
                        "select * from user_audioRecord where status=? and tpoNum=? and questionNum=? and userName=?",
                        new String[]{status + "", tponumber + "",
                                questionNum + "", Data.getInstance().getUserBean().getUserName()});
        while (cursor.moveToNext()) {
            RecordDetail recordDetail = new RecordDetail();
            recordDetail
                    .setUserId(cursor.getInt(cursor.getColumnIndex("userId")));
            recordDetail.setUserName(cursor.getString(cursor
                    .getColumnIndex("userName")));
            recordDetail.setRecordAddress(cursor.getString(cursor
                    .getColumnIndex("recordAddress")));
            recordDetail.setRecordDuration(cursor.getInt(cursor
                    .getColumnIndex("recordDuration")));
            recordDetail.setThumbuptimes(cursor.getInt(cursor
                    .getColumnIndex("thumbuptimes")));
            recordDetail.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            recordDetail.setTpoNum(cursor.getInt(cursor.getColumnIndex("tpoNum")));
            recordDetail.setQuestionNum(cursor.getInt(cursor.getColumnIndex("questionNum")));
            recordDetailList.add(recordDetail);
        }
        cursor.close();
        return recordDetailList;
    }

    @Override
    public int getCountWithStatus(int tponumber, int questionNum) {
        // Returns 0 without touching the database when StringUtils.isBlank reports the current
        // user name blank, so with no user name there is no count.
        if (StringUtils.isBlank(Data.getInstance().getUserBean().getUserName())) {
            return 0;
        }
        // Counts only rows with status 0 for this test, question and user; the status value is
        // fixed in the SQL rather than passed as a parameter.
        Cursor cursor = dbTool
                .getSqliteDB()
                .rawQuery(
                        "select count(1) from user_audioRecord where tpoNum =? and questionNum=? and status=0 and userName=?",
                        new String[]{tponumber + "", questionNum + "",
                                Data.getInstance().getUserBean().getUserName()});
        int count = 0;
        // A count(1) query yields one row, so the preset 0 is kept only if the cursor comes back
        // empty.
        if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        return count;
    }

    @Override
    public List<RecordDetail> getRecordDetailByStatus(int status) {
        List<RecordDetail> recordDetailList = new ArrayList<RecordDetail>();
        // Spans every test and question of the current user, narrowed by status alone.
        Cursor cursor = dbTool.getSqliteDB().rawQuery("select * from user_audioRecord where status=? and userName=?", new String[]{status + "", Data.getInstance().getUserBean().getUserName()});
        while (cursor.moveToNext()) {
            RecordDetail recordDetail = new RecordDetail();
            recordDetail.setUserId(cursor.getInt(cursor.getColumnIndex("userId")));
            recordDetail.setUserName(cursor.getString(cursor.getColumnIndex("userName")));
            recordDetail.setRecordAddress(cursor.getString(cursor.getColumnIndex("recordAddress")));
            recordDetail.setRecordDuration(cursor.getInt(cursor.getColumnIndex("recordDuration")));
            recordDetail.setThumbuptimes(cursor.getInt(cursor.getColumnIndex("thumbuptimes")));
            recordDetail.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            recordDetail.setTpoNum(cursor.getInt(cursor.getColumnIndex("tpoNum")));
            recordDetail.setQuestionNum(cursor.getInt(cursor.getColumnIndex("questionNum")));
            recordDetailList.add(recordDetail);
        }
        cursor.close();
        return recordDetailList;
    }
}
