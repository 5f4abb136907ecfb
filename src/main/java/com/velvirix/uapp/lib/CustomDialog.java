/*
 * A Dialog that shows the given layout with the given style, centered. Width and height are given
 * in dp and converted to pixels with the screen density, while negative values pass through
 * unchanged as layout constants.
 */
package com.velvirix.uapp.lib;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class CustomDialog extends Dialog {

    /**
     * -2 is the value of WRAP_CONTENT, so the short constructor sizes the dialog to its content.
     */
    private static int default_width = -2;//默认宽度
    private static int default_height = -2;//默认高度
    public CustomDialog(Context context, View layout, int style) {
        this(context, default_width, default_height, layout, style);
    }

    public CustomDialog(Context context, int width, int height, View layout, int style) {

        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        float density = getDensity(context);
        // Non-negative sizes are scaled: width 300 at density 2.0 becomes 600 px; negative values
        // such as -1 (MATCH_PARENT) are kept as they are.
        params.width = width < 0 ? width : (int) (width * density);
        params.height = height < 0 ? height : (int) (height * density);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
    private float getDensity(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.density;
    }
}
