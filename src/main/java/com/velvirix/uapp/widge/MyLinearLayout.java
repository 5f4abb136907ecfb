package com.velvirix.uapp.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A practice row: a LinearLayout that takes the clicks of its whole area.
 */
public class MyLinearLayout extends LinearLayout {

    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
