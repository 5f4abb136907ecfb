/*
 * Binds recommended-item beans to a list row layout for BaseQuickAdapter, filling the title,
 * creation time, category and intro text views.
 */
package com.velvirix.uapp.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvirix.uapp.R;
import com.velvirix.uapp.ui.BrowDeatilBean;

public class HomeRecommendAdapter extends BaseQuickAdapter<BrowDeatilBean, BaseViewHolder> {

    public HomeRecommendAdapter(int layoutResId) {
	super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, BrowDeatilBean bean) {
		holder.setText(R.id.tv_title,bean.getTitle());
		holder.setText(R.id.tv_time,bean.getCreatetime());
		holder.setText(R.id.item_type,bean.getCategory());
		holder.setText(R.id.tv_desc,bean.getIntro());

    }

}
