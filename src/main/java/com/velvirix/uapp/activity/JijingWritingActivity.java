/*
 * Pages through the questions of a set passed from the list screen, one WritingQuestionFrame per
 * item, starting at the tapped position. onCreate reads the title, position and list from the
 * intent, then initEvent binds the views, addWritingFragment builds the fragment list and
 * initViewPager attaches it to the pager; the adapter reads mFragments, so the list must be built
 * first. The previous, next and model-essay buttons act on the page index in mCurrentFragmentID,
 * which the page listener keeps in step with swipes.
 */
package com.velvirix.uapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velvirix.uapp.R;
import com.velvirix.uapp.WritingQuestionFrame;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.ha.JijingSpeaking;

import java.util.ArrayList;
import java.util.List;

public class JijingWritingActivity extends BaseActivity implements View.OnClickListener {

    private Button jijing_speaking_modelessay;
    private TextView tv_title;
    private FrameLayout frameLayout;
    private ViewPager mViewPager;
    private int mCurrentFragmentID = 0;
    private List<Fragment> mFragments;
    private FragmentPagerAdapter mAdapter;
    private int postion;
    private List<JijingSpeaking> jijingSpeakings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_jijing_speaking);
        Intent intent = getIntent();
        final String title = intent.getStringExtra("title");
        // -1 when no position was passed.
        postion = intent.getIntExtra("position", -1);

        jijingSpeakings = intent.getParcelableArrayListExtra("jijingSpeakingList");

        initEvent(title);
        addWritingFragment();
        initViewPager();
    }

    private void addWritingFragment() {
        try {
            mFragments = new ArrayList<Fragment>();
            // If the list extra is missing, size() throws and the exception is handled below,
            // leaving mFragments empty.
            for (int i = 0; i < jijingSpeakings.size(); i++) {
                WritingQuestionFrame writingQuestionFrame = new WritingQuestionFrame();
                Bundle bundle = new Bundle();
                // Each page gets the value 2 under "from" and its own item under "JijingWriting".
                bundle.putInt("from", 2);
                bundle.putParcelable("JijingWriting", jijingSpeakings.get(i));
                writingQuestionFrame.setArguments(bundle);
                mFragments.add(writingQuestionFrame);
            }
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "JijingWritingActivity##addWritingFragment");
        }
    }

    private void initEvent(String title) {
        frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
        Button btn_previous = (Button) findViewById(R.id.btn_previous);
        jijing_speaking_modelessay = (Button) findViewById(R.id.jijing_speaking_modelessay);
        Button btn_next = (Button) findViewById(R.id.btn_next);
        mViewPager = (ViewPager) findViewById(R.id.jijing_speaking_main);

        findViewById(R.id.jijing_speaking_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tv_title = (TextView) findViewById(R.id.jijing_speaking_title);
        tv_title.setText(title);

        btn_previous.setOnClickListener(this);
        jijing_speaking_modelessay.setOnClickListener(this);
        btn_next.setOnClickListener(this);

    }

    private void initViewPager() {
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The fragment manager may hand back an existing instance instead of the one from
                // getItem, so the list entry is replaced and later casts reach the fragment
                // actually shown.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                mFragments.set(position, fragment);
                return fragment;
            }
        };
        mViewPager.setAdapter(mAdapter);//添加Fragment到ViewPager
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentFragmentID = position;
                // Keeps the model-essay button's selected state in line with whether the new page
                // has its sample open.
                if (((WritingQuestionFrame) mFragments.get(mCurrentFragmentID)).getOpenCloseSample()) {
                    jijing_speaking_modelessay.setSelected(true);
                } else {
                    jijing_speaking_modelessay.setSelected(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        mViewPager.setAdapter(mAdapter);
        // Opens on the item that was tapped in the list.
        mViewPager.setCurrentItem(postion);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_previous:
                // Index 0 is the first page, so the button does nothing there.
                if (mCurrentFragmentID != 0) {
                    mCurrentFragmentID--;
                    mViewPager.setCurrentItem(mCurrentFragmentID);
                }
                break;
            case R.id.jijing_speaking_modelessay:
                // Keeps the cast from running when mFragments is empty.
                if (mCurrentFragmentID < mFragments.size()) {
                    ((WritingQuestionFrame) mFragments.get(mCurrentFragmentID)).openOrCloseJijingSample();
                }
                break;
            case R.id.btn_next:
                int mCount = mFragments.size();
                // With 5 pages the index stops at 4.
                if (mCurrentFragmentID < mCount - 1) {
                    mCurrentFragmentID++;
                    mViewPager.setCurrentItem(mCurrentFragmentID);
                }
                break;
        }
    }
}
