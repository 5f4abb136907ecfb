/*
 * Scroll view that forwards each scroll position change to one optional listener, passing the new
 * and old horizontal and vertical offsets in pixels, and then runs the normal ScrollView handling.
 */
package com.velvirix.uapp.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class StayScrollView extends ScrollView {
    OnScrollLisener mListener;

    public StayScrollView(Context context) {
        super(context);
    }

    public StayScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StayScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        // The listener sees the change before the superclass handles it.
        if(mListener!=null){
            mListener.onScroll(l,t,oldl,oldt);
        }

        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Null is ignored, so the current listener stays; this method cannot remove a listener once it
     * is set.
     */
    public void setOnScrollListener(OnScrollLisener mListener){
        if(mListener!=null){
            this.mListener=mListener;
        }
    }

    public  interface OnScrollLisener{
        void onScroll(int l, int t, int oldl, int oldt);

    }
}
