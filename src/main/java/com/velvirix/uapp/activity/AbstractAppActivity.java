/*
 * Starts the shared media services when they are absent and tracks which activity owns each
 * binding. On create, it handles each of the audio-play, download and audio-record services that
 * MediaServiceHelper reports as null: it initialises the service and records this activity as its
 * binder. Every activity is also added to AppContext's activity list. On destroy, the activity
 * leaves that list and unbinds only the services it recorded itself as binding. The first activity
 * created while a service is missing therefore owns that service's unbinding.
 */
package com.velvirix.uapp.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.uy.MediaServiceHelper;

/**
 * Activity 基类：按需绑定播放、下载和录音服务，并在 AppContext 中登记当前 activity。
 */
public class AbstractAppActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check means a later activity reuses an existing service and is not recorded as
        // its binder.
        if (MediaServiceHelper.get(this).getAudioPlayService() == null) {
            MediaServiceHelper.get(this).initService();
            MediaServiceHelper.get(this).setBindApsServiceActivity(this);
        }
        if (MediaServiceHelper.get(this).getDownloadFileService() == null) {
            MediaServiceHelper.get(this).initDownloadService();
            MediaServiceHelper.get(this).setBindDfsServiceActivity(this);
        }
        if (MediaServiceHelper.get(this).getAudioRecordService() == null) {
            MediaServiceHelper.get(this).initAudioRecordService();
            MediaServiceHelper.get(this).setBindArsServiceActivity(this);
        }
        AppContext.getAppContext().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The whole teardown sits in one try, so an exception in removal or unbinding only prints
        // a stack trace and the remaining unbinds in the block are skipped.
        try {
            AppContext.getAppContext().removeActivity(this);
            // The reference comparison limits unbinding to the exact activity recorded when the
            // service was bound.
            if (this == MediaServiceHelper.get(this).getBindApsServiceActivity()) {
                MediaServiceHelper.get(this).unBindApsService();
            }
            if (this == MediaServiceHelper.get(this).getBindDfsServiceActivity()) {
                MediaServiceHelper.get(this).unBindDfsService();
            }
            if (this == MediaServiceHelper.get(this).getBindArsServiceActivity()) {
                MediaServiceHelper.get(this).unBindArsService();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
