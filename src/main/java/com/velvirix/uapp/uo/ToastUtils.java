/*
 * Keeps one shared static Toast. Every show call first cancels and discards it, then builds a new
 * plain or custom-layout toast, so a new message replaces the visible one instead of waiting
 * behind it. Because cancel always nulls the field, each null check that follows succeeds and a
 * new Toast is created on every call.
 */
package com.velvirix.uapp.uo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velvirix.uapp.R;

public class ToastUtils {
	
	private static Toast mToastNormal;
	private static View view = null;

	public static void showNOrmalToast(Context context, String text) {
		cancel();
		if (mToastNormal == null) {
			mToastNormal = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		}
		mToastNormal.show();
	}

	public static void showCustomToast(Context context, int content) {
		cancel();
		if (mToastNormal == null) {
			// Inflates the common_toast layout and writes the text into its toast_text view.
			View view = LayoutInflater.from(context).inflate(R.layout.common_toast, null);
			TextView tvContent = (TextView) view.findViewById(R.id.toast_text);
			// The int argument is a string resource id resolved through the context.
			tvContent.setText(context.getString(content));
			mToastNormal = new Toast(context);
			mToastNormal.setDuration(Toast.LENGTH_SHORT);
			mToastNormal.setView(view);
		}
		mToastNormal.show();
	}
	
	public static void showCustomToast(Context context, String content) {
		cancel();
		if (mToastNormal == null) {
			View view = LayoutInflater.from(context).inflate(R.layout.common_toast, null);
			TextView tvContent = (TextView) view.findViewById(R.id.toast_text);
			tvContent.setText(content);
			mToastNormal = new Toast(context);
			mToastNormal.setDuration(Toast.LENGTH_SHORT);
			mToastNormal.setView(view);
		}
		mToastNormal.show();
	}

	public static void cancel() {
		if (mToastNormal != null) {

			mToastNormal.cancel();
			// Nulling the field forces the next show call to build a new toast.
			mToastNormal = null;
		}
	}
}
