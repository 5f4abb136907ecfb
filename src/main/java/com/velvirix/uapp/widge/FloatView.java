/*
 * Chronometer that acts as a floating window the user can drag up and down. Its WindowManager and
 * layout params come from the application context, which must be an AppContext. Touch handling
 * moves the window by rewriting only the params' y field. A release near the press point is
 * reported as a click to the listener stored by setOnClickListener.
 */
package com.velvirix.uapp.widge;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;

import com.velvirix.uapp.hdown.AppContext;

public class FloatView extends Chronometer {
	private float mTouchX;
	private float mTouchY;
	private float x;
	private float y;
	private float mStartX;
	private float mStartY;
	private OnClickListener mClickListener;

	private WindowManager windowManager;
	private WindowManager.LayoutParams windowManagerParams;
	private boolean isShowing = false;

	public FloatView(Context context) {
		super(context);
		windowManager = (WindowManager) getContext().getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		windowManagerParams = ((AppContext) getContext()
				.getApplicationContext()).getWindowParams();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Rect frame = new Rect();
		getWindowVisibleDisplayFrame(frame);
		// Takes 48 pixels off the top of the visible frame, and the result is subtracted from the
		// raw y. Example: a frame top of 72 gives 24, so a raw y of 500 becomes 476.
		int statusBarHeight = frame.top - 48;
		System.out.println("statusBarHeight:" + statusBarHeight);
		// 获取相对屏幕的坐标，即以屏幕左上角为原点
		x = event.getRawX();
		y = event.getRawY() - statusBarHeight;
		Log.i("tag", "currX" + x + "====currY" + y);

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 获取相对View的坐标，即以此View左上角为原点
			mTouchX = event.getX();
			mTouchY = event.getY();
			mStartX = x;
			mStartY = y;
			Log.i("tag", "startX" + mTouchX + "====startY" + mTouchY);
			break;
		case MotionEvent.ACTION_MOVE:
			updateViewPosition();
			break;
		case MotionEvent.ACTION_UP:
			updateViewPosition();
			mTouchX = mTouchY = 0;
			// Counts as a click only when |x - mStartX| and |y - mStartY| are both under 5.
			if (Math.abs(x - mStartX) < 5.0 && Math.abs(y - mStartY) < 5.0) {
				if (mClickListener != null)
					mClickListener.onClick(this);
			}
			break;
		}
		// Consumes every event so that MOVE and UP keep arriving after DOWN.
		return true;
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		// Stores the listener instead of passing it to the superclass, so clicks are reported only
		// by the release test in onTouchEvent.
		mClickListener = l;
	}

	private void updateViewPosition() {
		// 更新浮动窗口位置参数
		windowManagerParams.y = (int) (y - mTouchY); // 新位置Y坐标
		windowManager.updateViewLayout(this, windowManagerParams); // 刷新显示
	}

	public void setIsShowing(boolean f) {
		this.isShowing = f;
	}
}
