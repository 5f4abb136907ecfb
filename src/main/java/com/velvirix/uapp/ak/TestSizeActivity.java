/*
 * Lets the user choose among three reading text sizes and previews the choice on a sample
 * TextView. onCreate reads the stored "textSize" preference, colours the status bar from the
 * "default_night" flag, and checks the matching radio button. Each radio click then resizes the
 * preview and writes the new value back, so the preference is the only state shared with the rest
 * of the app.
 */
package com.velvirix.uapp.ak;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.velvirix.uapp.R;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.vn.PreferenceUtils;

public class TestSizeActivity extends BaseActivity implements
		android.view.View.OnClickListener {
	private TextView text_size_show;
	private RadioButton radio_large_size;
	private RadioButton radio_medium_size;
	private RadioButton radio_small_size;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		int textSize = PreferenceUtils.getPrefInt(this, "textSize",
				-1);
		boolean isNight = PreferenceUtils.getPrefBoolean(this,
				"default_night", false);
		if (isNight) {
			AppContext.setTranslucentStatus(this, R.color.black);
		} else {
			AppContext.setTranslucentStatus(this, R.color.blue);
		}
		setContentView(R.layout.activity_textsize);
		// Set before any interaction so the caller receives result code 12 however this screen is
		// closed.
		setResult(12);
		initToolbar();
		initView(textSize);
		initEvent();
	}

	private void initToolbar() {
		final Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
		mToolbar.setTitle("");
		TextView textView = (TextView) findViewById(R.id.toolbar_title);
		textView.setText(R.string.text_size);
		mToolbar.setNavigationIcon(R.drawable.icon_back_night_mode_n);
		mToolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	private void initView(int size) {
		text_size_show = (TextView) findViewById(R.id.text_size_show);
		radio_small_size = (RadioButton) findViewById(R.id.radio_small_size);
		radio_medium_size = (RadioButton) findViewById(R.id.radio_medium_size);
		radio_large_size = (RadioButton) findViewById(R.id.radio_large_size);

		// Stored values map 1 to small (11sp), 2 to medium and 3 to large (25sp). -1 means the
		// preference was never set and falls through to medium, which keeps the layout's own
		// preview size. Any other value lands in default and shows large.
		switch (size) {
		case -1:
		case 2:
			radio_medium_size.setChecked(true);
			break;
		default:
			radio_large_size.setChecked(true);
			text_size_show.setTextSize(25);
			break;
		case 1:
			radio_small_size.setChecked(true);
			text_size_show.setTextSize(11);
			break;
		}
	}

	private void initEvent() {
		radio_small_size.setOnClickListener(this);
		radio_medium_size.setOnClickListener(this);
		radio_large_size.setOnClickListener(this);
	}

	public void onClick(View v) {
		// Only the three radio buttons are registered, so the stored value is always 1, 2 or 3;
		// for example, tapping medium stores 2 and previews at 18sp.
		int textSize = 0;
		switch (v.getId()) {
		case R.id.radio_small_size:
			textSize = 1;
			text_size_show.setTextSize(11);
			break;
		case R.id.radio_medium_size:
			textSize = 2;
			text_size_show.setTextSize(18);
			break;
		case R.id.radio_large_size:
			textSize = 3;
			text_size_show.setTextSize(25);
			break;
		}
		PreferenceUtils.setPrefInt(this, "textSize", textSize);
	}

	protected void onDestroy() {
		super.onDestroy();
	}
}
