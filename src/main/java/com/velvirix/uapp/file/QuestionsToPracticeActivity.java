/*
 * Two-page practice screen that puts a reading fragment (page 0) and a listening fragment (page 1)
 * in a ViewPager. Tapping a header label selects its page through setSelect. Swiping reaches
 * setTab through the page-change listener, so the header highlight follows the pager either way.
 * The whole of onCreate runs inside a try block whose failures go to ExceptionUtil.
 */
package com.velvirix.uapp.file;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velvirix.uapp.R;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.bn.ListeningQuestionToPracticeFrame;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.vk.ReadingQuestionToPracticeFrame;

import java.util.ArrayList;
import java.util.List;

public class QuestionsToPracticeActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvMain_text, tvMain_topic;
    private TextView tv_text, tv_topic;

    private FragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments;

    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            AppContext.setTranslucentStatus(QuestionsToPracticeActivity.this, R.color.simple_blue);
            setContentView(R.layout.activity_question_topractice);

            initView();
            initEvent();


            // The list is recreated after initView, and its order fixes page indices: reading is 0
            // (tvMain_text) and listening is 1 (tvMain_topic).
            mFragments = new ArrayList<>();

            ReadingQuestionToPracticeFrame readingQuestionFrame = new ReadingQuestionToPracticeFrame();
            ListeningQuestionToPracticeFrame listeningQuestionFrame = new ListeningQuestionToPracticeFrame();

            mFragments.add(readingQuestionFrame);
            mFragments.add(listeningQuestionFrame);

            // This must run after the fragments are added, because the adapter reports
            // mFragments.size() as its page count.
            initHeadViewPager();
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "QuestionsToPracticeActivity##onCreate");
        }

    }


    private void initView() {
        mFragments = new ArrayList<>();
        mViewPager = ((ViewPager) findViewById(R.id.vp_main));

        tvMain_text = (TextView) findViewById(R.id.tvMain_text);
        tvMain_topic = (TextView) findViewById(R.id.tvMain_topic);
        tv_text = (TextView) findViewById(R.id.tv_text);
        tv_topic = (TextView) findViewById(R.id.tv_topic);
        findViewById(R.id.iv_practice_wrong_btn).setVisibility(View.GONE);      //隐藏错题按钮

    }

    private void initEvent() {

        tvMain_text.setOnClickListener(this);
        tvMain_topic.setOnClickListener(this);

        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tvMain_text:                      //切换到第一页
                setSelect(0);
                break;

            case R.id.tvMain_topic:                     //切换到第二页
                setSelect(1);
                break;
            default:
                break;
        }
    }

    private void initHeadViewPager() {
        // The adapter hands out the prebuilt fragment instances by position instead of creating
        // new ones.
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
            public void onPageSelected(int position) {
                int currentItem = mViewPager.getCurrentItem();
                setTab(currentItem);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        mViewPager.setAdapter(mAdapter);
        // Starts on the reading page with its header highlighted.
        setSelect(0);

    }


    private void setSelect(int i) {
        try {
            // setCurrentItem can also fire onPageSelected, which calls setTab. A second call is
            // harmless because setTab resets both tabs before highlighting one.
            mViewPager.setCurrentItem(i);
            setTab(i);
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "QuestionsToPracticeActivity##setSelect");
        }
    }


    /**
     * Both tabs are reset first, then only the tab for index 0 or 1 is highlighted. Any other
     * index leaves both dimmed.
     */
    private void setTab(int i) {
        resetImgs();
        switch (i) {
            case 0:
                tvMain_text.setTextColor(ContextCompat.getColor(this, R.color.white));
                tv_text.setVisibility(View.VISIBLE);
                tv_text.setBackgroundColor(ContextCompat.getColor(this, R.color.blue));
                break;

            case 1:
                tvMain_topic.setTextColor(ContextCompat.getColor(this, R.color.white));
                tv_topic.setVisibility(View.VISIBLE);
                tv_topic.setBackgroundColor(ContextCompat.getColor(this, R.color.blue));
                break;

        }
    }

    private void resetImgs() {

        tvMain_text.setTextColor(ContextCompat.getColor(this, R.color.whitebord));
        tv_text.setVisibility(View.INVISIBLE);

        tvMain_topic.setTextColor(ContextCompat.getColor(this, R.color.whitebord));
        tv_topic.setVisibility(View.INVISIBLE);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Overridden without calling super, so nothing is written to outState here.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }
}
