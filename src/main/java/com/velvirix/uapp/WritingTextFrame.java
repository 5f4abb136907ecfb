/*
 * Shows a writing question's reading text with a count-down of its reading time and, when the
 * question has an mp3, a player that drives AudioPlayService through playServiceMessager.
 * onCreateView starts the count-down and asks the service for the audio's duration. The play
 * button and the end of a seek drag send commands through send. The host passes the service's
 * replies in through setTotalDuration, updateSeekBarProgress and audioPlayFinished, which keep
 * currentTime, totalDuration and the seek bar in step. playServiceMessager has to be set before
 * the view is created, or no duration request is sent.
 */
package com.velvirix.uapp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.hdown.AudioPlayService;
import com.velvirix.uapp.ua.Define;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Text page of a writing question: the reading text with its reading-time countdown, then the
 * lecture audio (played through AudioPlayService under this page's session id) and its script.
 * The host routes the service's replies 22, 9 and 17 to setTotalDuration, updateSeekBarProgress
 * and audioPlayFinished.
 */
public class WritingTextFrame extends Fragment implements View.OnClickListener {

    /**
     * The seek bar runs from 0 to 100, so a progress value is a percentage of totalDuration.
     */
    private static int seekBarFixValue = 100;
    /**
     * Errors from send, including a messenger that was never set, are passed to ExceptionUtil and
     * not thrown.
     */
    private Messenger playServiceMessager = null;
    private List<Question> questionList;
    private WritingQuestionDetail detail;
    private String partMp3;
    /**
     * Marks this page's requests to the service: it goes in arg1 of the duration request and in
     * arg2 of player commands.
     */
    private int sessionId;
    /**
     * totalDuration and currentTime hold milliseconds, since they are formatted directly as a
     * Date; readTimeLeft holds seconds.
     */
    private int totalDuration;
    private int currentTime;
    private int readTimeLeft;
    private boolean isPlaying = false;
    private SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.CHINA);
    {
        // Formatting in UTC makes a millisecond count show as elapsed time, so 95000 ms shows as
        // 01:35 whatever the device's time zone is.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    private TextView tv_readTime, tv_currentTime, tv_duration, tv_script;
    private ImageView iv_play_or_pause;
    private SeekBar mSeekBar;
    private Handler timeHandler = new Handler();
    /**
     * Counts down once a second and stops re-posting itself when it reaches 0.
     */
    private Runnable readTimeTask = new Runnable() {
        @Override
        public void run() {
            if (readTimeLeft > 0) {
                readTimeLeft--;
                tv_readTime.setText(sdf.format(new Date(readTimeLeft * 1000L)));
                timeHandler.postDelayed(this, 1000);
            }
        }
    };

    public void setPlayServiceMessager(Messenger playServiceMessager) {
        this.playServiceMessager = playServiceMessager;
    }

    public int getSessionId() {
        return sessionId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.writing_frame_text, container, false);
        // The first element of the "questionList" argument must be a WritingQuestionDetail, or the
        // cast fails.
        questionList = (List<Question>) getArguments().getSerializable("questionList");
        detail = (WritingQuestionDetail) questionList.get(0);
        sessionId = StringUtils.toIntWith8Digit();
        ((TextView) view.findViewById(R.id.tv_writing_text_reading)).setText(detail.getReadText());
        tv_readTime = (TextView) view.findViewById(R.id.tv_writing_text_readTime);
        tv_currentTime = (TextView) view.findViewById(R.id.tv_writing_text_currentTime);
        tv_duration = (TextView) view.findViewById(R.id.tv_writing_text_duration);
        tv_script = (TextView) view.findViewById(R.id.tv_writing_text_script);
        tv_script.setText(detail.getTextScript());
        iv_play_or_pause = (ImageView) view.findViewById(R.id.iv_writing_text_play);
        iv_play_or_pause.setOnClickListener(this);
        view.findViewById(R.id.tv_writing_text_showScript).setOnClickListener(this);
        mSeekBar = (SeekBar) view.findViewById(R.id.sb_writing_text);
        mSeekBar.setMax(seekBarFixValue);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Turns the percentage back into milliseconds: progress 50 of a 200000 ms track
                // gives 100000.
                currentTime = mSeekBar.getProgress() * totalDuration / seekBarFixValue;
                tv_currentTime.setText(sdf.format(new Date(currentTime)));
                if (isPlaying) {
                    // While paused the new position is only stored, and the next play starts from
                    // it.
                    send(AudioPlayService.SEEKBAR_PROGRESS_CHANGED, currentTime);
                }
            }
        });

        // The reading time is in seconds, which is why it is multiplied by 1000 for display.
        readTimeLeft = detail.getReadTime();
        tv_readTime.setText(sdf.format(new Date(readTimeLeft * 1000L)));
        // The first tick comes one second after the view is created.
        timeHandler.postDelayed(readTimeTask, 1000);

        // A question without audio (independent writing) shows no player.
        if (StringUtils.isBlank(detail.getMp3())) {
            ((LinearLayout) view.findViewById(R.id.ll_writing_text_player)).setVisibility(View.GONE);
        } else {
            partMp3 = Define.getBaseTpoSpeakFilePath() + detail.getMp3();
            try {
                if (playServiceMessager != null) {
                    Message msg = Message.obtain();
                    // Unlike in send, here arg1 carries the session id and obj the file path; the
                    // reply arrives as 22 through setTotalDuration.
                    msg.what = AudioPlayService.REQUEST_GETDURATION;
                    msg.arg1 = sessionId;
                    msg.obj = partMp3;
                    playServiceMessager.send(msg);
                }
            } catch (Exception e) {
                ExceptionUtil.handleException(e, "WritingTextFrame##onCreateView");
            }
        }
        return view;
    }

    /**
     * Packs a player command: obj is the file path, arg1 the start position in milliseconds and
     * arg2 the session id, plus the fixed "loop" and "times" values in the data bundle.
     */
    private void send(int what, int start) {
        try {
            Message msg = Message.obtain();
            msg.what = what;
            msg.obj = partMp3;
            msg.arg1 = start;
            msg.arg2 = sessionId;
            Bundle bundle = new Bundle();
            bundle.putBoolean("loop", false);
            bundle.putFloat("times", 1.0f);
            msg.setData(bundle);
            playServiceMessager.send(msg);
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "WritingTextFrame##send");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_writing_text_play:
                if (isPlaying) {
                    send(AudioPlayService.PLAYER_COMMAND_PAUSE, 0);
                    iv_play_or_pause.setImageResource(R.drawable.play_icon);
                    isPlaying = false;
                } else {
                    // Play resumes from currentTime, which the service's progress replies and seek
                    // drags keep up to date.
                    send(AudioPlayService.PLAYER_COMMAND_PLAY, currentTime);
                    iv_play_or_pause.setImageResource(R.drawable.stop_icon);
                    isPlaying = true;
                }
                break;
            case R.id.tv_writing_text_showScript:
                tv_script.setVisibility(tv_script.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
        // A duration of 0 leaves the duration label as it was, and it also stops
        // updateSeekBarProgress from dividing by zero.
        if (totalDuration != 0) {
            tv_duration.setText(sdf.format(new Date(totalDuration)));
        }
    }

    public void updateSeekBarProgress(int currentTime) {
        this.currentTime = currentTime;
        if (totalDuration != 0) {
            // 30000 ms played of a 120000 ms track sets the bar to 25.
            mSeekBar.setProgress(currentTime * seekBarFixValue / totalDuration);
        }
        tv_currentTime.setText(sdf.format(new Date(currentTime)));
    }

    public void audioPlayFinished() {
        // Resetting to 0 makes the next play start from the beginning.
        currentTime = 0;
        mSeekBar.setProgress(0);
        tv_currentTime.setText(sdf.format(new Date(0)));
        iv_play_or_pause.setImageResource(R.drawable.play_icon);
        isPlaying = false;
    }

    @Override
    public void onDestroyView() {
        // The count-down is stopped so that it no longer writes to tv_readTime once the view has
        // been destroyed.
        timeHandler.removeCallbacks(readTimeTask);
        super.onDestroyView();
    }
}
