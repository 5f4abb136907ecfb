package com.velvirix.uapp.uy;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.velvirix.uapp.ReadingFragmentViewPagerAdapter;
import com.velvirix.uapp.hdown.BaseListeningQuestionTypeFragment;

import java.util.List;

/**
 * Pages of the listening question pager: the reading pager's adapter, one prebuilt question
 * fragment per page, in list order.
 */
public class ListeningFragmentViewPagerAdapter extends ReadingFragmentViewPagerAdapter {

    public ListeningFragmentViewPagerAdapter(FragmentManager fm, ViewPager viewPager,
                                             List<BaseListeningQuestionTypeFragment> fragments) {
        super(fm, viewPager, fragments);
    }
}
