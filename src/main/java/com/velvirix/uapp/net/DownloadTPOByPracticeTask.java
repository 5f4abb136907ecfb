/*
 * Downloads the zip archive for one TPO number, unpacks it into the TPO speaking-file directory
 * and records the extracted file names in the TPO status store. download() starts an asynchronous
 * OkHttp request whose callbacks only write volatile flags and byte counters. A Timer firing every
 * 500 ms reads them in MyTimerTask and turns them into Messenger messages for error, finish or
 * progress. The unzip and database work run inside onResponse, so the finish flag rises only after
 * the files are extracted and recorded. cancelDownload() or the isPause flag stop both the request
 * and the timer.
 */
package com.velvirix.uapp.net;

import android.os.Message;
import android.os.Messenger;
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
import com.velvirix.uapp.uo.TPOStatus;
import com.velvirix.uapp.uy.ListeningPart;
import com.velvirix.uapp.vn.ProgressDetails;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 下载考试与练习TPO听力文件
 */

public class DownloadTPOByPracticeTask extends DownLoadTask {


    /**
     * One timer per task. Once cancelled, a java.util.Timer rejects any later schedule call with
     * IllegalStateException, so a task object cannot be started again after it is cancelled or has
     * ended.
     */
    private Timer mTimer = new Timer();
    /**
     * These fields are written from the download callbacks and read on the timer thread; volatile
     * makes each write visible to the next tick.
     */
    private volatile boolean isDownloadFinshed = false;
    /**
     * Finished and Total hold the byte counts last passed to onProgress. Total stays 0 until the
     * first progress report.
     */
    private volatile long Finished = 0;
    private volatile long Total = 0;
    private ListeningPart listeningPart;
    /**
     * Kept so cancelDownload() and a paused timer tick can cancel the request; it stays null if
     * download() returned early for lack of network.
     */
    private Call call;

    public DownloadTPOByPracticeTask(Messenger tMDAdapterMessager, final ListeningPart listeningPart, DownloadFileService service) {
        this.tMDAdapterMessager = tMDAdapterMessager;
        this.listeningPart = listeningPart;
        this.service = service;
    }

