/*
 * A loading dialog showing a rotating image and a message. onCreate sets the layout and puts the
 * given text in the title, or a default message when none was passed. show() only calls the
 * framework show when the dialog is not already showing, and then starts the animation again on
 * every call.
 */
package com.velvirix.uapp.lib;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvirix.uapp.R;

public class CustomProgressBar extends Dialog {
	private Context context = null;
	private String progressText;

	public CustomProgressBar(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public CustomProgressBar(Context context,String progressText, int theme) {
		super(context, theme);
		this.context = context;
		this.progressText=progressText;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.custom_progressbar);
		TextView progress_title=(TextView)findViewById(R.id.custom_imageview_progress_title);
		// Only the two-argument constructor sets progressText; built with the other one, the
		// dialog shows the default text.
		if(progressText!=null){
			progress_title.setText(progressText);
		}else
		{
			progress_title.setText("加载数据中，请稍后...");
		}
	}

	@Override
	public void show() {
		try
		{
			// The guard prevents showing an already visible dialog again; any exception thrown is
			// printed and not passed on.
			if (!isShowing()) {
				super.show();
			}
		}catch (Exception e)
		{
			e.printStackTrace();
		}
		// 加载动画
		Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
				context, R.anim.round_loading);
		// 使用ImageView显示动画
		ImageView spaceshipImage = (ImageView) findViewById(R.id.custom_imageview_progress_bar);
		// This runs after super.show(), whose first call runs onCreate and sets the layout, so the
		// image view can be found; each call restarts the animation, even when the dialog was
		// already showing.
		spaceshipImage.startAnimation(hyperspaceJumpAnimation);
	}

}
