/*
 * Runs a two-page reading screen: a passage page and a question page in a ViewPager, plus an
 * answer-sheet grid that slides up over the screen. onCreate reads the mode, start position,
 * status and origin code from the launching Intent. It then builds the answer-sheet entries from
 * the question list and creates both fragments, giving each this activity as callback and the same
 * Handler. That Handler opens or closes the floating window and rebuilds the answer sheet on
 * request. enterFullScreen slides the header away until the exit-zoom button reverses it.
 * Floating-window start, stop and dismiss calls follow resume, stop and destroy.
 */
package com.velvirix.uapp.ap;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.view.Display;
import android.view.Gravity;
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
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.cv.FloatWindowManager;
import com.velvirix.uapp.file.QuestionCollectActivity;
import com.velvirix.uapp.file.ReadingPracticeResultsActivity;
import com.velvirix.uapp.hdown.AnswerSheetDetail;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.net.AnswerSheetAdapter;
import com.velvirix.uapp.vk.ReadingQuestionFrame;
import com.velvirix.uapp.vk.ReadingQuestionToPracticeFrame;
import com.velvirix.uapp.vk.ReadingTextFrame;
import com.velvirix.uapp.vk.ReadingWrongTopicBookframe;
import com.velvirix.uapp.vn.PreferenceUtils;
import com.velvirix.uapp.widge.PromptDialog;
import com.velvirix.uapp.widge.TimeOpenDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReadingTPOActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ReadingTextFrame.ReadingTextCallBackListener {

    public static final int READING_REAPORT_ALL_SAX = 17;
    /**
     * When status equals this value in review mode from the results screen,
     * getAnswerSheetDataSource lists only wrongly answered questions.
     */
    public static final int READING_REAPORT_ERROR_SAX = 16;


    private LinearLayout main_head;
    private LinearLayout main_Layout;
    private LinearLayout ll_rta_answerSheet;

    private ImageView iv_answer_sheet, iv_exitzoom;
    private TextView tvMain_text, tv_text, tv_topic, tvMain_topic;
    private GridView gv_answer_sheet;

    /**
     * Translation bounds set by popUpAnswerSheet and reused by popBackAnswerSheet so the sheet
     * returns to the offset it left; both stay 0 until the first pop-up.
     */
    private float start;
    private float end;

    /**
     * Origin code from the Intent, -1 when absent; it picks which first-time preference gates the
     * prompt dialog and whether the question page opens first.
     */
    private int from;

    private ViewPager mViewPager = null;
    private List<Fragment> mFragments;
    private FragmentPagerAdapter mAdapter;
    private ReadingTextFrame mTab01;
    private ReadingQuestionFrame mTab02;

    /**
     * True while the answer sheet is shown; a tap on iv_answer_sheet toggles between the pop-up
     * and pop-back animations.
     */
    private boolean isTriangleUp = false;
    /**
     * The same list instance is handed to AnswerSheetAdapter, so getAnswerSheetDataSource clears
     * and refills it in place rather than replacing it.
     */
    private List<AnswerSheetDetail> answerSheetDetails = new ArrayList<>();

    private String mode = "";
    private List<Question> questionList = new ArrayList<>();
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since a window feature cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The status bar is tinted black when the night preference is on, blue otherwise.
        if (PreferenceUtils.getPrefBoolean(this, "default_night", false))
            AppContext.setTranslucentStatus(this, R.color.black);
        else
            AppContext.setTranslucentStatus(this, R.color.blue);


        setContentView(R.layout.activity_reading_tpo);


        try {
            Intent intent = getIntent();
            mode = intent.getStringExtra("mode");
            int position = intent.getIntExtra("position", 0);
            status = intent.getIntExtra("status", 0);
            from = intent.getIntExtra("from", -1);

            // Views are looked up first so gv_answer_sheet exists when its adapter is attached
            // below.
            initView();
            // Every branch reads the same questionList extra; they differ only in which first-time
            // preference decides whether the prompt dialog is shown, and the last branch also
            // returns the incoming Intent with result code 10.
            if (mode.equals("review") && from == ReadingPracticeResultsActivity.FROM_RESULTS) {
                questionList = (List<Question>) intent.getSerializableExtra("questionList");
            } else if (from == ReadingQuestionToPracticeFrame.FROM_PRACTICE) {
                questionList = (List<Question>) intent.getSerializableExtra("questionList");
                // The preference defaults to true, so the prompt appears unless false has been
                // stored under this key.
                if (PreferenceUtils.getPrefBoolean(mContext, "is_firstquestion_practice", true)) {
                    showPromptDialog();
                }

            } else if (from == ReadingWrongTopicBookframe.FROM_WRONGQUESTION_N) {
                questionList = (List<Question>) intent.getSerializableExtra("questionList");
                if (PreferenceUtils.getPrefBoolean(mContext, "is_firstquestion_wrongbook", true)) {
                    showPromptDialog();
                }
            } else if (from == ReadingWrongTopicBookframe.FROM_WRONGQUESTION_Y) {
                questionList = (List<Question>) intent.getSerializableExtra("questionList");

                if (PreferenceUtils.getPrefBoolean(mContext, "is_firstquestion_wrongbooky", true)) {
                    showPromptDialog();
                }

            } else {
                questionList = (List<Question>) intent.getSerializableExtra("questionList");

                setResult(10, intent);
            }

            // A missing or empty list leaves the answer sheet with no entries.
            if (questionList != null && questionList.size() != 0)
                getAnswerSheetDataSource(questionList);

            AnswerSheetAdapter adapter = new AnswerSheetAdapter(this, answerSheetDetails);
            gv_answer_sheet.setAdapter(adapter);

            mFragments = new ArrayList<Fragment>();

            mTab01 = new ReadingTextFrame();
            Bundle b = new Bundle();
            b.putInt("from", from);
            // The passage page gets only the question at the starting position, while the question
            // page below gets the whole list plus position, mode, status and origin.
            b.putSerializable("question", questionList.get(position));
            mTab01.setArguments(b);
            mTab01.setReadingTextCallBackListener(this);
            mTab01.setReadingTPOHandle(mHandler);


            mTab02 = new ReadingQuestionFrame();
            b = new Bundle();
            b.putString("mode", mode);
            b.putInt("position", position);
            b.putInt("status", status);
            b.putInt("from", from);
            b.putSerializable("questionList", (Serializable) questionList);
            mTab02.setArguments(b);
            mTab02.setReadingTextCallBackListener(this);
            mTab02.setReadingTPOHandle(mHandler);
            // Lets the question page notify the passage page directly.
            mTab02.setTextFrameChangeListener(mTab01);
            // Insertion order fixes the page indexes: 0 is the passage page and 1 the question
            // page, which setTab, onClick, onItemClick and the casts on mFragments all rely on.
            mFragments.add(mTab01);
            mFragments.add(mTab02);

            // Runs last because the pager adapter reads mFragments, which must already hold both
            // pages.
            initHeadViewPager();
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "ReadingTPOActivity##onCreate");
        }

    }

    /**
     * Shows a centered PromptDialog built with the origin code that a tap outside it cannot
     * cancel.
     */
    public void showPromptDialog() {
        PromptDialog promptDialog = new PromptDialog(mContext, R.style.AlertDialogStyle, from);
        promptDialog.getWindow().setGravity(Gravity.CENTER);
        promptDialog.setCanceledOnTouchOutside(false);
        promptDialog.showDialog();
    }

    private void initView() {
        main_Layout = (LinearLayout) findViewById(R.id.reading_main_layout);
        mViewPager = (ViewPager) findViewById(R.id.vp_main);
        ll_rta_answerSheet = (LinearLayout) findViewById(R.id.ll_rta_answerSheet);

        main_head = (LinearLayout) findViewById(R.id.ll_rat_title);

        tvMain_text = (TextView) findViewById(R.id.tvMain_text);
        tvMain_topic = (TextView) findViewById(R.id.tvMain_topic);

        tv_text = (TextView) findViewById(R.id.tv_text);
        tv_topic = (TextView) findViewById(R.id.tv_topic);

        gv_answer_sheet = (GridView) findViewById(R.id.gv_answer_sheet);
        iv_answer_sheet = (ImageView) findViewById(R.id.iv_answer_sheet);
        // A transparent selector hides the grid's default pressed highlight.
        gv_answer_sheet.setSelector(new ColorDrawable(0));


        iv_exitzoom = (ImageView) findViewById(R.id.iv_exitzoom);
        iv_exitzoom.setOnClickListener(this);

        gv_answer_sheet.setOnItemClickListener(this);
        iv_answer_sheet.setOnClickListener(this);

        tvMain_text.setOnClickListener(this);
        tvMain_topic.setOnClickListener(this);

        findViewById(R.id.reading_tpo_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }


    private void initHeadViewPager() {
        // Pages come straight from mFragments, so the pager always has exactly the two pages added
        // in onCreate.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                //返回对应的Fragment
                return mFragments.get(position);
            }
        };

        mViewPager.setAdapter(mAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            // Swipes reach the tab labels here; taps go through setSelect.
            @Override
            public void onPageSelected(int positon) {
                int position = mViewPager.getCurrentItem();
                setTab(position);
            }
        });

        // Review mode, or an origin of practice, either wrong-question book or collection, opens
        // on the question page; any other origin opens on the passage page.
        if (mode.equals("review")) {
            setSelect(1);
        } else if (from == ReadingQuestionToPracticeFrame.FROM_PRACTICE || from == ReadingWrongTopicBookframe.FROM_WRONGQUESTION_Y || from == ReadingWrongTopicBookframe.FROM_WRONGQUESTION_N || from == QuestionCollectActivity.FROM_COLLECT) {
            setSelect(1);

        } else
            setSelect(0);
    }


    /**
     * Rebuilds the answer-sheet entries with 1-based positions and status 0 for unanswered, 1 for
     * right, 2 for wrong. For example, answers "A", blank, "C" against correct "A", "B", "D" give
     * statuses 1, 0, 2 at positions 1, 2, 3; in the wrong-only mode just the entry at position 3
     * is kept, still numbered 3.
     */
    private void getAnswerSheetDataSource(List<Question> ls) {
        answerSheetDetails.clear();
        if (mode.equals("review") && from == ReadingPracticeResultsActivity.FROM_RESULTS && status == READING_REAPORT_ERROR_SAX) {
            // only wrongly answered questions are listed
            for (int i = 0; i < ls.size(); i++) {
                AnswerSheetDetail ad = new AnswerSheetDetail();
                ad.setPosition(i + 1);
                Question question = ls.get(i);

                // Blank answers are left out here because they count as neither right nor wrong.
                if (!StringUtils.isBlank(question.getUserAnswer()) && !question.getCorrectAnswer().equals(question.getUserAnswer())) {
                    ad.setStatus(2);
                    answerSheetDetails.add(ad);
                }
            }
        } else {
            // 0 = unanswered, 1 = right, 2 = wrong
            for (int i = 0; i < ls.size(); i++) {
                AnswerSheetDetail ad = new AnswerSheetDetail();
                ad.setPosition(i + 1);
                Question question = ls.get(i);
                if (StringUtils.isBlank(question.getUserAnswer())) {
                    ad.setStatus(0);
                } else if (question.getCorrectAnswer().equals(question.getUserAnswer())) {
                    ad.setStatus(1);
                } else {
                    ad.setStatus(2);

                }
                answerSheetDetails.add(ad);
            }
        }
    }


    /**
     * setTab is also called directly because ViewPager does not fire onPageSelected when the
     * requested page is already current, as on the initial selection of page 0.
     */
    private void setSelect(int i) {
        try {

            mViewPager.setCurrentItem(i);
            setTab(i);
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "ReadingTPOActivity##setSelect");
        }
    }

    /**
     * Both labels are reset to grey first, then the chosen one gets the blue text and its visible
     * underline; any index other than 0 or 1 leaves both grey.
     */
    private void setTab(int i) {
        resetImgs();

        // 设置按钮状态
        switch (i) {
            case 0: {
                tvMain_text.setTextColor(0xff4db5ea);
                tv_text.setVisibility(View.VISIBLE);
                tv_text.setBackgroundColor(0xff4db5ea);
                break;
            }

            case 1: {
                tvMain_topic.setTextColor(0xff4db5ea);
                tv_topic.setVisibility(View.VISIBLE);
                tv_topic.setBackgroundColor(0xff4db5ea);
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_answer_sheet:
                if (isTriangleUp)
                    popBackAnswerSheet();
                else
                    popUpAnswerSheet();
                break;
            case R.id.tvMain_text:
                setSelect(0);
                break;
            case R.id.tvMain_topic:
                setSelect(1);
                break;
            case R.id.iv_exitzoom:
                iv_exitzoom.setVisibility(View.GONE);
                // Slides the main layout from one header height above back to 0, undoing the shift
                // made in enterFullScreen.
                PropertyValuesHolder pvhY0 = PropertyValuesHolder.ofFloat("translationY", -main_head.getMeasuredHeight(), 0);
                ObjectAnimator anim0 = ObjectAnimator.ofPropertyValuesHolder(main_Layout, pvhY0);
                anim0.setDuration(250);
                anim0.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        ViewGroup.LayoutParams mainParams = main_Layout.getLayoutParams();
                        // After the slide, the height added in enterFullScreen is taken off again
                        // so the layout fits below the header.
                        mainParams.height = main_Layout.getMeasuredHeight() - main_head.getMeasuredHeight();
                        main_Layout.setLayoutParams(mainParams);
                        int index = mViewPager.getCurrentItem();
                        // Index 0 is the passage page and any other index the question page,
                        // matching the order in mFragments.
                        if (index == 0) {
                            ((ReadingTextFrame) mFragments.get(index)).setFootMenuInvisible();
                        } else {
                            ((ReadingQuestionFrame) mFragments.get(index)).setFootMenuInvisible();
                        }
                    }
                });
                anim0.start();

                break;
            default:
                break;
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread creating the activity, so messages
     * from the fragments run on the UI thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ReadingTPOActivity.this.open();
                    break;

                case 2:
                    ReadingTPOActivity.this.close();
                    break;
                case 32:
                    // Refills the shared list in place, so the adapter already holding it only
                    // needs updateUi to show the new statuses.
                    getAnswerSheetDataSource(questionList);
                    AnswerSheetAdapter adapter = (AnswerSheetAdapter) gv_answer_sheet.getAdapter();
                    adapter.updateUi();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Closes the sheet, switches to the question page and moves that page's own pager to the
     * tapped grid position.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        popBackAnswerSheet();
        setSelect(1);
        ((ReadingQuestionFrame) mFragments.get(1)).mViewPagerComeTo(position);
    }

    /**
     * Shows the floating window through the FloatWindowManager singleton, or makes the request it
     * needs first.
     */
    public void open() {
        FloatWindowManager.getInstance().applyOrShowFloatWindow(mContext);
    }

    public void close() {
        FloatWindowManager.getInstance().dismissWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            FloatWindowManager.getInstance().dismissWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sets the static TimeOpenDialog.TimeState flag to true when this screen is destroyed.
        TimeOpenDialog.TimeState = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Paired with startWindow in onResume, so the floating window is only active while the
            // activity is visible.
            FloatWindowManager.getInstance().stopWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            FloatWindowManager.getInstance().startWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    /**
     * The layout is first made taller by the header height, then shifted up by that height, so it
     * still fills the screen once the header is out of view. For example, a 120 px header and a
     * 1600 px layout give a 1720 px layout moved to -120.
     */
    @Override
    public void enterFullScreen() {
        ViewGroup.LayoutParams mainParams = main_Layout.getLayoutParams();
        mainParams.height = main_Layout.getMeasuredHeight() + main_head.getMeasuredHeight();
        main_Layout.setLayoutParams(mainParams);

        PropertyValuesHolder pvhY0 = PropertyValuesHolder.ofFloat("translationY", 0, -main_head.getMeasuredHeight());
        ObjectAnimator anim0 = ObjectAnimator.ofPropertyValuesHolder(main_Layout, pvhY0);
        anim0.setDuration(250);
        anim0.start();
        // The exit-zoom button is the only control shown here that undoes full screen.
        iv_exitzoom.setVisibility(View.VISIBLE);

    }

    @Override
    public void onSaveInstanceState(Bundle outState,
                                    PersistableBundle outPersistentState) {
    }

    /**
     * The sheet is sized to the display height minus 50 and slides up by the same amount. For
     * example, a display 1920 px tall gives end = -1870, a sheet height of 1870 and an upward
     * slide of 1870 px.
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

        //调整动画高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_rta_answerSheet.getLayoutParams();
        params.height = point.y - 50;
        ll_rta_answerSheet.setLayoutParams(params);

        final PropertyValuesHolder pvhY0 = PropertyValuesHolder.ofFloat("translationY", start, end);
        final ObjectAnimator anim0 = ObjectAnimator.ofPropertyValuesHolder(ll_rta_answerSheet, pvhY0);
        anim0.setDuration(250);
        anim0.start();
    }

    /**
     * Reverses the last pop-up using the stored start and end; before any pop-up both are 0, so
     * the sheet does not move.
     */
    public void popBackAnswerSheet() {
        isTriangleUp = false;
        iv_answer_sheet.setImageResource(R.drawable.card_btn);
        PropertyValuesHolder pvhY0 = PropertyValuesHolder.ofFloat("translationY", end, start);
        ObjectAnimator anim0 = ObjectAnimator.ofPropertyValuesHolder(ll_rta_answerSheet, pvhY0);
        anim0.setDuration(250);
        anim0.start();

    }
}
