/*
 * A read-only EditText that paints no background, consumes long presses, reports itself as not
 * editable by default, builds no context menu and leaves every touch event unconsumed.
 */
package com.velvirix.uapp.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewDebug;
import android.widget.EditText;

public class ChildET extends EditText {

    public ChildET(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    public ChildET(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ChildET(Context context) {
        super(context);
        initialize(context);
    }

    public int x, y;

    /**
     * Called by all three constructors, so every instance gets the transparent background and the
     * long-click listener whichever way it is built.
     */
    private void initialize(Context context) {
        setBackgroundColor(Color.TRANSPARENT);

        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true marks the long press as handled, so the framework does no further
                // long-press handling for this view.
                return true;
            }
        });
    }

    @Override
    @ViewDebug.ExportedProperty(category = "focus")
    public boolean isFocused() {
        return super.isFocused();
    }

    @Override
    public boolean getDefaultEditable() {
        // With false here, TextView treats the widget as non-editable unless its attributes say
        // otherwise.
        return false;
    }

    @Override
    protected void onCreateContextMenu(ContextMenu menu) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returning false without calling super leaves the event unconsumed, so it goes back to
        // the parent views and no cursor or selection work happens here.
        return false;
    }

}
