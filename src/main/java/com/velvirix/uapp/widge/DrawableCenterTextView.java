/*
 * TextView that centres a left compound drawable together with its text by shifting the canvas
 * before the normal drawing.
 */
package com.velvirix.uapp.widge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawableCenterTextView extends TextView {

	public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public DrawableCenterTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DrawableCenterTextView(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable[] drawables = getCompoundDrawables();
		if (drawables != null) {
			// 顺序为 left、top、right、bottom
			Drawable drawableLeft = drawables[0];
			// Only a left drawable triggers the shift. Top, right and bottom drawables draw at
			// their usual places.
			if (drawableLeft != null) {
				float textWidth = getPaint().measureText(getText().toString());
				int drawablePadding = getCompoundDrawablePadding();
				int drawableWidth = drawableLeft.getIntrinsicWidth();
				float bodyWidth = textWidth + (float) drawableWidth + (float) drawablePadding;
				// Shifts by half the unused width. Example: a width of 300, text 100, drawable 40
				// and padding 10 give a body of 150 and a shift of 75.
				canvas.translate((this.getWidth() - bodyWidth) / 2, 0f);
			}
		}
		super.onDraw(canvas);
	}
}
