/*
 * Two-page ViewPager screen holding a reading and a listening fragment, each with a text-label tab
 * and an underline view. Tapping a label calls setSelect, which moves the pager and restyles the
 * tabs, and swiping restyles them through the page listener. The wrong button forwards to
 * wipeoutWrong on whichever fragment matches the current page. All of onCreate runs in one try
 * block, so a failure there is logged and leaves the screen partly set up.
 */
package com.velvirix.uapp.lib;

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
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.pu.ListeningWrongTopicBookframe;
import com.velvirix.uapp.vk.ReadingWrongTopicBookframe;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题本: page 0 is the reading wrong-question book and page 1 the listening one. The wrong
 * button starts a session over the still-wrong questions of the page shown.
 */
public class WrongTopicBookActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Label and underline pairs: tvMain_text with tv_text for page 0, and tvMain_topic with
     * tv_topic for page 1.
     */
    private TextView tvMain_text, tvMain_topic;
    private TextView tv_text, tv_topic;

    /**
     * Built in onCreate and handed to the pager by index through getItem.
     */
    private List<Fragment> mFragments;
    private ReadingWrongTopicBookframe readingWrongTopicBookframe;
    private ListeningWrongTopicBookframe listeningWrongTopicBookframe;

    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            AppContext.setTranslucentStatus(WrongTopicBookActivity.this, R.color.simple_blue);
            setContentView(R.layout.activity_question_topractice);

            mViewPager = ((ViewPager) findViewById(R.id.vp_main));
            tvMain_text = (TextView) findViewById(R.id.tvMain_text);
            tvMain_topic = (TextView) findViewById(R.id.tvMain_topic);
            tv_text = (TextView) findViewById(R.id.tv_text);
            tv_topic = (TextView) findViewById(R.id.tv_topic);

            tvMain_text.setOnClickListener(this);
            tvMain_topic.setOnClickListener(this);
            findViewById(R.id.iv_practice_wrong_btn).setOnClickListener(this);
            findViewById(R.id.ll_back).setOnClickListener(this);

            // reading must be page 0 and listening page 1
            readingWrongTopicBookframe = new ReadingWrongTopicBookframe();
            listeningWrongTopicBookframe = new ListeningWrongTopicBookframe();
            mFragments = new ArrayList<>();
            mFragments.add(readingWrongTopicBookframe);
            mFragments.add(listeningWrongTopicBookframe);

            mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return mFragments.size();
                }

                @Override
                public Fragment getItem(int position) {
                    return mFragments.get(position);
                }
            });
            mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    setTab(position);
                }
            });
            // Styles tab 0 directly, since moving the pager to the page it already shows does not
            // fire onPageSelected.
            setSelect(0);
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "WrongTopicBookActivity##onCreate");
        }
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
            case R.id.iv_practice_wrong_btn:            //消灭错题
                // Page 0 goes to the reading fragment and any other page to the listening one,
                // relying on the order built in onCreate.
                if (mViewPager.getCurrentItem() == 0) {
                    readingWrongTopicBookframe.wipeoutWrong();
                } else {
                    listeningWrongTopicBookframe.wipeoutWrong();
                }
                break;
            case R.id.ll_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private void setSelect(int i) {
        // setTab is also called directly, so styling never depends on the listener. When the page
        // does change, setTab runs twice with the same index and the same result.
        mViewPager.setCurrentItem(i);
        setTab(i);
    }

    private void setTab(int i) {
        // Both tabs are first reset to the dim colour with hidden underlines, then the chosen one
        // is lit. An index other than 0 or 1 leaves both dim.
        tvMain_text.setTextColor(ContextCompat.getColor(this, R.color.whitebord));
        tv_text.setVisibility(View.INVISIBLE);
        tvMain_topic.setTextColor(ContextCompat.getColor(this, R.color.whitebord));
        tv_topic.setVisibility(View.INVISIBLE);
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

    /**
     * The base class is not called, so nothing is written to outState here.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }
}
