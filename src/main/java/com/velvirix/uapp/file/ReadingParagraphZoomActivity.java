/*
 * Full-screen view of a passage passed in the "text" extra, with the optional "keyWord"
 * highlighted using the "count" extra. The EWListView is handed this activity and its root view
 * and reports back through the callbacks that switch scrolling of the surrounding ScrollView. The
 * screen closes from the finish button or a double tap on the finish label, and onDestroy
 * dismisses any popup the EWListView still shows.
 */
package com.velvirix.uapp.file;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.lib.ChildET;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.vn.PreferenceUtils;
import com.velvirix.uapp.widge.EWListView;

public class ReadingParagraphZoomActivity extends BaseActivity implements EWListView.EWListViewCallBackListener {
    private EWListView tv_paragraph;
    private ChildET mChildET;
    private View parent;
    private ScrollView mScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (PreferenceUtils.getPrefBoolean(this, "default_night", false)) {
            AppContext.setTranslucentStatus(ReadingParagraphZoomActivity.this, R.color.black);
        } else {
            AppContext.setTranslucentStatus(ReadingParagraphZoomActivity.this, R.color.blue);
        }
        setContentView(R.layout.activity_paragraph_zoom);
        Intent i = getIntent();
        String text = i.getStringExtra("text");
        String keyWord = i.getStringExtra("keyWord");
        // A missing "count" extra defaults to 0.
        int count = i.getIntExtra("count", 0);
        mScrollView = (ScrollView) findViewById(R.id.scrollView_paragraph_zoom);
        tv_paragraph = (EWListView) findViewById(R.id.tv_paragraph_zoom);
        mChildET = (ChildET) findViewById(R.id.childet_paragraph_zoom);

        // parent is the first child of the content frame, which is the root of the inflated
        // layout; setMessageTag receives it with tag 2.
        parent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

        tv_paragraph.activity = this;
        tv_paragraph.setEWListViewCallBackListener(this);
        tv_paragraph.setMessageTag(2, parent);
        tv_paragraph.setDoubleClick(true);
        mChildET.setText(text);
        // Highlighting is skipped when no keyword was passed.
        if (keyWord != null)
            StringUtils.hightLightWordViewWords(mChildET, keyWord, count);
        findViewById(R.id.ib_parahraph_zoom_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The finish label closes only on a double tap, while the button above closes on a single
        // tap.
        findViewById(R.id.tv_parahraph_zoom_finish).setOnTouchListener(new onDoubleClick());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A popup still showing from the EWListView is dismissed when the activity is destroyed.
        if (tv_paragraph.getPopupwindowisShowing())
            tv_paragraph.dismissPopupWindow();
    }

    @Override
    public void noticeActivityEnableScrollView() {
        // A listener that returns false lets the ScrollView handle touches normally again.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

    }

    @Override
    public void noticeActivityDisenableScrollView() {
        // Called on the ScrollView itself, asking its parents not to intercept the current touch
        // stream.
        mScrollView.requestDisallowInterceptTouchEvent(true);

    }

    /**
     * Counts ACTION_DOWN events. A second down within Define.doubleClick ms of the first closes
     * the screen. The second tap of a slow pair becomes the first tap of a new pair, and all touch
     * events are consumed.
     */
    class onDoubleClick implements View.OnTouchListener {
        int count = 0;
        long firClick = 0;
        long secClick = 0;

        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                count++;
                if (count == 1) {
                    firClick = System.currentTimeMillis();
                } else if (count == 2) {
                    secClick = System.currentTimeMillis();
                    // For example, if a second down comes 200 ms after the first and
                    // Define.doubleClick is greater than 200, the screen closes; otherwise that
                    // tap starts a new pair.
                    if (secClick - firClick < Define.doubleClick) {
                        //双击事件
                        finish();
                        count = 0;
                        firClick = 0;
                    } else {
                        count = 1;
                        firClick = secClick;
                    }
                    secClick = 0;
                }
            }
            return true;
        }
    }
}
