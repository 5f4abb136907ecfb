/*
 * Owns the app's local SQLite database pike.db at schema version 2 through a single
 * SQLiteOpenHelper instance. getInstance builds the helper and runs initTables, which creates
 * every table with CREATE TABLE IF NOT EXISTS and seeds two default rows, so onCreate is left
 * empty. The other methods reach the database through getSqliteDB, which caches the connection.
 * They group their statements in transactions, so a schema setup, a batch of writes or a wipe of
 * the user tables is either applied in full or rolled back. onUpgrade migrates a version 1
 * database when the helper opens it.
 */
package com.velvirix.uapp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvirix.uapp.bn.JsonItem;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.cv.FileUtils;
import com.velvirix.uapp.hdown.ApacheBase64Utils;
import com.velvirix.uapp.hdown.AppContext;

import java.util.List;

/**
 * 数据库工具类
 */
public class DBTool extends SQLiteOpenHelper {
    /**
     * Because the field is volatile, other threads see the fully initialized tool as soon as the
     * double-checked lock in getInstance assigns it.
     */
    private static volatile DBTool instance;
    private SQLiteDatabase db = null;
    private static String DB_NAME = "pike.db";
    /**
     * Raising this number makes the helper call onUpgrade with the stored version the next time
     * the database is opened.
     */
    private final static int VERSION = 2;

