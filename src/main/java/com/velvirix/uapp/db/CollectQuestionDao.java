/*
 * Saves, removes, lists and counts collected test questions in the collect_question table through
 * DBTool's shared database handle. A question is keyed by tponumber, moudle, partNum and
 * questionNum: the delete and the per-question count match on those four values, and the lists are
 * ordered newest first by id. Titles are stored as given, with no encoding step. Writes run only
 * while the handle reports open and close it afterwards, whereas reads query without that check
 * and close only their cursors.
 */
package com.velvirix.uapp.db;

import android.content.Context;
import android.database.Cursor;

import com.velvirix.uapp.ui.CollectQuestion;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏试题
 */
public class CollectQuestionDao implements ICollectQuestionDao {
    /**
     * Obtained once in the constructor from DBTool.getInstance and used by every method through
     * getSqliteDB().
     */
    private DBTool dbTool = null;

    public CollectQuestionDao(Context context) {
        dbTool = DBTool.getInstance(context);
    }

    @Override
    public void insertCollectQuestion(CollectQuestion collectQuestion) {
        if (dbTool.getSqliteDB().isOpen()) {
            // No lookup for an existing row with the same four-part key is made before inserting.
            dbTool.getSqliteDB().execSQL(
                    "insert into collect_question(tponumber,moudle,partNum,questionNum,collectDate,collectTitle) values(?,?,?,?,?,?)",
                    new Object[]{collectQuestion.getTponumber(), collectQuestion.getMoudle(), collectQuestion.getPartNum(),
                            collectQuestion.getQuestionNum(), collectQuestion.getCollectDate(), collectQuestion.getCollectTitle()});
            // Closes the shared handle after each write; a later write is silently skipped unless
            // getSqliteDB() returns an open database again.
            dbTool.getSqliteDB().close();
        }
    }

    @Override
    public void deleteCollectQuestion(CollectQuestion collectQuestion) {
        if (dbTool.getSqliteDB().isOpen()) {
            // collectDate and collectTitle are ignored in the match, so all rows with the same
            // four-part key are removed together.
            dbTool.getSqliteDB().execSQL(
                    "delete from collect_question where tponumber=? and moudle=? and partNum=? " +
                            " and questionNum=?",
                    new Object[]{collectQuestion.getTponumber(), collectQuestion.getMoudle(), collectQuestion.getPartNum(),
                            collectQuestion.getQuestionNum()});
            dbTool.getSqliteDB().close();
        }
    }


    @Override
    public List<CollectQuestion> getCollectQuestionList() {
        List<CollectQuestion> collectQuestionList = new ArrayList<CollectQuestion>();
        Cursor cursor = dbTool.getSqliteDB().rawQuery(
                "select * from collect_question order by id desc", new String[]{});
        // Each row becomes a new CollectQuestion; an empty table yields an empty list, not null.
        while (cursor.moveToNext()) {
            CollectQuestion collectQuestion = new CollectQuestion();
            collectQuestion.setId(cursor.getInt(cursor.getColumnIndex("id")));
            collectQuestion.setTponumber(cursor.getInt(cursor
                    .getColumnIndex("tponumber")));
            collectQuestion.setMoudle(cursor.getString(cursor
                    .getColumnIndex("moudle")));
            collectQuestion.setPartNum(cursor.getInt(cursor
                    .getColumnIndex("partNum")));
            collectQuestion.setQuestionNum(cursor.getInt(cursor
                    .getColumnIndex("questionNum")));
            collectQuestion
                    .setCollectDate(cursor.getString(cursor
                            .getColumnIndex("collectDate")));
            collectQuestion.setCollectTitle(cursor.getString(cursor
                    .getColumnIndex("collectTitle")));
            collectQuestionList.add(collectQuestion);
        }
        cursor.close();
        return collectQuestionList;
    }

    @Override
    public List<CollectQuestion> getCollectQuestionListByMoudle(String moudle) {
        List<CollectQuestion> collectQuestionList = new ArrayList<CollectQuestion>();
        // Same mapping as getCollectQuestionList, limited to one moudle value.
        Cursor cursor = dbTool.getSqliteDB().rawQuery(
                "select * from collect_question where moudle=? order by id desc",
                new String[]{moudle});
        while (cursor.moveToNext()) {
            CollectQuestion collectQuestion = new CollectQuestion();
            collectQuestion.setId(cursor.getInt(cursor.getColumnIndex("id")));
            collectQuestion.setTponumber(cursor.getInt(cursor
                    .getColumnIndex("tponumber")));
            collectQuestion.setMoudle(cursor.getString(cursor
                    .getColumnIndex("moudle")));
            collectQuestion.setPartNum(cursor.getInt(cursor
                    .getColumnIndex("partNum")));
            collectQuestion.setQuestionNum(cursor.getInt(cursor
                    .getColumnIndex("questionNum")));
            collectQuestion
                    .setCollectDate(cursor.getString(cursor
                            .getColumnIndex("collectDate")));
            collectQuestion.setCollectTitle(cursor.getString(cursor
                    .getColumnIndex("collectTitle")));
            collectQuestionList.add(collectQuestion);
        }
        cursor.close();
        return collectQuestionList;
    }

    @Override
    public int getCollectQuestionCount(int tponumber, String moudle,
                                       int partNum, int questionNum) {
        // The int keys travel as text, e.g. partNum 2 is passed as "2"; a result above 0 means at
        // least one saved row has this four-part key.
        Cursor cursor = dbTool.getSqliteDB().rawQuery("select count(1) from collect_question where tponumber=? and moudle=? and  partNum=? and " +
                        "questionNum=?",
                new String[]{tponumber + "", moudle, partNum + "", questionNum + ""});
        if (cursor.moveToFirst()) {
            int count = cursor.getInt(0);
            // The cursor is closed on both the found and the empty path before returning.
            cursor.close();
            return count;
        }
        cursor.close();
        return 0;
    }

    @Override
    public int getAllCollectQuestionCount() {
        // Counts every row in collect_question, across all moudle values.
        Cursor cursor = dbTool.getSqliteDB().rawQuery(
                "select count(1) from collect_question",
                new String[]{});
        if (cursor.moveToFirst()) {
            int count = cursor.getInt(0);
            cursor.close();
            return count;
        }
        cursor.close();
        return 0;
    }

    @Override
    public int getCollectQuestionCountByMoudle(String moudle) {
        // Counts rows for one moudle; 0 is returned if the cursor has no first row.
        Cursor cursor = dbTool.getSqliteDB().rawQuery("select count(1) from collect_question where moudle=?", new String[]{moudle});
        if (cursor.moveToFirst()) {
            int count = cursor.getInt(0);
            cursor.close();
            return count;
        }
        cursor.close();
        return 0;
    }

}
