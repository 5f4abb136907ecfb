/*
 * Hosts two fragment pages, one for order and one for classify, in a ViewPager, with a tappable
 * header label for each page. Every page change, whether from a swipe or a label tap, goes through
 * onPageSelected into setTab. setTab dims both labels, highlights the selected one and slides two
 * indicator views horizontally over 150 ms. The reused layout also contains another header group,
 * a divider and a clear-all label, which initView hides.
 */
package com.velvirix.uapp.ak;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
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
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.uo.TPOListeningClassifyFragment;
import com.velvirix.uapp.uo.TPOListeningOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class TPOListeningActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The tvMain_ views are the tappable labels, and the tv_ views are the indicators that setTab
     * slides and shows.
     */
    private TextView tvMain_TPO_order, tv_TPO_classify, tvMain_TPO_classify, tv_TPO_order;
    private ViewPager mViewPager;
    private List<Fragment> mFragments;
    private FragmentPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppContext.setTranslucentStatus(this, R.color.simple_blue);
        setContentView(R.layout.activity_clearcache);
        // The back button's listener is attached here, while initEvent attaches only the two
        // labels' listeners.
        findViewById(R.id.ll_back).setOnClickListener(this);
        initView();
        initEvent();
    }

    private void initView() {
        LinearLayout layoutMain_other = findViewById(R.id.layoutMain_other);
        // INVISIBLE rather than GONE, so the hidden group keeps its space in the header.
        layoutMain_other.setVisibility(View.INVISIBLE);
        tvMain_TPO_order = findViewById(R.id.tvMain_TPO_listening);
        tv_TPO_classify = findViewById(R.id.tv_essencelistens_panlistens);
        tvMain_TPO_classify = findViewById(R.id.tvMain_essencelistens_panlistens);
        tv_TPO_order = findViewById(R.id.tv_TPO_listening);
        View view_line = findViewById(R.id.view_line);
        TextView tv_clearAll = findViewById(R.id.tv_clearAll);
        view_line.setVisibility(View.GONE);
        tv_clearAll.setVisibility(View.GONE);
        mViewPager = findViewById(R.id.vp_clearCache);
        tvMain_TPO_order.setText("顺序");
        tvMain_TPO_classify.setText("分类");
        mFragments = new ArrayList<>();
        final TPOListeningOrderFragment oneFragment = new TPOListeningOrderFragment();
        final TPOListeningClassifyFragment twoFragment = new TPOListeningClassifyFragment();
        mFragments.add(oneFragment);
        mFragments.add(twoFragment);
        // getItem returns the two instances built above. The fragment manager asks for an item
        // only when it has no fragment yet for that position.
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
            public void onPageSelected(int position) {
                // Reads the pager's current item, which equals the selected position by the time
                // this callback runs.
                int currentItem = mViewPager.getCurrentItem();
                setTab(currentItem);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initEvent() {
        tvMain_TPO_order.setOnClickListener(this);
        tvMain_TPO_classify.setOnClickListener(this);
    }

    private void setTab(int position) {
        resetImgs();
        PropertyValuesHolder valuesHolderTo0 = null;
        PropertyValuesHolder valuesHolderTo1 = null;
        // Measured at call time, so the slide distance matches each indicator's current width. For
        // example, with widths of 120 and 100 px, selecting page 1 moves the order indicator from
        // 0 to 120 and the classify indicator from -100 to 0.
        float measuredWidth0 = tv_TPO_order.getMeasuredWidth();
        float measuredWidth1 = -tv_TPO_classify.getMeasuredWidth();
        switch (position) {
            case 0:
                tvMain_TPO_order.setTextColor(ContextCompat.getColor(this, R.color.white));
                valuesHolderTo0 = PropertyValuesHolder.ofFloat("translationX", measuredWidth0, 0);
                valuesHolderTo1 = PropertyValuesHolder.ofFloat("translationX", 0, measuredWidth1);
                break;
            case 1:
                // Only this branch makes the classify indicator visible; the order branch leaves
                // visibility as it is.
                tv_TPO_classify.setVisibility(View.VISIBLE);
                tvMain_TPO_classify.setTextColor(ContextCompat.getColor(this, R.color.white));
                valuesHolderTo1 = PropertyValuesHolder.ofFloat("translationX", measuredWidth1, 0);
                valuesHolderTo0 = PropertyValuesHolder.ofFloat("translationX", 0, measuredWidth0);
                break;
        }
        // Both animations start together and last 150 ms, so one indicator slides out while the
        // other slides in.
        ObjectAnimator.ofPropertyValuesHolder(tv_TPO_order, valuesHolderTo0).setDuration(150).start();
        ObjectAnimator.ofPropertyValuesHolder(tv_TPO_classify, valuesHolderTo1).setDuration(150).start();
    }

    private void resetImgs() {
        // Both labels are set back to the dimmed colour first, so only the label chosen in setTab
        // ends up white.
        tvMain_TPO_order.setTextColor(ContextCompat.getColor(this, R.color.whitebord));
        tvMain_TPO_classify.setTextColor(ContextCompat.getColor(this, R.color.whitebord));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.tvMain_TPO_listening:
                // onPageSelected fires only when the item actually changes, so tapping the label
                // of the current page does not rerun setTab.
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tvMain_essencelistens_panlistens:
                mViewPager.setCurrentItem(1);
                break;
        }
    }


    /**
     * The body is empty and super is not called, so no view or fragment state is written to the
     * bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }
}
