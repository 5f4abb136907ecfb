/*
 * Keeps one process-wide helper that starts and binds three Android services (audio playback, file
 * download and audio recording) and hands out their instances to callers. Callers go through
 * get(Context), which swaps in the context used by the next init or unbind call, so get must come
 * first. Each init method starts its service, binds with BIND_AUTO_CREATE, and replaces its field
 * with the service's own instance once the binder callback arrives. The matching unBind method
 * releases the connection and clears the field, and the getters read those fields, so what they
 * return depends on connection timing.
 */
package com.velvirix.uapp.uy;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.velvirix.uapp.activity.AbstractAppActivity;
import com.velvirix.uapp.hdown.AudioPlayService;
import com.velvirix.uapp.hdown.AudioRecordService;
import com.velvirix.uapp.net.DownloadFileService;

public class MediaServiceHelper {
    /**
     * Created eagerly, so the null check in get only matters if this field is ever cleared.
     */
    private static MediaServiceHelper mediaServiceHelper = new MediaServiceHelper();
    private AbstractAppActivity bindApsServiceActivity;
    private AbstractAppActivity bindDfsServiceActivity;
    private AbstractAppActivity bindArsServiceActivity;
    /**
     * Context from the latest get call; initService, initDownloadService, initAudioRecordService,
     * unBindDfsService and unBindArsService use it, so it reflects whichever caller came last.
     */
    Context cxt;
    /**
     * Context the play service was bound with, kept apart from cxt so unBindApsService unbinds
     * through that same context even after a later get call has replaced cxt.
     */
    private Context apsBindCxt;
    AudioPlayService mService; //声明对象
    DownloadFileService downloadService;
    AudioRecordService recordService;
    ServiceConnection apsConn;
    ServiceConnection DfsConn;
    ServiceConnection ArsConn;

    /**
     * Returns the single instance and overwrites its context on every call.
     */
    public static MediaServiceHelper get(Context cxt) {
        if (mediaServiceHelper == null) {
            mediaServiceHelper = new MediaServiceHelper();
        }
        mediaServiceHelper.cxt = cxt;
        return mediaServiceHelper;
    }


    public AbstractAppActivity getBindApsServiceActivity() {
        return bindApsServiceActivity;
    }

    public void setBindApsServiceActivity(AbstractAppActivity bindApsServiceActivity) {
        this.bindApsServiceActivity = bindApsServiceActivity;
    }

    public AbstractAppActivity getBindDfsServiceActivity() {
        return bindDfsServiceActivity;
    }

    public void setBindDfsServiceActivity(AbstractAppActivity bindDfsServiceActivity) {
        this.bindDfsServiceActivity = bindDfsServiceActivity;
    }

    public AbstractAppActivity getBindArsServiceActivity() {
        return bindArsServiceActivity;
    }

    public void setBindArsServiceActivity(AbstractAppActivity bindArsServiceActivity) {
        this.bindArsServiceActivity = bindArsServiceActivity;
    }

    private MediaServiceHelper() {

    }

    public void initService() {
        // The connection is kept until unbind, so a second call skips starting and binding.
        // onServiceConnected then fills the field with the service's own instance.
        if (mService == null && apsConn == null) {
            Intent intent = new Intent(cxt, AudioPlayService.class);
            apsConn = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    AudioPlayService.AudioBinder Binder = (AudioPlayService.AudioBinder) service;
                    // The cast succeeds only when the service's onBind returns an AudioBinder;
                    // getService then supplies the running instance.
                    mService = Binder.getService();
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    // The binding stays registered, so the system reconnects it when the service restarts.
                    mService = null;
                }
            };
            // Starting before binding keeps the service running after unbind, because a started
            // service stays alive until it is stopped.
            cxt.startService(intent);
            apsBindCxt = cxt;
            // Binding is asynchronous: mService stays null until onServiceConnected runs on the
            // main thread.
            cxt.bindService(intent, apsConn, Context.BIND_AUTO_CREATE);
        }
    }

    public void initDownloadService() {
        // The field is non-null from here on, so repeat calls do nothing.
        if (downloadService == null) {
            // Assigning an instance here makes the null guard fail on later calls even before the
            // binder connects; the callback later replaces it with the bound service's instance.
            downloadService = new DownloadFileService();
            Intent intent = new Intent(cxt, DownloadFileService.class);
            DfsConn = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    DownloadFileService.DownBinder Binder = (DownloadFileService.DownBinder) service;
                    downloadService = Binder.getService();
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    // With the field null again, a later initDownloadService call passes the guard
                    // and starts and binds once more.
                    downloadService = null;
                }
            };
            cxt.startService(intent);
            cxt.bindService(intent, DfsConn, Context.BIND_AUTO_CREATE);
        }
    }

    public void initAudioRecordService() {
        // Same guard as initDownloadService, applied to the record service.
        if (recordService == null) {
            // Filled at once so repeat calls skip; onServiceConnected swaps in the bound instance.
            recordService = new AudioRecordService();
            Intent intent = new Intent(cxt, AudioRecordService.class);
            ArsConn = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    AudioRecordService.RecordBinder Binder = (AudioRecordService.RecordBinder) service;
                    recordService = Binder.getService();
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    recordService = null;
                }
            };
            cxt.startService(intent);
            cxt.bindService(intent, ArsConn, Context.BIND_AUTO_CREATE);
        }
    }


    /**
     * Unbinds through the context saved at bind time and clears all three play-service fields, so
     * the next initService passes its guard and binds anew; if unbindService throws, the fields
     * stay set and the error is only printed.
     */
    public void unBindApsService() {
        if (apsBindCxt != null && apsConn != null) {
            try {
                apsBindCxt.unbindService(apsConn);
                mService = null;
                apsConn = null;
                apsBindCxt = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the context from the latest get call; on success only downloadService is cleared, while
     * DfsConn is kept.
     */
    public void unBindDfsService() {
        if (cxt != null && DfsConn != null) {
            try {
                cxt.unbindService(DfsConn);
                downloadService = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works like unBindDfsService, for the record service and ArsConn.
     */
    public void unBindArsService() {
        if (cxt != null && ArsConn != null) {
            try {
                cxt.unbindService(ArsConn);
                recordService = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Before the binder connects, this returns null. After an
     * unbind or a disconnect it returns null.
     */
    public AudioPlayService getAudioPlayService() {
        return mService;
    }

    /**
     * Null before initAudioRecordService and after an unbind or disconnect; between init and
     * connect it holds the locally created instance.
     */
    public AudioRecordService getAudioRecordService() {
        return recordService;
    }

    public DownloadFileService getDownloadFileService() {
        return downloadService;
    }
}
