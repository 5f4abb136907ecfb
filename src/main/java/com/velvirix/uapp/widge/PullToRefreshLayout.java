/*
 * Vertical drags on the first Pullable child are intercepted once they pass the touch slop in a
 * direction that child allows. After that, onTouchEvent moves the child by half the finger's
 * travel. On release it calls onRefresh or onLoadMore when that half-distance reaches 60 dp, and
 * otherwise animates the child back. The two touch handlers share downY and pulling:
 * onInterceptTouchEvent records the origin and onTouchEvent measures from it. A triggered release
 * leaves the content shifted, so the listener has to call refreshFinish or loadmoreFinish to bring
 * it back.
 */
package com.velvirix.uapp.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds one Pullable view. Pulling it down past a threshold asks the listener to refresh, pulling
 * it up past the threshold asks it to load more; the content follows the finger (at half the
 * distance) until refreshFinish or loadmoreFinish puts it back.
 */
public class PullToRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private OnRefreshListener mListener;
    /**
     * System touch slop in pixels; drags shorter than this in either direction never start a pull.
     */
    private final int touchSlop;
    /**
     * Pixel distance the content, not the finger, must move before a release triggers the
     * listener.
     */
    private final float triggerDistance;
    private float downY;
    /**
     * True from the move that crosses the slop until UP or CANCEL in onTouchEvent or the next
     * DOWN.
     */
    private boolean pulling;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60 dp in pixels: at density 2 this is 120 px, so the finger must travel 240 px, because
        // the content moves half as far.
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * Ends a refresh; result 0 means it succeeded.
     */
    public void refreshFinish(int result) {
        resetContent();
    }

    /**
     * Ends a load-more; result 0 means it succeeded.
     */
    public void loadmoreFinish(int result) {
        resetContent();
    }

    /**
     * Animates translationY back to 0 over 200 ms; does nothing if there is no Pullable child.
     */
    private void resetContent() {
        View content = getPullableView();
        if (content != null) {
            content.animate().translationY(0).setDuration(200).start();
        }
    }

    /**
     * Returns the first child that implements Pullable, ignoring any later ones, or null; both
     * touch handlers fall back to default behaviour on null.
     */
    private View getPullableView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Pullable) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getPullableView();
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stores the gesture's origin here, because a child that consumes DOWN keeps it
                // from ever reaching onTouchEvent.
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                Pullable pullable = (Pullable) content;
                // With a 16 px slop, dy 20 starts a pull only if canPullDown is true, and dy -20
                // only if canPullUp is true; a drag against the allowed direction stays with the
                // child.
                if ((dy > touchSlop && pullable.canPullDown()) || (dy < -touchSlop && pullable.canPullUp())) {
                    pulling = true;
                }
                break;
        }
        // Once true, the parent takes the rest of the gesture; the child gets ACTION_CANCEL and
        // later events go to onTouchEvent.
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getPullableView();
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        // Measured from downY before the switch, so positive values mean the finger moved down
        // since DOWN.
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger 300 px below its start shifts the content 150 px.
                content.setTranslationY(dy / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                // At density 2 the trigger is 120 px: a 250 px downward drag gives 125 and calls
                // onRefresh, a 250 px upward drag calls onLoadMore, and CANCEL, a missing listener
                // or a shorter drag resets.
                if (up && mListener != null && dy / 2 >= triggerDistance) {
                    mListener.onRefresh(this);
                } else if (up && mListener != null && -dy / 2 >= triggerDistance) {
                    mListener.onLoadMore(this);
                } else {
                    resetContent();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
