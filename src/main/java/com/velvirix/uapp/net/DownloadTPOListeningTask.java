/*
 * Downloads one TPO listening audio file into the TPO speaking-file directory and reports its
 * state through a Messenger. The OkHttp callbacks only set volatile flags and byte counters. A
 * Timer ticking every 500 ms reads them in MyTimerTask and sends an error, finished or progress
 * message, then removes the task from service.mTasks once it ends. The download counts as finished
 * as soon as onResponse runs, with no extraction or database step.
 */
package com.velvirix.uapp.net;

import android.os.Message;
import android.os.Messenger;
import android.widget.Toast;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Request;
import com.velvirix.uapp.OkHttpClientManager;
import com.velvirix.uapp.R;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.uy.ListeningPart;
import com.velvirix.uapp.vn.ProgressDetails;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 下载TPO听力文件
 */

public class DownloadTPOListeningTask extends DownLoadTask {

    /**
     * A cancelled java.util.Timer throws IllegalStateException on any later schedule, so each task
     * object runs its download only once.
     */
    private Timer mTimer = new Timer();
    /**
     * Written by the OkHttp callbacks and read on the timer thread; volatile makes each write
     * visible to the next tick.
     */
    private volatile boolean isDownloadFinshed = false;
    private volatile long Finished = 0;
    /**
     * Stays 0 until onProgress first reports, and the timer sends progress only when it is
     * non-zero, which also keeps the percent division from dividing by zero.
     */
    private volatile long Total = 0;
    private ListeningPart listingPart;
    /**
     * Null when download() returned early for lack of network.
     */
    private Call call;

    public DownloadTPOListeningTask(Messenger tMDAdapterMessager, final ListeningPart listingPart, DownloadFileService service) {
        this.tMDAdapterMessager = tMDAdapterMessager;
        this.listingPart = listingPart;
        this.service = service;
    }

    @Override
    public void download() {
        try {
            // With no network, isError is set and the timer reports it.
            if (!AppContext.isNetworkConnected(AppContext.getContextObject())) {
                Toast.makeText(AppContext.getContextObject(), AppContext.getContextObject().getResources().getString(R.string.NetworkConnected_Error), Toast.LENGTH_SHORT).show();
                isError = true;
                mTimer.schedule(new MyTimerTask(), 500, 500);
                return;
            }
            String fileDirMp3 = Define.getBaseTpoSpeakFilePath();
            File file = new File(fileDirMp3);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The address is TPO_ASSET_URL with the part's mp3 value appended directly;
            // downloadAsyn is given fileDirMp3 as the target directory.
            String url = Define.TPO_ASSET_URL + listingPart.getMp3();
            call = OkHttpClientManager.downloadAsyn(url, fileDirMp3, new OkHttpClientManager.ResultCallback<ProgressDetails>() {
                @Override
                public void onError(Request request, Exception e) {
                    isError = true;
                }

                @Override
                public void onResponse(ProgressDetails response) {
                    isDownloadFinshed = true;
                }

                @Override
                public void onProgress(long total, long current) {
                    Finished = current;
                    Total = total;
                }
            });

            // First tick after 500 ms, then every 500 ms until a terminal state or a pause cancels
            // the timer.
            mTimer.schedule(new MyTimerTask(), 500, 500);
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "DownloadTPOListeningTask##download");
        }
    }

    @Override
    public void cancelDownload() {
        // Stops both the request and the timer; no message is sent and the task is not removed
        // from service.mTasks here.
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
            // A pause ends reporting silently, like cancelDownload(), leaving the task id in
            // service.mTasks.
            if (isPause) {
                mTimer.cancel();
                call.cancel();
                return;
            }
            // The error check comes first, so a failure wins over a finished flag seen on the same
            // tick.
            if (isError) {
                Message message = Message.obtain();
                // download error
                message.what = DownloadFileService.MSG_TASK_ERROR;
                message.obj = listingPart.getId();
                try {
                    tMDAdapterMessager.send(message);
                } catch (Exception e) {
                    ExceptionUtil.handleException(e, "DownloadTPOListeningTask##isError");
                }
                service.mTasks.remove(Integer.valueOf(listingPart.getId()));
                mTimer.cancel();
                return;
            }
            if (isDownloadFinshed) {
                Message message = Message.obtain();
                // download finished
                message.what = DownloadFileService.MSG_TASK_FINISHED;
                message.obj = listingPart.getId();
                try {
                    tMDAdapterMessager.send(message);
                } catch (Exception e) {
                    ExceptionUtil.handleException(e, "DownloadTPOListeningTask##isDownloadFinshed");
                }
                service.mTasks.remove(Integer.valueOf(listingPart.getId()));
                mTimer.cancel();
                return;
            }
            if (Total != 0) {
                Message message = Message.obtain();
                // download progress
                message.what = DownloadFileService.MSG_UPDATE_PROGRESS;
                // Long arithmetic before the cast: 750 of 1,000 bytes gives 75,000 / 1,000 = 75.
                message.arg1 = (int) ((Finished * 100) / Total);
                message.arg2 = listingPart.getId();
                try {
                    tMDAdapterMessager.send(message);
                } catch (Exception e) {
                    ExceptionUtil.handleException(e, "DownloadTPOListeningTask##Total");
                }
            }
        }
    }
}
