package com.velvirix.uapp.lib;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Grid with sticky section headers (the report's answer sheet), as the StickyGridHeaders library
 * provides it.
 */
public class StickyGridHeadersGridView
        extends com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView {

    public StickyGridHeadersGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
