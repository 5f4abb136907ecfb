/*
 * Shows two cache-clearing pages in a ViewPager. Each page is a ClearcacheFragment, and its "from"
 * argument (0 or 1) tells it which list it serves. Two tab labels switch pages; when the pager
 * reports a selection, setTab highlights the matching label and shows its underline. The shared
 * clear-all button calls clearAll on the fragment of the current page. The fragments call back
 * through changClearcacheActivity to show or hide that button and its divider.
 */
package com.velvirix.uapp.ak;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velvirix.uapp.R;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.base.ClearcacheFragment;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.vn.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：缓存清除Activity
 */

@SuppressLint("NewApi")
public class ClearcacheActivity extends BaseActivity implements View.OnClickListener, ClearcacheFragment.changClearcacheListening {
    private ViewPager mViewPager;
    private FragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    private TextView tvMain_TPO_listening;
    private TextView tvMain_essencelistens_panlistens;

    private TextView tv_essencelistens_panlistens;
    private TextView tv_TPO_listening;
    private int currentItem;
    private ClearcacheFragment ClearcacheTPO, ClearcacheELPL;
    private TextView tv_clearAll;
    private View view_line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The night-mode preference chooses the status-bar color, and day is the default.
        if (PreferenceUtils.getPrefBoolean(ClearcacheActivity.this, "default_night", false)) {
            AppContext.setTranslucentStatus(ClearcacheActivity.this, R.color.black);
        } else {
            AppContext.setTranslucentStatus(ClearcacheActivity.this, R.color.simple_blue);
        }
        setContentView(R.layout.activity_clearcache);
        findViewById(R.id.ll_back).setOnClickListener(this);
        initView();
        initEvent();
    }

    private void initView() {
        tvMain_TPO_listening = (TextView) findViewById(R.id.tvMain_TPO_listening);
        tv_essencelistens_panlistens = (TextView) findViewById(R.id.tv_essencelistens_panlistens);
        tvMain_essencelistens_panlistens = (TextView) findViewById(R.id.tvMain_essencelistens_panlistens);
        tv_TPO_listening = (TextView) findViewById(R.id.tv_TPO_listening);
        ((LinearLayout) findViewById(R.id.layoutMain_other)).setVisibility(View.INVISIBLE);
        view_line = findViewById(R.id.view_line);
        tv_clearAll = (TextView) findViewById(R.id.tv_clearAll);

        mViewPager = (ViewPager) findViewById(R.id.vp_clearCache);
        mFragments = new ArrayList<>();
        ClearcacheTPO = new ClearcacheFragment();
        Bundle bundle = new Bundle();
        // The values 0 and 1 match the pager positions and the currentItem values checked in
        // onClick.
        bundle.putInt("from", 0);
        ClearcacheTPO.setArguments(bundle);

        ClearcacheELPL = new ClearcacheFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("from", 1);
        ClearcacheELPL.setArguments(bundle1);

        // Both pages report to this activity, so either one can show or hide the shared clear-all
        // button.
        ClearcacheTPO.setClearcacheListening(this);
        ClearcacheELPL.setClearcacheListening(this);

        mFragments.add(ClearcacheTPO);
        mFragments.add(ClearcacheELPL);

        // Returns the fragments built above by position, so the list order sets the page order.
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
                // currentItem starts at 0 and changes only here. The clear-all target therefore
                // follows the page the pager settled on, whether it was reached by swiping or by a
                // tab click.
                currentItem = mViewPager.getCurrentItem();
                setTab(currentItem);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    private void initEvent() {
        tvMain_TPO_listening.setOnClickListener(this);
        tvMain_essencelistens_panlistens.setOnClickListener(this);
        tv_clearAll.setOnClickListener(this);
    }

    private void setTab(int i) {
        // Clears both tabs first, then marks the selected one; any position other than 0 or 1
        // leaves both cleared.
        resetImgs();
        switch (i) {
            case 0:
                tv_TPO_listening.setVisibility(View.VISIBLE);
                tvMain_TPO_listening.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case 1:
                tv_essencelistens_panlistens.setVisibility(View.VISIBLE);
                tvMain_essencelistens_panlistens.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
        }
    }

    private void resetImgs() {
        // Unselected labels use the whitebord color, and their underline bars are hidden but keep
        // their space.
        tvMain_TPO_listening.setTextColor(ContextCompat.getColor(ClearcacheActivity.this, R.color.whitebord));
        tvMain_essencelistens_panlistens.setTextColor(ContextCompat.getColor(ClearcacheActivity.this, R.color.whitebord));

        tv_essencelistens_panlistens.setVisibility(View.INVISIBLE);//白色条
        tv_TPO_listening.setVisibility(View.INVISIBLE);//白色条
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvMain_TPO_listening:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tvMain_essencelistens_panlistens:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.tv_clearAll:
                // Clears only the page now shown. Both fragments exist from onCreate, so neither
                // call meets a null.
                if (currentItem == 0) {
                    ClearcacheTPO.clearAll();
                } else if (currentItem == 1) {
                    ClearcacheELPL.clearAll();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Does not call super, so nothing is written to outState for this activity or its fragments.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }


    /**
     * Called by either fragment. GONE removes the button and its line from the layout, not just
     * from sight.
     */
    @Override
    public void changClearcacheActivity(boolean isShow) {
        if (isShow) {
            view_line.setVisibility(View.VISIBLE);
            tv_clearAll.setVisibility(View.VISIBLE);
        } else {
            view_line.setVisibility(View.GONE);
            tv_clearAll.setVisibility(View.GONE);
        }
    }
}
