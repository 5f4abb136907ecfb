package com.velvirix.uapp.uy;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velvirix.uapp.hdown.BaseListeningQuestionTypeFragment;

import java.util.List;

/**
 * Pages of the listening question pager: one prebuilt question fragment per page, in list order.
 */
public class ListeningFragmentViewPagerAdapter extends FragmentPagerAdapter {
    private List<BaseListeningQuestionTypeFragment> fragments;

    public ListeningFragmentViewPagerAdapter(FragmentManager fm, ViewPager viewPager,
                                             List<BaseListeningQuestionTypeFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
