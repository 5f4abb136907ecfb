/*
 * Streams each archive entry through one shared buffer into its own file under the output folder.
 * It checks every entry's resolved path against the folder before writing anything for that entry.
 */
package com.velvirix.uapp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a downloaded TPO archive.
 */
public class ZIP {

    /**
     * Extracts every entry of zipPath into outDir, keeping the entry paths, and returns the names
     * of the extracted files (directories are created but not listed), in archive order.
     */
    public static List<String> UnZipFolder(String zipPath, String outDir) throws Exception {
        List<String> files = new ArrayList<String>();
        InputStream in = new FileInputStream(zipPath);
        ZipInputStream zis = new ZipInputStream(in);
        try {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            // The canonical form resolves ".." and links, so the comparison below is made on real
            // locations. For example, an entry "../a.txt" resolves to the folder's parent, fails
            // the test and aborts the whole run with an exception. Files extracted before that
            // entry stay on disk.
            String base = new File(outDir).getCanonicalPath();
            while ((entry = zis.getNextEntry()) != null) {
                String name = entry.getName();
                File target = new File(outDir, name);
                String canon = target.getCanonicalPath();
                // The separator is appended so that a sibling such as "out2" does not pass the
                // prefix test for a base "out".
                if (!canon.equals(base) && !canon.startsWith(base + File.separator)) {
                    throw new Exception("Archive entry outside output folder: " + name);
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parent folders are made here because an archive may list a file without a
                // separate entry for its folder.
                if (target.getParentFile() != null) {
                    target.getParentFile().mkdirs();
                }
                OutputStream out = new FileOutputStream(target);
                try {
                    int len;
                    // read returns -1 at the end of the current entry, not of the archive.
                    // getNextEntry then moves on to the next entry.
                    while ((len = zis.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    out.close();
                }
                files.add(name);
            }
        } finally {
            // Closing the ZipInputStream also closes the FileInputStream it wraps.
            zis.close();
        }
        return files;
    }
}
