/*
 * Provides one lazily created SQLiteDatabase, opened from a file under the app's external
 * Downloads files directory, and copies a bundled asset database there when that file is missing.
 * getSqlDB is the entry point: it reuses the cached handle while it is open and otherwise calls
 * getSQLiteDatabase. closeDB closes the handle and drops it, so the next getSqlDB opens the file
 * again.
 */
package com.velvirix.uapp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.velvirix.uapp.ua.Define;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 本地词库
 */
public class DBManager {
    private static DBManager instance;
    private SQLiteDatabase sqlDB = null;

    public static DBManager getInstance() {
        if (instance == null)
            instance = new DBManager();
        return instance;

    }

    private SQLiteDatabase getSQLiteDatabase(Context context) {
        // The database lives in a db subfolder of the app-specific external Downloads directory,
        // and mkdirs below creates that folder when it is absent.
        String dbPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/db/";
        File dbFile = new File(dbPath, Define.DB_NAME);

        File parentFile = dbFile.getParentFile();

        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        // An existing file is opened as it is, so the asset is copied only when the file is
        // missing.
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
                is = context.getAssets().open(Define.getMeiliDB(Define.DB_VERSION));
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
                // The partly written file is removed so the next call copies the asset again
                // instead of opening a truncated database, and callers get null.
                dbFile.delete();
                return null;
            }
        }
    }

    public void closeDB() {
        if (sqlDB != null && sqlDB.isOpen()) {
            sqlDB.close();
        }
        sqlDB = null;
    }

    public SQLiteDatabase getSqlDB(Context context) {
        // A handle that closeDB or other code has closed fails isOpen, so the file is opened
        // again.
        if (sqlDB == null || !sqlDB.isOpen()) {
            sqlDB = getSQLiteDatabase(context);
        }

        return sqlDB;
    }
}
