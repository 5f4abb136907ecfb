/*
 * Shows a score report as two ReportFragment pages, reading then listening. Each page gets a
 * module name and a score from the intent, and a score defaults to 0 when its extra is missing. A
 * two-segment header of text views and the ViewPager keep each other in sync: tapping a segment
 * moves the pager, and swiping restyles the header. No segment is styled at startup, so the header
 * keeps its layout styling until the first tap or swipe.
 */
package com.velvirix.uapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velvirix.uapp.R;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.vk.ReportFragment;

import java.util.ArrayList;
import java.util.List;

/*阅读与听力报告*/
public class ReportActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager mViewPager;
    private FragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    private TextView tv_reading;
    private TextView tv_listening;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppContext.setTranslucentStatus(ReportActivity.this, R.color.blue);
        setContentView(R.layout.activity_report);
        initView();
        initEvent();
    }


    private void initView() {
        // The intent only supplies the two scores; the module strings and the "Score" key are what
        // each fragment reads from its arguments.
        Intent intent = getIntent();
        tv_reading = (TextView) findViewById(R.id.tv_report_reading);
        tv_listening = (TextView) findViewById(R.id.tv_report_listening);
        mViewPager = (ViewPager) findViewById(R.id.report_viewpager);
        mFragments = new ArrayList<>();
        ReportFragment readingFragment = new ReportFragment();
        Bundle args = new Bundle();
        args.putString("tpoModule", "reading");
        args.putInt("Score", intent.getIntExtra("readingScore",0));
        readingFragment.setArguments(args);
        ReportFragment listeningFragment = new ReportFragment();
        Bundle args2 = new Bundle();
        args2.putString("tpoModule", "listening");
        args2.putInt("Score", intent.getIntExtra("listeningScore",0));
        listeningFragment.setArguments(args2);
        // Order matters: index 0 must be reading and index 1 listening to match the setSelect
        // cases and the header taps.
        mFragments.add(readingFragment);
        mFragments.add(listeningFragment);
        // Returns the two prebuilt fragments by index instead of creating them on demand.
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
    }


    private void initEvent() {
        findViewById(R.id.iv_report_back).setOnClickListener(this);
        tv_reading.setOnClickListener(this);
        tv_listening.setOnClickListener(this);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Restyles the header when the user swipes, mirroring a tap on a segment.
                setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_report_back:
                onBackPressed();
                break;

            case R.id.tv_report_reading:
                // The header is styled before the pager moves; if the page changes, onPageSelected
                // then calls setSelect again with the same index.
                setSelect(0);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_report_listening:
                setSelect(1);
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Marks the chosen segment with the selected shape and dark text and the other with the
     * unselected shape and white text; any index other than 0 or 1 changes nothing.
     */
    public void setSelect(int position) {
        switch (position) {
            case 0:
                tv_reading.setBackgroundResource(R.drawable.report_leftshape_s);
                tv_reading.setTextColor(Color.parseColor("#323232"));
                tv_listening.setBackgroundResource(R.drawable.report_rightshape_n);
                tv_listening.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 1:
                tv_reading.setBackgroundResource(R.drawable.report_leftshape_n);
                tv_reading.setTextColor(Color.parseColor("#ffffff"));
                tv_listening.setBackgroundResource(R.drawable.report_rightshape_s);
                tv_listening.setTextColor(Color.parseColor("#323232"));
                break;
        }
    }
}
