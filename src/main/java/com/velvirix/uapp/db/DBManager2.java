/*
 * Works like DBManager, with a lazily opened and cached database handle, but here the file in the
 * external Downloads db folder and the asset it is copied from are both named meilidictionary.db.
 * getSqlDB reuses the open handle or calls getSQLiteDatabase, which opens the existing file or
 * first copies the asset in 1024-byte chunks. closeDB closes and clears the handle.
 */
package com.velvirix.uapp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 本地词库
 */
public class DBManager2 {
    private static DBManager2 instance;
    private SQLiteDatabase sqlDB = null;

    public static DBManager2 getInstance() {
        if (instance == null)
            instance = new DBManager2();
        return instance;

    }

    private SQLiteDatabase getSQLiteDatabase(Context context) {
        File dbFile = null;

        String dbPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/db/";
        dbFile = new File(dbPath, "meilidictionary.db");

        File parentFile = dbFile.getParentFile();

        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        // Once the file exists, the asset is never copied again, even if the bundled copy changes.
        if (dbFile.exists()) {
            // 打开数据库
            return SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        } else {
            // 从assets复制数据库
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                dbFile.createNewFile(); //创建新文件
                fos = new FileOutputStream(dbFile);
                is = context.getAssets().open("meilidictionary.db");
                byte[] buffer = new byte[1024];
                int len = -1;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                is.close();
                fos.flush();
                fos.close();

                SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(dbFile, null);

                return database;
            } catch (Exception e) {
                e.printStackTrace();
                if (is != null) try { is.close(); } catch (Exception ignored) { }
                if (fos != null) try { fos.close(); } catch (Exception ignored) { }
                // Deleting the incomplete copy lets a later call retry the copy, and null is
                // returned to the caller.
                dbFile.delete();
                return null;
            }
        }
    }

    public void closeDB() {
        if (sqlDB != null && sqlDB.isOpen()) {
            sqlDB.close();
        }
        // Clearing the field makes the next getSqlDB open a new handle rather than return a closed
        // one.
        sqlDB = null;
    }

    public SQLiteDatabase getSqlDB(Context context) {
        if (sqlDB == null || !sqlDB.isOpen()) {
            sqlDB = getSQLiteDatabase(context);
        }

        return sqlDB;
    }
}
