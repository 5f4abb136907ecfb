/*
 * Tells PullToRefreshLayout whether the list sits at its top or bottom edge. It checks adapter
 * positions and the pixel edges of the first or last on-screen row. An empty list allows pulling
 * in both directions.
 */
package com.velvirix.uapp.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * Expandable list inside a PullToRefreshLayout: it may be pulled down when its top is shown and
 * pulled up when its bottom is shown.
 */
public class PullableExpandableListView extends ExpandableListView implements Pullable {

    public PullableExpandableListView(Context context) {
        super(context);
    }

    public PullableExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canPullDown() {
        if (getCount() == 0) {
            return true;
        }
        View first = getChildAt(0);
        // A first row that is partly scrolled off has a negative top, which blocks pulling down.
        return getFirstVisiblePosition() == 0 && first != null && first.getTop() >= 0;
    }

    @Override
    public boolean canPullUp() {
        if (getCount() == 0) {
            return true;
        }
        // getChildAt counts only on-screen rows, so the last row's index is last minus first; with
        // positions 10 to 17 visible it is child 7.
        View last = getChildAt(getLastVisiblePosition() - getFirstVisiblePosition());
        // The last adapter item must be visible, with its bottom inside the list's measured
        // height.
        return getLastVisiblePosition() == getCount() - 1 && last != null && last.getBottom() <= getMeasuredHeight();
    }
}
