package com.velvirix.uapp.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * 用于加载bitmap
 */
public class BitmapManager {

    /**
     * 获取本地图片，文件不存在时返回null
     */
    public static Bitmap getLoacalBitmap(String url) {
        try {
            File file = new File(url);
            // A missing path returns null without an exception; an existing file that cannot be
            // decoded also yields null from decodeStream.
            if (!file.exists()) {
                return null;
            }
            FileInputStream fis = new FileInputStream(file);
            return BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
