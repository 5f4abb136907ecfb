/*
 * A ScrollView with two separate locks over touch handling, plus a hook that passes scroll offsets
 * to one registered listener. disableStatus cuts the view off from touch entirely:
 * dispatchTouchEvent returns false before its children or its own handlers see the event.
 * scrollingEnabled only stops the view from scrolling itself: it stops intercepting, so children
 * still get touches, and onTouchEvent declines the event. Every touch callback logs a line with a
 * timestamp under the tag BBB.
 */
package com.velvirix.uapp.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

//新建一个LockableScrollView继承自ScrollView
public class LockableScrollView extends ScrollView {
    // true if we can scroll (not locked)
    // false if we cannot scroll (locked)
    private boolean scrollingEnabled = true;
    /**
     * When true, both dispatchTouchEvent and onTouchEvent return false, so the gesture is not
     * consumed here and goes back to the parent.
     */
    private boolean disableStatus = false;
    //内容滚动监听的回调接口对象
    private ScrollViewListener scrollViewListener = null;


    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public LockableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public LockableScrollView(Context context) {
        super(context);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.i("BBB", "LockableScrollView这里被点击了dispatchTouchEvent"+System.currentTimeMillis());
        if (disableStatus) return false;
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.i("BBB", "LockableScrollView这里被点击了onInterceptTouchEvent"+System.currentTimeMillis());
        if (!scrollingEnabled) {
            // 我们禁止了 scrolling, 不拦截点击事件
            return false;
        } else {
            // 做正常的事件分发(拦截点击事件后不能交由子 view 继续处理)
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Log.i("BBB", "LockableScrollView这里被点击了onTouchEvent"+System.currentTimeMillis());
        if (disableStatus) return false;
        if (scrollingEnabled) {
            return super.onTouchEvent(ev);
        } else {
            // Here scrollingEnabled is false, so the event is reported as unhandled and ScrollView
            // never scrolls.
            return scrollingEnabled;
        }
    }

    //绑定监听接口的方法
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after ScrollView has updated its offsets; l and t are the new horizontal and
        // vertical scroll positions, and oldl and oldt are the previous ones.
        if (scrollViewListener != null) {
            //回调onScrollChanged()监听方法
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
    public void setDisableStatus(boolean disableStatus){//设置是否可以继续滑动
        this.disableStatus = disableStatus;
    }


    //设置是否可以滚动 (注：就是ScrollView里面内容的滚动，不是把ScrollView作为其它viewGroup的一个child来看时的滚动)
    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }

    //定义监听接口
    public interface ScrollViewListener {
        void onScrollChanged(LockableScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
