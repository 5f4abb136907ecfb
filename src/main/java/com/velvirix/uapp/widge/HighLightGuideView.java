package com.velvirix.uapp.widge;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * First-visit guide laid over the whole screen: the screen is dimmed except around the
 * highlighted view, the guide picture is drawn below it, and a tap anywhere closes the guide.
 */
public class HighLightGuideView extends View {

    private Activity mActivity;
    private View targetView;
    private Bitmap guideBitmap;
    /** 1 cuts a circle around the target view, any other value a rectangle. */
    private int highLightStyle = 0;
    private OnDismissListener onDismissListener;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private HighLightGuideView(Activity activity) {
        super(activity);
        mActivity = activity;
        maskPaint.setColor(0xB3000000);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public static HighLightGuideView builder(Activity activity) {
        return new HighLightGuideView(activity);
    }

    /**
     * The view to highlight and the drawable shown below it.
     */
    public HighLightGuideView addHighLightGuidView(View view, int drawableRes) {
        targetView = view;
        guideBitmap = BitmapFactory.decodeResource(getResources(), drawableRes);
        return this;
    }

    public HighLightGuideView setHighLightStyle(int style) {
        highLightStyle = style;
        return this;
    }

    public HighLightGuideView setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    /**
     * Adds the guide on top of the activity's content. The target's place is read when drawing,
     * so the guide can be shown before the screen is laid out.
     */
    public void show() {
        ViewGroup decorView = (ViewGroup) mActivity.getWindow().getDecorView();
        decorView.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        if (targetView == null || targetView.getWidth() == 0) {
            return;
        }
        int[] target = new int[2];
        int[] self = new int[2];
        targetView.getLocationInWindow(target);
        getLocationInWindow(self);
        RectF rect = new RectF(target[0] - self[0], target[1] - self[1],
                target[0] - self[0] + targetView.getWidth(), target[1] - self[1] + targetView.getHeight());
        if (highLightStyle == 1) {
            float radius = Math.max(rect.width(), rect.height()) / 2f;
            canvas.drawCircle(rect.centerX(), rect.centerY(), radius, clearPaint);
        } else {
            canvas.drawRect(rect, clearPaint);
        }
        if (guideBitmap != null) {
            float left = Math.max(0, Math.min(rect.centerX() - guideBitmap.getWidth() / 2f, getWidth() - guideBitmap.getWidth()));
            canvas.drawBitmap(guideBitmap, left, rect.bottom, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
        }
        return true;
    }

    private void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
