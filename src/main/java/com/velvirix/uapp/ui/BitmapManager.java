/*
 * Loads a bitmap from a local file path and returns null when the file is missing or cannot be
 * opened for reading.
 */
package com.velvirix.uapp.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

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
            if (!file.exists()) {
                return null;
            }
            FileInputStream fis = new FileInputStream(file);
            try {
                // The stream is closed in the finally block whether decoding succeeds or throws,
                // and decodeStream itself returns null for data it cannot decode.
                return BitmapFactory.decodeStream(fis);
            } finally {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