    private DBTool(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    /**
     * 数据库单例，多线程访问确保同步，且只需创建一个数据库链接
     *
     * @param context
     * @return
     */
    public static DBTool getInstance(Context context) {
        // The instance is published only after initTables has run, so no thread can obtain a tool
        // whose tables do not exist yet. Only the context from the first successful call is used.
        if (instance == null) {
            synchronized (DBTool.class) {
                if (instance == null) {
                    DBTool tool = new DBTool(context);
                    tool.initTables(context);
                    instance = tool;
                }
            }
        }
        return instance;
    }

    /**
     * No schema work is done here. A new database file starts empty, and initTables creates the
     * tables right after, during the same first open.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    public void initTables(Context context) {
        // Opening the database here is what triggers onCreate or onUpgrade, so a version 1
        // database is migrated before the CREATE statements below run.
        SQLiteDatabase db = getSqliteDB();
        db.beginTransaction();

        // All sixteen tables are created in one transaction, so a failure leaves none of this
        // batch applied. The exception is only logged, and execution still goes on to the seeding
        // step.
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS tpo_status(tponumber INTEGER PRIMARY KEY,status Text,progress Text,remark Text,size INTEGER,files Text)");
            db.execSQL("CREATE TABLE IF NOT EXISTS part_status(id INTEGER PRIMARY KEY AUTOINCREMENT,tponumber INTEGER,moudle Text,partNum INTEGER,status Text,remainTime Text,remark Text,other Text)");
            db.execSQL("CREATE TABLE IF NOT EXISTS user_info(id INTEGER PRIMARY KEY AUTOINCREMENT,type Text,tponumber INTEGER,moudle  Text,partNum INTEGER,questionNum INTEGER,note Text,userAnswer Text,correctAnswer Text,qType INTEGER)");

            db.execSQL("CREATE TABLE IF NOT EXISTS word_catalog(id INTEGER PRIMARY KEY AUTOINCREMENT,seqNum INTEGER,content Text)");
            db.execSQL("CREATE TABLE IF NOT EXISTS word(id INTEGER PRIMARY KEY AUTOINCREMENT,catalog_seqNum INTEGER ,tponumber INTEGER,moudle  Text,partNum INTEGER,name Text,defualtYinbiao Text,defualtMp3 Text,secondYinbiao Text,secondMp3 Text,meaning Text,sentence Text)");

            db.execSQL("CREATE TABLE IF NOT EXISTS user_record(id INTEGER PRIMARY KEY AUTOINCREMENT,tponumber INTEGER,moudle  Text,partNum INTEGER,questionNum INTEGER,qType INTEGER,userAnswer Text,type INTEGER,count INTEGER,status INTEGER,scene INTEGER,remark Text)");
            db.execSQL("CREATE TABLE IF NOT EXISTS documentCatalog(id INTEGER PRIMARY KEY AUTOINCREMENT,catalogArticle INTEGER,collectTitle Text,currentTitle Text,remark Text)");

            db.execSQL("CREATE TABLE IF NOT EXISTS message(id INTEGER PRIMARY KEY AUTOINCREMENT,msgID Text,title Text,body Text,url Text,time Text,remark Text,other1 Text,other2  Text)");

            db.execSQL("CREATE TABLE IF NOT EXISTS news(id INTEGER PRIMARY KEY AUTOINCREMENT,title Text,discription Text,url Text,label Text,author Text,createTime Text,other1  Text)");

            db.execSQL("CREATE TABLE IF NOT EXISTS teaching_material(id INTEGER,status INTEGER,title Text,duration Text,size Text,period Text,jsonFile  Text,mp3File Text,catalog  INTEGER,remark  Text)");

            db.execSQL("CREATE TABLE IF NOT EXISTS jijing_Catalog(id INTEGER,cid INTEGER,title Text,isnew Text,label Text,speakIndCount INTEGER,speakIndUrl  Text," +
                    "speakIntCount INTEGER,speakIntUrl  Text,writeIndCount  INTEGER,writeIndUrl Text,writeIntCount INTEGER,writeIntUrl Text,remark Text)");

            db.execSQL("CREATE TABLE IF NOT EXISTS user_audioRecord(id INTEGER PRIMARY KEY,userId INTEGER,userName Text,recordAddress Text,recordDuration INTEGER,thumbuptimes INTEGER,questionNum INTEGER,tpoNum INTEGER,status INTEGER)");


            db.execSQL("CREATE TABLE IF NOT EXISTS subject_word(id INTEGER PRIMARY KEY,word Text,status INTEGER,subject TEXT)");

            db.execSQL("CREATE TABLE IF NOT EXISTS collect_question(id INTEGER PRIMARY KEY,tponumber INTEGER,moudle  Text,partNum INTEGER,questionNum INTEGER,collectDate Text,collectTitle  Text)");

            db.execSQL("CREATE TABLE IF NOT EXISTS collect_listening(id INTEGER PRIMARY KEY,tponumber INTEGER,moudle  Text,partNum INTEGER,collectDate Text,title Text,collectBody  Text" +
                    ",collectBodyTran  Text,start_time INTEGER,end_time INTEGER,paragraphNum  INTEGER,sentenceNum INTEGER, mp3Path Text)");
            db.execSQL("CREATE TABLE IF NOT EXISTS subject_schedule(id INTEGER PRIMARY KEY,userName Text, tpoNum INTEGER, readStatus Text, readPassageNum INTEGER, readQuestionNum INTEGER, readRemainTime INTEGER," +
                    " listenStatus Text, listenPassageNum INTEGER, listenQuestionNum INTEGER, listenRemainTime INTEGER, speakStatus Text, speakPassageNum INTEGER, speakQuestionNum INTEGER, speakRemainTime INTEGER," +
                    " writeStatus Text, writePassageNum INTEGER, writeQuestionNum INTEGER, writeRemainTime INTEGER)");

            db.setTransactionSuccessful();
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "DBTool##initTables");
        } finally {
            db.endTransaction();
        }

        // Seeding can run repeatedly without duplicates: each default row is inserted only when a
        // query for its key finds nothing.
        try {
            //向分类表中插入一条未分类默认数据
            Cursor cur = db.query(
                    "word_catalog",//表名
                    null,//所有的列
                    "seqNum=? ",//where字句
                    new String[]{"0"},//where条件的值
                    null,//groupBy分组语句
                    null,//having语句
                    null);//orderBy排序语句

            if (!cur.moveToFirst()) {
                ContentValues values = new ContentValues();
                values.put("seqNum", 0);
                // The default catalog name is stored Base64-encoded rather than as plain text.
                String str = ApacheBase64Utils.encode("未分类单词".getBytes());
                values.put("content", str);
                db.insert("word_catalog", "seqNum", values);
            }

            cur.close();
            //初始化试卷表一条数据
            cur = db.query(
                    "tpo_status",//表名
                    null,//所有的列
                    "tponumber=? ",//where字句
                    new String[]{"1"},//where条件的值
                    null,//groupBy分组语句
                    null,//having语句
                    null);//orderBy排序语句

            if (!cur.moveToFirst()) {
                ContentValues values = new ContentValues();
                values.put("tponumber", 1);
                values.put("status", "Y");
                values.put("progress", "0");
                values.put("size", 0);
                // files holds the '#'-joined list from getTpoFiles, or an empty string if the
                // asset could not be read.
                values.put("files", getTpoFiles(context));
                db.insert("tpo_status", "tponumber", values);
            }
            cur.close();
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "DBTool##initTables");
        }

    }


    /**
     * Reads the assents_mp3.json asset as a JSON array of JsonItem and joins each item's content
     * with '#', with no trailing separator. Contents a, b and c give "a#b#c", and an empty array
     * gives "". Any read or parse error is logged and also yields "".
     */
    public String getTpoFiles(Context context) {
        String result = "";
        try {
            String jsonStr = FileUtils.readInputStream(context.getAssets().open("assents_mp3.json"));
            Gson gson = new Gson();
            List<JsonItem> list = gson.fromJson(jsonStr, new TypeToken<List<JsonItem>>() {
            }.getType());
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                String content = list.get(i).getContent();
                if (i == list.size() - 1) {
                    stringBuffer.append(content);
                } else {
                    stringBuffer.append(content);
                    stringBuffer.append("#");
                }
            }
            result = stringBuffer.toString();
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "ClearcacheFragment##getFileListByTpoNum");
        }
        return result;
    }

    /**
     * Runs the given statements in one transaction. If any statement throws, none of them are
     * kept, and a failure toast is shown instead of the success toast.
     */
    public void insertBatchSql(List<String> sqlList) {
        SQLiteDatabase db = getSqliteDB();
        db.beginTransaction();

        try {
            for (String sql : sqlList) {
                db.execSQL(sql);
            }
            db.setTransactionSuccessful();
            Toast.makeText(AppContext.getContextObject(), "同步成功", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "DBTool##insertBatchSql");
            Toast.makeText(AppContext.getContextObject(), "同步失败", Toast.LENGTH_SHORT).show();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes all rows, but keeps the tables, for ten of the tables in one transaction. message,
     * news, teaching_material, jijing_Catalog, user_audioRecord and subject_word keep their rows.
     * The seed rows are deleted too and come back only when initTables runs again.
     */
    public void clearTables() {
        SQLiteDatabase db = getSqliteDB();
        db.beginTransaction();

        try {
            db.execSQL("delete from tpo_status");
            db.execSQL("delete from part_status");
            db.execSQL("delete from user_info");
            db.execSQL("delete from word_catalog");
            db.execSQL("delete from word");
            db.execSQL("delete from user_record");
            db.execSQL("delete from documentCatalog");
            db.execSQL("delete from collect_question");
            db.execSQL("delete from collect_listening");
            db.execSQL("delete from subject_schedule");

            db.setTransactionSuccessful();
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "DBTool##clearTables");
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 此方法当数据库升级的时候调用
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only an upgrade from version 1 changes anything: subject_word gains a subject column and
        // its rows are cleared. The existence check skips this when the old database never had
        // that table, and in that case initTables creates the table with the column afterwards.
        try {
            //version1 与version2 subject_word做了变更
            if (oldVersion == 1) {
                if (tabbleIsExist(db, "subject_word")) {
                    String addSql = "ALTER TABLE subject_word ADD subject TEXT";
                    db.execSQL(addSql);
                    String deleteSql = "DELETE from subject_word";
                    db.execSQL(deleteSql);
                }
            }
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "DBTool##onUpgrade");
        }
    }

    /**
     * The field is kept after closing, and getSqliteDB then sees isOpen as false and opens a new
     * connection.
     */
    public void closeDB() {
        if (db != null && db.isOpen()) {
            db.close();
        }
    }

    public SQLiteDatabase getSqliteDB() {
        // getReadableDatabase returns a writable database unless it can only be opened read-only,
        // and the writes in this class depend on that.
        if (db == null || !db.isOpen()) {
            db = getReadableDatabase();
        }

        return db;
    }

    /**
     * 判断某张表是否存在
     *
     * @param tabName 表名
     * @return
     */
    public boolean tabbleIsExist(SQLiteDatabase db, String tabName) {
        // Counts the sqlite_master entries of type table that have the trimmed name, and a count
        // above zero means the table exists. A null name, an error or a missing row gives false.
        boolean result = false;
        if (tabName == null) {
            return false;
        }
        try {
            //sqlite_master  表
            String sql = "select count(*) as c from Sqlite_master  where type ='table' and name =? ";

            Cursor cursor = db.rawQuery(sql, new String[]{tabName.trim()});
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    result = true;
                }
            }
            cursor.close();
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "tabbleIsExist");
        }
        return result;
    }

}
