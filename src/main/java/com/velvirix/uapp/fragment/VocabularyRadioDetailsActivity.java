/*
 * Plays one downloaded vocabulary mp3 through AudioPlayService by passing messages, and shows its
 * progress on a seek bar and two mm:ss labels. onCreate first lets intView build the file path and
 * a session id, then registers mHandler as the service's UI messenger and asks for the track
 * duration. Replies arrive in mHandler, which updates totalDuration, the seek bar, the labels and
 * the play state. Play, pause, seek and loop requests all carry sessionId, duration replies are
 * accepted only when their arg1 matches it, and onDestroy sends a clear command.
 */
package com.velvirix.uapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.hdown.AudioPlayService;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.uy.MediaServiceHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class VocabularyRadioDetailsActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_currentTime, tv_totalTime;
    private ImageView iv_VRD_play,iv_VRD_Loop;
    private SeekBar mSeekbar;

    /**
     * Sets the seek bar range, so progress is a percentage from 0 to 100 of totalDuration; this
     * value converts it in both directions.
     */
    private static int seekBarFixValue = 100;
    /**
     * Set in intView, sent in arg1 or arg2 of the requests, and compared with arg1 of
     * BACK_DURATION replies.
     */
    private int sessionId;
    private Messenger playServiceMessager = null;
    /**
     * Holds milliseconds and stays 0 until a BACK_DURATION reply arrives, so positions computed
     * from progress are 0 until then.
     */
    private int totalDuration;
    private int currentTime;
    private String mp3Path;
    private boolean isPlaying = false;
    private boolean isLoopPlay = false;

    /**
     * Formats millisecond counts as minutes and seconds, so 65000 ms shows as 01:05.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.CHINA);
    {
        // UTC keeps a Date built from a duration from being shifted by a zone offset such as
        // +05:30, so the minutes are right in every zone.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
        AppContext.setTranslucentStatus(this,R.color.blue);
        setContentView(R.layout.activity_vocabularyradio_details);

        // intView must run before the duration request below, which sends the mp3Path and
        // sessionId that intView sets.
        intView();
        initEvent();

        // When the helper returns no service, playServiceMessager stays null; every send in this
        // class is inside a try block that catches Exception.
        AudioPlayService audioPlayService = MediaServiceHelper.get(this.mContext).getAudioPlayService();
        if (audioPlayService != null) {
            playServiceMessager = audioPlayService.getAudioMessager();
            // Replies from the service reach mHandler through this messenger.
            audioPlayService.setMainUIMessager(new Messenger(mHandler));
        }
        try {
            // Asks for the track length, which comes back later as BACK_DURATION, so totalDuration
            // is still 0 when onCreate returns.
            Message message = Message.obtain();
            message.what = AudioPlayService.REQUEST_GETDURATION;
            message.arg1 = sessionId;
            message.obj = mp3Path;
            playServiceMessager.send(message);
        } catch (Exception e) {
            ExceptionUtil.handleException(e,"VocabularyRadioDetailsActivity##onCreate");
        }
    }

    private void intView() {
        Intent intent = getIntent();
        String fileTitle = intent.getStringExtra("VocabularyRadioTitle");
        String fileName = intent.getStringExtra("VocabularyRadioFileName");

        TextView tv_title = findViewById(R.id.tv_VRD_title);
        tv_title.setText(fileTitle);

        // The path is the word-audio folder plus the file name, which is the same folder
        // Vocabulary21dayActivity checks before it opens this screen.
        mp3Path = Define.getWordRadioMp3() + fileName;

        tv_currentTime = findViewById(R.id.tv_VRD_currentTime);
        tv_totalTime = findViewById(R.id.tv_VRD_totalTime);
        iv_VRD_play = findViewById(R.id.iv_VRD_play);
        iv_VRD_Loop = findViewById(R.id.iv_VRD_Loop);
        mSeekbar = findViewById(R.id.VRD_seekBar);
        mSeekbar.setMax(seekBarFixValue);
        sessionId = StringUtils.toIntWith8Digit();

    }

    private void initEvent() {
        findViewById(R.id.fl_back).setOnClickListener(this);
        iv_VRD_play.setOnClickListener(this);
        iv_VRD_Loop.setOnClickListener(this);

        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // While playing, releasing the thumb makes the service seek to the chosen point;
                // while paused, it only updates the time label, and the next playMp3 starts from
                // the bar's position.
                if (isPlaying) {
                    try {
                        Message message = Message.obtain();
                        message.what = AudioPlayService.SEEKBAR_PROGRESS_CHANGED;
                        message.arg2 = sessionId;
                        // Converts percent to milliseconds: progress 25 on a 200000 ms track gives
                        // 25*200000/100 = 50000.
                        message.arg1 = ( mSeekbar.getProgress() * totalDuration)/ seekBarFixValue;
                        Bundle data = new Bundle();
                        data.putBoolean("loop",isLoopPlay);
                        message.setData(data);
                        playServiceMessager.send(message);

                        iv_VRD_play.setImageResource(R.drawable.teaching_detail_item_pause);
                        isPlaying = true;
                    } catch (Exception e) {
                        ExceptionUtil.handleException(e,"VocabularyRadioDetailsActivity##initEvent");
                    }

                } else {
                    // Uses the same conversion as the seek above, but the result is only displayed
                    // and not sent.
                    long seek = (long) ( mSeekbar.getProgress() * totalDuration / seekBarFixValue);

                    Date date = new Date(seek);
                    tv_currentTime.setText(sdf.format(date));
                }


            }
        });

    }

    /**
     * Handles replies from the service; it is created while the activity is constructed, so it
     * uses that thread's looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AudioPlayService.PLAYER_COMMAND_SEND_CURRENT_POSITION:
                    // The position is in ms and is converted back to percent, so 50000 of 200000
                    // gives 100*50000/200000 = 25. The zero check avoids dividing by zero before
                    // the duration is known.
                    currentTime = (Integer) msg.obj;
                    if (totalDuration != 0) {
                        mSeekbar.setProgress(seekBarFixValue  * currentTime / totalDuration);
                    }
                    tv_currentTime.setText(sdf.format(new Date(currentTime)));
                    break;
                case AudioPlayService.BACK_DURATION:
                    // Duration replies that do not carry this screen's sessionId are ignored.
                    if (msg.arg1 == sessionId) {
                        totalDuration = msg.arg2;
                        tv_totalTime.setText(sdf.format(new Date(totalDuration)));
                    }
                    break;
                // At the end of playback the bar, the label and the play icon are reset, so the
                // next tap starts from 0.
                case AudioPlayService.PLAYER_COMMAND__PLAY_FINISH:
                    mSeekbar.setProgress(0);
                    tv_currentTime.setText(sdf.format(new Date(0)));
                    iv_VRD_play.setImageResource(R.drawable.teaching_detail_item_play);
                    isPlaying = false;
                    break;
                default:
                    break;

            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.iv_VRD_play:
                // isPlaying decides whether the button plays or pauses; it is set right after the
                // request is sent, not when a reply arrives.
                if (!isPlaying) {
                    playMp3();
                } else {
                    pauseMp3();
                }
                break;
            case R.id.iv_VRD_Loop:
                // Toggles loop mode and tells the service at once; play and seek requests also
                // carry the current flag in their data Bundle under "loop".
                if (!isLoopPlay) {
                    isLoopPlay = true;
                    iv_VRD_Loop.setImageResource(R.drawable.cycle_index);
                    Message message = Message.obtain();
                    message.what = AudioPlayService.PLAYER_COMMAND__LOOP;
                    message.arg2 = sessionId;
                    Bundle data = new Bundle();
                    data.putBoolean("loop",isLoopPlay);
                    message.setData(data);
                    try {
                        playServiceMessager.send(message);
                    } catch (Exception e) {
                        ExceptionUtil.handleException(e,"VocabularyRadioDetailsActivity##iv_VRD_Loop");
                    }
                } else {
                    isLoopPlay = false;
                    iv_VRD_Loop.setImageResource(R.drawable.cycle_index_one);
                    Message message = Message.obtain();
                    message.what = AudioPlayService.PLAYER_COMMAND__LOOP;
                    message.arg2 = sessionId;
                    Bundle data = new Bundle();
                    data.putBoolean("loop",isLoopPlay);
                    message.setData(data);
                    try {
                        playServiceMessager.send(message);
                    } catch (Exception e) {
                        ExceptionUtil.handleException(e,"VocabularyRadioDetailsActivity##iv_VRD_Loop");
                    }
                }
            default:
                break;
        }
    }

    public void playMp3() {
        try {
            Message message = Message.obtain();
            message.what = AudioPlayService.PLAYER_COMMAND_PLAY;
            message.obj = mp3Path;
            // The start position comes from the seek bar, so playback resumes where the bar
            // stands; while totalDuration is still 0 it starts from 0.
            message.arg1 = ( mSeekbar.getProgress() * totalDuration)/ seekBarFixValue;
            message.arg2 = sessionId;
            Bundle data = new Bundle();
            data.putBoolean("loop",isLoopPlay);
            message.setData(data);

            playServiceMessager.send(message);
        } catch (Exception e) {
            ExceptionUtil.handleException(e,"VocabularyRadioDetailsActivity##playMp3");
        }
        iv_VRD_play.setImageResource(R.drawable.teaching_detail_item_pause);
        isPlaying = true;
    }

    public void pauseMp3() {
        try {
            Message message = Message.obtain();
            message.what = AudioPlayService.PLAYER_COMMAND_PAUSE;
            // Pause sends only the session id, with no path or position.
            message.arg2 = sessionId;
            playServiceMessager.send(message);
        } catch (Exception e) {
            ExceptionUtil.handleException(e,"VocabularyRadioDetailsActivity##pauseMp3");
        }
        iv_VRD_play.setImageResource(R.drawable.teaching_detail_item_play);
        isPlaying = false;
    }


    @Override
    protected void onDestroy() {
        try {
            Message message = Message.obtain();
            // Asks the service to clear playback when this screen closes; unlike the other
            // requests, it carries no sessionId.
            message.what = AudioPlayService.PLAYER_COMMAND_ClEAR;
            playServiceMessager.send(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
