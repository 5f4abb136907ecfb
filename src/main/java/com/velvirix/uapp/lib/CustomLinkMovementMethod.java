/*
 * Makes ClickableSpans in a TextView react to taps. A press selects the span's text, a release
 * calls its onClick, and a touch away from any link clears the selection and reports the event as
 * unhandled. Other actions go to Touch, which handles scrolling.
 */
package com.velvirix.uapp.lib;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class CustomLinkMovementMethod extends LinkMovementMethod {

	static CustomLinkMovementMethod sInstance;


	@Override
	public boolean onTouchEvent(TextView widget, Spannable buffer,
							 MotionEvent event) {
		int action = event.getAction();

		if (action == MotionEvent.ACTION_UP
				|| action == MotionEvent.ACTION_DOWN) {
			// Turns the view coordinates into layout coordinates: a touch at x 50 with left
			// padding 10 and scroll 0 becomes 40.
			int x = (int) event.getX();
			int y = (int) event.getY();

			x -= widget.getTotalPaddingLeft();
			y -= widget.getTotalPaddingTop();

			x += widget.getScrollX();
			y += widget.getScrollY();

			Layout layout = widget.getLayout();
			int line = layout.getLineForVertical(y);
			int off = layout.getOffsetForHorizontal(line, x);

			// A zero-length range at the offset finds the spans that cover that character; the
			// first one found is the one used.
			ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

			if (link.length != 0) {
				if (action == MotionEvent.ACTION_UP) {
					link[0].onClick(widget);
				} else if (action == MotionEvent.ACTION_DOWN) {
					Selection.setSelection(buffer,
							buffer.getSpanStart(link[0]),
							buffer.getSpanEnd(link[0]));
				}
				//如果不想有点击高亮,返回false即可
				return true;
			} else {
				Selection.removeSelection(buffer);
				// The result of super is ignored, and false is returned so the touch is not
				// treated as consumed here.
				super.onTouchEvent(widget, buffer, event);
				return false;
			}
		}
		// Moves and cancels reach this line and only scroll the text.
		return Touch.onTouchEvent(widget, buffer, event);
	}

	/**
	 * The instance is created on the first call with no locking, and the same one is shared by
	 * every caller after that.
	 */
	public static CustomLinkMovementMethod getInstance() {
		if (sInstance == null)
			sInstance = new CustomLinkMovementMethod();

		return sInstance;
	}

}
