package com.velvirix.uapp.vk;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class SelectorUtils {
    /**
     * Creates and returns a {@link StateListDrawable} for given drawables.
     * 
     * @param context
     *            Context to get resources and device specific display metrics
     * @param defaultResId
     *            The res id for the state default image
     * @param pressedResId
     *            The res id for the pressed state image
     * @param focusedResId
     *            The res id for the focused state image
     * @param disableId
     *            The res id for the window focused state image
     * @return The StatedListDrawable
     */
    public static StateListDrawable newSelector(Context context,
            int defaultResId, int pressedResId, int focusedResId,int disableId) {
        // StateListDrawable uses the first entry whose state set matches, so order matters:
        // pressed, then focused, then any enabled state. Later entries apply only to a disabled
        // view, and the empty set at the end matches everything else.
        StateListDrawable bg = new StateListDrawable();
        Drawable d = null;
        Drawable pressed = null;
        Drawable focused = null;
        Drawable disable=null;
        // -1 means no image for that state. The entry is still added, with a null drawable.
        if (defaultResId != -1) {
            d = context.getResources().getDrawable(defaultResId);
        }
        if (pressedResId != -1) {
            pressed = context.getResources().getDrawable(pressedResId);
        }
        if(disableId!=-1){
            disable=context.getResources().getDrawable(disableId);
        }
        if (focusedResId != -1) {
            focused = context.getResources().getDrawable(focusedResId);
        }
        // Pressed
        bg.addState(new int[] {android.R.attr.state_pressed,
                android.R.attr.state_enabled}, pressed);
        // Focused
        bg.addState(new int[] {android.R.attr.state_enabled,
                android.R.attr.state_focused}, focused);
        // Default
        bg.addState(new int[] {android.R.attr.state_enabled}, d);
        bg.addState(new int[] {android.R.attr.state_focused}, focused);
        // disableId is the image for a disabled view whose window has focus.
        bg.addState(new int[] {android.R.attr.state_window_focused}, disable);
        // Default
        bg.addState(new int[] {}, d);
        return bg;
    }
}
