/*
 * Reads and writes rows of the SQLite table documentCatalog through the database handle held by
 * the shared DBTool instance. Each query method runs rawQuery, copies the columns id,
 * catalogArticle, collectTitle, currentTitle and remark into DocumentCatalog objects, and closes
 * the cursor before returning. Each write method runs only when the handle reports open, binds its
 * values as SQL parameters, and closes that handle right after the statement.
 */
package com.velvirix.uapp.db;

import android.content.Context;
import android.database.Cursor;

import com.velvirix.uapp.ua.DocumentCatalog;

import java.util.ArrayList;
import java.util.List;

public class DocumentCatalogDAO implements IDocumentCatalogDAO {

    /**
     * Shared helper obtained from DBTool.getInstance; every method reaches SQLite through its
     * getSqliteDB().
     */
    private DBTool dbTool = null;

    /**
     * Takes the helper from DBTool.getInstance with the given Context rather than opening a
     * database of its own.
     */
    public DocumentCatalogDAO(Context paramContext) {
        this.dbTool = DBTool.getInstance(paramContext);
    }

    /**
     * Looks up a row matching all three keys and returns the one with the lowest id, or null when
     * none matches; catalogArticle is bound as its decimal text, so 7 becomes "7".
     */
    @Override
    public DocumentCatalog getDocumentCatalog(int catalogArticle, String currentTitle, String collectTitle) {
        Cursor cursor = this.dbTool.getSqliteDB().rawQuery("select * from documentCatalog where catalogArticle =?" +
                "and currentTitle=? and collectTitle=?  order by id asc", new String[]{catalogArticle+"",
                currentTitle,collectTitle});
        DocumentCatalog temp = null;
        // moveToFirst is false on an empty result, which leaves the method returning null; any
        // further matching rows after the first are ignored.
        if (cursor.moveToFirst()) {
            temp = new DocumentCatalog();
            temp.setId(cursor.getInt(cursor.getColumnIndex("id")));
            temp.setCatalogArticle(cursor.getInt(cursor.getColumnIndex("catalogArticle")));
            temp.setCollectTitle(cursor.getString(cursor.getColumnIndex("collectTitle")));
            temp.setCurrentTitle(cursor.getString(cursor.getColumnIndex("currentTitle")));
            temp.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
        } else {
            temp = null;
        }
        // The cursor is closed on both branches before returning, so callers get plain objects and
        // no open cursor.
        cursor.close();
        return temp;
    }

    /**
     * Returns every row of the table; the query has no ORDER BY, so the list order is whatever
     * SQLite yields, and an empty table gives an empty list rather than null.
     */
    @Override
    public List<DocumentCatalog> getAllDocumentCatalog() {
        List<DocumentCatalog> result = new ArrayList<DocumentCatalog>();
        Cursor cursor = this.dbTool.getSqliteDB().rawQuery("select * from documentCatalog", new String[]{});
        DocumentCatalog temp;
        // The cursor starts before the first row, so moveToNext visits each row once, the first
        // included.
        while (cursor.moveToNext()) {
            temp = new DocumentCatalog();
            temp.setId(cursor.getInt(cursor.getColumnIndex("id")));
            temp.setCatalogArticle(cursor.getInt(cursor.getColumnIndex("catalogArticle")));
            temp.setCollectTitle(cursor.getString(cursor.getColumnIndex("collectTitle")));
            temp.setCurrentTitle(cursor.getString(cursor.getColumnIndex("currentTitle")));
            temp.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
            result.add(temp);
        }
        cursor.close();
        return result;
    }

    /**
     * Returns all rows for one catalogArticle in ascending id order, or an empty list when none
     * match; unlike getDocumentCatalog it does not filter by either title.
     */
    @Override
    public List<DocumentCatalog> getAllDocumentCatalogByArticle(int catalogArticle) {
        List<DocumentCatalog> result = new ArrayList<DocumentCatalog>();
        Cursor cursor = this.dbTool.getSqliteDB().rawQuery("select * from documentCatalog where catalogArticle =?  order by id asc", new String[]{catalogArticle+""});
        DocumentCatalog temp;
        while (cursor.moveToNext()) {
            temp = new DocumentCatalog();
            temp.setId(cursor.getInt(cursor.getColumnIndex("id")));
            temp.setCatalogArticle(cursor.getInt(cursor.getColumnIndex("catalogArticle")));
            temp.setCollectTitle(cursor.getString(cursor.getColumnIndex("collectTitle")));
            temp.setCurrentTitle(cursor.getString(cursor.getColumnIndex("currentTitle")));
            temp.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
            result.add(temp);
        }
        cursor.close();
        return result;
    }

    /**
     * Inserts one row from the object's catalogArticle, collectTitle, currentTitle and remark; id
     * is not in the column list, so this method never sets it. If the handle is not open the call
     * returns without writing and without an error.
     */
    @Override
    public void insertDocumentCatalog(DocumentCatalog wrongQuestion) {

        if(this.dbTool.getSqliteDB().isOpen()){
            String SQL = "insert into documentCatalog(catalogArticle,collectTitle,currentTitle,remark) values(?,?,?,?)";
            this.dbTool.getSqliteDB().execSQL(SQL,
                    new Object[]{wrongQuestion.getCatalogArticle(), wrongQuestion.getCollectTitle(),wrongQuestion.getCurrentTitle(),wrongQuestion.getRemark()});
            // The close happens only on the open branch, so a skipped write closes nothing.
            this.dbTool.getSqliteDB().close();
        }

    }

    /**
     * Deletes the documentCatalog row whose id column equals the argument; an id with no row
     * deletes nothing. Like the other writes, it is skipped when the handle is not open and closes
     * the handle afterwards.
     */
    @Override
    public void deleteWrongQuestionById(int id) {
        if(this.dbTool.getSqliteDB().isOpen()){
            String SQL = "delete from documentCatalog where id=?";
            this.dbTool.getSqliteDB().execSQL(SQL,
                    new Object[]{id});
            this.dbTool.getSqliteDB().close();
        }




    }

    /**
     * Sets currentTitle on every row with the given catalogArticle, not just one: with three rows
     * for article 5, updateWrongQuestion(5, "B") gives all three the currentTitle "B". The values
     * bind in SQL order, currentTitle first and then catalogArticle.
     */
    @Override
    public void updateWrongQuestion(int catalogArticle,String currentTitle) {
        if(this.dbTool.getSqliteDB().isOpen()){
            String SQL ="update documentCatalog set currentTitle=? where catalogArticle=?";
            this.dbTool.getSqliteDB().execSQL(SQL,new Object[]{currentTitle,catalogArticle});
            this.dbTool.getSqliteDB().close();

        }
    }
}
