/*
 * Shows a two-page ViewPager for writing questions: page 0 is a WritingTextFrame and page 1 a
 * WritingQuestionFrame, and both receive the "questionList" from the launching intent. onCreate
 * calls initView, initEvent, addFragment and initHeadViewPager in that order because each step
 * uses fields the earlier ones set. Header taps go through setSelect and swipes go through
 * onPageSelected; both end in setTab, which greys both tabs and then highlights one. Audio runs in
 * AudioPlayService: the activity gives it a Messenger over mHandler so duration, progress and
 * finish messages reach the text page, and it sends a clear command on destroy.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velvirix.uapp.Question;
import com.velvirix.uapp.R;
import com.velvirix.uapp.WritingQuestionFrame;
import com.velvirix.uapp.WritingTextFrame;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.hdown.AudioPlayService;
import com.velvirix.uapp.uy.MediaServiceHelper;
import com.velvirix.uapp.vn.PreferenceUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WritingTPOActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tvMain_topic;
    private TextView tv_topic;
    private TextView tvMain_text;
    private TextView tv_text;

    private ViewPager mViewPager;
    private FragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    private WritingTextFrame writingTextFrame;
    private WritingQuestionFrame writingQuestionFrame;

    private List<Question> questionList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which comes further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(PreferenceUtils.getPrefBoolean(this,"default_night",false)){
            AppContext.setTranslucentStatus(this, R.color.black);
        }else {
            AppContext.setTranslucentStatus(this, R.color.blue);
        }
        this.setContentView(R.layout.activity_speaking_tpo);
        Intent resultIntent = getIntent();
        // A missing extra leaves questionList null, and initHeadViewPager then skips choosing the
        // first page.
        questionList = (List<Question>) resultIntent.getSerializableExtra("questionList");
        // Result code 10 with the launching intent is set up front, so it is returned however the
        // activity finishes.
        setResult(10, resultIntent);
        initView();
        initEvent();
        addFragment();
        initHeadViewPager();
    }

    /**
     * The body is empty and does not call super, so nothing is written into outState.
     */
    protected void onSaveInstanceState(Bundle outState) {
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.speaking_back_iv);

        tvMain_text = (TextView) findViewById(R.id.tvMain_speaking_text);
        tvMain_topic = (TextView) findViewById(R.id.tvMain_speaking_topic);

        tv_text = (TextView) findViewById(R.id.tv_speaking_text);
        tv_topic = (TextView) findViewById(R.id.tv_speaking_topic);

        mViewPager = (ViewPager) findViewById(R.id.vp_speaking_main);
    }

    private void initEvent() {
        tvMain_text.setOnClickListener(this);
        tvMain_topic.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    private void addFragment() {
        // When no service is available, neither the activity's messenger nor the text page's play
        // messenger is set.
        final AudioPlayService audioPlayService = MediaServiceHelper.get(mContext).getAudioPlayService();

        // mHandler is a field initializer, so it already exists when onCreate reaches this line.
        Messenger messenger = new Messenger(mHandler);
        if(audioPlayService!=null)
            audioPlayService.setMainUIMessager(messenger);

        mFragments = new ArrayList<Fragment>();

        writingTextFrame = new WritingTextFrame();
        if(audioPlayService != null){
            writingTextFrame.setPlayServiceMessager(audioPlayService.getAudioMessager());
        }
        Bundle writingTextBundle=new Bundle();
        // Both pages get the same list object as an argument under the "questionList" key.
        writingTextBundle.putSerializable("questionList", (Serializable) questionList);
        writingTextFrame.setArguments(writingTextBundle);

        mFragments.add(writingTextFrame);
        writingQuestionFrame = new WritingQuestionFrame();
        Bundle writingQuestionBundle=new Bundle();
        writingQuestionBundle.putInt("from", 1);
        writingQuestionBundle.putSerializable("questionList", (Serializable) questionList);
        writingQuestionFrame.setArguments(writingQuestionBundle);
        mFragments.add(writingQuestionFrame);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.speaking_back_iv:
                onBackPressed();
                break;
            case R.id.tvMain_speaking_text:
                setSelect(0);
                break;

            case R.id.tvMain_speaking_topic:
                setSelect(1);
                break;

        }
    }

    private void initHeadViewPager() {

        // The adapter hands out the fragments built in addFragment instead of creating new ones
        // per position.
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
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // A swipe only restyles the header, because the pager has already moved.
                int currentPage = mViewPager.getCurrentItem();
                setTab(currentPage);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        mViewPager.setAdapter(mAdapter);

        if (questionList != null) {
            // The first question's part number picks the opening page: part 1 opens the text page
            // (0), and any other value opens the question page (1).
            int partNum = questionList.get(0).getPartNum();
            if (partNum == 1) {
                setSelect(0);
            } else {
                setSelect(1);
            }
        }
    }

    @Override
    protected void onDestroy() {

        try {
            AudioPlayService audioPlayService = MediaServiceHelper.get(mContext).getAudioPlayService();

            if (audioPlayService != null) {
                // PLAYER_COMMAND_ClEAR goes to the service's own messenger. Any failure, including
                // one from send, is printed, and super.onDestroy still runs.
                Message msg = Message.obtain();
                msg.what = AudioPlayService.PLAYER_COMMAND_ClEAR;
                if (audioPlayService.getAudioMessager() != null)
                    audioPlayService.getAudioMessager().send(msg);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        super.onDestroy();
    }

    private void setSelect(int position) {
        // When this changes the page, onPageSelected also calls setTab, so the header can be
        // styled twice with the same result.
        mViewPager.setCurrentItem(position);
        setTab(position);
    }

    private void setTab(int position) {
        // Resetting first leaves exactly one tab highlighted; a position other than 0 or 1 leaves
        // both grey.
        resetImgs();
        switch (position) {
            case 0:
                tvMain_text.setTextColor(0xFF4DB5EA);
                tv_text.setVisibility(View.VISIBLE);
                tv_text.setBackgroundColor(0xFF4DB5EA);
                break;
            case 1:
                tvMain_topic.setTextColor(0xFF4DB5EA);
                tv_topic.setVisibility(View.VISIBLE);
                tv_topic.setBackgroundColor(0xFF4DB5EA);
                break;
        }
    }

    /*
     * 重置图片样式
     */
    private void resetImgs() {
        // The ARGB grey used here is the idle tab colour, and invisible underlines keep the header
        // layout steady.
        tvMain_text.setTextColor(0xffaaaaaa);
        tv_text.setVisibility(View.INVISIBLE);
        tvMain_topic.setTextColor(0xffaaaaaa);
        tv_topic.setVisibility(View.INVISIBLE);
    }

    /**
     * Built without a Looper argument, the Handler uses the looper of the thread that creates the
     * activity. Messages only act when their session id matches the text page's current session.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AudioPlayService.BACK_DURATION: {//总时长
                    // BACK_DURATION carries the session id in arg1 and the total duration in arg2.
                    if (msg.arg1 == writingTextFrame.getSessionId()) {
                        writingTextFrame.setTotalDuration(msg.arg2);
                    }
                    break;
                }
                case AudioPlayService.PLAYER_COMMAND__PLAY_FINISH: {//当前播放页面播放完毕

                    // Finish and progress messages carry the session id in arg2, unlike
                    // BACK_DURATION.
                    if (msg.arg2 == writingTextFrame.getSessionId()) {
                        writingTextFrame.audioPlayFinished();
                    }
                    break;
                }
                case AudioPlayService.PLAYER_COMMAND_SEND_CURRENT_POSITION: {//进度回调
                    if (msg.arg2 == writingTextFrame.getSessionId()) {
                        // The progress value arrives boxed in obj as an Integer and is passed to
                        // the text page's seek bar.
                        writingTextFrame.updateSeekBarProgress((Integer) msg.obj);
                    }
                    break;
                }
            }
        }
    };
}
