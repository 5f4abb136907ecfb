/*
 * Stores and pages through JijingDetails records in the SQLite table jijing_Catalog, using the
 * database handle of the shared DBTool instance. Writes run only when the handle reports open and
 * close it right after. Reads walk a cursor, copy each named column into an object and close the
 * cursor. getMaxId and getMinId report the id bounds, and getJijingDetailsList returns pages of 20
 * ordered from the highest id to the lowest.
 */
package com.velvirix.uapp.db;

import android.content.Context;
import android.database.Cursor;

import com.velvirix.uapp.ha.JijingDetails;

import java.util.ArrayList;
import java.util.List;

public class JijingCatalogDAO implements IJijingCatalogDAO {

    /**
     * Shared helper from DBTool.getInstance; all SQL goes through its getSqliteDB().
     */
    private DBTool dbTool = null;

    public JijingCatalogDAO(Context paramContext) {
        this.dbTool = DBTool.getInstance(paramContext);
    }

    /**
     * Inserts all thirteen columns, including id and cid, so the caller supplies the row id. The
     * values bind in the order of the column list, so the getters in the array must keep that same
     * order.
     */
    @Override
    public void insertJijingDetails(JijingDetails paramJijingDetails) {
        // When the handle is not open, the method returns without inserting and without an error.
        if (this.dbTool.getSqliteDB().isOpen()) {
            String InsertString = "insert into jijing_Catalog(id,cid,title,isnew ,label ," +
                    "speakIndCount ,speakIndUrl ,speakIntCount ,speakIntUrl  ,writeIndCount  ," +
                    "writeIndUrl ,writeIntCount,writeIntUrl) values(?,?,?,?,?,?,?,?,?,?,?,?,?)";

            this.dbTool.getSqliteDB().execSQL(InsertString,
                    new Object[]{paramJijingDetails.getId(), paramJijingDetails.getCid(),
                            paramJijingDetails.getTitle(), paramJijingDetails.getIsnew(),
                            paramJijingDetails.getLabel(), paramJijingDetails.getSpeakIndCount(),
                            paramJijingDetails.getSpeakIndUrl(), paramJijingDetails.getSpeakIntCount(),
                            paramJijingDetails.getSpeakIntUrl(), paramJijingDetails.getWriteIndCount(),
                            paramJijingDetails.getWriteIndUrl(), paramJijingDetails.getWriteIntCount(),
                            paramJijingDetails.getWriteIntUrl()});
            // Closes the handle after the single insert, on the open branch only.
            this.dbTool.getSqliteDB().close();
        }
    }


    /**
     * The argument is an offset, not a page size: "limit ?,20" skips that many rows and returns up
     * to 20. With limit = 40 and ids 1..100, rows sort as 100..1, the first 40 are skipped, and
     * ids 60 down to 41 come back. The offset is bound as its decimal text, and an offset past the
     * end gives an empty list.
     */
    @Override
    public List<JijingDetails> getJijingDetailsList(int limit) {
        List<JijingDetails> result = new ArrayList();
        Cursor temp = this.dbTool.getSqliteDB().
                rawQuery("select * from jijing_Catalog  order by id desc limit ?,20",
                        new String[]{limit+""});
        // isnew and label are read as strings and the counts as ints; the column names must match
        // the table exactly, because getColumnIndex looks each one up by name.
        while (temp.moveToNext()) {
            JijingDetails tmpDetail = new JijingDetails();
            tmpDetail.setId(temp.getInt(temp.getColumnIndex("id")));
            tmpDetail.setCid(temp.getInt(temp.getColumnIndex("cid")));
            tmpDetail.setTitle(temp.getString(temp.getColumnIndex("title")));
            tmpDetail.setIsnew(temp.getString(temp.getColumnIndex("isnew")));
            tmpDetail.setLabel(temp.getString(temp.getColumnIndex("label")));
            tmpDetail.setSpeakIndCount(temp.getInt(temp.getColumnIndex("speakIndCount")));
            tmpDetail.setSpeakIndUrl(temp.getString(temp.getColumnIndex("speakIndUrl")));
            tmpDetail.setSpeakIntCount(temp.getInt(temp.getColumnIndex("speakIntCount")));
            tmpDetail.setSpeakIntUrl(temp.getString(temp.getColumnIndex("speakIntUrl")));
            tmpDetail.setWriteIndCount(temp.getInt(temp.getColumnIndex("writeIndCount")));
            tmpDetail.setWriteIndUrl(temp.getString(temp.getColumnIndex("writeIndUrl")));
            tmpDetail.setWriteIntCount(temp.getInt(temp.getColumnIndex("writeIntCount")));
            tmpDetail.setWriteIntUrl(temp.getString(temp.getColumnIndex("writeIntUrl")));
            result.add(tmpDetail);
        }
        temp.close();
        return result;
    }

    /**
     * Removes every row of jijing_Catalog in one statement and then closes the handle; the whole
     * method is skipped if the handle is not open.
     */
    @Override
    public void deleteJijingDetails() {
        if (this.dbTool.getSqliteDB().isOpen()) {
            this.dbTool.getSqliteDB().execSQL("delete from jijing_Catalog", new Object[0]);
            this.dbTool.getSqliteDB().close();
        }
    }

    /**
     * Reads the highest id by sorting descending with limit 0,1. It returns 0 when the table is
     * empty, so a 0 cannot be told apart from a real id of 0.
     */
    @Override
    public int getMaxId() {

        Cursor temp = this.dbTool.getSqliteDB()
                .rawQuery("select id from jijing_Catalog  order by id desc limit 0,1", new String[]{});
        int result = 0;

        if (temp.moveToFirst()) {
            result = temp.getInt(temp.getColumnIndex("id"));
        }
        temp.close();
        return result;
    }

    /**
     * Mirrors getMaxId with ascending order, giving the lowest id, or 0 on an empty table.
     */
    @Override
    public int getMinId() {

        Cursor temp = this.dbTool.getSqliteDB().
                rawQuery("select id from jijing_Catalog  order by id asc limit 0,1",
                        new String[]{});
        int result = 0;

        if (temp.moveToFirst()) {
            result = temp.getInt(temp.getColumnIndex("id"));
        }
        temp.close();
        return result;
    }

}
