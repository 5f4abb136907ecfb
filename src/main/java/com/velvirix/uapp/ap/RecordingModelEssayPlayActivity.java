/*
 * Plays one model answer's audio and shows its script, both passed in as Intent extras, with the
 * audio URL built from Define.AUDIOLIST_MP3URL plus the audio name. Every playback action is a
 * Message sent to AudioPlayService's messenger, and the service replies through mHandler with the
 * duration, playback position and finish. A random sessionId tags the requests, and a duration
 * reply counts only when it carries the same id. The seek bar runs on a fixed 0–100 scale that is
 * converted to milliseconds of totalDuration. The play button stays inactive until a duration has
 * arrived, and onDestroy asks the service to clear the player.
 */
package com.velvirix.uapp.ap;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.hdown.AudioPlayService;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.uo.ToastUtils;
import com.velvirix.uapp.uy.MediaServiceHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class RecordingModelEssayPlayActivity extends BaseActivity implements
		View.OnClickListener {
	private LinearLayout ll_main;
	private ScrollView sv_Text;
	private TextView tv_Text;
	private LinearLayout ll_showOrhide;
	private ImageView iv_showOrhide;
	/**
	 * True while the script is hidden; each tap on the toggle flips it.
	 */
	private boolean isShowOrHide = false;
	private ImageView iv_play;
	private SeekBar mSeekBar;
	/**
	 * Seek bar maximum; positions in milliseconds are scaled against it in both directions.
	 */
	private static int seekBarFixValue = 100;
	private TextView tv_totalTime;
	private TextView tv_currentTime;

	private String script;
	private String audio;
	private String mp3Path;

	/**
	 * Set in initView and sent with each request; BACK_DURATION replies that carry another id are
	 * ignored.
	 */
	private int sessionId;
	private boolean isPlaying = false;
	private int currentTime;
	/**
	 * Stays 0 until a matching BACK_DURATION arrives; the play button and the progress math check
	 * for 0.
	 */
	private int totalDuration;
	private Messenger playServiceMessager = null;
	/**
	 * Formats millisecond values as minutes:seconds; with UTC, 72000 ms prints "01:12" with no
	 * time-zone shift, and only the minute field is shown, so 3660000 ms prints "01:00".
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.CHINA);
	{
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		AppContext.setTranslucentStatus(this,R.color.blue);  
		setContentView(R.layout.activity_recording_modelessayplay);

		System.currentTimeMillis();

		// 获取传递过来的参数
		Intent intent = getIntent();
		// Both extras must be read before initView, which checks script, and before the duration
		// request, which uses mp3Path.
		script= intent.getStringExtra("script");
		audio = intent.getStringExtra("audio");
		mp3Path=Define.AUDIOLIST_MP3URL+audio;

		// initView has to run before the duration request because it sets the sessionId that
		// request carries.
		initView();
		initEvent();
		AudioPlayService audioPlayService = MediaServiceHelper.get(mContext)
				.getAudioPlayService();
		if (audioPlayService != null) {
			// mHandler is a field initializer, so it exists here; the service sends its replies to
			// this Messenger.
			audioPlayService.setMainUIMessager(new Messenger(mHandler));
			playServiceMessager = audioPlayService.getAudioMessager();
		}

		try {
			// prepare the audio data source
			Message msg = Message
					.obtain(null, AudioPlayService.REQUEST_GETDURATION);
			// For this request arg1 is the session and obj the URL; the reply comes back as
			// BACK_DURATION.
			msg.arg1 = sessionId;
			msg.obj = mp3Path;
			// If the service was not available, playServiceMessager is still null, this send
			// throws, and the catch shows the toast.
			playServiceMessager.send(msg);
		} catch (Exception e) {
			ExceptionUtil.handleException(e,"RecordingModelEssayPlayActivity##onCreate");
			ToastUtils.showNOrmalToast(mContext, "服务器没有此资源文件");
		}
	}
	private void initView() {
		ll_main = (LinearLayout) findViewById(R.id.ll_recording_modelessayplay_main);
		sv_Text = (ScrollView) findViewById(R.id.sv_recording_modelessayplay);
		tv_Text = (TextView) findViewById(R.id.tv_recording_modelessayplayText);

		ll_showOrhide = (LinearLayout) findViewById(R.id.ll_recording_modelessayplay_showOrhide);
		iv_showOrhide = (ImageView) findViewById(R.id.iv_recording_modelessayplay_showOrhide);
		iv_play = (ImageView) findViewById(R.id.iv_recording_modelessayplay_play);
		mSeekBar = (SeekBar) findViewById(R.id.recording_modelessayplay_seekBar);
		tv_totalTime = (TextView) findViewById(R.id.tv_recording_modelessayplay_totalTime);
		tv_currentTime = (TextView) findViewById(R.id.tv_recording_modelessayplay_currentTime);

		// A blank script replaces the whole main layout with an image and a message, so the script
		// view and the show/hide toggle are not displayed.
		if (StringUtils.isBlank(script)) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0,10,0,10);
			ll_main.removeAllViews();
			ImageView imageView=new ImageView(this);
			imageView.setImageResource(R.drawable.cup);
			imageView.setLayoutParams(params);
			TextView textView=new TextView(this);
			textView.setText("没有文章");
			textView.setLayoutParams(params);
			ll_main.setGravity(Gravity.CENTER);
			ll_main.addView(imageView);
			ll_main.addView(textView);
		}else {
			tv_Text.setText(script);
		}


		mSeekBar.setMax(seekBarFixValue);
		// The id is set after the views because onCreate sends it right after initView returns.
		sessionId = StringUtils.toIntWith8Digit();
	}
	private void initEvent() {
		findViewById(R.id.fl_back).setOnClickListener(this);
		ll_showOrhide.setOnClickListener(this);
		iv_play.setOnClickListener(this);
		mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
										  boolean fromUser) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// While playing, releasing the thumb sends the new position: progress 40 of a
				// 180000 ms track gives arg1 = 40 * 180000 / 100 = 72000.
				if (isPlaying) {
					try {
						// play from the selected position
						Message msgF = Message
								.obtain(null,
										AudioPlayService.SEEKBAR_PROGRESS_CHANGED);
						msgF.arg2 = sessionId;
						msgF.arg1 = mSeekBar.getProgress()
								* totalDuration / seekBarFixValue;
						playServiceMessager.send(msgF);
						iv_play.setImageResource(R.drawable.teaching_detail_item_pause);
						isPlaying = true;
					} catch (Exception e) {
						ExceptionUtil.handleException(e, "RecordingModelEssayPlayActivity##initEvent");
					}
				} else {
					// While paused, only the time label moves; the next playMp3 starts from this
					// seek bar position.
					tv_currentTime.setText(sdf.format(new Date(
							mSeekBar.getProgress() * totalDuration
									/ seekBarFixValue)));
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.fl_back:
				onBackPressed();
				break;
			case R.id.ll_recording_modelessayplay_showOrhide:
				if (isShowOrHide) {
					sv_Text.setVisibility(View.VISIBLE);
					iv_showOrhide.setImageResource(R.drawable.hide);
					isShowOrHide = false;
				} else {
					sv_Text.setVisibility(View.GONE);
					iv_showOrhide.setImageResource(R.drawable.show);
					isShowOrHide = true;
				}
				break;
			case R.id.iv_recording_modelessayplay_play:
				// A duration of 0 means no matching BACK_DURATION has arrived, so nothing is sent
				// to the service.
				if (totalDuration == 0) {
					ToastUtils.showNOrmalToast(mContext, "服务器的音频不存在");
				} else {
					if (!isPlaying) {
						playMp3();
					} else {
						pauseMp3();
					}
				}
				break;
		}
	}
	public void playMp3() {
		try {
			// start playback
			Message msg = Message.obtain(null, AudioPlayService.PLAYER_COMMAND_PLAY);
			msg.obj = mp3Path;
			// The start offset comes from the seek bar, so play resumes where the bar stands, and
			// after a finish it starts from 0.
			msg.arg1 = mSeekBar.getProgress() * totalDuration / seekBarFixValue;
			msg.arg2 = sessionId;
			Bundle b = new Bundle();
			b.putBoolean("loop", false);
			msg.setData(b);
			playServiceMessager.send(msg);
		} catch (Exception e) {
			ExceptionUtil.handleException(e, "RecordingModelEssayPlayActivity##playMp3");
		}
		// The button and the flag change even when the send fails, because the catch does not
		// return.
		iv_play.setImageResource(R.drawable.teaching_detail_item_pause);
		isPlaying = true;
	}
	public void pauseMp3() {
		try {
			// pause playback
			Message msg = Message.obtain(null,AudioPlayService.PLAYER_COMMAND_PAUSE);
			// The pause request carries only the session, in arg2.
			msg.arg2 = sessionId;
			playServiceMessager.send(msg);
		} catch (Exception e) {
			ExceptionUtil.handleException(e,"RecordingModelEssayPlayActivity##pauseMp3");
		}
		iv_play.setImageResource(R.drawable.teaching_detail_item_play);
		isPlaying = false;
	}
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// playback progress
				case AudioPlayService.PLAYER_COMMAND_SEND_CURRENT_POSITION:
					currentTime = (Integer) msg.obj;
					// The check avoids division by zero before the duration is known; 72000 ms of
					// 180000 gives progress 72000 * 100 / 180000 = 40.
					if (totalDuration != 0)
						mSeekBar.setProgress(currentTime * seekBarFixValue / totalDuration);
					tv_currentTime.setText(sdf.format(new Date(currentTime)));
					break;
				// playback completed
				case AudioPlayService.PLAYER_COMMAND__PLAY_FINISH:
					// The bar and the label go back to zero, so the next play starts from the
					// beginning.
					mSeekBar.setProgress(0);
					tv_currentTime.setText(sdf.format(new Date(0)));
					iv_play.setImageResource(R.drawable.teaching_detail_item_play);
					isPlaying = false;
					break;
				// duration reported
				case AudioPlayService.BACK_DURATION:
					// arg1 carries the session and arg2 the duration in milliseconds.
					if (msg.arg1 == sessionId) {
						totalDuration = msg.arg2;
						tv_totalTime.setText(sdf.format(new Date(totalDuration)));
					}
					break;
			}
		}
	};
	@Override
	protected void onDestroy() {
		try {
			// release all player resources
			Message msg = Message.obtain(null, AudioPlayService.PLAYER_COMMAND_ClEAR);
			// The messenger stays null when the service was not available, so nothing is sent
			// then.
			if (playServiceMessager != null) {
				playServiceMessager.send(msg);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

}