    @Override
    public void download() {

        try {
            // With no network, isError is set and the timer reports it as what = 8.
            if (!AppContext.isNetworkConnected(AppContext.getContextObject())) {
                Toast.makeText(AppContext.getContextObject(), AppContext.getContextObject().getResources().getString(R.string.NetworkConnected_Error), Toast.LENGTH_SHORT).show();
                isError = true;
                // The first tick comes after 500 ms. Returning here leaves call null and creates
                // no directory.
                mTimer.schedule(new MyTimerTask(), 500, 500);
                return;
            }
            final String fileDirMp3 = Define.getBaseTpoSpeakFilePath();
            File file = new File(fileDirMp3);
            if (!file.exists()) {
                file.mkdirs();
            }
            // For TPO number 12 the URL ends in "TPO12.zip". onResponse later finds the archive by
            // joining the directory string directly to that same name, with no separator added.
            String url = Define.TPO_SOURCE_URL +
                    "TPO" + listeningPart.getTponumber() + ".zip";
            call = OkHttpClientManager.downloadAsyn(url, fileDirMp3, new OkHttpClientManager.ResultCallback<ProgressDetails>() {
                @Override
                public void onError(Request request, Exception e) {
                    isError = true;
                }

                @Override
                public void onResponse(ProgressDetails response) {
                    try {
                        // UnZipFolder returns the names of the extracted entries. An exception
                        // here or in the database steps skips everything after it, leaving the zip
                        // on disk and isDownloadFinshed false.
                        List<String> files = ZIP.UnZipFolder(fileDirMp3 +
                                "TPO" + listeningPart.getTponumber() + ".zip", fileDirMp3);
                        // isDownloadFinshed is set only after every step below succeeds. The
                        // timer checks isError before isDownloadFinshed.
                        // Join the extracted file names with '#'
                        StringBuffer buffer = new StringBuffer();
                        // For extracted names a.mp3, b.mp3 and c.mp3 the loop yields
                        // "a.mp3#b.mp3#c.mp3"; an empty list yields an empty string.
                        for (int i=0;i<files.size();i++) {
                            if (i == files.size() - 1) {
                                buffer.append(files.get(i));
                            } else {
                                buffer.append(files.get(i));
                                buffer.append("#");
                            }
                        }
                        ITPOStatusDAO tpoStatusDAO = new TPOStatusDAOImpl(AppContext.getContextObject());
                        TPOStatus status = tpoStatusDAO.getTPOStatus(listeningPart.getTponumber());
                        boolean insert = false;
                        // Only a new record gets progress "10"; an existing record keeps its
                        // stored progress, while files and status are overwritten in both cases.
                        if (status == null) {
                            insert = true;
                            status = new TPOStatus();
                            status.setTponumber(listeningPart.getTponumber());
                            status.setProgress("10");
                        }
                        status.setFiles(buffer.toString());
                        status.setStatus("Y");
                        if (insert)
                            tpoStatusDAO.insertTPOStatus(status);
                        else
                            tpoStatusDAO.updateTPOStatus(status);
                        // The archive is deleted only after the status record has been written.
                        FileUtils.deleteFile(fileDirMp3 +
                                "TPO" + listeningPart.getTponumber() + ".zip");
                        isDownloadFinshed = true;

                    } catch (Exception e) {
                        ExceptionUtil.handleException(e, "DownloadTPOByPracticeTask##download");
                        isError = true;
                        Toast.makeText(AppContext.getContextObject(),
                                "下载失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onProgress(long total, long current) {
                    Finished = current;
                    Total = total;
                }
            });

            mTimer.schedule(new MyTimerTask(), 500, 500);
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "DownloadTPOByPracticeTask##download");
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

    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            // A pause cancels the timer and the request without sending a message or removing the
            // task from service.mTasks.
            if (isPause) {
                mTimer.cancel();
                call.cancel();
                return;
            }
            // Error is checked before finished, so a tick that sees both flags reports the error.
            if (isError) {
                Message message = Message.obtain();
                // download error
                message.what = DownloadFileService.MSG_TASK_ERROR;
                message.obj = listeningPart.getId();
                try {
                    tMDAdapterMessager.send(message);
                } catch (Exception e) {
                    ExceptionUtil.handleException(e, "DownloadTPOByPracticeTask##isError");
                }
                // Removing the id from service.mTasks and cancelling the timer ends reporting; no
                // further tick runs after this return.
                service.mTasks.remove(Integer.valueOf(listeningPart.getId()));
                mTimer.cancel();
                return;
            }
            if (isDownloadFinshed) {
                Message message = Message.obtain();
                // download finished
                message.what = DownloadFileService.MSG_TASK_FINISHED;
                // The finished message carries the TPO number in obj, while the error and progress
                // messages carry the part id.
                message.obj = listeningPart.getTponumber();
                try {
                    tMDAdapterMessager.send(message);
                } catch (Exception e) {
                    ExceptionUtil.handleException(e,"DownloadTPOByPracticeTask##isDownloadFinshed");
                }
                service.mTasks.remove(Integer.valueOf(listeningPart.getId()));
                mTimer.cancel();
                return;
            }
            if (Total != 0) {
                Message message = Message.obtain();
                // download progress
                message.what = DownloadFileService.MSG_UPDATE_PROGRESS;
                // The percent is computed in long arithmetic before the int cast: 2,500,000 of
                // 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25. The Total check above
                // keeps the divisor non-zero.
                message.arg1 = (int) ((Finished * 100) / Total);
                message.arg2 = listeningPart.getId();
                try {
                    tMDAdapterMessager.send(message);
                } catch (Exception e) {
                    ExceptionUtil.handleException(e, "DownloadTPOByPracticeTask##Total");
                }
            }
        }
    }
}
