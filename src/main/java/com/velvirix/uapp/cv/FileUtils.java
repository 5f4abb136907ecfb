/*
 * Static helpers built on java.io.File. Missing paths give false, 0 or no action rather than an
 * exception, except in the read methods, which throw IOException. The recursive walks descend
 * through listFiles and treat a null listing as empty.
 */
package com.velvirix.uapp.cv;

import com.velvirix.uapp.ua.Define;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 文件工具：存在检查、读取、删除、大小和文件数统计。
 */
public class FileUtils {

    /**
     * TPO 资源目录（Define.getBaseTpoSpeakFilePath()）下是否已有该文件。
     */
    public static boolean checkFileExistFromPiketuofu(String name) {
        return checkFileExist(Define.getBaseTpoSpeakFilePath(), name);
    }

    public static boolean checkFileExist(String dir, String name) {
        // A null or empty name returns false without touching the disk.
        if (name == null || name.length() == 0) {
            return false;
        }
        // isFile is false for a directory, so a folder of that name does not count.
        return new File(dir, name).isFile();
    }

    public static void deleteFile(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        // Directories are left alone, and so is a missing path.
        if (file.isFile()) {
            file.delete();
        }
    }

    /**
     * 删除目录下（含子目录）的所有文件，目录本身保留。
     */
    public static void deleteAllFiles(String dir) {
        deleteAllFilesExcept(dir, null);
    }

    /**
     * 删除目录下（含子目录）的所有文件，名字在 keepNames 中的文件保留。
     */
    public static void deleteAllFilesExcept(String dir, List<String> keepNames) {
        // listFiles returns null for a missing path or a non-directory, which ends the call
        // quietly.
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteAllFilesExcept(f.getAbsolutePath(), keepNames);
            } else if (keepNames == null || !keepNames.contains(f.getName())) {
                f.delete();
            }
        }
    }

    /**
     * 录音文件目录（无结尾的分隔符）
     */
    public static String getAudioRecordFilePath() {
        return Define.getAudioRecordFilePath();
    }

    /**
     * 文件字节数，文件不存在时为 0。
     */
    public static long getFileSize(String path) {
        File file = new File(path);
        // A directory or a missing file gives 0.
        return file.isFile() ? file.length() : 0;
    }

    /**
     * 字节数转为显示用的字符串，如 "512B"、"1.50KB"、"2.00MB"。
     */
    public static String getFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // For example, 512 gives "512B" and 1536 gives 1536/1024 = 1.5, shown as "1.50KB".
        // DecimalFormat uses the default locale, so the decimal mark may be a comma.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024d) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024d * 1024)) + "MB";
        }
        return df.format(size / (1024d * 1024 * 1024)) + "GB";
    }

    /**
     * 目录下（含子目录）的文件个数。
     */
    public static long getFileList(File dir) {
        // An unreadable or missing directory counts as 0 files. Folders themselves are never
        // counted.
        File[] files = dir.listFiles();
        if (files == null) {
            return 0;
        }
        long count = 0;
        for (File f : files) {
            if (f.isDirectory()) {
                count += getFileList(f);
            } else {
                count++;
            }
        }
        return count;
    }

    /**
     * 路径中最后一个 "/" 之后的文件名。
     */
    public static String getFileNameByPath(String path) {
        // With no "/" in the path, lastIndexOf gives -1, so the whole string is returned. A null
        // path throws.
        return path.substring(path.lastIndexOf("/") + 1);
    }

    /**
     * 读出整个流（UTF-8）并关闭它。
     */
    public static String readInputStream(InputStream is) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The bytes are decoded once, after all reads, so a multi-byte character split across
            // two reads still decodes correctly.
            return out.toString("UTF-8");
        } finally {
            // The stream is closed even when a read fails.
            is.close();
        }
    }

    /**
     * 读出整个文件（UTF-8）。
     */
    public static String readFileJson(String path) throws IOException {
        // If the file cannot be opened, the constructor throws before any stream exists that would
        // need closing.
        return readInputStream(new FileInputStream(path));
    }

    /**
     * 读出整个文件（UTF-8），所有行原样保留。
     */
    public static String readLine(String path) throws IOException {
        // Returns the same result as readFileJson: line breaks are kept because the bytes are not
        // split into lines.
        return readInputStream(new FileInputStream(path));
    }
}
