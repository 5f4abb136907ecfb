/*
 * Static helpers that forward to platform calls for activity transitions, image thumbnails, the
 * external cache directory, recreation, layer type and window UI options. Three of them check the
 * SDK level first and do nothing on older versions.
 */
package com.velvirix.uapp.pu;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;

import java.io.File;

public class MethodsCompat {
	public static void overridePendingTransition(Activity activity, int enter_anim, int exit_anim) {
		activity.overridePendingTransition(enter_anim, exit_anim);
	}

	public static Bitmap getThumbnail(ContentResolver cr, long origId, int kind, BitmapFactory.Options options) {
		return MediaStore.Images.Thumbnails.getThumbnail(cr, origId, kind, options);
	}

	public static File getExternalCacheDir(Context context) {
		return context.getExternalCacheDir();
	}
	public static void recreate(Activity activity){
		// Below Honeycomb the call is skipped silently, so the activity is not recreated.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			activity.recreate();
		}
	}
	public static void setLayerType(View targetView,int layerType , Paint paint) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			targetView.setLayerType(layerType,paint);
		}
	}
	public static void setUiOptions(Window window, int uiOptions) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			window.setUiOptions(uiOptions);
		}
	}
}
