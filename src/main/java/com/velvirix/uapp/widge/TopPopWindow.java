/*
 * Builds a drop-down menu popup from the popwindow_topright layout, with five menu rows that all
 * report clicks to the one listener the caller passes in. The caller's listener tells the rows
 * apart by view id. The constructor never shows the popup, so the caller must call a PopupWindow
 * show method itself.
 */
package com.velvirix.uapp.widge;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.velvirix.uapp.R;

/**
 * 类介绍：顶部弹窗
 */
public class TopPopWindow extends PopupWindow {
    /**
     * Inflated menu root, which becomes the popup's content view.
     */
    private View mView;
    private LinearLayout ll_popmenu_all;
    private LinearLayout ll_popmenu_reading;
    private LinearLayout ll_popmenu_listening;
    private LinearLayout ll_popmenu_speaking;
    private LinearLayout ll_popmenu_writing;

    public TopPopWindow(Activity context, View.OnClickListener itemsOnClick,int width,int height) {
        //导入布局
        mView = LayoutInflater.from(context).inflate(R.layout.popwindow_topright, null);
        //实例化
        ll_popmenu_all=(LinearLayout)mView.findViewById(R.id.ll_popmenu_all);
        ll_popmenu_reading=(LinearLayout)mView.findViewById(R.id.ll_popmenu_reading);
        ll_popmenu_listening=(LinearLayout)mView.findViewById(R.id.ll_popmenu_listening);
        ll_popmenu_speaking=(LinearLayout)mView.findViewById(R.id.ll_popmenu_speaking);
        ll_popmenu_writing=(LinearLayout)mView.findViewById(R.id.ll_popmenu_writing);

        //设置按钮的点击事件
        if(itemsOnClick!=null) {
            ll_popmenu_all.setOnClickListener(itemsOnClick);
            ll_popmenu_reading.setOnClickListener(itemsOnClick);
            ll_popmenu_listening.setOnClickListener(itemsOnClick);
            ll_popmenu_speaking.setOnClickListener(itemsOnClick);
            ll_popmenu_writing.setOnClickListener(itemsOnClick);
            /* 设置弹出窗口特征 */
            // 设置视图
            this.setContentView(mView);
            // 设置弹出窗体的宽和高
            this.setWidth(width);
            this.setHeight(height);
            // 实例化一个ColorDrawable颜色为透明
            ColorDrawable dw = new ColorDrawable(0x00000000);
            // 设置弹出窗体的背景
            this.setBackgroundDrawable(dw);

        }
    }

}
