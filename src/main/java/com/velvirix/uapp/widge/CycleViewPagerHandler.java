/*
 * Handler subclass that only stores the Context given to its constructor and adds no message
 * handling.
 */
package com.velvirix.uapp.widge;

import android.content.Context;
import android.os.Handler;

public class CycleViewPagerHandler extends Handler {

    Context context;

    public CycleViewPagerHandler(Context context) {
        this.context = context;
    }
}
