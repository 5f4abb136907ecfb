/*
 * Downloads a TPO archive named by a grid item, unpacks it on an AsyncTask and stores the
 * extracted file names and size in the TPO status store. download() starts an asynchronous OkHttp
 * request, and onResponse hands the zip to ZipDataTask. ZipDataTask's doInBackground extracts and
 * records the files, and its onPostExecute raises the finished flag. MyTimerTask, ticking every
 * 500 ms on a Timer, reads the shared volatile flags and counters and sends error, finished or
 * progress messages through the Messenger. On either terminal state it removes the item id from
 * service.mTasks. cancelDownload() or isPause stop the request and the timer.
 */
package com.velvirix.uapp.net;

import android.os.AsyncTask;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;
import android.widget.Toast;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Request;
import com.velvirix.uapp.OkHttpClientManager;
import com.velvirix.uapp.R;
import com.velvirix.uapp.ZIP;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.cv.FileUtils;
import com.velvirix.uapp.db.ITPOStatusDAO;
import com.velvirix.uapp.db.TPOStatusDAOImpl;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.uo.TPOGridItem;
import com.velvirix.uapp.uo.TPOStatus;
import com.velvirix.uapp.vn.ProgressDetails;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DownloadTPOTask extends DownLoadTask {

    /**
     * A cancelled java.util.Timer refuses later schedule calls with IllegalStateException, so each
     * instance downloads only once.
     */
    private Timer mTimer = new Timer();
    /**
     * Shared between the OkHttp callbacks, ZipDataTask and the timer thread; volatile makes each
     * write visible to the next tick.
     */
    private volatile boolean isDownloadFinshed = false;
    private volatile long Finished = 0;
    /**
     * Besides driving progress, Total is stored as the record's size after extraction.
     */
    private volatile long Total = 0;
    private TPOGridItem item;
    private Call call;

    public DownloadTPOTask(Messenger tMDAdapterMessager,TPOGridItem item,DownloadFileService service){
        this.tMDAdapterMessager = tMDAdapterMessager;
        this.item = item;
        this.service = service;
    }

    @Override
    public void download() {
        try {
            // With no network, isError is set and the timer reports it.
            if (!AppContext.isNetworkConnected(AppContext.getContextObject())) {
                Toast.makeText(AppContext.getContextObject(),AppContext.getContextObject().getResources().getString(R.string.NetworkConnected_Error),Toast.LENGTH_SHORT).show();
                isError = true;
                mTimer.schedule(new MyTimerTask(), 500, 500);
                return;
            }
            final String fileDirMp3 = Define.getBaseTpoSpeakFilePath();
            File file = new File(fileDirMp3);
            if (!file.exists()){
                file.mkdirs();
            }
            // The archive name is item.getFileName(). ZipDataTask finds the saved file by joining
            // fileDirMp3 directly to that name, with no separator added.
            String url = Define.TPO_SOURCE_URL + item.getFileName();
            call = OkHttpClientManager.downloadAsyn(url, fileDirMp3, new OkHttpClientManager.ResultCallback<ProgressDetails>() {
                @Override
                public void onError(Request request, Exception e) {
                    isError = true;
                }

                @Override
                public void onResponse(ProgressDetails response) {
                    // Extraction and database writes run on an AsyncTask rather than in this
                    // callback; execute() passes no parameters.
                    new ZipDataTask(item,fileDirMp3).execute();
                }

                @Override
                public void onProgress(long total, long current) {
                    Finished = current;
                    Total = total;
                }
            });

            mTimer.schedule(new MyTimerTask(), 500, 500);
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "DownloadTPOTask##download");
        }
    }

    @Override
    public void cancelDownload() {
        if (call != null) {
            call.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    class ZipDataTask extends AsyncTask<String,Void,Integer> {

        private TPOGridItem it;
        private String fileDirMp3;
        public ZipDataTask(TPOGridItem it, String fileDirMp3) {
            this.it = it;
            this.fileDirMp3 = fileDirMp3;
        }

        @Override
        protected Integer doInBackground(String... params) {
            try {
                // UnZipFolder returns the names of the extracted entries. Any exception here or
                // below skips the remaining steps, leaving the zip on disk.
                List<String> files = ZIP.UnZipFolder(fileDirMp3 + item.getFileName(), fileDirMp3);
                // Join the extracted file names with '#'
                StringBuffer buffer = new StringBuffer();
                // For entries a.mp3, b.mp3 and c.mp3 the loop builds "a.mp3#b.mp3#c.mp3"; an empty
                // list builds "".
                for (int i=0;i<files.size();i++) {
                    if (i == files.size() - 1) {
                        buffer.append(files.get(i));
                    } else {
                        buffer.append(files.get(i));
                        buffer.append("#");
                    }
                }
                ITPOStatusDAO tpoStatusDAO = new TPOStatusDAOImpl(AppContext.getContextObject());
                TPOStatus status = tpoStatusDAO.getTPOStatus(item.getId());
                boolean insert = false;
                // A record is created with progress "10" only when none exists for this id;
                // existing records keep their progress.
                if (status == null) {
                    insert = true;
                    status = new TPOStatus();
                    status.setTponumber(item.getId());
                    status.setProgress("10");
                }
                // The size is the last total reported by onProgress, narrowed to int.
                status.setSize((int)Total);
                status.setFiles(buffer.toString());
                status.setStatus("Y");
                if (insert)
                    tpoStatusDAO.insertTPOStatus(status);
                else
                    tpoStatusDAO.updateTPOStatus(status);
                FileUtils.deleteFile(fileDirMp3 + item.getFileName());
            }catch(Exception e){
                // After a failure, isError is set and onPostExecute still sets isDownloadFinshed.
                // The timer checks isError first, so the failure is what gets reported.
                ExceptionUtil.handleException(e, "DownloadTPOTask##download");
                isError = true;
            }
            // The result is not read; onPostExecute only needs to run after doInBackground
            // returns.
            return null;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // Because this runs after doInBackground returns, the finished flag rises only after
            // extraction, the database write and the zip deletion have been attempted.
            isDownloadFinshed = true;
        }
    }

    class MyTimerTask extends TimerTask {
        @Override
        public void run() {

            // A pause cancels the timer and the request with no message, and leaves the id in
            // service.mTasks.
            if (isPause) {
                mTimer.cancel();
                call.cancel();
                return;
            }
            if (isError) {
                Log.e("TAGG", "TPO下载发生了下载错误===》");
                Message message = Message.obtain();
                // download error
                message.what = DownloadFileService.MSG_TASK_ERROR;
                message.obj = item.getId();
                try {
                    tMDAdapterMessager.send(message);
                } catch (Exception e) {
                    ExceptionUtil.handleException(e,"DownloadTPOTask##isError");
                }
                service.mTasks.remove(Integer.valueOf(item.getId()));
                mTimer.cancel();
                return;
            }
            if (isDownloadFinshed) {
                Message message = Message.obtain();
                // download finished
                message.what = DownloadFileService.MSG_TASK_FINISHED;
                message.obj = item.getId();
                try {
                    tMDAdapterMessager.send(message);
                } catch (Exception e) {
                    ExceptionUtil.handleException(e,"DownloadTPOTask##isDownloadFinshed");
                }
                service.mTasks.remove(Integer.valueOf(item.getId()));
                mTimer.cancel();
                return;
            }
            if (!isError && !isDownloadFinshed) {

                // Progress is sent only after onProgress has reported a non-zero total, which also
                // keeps the division below from dividing by zero.
                if (Total != 0) {
                    Message message = Message.obtain();
                    // download progress
                    message.what = DownloadFileService.MSG_UPDATE_PROGRESS;
                    // For 3,000,000 of 12,000,000 bytes, the long product 300,000,000 divided by
                    // 12,000,000 gives 25.
                    message.arg1 = (int) ((Finished * 100) / Total);
                    message.arg2 = item.getId();
                    try {
                        tMDAdapterMessager.send(message);
                    } catch (Exception e) {
                        ExceptionUtil.handleException(e,"DownloadTPOTask##Total");
                    }
                }
            }
        }
    }
}
