/*
 * Keeps collected listening sentences in the collect_listening table through DBTool's shared
 * database handle. The title, body and translation are written as the output of
 * ApacheBase64Utils.encodeBytes over their UTF-8 bytes, and every lookup by title encodes its
 * argument the same way so the SQL equality test compares like with like. The list reads pass the
 * stored text back through ApacheBase64Utils.decode, except getCollectUploadListeningList, which
 * returns it still encoded. Each write runs only while getSqliteDB() reports open and closes that
 * handle after a successful statement, so a later write does nothing unless getSqliteDB() hands
 * back an open database again.
 */
package com.velvirix.uapp.db;

import android.content.Context;
import android.database.Cursor;

import com.velvirix.uapp.base.CollectListening;
import com.velvirix.uapp.hdown.ApacheBase64Utils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 收藏听力实现
 */
public class CollectListeningDao implements ICollectListeningDao {
    /**
     * Obtained once in the constructor from DBTool.getInstance and used by every method through
     * getSqliteDB().
     */
    private DBTool dbTool = null;

    public CollectListeningDao(Context context) {
        dbTool = DBTool.getInstance(context);
    }

    @Override
    public void insertCollectListeningDao(CollectListening collectListening) {
        // Catching Exception covers the checked UnsupportedEncodingException from getBytes and
        // also a null title, body or translation: the argument array is built before execSQL runs,
        // so such a failure skips the insert and only prints a stack trace.
        try {
            if (dbTool.getSqliteDB().isOpen()) {
                dbTool
                        .getSqliteDB()
                        .execSQL(
                                "insert into collect_listening(tponumber,moudle,partNum,collectDate,title," +
                                        "collectBody,collectBodyTran,start_time,end_time,paragraphNum,sentenceNum,mp3Path) " +
                                        "values(?,?,?,?,?,?,?,?,?,?,?,?)",
                                new Object[]{
                                        collectListening.getTponumber(),
                                        collectListening.getMoudle(),
                                        collectListening.getPartNum(),
                                        collectListening.getCollectDate(),
                                        ApacheBase64Utils.encodeBytes(collectListening.getTitle()
                                                .getBytes("UTF-8")),
                                        ApacheBase64Utils.encodeBytes(collectListening
                                                .getCollectBody().getBytes("UTF-8")),
                                        ApacheBase64Utils.encodeBytes(collectListening
                                                .getCollectBodyTran().getBytes("UTF-8")),
                                        collectListening.getStart_time(),
                                        collectListening.getEnd_time(),
                                        collectListening.getParagraphNum(),
                                        collectListening.getSentenceNum(),
                                        collectListening.getMp3Path()});
                // The handle is closed only after the insert succeeds; if execSQL throws, control
                // jumps to the catch and this close is skipped.
                dbTool.getSqliteDB().close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void deleteCollectListeningDao(CollectListening collectListening) {
        try {
            if (dbTool.getSqliteDB().isOpen()) {
                // Matches on tponumber, moudle, partNum, encoded title, paragraphNum and
                // sentenceNum; collectDate, body, times and mp3Path play no part, so every row
                // sharing those six values is deleted together.
                dbTool.getSqliteDB().execSQL(
                        "delete from collect_listening where tponumber=? and moudle=? and partNum=?and "
                                + "title=? and paragraphNum=? and sentenceNum=?",
                        new Object[]{
                                collectListening.getTponumber(),
                                collectListening.getMoudle(),
                                collectListening.getPartNum(),
                                ApacheBase64Utils.encodeBytes(collectListening.getTitle()
                                        .getBytes("UTF-8")),
                                collectListening.getParagraphNum(),
                                collectListening.getSentenceNum()});
                // Closed after each delete, as after inserts, so the next write depends on
                // getSqliteDB() returning an open database.
                dbTool.getSqliteDB().close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void deleteCollectListeningByMoudle(String moudle) {
        // Unlike the insert and single delete above, there is no try block here, so an exception
        // from execSQL reaches the caller and the close after it is skipped.
        if (dbTool.getSqliteDB().isOpen()) {
            dbTool.getSqliteDB().execSQL(
                    "delete from collect_listening where moudle=?", new Object[]{moudle});
            dbTool.getSqliteDB().close();
        }
    }

    @Override
    public void deleteAll() {
        if (dbTool.getSqliteDB().isOpen()) {
            // No placeholders and an empty argument array: every row in the table is removed,
            // whatever its moudle.
            dbTool.getSqliteDB().execSQL("delete from collect_listening", new Object[]{});
            dbTool.getSqliteDB().close();
        }
    }

    @Override
    public List<CollectListening> getCollectListeningList() {
        List<CollectListening> collectListeningList = new ArrayList<CollectListening>();
        Cursor cursor = null;
        try {
            // Newest collections come first because rows are ordered by descending id.
            cursor = dbTool.getSqliteDB().rawQuery(
                    "select * from collect_listening order by id desc", new String[]{});
            while (cursor.moveToNext()) {
                CollectListening collectListening = new CollectListening();
                collectListening.setId(cursor.getInt(cursor
                        .getColumnIndex("id")));
                collectListening.setTponumber(cursor.getInt(cursor
                        .getColumnIndex("tponumber")));
                collectListening.setMoudle(cursor.getString(cursor
                        .getColumnIndex("moudle")));
                collectListening.setPartNum(cursor.getInt(cursor
                        .getColumnIndex("partNum")));
                collectListening.setCollectDate(cursor.getString(cursor
                        .getColumnIndex("collectDate")));
                // Stored text is decoded back to plain strings here; an
                // UnsupportedEncodingException ends the loop, and the rows added before it are
                // still returned.
                collectListening.setTitle(ApacheBase64Utils.decode(cursor
                        .getString(cursor.getColumnIndex("title"))));
                collectListening.setCollectBody(ApacheBase64Utils
                        .decode(cursor.getString(cursor
                                .getColumnIndex("collectBody"))));
                collectListening.setCollectBodyTran(ApacheBase64Utils
                        .decode(cursor.getString(cursor
                                .getColumnIndex("collectBodyTran"))));
                collectListening.setStart_time(cursor.getInt(cursor
                        .getColumnIndex("start_time")));
                collectListening.setEnd_time(cursor.getInt(cursor
                        .getColumnIndex("end_time")));
                collectListening.setParagraphNum(cursor.getInt(cursor
                        .getColumnIndex("paragraphNum")));
                collectListening.setSentenceNum(cursor.getInt(cursor
                        .getColumnIndex("sentenceNum")));
                collectListening.setMp3Path(cursor.getString(cursor
                        .getColumnIndex("mp3Path")));
                collectListeningList.add(collectListening);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } finally {
            // cursor is still null if rawQuery throws before the assignment, so the check keeps
            // the finally block from failing.
            if (cursor != null) {
                cursor.close();
            }
        }
        return collectListeningList;
    }

    @Override
    public List<CollectListening> getCollectUploadListeningList() {
        List<CollectListening> collectListeningList = new ArrayList<CollectListening>();
        // Same rows and order as getCollectListeningList, but with no decoding step and so no
        // try/catch around the loop.
        Cursor cursor = dbTool.getSqliteDB().rawQuery(
                "select * from collect_listening order by id desc", new String[]{});
        while (cursor.moveToNext()) {
            CollectListening collectListening = new CollectListening();
            collectListening.setId(cursor.getInt(cursor
                    .getColumnIndex("id")));
            collectListening.setTponumber(cursor.getInt(cursor
                    .getColumnIndex("tponumber")));
            collectListening.setMoudle(cursor.getString(cursor
                    .getColumnIndex("moudle")));
            collectListening.setPartNum(cursor.getInt(cursor
                    .getColumnIndex("partNum")));
            collectListening.setCollectDate(cursor.getString(cursor
                    .getColumnIndex("collectDate")));
            // title, collectBody and collectBodyTran are copied exactly as stored, still in their
            // encoded form.
            collectListening.setTitle(cursor.getString(cursor
                    .getColumnIndex("title")));
            collectListening.setCollectBody(cursor.getString(cursor
                    .getColumnIndex("collectBody")));
            collectListening.setCollectBodyTran(cursor.getString(cursor
                    .getColumnIndex("collectBodyTran")));
            collectListening.setStart_time(cursor.getInt(cursor
                    .getColumnIndex("start_time")));
            collectListening.setEnd_time(cursor.getInt(cursor
                    .getColumnIndex("end_time")));
            collectListening.setParagraphNum(cursor.getInt(cursor
                    .getColumnIndex("paragraphNum")));
            collectListening.setSentenceNum(cursor.getInt(cursor
                    .getColumnIndex("sentenceNum")));
            collectListening.setMp3Path(cursor.getString(cursor
                    .getColumnIndex("mp3Path")));
            collectListeningList.add(collectListening);
        }
        cursor.close();
        return collectListeningList;
    }

    @Override
    public List<CollectListening> getCollectListeningListByMoudle(String moudle) {
        List<CollectListening> collectListeningList = new ArrayList<CollectListening>();
        Cursor cursor = null;
        try {
            // moudle is passed straight through as the parameter, with no encoding, since that
            // column is written unencoded on insert.
            cursor = dbTool
                    .getSqliteDB()
                    .rawQuery(
                            "select * from collect_listening where moudle=? order by id desc",
                            new String[]{moudle});
            while (cursor.moveToNext()) {
                CollectListening collectListening = new CollectListening();
                collectListening.setId(cursor
                        .getInt(cursor.getColumnIndex("id")));
                collectListening.setTponumber(cursor.getInt(cursor
                        .getColumnIndex("tponumber")));
                collectListening.setMoudle(cursor.getString(cursor
                        .getColumnIndex("moudle")));
                collectListening.setPartNum(cursor.getInt(cursor
                        .getColumnIndex("partNum")));
                collectListening.setCollectDate(cursor.getString(cursor
                        .getColumnIndex("collectDate")));
                collectListening.setTitle(ApacheBase64Utils.decode(cursor
                        .getString(cursor.getColumnIndex("title"))));
                collectListening.setCollectBody(ApacheBase64Utils.decode(cursor
                        .getString(cursor.getColumnIndex("collectBody"))));
                collectListening.setCollectBodyTran(ApacheBase64Utils.decode(cursor
                        .getString(cursor.getColumnIndex("collectBodyTran"))));
                collectListening.setStart_time(cursor.getInt(cursor
                        .getColumnIndex("start_time")));
                collectListening.setEnd_time(cursor.getInt(cursor
                        .getColumnIndex("end_time")));
                collectListening.setParagraphNum(cursor.getInt(cursor
                        .getColumnIndex("paragraphNum")));
                collectListening.setSentenceNum(cursor.getInt(cursor
                        .getColumnIndex("sentenceNum")));
                collectListening.setMp3Path(cursor.getString(cursor
                        .getColumnIndex("mp3Path")));
                collectListeningList.add(collectListening);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return collectListeningList;
    }

    @Override
    public List<CollectListening> getCollectListeningListByTitle(int tponumber,
                                                                 String moudle, int partNum, String title) {
        List<CollectListening> collectListeningList = new ArrayList<CollectListening>();
        Cursor cursor = null;
        try {
            // The title argument is encoded as on insert before comparison, because the column
            // holds encoded text; a null title throws inside the try before cursor is set, and the
            // catch turns that into an empty list.
            cursor = dbTool
                    .getSqliteDB()
                    .rawQuery(
                            "select * from collect_listening where tponumber=? and moudle=? and partNum=? and title=? order by id desc",
                            new String[]{tponumber + "", moudle, partNum + "",
                                    ApacheBase64Utils.encodeBytes(title.getBytes("UTF-8"))});
            while (cursor.moveToNext()) {
                CollectListening collectListening = new CollectListening();
                collectListening.setId(cursor
                        .getInt(cursor.getColumnIndex("id")));
                collectListening.setTponumber(cursor.getInt(cursor
                        .getColumnIndex("tponumber")));
                collectListening.setMoudle(cursor.getString(cursor
                        .getColumnIndex("moudle")));
                collectListening.setPartNum(cursor.getInt(cursor
                        .getColumnIndex("partNum")));
                collectListening.setCollectDate(cursor.getString(cursor
                        .getColumnIndex("collectDate")));
                collectListening.setTitle(ApacheBase64Utils.decode(cursor
                        .getString(cursor.getColumnIndex("title"))));
                collectListening.setCollectBody(ApacheBase64Utils.decode(cursor
                        .getString(cursor.getColumnIndex("collectBody"))));
                collectListening.setCollectBodyTran(ApacheBase64Utils.decode(cursor
                        .getString(cursor.getColumnIndex("collectBodyTran"))));
                collectListening.setStart_time(cursor.getInt(cursor
                        .getColumnIndex("start_time")));
                collectListening.setEnd_time(cursor.getInt(cursor
                        .getColumnIndex("end_time")));
                collectListening.setParagraphNum(cursor.getInt(cursor
                        .getColumnIndex("paragraphNum")));
                collectListening.setSentenceNum(cursor.getInt(cursor
                        .getColumnIndex("sentenceNum")));
                collectListening.setMp3Path(cursor.getString(cursor
                        .getColumnIndex("mp3Path")));
                collectListeningList.add(collectListening);
            }
        } catch (Exception e) {
            // This catch takes any Exception, so SQL and decoding failures are also swallowed and
            // the rows added so far are returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return collectListeningList;
    }

    @Override
    public int getCollectListening(int tponumber, String moudle, int partNum,
                                   int paragraphNum, int sentenceNum, String title) {
        Cursor cursor = null;
        try {
            // Adds paragraphNum and sentenceNum to the match, narrowing the lookup to one sentence
            // of the titled part.
            cursor = dbTool
                    .getSqliteDB()
                    .rawQuery(
                            "select * from collect_listening  where tponumber=? and moudle=? and partNum=? and paragraphNum=? and sentenceNum=? and title=? order by id desc",
                            new String[]{tponumber + "", moudle, partNum + "",
                                    paragraphNum + "", sentenceNum + "",
                                    ApacheBase64Utils.encodeBytes(title.getBytes("UTF-8"))});
            // Returns column 0 of the newest matching row, the first column that select * yields
            // for this table; the finally block still closes the cursor on this early return.
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Reached when no row matches or an exception was caught, so the caller cannot tell those
        // two cases apart.
        return 0;
    }

    @Override
    public int getCollectListeningCount(String moudle) {
        // Counts rows for one moudle; the finally closes the cursor on both return paths.
        Cursor cursor = dbTool.getSqliteDB().rawQuery(
                "select count(1) from collect_listening where moudle=?",
                new String[]{moudle});
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
            return 0;
        } finally {
            cursor.close();
        }
    }

    @Override
    public int getAllCollectQuestionCount() {
        // Counts every row in collect_listening, across all moudle values.
        Cursor cursor = dbTool.getSqliteDB().rawQuery(
                "select count(1) from collect_listening",
                new String[]{});
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
            return 0;
        } finally {
            cursor.close();
        }
    }

}
