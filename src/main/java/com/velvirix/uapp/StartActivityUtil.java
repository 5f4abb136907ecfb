/*
 * Builds an Intent for one activity class through chained calls, then launches it. putExtra,
 * setFlags, addFlags and check each return this, and startActivity ends the chain.
 */
package com.velvirix.uapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

public class StartActivityUtil {
	private Context ctx;
	Intent intent;
	private boolean check = false;

	public StartActivityUtil(Context ctx, Class activity) {
		this.ctx = ctx;
		this.intent = new Intent(ctx, activity);
	}

	/**
	 * Integer, String and Boolean are tested before Serializable so each one uses its own
	 * overload. Values that match no branch, null included, are dropped without any notice.
	 */
	public StartActivityUtil putExtra(String name, Object value) {

		if (value instanceof Integer) {
			intent.putExtra(name, (Integer) value);
		} else if (value instanceof String) {
			intent.putExtra(name, (String) value);
		} else if (value instanceof Boolean) {
			intent.putExtra(name, (Boolean) value);
		} else if (value instanceof java.io.Serializable) {
			intent.putExtra(name, (Serializable) value);
		} else if (value instanceof Parcelable) {
			intent.putExtra(name, (Parcelable) value);
		}
		return this;
	}

	public StartActivityUtil setFlags(int flags) {
		intent.setFlags(flags);
		return this;
	}

	public StartActivityUtil addFlags(int flags) {
		intent.addFlags(flags);
		return this;
	}

	public StartActivityUtil check() {
		check = true;
		return this;
	}

	public void startActivity(boolean finishthis) {
		// With check() set, an Intent that no activity resolves makes this return early, so
		// nothing starts and the context is not finished.
		if (check && intent.resolveActivity(ctx.getPackageManager()) == null) {
			return;
		}
		ctx.startActivity(intent);
		// Finishing happens only when the context is an Activity.
		if (finishthis && ctx instanceof Activity) {
			((Activity) ctx).finish();
		}
	}
}
