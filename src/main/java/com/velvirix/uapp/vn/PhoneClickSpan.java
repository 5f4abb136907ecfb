/*
 * Clickable text span that tells single taps from double taps. Each click stores its time. A click
 * within 300 ms of the one before cancels the pending single-tap message and posts a double-tap
 * message. Otherwise it posts a single-tap message delayed by 310 ms. The Handler then calls the
 * matching listener. The span draws in the theme's main_textcolor without an underline.
 */
package com.velvirix.uapp.vn;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;

import com.velvirix.uapp.R;

public class PhoneClickSpan extends ClickableSpan{

    private OnLinkClickListener listener;
    private OnDoubleLinkClickListener doubleListener;
    private Context context;
    /**
     * Both times start at 0, so the first click's gap is huge and always counts as a single tap.
     */
    long mLastTime=0;
    long mCurTime=0;
    public PhoneClickSpan( Context context, OnLinkClickListener listener,OnDoubleLinkClickListener doubleListener){
        this.listener = listener;
        this.doubleListener = doubleListener;
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        mLastTime = mCurTime;
        mCurTime = System.currentTimeMillis();
        // Example: clicks at 1000 ms and 1200 ms give a 200 ms gap, so the single tap queued for
        // 1310 ms is removed before it fires.
        if (mCurTime - mLastTime < 300) {
            // Resetting both times stops a quick third click from pairing with the second one.
            mCurTime = 0;
            mLastTime = 0;
            //双击
            handler.removeMessages(1);
            handler.sendEmptyMessage(2);//双击标志
        } else {
            //单击
            handler.sendEmptyMessageDelayed(1, 310);//单击标志
        }

    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the span.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //单击
                    listener.onLinkClick(null);
                    break;
                case 2:
                    //双击
                    doubleListener.onDoubleLinkClick(null);
                    break;
            }
        }
    };
    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        //可以设置一些其他样式
        TypedValue resolveattribute = new TypedValue();
        // resolveAttribute with true follows references, so data holds the final color value.
        context.getTheme().resolveAttribute(R.attr.main_textcolor,resolveattribute,true);
        ds.setColor(resolveattribute.data);
        ds.setUnderlineText(false);
    }


    public interface OnLinkClickListener{
        void onLinkClick(View widget);
    }

    public interface OnDoubleLinkClickListener{
        void onDoubleLinkClick(View widget);
    }
}
