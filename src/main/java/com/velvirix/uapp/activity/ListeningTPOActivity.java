/*
 * Hosts a two-page listening screen: page 0 shows the listening text fragment and page 1 shows the
 * question fragment, and both get the question list from the launching intent. The activity's
 * Handler is wrapped in a Messenger and shared with both fragments and with the audio play
 * service. It receives their commands to show or hide the floating calculator window and to pause
 * one fragment's player when the other starts. It also routes play-finished, progress and duration
 * updates by session id. An answer-sheet grid built from the same question list slides up over the
 * screen, and tapping a cell slides it back down and jumps the question fragment to that index.
 * onCreate must call its init steps in their current order, because each later step reads views,
 * mode or fragments set by an earlier one.
 */
package com.velvirix.uapp.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velvirix.uapp.Question;
import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.bn.ListeningQuestionFrame;
import com.velvirix.uapp.bn.ListeningQuestionToPracticeFrame;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.cv.FloatWindowManager;
import com.velvirix.uapp.file.ReadingPracticeResultsActivity;
import com.velvirix.uapp.hdown.AnswerSheetDetail;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.hdown.AudioPlayService;
import com.velvirix.uapp.net.AnswerSheetAdapter;
import com.velvirix.uapp.pu.ListeningTextFrame;
import com.velvirix.uapp.pu.ListeningWrongTopicBookframe;
import com.velvirix.uapp.uy.MediaServiceHelper;
import com.velvirix.uapp.vn.PreferenceUtils;
import com.velvirix.uapp.widge.TimeOpenDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*听力模块*/
public class ListeningTPOActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ListeningQuestionFrame.ListeningQuestionCallBackListener {
    /**
     * Message codes handled by mHandler that show or dismiss the floating window through
     * FloatWindowManager.
     */
    public static final int TIME_OPEN_CALCULATOR =1;
    public static final int TIME_CLOSE_CALCULATOR =2;

    /**
     * Report-type codes; the value 16 is also the status that getAnswerSheetDataSource compares
     * against to list only wrongly answered questions.
     */
    public static final int LISTENING_REAPORT_ERROR_SAX =16;
    public static final int LISTENING_REAPORT_ALL_SAX =17;




    /**
     * Cross-pause codes: a stop reported by the text fragment pauses the question fragment's
     * player, and the reverse, so only one player runs at a time.
     */
    public static final int PlAYER_STOP_FROM_TEXTFRAME = 32;
    public static final int PlAYER_STOP_FROM_QUESTIONFRAME = 33;
    private LinearLayout main_Layout;
    private LinearLayout main_head;
    private ViewPager mViewPager = null;
    private String mode = "";//模式，如 review 表示回顾
    private TextView tvMain_text;
    private TextView tv_text;
    private TextView tvMain_topic;
    private TextView tv_topic;
    private ImageView iv_exitzoom;//回到非全屏状态
    private FragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    /**
     * The adapter holds this same list instance, so getAnswerSheetDataSource clears and refills it
     * in place instead of replacing it.
     */
    private List<AnswerSheetDetail> answerSheetDetails = new ArrayList<AnswerSheetDetail>();
    private List<Question> questionList = new ArrayList<Question>();
    private LinearLayout ll_rta_answerSheet;
    private GridView gv_answer_sheet;
    /**
     * Read from the intent in addFragment; together with mode they decide whether the answer sheet
     * lists all questions or only wrong ones.
     */
    private int status;
    private int from;
    private ImageView iv_back;
    private ImageView iv_answer_sheet;

