/*
 * Shows one speaking question as a fragment over the activity content, with a layout picked from
 * the first question's part number: parts 1–2 get only the question and a record button, parts 3–4
 * add a reading, a script and a player, and parts 5–6 add a script player with an animated
 * blackboard. The player and the recorder are services reached through Messengers taken from
 * MediaServiceHelper; commands carry a session id, and mHandler routes the services' replies back
 * to the views by that id. Playback state such as isPlaying, isInitPlay, currentTimes, clickCount,
 * isClickSpeed and totalDuration is held in fields that both player layouts use. Seek positions
 * travel as 0–100 bar progress, scaled to milliseconds through totalDuration. A finished recording
 * is stored as a RecordDetail row and handed to StopRecordDialog.
 */
package com.velvirix.uapp;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.db.AudioRecordDAO;
import com.velvirix.uapp.hdown.AudioPlayService;
import com.velvirix.uapp.hdown.AudioRecordService;
import com.velvirix.uapp.lib.ChildET;
import com.velvirix.uapp.ua.CurrentTPO;
import com.velvirix.uapp.uo.ToastUtils;
import com.velvirix.uapp.ua.Data;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.uy.MediaServiceHelper;
import com.velvirix.uapp.vk.RecordDetail;
import com.velvirix.uapp.vk.SpeakingQuestionDetail;
import com.velvirix.uapp.widge.EWListView;
import com.velvirix.uapp.widge.StayScrollView;
import com.velvirix.uapp.widge.StopRecordDialog;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class SpeakingTextFrame extends Fragment implements View.OnClickListener,EWListView.EWListViewCallBackListener{

    /** Shows the speaking exercise of the current set's part quesN over the activity. */
    public static void show(FragmentActivity activity, int quesN) {
        // The part number and module go into the shared CurrentTPO before getCurrentPart is read;
        // when that returns null, a toast is shown and no fragment is added.
        CurrentTPO.getInstance().currentPartNum = quesN;
        CurrentTPO.getInstance().currentMoudle = "speaking";
        if (CurrentTPO.getInstance().getCurrentPart() == null) {
            ToastUtils.showNOrmalToast(activity, activity.getResources().getString(R.string.not_quick_click));
            return;
        }
        SpeakingTextFrame speakingTextFrame = new SpeakingTextFrame();
        Bundle bundle = new Bundle();
        // The list travels in the argument Bundle as a Serializable, so the list returned by
        // getQuestions must implement Serializable or this cast throws ClassCastException.
        bundle.putSerializable("questionList", (Serializable) CurrentTPO.getInstance().getCurrentPart().getQuestions());
        speakingTextFrame.setArguments(bundle);
        // The fragment is added over android.R.id.content and put on the back stack, so Back
        // removes it; commitAllowingStateLoss lets the commit go ahead even after the activity has
        // saved its state, at the cost of losing the transaction if that state is restored.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, speakingTextFrame)
                .addToBackStack(null).commitAllowingStateLoss();
    }


    /**
     * Holds the host activity, taken from getActivity in onCreateView; the service helper, window
     * queries and EWListViews all use it.
     */
    private FragmentActivity  mSpeakingTextFrame;
    private TextView tv_spaeking_currentTime,tv_spaeking_totalTime;
    /**
     * Last playback position in milliseconds, as reported by the play service through
     * updateSeekBarProgress.
     */
    private int currentTime;
    private FrameLayout fl_speaking_frame_text,fl_speaking_playorpause;
    private ImageView iv_speaking_look_fullText,iv_speaking_playorpause;
    private StayScrollView stayScroll;
    private SeekBar seekBar;
    private ChildET childet_speaking_text_reading,childet_speaking_frame;
    private TextView  tv_sepaking_play_speed;
    private LinearLayout stayLayout;
    private FrameLayout pop_fl_speaking_playorpause;
    private LinearLayout stayScrollLayout;
    private SeekBar pop_seekBar;
    private TextView pop_tv_spaeking_totalTime,pop_tv_spaeking_currentTime,pop_tv_sepaking_play_speed;
    private ImageView pop_iv_speaking_playorpause;
    private View parent1;
    private List<Question> questionList;
    private EWListView tv_speaking_reading,tv_speaking_frame_textscript;
    private Messenger playServiceMessager = null;
    private SpeakingQuestionDetail detail = null;
    /**
     * Formats millisecond positions as minutes and seconds, so 83000 shows as 01:23; "mm" is
     * minutes within the hour, so 3,600,000 ms would show as 00:00.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.CHINA);
    {
        // The UTC zone stops new Date(ms) from being shifted by the device's offset; without it a
        // zone at +05:30 would show 0 ms as 30:00.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    /**
     * Full path of the part's audio, built in initView1 or initView2 from the speaking base path
     * and the question's listeningMp3; sent as msg.obj with the duration, play and speed commands.
     */
    private String partMp3;
    /**
     * True while the UI treats audio as playing; the play buttons use it to choose between play
     * and pause.
     */
    private boolean isPlaying = false;
    /**
     * Set once a play or speed command has gone out and cleared when playback finishes; until then
     * seek-bar drags only move the bars and labels and send nothing to the service.
     */
    private boolean isInitPlay = false;
    /**
     * Loop flag for parts 5–6, toggled by the play-mode button and sent in every command bundle
     * under "loop".
     */
    private boolean isLoopPlay = false;
    /**
     * Labels shown for each speed step; they match times index for index.
     */
    private String[]  timesLabels = {"0.75X","1.00X","1.25X","1.50X"};
    /**
     * Speed factors as strings, parsed into currentTimes at the index clickCount.
     */
    private String[]  times = {"0.75","1.00","1.25","1.50"};
    /**
     * Speed factor sent under "times" with play and seek commands; it starts at 1.0.
     */
    private float currentTimes = 1.0F;
    /**
     * Set once a speed above 1 has been refused; from then on every play and speed tap is forced
     * to 1.0 until onDestroy clears it.
     */
    private boolean isClickSpeed = false;
    /**
     * True until the first scroll event, which is when the content's top offset is measured.
     */
    private boolean isScrolToPopPosition = true;
    private int statusBarHeight = 0;
    private int topicBarHeight = 0;
    /**
     * Session ids tag every command and reply: sessionId2 belongs to the parts 3–4 player and
     * sessionId1 to the parts 5–6 player. Each comes from StringUtils.toIntWith8Digit when its
     * view is set up.
     */
    private int sessionId2 ;
    private int sessionId1;
    /**
     * Every seek bar here runs 0–100, so a position in milliseconds is progress*totalDuration/100;
     * for example progress 25 of a 120,000 ms track gives 30,000 ms. The product is int arithmetic
     * and fits while totalDuration stays under about 21.4 million ms.
     */
    private static int seekBarFixValue = 100;
    private View parent2;
    private TextView tv_playCurrentTime,tv_playDuration;
    private TextView tv_playSpeed;
    private ScrollView scrollView_speak_frame_text;
    private ChildET childet_speak_frame_text;
    private ImageView iv_playMode;
    private SeekBar mSeekBar;
    private EWListView tv_listening_frame_text;
    private TextView tv_text_title;
    private LinearLayout ll_listening_frame_text;
    private RelativeLayout  rl_look_fullText;
    private ImageView iv_look_fullText;/**文本控件一打开或者关闭该View就显示或者隐藏***/
    private FrameLayout fl_blackboard;
    /**
     * Track length in milliseconds from the BACK_DURATION reply; both layouts write it, and it
     * stays 0 until that reply comes, so every position computed before then is 0.
     */
    private int totalDuration;
    /**
     * Created once in initEvent2 and reused by each setAnimationOpen and setAnimationClose call.
     */
    private AnimatorSet animatorset1;
    private AnimatorSet animatorset2;
    private ImageView iv__close;
    private LinearLayout ll_playCommand;
    private ImageView iv_play_or_pause;
    /**
     * Index of the next speed step in times; it wraps to 0 once it reaches times.length, so taps
     * cycle 0.75X, 1.00X, 1.25X, 1.50X and then start again.
     */
    int clickCount=0;
    /**
     * Optional callback, notified at the start of every playMp3; may stay null.
     */
    private TextFrameListener textFrameListener = null;
    /**
     * Stays null when the record service is missing, in which case the record button only shows a
     * failure toast.
     */
    private Messenger recordServiceMessager = null;
    private TextView tv_speaking_record;
    /**
     * Tracks whether a start command is outstanding; onClick flips it and a failed-start reply
     * sets it back to false.
     */
    private boolean isRecording = false;
    /**
     * Time of the start tap in milliseconds; the saved recording's duration is measured from here
     * to the arrival of the finished reply.
     */
    private long recordStartTime;

    /**
     * Builds the layout for the first question's part; part numbers other than 1–6, or a null
     * first question, return null, so the fragment then has no view. The service messengers are
     * wired first because each part's setup sends through them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        mSpeakingTextFrame = getActivity();
        MediaServiceHelper mShelper  =  MediaServiceHelper.get(mSpeakingTextFrame);
        AudioPlayService audioPlayService =   mShelper.getAudioPlayService();
        // Each service is asked for its command Messenger and given a Messenger on mHandler; this
        // is how the replies handled in mHandler reach this fragment.
        if(null!=audioPlayService){
            playServiceMessager  = audioPlayService.getAudioMessager();
            audioPlayService.setMainUIMessager(new Messenger(mHandler));
        }
        AudioRecordService audioRecordService = mShelper.getAudioRecordService();
        if (null != audioRecordService) {
            recordServiceMessager = audioRecordService.getRecordMessager();
            audioRecordService.setMainUIMessager(new Messenger(mHandler));
        }
        // Only the first question is read to pick the layout and, in parts 3–6, to supply the
        // texts and audio path.
        questionList = (List<Question>) getArguments().getSerializable("questionList");
        Question question = questionList.get(0);
        if (question != null) {
            if (question.getPartNum() == 1||question.getPartNum() == 2) {
                return initRecord(inflater.inflate(R.layout.speaking_frame_nulltext,container,false), question);
            }else if (question.getPartNum() == 3||question.getPartNum() == 4) {
                View view =  initRecord(inflater.inflate(R.layout.speaking_frame_text1,container,false), question);
                // The order matters: initView1 assigns sessionId2, partMp3 and the views, and
                // initEvent1 and the duration request below use them.
                isInitPlay = false;
                initView1(view);
                initEvent1();
                try {
                    if(null!=playServiceMessager){
                        // Asks for the track length up front so the total-time label and the
                        // seek-to-millisecond scaling are ready before the first play. This
                        // request puts the session in arg1, while the play commands put it in
                        // arg2.
                        Message msg =  Message.obtain();
                        msg.what = AudioPlayService.REQUEST_GETDURATION;
                        msg.arg1 = sessionId2;
                        msg.obj = partMp3;
                        playServiceMessager.send(msg);
                    }
                }catch (Exception e){
                    ExceptionUtil.handleException(e,"SpeakingTextFrame##onCreateView");
                }
                return view;
            }else if (question.getPartNum() == 5||question.getPartNum() == 6) {
               View view =   initRecord(inflater.inflate(R.layout.speaking_frame_text,container,false), question);
                isInitPlay = false;
                // Same sequence as parts 3–4, but with sessionId1, assigned in initView2, and the
                // parts 5–6 views.
                initView2(view);
                initEvent2();
                try {
                    if(null!=playServiceMessager){
                        Message msg =  Message.obtain();
                        msg.what = AudioPlayService.REQUEST_GETDURATION;
                        msg.arg1 = sessionId1;
                        msg.obj = partMp3;
                        playServiceMessager.send(msg);
                    }
                }catch (Exception e){
                    ExceptionUtil.handleException(e,"SpeakingTextFrame##SpeakingTextFrame");
                }
                return view;
            }
        }
        return null;
    }

    /**
     * Binds the parts 3–4 views: two EWListViews showing the reading and the script, an in-page
     * control bar and a second set of pop_ controls. Every action updates both control sets
     * together.
     */
    private void initView1(View view){
        // The first child of the activity's content view, handed to both EWListViews with tag 4.
        parent1 = ((ViewGroup) mSpeakingTextFrame.findViewById(android.R.id.content)).getChildAt(0);
        // Casting the first question to SpeakingQuestionDetail assumes that is its runtime type;
        // any other type throws ClassCastException here.
        detail = (SpeakingQuestionDetail) (questionList.get(0));
        tv_speaking_reading = (EWListView) view.findViewById(R.id.tv_speaking_text_reading);
        childet_speaking_text_reading = (ChildET) view.findViewById(R.id.childet_speaking_text_reading);
        tv_spaeking_totalTime = (TextView) view.findViewById(R.id.tv_spaeking_totalTime);
        tv_spaeking_currentTime = (TextView) view.findViewById(R.id.tv_spaeking_currentTime);
        tv_sepaking_play_speed = (TextView) view.findViewById(R.id.tv_sepaking_play_speed);
        tv_speaking_frame_textscript = (EWListView) view.findViewById(R.id.tv_speaking_frame_textscript);
        childet_speaking_frame = (ChildET) view.findViewById(R.id.childet_speaking_frame);
        // Each EWListView receives the activity, the tag and this fragment as callback listener;
        // those callbacks arrive in noticeActivityEnableScrollView and
        // noticeActivityDisenableScrollView.
        tv_speaking_frame_textscript.activity = mSpeakingTextFrame;
        tv_speaking_frame_textscript.setMessageTag(4,parent1);
        tv_speaking_frame_textscript.setEWListViewCallBackListener(this);
        childet_speaking_frame.setText(detail.getTextScript());
        tv_speaking_reading.activity = mSpeakingTextFrame;
        tv_speaking_reading.setEWListViewCallBackListener(this);
        tv_speaking_reading.setMessageTag(4,parent1);
        childet_speaking_text_reading.setText(detail.getReading());
        view.findViewById(R.id.iv_speaking_frame_text_close).setOnClickListener(this);
        iv_speaking_look_fullText = (ImageView) view.findViewById(R.id.iv_speaking_look_fullText);
        fl_speaking_frame_text = (FrameLayout) view.findViewById(R.id.fl_speaking_frame_text);

        fl_speaking_playorpause = (FrameLayout) view.findViewById(R.id.fl_speaking_playorpause);
        iv_speaking_playorpause = (ImageView) view.findViewById(R.id.iv_speaking_playorpause);
        seekBar = (SeekBar) view.findViewById(R.id.seekBar_speaking_frame);
        stayScroll= (StayScrollView) view.findViewById(R.id.stayScrollView);
        // Overscroll is turned off on the scroll view whose scroll events drive stayLayout's
        // visibility.
        stayScroll.setOverScrollMode(View.OVER_SCROLL_NEVER);

        stayLayout = (LinearLayout) view.findViewById(R.id.stayLayout);
        stayScrollLayout = (LinearLayout) view.findViewById(R.id.stayScrollLayout);

        pop_fl_speaking_playorpause = (FrameLayout) view.findViewById(R.id.pop_fl_speaking_playorpause);
        pop_iv_speaking_playorpause = (ImageView) view.findViewById(R.id.pop_iv_speaking_playorpause);
        pop_seekBar = (SeekBar) view.findViewById(R.id.pop_seekBar_speaking_frame);
        pop_tv_spaeking_totalTime = (TextView) view.findViewById(R.id.pop_tv_spaeking_totalTime);
        pop_tv_spaeking_currentTime = (TextView) view.findViewById(R.id.pop_tv_spaeking_currentTime);
        pop_tv_sepaking_play_speed = (TextView) view.findViewById(R.id.pop_tv_sepaking_play_speed);
        view.findViewById(R.id.pop_iv_speaking_frame_text_close).setOnClickListener(this);
        partMp3 = Define.getBaseTpoSpeakFilePath() + detail.listeningMp3;
        // The in-page bar is fixed at 0–100 so its progress can be scaled by seekBarFixValue.
        seekBar.setMax(seekBarFixValue);
        // Must run before onCreateView sends REQUEST_GETDURATION, which carries this id.
        sessionId2 = StringUtils.toIntWith8Digit();
    };

    /**
     * Wires the parts 3–4 controls. Both play buttons and both speed labels reach onClick, and
     * each seek bar gets its own PlayMp3SeekBarChangeListener that copies its position to the
     * other bar.
     */
    private void initEvent1(){
    iv_speaking_look_fullText.setOnClickListener(this);
    fl_speaking_playorpause.setOnClickListener(this);
    pop_fl_speaking_playorpause.setOnClickListener(this);
    tv_sepaking_play_speed.setOnClickListener(this);
    pop_tv_sepaking_play_speed.setOnClickListener(this);
    tv_speaking_reading.setEWListViewCallBackListener(this);
    tv_speaking_frame_textscript.setEWListViewCallBackListener(this);
    seekBar.setOnSeekBarChangeListener(new PlayMp3SeekBarChangeListener());
    pop_seekBar.setOnSeekBarChangeListener(new PlayMp3SeekBarChangeListener());
    stayScroll.setOnScrollListener(new StayScrollView.OnScrollLisener() {
        @Override
        public void onScroll(int l, int t, int oldl, int oldt) {
            // The content's screen top is measured lazily on the first scroll, when layout has
            // already placed the views; later scrolls reuse the stored value.
            if (isScrolToPopPosition){
                isScrolToPopPosition = false;
                View  frameLayout = mSpeakingTextFrame.getWindow().
                        findViewById(android.R.id.content);
                int[] contentLocation = new int[2];
                frameLayout.getLocationOnScreen(contentLocation);
                // The y of android.R.id.content on screen, so everything drawn above the content
                // is counted here.
                topicBarHeight = contentLocation[1];
                Log.i("TAG","这个"+topicBarHeight);
            }
            updateStayLayoutVisibility();
        }
    });
}

    /**
     * Shows stayLayout once stayScrollLayout has scrolled above the content's top edge and hides
     * it otherwise. With the content top at 210 px, a layout at y=180 gives 210 > 180 and
     * stayLayout is shown; at y=250 it is hidden. Visibility is changed only when it differs from
     * the wanted state.
     */
    private void updateStayLayoutVisibility(){
        int[] location = new int[2] ;
        stayScrollLayout.getLocationOnScreen(location);
        int y = location[1];
        if (statusBarHeight+topicBarHeight > y) {
            if (stayLayout.getVisibility() == View.GONE) {
                stayLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (stayLayout.getVisibility() == View.VISIBLE) {
                stayLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds the parts 5–6 views: title, blackboard, play bar with time labels, speed and loop
     * buttons, and a full-text panel holding one EWListView for the script.
     */
    private void initView2(View view){
        parent2 = ((ViewGroup) mSpeakingTextFrame.findViewById(android.R.id.content)).getChildAt(0);
        detail = (SpeakingQuestionDetail) (questionList.get(0));
        tv_text_title = (TextView) view.findViewById(R.id.tv_listening_text_title);
        tv_playCurrentTime = (TextView) view.findViewById(R.id.tv_play_info_current_position);
        tv_playDuration = (TextView) view.findViewById(R.id.tv_play_info_duration);
        mSeekBar = (SeekBar) view.findViewById(R.id.sb_play_info_progress);
        // The parts 5–6 bar uses the same 0–100 scale as the others.
        mSeekBar.setMax(seekBarFixValue);
        tv_playSpeed = (TextView) view.findViewById(R.id.tv_play_speed);
        iv_playMode = (ImageView) view.findViewById(R.id.iv_play_mode);
        scrollView_speak_frame_text = (ScrollView) view.findViewById(R.id.scrollView_speak_frame_text);
        tv_listening_frame_text = (EWListView) view.findViewById(R.id.ewl_speak_frame_text);
        childet_speak_frame_text = (ChildET) view.findViewById(R.id.childet_speak_frame_text);
        tv_listening_frame_text.activity=mSpeakingTextFrame;
        tv_listening_frame_text.setMessageTag(4,parent2);
        tv_listening_frame_text.setEWListViewCallBackListener(this);
        childet_speak_frame_text.setText(detail.getTextScript());
        iv_look_fullText = (ImageView) view.findViewById(R.id.iv_look_fullText);
        ll_listening_frame_text = (LinearLayout) view.findViewById(R.id.ll_listening_frame_text);
        ll_playCommand = (LinearLayout) view.findViewById(R.id.ll_listening_playCommand);
        rl_look_fullText =(RelativeLayout) view.findViewById(R.id.rl_look_fullText);
        fl_blackboard = (FrameLayout) view.findViewById(R.id.fl_listening_text_blackboard);
        iv__close = (ImageView) view.findViewById(R.id.iv_listening_frame_text_close);
        iv_play_or_pause = (ImageView) view.findViewById(R.id.iv_play_or_pause);
        partMp3 = Define.getBaseTpoSpeakFilePath() + detail.listeningMp3;
        // Must run before onCreateView sends REQUEST_GETDURATION, which carries this id.
        sessionId1 =StringUtils.toIntWith8Digit();
    };

    /**
     * Wires the parts 5–6 controls and creates the two reusable animator sets that
     * setAnimationOpen and setAnimationClose fill.
     */
    private void initEvent2(){
        iv_play_or_pause.setOnClickListener(this);
        tv_playSpeed.setOnClickListener(this);
        iv_playMode.setOnClickListener(this);
        iv_look_fullText.setOnClickListener(this);
        iv__close.setOnClickListener(this);
        animatorset1= new AnimatorSet();
        animatorset2 = new AnimatorSet();
        // Only the release of a drag matters: the time label moves to the dragged spot right away,
        // and a command is sent only after playback has been started.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // For example, progress 40 of a 90,000 ms track is 36,000 ms, shown as 00:36.
                tv_playCurrentTime.setText(sdf.format(new Date(mSeekBar.getProgress()*totalDuration/seekBarFixValue)));
                if (!isInitPlay) return;
                // The seek command carries the target in arg1, the session in arg2, and the loop
                // and speed in the bundle; the icon then switches to the playing state.
                Message msg = Message.obtain();
                msg.what = AudioPlayService.SEEKBAR_PROGRESS_CHANGED;
                msg.arg2 = sessionId1;
                msg.arg1 = mSeekBar.getProgress()*totalDuration/seekBarFixValue;
                try {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("loop",isLoopPlay);
                    bundle.putFloat("times",currentTimes);
                    msg.setData(bundle);
                    playServiceMessager.send(msg);
                    iv_play_or_pause.setImageResource(R.drawable.stop_icon);
                    isPlaying = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * Every part's page shows the question and a record button; the recording is made by
     * AudioRecordService and its reply stored in mHandler.
     */
    private View initRecord(View view, Question question) {
        ((TextView) view.findViewById(R.id.tv_speaking_question)).setText(question.getQuestionTopic());
        // All three layouts contain this id, so every part gets a working record button.
        tv_speaking_record = (TextView) view.findViewById(R.id.tv_speaking_record);
        tv_speaking_record.setOnClickListener(this);
        return view;
    }

    /**
     * Sends a start or stop command to the record service with 0 in arg1 and the part number in
     * arg2. A null messenger or a failed send ends up in ExceptionUtil instead of throwing.
     */
    private void sendRecordCommand(int what) {
        try {
            Message msg = Message.obtain();
            msg.what = what;
            msg.arg1 = 0;
            msg.arg2 = questionList.get(0).getPartNum();
            recordServiceMessager.send(msg);
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "SpeakingTextFrame##sendRecordCommand");
        }
    }

    /**
     * Replies of the play service (22 duration, 9 progress, 17 finished), told apart by session
     * id, and of the record service (recording started or failed, recording finished).
     */
    private Handler mHandler = new Handler() {
        // Every case filters by session id or by the record service's reply codes, so replies from
        // other sessions of the same service are ignored.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AudioPlayService.BACK_DURATION:
                    // The reply carries the session in arg1 and the length in arg2; both setters
                    // write the same totalDuration field.
                    if (msg.arg1 == sessionId1) {
                        setTotalDuration1(msg.arg2);
                    } else if (msg.arg1 == sessionId2) {
                        setTotalDuration2(msg.arg2);
                    }
                    break;
                // The position arrives as an Integer in obj with the session in arg2; flag 1
                // drives the parts 5–6 widgets and flag 2 the two parts 3–4 bars.
                case AudioPlayService.PLAYER_COMMAND_SEND_CURRENT_POSITION:
                    if (msg.arg2 == sessionId1 || msg.arg2 == sessionId2) {
                        updateSeekBarProgress((Integer) msg.obj, msg.arg2 == sessionId1 ? 1 : 2);
                    }
                    break;
                case AudioPlayService.PLAYER_COMMAND__PLAY_FINISH:
                    if (msg.arg2 == sessionId1 || msg.arg2 == sessionId2) {
                        audioPlayFinished(msg.arg2 == sessionId1 ? 1 : 2);
                    }
                    break;
                // Only the DISPALY_ENABLED value counts as a failed start: the button goes back to
                // its start label and isRecording is cleared.
                case AudioRecordService.AUDIORECORD_RECORD_ISPLAY:
                    if (AudioRecordService.DISPALY_ENABLED.equals(msg.obj)) {
                        isRecording = false;
                        tv_speaking_record.setText(R.string.speaking_record_start);
                        Toast.makeText(AppContext.getContextObject(), R.string.speaking_record_failed, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case AudioRecordService.AUDIORECORD_SEND_FILESIZE:
                    // A failure is either the DISPALY_ENABLED value in obj or a missing FILE_PATH
                    // entry; in either case nothing is stored.
                    String path = msg.getData().getString(AudioRecordService.FILE_PATH);
                    if (AudioRecordService.DISPALY_ENABLED.equals(msg.obj) || path == null) {
                        Toast.makeText(AppContext.getContextObject(), R.string.speaking_record_failed, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // Stored as not yet uploaded (status 0); TPOActivity uploads it the next time
                    // this part is opened online.
                    RecordDetail recordDetail = new RecordDetail();
                    // Only the file name is stored, not the full path. The duration is whole
                    // seconds from the start tap to this reply, truncated: a start at 10,000 ms
                    // and a reply at 55,700 ms give 45. The question number is the reply's arg2.
                    recordDetail.setUserName(Data.getInstance().getUserBean().getUserName());
                    recordDetail.setRecordAddress(new File(path).getName());
                    recordDetail.setRecordDuration((int) ((System.currentTimeMillis() - recordStartTime) / 1000));
                    recordDetail.setQuestionNum(msg.arg2);
                    recordDetail.setTpoNum(CurrentTPO.getInstance().currentTpoNum);
                    recordDetail.setStatus(0);
                    // The DAO is built on the application context and stays captured by the
                    // dismiss listener below.
                    AudioRecordDAO records = new AudioRecordDAO(AppContext.getContextObject());
                    records.insertRecordDetail(recordDetail);
                    Toast.makeText(AppContext.getContextObject(), R.string.speaking_record_saved, Toast.LENGTH_SHORT).show();
                    // The popup plays, keeps or deletes the recording. Its delete reaches the record
                    // service first, so the row goes once the file is gone.
                    new StopRecordDialog(getActivity(), getResources().getDisplayMetrics().heightPixels, mHandler, recordServiceMessager,
                            playServiceMessager, (String) msg.obj, recordDetail.getRecordDuration(), path, StringUtils.toIntWith8Digit(), false)
                            .setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    // The file check is posted to mHandler, so it runs after the
                                    // dismiss callback has returned; the row is removed by file
                                    // name, set number and question number only when the file no
                                    // longer exists, and kept otherwise.
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!new File(path).exists()) {
                                                records.deteleRecordDetail(recordDetail.getRecordAddress(), recordDetail.getTpoNum(),
                                                        recordDetail.getQuestionNum());
                                            }
                                        }
                                    });
                                }
                            });
                    break;
            }
        }
    };

    /**
     * Handles every clickable view of all three layouts; the ids of the layouts not inflated never
     * reach this method.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_speaking_record:
                // Without a record service the tap only shows a failure toast and isRecording
                // stays unchanged.
                if (recordServiceMessager == null) {
                    Toast.makeText(AppContext.getContextObject(), R.string.speaking_record_failed, Toast.LENGTH_SHORT).show();
                    break;
                }
                // isRecording flips after the command is sent whether or not the send succeeded; a
                // failed start later resets it through the AUDIORECORD_RECORD_ISPLAY reply.
                if (isRecording) {
                    sendRecordCommand(AudioRecordService.AUDIORECORD_COMMAND_STOP);
                    tv_speaking_record.setText(R.string.speaking_record_start);
                } else {
                    recordStartTime = System.currentTimeMillis();
                    sendRecordCommand(AudioRecordService.AUDIORECORD_COMMAND_START);
                    tv_speaking_record.setText(R.string.speaking_record_stop);
                }
                isRecording = !isRecording;
                break;
            case R.id.iv_speaking_look_fullText://全文
                // Parts 3–4: the full-text button hides itself and reveals the script frame.
                iv_speaking_look_fullText.setVisibility(View.GONE);
                fl_speaking_frame_text.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_speaking_frame_text_close://关闭打开的全文头部关闭
            // Both close buttons share this branch; closing also dismisses the script's word popup
            // so it does not stay over a hidden view.
            case R.id.pop_iv_speaking_frame_text_close:
                fl_speaking_frame_text.setVisibility(View.GONE);
                iv_speaking_look_fullText.setVisibility(View.VISIBLE);
                tv_speaking_frame_textscript.dismissPopupWindow();
                break;
            case R.id.tv_sepaking_play_speed://变速播放
            case R.id.pop_tv_sepaking_play_speed:
                playMp3Speed();
                break;
            // Both play buttons run the same logic against seekBar and sessionId2; pop_seekBar is
            // kept equal to seekBar by PlayMp3SeekBarChangeListener, so reading one bar is enough.
            case R.id.fl_speaking_playorpause:
                if (isPlaying == false) {
                    playMp3(seekBar, sessionId2);
                    iv_speaking_playorpause.setImageResource(R.drawable.listening_pause);
                    pop_iv_speaking_playorpause.setImageResource(R.drawable.listening_pause);
                } else {
                    pauseMp3(sessionId2);
                    iv_speaking_playorpause.setImageResource(R.drawable.listening_playx);
                    pop_iv_speaking_playorpause.setImageResource(R.drawable.listening_playx);
                }
                break;
            case R.id.pop_fl_speaking_playorpause:
                if (isPlaying == false) {
                    playMp3(seekBar, sessionId2);
                    iv_speaking_playorpause.setImageResource(R.drawable.listening_pause);
                    pop_iv_speaking_playorpause.setImageResource(R.drawable.listening_pause);
                } else {
                    pauseMp3(sessionId2);
                    iv_speaking_playorpause.setImageResource(R.drawable.listening_playx);
                    pop_iv_speaking_playorpause.setImageResource(R.drawable.listening_playx);
                }
                break;
            case R.id.iv_look_fullText:
                // Parts 5–6 open: the listener is registered before the panel becomes visible, so
                // it fires on the next layout pass and removes itself first to run only once.
                rl_look_fullText.setVisibility(View.GONE);
                tv_text_title.setVisibility(View.GONE);
                ll_listening_frame_text.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ll_listening_frame_text.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        Log.i("TAG","文本控件的高度"+ll_listening_frame_text.getHeight()+"移动"+(fl_blackboard.getMeasuredHeight()*-4/10-tv_text_title.getMeasuredHeight()
                                -ll_playCommand.getMeasuredHeight()));
                        ViewGroup.LayoutParams layoutParams =ll_listening_frame_text.getLayoutParams();
                        // The panel grows by exactly what animator_9 shifts it up. With a panel
                        // 800 px high, a 500 px blackboard, a 60 px title and 120 px of controls,
                        // the height becomes 800+200+60+120=1180 and the shift is -380.
                        layoutParams.height = ll_listening_frame_text.getHeight()
                                +fl_blackboard.getMeasuredHeight()*4/10+tv_text_title.getMeasuredHeight()
                                +ll_playCommand.getMeasuredHeight();
                        ll_listening_frame_text.setLayoutParams(layoutParams);
                        Log.i("TAG","文本控件的高度"+ll_listening_frame_text.getHeight());
                    }
                });
                ll_listening_frame_text.setVisibility(View.VISIBLE);
                setAnimationOpen();
                break;
            case R.id.iv_listening_frame_text_close:/**关闭全文**/
                // Close undoes the open: the panel shrinks by the same amounts on the next layout,
                // the reverse animation runs, and the word popup is dismissed.
                ll_listening_frame_text.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ll_listening_frame_text.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        Log.i("TAG","文本控件的高度"+ll_listening_frame_text.getHeight()+"移动"+(fl_blackboard.getMeasuredHeight()*-4/10-tv_text_title.getMeasuredHeight()
                            -ll_playCommand.getMeasuredHeight()));
                        ViewGroup.LayoutParams layoutParams =ll_listening_frame_text.getLayoutParams();
                        layoutParams.height = ll_listening_frame_text.getHeight()
                                -fl_blackboard.getMeasuredHeight()*4/10-tv_text_title.getMeasuredHeight()
                                -ll_playCommand.getMeasuredHeight();
                        ll_listening_frame_text.setLayoutParams(layoutParams);
                        Log.i("TAG","文本控件的高度"+ll_listening_frame_text.getHeight());
                    }
                });
                setAnimationClose();
                tv_listening_frame_text.dismissPopupWindow();
                break;
            // Parts 5–6 play/pause, using mSeekBar for the start position and sessionId1.
            case R.id.iv_play_or_pause:
                if(!isPlaying){
                    iv_play_or_pause.setImageResource(R.drawable.stop_icon);
                    playMp3(mSeekBar,sessionId1);//开始播放
                }else {
                    iv_play_or_pause.setImageResource(R.drawable.play_icon);
                    pauseMp3(sessionId1);//暂停播放
                }
                break;
            case R.id.iv_play_mode:
                // Both branches send PLAYER_COMMAND__LOOP with the new flag in the bundle and the
                // session in arg2; they differ only in the flag, the icon and how a failed send is
                // reported.
                if (isLoopPlay==false){
                    isLoopPlay=true;
                    iv_playMode.setImageResource(R.drawable.cycle_index);
                    Message msg = Message.obtain();
                    msg.what = AudioPlayService.PLAYER_COMMAND__LOOP;
                    msg.arg2 = sessionId1;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("loop",isLoopPlay);
                    msg.setData(bundle);
                    try {
                        playServiceMessager.send(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    isLoopPlay=false;
                    iv_playMode.setImageResource(R.drawable.cycle_index_one);
                    Message msg = Message.obtain();
                    msg.what = AudioPlayService.PLAYER_COMMAND__LOOP;
                    msg.arg2 = sessionId1;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("loop",isLoopPlay);
                    msg.setData(bundle);
                    try {
                        playServiceMessager.send(msg);
                    } catch (Exception e) {
                        ExceptionUtil.handleException(e,"SpeakingTextFrame##iv_play_mode");
                    }
                }
                break;
            // Parts 5–6 version of playMp3Speed: it steps the speed, shows the playing icon and
            // sends PLAYER_COMMAND_SPEEDPLAY_POSITION from mSeekBar's current position with
            // sessionId1. The first tap gives 0.75X, because clickCount starts at 0 while
            // currentTimes starts at 1.0.
            case R.id.tv_play_speed:
                if (clickCount == times.length){
                    clickCount=0;
                }
                tv_playSpeed.setText(timesLabels[clickCount]);
                currentTimes = Float.parseFloat(times[clickCount]);
                isInitPlay = true;
                iv_play_or_pause.setImageResource(R.drawable.stop_icon);
                isPlaying=true;
                clickCount = clickCount + 1;
                // Once a speed has been refused, later taps still advance the label and clickCount
                // but send nothing and keep the speed at 1.0.
                if (isClickSpeed){/*点击变速后不让点在用了*/
                    currentTimes = 1F;
                    break;
                }else if (currentTimes > 1 && !AppContext.getAppContext().isSpeedSupport()){
                    Toast.makeText(AppContext.getContextObject(),"请退出程序再次打开实现变速!",Toast.LENGTH_SHORT).show();
                    isClickSpeed =true;
                    currentTimes = 1F;
                    break;
                }
                Message msg = Message.obtain();
                msg.what = AudioPlayService.PLAYER_COMMAND_SPEEDPLAY_POSITION;
                msg.obj = partMp3;
                msg.arg1 = mSeekBar.getProgress()*totalDuration/seekBarFixValue;
                msg.arg2 = sessionId1;
                Bundle bundle = new Bundle();
                bundle.putBoolean("loop",isLoopPlay);
                bundle.putFloat("times",currentTimes);
                msg.setData(bundle);
                try {
                    playServiceMessager.send(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shrinks the blackboard to 40% and moves it toward the top left, shrinks the control bar to
     * 70% and lifts it, and raises the text panel, all over 300 ms. With a 1080 px screen and a
     * 1000 px wide blackboard, translationX ends at 300-540=-240. All offsets are integer pixel
     * arithmetic from measured sizes.
     */
    private void setAnimationOpen() {
        WindowManager  windowManager = mSpeakingTextFrame.getWindowManager();
        Display display  = windowManager.getDefaultDisplay();
        Point outPoint  = new Point();
        display.getSize(outPoint);
        ObjectAnimator  animator = ObjectAnimator.ofFloat(fl_blackboard,"translationX",0,
                fl_blackboard.getMeasuredWidth()*3/10-outPoint.x/2);
        ObjectAnimator  animator_1 = ObjectAnimator.ofFloat(fl_blackboard,"translationY",0,
                (tv_text_title.getMeasuredHeight()+fl_blackboard.getMeasuredHeight())*-3/10);
        ObjectAnimator  animator_2 = ObjectAnimator.ofFloat(fl_blackboard,"scaleX",1,0.4F);
        ObjectAnimator  animator_3 = ObjectAnimator.ofFloat(fl_blackboard,"scaleY",1,0.4F);
        // With a single value, the animator starts from the property's current value, so a bar
        // moved earlier starts from where it is.
        ObjectAnimator  animator_4 = ObjectAnimator.ofFloat(ll_playCommand,"translationY",
                -fl_blackboard.getMeasuredHeight()-tv_text_title.getMeasuredHeight());
        ObjectAnimator  animator_6  = ObjectAnimator.ofFloat(ll_playCommand,"translationX",
                fl_blackboard.getMeasuredWidth()*3/10);
        ObjectAnimator  animator_7 = ObjectAnimator.ofFloat(ll_playCommand,"scaleY",1,0.7F);
        ObjectAnimator  animator_8 = ObjectAnimator.ofFloat(ll_playCommand,"scaleX",1,0.7F);
        ObjectAnimator  animator_9 = ObjectAnimator.ofFloat(ll_listening_frame_text,"translationY",
                fl_blackboard.getMeasuredHeight()*-4/10-tv_text_title.getMeasuredHeight()-ll_playCommand.getMeasuredHeight());
        animatorset1.playTogether(animator,animator_1,animator_2,animator_3,
                animator_4,animator_7,animator_8,animator_6,animator_9);
        animatorset1.setDuration(300);
        animatorset1.start();
        // The listener is added after start and does nothing; each call appends another one to the
        // reused set.
        animatorset1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Runs each open animation back to its rest value (offset 0, scale 1) over 300 ms, using the
     * same measured offsets as setAnimationOpen.
     */
    private void setAnimationClose() {
        WindowManager  windowManager = mSpeakingTextFrame.getWindowManager();
        Display display  = windowManager.getDefaultDisplay();
        Point outPoint  = new Point();
        display.getSize(outPoint);
        ObjectAnimator  animator = ObjectAnimator.ofFloat(fl_blackboard,"translationX",
                fl_blackboard.getMeasuredWidth()*3/10-outPoint.x/2,0);
        ObjectAnimator  animator_1 = ObjectAnimator.ofFloat(fl_blackboard,"translationY",
                (tv_text_title.getMeasuredHeight()+fl_blackboard.getMeasuredHeight())*-3/10,0);
        ObjectAnimator  animator_2 = ObjectAnimator.ofFloat(fl_blackboard,"scaleX",0.4F,1);
        ObjectAnimator  animator_3 = ObjectAnimator.ofFloat(fl_blackboard,"scaleY",0.4F,1);
        ObjectAnimator  animator_4 = ObjectAnimator.ofFloat(ll_playCommand,"translationY",
                -fl_blackboard.getMeasuredHeight()-tv_text_title.getMeasuredHeight(),0);
        ObjectAnimator  animator_6 = ObjectAnimator.ofFloat(ll_playCommand,"translationX",
                fl_blackboard.getMeasuredWidth()*3/10,0);
        ObjectAnimator  animator_7 = ObjectAnimator.ofFloat(ll_playCommand,"scaleY",0.7F,1);
        ObjectAnimator  animator_8 = ObjectAnimator.ofFloat(ll_playCommand,"scaleX",0.7F,1);
        ObjectAnimator  animator_9 = ObjectAnimator.ofFloat(ll_listening_frame_text,"translationY",
                fl_blackboard.getMeasuredHeight()*-4/10-tv_text_title.getMeasuredHeight()-ll_playCommand.getMeasuredHeight(),0);
        animatorset2.playTogether(animator,animator_1,animator_2,animator_3,animator_4,
                animator_7,animator_8,animator_6,animator_9);
        animatorset2.setDuration(300);
        animatorset2.start();
        // The panel is hidden and the title and full-text bar return only when the animation ends,
        // so they do not pop in while the blackboard is still moving; listeners pile up on the
        // reused set, but they all set the same visibilities.
        animatorset2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                tv_text_title.setVisibility(View.VISIBLE);
                ll_listening_frame_text.setVisibility(View.GONE);
                rl_look_fullText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Flag 1 updates the parts 5–6 bar and label, and any other flag updates both parts 3–4 bars
     * and labels. For example, 45,000 ms of a 180,000 ms track gives progress 25 and the label
     * 00:45. While totalDuration is 0 the bars are skipped, which avoids division by zero, but the
     * labels still update.
     */
    public void updateSeekBarProgress(int currentTime,int flag) {
        this.currentTime = currentTime;
        if (flag == 1){
            if (totalDuration != 0){
                mSeekBar.setProgress(this.currentTime*seekBarFixValue/totalDuration);
            }
            tv_playCurrentTime.setText(sdf.format(new Date(this.currentTime)));
        }else {
            if (totalDuration != 0){
                seekBar.setProgress(this.currentTime*seekBarFixValue/totalDuration);
                pop_seekBar.setProgress(this.currentTime*seekBarFixValue/totalDuration);
            }
            tv_spaeking_currentTime.setText(sdf.format(new Date(this.currentTime)));
            pop_tv_spaeking_currentTime.setText(sdf.format(new Date(this.currentTime)));
        }
    }

    /**
     * Rewinds the chosen layout's bars and labels to 0 and shows the play icon. Clearing
     * isInitPlay means later drags only move the bars until the next play.
     */
    public void audioPlayFinished(int flag) {
        if (flag == 1){
            mSeekBar.setProgress(0);
            tv_playCurrentTime.setText(sdf.format(new Date(0)));
            iv_play_or_pause.setImageResource(R.drawable.play_icon);
        }else {
            seekBar.setProgress(0);
            pop_seekBar.setProgress(0);
            tv_spaeking_currentTime.setText(sdf.format(new Date(0)));
            pop_tv_spaeking_currentTime.setText(sdf.format(new Date(0)));
            iv_speaking_playorpause.setImageResource(R.drawable.listening_playx);
            pop_iv_speaking_playorpause.setImageResource(R.drawable.listening_playx);
        }
        isPlaying = false;
        isInitPlay= false;
    }

    /**
     * Stores the parts 5–6 length; the label changes only for a non-zero value, but the field is
     * written either way.
     */
    public void setTotalDuration1(int totalDuration) {
        this.totalDuration= totalDuration;
        if (this.totalDuration != 0 ) {
            tv_playDuration.setText(sdf.format(new Date(this.totalDuration)));
        }
    }

    /**
     * Same as setTotalDuration1, but it fills both parts 3–4 total-time labels.
     */
    public void setTotalDuration2(int totalDuration) {
        this.totalDuration= totalDuration;
        if (this.totalDuration != 0 ) {
            tv_spaeking_totalTime.setText(sdf.format(new Date(this.totalDuration)));
            pop_tv_spaeking_totalTime.setText(sdf.format(new Date(this.totalDuration)));
        }
    }

    /**
     * Exposes the parts 5–6 session id; it is 0 until initView2 runs.
     */
    public int getSessionId1(){
        return  sessionId1;
    }
    /**
     * Exposes the parts 3–4 session id; it is 0 until initView1 runs.
     */
    public int getSessionId2(){
        return  sessionId2;
    }

    /**
     * Changes only the UI: no pause command is sent. It resets the icons of the current layout and
     * clears isPlaying, and for parts 1–2 only the flag changes.
     */
    public void pauseMp3Play(){
        Question question = questionList.get(0);
        if (question.getPartNum() == 3 || question.getPartNum() == 4) {
            iv_speaking_playorpause.setImageResource(R.drawable.listening_playx);
            pop_iv_speaking_playorpause.setImageResource(R.drawable.listening_playx);
        }else if (question.getPartNum() == 5||question.getPartNum() == 6) {
            iv_play_or_pause.setImageResource(R.drawable.play_icon);
        }
        isPlaying = false;
    }
    /**
     * Starts playback from the given bar's position. Progress 50 of a 60,000 ms track sends
     * arg1=30,000, with the session in arg2, the path in obj, and the loop and speed in the
     * bundle. A failed send, including a null messenger, goes to ExceptionUtil after both flags
     * have already been set.
     */
    public void playMp3(SeekBar seekBar,int sessionId) {
        try {
            if(textFrameListener != null){
                textFrameListener.resetQuestionIcon();
            }
            // Both flags are set before the speed checks, so they are already true when the
            // early return is taken.
            isPlaying = true;
            isInitPlay = true;
            // Once a faster speed has been refused, every play is forced to 1.0. The flag is
            // cleared only in onDestroy.
            if (isClickSpeed) {
                currentTimes = 1F;
            } else if (currentTimes > 1 && !AppContext.getAppContext().isSpeedSupport()) {
                Toast.makeText(AppContext.getContextObject(), "请退出程序再次打开实现变速!", Toast.LENGTH_SHORT).show();
                isClickSpeed = true;
                currentTimes = 1F;
                return;
            }
                Message msg = Message.obtain();
                msg.what = AudioPlayService.PLAYER_COMMAND_PLAY;
                msg.obj = partMp3;
                msg.arg1 = seekBar.getProgress() * totalDuration / seekBarFixValue;
                msg.arg2 = sessionId;
                Bundle bundle = new Bundle();
                bundle.putBoolean("loop", isLoopPlay);
                bundle.putFloat("times", currentTimes);
                msg.setData(bundle);
                playServiceMessager.send(msg);
        }catch (Exception e){
            ExceptionUtil.handleException(e,"SpeakingTextFrame##playMp3");
        }
    }

    /**
     * isPlaying is cleared even when the send fails, so the button offers play again.
     */
    public void pauseMp3(int sessionId) {
        try {
            Message msg = Message.obtain();
            msg.what = AudioPlayService.PLAYER_COMMAND_PAUSE;
            msg.arg2 = sessionId;
            playServiceMessager.send(msg);
        }catch (Exception e){
            ExceptionUtil.handleException(e,"SpeakingTextFrame##pauseMp3");
        }
        isPlaying = false;
    }


    /**
     * Parts 3–4 speed tap: it steps through times, updates both labels and both icons, and sends
     * PLAYER_COMMAND_SPEEDPLAY_POSITION from seekBar's position with sessionId2. Like the parts
     * 5–6 branch, a refusal returns before anything is sent.
     */
    public void playMp3Speed() {
        if (clickCount == times.length){
                clickCount=0;
        }
        tv_sepaking_play_speed.setText(timesLabels[clickCount]);
        pop_tv_sepaking_play_speed.setText(timesLabels[clickCount]);
        currentTimes = Float.parseFloat(times[clickCount]);
        isInitPlay = true;
        iv_speaking_playorpause.setImageResource(R.drawable.listening_pause);
        pop_iv_speaking_playorpause.setImageResource(R.drawable.listening_pause);
        isPlaying=true;
        clickCount = clickCount + 1;
        if (isClickSpeed){/*点击变速后不让点在用了*/
            currentTimes = 1F;
            return;
        }else if (currentTimes > 1 && !AppContext.getAppContext().isSpeedSupport()){
            Toast.makeText(AppContext.getContextObject(),"请退出程序再次打开实现变速!",Toast.LENGTH_SHORT).show();
            isClickSpeed =true;
            currentTimes = 1F;
            return;
        }
            Message msg = Message.obtain();
            msg.what = AudioPlayService.PLAYER_COMMAND_SPEEDPLAY_POSITION;
            msg.obj = partMp3;
            msg.arg1 = seekBar.getProgress() * totalDuration / seekBarFixValue;
            msg.arg2 = sessionId2;
            Bundle bundle = new Bundle();
            bundle.putBoolean("loop", isLoopPlay);
            bundle.putFloat("times", currentTimes);
            msg.setData(bundle);
            try {
                playServiceMessager.send(msg);
            } catch (Exception e) {
                ExceptionUtil.handleException(e,"SpeakingTextFrame##playMp3Speed");
            }
    }

    /**
     * Shared by seekBar and pop_seekBar; it reacts only when a drag is released, copying the
     * dragged bar's position to both bars and its time to both labels. Calling setProgress in code
     * does not call onStopTrackingTouch, so the copying cannot loop.
     */
    class PlayMp3SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            tv_spaeking_currentTime.setText(sdf.format(new Date(seekBar.getProgress()*totalDuration/seekBarFixValue)));
            pop_tv_spaeking_currentTime.setText(tv_spaeking_currentTime.getText());
            SpeakingTextFrame.this.seekBar.setProgress(seekBar.getProgress());
            pop_seekBar.setProgress(seekBar.getProgress());
            // Before the first play the drag only moves the bars and the time labels. playMp3 later
            // reads the bar's progress, so playback starts from the dragged spot.
            if (!isInitPlay) return;
            Message msg = Message.obtain();
            msg.what = AudioPlayService.SEEKBAR_PROGRESS_CHANGED;
            msg.arg2 = sessionId2;
            msg.arg1 = seekBar.getProgress()*totalDuration/seekBarFixValue;
            try {
                playServiceMessager.send(msg);
                iv_speaking_playorpause.setImageResource(R.drawable.listening_pause);
                pop_iv_speaking_playorpause.setImageResource(R.drawable.listening_pause);
                isPlaying = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called back by the EWListViews. A touch listener that returns false lets touches go on to
     * the scroll view's own handling; setOnTouchListener replaces any listener set before.
     */
    @Override
    public void noticeActivityEnableScrollView(){
        if (questionList.get(0).getPartNum() == 3||questionList.get(0).getPartNum() == 4) {
            stayScroll.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }else if (questionList.get(0).getPartNum() == 5||questionList.get(0).getPartNum() == 6) {
            scrollView_speak_frame_text.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }
    }

    /**
     * Called back by the EWListViews; it asks the scroll view's parents not to intercept the
     * current gesture, and the request lasts only until that gesture ends.
     */
    @Override
    public  void  noticeActivityDisenableScrollView (){
        if (questionList.get(0).getPartNum() == 3||questionList.get(0).getPartNum() == 4) {
            stayScroll.requestDisallowInterceptTouchEvent(true);
        }else if (questionList.get(0).getPartNum() == 5||questionList.get(0).getPartNum() == 6) {
            scrollView_speak_frame_text.requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Branches on CurrentTPO's part number rather than on questionList, so it follows whatever
     * part the shared object holds at call time.
     */
    public void dismissWordPopupWindow() {
        if (CurrentTPO.getInstance().currentPartNum == 3||CurrentTPO.getInstance().currentPartNum == 4) {
            tv_speaking_reading.dismissPopupWindow();
            tv_speaking_frame_textscript.dismissPopupWindow();
        }else if (CurrentTPO.getInstance().currentPartNum == 5||CurrentTPO.getInstance().currentPartNum == 6) {
            tv_listening_frame_text.dismissPopupWindow();
        }
    }
    /**
     * Closes any word popup still showing for the inflated layout before the fragment goes. If a
     * speed was refused during this screen, AppContext.setSpeedSupport is called and the flag
     * cleared before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (questionList.get(0).getPartNum() == 3||questionList.get(0).getPartNum() == 4) {
            if (tv_speaking_frame_textscript.getPopupwindowisShowing()) {
                tv_speaking_frame_textscript.dismissPopupWindow();
            }
            if (tv_speaking_reading.getPopupwindowisShowing()) {
                tv_speaking_reading.dismissPopupWindow();
            }
        }else if (questionList.get(0).getPartNum() == 5||questionList.get(0).getPartNum() == 6) {
            if (tv_listening_frame_text.getPopupwindowisShowing()){
                tv_listening_frame_text.dismissPopupWindow();
            }
        }
        if (isClickSpeed) {
            AppContext.getAppContext().setSpeedSupport();
            isClickSpeed = false;
        }
        super.onDestroy();
    }
    /**
     * Single callback, called at the start of every playMp3.
     */
    public interface  TextFrameListener {
        void resetQuestionIcon();
    }
    /**
     * Accepts null; playMp3 checks for it before calling.
     */
    public void setTextFrameListener(TextFrameListener textFrameListener){
        this.textFrameListener = textFrameListener;
    }
}
