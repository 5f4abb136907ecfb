/*
 * Warning dialog built on the shared hint_dialog layout. It replaces the title with a message that
 * sync failed and leaving now loses answers and speaking audio, hides the icon, and relabels the
 * confirm button as a forced exit. showDialog toggles whether it is visible.
 */
package com.velvirix.uapp.widge;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvirix.uapp.R;

public class ExitReminderDialog extends AlertDialog implements View.OnClickListener {

	private Context context;


	public ExitReminderDialog(Context context) {
		super(context);
	}

	public ExitReminderDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hint_dialog);
		initView();
	}

	private void initView() {
		TextView tvptitle = (TextView) findViewById(R.id.tv_hint_title);
		ImageView ivdialogicon = (ImageView) findViewById(R.id.iv_dialog_icon);
		Button btnhinsure = (Button) findViewById(R.id.btn_hint_empty);
		findViewById(R.id.btn_hint_cancel).setOnClickListener(this);
		// Padding values are in pixels: 30 left and right, 80 top and bottom.
		tvptitle.setPadding(30, 80, 30, 80);
		tvptitle.setText("无法同步,可能是网络原因,继续退出将丢失答题数据和口语的音频!");
		ivdialogicon.setVisibility(View.GONE);
		btnhinsure.setText("强制退出");
		btnhinsure.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the cancel id is handled here, and it dismisses the dialog.
		switch (v.getId()) {
			case R.id.btn_hint_cancel:
				dismiss();
		}
	}


	/**
	 * Shows the dialog when it is hidden and dismisses it when it is showing, so two calls in a
	 * row leave it hidden again.
	 */
	public void showDialog() {
		if (!isShowing()) {
			show();
		} else {
			dismiss();
		}
	}
}
