/*
 * Everything is drawn in onDraw from the single progress field. setProgress clamps the value and
 * requests a redraw with postInvalidate, which may be called from any thread.
 */
package com.velvirix.uapp.widge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download progress ring: a grey circle with a blue arc for the progress (0 to 100) and the
 * percentage in the middle.
 */
public class RoundProgressBar extends View {
    private static final int MAX = 100;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();
    private int progress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public synchronized void setProgress(int progress) {
        // Out-of-range values are clamped: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A twelfth of the width, at least 2 px; a 120 px wide view gets a 10 px ring.
        float ringWidth = Math.max(2f, getWidth() / 12f);
        // Subtracting half the stroke keeps it inside the view: 120 by 120 with a 10 px ring gives
        // radius 55, so the outer edge reaches 60.
        float radius = Math.min(getWidth(), getHeight()) / 2f - ringWidth / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(0xff4db5ea);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Starts at the top (-90 degrees) and sweeps clockwise; progress 25 gives a 90 degree arc.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(radius * 0.6f);
        String text = progress + "%";
        // Centred horizontally by the measured text width; adding a third of the text size to cy
        // roughly centres the baseline vertically.
        canvas.drawText(text, cx - paint.measureText(text) / 2f, cy + paint.getTextSize() / 3f, paint);
    }
}
