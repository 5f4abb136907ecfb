/*
 * Shows the adapter's current item in a vertical LinearLayout, with visibleItems/2 rows above and
 * below it. Rows out of range are filled with the adapter's empty item. rebuildItems throws away
 * every row and builds them again whenever the adapter, its data, the visible count or the current
 * item changes. Touches are taken from the children and turned into setCurrentItem calls; that
 * method clamps the index and then informs the listeners.
 */
package com.velvirix.uapp;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.velvirix.uapp.file.WheelViewAdapter;
import com.velvirix.uapp.vn.OnWheelEduChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮控件: shows the current item of its adapter with visibleItems/2 items above and below it.
 * Dragging up or down by one item height moves the current item by one; every change of the
 * current item is reported to the changing listeners.
 */
public class WheelView extends LinearLayout {

    private WheelViewAdapter viewAdapter;
    /**
     * Only half of this value, rounded down, is used, so both 4 and 5 show five rows.
     */
    private int visibleItems = 5;
    private int currentItem = 0;
    /**
     * Height of one row, read from the first child; all rows are taken to be the same height.
     */
    private int itemHeight = 0;
    private float lastY;
    /**
     * Where the finger first touched, used on ACTION_UP to tell a tap from a drag.
     */
    private float downY;
    private final List<OnWheelEduChangedListener> changingListeners = new ArrayList<>();

    /**
     * Rebuilds the rows whenever the adapter reports a data change.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildItems();
        }

        @Override
        public void onInvalidated() {
            rebuildItems();
        }
    };

    public WheelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuildItems();
    }

    /**
     * The observer is taken off the old adapter so that its later changes no longer rebuild this
     * wheel.
     */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (this.viewAdapter != null) {
            this.viewAdapter.registerDataSetObserver(dataObserver);
        }
        rebuildItems();
    }

    public void addChangingListener(OnWheelEduChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to index (kept inside the adapter's range) and tells the changing listeners when the
     * current item changed.
     */
    public void setCurrentItem(int index) {
        // With no adapter or no items the call is ignored and no listener is called.
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // Clamps into range; with 10 items, 12 becomes 9 and -3 becomes 0.
        index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        // Setting the same index again neither rebuilds the rows nor calls the listeners.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            rebuildItems();
            for (OnWheelEduChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
    }

    private void rebuildItems() {
        // Every row is removed, and the adapter is asked for new views with no view to reuse.
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        // If the data shrank, the current item is moved to the last item without telling the
        // listeners.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        int half = visibleItems / 2;
        // With currentItem 0 and visibleItems 5, i runs from -2 to 2, so the two top rows are
        // empty items.
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View item = (i >= 0 && i < count) ? viewAdapter.getItem(i, null, this) : viewAdapter.getEmptyItem(null, this);
            // A null view is skipped, which leaves fewer rows than visibleItems.
            if (item == null) {
                continue;
            }
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            // items other than the current one are dimmed
            item.setAlpha(i == currentItem ? 1f : 0.4f);
            addView(item, params);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taking every touch keeps the rows from handling touches themselves.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewAdapter == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                downY = lastY;
                // The height is read again on every touch down, because the rows may have been
                // rebuilt or laid out since the last touch.
                itemHeight = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (itemHeight <= 0) {
                    itemHeight = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
                }
                float dy = event.getY() - lastY;
                if (itemHeight > 0 && Math.abs(dy) >= itemHeight) {
                    // The cast truncates toward zero. With dy = 130 and itemHeight 50, steps is 2
                    // and lastY moves by 100, so the other 30 carries over to the next move; dy =
                    // -130 moves the current item forward by 2.
                    int steps = (int) (dy / itemHeight);
                    lastY += steps * itemHeight;
                    // dragging down brings the items above into the middle
                    setCurrentItem(currentItem - steps);
                }
                break;
            case MotionEvent.ACTION_UP:
                // a tap above or below the middle moves one item that way
                if (Math.abs(event.getY() - downY) < 10 && getHeight() > 0) {
                    if (event.getY() < getHeight() / 3f) {
                        setCurrentItem(currentItem - 1);
                    } else if (event.getY() > getHeight() * 2 / 3f) {
                        setCurrentItem(currentItem + 1);
                    }
                }
                break;
        }
        // The event is always consumed when an adapter is set.
        return true;
    }
}
