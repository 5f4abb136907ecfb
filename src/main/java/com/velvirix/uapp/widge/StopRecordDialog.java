/*
 * Shows a full-screen transparent popup after a recording stops, letting the user play the
 * recording back, keep it or delete it. It talks to a record service and a play service only
 * through the two Messengers passed in, sending command codes with the session id. Playback is
 * tracked locally in isPlaying, which also flips the play icon. The constructor shows the popup at
 * once, centred on the activity's window. With isRepeat set the buttons are relabelled, and delete
 * sends nothing to the record service.
 */
package com.velvirix.uapp.widge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.cv.FileUtils;
import com.velvirix.uapp.hdown.AudioPlayService;
import com.velvirix.uapp.hdown.AudioRecordService;
import com.velvirix.uapp.pu.LogUtil;

import java.io.File;

public class StopRecordDialog extends PopupWindow implements View.OnClickListener {

    private ImageView iv_dialog_icon;
    private Button btn_save,btn_delect;
    private Context context;
    private Handler mHandler;
    private String path;
    private Messenger recordServiceMessager, playServiceMessager;
    private TextView tv_record_size;
    /**
     * True only between a successful play command and a successful stop command; decides whether a
     * tap on the icon plays or stops.
     */
    private boolean isPlaying = false;
    private int duration, sessionId;
    private boolean isRepeat;
    /**
     * Builds and shows the popup in one step; path is a full file path, or with isRepeat a file
     * name inside the audio record directory.
     */
    public StopRecordDialog(Context context,int screenHeight,Handler mHandler,Messenger recordServiceMessager,Messenger playServiceMessager,String recordSize,int duration,String path,int sessionId,boolean isRepeat) {

        View view = LayoutInflater.from(context).inflate(R.layout.stop_record_dialog,null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.context = context;
        this.mHandler = mHandler;
        this.recordServiceMessager = recordServiceMessager;
        this.playServiceMessager = playServiceMessager;
        this.duration = duration;
        this.path = path;
        this.sessionId = sessionId;
        this.isRepeat = isRepeat;
        iv_dialog_icon = (ImageView) view.findViewById(R.id.iv_dialog_icon);
        iv_dialog_icon.setOnClickListener(this);
        tv_record_size = (TextView) view.findViewById(R.id.tv_record_size);
        tv_record_size.setText("音频大小"+recordSize);
        btn_save = (Button) view.findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_delect = (Button) view.findViewById(R.id.btn_delect);
        btn_delect.setOnClickListener(this);
        if(isRepeat){
            btn_save.setText("重发");
            btn_delect.setText("取消");
        }

        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
        // The context must be an Activity for this cast; the decor view serves only as the anchor
        // for centring.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Keeps the recording by closing without messaging either service.
            case R.id.btn_save:
                dismiss();
                break;
            case R.id.btn_delect:
                // In repeat mode delete only closes; otherwise any running playback is stopped
                // before the delete request is sent to the record service.
                if(!isRepeat){
                    if(isPlaying){
                        recordPlayFinish();
                    }
                    Message message = Message.obtain();
                    message.what = AudioRecordService.AUDIORECORD_SEND_DELETE;
                    try {
                        recordServiceMessager.send(message);
                    }catch (Exception e){
                        ExceptionUtil.handleException(e,"StopRecordDialog##btn_delect");
                    }
                }
                dismiss();
                break;
            case R.id.iv_dialog_icon:
                // The icon toggles: it plays when idle and stops when playing.
                if(!isPlaying){
                    Message message = Message.obtain();
                    message.what = AudioPlayService.PLAYER_COMMAND_PLAY;
                    try {
                        if(isRepeat){
                            // Repeat mode holds a bare file name, so it is joined to the audio
                            // record directory with the platform separator.
                            message.obj = FileUtils.getAudioRecordFilePath()+ File.separator + path;
                        }else {
                            message.obj = path;
                        }
                        message.arg1 = 0;
                        // The same session id goes with the stop command in recordPlayFinish, so
                        // both commands refer to one session.
                        message.arg2 = sessionId;
                        LogUtil.i("TAG","路径"+path+"id"+sessionId);
                        playServiceMessager.send(message);
                        // Icon and flag change only after the send succeeds; on failure the state
                        // stays idle and the next tap tries again.
                        iv_dialog_icon.setImageResource(R.drawable.stop_icon);
                        isPlaying = true;
                    }catch (Exception e){
                        ExceptionUtil.handleException(e,"StopRecordDialog##onClick");
                    }
                }else {
                    recordPlayFinish();
                }
                break;

        }
    }

    /**
     * Sends the stop command for this session and restores the play icon; if the send throws
     * RemoteException, isPlaying stays true and the next icon tap retries the stop.
     */
    public void recordPlayFinish(){
        Message message = Message.obtain();
        message.what = AudioPlayService.PLAYER_COMMAND_STOP;
        message.arg2 = sessionId;
        try{
            playServiceMessager.send(message);
            iv_dialog_icon.setImageResource(R.drawable.play_icon);
            isPlaying = false;
        }catch (RemoteException e){
            ExceptionUtil.handleException(e,"StopRecordDialog##recordPlayFinish");
        }
    }
}
