package com.velvirix.uapp;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Pages of question fragments inside a ViewPager that itself sits in a fragment. Each page
 * fragment is added once to the given FragmentManager without a container; its view is put into
 * the pager when the page is shown and taken out when the pager drops it, so a page keeps its
 * state (chosen answers) while the user moves between questions.
 */
public class ReadingFragmentViewPagerAdapter extends PagerAdapter {
    private FragmentManager fragmentManager;
    private ViewPager viewPager;
    private List<? extends Fragment> fragments;

    public ReadingFragmentViewPagerAdapter(FragmentManager fragmentManager, ViewPager viewPager,
                                           List<? extends Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.viewPager = viewPager;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((Fragment) object).getView();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        if (!fragment.isAdded()) {
            fragmentManager.beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
        }
        View view = fragment.getView();
        if (view != null && view.getParent() == null) {
            viewPager.addView(view);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = ((Fragment) object).getView();
        if (view != null) {
            viewPager.removeView(view);
        }
    }
}