    /**
     * True while the answer sheet is popped up; the answer-sheet button uses it to choose between
     * popping the sheet up and pulling it back.
     */
    private boolean isTriangleUp = false;
    /**
     * translationY bounds of the sheet animation, stored by popUpAnswerSheet and replayed in
     * reverse by popBackAnswerSheet; before any pop-up both are 0, so a pull-back animates from 0
     * to 0.
     */
    private float start;
    private float end;
    /**
     * Kept as fields so the Handler can call the fragments directly instead of looking them up in
     * mFragments.
     */
    private ListeningTextFrame listeningTextFrame;
    private ListeningQuestionFrame listeningQuestionFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The night-mode preference, defaulting to false, picks the status bar color.
        if (PreferenceUtils.getPrefBoolean(ListeningTPOActivity.this, "default_night", false)) {
            AppContext.setTranslucentStatus(ListeningTPOActivity.this, R.color.black);
        } else {
            AppContext.setTranslucentStatus(ListeningTPOActivity.this, R.color.blue);
        }
        // The layout must be set before initView, since every findViewById there reads from it.
        setContentView(R.layout.activity_reading_tpo);
        initView();
        initEvent();
        addFragment();
        initHeadViewPager();
        initAnswersheet();
    }

    /**
     * Leaves outState empty by not calling super, so no view or fragment state reaches a
     * re-created activity and onCreate rebuilds everything from the intent.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    private void initAnswersheet() {
        // If the intent carried no list, questionList may be null; the grid then gets the empty
        // answerSheetDetails list.
        if (questionList != null && questionList.size() != 0) {
            getAnswerSheetDataSource(questionList);
        }
        AnswerSheetAdapter adapter = new AnswerSheetAdapter(this, answerSheetDetails);
        gv_answer_sheet.setAdapter(adapter);
    }

    private void initView() {
        main_Layout = (LinearLayout) findViewById(R.id.reading_main_layout);
        mViewPager = (ViewPager) findViewById(R.id.vp_main);
        ll_rta_answerSheet = (LinearLayout) findViewById(R.id.ll_rta_answerSheet);
        main_head = (LinearLayout) findViewById(R.id.ll_rat_title);
        tvMain_text = (TextView) findViewById(R.id.tvMain_text);
        tvMain_topic = (TextView) findViewById(R.id.tvMain_topic);
        gv_answer_sheet = (GridView) findViewById(R.id.gv_answer_sheet);
        iv_answer_sheet = (ImageView) findViewById(R.id.iv_answer_sheet);
        iv_exitzoom = (ImageView) findViewById(R.id.iv_exitzoom);
        tv_text = (TextView) findViewById(R.id.tv_text);
        tv_topic = (TextView) findViewById(R.id.tv_topic);
        iv_back = (ImageView) findViewById(R.id.reading_tpo_back);
        //设置透明Selector，消除点击效果
        Drawable mDrawable = new ColorDrawable(0);
        gv_answer_sheet.setSelector(mDrawable);
    }

    private void initEvent() {
        tvMain_text.setOnClickListener(this);
        tvMain_topic.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_exitzoom.setOnClickListener(this);
        gv_answer_sheet.setOnItemClickListener(this);
        iv_answer_sheet.setOnClickListener(this);
    }

    private void addFragment() {
        Intent intent = getIntent();
        // The intent must carry a "mode" string, because mode.equals is called on it here and
        // again in initHeadViewPager and getAnswerSheetDataSource.
        mode = intent.getStringExtra("mode");
        int position = intent.getIntExtra("position", 0);
        status = intent.getIntExtra("status", 0);
        from = intent.getIntExtra("from",-1);
        //根据from判断请求来源
        if (mode.equals("review") && from == ReadingPracticeResultsActivity.FROM_RESULTS) {
            questionList = (List<Question>) intent.getSerializableExtra("questionList");
        }else if(from ==  ListeningWrongTopicBookframe.FROM_LISTENINGWRONGQUESTION_N ||
                from == ListeningWrongTopicBookframe.FROM_LISTENINGWRONGQUESTION_Y||
                from == ListeningQuestionToPracticeFrame.FROM_LISTENINGQUESTION_PRACTICE){
            setResult(0, intent);
            questionList = (List<Question>) intent.getSerializableExtra("questionList");
        } else {
            setResult(10, intent);
            try {
                questionList = (List<Question>) intent.getSerializableExtra("questionList");
            } catch (Exception e) {
                ExceptionUtil.handleException(e, "ListeningTPOActivity##addFragment");
            }
        }
        try {
            // Both fragments get the question list and the same Messenger around mHandler. When
            // the service exists it gets that Messenger too, so playback messages land in
            // mHandler, and the text fragment gets the service's own Messenger to send commands
            // back.
            AudioPlayService audioPlayService = MediaServiceHelper.get(mContext).getAudioPlayService();
            mFragments = new ArrayList<>();
            listeningTextFrame = new ListeningTextFrame();
            Bundle readingTextFrameArge = new Bundle();
            Messenger listeningMessager = new Messenger(mHandler);
            readingTextFrameArge.putSerializable("questionList", (Serializable) questionList);
            listeningTextFrame.setArguments(readingTextFrameArge);
            listeningTextFrame.setListeningTPOMessager(listeningMessager);
            if (audioPlayService != null) {
                audioPlayService.setMainUIMessager(listeningMessager);
                listeningTextFrame.setPlayServiceMessager(audioPlayService.getAudioMessager());
            }
            listeningQuestionFrame = new ListeningQuestionFrame();
            Bundle readingQuestionFrameArge = new Bundle();
            readingQuestionFrameArge.putString("mode", mode);
            readingQuestionFrameArge.putInt("position", position);
            readingQuestionFrameArge.putInt("status", status);
            readingQuestionFrameArge.putInt("from",from);
            readingQuestionFrameArge.putSerializable("questionList", (Serializable) questionList);
            listeningQuestionFrame.setArguments(readingQuestionFrameArge);
            listeningQuestionFrame.setListeningQuestionCallBackListener(this);
            listeningQuestionFrame.setListeningTPOHandle(mHandler);

        } catch (Exception e) {
            // Errors here are only printed; the adds below fix index 0 as the text page and index
            // 1 as the question page, the indices that setTab, onClick and the pager adapter rely
            // on.
            e.printStackTrace();
        }
        mFragments.add(listeningTextFrame);
        mFragments.add(listeningQuestionFrame);
    }

    /**
     * Built during activity construction on the main thread, so every message, including those
     * arriving through the Messenger, is handled on the UI thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TIME_OPEN_CALCULATOR: {
                    open();
                    break;
                }
                case TIME_CLOSE_CALCULATOR: {
                    close();
                    break;
                }
                case PlAYER_STOP_FROM_TEXTFRAME:{
                    listeningQuestionFrame.pauseMp3Play();
                    break;
                }
                case PlAYER_STOP_FROM_QUESTIONFRAME:{
                    listeningTextFrame.pauseMp3Play();
                    break;
                }
                // 音频播放完成
                case AudioPlayService.PLAYER_COMMAND__PLAY_FINISH: {
                    // arg2 carries the player's session id; only an exact match goes to the text
                    // fragment, and any other id is treated as the question fragment's player.
                    if (msg.arg2 == listeningTextFrame.getSessionId()) {
                        listeningTextFrame.audioPlayFinished();
                    } else {
                        listeningQuestionFrame.mp3PlayFinish();
                    }
                    break;
                }
                // 播放进度更新
                case AudioPlayService.PLAYER_COMMAND_SEND_CURRENT_POSITION: {
                    // Progress is shown only by the text fragment; obj must be an Integer
                    // position.
                    if(msg.arg2 ==  listeningTextFrame.getSessionId()){
                        listeningTextFrame.updateSeekBarProgress((Integer)msg.obj);
                    }
                    break;
                }
                // 开始播放，arg2 为总时长
                case AudioPlayService.BACK_DURATION: {
                    // Unlike the other playback messages, this one carries the session id in arg1
                    // and the total duration in arg2.
                    if(msg.arg1 == listeningTextFrame.getSessionId()){
                        listeningTextFrame.setTotalDuration(msg.arg2);
                    }
                    break;
                }
                // 刷新答题卡
                case 48: {
                    // Rebuilds answerSheetDetails in place and then asks the adapter to redraw, so
                    // answers given in the question fragment show up on the sheet.
                    getAnswerSheetDataSource(questionList);
                    ((AnswerSheetAdapter) gv_answer_sheet.getAdapter()).updateUi();
                    break;

                }
                default: {
                    break;
                }
            }
        }
    };



    public void open() {
        FloatWindowManager.getInstance().applyOrShowFloatWindow(mContext);
    }

    public void close() {
        FloatWindowManager.getInstance().dismissWindow();
    }

    @Override
    protected void onDestroy() {
        // Removes the floating window and then asks the play service, through its Messenger, to
        // clear playback. A failed send is only printed, and the static TimeOpenDialog.TimeState
        // flag is set back to true before super runs.
        FloatWindowManager.getInstance().dismissWindow();
        try {
            AudioPlayService audioPlayService = MediaServiceHelper.get(mContext).getAudioPlayService();
            if (audioPlayService != null) {
                Message msg = Message.obtain();
                // 通知播放服务销毁
                msg.what = AudioPlayService.PLAYER_COMMAND_ClEAR;
                if (audioPlayService.getAudioMessager() != null)
                    audioPlayService.getAudioMessager().send(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TimeOpenDialog.TimeState = true;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with startWindow in onResume, so the floating window only runs while this
        // activity is in the foreground.
        FloatWindowManager.getInstance().stopWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FloatWindowManager.getInstance().startWindow();
    }

    private void initHeadViewPager() {

        // Serves the two prebuilt fragments by index instead of creating new ones.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };
        mViewPager.setAdapter(mAdapter);
        //滑动切换导航栏颜色
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int currentItem = mViewPager.getCurrentItem();
                // Keeps the tab highlight in sync when the user swipes between pages.
                setTab(currentItem);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setAdapter(mAdapter);
        // Review mode opens straight on the question page; every other mode starts on the text
        // page.
        if (mode.equals("review")) {
            setSelect(1);
        } else {
            setSelect(0);
        }
    }

    /**
     * Builds one cell per question with a 1-based position and a status: 0 for blank, 1 for
     * correct, 2 for wrong. Each answered question must have a non-null correct answer, because
     * equals is called on it. In the wrong-only review, blank and correct questions are skipped
     * but positions keep their original numbers. For example, with three questions where only the
     * second is wrong, the sheet holds one cell with position 2 and status 2.
     */
    private void getAnswerSheetDataSource(List<Question> questionList) {
        answerSheetDetails.clear();
        for (int i = 0; i < questionList.size(); i++) {
            AnswerSheetDetail answerSheetDetail = new AnswerSheetDetail();
            answerSheetDetail.setPosition(i + 1);
            Question question = questionList.get(i);
            if (mode.equals("review") && from == ReadingPracticeResultsActivity.FROM_RESULTS && status == 16) {
                //只显示答错的题
                if (!StringUtils.isBlank(question.getUserAnswer()) && !question.getCorrectAnswer().equals(question.getUserAnswer())) {
                    answerSheetDetail.setStatus(2);
                    answerSheetDetails.add(answerSheetDetail);
                }
            } else {
                if (StringUtils.isBlank(question.getUserAnswer())) {
                    answerSheetDetail.setStatus(0);
                } else {
                    if (question.getCorrectAnswer().equals(question.getUserAnswer())) {
                        answerSheetDetail.setStatus(1);
                    } else {
                        answerSheetDetail.setStatus(2);
                    }
                }
                answerSheetDetails.add(answerSheetDetail);
            }

        }
    }


    /**
     * Setting the current item also fires onPageSelected when the page actually changes, so setTab
     * can run twice for one call; the result is the same.
     */
    private void setSelect(int i) {
        mViewPager.setCurrentItem(i);
        setTab(i);
    }

    private void setTab(int position) {
        // Clears both tabs first so exactly one tab is highlighted after the switch.
        resetImgs();
        switch (position) {
            case 0: {
                tvMain_text.setTextColor(0xFF4DB5EA);
                tv_text.setVisibility(View.VISIBLE);
                tv_text.setBackgroundColor(0xFF4DB5EA);
                break;
            }
            case 1: {
                tvMain_topic.setTextColor(0xFF4DB5EA);
                tv_topic.setVisibility(View.VISIBLE);
                tv_topic.setBackgroundColor(0xFF4DB5EA);
                // Leaving the text page closes its word popup so the popup does not stay over the
                // question page.
                listeningTextFrame.dismissWordPopupWindow();
                break;
            }
            default:
                break;

        }
    }

    private void resetImgs() {
        tvMain_text.setTextColor(0xffaaaaaa);
        tv_text.setVisibility(View.INVISIBLE);
        tvMain_topic.setTextColor(0xffaaaaaa);
        tv_topic.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvMain_text:
                setSelect(0);
                break;
            case R.id.tvMain_topic:
                setSelect(1);
                break;
            case R.id.reading_tpo_back:
                onBackPressed();
                break;
            case R.id.iv_exitzoom:
                iv_exitzoom.setVisibility(View.GONE);
                // Reverses enterFullScreen: slides the layout back from minus the header height to
                // 0, and once the animation ends shrinks its height by the header height again. On
                // the question page it also hides that fragment's foot menu.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(main_Layout, "translationY", -main_head.getMeasuredHeight(), 0);
                objectAnimator.setDuration(250);
                objectAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        ViewGroup.LayoutParams layoutParams = main_Layout.getLayoutParams();
                        layoutParams.height = main_Layout.getMeasuredHeight() - main_head.getMeasuredHeight();
                        main_Layout.setLayoutParams(layoutParams);
                        int currentItem = mViewPager.getCurrentItem();
                        if (currentItem == 1) {
                            ((ListeningQuestionFrame) mFragments.get(currentItem)).setFootMenuInvisible();
                        }
                    }
                });
                objectAnimator.start();
                break;
            case R.id.iv_answer_sheet:
                if (isTriangleUp) {
                    popBackAnswerSheet();
                } else {
                    popUpAnswerSheet();
                    listeningTextFrame.dismissWordPopupWindow();
                }
                break;
        }

    }
    /**
     * Called by the question fragment. It first grows the layout by the header height and then
     * slides it up by that height, so the header moves off-screen and the content fills the gap.
     * For example, with a 120px header and a 1000px layout, the height becomes 1120 and
     * translationY goes from 0 to -120.
     */
    @Override
    public void enterFullScreen() {
        ViewGroup.LayoutParams layoutParams = main_Layout.getLayoutParams();
        layoutParams.height = main_Layout.getMeasuredHeight() + main_head.getMeasuredHeight();
        main_Layout.setLayoutParams(layoutParams);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("translationY", 0, -main_head.getMeasuredHeight());
        ObjectAnimator.ofPropertyValuesHolder(main_Layout, alpha).setDuration(250).start();
        iv_exitzoom.setVisibility(View.VISIBLE);
    }

    /**
     * 向上弹出答题卡
     */
    public void popUpAnswerSheet() {
        isTriangleUp = true;
        iv_answer_sheet.setImageResource(R.drawable.card_pressed_btn);
        ll_rta_answerSheet.setVisibility(View.VISIBLE);
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        start = 0;
        end = -point.y + 50;
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ll_rta_answerSheet.getLayoutParams();
        linearParams.height = point.y - 50;// 高度设为屏幕高度减去50像素
        ll_rta_answerSheet.setLayoutParams(linearParams);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("translationY", start, end);
        ObjectAnimator.ofPropertyValuesHolder(ll_rta_answerSheet, alpha).setDuration(250).start();
    }

    /**
     * 向下收回答题卡
     */
    public void popBackAnswerSheet() {
        isTriangleUp = false;
        iv_answer_sheet.setImageResource(R.drawable.card_btn);
        float start = end;
        float end = this.start;
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("translationY", start, end);
        ObjectAnimator.ofPropertyValuesHolder(ll_rta_answerSheet, alpha).setDuration(250).start();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid index is passed unchanged to the question fragment after the sheet is closed
        // and the question page selected.
        popBackAnswerSheet();
        setSelect(1);
        listeningQuestionFrame.mViewPagerComeTo(position);
    }

}
