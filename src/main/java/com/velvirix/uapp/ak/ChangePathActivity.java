/*
 * Moves the app's download folder from one storage root to another, then records the new root.
 * onCreate appends "/meilituofu/" to the two roots from the intent. SdCardCopyFile counts the
 * files that need copying into the static FileTotal, then either saves the new root at once or
 * shows a progress dialog and starts SdCopyThread. That thread walks the old tree with SdCardCopy
 * and reports through handler messages. The handler updates the dialog on the main thread and,
 * after the last file, saves the root to Define.SDCard_PATH and the "sd_card" preference.
 * CopyintNum and FileTotal are static and shared by both threads.
 */
package com.velvirix.uapp.ak;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Toast;

import com.velvirix.uapp.activity.AbstractAppActivity;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.vn.PreferenceUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 功能描述：路径导入
 */
public class ChangePathActivity extends AbstractAppActivity {
    /**
     * 1-based index of the file being copied; reset in SdCardCopyFile and advanced by the copy
     * thread after each file.
     */
    public static int CopyintNum = 1;
    /**
     * Number of files that need copying. It is written on the main thread before the copy thread
     * starts, then read by the handler to scale progress.
     */
    private static int FileTotal = 0;

    private ProgressDialog progressDialog;
    private String TAG = "InitSdCardCopyFile";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // 取消窗口标题
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            Intent intent = getIntent();
            String oldPath = intent.getStringExtra("oldPath");
            String newPath = intent.getStringExtra("newPath");
            // Both roots get the same subfolder so that the relative paths computed during the
            // walk line up.
            SdCardCopyFile(oldPath + "/meilituofu/", newPath + "/meilituofu/");
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "ChangePathActivity");
        }

    }

    public void SdCardCopyFile(String oldPath, String newPath) {
        CopyintNum = 1;
        // The target root must exist before its folders are made and its free space is read.
        new File(newPath).mkdirs();
        // Counting must finish before the thread starts, because FileTotal decides between
        // finishing now and showing the dialog, and the handler divides by it.
        SdCardCopyTotal(oldPath, newPath);
        if (FileTotal <= 0) {
            Toast.makeText(ChangePathActivity.this, "下载目录已经更改成功", Toast.LENGTH_SHORT).show();
            // Saving strips the subfolder so only the root is stored; for example
            // "/storage/x/meilituofu/" becomes "/storage/x".
            Define.SDCard_PATH = newPath.replaceAll("/meilituofu/", "");
            PreferenceUtils.setPrefString(ChangePathActivity.this, "sd_card", newPath.replaceAll("/meilituofu/", ""));
            if (progressDialog != null && !this.isFinishing()) {
                progressDialog.dismiss();
            }
            finish();
        } else {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("转移文件");
            progressDialog.setMessage("正在复制：" + "1" + "/" + FileTotal);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCanceledOnTouchOutside(false);//设置触碰屏幕不会消失
            progressDialog.setProgress(0);
            // The bar runs from 0 to 100 and is set from the share of files done, not bytes.
            progressDialog.setMax(100);
            // Back is consumed and answered with a toast, so only the handler can close the
            // dialog; other keys are passed on.
            progressDialog.setOnKeyListener(new android.content.DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent arg2) {

                    boolean flag = false;
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        Toast.makeText(ChangePathActivity.this, "正在复制文件,请稍等", Toast.LENGTH_SHORT).show();
                        flag = true;
                    }
                    return flag;// 返回 true 时屏蔽返回键
                }

            });
            progressDialog.show();
            // The copy runs off the main thread, and all dialog changes come back through handler.
            Thread thread = new Thread(new SdCopyThread(oldPath, newPath));
            thread.start();
        }
    }

    /**
     * Walks the tree recursively. A file is copied only when its target is missing or differs in
     * length, the same rule used when counting. Any exception ends the walk of that folder and
     * sends a what=3 message, which ends the move without saving the new root.
     */
    private void SdCardCopy(File fileFrom, String oldPath, String newPath) {
        try {
            if (fileFrom.exists()) {
                File[] currentFiles = fileFrom.listFiles();
                for (int i = 0; i < currentFiles.length; i++) {

                    // The relative path is the file path with oldPath removed, and replaceAll
                    // reads oldPath as a regular expression. Example: old root "/a/meilituofu/"
                    // and file "/a/meilituofu/x/y.mp3" map to newPath plus "x/y.mp3".
                    File to = new File(newPath, currentFiles[i].getPath().replaceAll(oldPath, ""));

                    if (currentFiles[i].isDirectory()) {
                        if (!to.exists()) {
                            to.mkdirs();
                        }
                        SdCardCopy(currentFiles[i], oldPath, newPath);
                    } else {
                        if (!to.exists() || (to.length() != currentFiles[i].length())) {
                            Log.i(TAG, "-->开始复制：" + currentFiles[i].getPath());
                            long fileLength = currentFiles[i].length();

                            // When the file is larger than the free space at newPath, a what=1
                            // message updates the counter, and the copy below still runs.
                            if (fileLength > getAvailableSize(getStatFs(newPath))) {
                                Message message = Message.obtain();
                                message.arg1 = 0;
                                message.arg2 = CopyintNum;
                                message.obj = newPath;
                                message.what = 1;
                                handler.sendMessage(message);
                            }

                            InputStream iStream = new FileInputStream(currentFiles[i]);
                            FileOutputStream fo = new FileOutputStream(to);
                            // Copies in 1 MiB chunks and posts a what=2 progress message after
                            // each chunk.
                            byte[] buff = new byte[1024 * 1024];
                            int length = -1;
                            long fileTotalRead = 0;
                            while ((length = iStream.read(buff)) != -1) {
                                fileTotalRead += length;
                                fo.write(buff, 0, length);
                                // Percent of this file written so far: 512 KiB of a 2 MiB file
                                // gives 25. An empty file never enters the loop, so this division
                                // never sees a zero length.
                                int i1 = (int) (((float) fileTotalRead / fileLength) * 100);
                                Message message = Message.obtain();
                                message.arg1 = i1;
                                message.arg2 = CopyintNum;
                                message.obj = newPath;
                                message.what = 2;
                                handler.sendMessage(message);
                            }
                            fo.close();
                            iStream.close();

                            // The closing 100 message carries this file's index before CopyintNum
                            // advances; when that index reaches FileTotal the handler ends the
                            // move.
                            Message message = Message.obtain();
                            message.arg1 = 100;
                            message.arg2 = CopyintNum;
                            message.obj = newPath;
                            message.what = 2;
                            handler.sendMessage(message);
                            CopyintNum++;
                        }
                    }
                }
            }
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "ChangePathActivity##SdCardCopy");
            handler.sendEmptyMessage(3);
        }
    }

    /**
     * 获得指定文件夹所剩余空间
     */
    private long getAvailableSize(StatFs stat) {
        // Free bytes are available blocks times block size; 1000 blocks of 4096 bytes give
        // 4,096,000.
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    /**
     * Returns null when StatFs cannot be built for the path. getAvailableSize then throws, and in
     * SdCardCopy that ends in a what=3 message.
     */
    private StatFs getStatFs(String path) {
        StatFs statfs = null;
        try {
            statfs = new StatFs(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statfs;
    }

    private void SdCardCopyTotal(String oldPath, String newPath) {
        // Resets the count on each call so that a second move does not add to the first.
        FileTotal = 0;
        try {
            File oldfile = new File(oldPath);
            if (oldfile.exists()) {
                SdCardCopyTotal(oldfile, oldPath, newPath);
            }
        } catch (Exception e) {
            Log.i(TAG, "-->错误：" + e.getMessage());
        }
    }

    /**
     * Uses the same target rule as SdCardCopy and also makes missing target folders; folders
     * themselves are not counted. mkdir is enough because the walk goes top-down, so each parent
     * exists before its children. Any exception quietly stops the count for that folder and leaves
     * FileTotal lower.
     */
    private void SdCardCopyTotal(File fileFrom, String oldPath, String newPath) {
        try {
            if (fileFrom.exists()) {
                File[] currentFiles = fileFrom.listFiles();
                for (int i = 0; i < currentFiles.length; i++) {
                    File to = new File(newPath, currentFiles[i].getPath().replaceAll(oldPath, ""));
                    if (currentFiles[i].isDirectory()) {
                        if (!to.exists()) {
                            to.mkdir();
                        }
                        SdCardCopyTotal(currentFiles[i], oldPath, newPath);
                    } else {
                        if (!to.exists()) {
                            FileTotal++;
                        } else {
                            if (to.length() != currentFiles[i].length()) {
                                FileTotal++;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs on the main thread. what=1 updates only the counter, and what=3 reports a failed copy
     * and closes the screen. Any other message either completes the move or updates progress.
     */
    private Handler handler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            // arg1 is the percent of the current file, arg2 is its 1-based index, and obj is the
            // target path including the subfolder.
            int precent = msg.arg1;
            int copyIndex = msg.arg2;
            String sdCardPath = (String) msg.obj;
            if (msg.what == 1) {
                progressDialog.setMessage("正在复制：" + copyIndex + "/" + FileTotal);
                if (FileTotal != 0) {
                    // Progress is files done over FileTotal; index 2 of 4 gives 50.
                    progressDialog.setProgress(((copyIndex) * 100) / FileTotal);
                }
            } else if (msg.what == 3) {
                // Only the first failure is reported; the walk of other folders may send more.
                if (!ChangePathActivity.this.isFinishing()) {
                    progressDialog.dismiss();
                    finish();
                    Toast.makeText(ChangePathActivity.this, "下载目录更改失败", Toast.LENGTH_SHORT).show();
                }
            } else {
                // The move is done only on the 100 message of the file whose index reaches
                // FileTotal. Example: with FileTotal 3, the third file's closing message saves the
                // root and closes the screen.
                if (precent == 100 && copyIndex >= FileTotal) {
                    if (progressDialog != null && !ChangePathActivity.this.isFinishing()) {
                        progressDialog.dismiss();
                    }
                    finish();
                    Define.SDCard_PATH = sdCardPath.replaceAll("/meilituofu/", "");
                    Toast.makeText(ChangePathActivity.this, "下载目录已经更改成功", Toast.LENGTH_SHORT).show();
                    PreferenceUtils.setPrefString(ChangePathActivity.this, "sd_card", sdCardPath.replaceAll("/meilituofu/", ""));
                } else {
                    progressDialog.setMessage("正在复制：" + copyIndex + "/" + FileTotal);
                    if (FileTotal != 0) {
                        progressDialog.setProgress(((copyIndex) * 100) / FileTotal);
                    }
                }
            }
        }
    };

    /**
     * Runnable handed to the copy thread; it starts the walk at the old root.
     */
    public class SdCopyThread implements Runnable {

        private String newPath;
        private String oldPath;

        public SdCopyThread(String oldPath, String newPath) {
            this.oldPath = oldPath;
            this.newPath = newPath;
        }

        @Override
        public void run() {
            File oldfile = new File(oldPath);
            SdCardCopy(oldfile, oldPath, newPath);

        }
    }

    public interface OperateCallback {
        void onSuccess();
        void onFailed(String fileName);
    }

    /**
     * Calls onSuccess at once, without doing any other work.
     */
    public void GetOperateCallback(OperateCallback oc){
        oc.onSuccess();
    }
}
