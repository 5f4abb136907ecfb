/*
 * Downloads one vocabulary audio file and reports its state back through a Messenger. download
 * checks connectivity, makes the target directory and starts an asynchronous request whose
 * callbacks only set fields; a Timer task then polls those fields every 500 ms and sends an error,
 * finished or progress message. On error or finish the task removes its entry from the service's
 * mTasks and stops the timer, while pausing or cancelDownload stops both timer and request.
 */
package com.velvirix.uapp.net;

import android.os.Message;
import android.os.Messenger;
import android.widget.Toast;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Request;
import com.velvirix.uapp.OkHttpClientManager;
import com.velvirix.uapp.R;
import com.velvirix.uapp.VocabularyRadio;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.vn.ProgressDetails;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 下载词汇音频的任务
 */
public class DownloadVocabularyTask extends DownLoadTask {
    private VocabularyRadio radio;
    private Call call;
    /**
     * Created with the task; once cancelled, a java.util.Timer throws IllegalStateException from
     * schedule, which download's catch passes to ExceptionUtil.
     */
    private Timer mTimer = new Timer();

    /**
     * Volatile because the callbacks write these fields and the Timer's own thread reads them.
     */
    private volatile boolean isDownloadFinshed = false;

    /**
     * Bytes done and bytes expected, from onProgress; Total stays 0 until the first progress
     * report.
     */
    private volatile long Finished = 0;
    private volatile long Total = 0;

    public DownloadVocabularyTask(Messenger messager, VocabularyRadio radio, DownloadFileService service) {
        this.tMDAdapterMessager = messager;
        this.radio = radio;
        this.service = service;
    }

    @Override
    public void cancelDownload() {
        if (call != null) {
            call.cancel();
        }
        if (mTimer != null)
            mTimer.cancel();

    }


    /**
     * 定时汇报下载状态
     */
    class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            // Checked first, so a paused task sends no message at all, not even a pending error or
            // finish.
            if (isPause) {
                mTimer.cancel();
                call.cancel();
                return;
            }

            // Error is tested before finish, so if both flags are set only the error message is
            // sent.
            if (isError) //下载失败了
            {
                Message msg = Message.obtain();
                msg.what = DownloadFileService.MSG_TASK_ERROR;
                msg.obj = radio.getNumber();

                try {
                    tMDAdapterMessager.send(msg);
                } catch (Exception e) {
                    ExceptionUtil.handleException(e, "DownloadVocabularyTask##isError");
                }
                // Integer.valueOf makes remove take the number as an object; on a List,
                // remove(int) would treat it as an index instead.
                service.mTasks.remove(Integer.valueOf(radio.getNumber()));
                mTimer.cancel();
                return;
            }

            if (isDownloadFinshed) {
                Message msg = Message.obtain();
                msg.what = DownloadFileService.MSG_TASK_FINISHED;
                msg.obj = radio.getNumber();
                try {
                    tMDAdapterMessager.send(msg);
                } catch (Exception e) {
                    ExceptionUtil.handleException(e, "DownloadVocabularyTask##isDownloadFinshed");
                }

                service.mTasks.remove(Integer.valueOf(radio.getNumber()));
                mTimer.cancel();
                return;
            }

            // Skipping while Total is 0 avoids dividing by zero before the first progress
            // callback.
            if (Total != 0) {
                Message msg = Message.obtain();
                msg.what = DownloadFileService.MSG_UPDATE_PROGRESS;
                // Multiplying before dividing keeps the percent exact in integer math: 2,500,000
                // of 10,000,000 gives 250,000,000 / 10,000,000 = 25, whereas dividing first would
                // give 0.
                msg.arg1 = (int) (Finished * 100 / Total);
                msg.arg2 = radio.getNumber();

                try {
                    tMDAdapterMessager.send(msg);
                } catch (Exception e) {
                    ExceptionUtil.handleException(e, "DownloadVocabularyTask##MyTimerTask");
                }
            }
        }
    }

    @Override
    public void download() {
        try {
            //检查网络
            if (!AppContext.isNetworkConnected(AppContext.getContextObject())) {
                //没有网络的时候
                Toast.makeText(AppContext.getContextObject(), AppContext.getContextObject().getResources().getString(R.string.NetworkConnected_Error), Toast.LENGTH_SHORT).show();
                // Returns before any request is made; the timer reports the failure.
                isError = true;
                mTimer.schedule(new MyTimerTask(), 500, 500);
                return;
            }

            String dirName = Define.getWordRadioMp3();
            File file = new File(dirName);
            if (!file.exists()) {
                file.mkdirs();
            }

            // The callbacks send no messages themselves; they only set state that the timer turns
            // into messages.
            call = OkHttpClientManager.downloadAsyn(Define.VOCABULARY_RADIOURL + radio.getFileName(), dirName, new OkHttpClientManager.ResultCallback<ProgressDetails>() {
                @Override
                public void onError(Request request, Exception e) {
                    isError = true;
                }

                @Override
                public void onResponse(ProgressDetails details) {
                    isDownloadFinshed = true;
                }

                @Override
                public void onProgress(long total, long num) {
                    Finished = num;
                    Total = total;
                }
            });

            // The first report comes after 500 ms, then one every 500 ms until a branch in
            // MyTimerTask cancels the timer.
            mTimer.schedule(new MyTimerTask(), 500, 500);
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "DownloadVocabularyTask##download");
        }
    }
}
