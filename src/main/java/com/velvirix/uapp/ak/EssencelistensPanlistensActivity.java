/*
 * Plays a lesson's audio through AudioPlayService while showing its transcript as clickable
 * sentences, either as full text that follows the audio or one sentence at a time with repeats.
 * Article data is parsed on a background task; only then are views built, the service messenger
 * fetched and playback started, and switching articles repeats that path through a second task.
 * Play commands are Messages with a start in ms in arg1, sessionId in arg2 and some of speed, end
 * and loop in a Bundle. Replies reach mHandler, which moves the highlight, seek bar and labels
 * and, on completion, repeats, stops or changes article.
 */
package com.velvirix.uapp.ak;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvirix.uapp.JniUtils;
import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.base.CollectListening;
import com.velvirix.uapp.base.EssencelistensPanlistensParagraph;
import com.velvirix.uapp.cv.EssencelistensPanlistensSentence;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.cv.FileUtils;
import com.velvirix.uapp.db.CollectListeningDao;
import com.velvirix.uapp.db.ICollectListeningDao;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.hdown.AudioPlayService;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.uo.TeachingMaterialDetails;
import com.velvirix.uapp.uo.ToastUtils;
import com.velvirix.uapp.uy.MediaServiceHelper;
import com.velvirix.uapp.vn.PhoneClickSpan;
import com.velvirix.uapp.widge.EWEdittext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

/**
 * Implements OnClickListener so that one onClick switch serves every button that initEvent
 * registers.
 */
public class EssencelistensPanlistensActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * 播放列表数据
	 */
	private List<EssencelistensPanlistensSentence> setenceList = null;
	/**
	 * 学习列表详答页面数据
	 */
	private EssencelistensPanlistensParagraph paragraph;
	/**
	 * 时间格式化
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.CHINA);
	{
		// UTC keeps the device's offset out of millisecond durations formatted as mm:ss, so 75000
		// ms reads 01:15; values of an hour or more wrap, so 3660000 ms reads 01:00.
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
	}
	/**
	 * Seek bar scale: progress runs 0..100 and maps to ms as progress * totalDuration / 100, so
	 * progress 25 of 120000 ms is 30000 ms. These int products stay in range while totalDuration
	 * is at most 21474836 ms.
	 */
	private static int seekBarFixValue = 100;

	private ImageView iv_back;
	private TextView tv_sentence;
	private TextView tv_essencelistens;
	private TextView tv_currentTime;
	private TextView tv_totalTime;
	private TextView tv_panlistens;
	private TextView tv_essencelistensText;
	private ImageView iv_more;
	private ImageView iv_previous;
	/**
	 * Message code that mHandler handles itself; doPlayRunnable1 and doPlayRunnable2 send it after
	 * the repeat interval to replay the current sentence.
	 */
	public static final int DO_PLAY_INTERVAL = 0x10;
	private ImageView iv_essencelistens_play;// 精听播放按钮
	private ScrollView sv_Essencelistens;

	private ImageView iv_play;
	private ImageView iv_next;
	private TextView tv_title;
	private TextView tv_essencelistens_previous;
	private TextView tv_essencelistens_next;
	private AnimatorSet animatorset;
	private LinearLayout ll_essencelistens;
	private LinearLayout ll_Essencelistens_main;
	private LinearLayout ll_panlistens;

	/**
	 * 播放器
	 */
	private EWEdittext ep_text;
	private TextView tv_speed1;
	private TextView tv_speed2;
	/**
	 * Messenger of AudioPlayService, fetched only after the first data task finishes; until then
	 * it is null, and sends made through it throw and are caught by the handlers around them.
	 */
	private Messenger playServiceMessager = null;
	private SeekBar seekBar;
	private boolean isInitPlay = false;
	private boolean isPlaying = false;
	private String mp3Path;
	/**
	 * Sent as arg2 with play commands and as arg1 with duration requests; BACK_DURATION compares
	 * it, so after it is redrawn for a new article a duration reply for the old one is dropped.
	 */
	private int sessionId;
	/**
	 * Audio length in ms from the BACK_DURATION reply; zero until that reply, and used as the end
	 * of the last sentence and of full-text play.
	 */
	private int totalDuration;
	/**
	 * Last known position in ms, set by position ticks, the seek bar or a paused sentence tap;
	 * free play from the main button resumes from here.
	 */
	private int currentTime;
	/**
	 * Speed factor sent to the service under the key "times".
	 */
	private float currentTimes = 1.00f;
	private boolean isLoopPlay = false;
	/**
	 * timesLabels and times are parallel arrays indexed by clickCount in changeSpeed.
	 */
	private String[] timesLabels = new String[] { "0.75X", "1.00X", "1.25X", "1.50X" };
	private String[] times = new String[] { "0.75", "1.00", "1.25", "1.50" };
	/**
	 * playCount and playCountInt are parallel and indexed by playCountClick; -1 repeats the
	 * sentence until paused, a positive value is the number of plays.
	 */
	private String[] playCount = new String[] { "单句循环", "播放1次", "播放2次", "播放5次" };
	private int[] playCountInt = new int[] { -1, 1, 2, 5 };
	/**
	 * intervalTime and intervalTimem are parallel and indexed by intervalTimeClick; intervalTimem
	 * is the delay in ms before a sentence repeat.
	 */
	private String[] intervalTime = new String[] { " 无间隔", "间隔1秒", "间隔2秒", "间隔5秒" };
	private int[] intervalTimem = new int[] { 0, 1000, 2000, 5000 };
	private ScrollView mScrollView;
	private RelativeLayout rl_top;
	/**
	 * True while the single-sentence panel is shown; position ticks are ignored then, and speed
	 * changes and resumes use the sentence bounds.
	 */
	private boolean isEssencelistens = false;
	/**
	 * Selects whether sentence text shows the Chinese line under the English one.
	 */
	private boolean istransltion = false;
	private LinearLayout ll_showOrhide;
	private Button btn_playCount;
	private Button btn_intervalTime;
	/**
	 * Plays still to come in sentence mode; -1 repeats without end and 0 stops at the next finish.
	 */
	private int count = -1;
	/**
	 * Index of the current article in dList, the filtered list; it drives the article arrows and
	 * ChangeDataAsyncTask.
	 */
	private int postion = 0;
	private ImageView iv_showOrhide;
	/**
	 * 学习列表
	 */
	private List<TeachingMaterialDetails> dList;
	/**
	 * Index into the unfiltered intent list, used only to pick the first article.
	 */
	private int pos = 0;
	/**
	 * Set after a sentence jump so that the next full-text position tick only moves the seek bar
	 * and time label and skips sentence matching, for one tick.
	 */
	private boolean isFromLinkClick = false;
	/**
	 * Set once a speed above 1.00 was refused; later plays are forced back to 1.00, and onDestroy
	 * calls AppContext.setSpeedSupport when it is set.
	 */
	private boolean isClickSpeed = false;
	/**
	 * Article play mode from the popup: -1 none chosen, so play stops at the end; 1 repeat the
	 * article; 2 random; 3 sequential.
	 */
	private int type = -1;

	/**
	 * 学习列表详答页面数据
	 */
	private TeachingMaterialDetails TmDetails;

	/**
	 * Favorites for the chosen article are loaded before the data task starts because
	 * getClickableHtml, run from initView, reads collectListeningList. dList keeps only items
	 * whose status is 1, and postion becomes the index of the chosen article there; if it is not
	 * kept, postion stays 0, and with duplicates the last equal item wins.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, which is why it comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setTheme(R.style.BrowserThemeDefault);
		AppContext.setTranslucentStatus(this, R.color.blue);
		setContentView(R.layout.activity_essencelistenspanlistens);

		/**
		 * 精听断句更新UI数据库
		 */
		collectListeningDao = new CollectListeningDao(this);
		Intent intent = getIntent();
		pos = intent.getIntExtra("Position", -1);
		List<TeachingMaterialDetails> list = intent.getParcelableArrayListExtra("List");
		TmDetails = list.get(pos);
		collectListeningList = collectListeningDao.getCollectListeningListByTitle(0,
				StringUtils.getMoudletypeByCatalog(TmDetails.getCatalog()), 0, TmDetails.getTitle());
		dList = new ArrayList<>();
		for (TeachingMaterialDetails detail : list) {
			if (detail.getStatus() == 1) {
				dList.add(detail);
			}
		}
		for (int i = 0; i < dList.size(); i++) {
			if (dList.get(i).equals(TmDetails)) {
				postion = i;
			}
		}
		gson = new Gson();
		// Parsing runs off the main thread; views are bound only in onPostExecute, so no view
		// field is set before then.
		new InitDataAsyncTask().execute();

	}

	/**
	 * Runs in InitDataAsyncTask.onPostExecute after getData, so paragraph is already parsed or
	 * null. Resets the mode flags, binds views, builds the clickable transcript, shows sentence 1
	 * and draws a new sessionId.
	 */
	private void initView() {
		isInitPlay = false;
		isEssencelistens = false;
		ViewGroup contentFrameLayout = (ViewGroup) findViewById(android.R.id.content);
		View parentView = contentFrameLayout.getChildAt(0);
		rl_top = (RelativeLayout) findViewById(R.id.rl_EssencelistensPanlistens_top);
		ll_essencelistens = (LinearLayout) findViewById(R.id.ll_EssencelistensPanlistens_essencelistens);
		ll_Essencelistens_main = (LinearLayout) findViewById(R.id.ll_EssencelistensPanlistens_main);
		ll_showOrhide = (LinearLayout) findViewById(R.id.ll_EssencelistensPanlistens_showOrhide);
		iv_showOrhide = (ImageView) findViewById(R.id.iv_EssencelistensPanlistens_showOrhide);
		tv_sentence = (TextView) findViewById(R.id.tv_EssencelistensPanlistens_sentence);
		ll_panlistens = (LinearLayout) findViewById(R.id.ll_EssencelistensPanlistens_panlistens);
		tv_essencelistens = (TextView) findViewById(R.id.tv_EssencelistensPanlistens_essencelistens);
		tv_currentTime = (TextView) findViewById(R.id.tv_EssencelistensPanlistens_currentTime);
		tv_totalTime = (TextView) findViewById(R.id.tv_EssencelistensPanlistens_totalTime);
		tv_panlistens = (TextView) findViewById(R.id.tv_EssencelistensPanlistens_panlistens);
		iv_back = (ImageView) findViewById(R.id.ic_back);
		iv_more = (ImageView) findViewById(R.id.iv_EssencelistensPanlistens_more);
		iv_previous = (ImageView) findViewById(R.id.iv_EssencelistensPanlistens_previous);
		iv_play = (ImageView) findViewById(R.id.iv_EssencelistensPanlistens_play);
		iv_essencelistens_play = (ImageView) findViewById(R.id.iv_EssencelistensPanlistens_essencelistens_play);
		tv_speed1 = (TextView) findViewById(R.id.tv_EssencelistensPanlistens_speed1);
		tv_speed2 = (TextView) findViewById(R.id.tv_EssencelistensPanlistens_speed2);
		tv_essencelistens_previous = (TextView) findViewById(R.id.tv_EssencelistensPanlistens_essencelistens_previous);
		tv_essencelistens_next = (TextView) findViewById(R.id.tv_EssencelistensPanlistens_essencelistens_next);
		mScrollView = (ScrollView) findViewById(R.id.sv_EssencelistensPanlistens);
		sv_Essencelistens = (ScrollView) findViewById(R.id.sv_elpl);
		tv_essencelistensText = (TextView) findViewById(R.id.tv_EssencelistensPanlistens_essencelistensText);
		iv_next = (ImageView) findViewById(R.id.iv_EssencelistensPanlistens_next);
		tv_title = (TextView) findViewById(R.id.tv_EssencelistensPanlistens_title);
		btn_playCount = (Button) findViewById(R.id.btn_EssencelistensPanlistens_playCount);
		btn_intervalTime = (Button) findViewById(R.id.btn_EssencelistensPanlistens_intervalTime);
		ep_text = (EWEdittext) findViewById(R.id.ep_EssencelistensPanlistens_text);
		seekBar = (SeekBar) findViewById(R.id.sb_EssencelistensPanlistens);
		mp3Path = Define.getTeachingDetailMp3() + TmDetails.getMp3File();
		ep_text.activity = this;
		ep_text.setMessageTag(6, parentView);
		ep_text.setDefaultScrollView(mScrollView);
		if(paragraph != null) {			
			ep_text.setText(getClickableHtml(paragraph.toHTMLString()));
		}
		// LinkMovementMethod lets the click spans in the text receive taps; the transparent
		// highlight colour hides the press highlight.
		ep_text.setMovementMethod(LinkMovementMethod.getInstance());
		ep_text.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
		animatorset = new AnimatorSet();
		try {
			if(paragraph != null) {				
				tv_sentence.setText("第" + 1 + "句 共" + paragraph.getSetenceList().size() + "句");
				time = 0;
				// Sentence 1 ends where sentence 2 starts, so this needs at least two sentences; a
				// shorter list throws here and the catch below logs it with the title.
				nextTime = StringUtils.getTimeInMillisFromString(paragraph.getSetenceList().get(1).getTime());
				tv_essencelistensText.setText(paragraph.getSetenceList().get(sentenceNum).getEn());
			}
			tv_title.setText(TmDetails.getTitle());
		} catch (Exception e) {
			ExceptionUtil.handleException(e, TmDetails == null ? "标题为空" : TmDetails.getTitle());
		}
		// The article arrows are hidden at the ends of dList; with a single article both are
		// hidden.
		if (postion == 0) {
			iv_previous.setVisibility(View.GONE);
		}
		if (postion == dList.size() - 1) {
			iv_next.setVisibility(View.GONE);
		}
		// Playback starts at sentence 1, so there is no previous sentence to go to.
		tv_essencelistens_previous.setVisibility(View.GONE);
		seekBar.setMax(seekBarFixValue);
		sessionId = StringUtils.toIntWith8Digit();
	}

	private Gson gson;

	// 播放列表
	private void getData() {
		// Runs on the background thread of both data tasks. Reads the article's JSON file, passes
		// its text through JniUtils.decrypt and parses the result with Gson into sentences that
		// setenceList and paragraph then share. Any failure is caught and logged with the title.
		try {
			String json = FileUtils.readFileJson((Define.getTeachingDetailJson() + TmDetails.getJsonFile()));
			// paragraph is assigned only after parsing, so after a parse failure it keeps its
			// previous value.
			EssencelistensPanlistensParagraph newParagraph = new EssencelistensPanlistensParagraph();
			setenceList = gson.fromJson(JniUtils.decrypt(json), new TypeToken<List<EssencelistensPanlistensSentence>>() {
			}.getType());
			newParagraph.setSetenceList(setenceList);
			paragraph = newParagraph;
		} catch (Exception e) {
			ExceptionUtil.handleException(e, TmDetails == null ? "标题为空" : TmDetails.getTitle());
		}
	}

	// 重置变量
	private void resetVariable() {
		// Rewinds sentence bounds, index and position so the next play begins at sentence 1 and
		// free play at 0 ms.
		time = 0;
		nextTime = 0;
		sentenceNum = 0;
		currentTime = 0;
	}

	/**
	 * Must run after initView, which binds the fields used here.
	 */
	private void initEvent() {
		iv_back.setOnClickListener(this);
		iv_more.setOnClickListener(this);
		tv_essencelistens.setOnClickListener(this);
		tv_panlistens.setOnClickListener(this);
		iv_previous.setOnClickListener(this);
		iv_play.setOnClickListener(this);
		iv_next.setOnClickListener(this);
		tv_speed1.setOnClickListener(this);
		tv_speed2.setOnClickListener(this);
		ll_showOrhide.setOnClickListener(this);
		btn_playCount.setOnClickListener(this);
		btn_intervalTime.setOnClickListener(this);
		iv_essencelistens_play.setOnClickListener(this);
		tv_essencelistens_previous.setOnClickListener(this);
		tv_essencelistens_next.setOnClickListener(this);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Maps progress back to ms, e.g. progress 25 of 120000 ms gives 30000 ms, shown as
				// 00:30.
				currentTime = seekBar.getProgress() * totalDuration / seekBarFixValue;
				tv_currentTime.setText(sdf.format(new Date(currentTime)));
				// Finds the sentence holding the new position: each span's URL is parsed as a
				// sentence index, getStartAndEndTimeChangeicon sets time and nextTime for it, and
				// the first span whose range holds currentTime is highlighted. If none matches,
				// sentenceNum, time and nextTime keep the last span's values.
				for (int i = 0; i < urls.length; i++) {
					URLSpan span = urls[i];
					String url = span.getURL();
					sentenceNum = Integer.parseInt(url);
					getStartAndEndTimeChangeicon();
					int start = clickableHtmlBuilder.getSpanStart(span);
					int end = clickableHtmlBuilder.getSpanEnd(span);
					if (currentTime >= time && currentTime < nextTime) {
						if (start >= 0 && end <= clickableHtmlBuilder.length()) {
							// mForegroundColorSpan is one shared object, so setting it moves the
							// highlight off the previous sentence rather than adding a second one.
							clickableHtmlBuilder.setSpan(mForegroundColorSpan, start, end,
									Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
						ep_text.setText(clickableHtmlBuilder);
						tv_sentence.setText("第" + (sentenceNum + 1) + "句 共" + paragraph.getSetenceList().size() + "句");
						if (paragraph.getSetenceList().size() != 0) {
							if (istransltion) {
								tv_essencelistensText.setText(paragraph.getSetenceList().get(sentenceNum).getEn() + "\n\n"
										+ paragraph.getSetenceList().get(sentenceNum).getCn());
							} else {
								tv_essencelistensText.setText(paragraph.getSetenceList().get(sentenceNum).getEn());
							}
						}
						// Scrolls only when the sentence is not fully in view: its last line
						// reaches below the viewport, or the viewport top is at or below its first
						// line.
						Layout layout = ep_text.getLayout();
						Rect r = new Rect();
						Rect r1 = new Rect();
						int startLine = layout.getLineForOffset(start);
						int endLine = layout.getLineForOffset(end);
						layout.getLineBounds(startLine, r);
						layout.getLineBounds(endLine, r1);
						int sc = r.top;
						int edc = r1.bottom;
						if (mScrollView.getScrollY() + mScrollView.getMeasuredHeight() <= edc
								|| mScrollView.getScrollY() >= sc) {
							scrollToPosition(sc);
						}
						break;
					}
				}
				// Playback restarts from the new currentTime only while playing; when paused, the
				// new position waits for the next play.
				if (isPlaying) {
					playMp3();
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

			}
		});
	}

	/**
	 * Posting to mHandler runs the scroll on a later pass of the main looper, after the setText
	 * that preceded it has returned.
	 */
	private void scrollToPosition(final int y) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mScrollView.scrollTo(0, y);
			}
		});
	}

	@Override
    protected void onStop() {
        super.onStop();
    }
	
	/**
	 * Removes pending repeats and every queued message first, so no DO_PLAY_INTERVAL or service
	 * reply is handled after teardown; then tells the service to clear and closes any popup open
	 * on ep_text. Errors are logged so that super.onDestroy still runs.
	 */
	@Override
	protected void onDestroy() {
		try {
			if (isClickSpeed) {
				AppContext.getAppContext().setSpeedSupport();
				isClickSpeed = false;
			}
			if (mHandler != null) {
				mHandler.removeCallbacks(doPlayRunnable1);
				mHandler.removeCallbacks(doPlayRunnable2);
			}
			if (setenceList != null) {
				setenceList.clear();
				setenceList = null;
			}
			if (mHandler != null) {
				mHandler.removeCallbacksAndMessages(null);
			}
			if (dList != null) {
				dList.clear();
				dList = null;
			}
			try {
				Message message = Message.obtain();
				message.what = AudioPlayService.PLAYER_COMMAND_ClEAR;
				playServiceMessager.send(message);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (ep_text.getPopupwindowisShowing()) {
				ep_text.dismissPopupWindow();
			}
			isEssencelistens = false;
			isInitPlay = false;
			isPlaying = false;
		} catch (Exception e) {
			ExceptionUtil.handleException(e, TmDetails == null ? "标题为空" : TmDetails.getTitle());
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ic_back:
				onBackPressed();
				break;
			case R.id.iv_EssencelistensPanlistens_more:
				showPopupWindow();
				break;
			case R.id.tv_EssencelistensPanlistens_essencelistens:
				// Switches to sentence mode: the top bar and bottom panel slide out by their own
				// heights over 300 ms and the sentence panel replaces the scroll view.
				isEssencelistens = true;
				iv_more.setVisibility(View.INVISIBLE);
				mScrollView.setVisibility(View.GONE);
				ll_Essencelistens_main.setVisibility(View.VISIBLE);
				// The running animation is cancelled and replaced so that quick tab switches never
				// leave two sets moving the same views.
				animatorset.cancel();
				animatorset = new AnimatorSet();
				animatorset.playTogether(ObjectAnimator.ofFloat(ll_essencelistens, "translationY", 0, -ll_essencelistens.getMeasuredHeight()),
						ObjectAnimator.ofFloat(ll_panlistens, "translationY", 0, ll_panlistens.getMeasuredHeight()));
				animatorset.setDuration(300);
				animatorset.start();
				
				if(paragraph.getSetenceList().size()!=0){
					if(istransltion){
						tv_essencelistensText.setText(paragraph.getSetenceList().get(sentenceNum).getEn() + "\n\n"+
								paragraph.getSetenceList().get(sentenceNum).getCn());
					}else{
						tv_essencelistensText.setText(paragraph.getSetenceList().get(sentenceNum).getEn());
					}
				}
				// While playing, restarts within the current sentence bounds; when paused, only
				// sends the new bounds through changeT.
				if (isPlaying) {
					changeTime(time, nextTime);
				}else{
					changeT();
				}
				break;
			case R.id.tv_EssencelistensPanlistens_panlistens:
				iv_more.setVisibility(View.VISIBLE);
				mScrollView.setVisibility(View.VISIBLE);
				ll_Essencelistens_main.setVisibility(View.GONE);
				animatorset.cancel();
				animatorset = new AnimatorSet();
				// Reverses the slide, bringing the top bar and bottom panel back to translation 0.
				animatorset.playTogether(ObjectAnimator.ofFloat(ll_essencelistens, "translationY", -ll_essencelistens.getMeasuredHeight(), 0),
						ObjectAnimator.ofFloat(ll_panlistens, "translationY", ll_panlistens.getMeasuredHeight(), 0));
				animatorset.setDuration(300);
				animatorset.start();
				isEssencelistens = false;
				// Full-text play resumes with nextTime, the end of the current sentence, as the
				// position and the end of the audio as the finish time.
				try {
					Message message;
					if (mHandler != null) {
						message = mHandler.obtainMessage();
					} else {
						message = Message.obtain();
					}
					message.what = AudioPlayService.PLAYER_COMMAND__CHANGETIME;
					message.arg1 = nextTime;
					message.arg2 = sessionId;
					Bundle data = new Bundle();
					data.putInt("play_finish_time", totalDuration);
					message.setData(data);
					playServiceMessager.send(message);
				} catch (Exception e) {
					ExceptionUtil.handleException(e, TmDetails == null ? "标题为空" : TmDetails.getTitle());
				}
				break;
			case R.id.iv_EssencelistensPanlistens_previous:
				// Going back makes a next article available again; postion is clamped at 0 and the
				// back arrow hidden there.
				if (iv_next.getVisibility() == View.GONE) {
					iv_next.setVisibility(View.VISIBLE);
				}
				postion--;
				if (postion <= 0) {
					postion = 0;
					iv_previous.setVisibility(View.GONE);
				}
				changePaper();
				break;
			case R.id.iv_EssencelistensPanlistens_next:
				// Mirror of the previous case: clamped at the last index of dList, where the next
				// arrow is hidden.
				if (iv_previous.getVisibility() == View.GONE) {
					iv_previous.setVisibility(View.VISIBLE);
				}
				postion++;
				if (postion >= dList.size() - 1) {
					postion = dList.size() - 1;
					iv_next.setVisibility(View.GONE);
				}
				changePaper();
				break;
			case R.id.iv_EssencelistensPanlistens_essencelistens_play:
				// This button sets cycleIsSelect so playMp3 plays only time..nextTime and reloads
				// the repeat count; the main button below clears it and plays from currentTime.
				if (isPlaying) {
					pauseMp3();
				} else {
					cycleIsSelect=true;
					playMp3();
				}
				break;
			case R.id.iv_EssencelistensPanlistens_play:
				if (isPlaying) {
					pauseMp3();
				} else {
					cycleIsSelect=false;
					playMp3();
				}
				break;
			case R.id.tv_EssencelistensPanlistens_speed1:// 进度变速度之一
				changeSpeed();
				break;
			case R.id.tv_EssencelistensPanlistens_speed2:// 进度变速度之二
				changeSpeed();
				break;
			case R.id.ll_EssencelistensPanlistens_showOrhide:
				if (isShowOrHide) {
					sv_Essencelistens.setVisibility(View.VISIBLE);
					iv_showOrhide.setImageResource(R.drawable.hide);
					isShowOrHide = false;
				} else {
					sv_Essencelistens.setVisibility(View.GONE);
					iv_showOrhide.setImageResource(R.drawable.show);
					isShowOrHide = true;
				}
				break;
			case R.id.btn_EssencelistensPanlistens_playCount:// 播放次数
				// Cycles 0..3 and wraps to 0; e.g. from index 1, one play, a click selects index
				// 2, so count becomes 2.
				playCountClick++;
				if (playCountClick == playCount.length) {
					playCountClick = 0;
				}
				count = playCountInt[playCountClick];
				btn_playCount.setText(playCount[playCountClick]);
				break;
			case R.id.btn_EssencelistensPanlistens_intervalTime:// 播放时间间隔
				// Only the index and label change here; the delay is read from intervalTimem when
				// a sentence finishes.
				intervalTimeClick++;
				if (intervalTimeClick == intervalTime.length) {
					intervalTimeClick = 0;
				}
				btn_intervalTime.setText(intervalTime[intervalTimeClick]);
				break;
			case R.id.tv_EssencelistensPanlistens_essencelistens_next:
				if (tv_essencelistens_previous.getVisibility() == View.GONE) {
					tv_essencelistens_previous.setVisibility(View.VISIBLE);
				}
				// Pending repeats are cancelled first so the earlier sentence is not replayed
				// after the jump. The index is clamped at the last sentence, whose end is
				// totalDuration; with starts 0, 4000 and 9000 ms, going from index 1 to 2 plays
				// from 9000 ms to the end.
				try {
					if (mHandler != null) {
						mHandler.removeCallbacks(doPlayRunnable1);
						mHandler.removeCallbacks(doPlayRunnable2);
					}
					sentenceNum++;
					if (sentenceNum >= paragraph.getSetenceList().size() - 1) {
						sentenceNum = paragraph.getSetenceList().size() - 1;
						tv_essencelistens_next.setVisibility(View.GONE);
						time = StringUtils.getTimeInMillisFromString(paragraph.getSetenceList().get(sentenceNum).getTime());
						nextTime = totalDuration;
					} else {
						time = StringUtils.getTimeInMillisFromString(paragraph.getSetenceList().get(sentenceNum).getTime());
						nextTime = StringUtils
								.getTimeInMillisFromString(paragraph.getSetenceList().get(sentenceNum + 1).getTime());
					}
					tv_sentence.setText("第" + (sentenceNum + 1) + "句 共" + paragraph.getSetenceList().size() + "句");
					if (istransltion) {
						tv_essencelistensText.setText(paragraph.getSetenceList().get(sentenceNum).getEn() + "\n\n"
								+ paragraph.getSetenceList().get(sentenceNum).getCn());
					} else {
						tv_essencelistensText.setText(paragraph.getSetenceList().get(sentenceNum).getEn());
					}
					// Position ticks are ignored in sentence mode, so this flag only takes effect
					// on the first tick after returning to full text.
					isFromLinkClick = true;
					changeTime(time, nextTime);
				} catch (Exception e) {
					ExceptionUtil.handleException(e, TmDetails == null ? "标题为空" : TmDetails.getTitle());
				}
				break;
			case R.id.tv_EssencelistensPanlistens_essencelistens_previous:
				if (tv_essencelistens_next.getVisibility() == View.GONE) {
					tv_essencelistens_next.setVisibility(View.VISIBLE);
				}
				try {
					if (mHandler != null) {
						mHandler.removeCallbacks(doPlayRunnable1);
						mHandler.removeCallbacks(doPlayRunnable2);
					}
				} catch (Exception e) {
					ExceptionUtil.handleException(e, TmDetails == null ? "标题为空" : TmDetails.getTitle());
				}
				// At index 0 the start is set to 0 rather than the sentence's recorded time, as in
				// getStartAndEndTimeChangeicon; the end still needs a second sentence.
				sentenceNum--;
				if (sentenceNum <= 0) {
					sentenceNum = 0;
					tv_essencelistens_previous.setVisibility(View.GONE);
					time = 0;
					nextTime = StringUtils
							.getTimeInMillisFromString(paragraph.getSetenceList().get(sentenceNum + 1).getTime());
				} else {
					time = StringUtils.getTimeInMillisFromString(paragraph.getSetenceList().get(sentenceNum).getTime());
					nextTime = StringUtils
							.getTimeInMillisFromString(paragraph.getSetenceList().get(sentenceNum + 1).getTime());
				}
				tv_sentence.setText("第" + (sentenceNum + 1) + "句 共" + paragraph.getSetenceList().size() + "句");
				if (istransltion) {
					tv_essencelistensText.setText(paragraph.getSetenceList().get(sentenceNum).getEn() + "\n\n"
							+ paragraph.getSetenceList().get(sentenceNum).getCn());
				} else {
					tv_essencelistensText.setText(paragraph.getSetenceList().get(sentenceNum).getEn());
				}
				isFromLinkClick = true;
				changeTime(time, nextTime);
				break;
			default:
				break;
		}
	}

	/**
	 * Shows a full-screen, focusable popup below the top bar. Each of the three mode buttons
	 * stores a value in type and closes it, and view_other closes it unchanged; type is read only
	 * when an article finishes in full-text mode.
	 */
	private void showPopupWindow() {
		// 利用layoutInflater获得View
		View view = LayoutInflater.from(EssencelistensPanlistensActivity.this).inflate(R.layout.essencelistenspanlistens_more_pop, null);

		final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		popupWindow.setTouchable(true);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false passes touches on to the popup's own views.
				return false;
			}
		});
		popupWindow.setBackgroundDrawable(new ColorDrawable(0xef84b2));

		Button Single_cycle = (Button) view.findViewById(R.id.Single_cycle);
		Button random_play = (Button) view.findViewById(R.id.random_play);
		Button Sequential_play = (Button) view.findViewById(R.id.Sequential_play);
		View view_other = (View) view.findViewById(R.id.view_other);

		Single_cycle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ToastUtils.showNOrmalToast(mContext, "单篇循环");
				type = 1;
				popupWindow.dismiss();
			}
		});
		random_play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ToastUtils.showNOrmalToast(mContext, "随机播放");
				type = 2;
				popupWindow.dismiss();
			}
		});
		Sequential_play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ToastUtils.showNOrmalToast(mContext, "顺序播放");
				type = 3;
				popupWindow.dismiss();
			}
		});
		view_other.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		popupWindow.showAsDropDown(rl_top);
	}

	// 根据播放模式选择下一篇：1 单篇循环，2 随机播放，其他 顺序播放
	public void getPositionByType(int playType) {
		// Mode 1 leaves postion unchanged, so the same article reloads; mode 2 draws from
		// 0..size-1 and may pick the current one; other values step forward and wrap, e.g. size 5
		// and postion 4 gives 0. Random choice needs a non-empty dList.
		int size = dList.size();
		if (playType != 1) {
			if (playType == 2) {
				postion = new Random().nextInt(size);
			} else {
				postion = postion + 1 >= size ? 0 : postion + 1;
			}
		}
	}

	/**
	 * First load: getData runs in the background, then the UI thread builds views, hooks events,
	 * links to the service, asks for the duration and starts playing. The order is needed because
	 * initView reads paragraph and playMp3 sends through playServiceMessager.
	 */
	class InitDataAsyncTask extends AsyncTask<String, Void, Integer> {
		@Override
		protected Integer doInBackground(String... params) {
			getData();
			return null;
		}

		@Override
		protected void onPostExecute(Integer result) {
			initView();
			initEvent();
			// Registering mHandler as the service's UI messenger routes position, duration and
			// finish replies to it; without a service, playServiceMessager stays null and the
			// sends below are caught.
			AudioPlayService audioService = MediaServiceHelper.get(mContext).getAudioPlayService();
			if (audioService != null) {
				playServiceMessager = audioService.getAudioMessager();
				audioService.setMainUIMessager(new Messenger(mHandler));
			}
			try {
				Message message = Message.obtain();
				message.what = AudioPlayService.REQUEST_GETDURATION;
				message.arg1 = sessionId;
				message.obj = mp3Path;
				playServiceMessager.send(message);
			} catch (Exception e) {
				ExceptionUtil.handleException(e, TmDetails == null ? "标题为空" : TmDetails.getTitle());
			}
			playMp3();
			super.onPostExecute(result);
		}
	}

	/**
	 * Article switch started by changePaper after resetVariable. The background step replaces
	 * TmDetails with dList[postion] and parses it; the UI step reloads favorites, path, title and
	 * text, draws a new sessionId so duration replies for the old file are ignored, requests the
	 * new duration and plays from the start.
	 */
	class ChangeDataAsyncTask extends AsyncTask<String, Void, Integer> {
		@Override
		protected Integer doInBackground(String... params) {
			TmDetails = dList.get(postion);
			getData();
			return null;
		}

		@Override
		protected void onPostExecute(Integer result) {
			try {
				collectListeningList = collectListeningDao.getCollectListeningListByTitle(0,
						StringUtils.getMoudletypeByCatalog(TmDetails.getCatalog()), 0, TmDetails.getTitle());
				mp3Path = Define.getTeachingDetailMp3() + TmDetails.getMp3File();
				tv_title.setText(TmDetails.getTitle());
				if(paragraph!= null) {
					if (istransltion) {
						ep_text.setText(getClickableHtml(paragraph.toHTMLWithCNString()));
					} else {
						ep_text.setText(getClickableHtml(paragraph.toHTMLString()));
					}
					tv_sentence.setText("第1句 共" + paragraph.getSetenceList().size() + "句");
					// Sentence 1 ends where sentence 2 starts; time was already reset to 0 by
					// resetVariable.
					nextTime = StringUtils
							.getTimeInMillisFromString(paragraph.getSetenceList().get(1).getTime());
				}
				sessionId = StringUtils.toIntWith8Digit();
				Message message = Message.obtain();
				message.what = AudioPlayService.REQUEST_GETDURATION;
				message.arg1 = sessionId;
				message.obj = mp3Path;
				playServiceMessager.send(message);
			} catch (Exception e) {
				ExceptionUtil.handleException(e, TmDetails == null ? "标题为空" : TmDetails.getTitle());
			}
			// Progress and time label are reset outside the try so they change even if a step
			// above throws.
			seekBar.setProgress(0);
			tv_currentTime.setText(sdf.format(new Date((long) 0)));
			playMp3();
			super.onPostExecute(result);
		}
	}

	/**
	 * Sets time and nextTime for sentenceNum and shows or hides the sentence arrows. Index 0 runs
	 * from 0 to sentence 2's start; middle indexes run from their own start to the next start; the
	 * last index ends at totalDuration. With starts 0, 4000 and 9000 ms and totalDuration 15000,
	 * index 1 gives 4000..9000 and index 2 gives 9000..15000. Failures, such as a one-sentence
	 * list, are caught and logged.
	 */
	public void getStartAndEndTimeChangeicon() {
		try {
			if (sentenceNum == 0) {
				if (tv_essencelistens_previous.getVisibility() == View.VISIBLE) {
					tv_essencelistens_previous.setVisibility(View.GONE);
				}
				if (tv_essencelistens_next.getVisibility() == View.GONE) {
					tv_essencelistens_next.setVisibility(View.VISIBLE);
				}
				time = 0;
				if(paragraph != null) {
					nextTime = StringUtils
							.getTimeInMillisFromString(paragraph.getSetenceList().get(sentenceNum + 1).getTime());
				}
			} else if (sentenceNum > 0 && sentenceNum < paragraph.getSetenceList().size() - 1) {
				if (tv_essencelistens_previous.getVisibility() == View.GONE) {
					tv_essencelistens_previous.setVisibility(View.VISIBLE);
				}
				if (tv_essencelistens_next.getVisibility() == View.GONE) {
					tv_essencelistens_next.setVisibility(View.VISIBLE);
				}
				if(paragraph != null) {
					time = StringUtils.getTimeInMillisFromString(paragraph.getSetenceList().get(sentenceNum).getTime());
					nextTime = StringUtils
							.getTimeInMillisFromString(paragraph.getSetenceList().get(sentenceNum + 1).getTime());
				}
			} else {
				if (tv_essencelistens_previous.getVisibility() == View.GONE) {
					tv_essencelistens_previous.setVisibility(View.VISIBLE);
				}
				if (tv_essencelistens_next.getVisibility() == View.VISIBLE) {
					tv_essencelistens_next.setVisibility(View.GONE);
				}
				if(paragraph != null) {					
					time = StringUtils.getTimeInMillisFromString(paragraph.getSetenceList().get(sentenceNum).getTime());
				}
				nextTime = totalDuration;
			}
		} catch (Exception e) {
			ExceptionUtil.handleException(e, TmDetails == null ? "标题为空" : TmDetails.getTitle());
		}
	}

	/**
	 * Receives service replies and its own DO_PLAY_INTERVAL; it is built without a looper
	 * argument, so it uses the looper of the thread that constructs the activity.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case AudioPlayService.PLAYER_COMMAND_SEND_CURRENT_POSITION: {
					// 播放进度更新
					if (isEssencelistens) {
						return;
					}
					currentTime = (Integer) msg.obj;
					// Skipped until the duration reply, which avoids dividing by zero; e.g. 30000
					// of 120000 ms sets progress 25.
					if (totalDuration != 0) {
						seekBar.setProgress(currentTime * seekBarFixValue / totalDuration);
					}
					tv_currentTime.setText(sdf.format(new Date(currentTime)));
					if (isFromLinkClick) {
						isFromLinkClick = false;
						return;
					}
					// urls stays null until getClickableHtml has run. Spans are tried in order and
					// the loop returns at the first whose range holds currentTime; bounds go into
					// locals and are copied to time and nextTime only after the scroll check, so
					// that check still compares against the previous sentence.
					if (urls != null) {
						for (int i = 0; i < urls.length; i++) {
							URLSpan span = urls[i];
							String url = span.getURL();
							sentenceNum = Integer.parseInt(url);
							int startTime;
							int endTime;
							if (sentenceNum == 0) {
								if (tv_essencelistens_previous.getVisibility() == View.VISIBLE) {
									tv_essencelistens_previous.setVisibility(View.GONE);
								}
								if (tv_essencelistens_next.getVisibility() == View.GONE) {
									tv_essencelistens_next.setVisibility(View.VISIBLE);
								}
								startTime = 0;
								if (paragraph != null) {
									endTime = StringUtils
											.getTimeInMillisFromString(paragraph.getSetenceList().get(sentenceNum + 1).getTime());
								} else {
									endTime = 0;
								}
							} else if (sentenceNum > 0 && sentenceNum < paragraph.getSetenceList().size() - 1) {
								if (tv_essencelistens_previous.getVisibility() == View.GONE) {
									tv_essencelistens_previous.setVisibility(View.VISIBLE);
								}
								if (tv_essencelistens_next.getVisibility() == View.GONE) {
									tv_essencelistens_next.setVisibility(View.VISIBLE);
								}
								if (paragraph != null) {
									startTime = StringUtils.getTimeInMillisFromString(paragraph.getSetenceList().get(sentenceNum).getTime());
									endTime = StringUtils
											.getTimeInMillisFromString(paragraph.getSetenceList().get(sentenceNum + 1).getTime());
								} else {
									startTime = 0;
									endTime = 0;
								}
							} else {
								if (tv_essencelistens_previous.getVisibility() == View.GONE) {
									tv_essencelistens_previous.setVisibility(View.VISIBLE);
								}
								if (tv_essencelistens_next.getVisibility() == View.VISIBLE) {
									tv_essencelistens_next.setVisibility(View.GONE);
								}
								if (paragraph != null) {
									startTime = StringUtils.getTimeInMillisFromString(paragraph.getSetenceList().get(sentenceNum).getTime());
								} else {
									startTime = 0;
								}
								endTime = totalDuration;
							}
							int start = clickableHtmlBuilder.getSpanStart(span);
							int end = clickableHtmlBuilder.getSpanEnd(span);
							if (currentTime >= startTime && currentTime < endTime) {
								if (start >= 0 && end <= clickableHtmlBuilder.length()) {
									// The second setSpan moves the same shared span object, so
									// only start..end stays highlighted.
									clickableHtmlBuilder.setSpan(mForegroundColorSpan, start + 1, end + 1,
											Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
									clickableHtmlBuilder.setSpan(mForegroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
									ep_text.setText(clickableHtmlBuilder);

									Layout layout = ep_text.getLayout();
									Rect r = new Rect();
									Rect r1 = new Rect();
									int startLine = layout.getLineForOffset(start);
									int endLine = layout.getLineForOffset(end);
									layout.getLineBounds(startLine, r);
									layout.getLineBounds(endLine, r1);
									int sc = r.top;
									int edc = r1.bottom;
									// Scrolls when the sentence changed, meaning currentTime is
									// outside the previous bounds, at sentence 1, or when
									// isCanChange is set, and only if the sentence is not fully in
									// view.
									if ((currentTime < time || currentTime >= nextTime || sentenceNum == 0 || isCanChange)
											&& (mScrollView.getScrollY() + mScrollView.getMeasuredHeight() <= edc
													|| mScrollView.getScrollY() >= sc)) {
										scrollToPosition(sc);
										isCanChange = false;
									}
								}
								tv_sentence.setText("第" + (sentenceNum + 1) + "句 共" + paragraph.getSetenceList().size() + "句");
								if (paragraph.getSetenceList().size() != 0) {
									if (istransltion) {
										tv_essencelistensText.setText(paragraph.getSetenceList().get(sentenceNum).getEn() + "\n\n"
												+ paragraph.getSetenceList().get(sentenceNum).getCn());
									} else {
										tv_essencelistensText.setText(paragraph.getSetenceList().get(sentenceNum).getEn());
									}
								}
								time = startTime;
								nextTime = endTime;
								return;
							}
						}
					}
					break;
				}
				case AudioPlayService.BACK_DURATION:
					// 音频总时长
					if (msg.arg1 == sessionId) {
						// A reply whose arg1 differs from the current sessionId belongs to an
						// earlier request and is dropped.
						totalDuration = msg.arg2;
						tv_totalTime.setText(sdf.format(new Date(totalDuration)));
					}
					break;
				// Replays the current sentence from time to nextTime at the current speed. Above
				// 1.00 without speed support it shows a toast, falls back to 1.00 and sends
				// nothing.
				case DO_PLAY_INTERVAL:
					try {
						iv_play.setImageResource(R.drawable.icon_media_pause);
						iv_essencelistens_play.setImageResource(R.drawable.icon_media_pause);
						isInitPlay = true;
						isPlaying = true;
						if (isClickSpeed) {
							currentTimes = 1.00f;
						}
						if (currentTimes > 1.00f && !AppContext.getAppContext().isSpeedSupport()) {
							Toast.makeText(AppContext.getContextObject(), "请退出程序再次打开实现变速!", Toast.LENGTH_SHORT).show();
							isClickSpeed = true;
							currentTimes = 1.00f;
							return;
						}
						Message message;
						if (mHandler != null) {
							message = mHandler.obtainMessage();
						} else {
							message = Message.obtain();
						}
						message.what = AudioPlayService.PLAYER_COMMAND_PLAY;
						message.obj = mp3Path;
						message.arg2 = sessionId;
						message.arg1 = time;
						Bundle data = new Bundle();
						data.putFloat("times", currentTimes);
						data.putInt("play_finish_time", nextTime);
						message.setData(data);
						playServiceMessager.send(message);
					} catch (Exception e) {
						ExceptionUtil.handleException(e, TmDetails == null ? "标题为空" : TmDetails.getTitle());
					}
					break;
				// In sentence mode, count -1 repeats the sentence after the chosen delay without
				// end, a positive count repeats and lets doPlayRunnable2 lower it, and 0 stops.
				// With two plays chosen, playMp3 sets count to 2 then 1; the first finish
				// schedules one repeat that drops it to 0, and the second finish stops. In
				// full-text mode with no type chosen it rewinds and rebuilds the text; otherwise
				// it loads the next article by type.
				case AudioPlayService.PLAYER_COMMAND__PLAY_FINISH:
					// 播放完成
					if (isEssencelistens) {
						if (count == -1) {
							mHandler.postDelayed(doPlayRunnable1, intervalTimem[intervalTimeClick]);
						} else if (count > 0) {
							mHandler.postDelayed(doPlayRunnable2, intervalTimem[intervalTimeClick]);
						} else {
							iv_play.setImageResource(R.drawable.icon_media_play);
							iv_essencelistens_play.setImageResource(R.drawable.icon_media_play);
							isPlaying = false;
						}
					} else if (type == -1) {
						resetVariable();
						tv_essencelistens_previous.setVisibility(View.GONE);
						tv_essencelistens_next.setVisibility(View.VISIBLE);
						seekBar.setProgress(0);
						tv_currentTime.setText(sdf.format(new Date((long) 0)));
						iv_play.setImageResource(R.drawable.icon_media_play);
						iv_essencelistens_play.setImageResource(R.drawable.icon_media_play);
						// Favorites are reloaded before the text is rebuilt because
						// getClickableHtml marks favorited sentences from collectListeningList;
						// the rebuild also drops the highlight.
						collectListeningList = collectListeningDao.getCollectListeningListByTitle(0,
								StringUtils.getMoudletypeByCatalog(TmDetails.getCatalog()), 0, TmDetails.getTitle());
						if (istransltion) {
							ep_text.setText(getClickableHtml(paragraph.toHTMLWithCNString()));
						} else {
							ep_text.setText(getClickableHtml(paragraph.toHTMLString()));
						}
						isPlaying = false;
						isInitPlay = false;
					} else {
						getPositionByType(type);
						// Arrows are set from the new postion, since random or wrapping choice can
						// land anywhere.
						iv_previous.setVisibility(postion == 0 ? View.GONE : View.VISIBLE);
						iv_next.setVisibility(postion == dList.size() - 1 ? View.GONE : View.VISIBLE);
						changePaper();
					}
					break;
				default:
					break;
			}
		}
	};

	/**
	 * Endless-repeat step: replays without touching count.
	 */
	Runnable doPlayRunnable1 = new Runnable() {
		@Override
		public void run() {
			mHandler.sendEmptyMessage(DO_PLAY_INTERVAL);
		}
	};
	/**
	 * Counted repeat: replays and uses up one of the remaining plays.
	 */
	Runnable doPlayRunnable2 = new Runnable() {
		@Override
		public void run() {
			mHandler.sendEmptyMessage(DO_PLAY_INTERVAL);
			count--;
		}
	};
	/**
	 * Start in ms of the current sentence; nextTime is its end and the finish time sent for
	 * sentence play.
	 */
	int time = 0;
	int nextTime = 0;
	/**
	 * 0-based index of the current sentence; span URLs use the same numbering, while favorites
	 * store it plus one.
	 */
	int sentenceNum = 0;
	/**
	 * Index of the next speed in times; changeSpeed wraps it back to 0 at 4.
	 */
	int clickCount = 0;
	/**
	 * Current indexes into playCountInt and intervalTimem, stepped by the two option buttons.
	 */
	int playCountClick = 0;
	int intervalTimeClick = 0;
	/**
	 * In playMp3, true chooses sentence play with counted repeats and false chooses free play from
	 * currentTime.
	 */
	private boolean cycleIsSelect=false;

	// 播放第一句话或切换下一篇从第一句开始播放
	public void changePaper() {
		// resetVariable runs first so the new article begins at sentence 1 and position 0.
		resetVariable();
		new ChangeDataAsyncTask().execute();
	}

	/**
	 * Sends the current bounds with CHANGETIME without the play command or icon changes of
	 * changeTime; used when entering sentence mode while paused.
	 */
	public void changeT() {
		try {
			Message message = Message.obtain();
			message.what = AudioPlayService.PLAYER_COMMAND__CHANGETIME;
			message.arg1 = time;
			message.arg2 = sessionId;
			Bundle data = new Bundle();
			data.putInt("play_finish_time", nextTime);
			message.setData(data);
			playServiceMessager.send(message);
		} catch (Exception e) {
			ExceptionUtil.handleException(e, TmDetails == null ? "标题为空" : TmDetails.getTitle());
		}
	}

	/**
	 * Plays timeFlag..nextTimeFlag once, with loop false, and shows the pause icons; no speed goes
	 * into the Bundle here.
	 */
	public void changeTime(int timeFlag, int nextTimeFlag) {
		try {
			Message message;
			if (mHandler != null) {
				message = mHandler.obtainMessage();
			} else {
				message = Message.obtain();
			}
			message.what = AudioPlayService.PLAYER_COMMAND_PLAY;
			message.obj = mp3Path;
			message.arg1 = timeFlag;
			message.arg2 = sessionId;
			Bundle data = new Bundle();
			data.putBoolean("loop", false);
			data.putInt("play_finish_time", nextTimeFlag);
			message.setData(data);
			playServiceMessager.send(message);

			iv_play.setImageResource(R.drawable.icon_media_pause);
			iv_essencelistens_play.setImageResource(R.drawable.icon_media_pause);
			isInitPlay = true;
			isPlaying = true;
		} catch (Exception e) {
			ExceptionUtil.handleException(e, TmDetails == null ? "标题为空" : TmDetails.getTitle());
		}
	}

	/**
	 * Steps through times on each click: clickCount starts at 0, so the first click picks 0.75X,
	 * then 1.00X, 1.25X and 1.50X, and the fifth wraps to 0.75X. The pause icons and isPlaying are
	 * set before the speed checks, so they change even when nothing is sent.
	 */
	public void changeSpeed() {
		try {
			if (clickCount == times.length) {
				clickCount = 0;
			}
			tv_speed1.setText(timesLabels[clickCount]);
			tv_speed2.setText(timesLabels[clickCount]);
			currentTimes = Float.parseFloat(times[clickCount]);
			isInitPlay = true;
			iv_essencelistens_play.setImageResource(R.drawable.icon_media_pause);
			iv_play.setImageResource(R.drawable.icon_media_pause);
			isPlaying = true;
			clickCount++;
			// After a refused speed, later clicks change only the label; currentTimes is held at
			// 1.00 and no message is sent.
			if (isClickSpeed) {
				currentTimes = 1.00f;
				return;
			}
			// Speeds at or below 1.00 skip the support check.
			if (currentTimes > 1.00f && !AppContext.getAppContext().isSpeedSupport()) {
				Toast.makeText(AppContext.getContextObject(), "请退出程序再次打开实现变速!", Toast.LENGTH_SHORT).show();
				isClickSpeed = true;
				currentTimes = 1.00f;
				return;
			}
			Message message;
			if (mHandler != null) {
				message = mHandler.obtainMessage();
			} else {
				message = Message.obtain();
			}
			message.what = AudioPlayService.PLAYER_COMMAND_SPEEDPLAY_POSITION;
			message.obj = mp3Path;
			// 精听断句模式之下 -- 开始时间调控的对象为当前句子的开始时间 -- 原先的UI模式播放器则依然设置为点击seekbar出来的百分比时间位置
			if (isEssencelistens) {
				message.arg1 = time;
			} else {
				// Full-text mode starts at the seek bar's position, e.g. progress 50 of 120000 ms
				// gives 60000 ms.
				message.arg1 = seekBar.getProgress() * totalDuration / seekBarFixValue;
			}
			message.arg2 = sessionId;
			Bundle data = new Bundle();
			data.putBoolean("loop", isLoopPlay);
			// 精听断句模式之下 -- 结束时间的调控根据下一个句子的开始时间
			if (isEssencelistens) {
				data.putInt("play_finish_time", nextTime);
			} else {
				data.putInt("play_finish_time", totalDuration);
			}
			data.putFloat("times", currentTimes);
			message.setData(data);
			playServiceMessager.send(message);
		} catch (Exception e) {
			ExceptionUtil.handleException(e, TmDetails == null ? "标题为空" : TmDetails.getTitle());
		}
	}

	// 开始播放
	public void playMp3() {
		// Shows the pause icons and starts play. With cycleIsSelect it reloads the repeat count
		// and plays only time..nextTime; in sentence mode this first play is subtracted from the
		// count, so it and the repeats add up to the chosen number. Otherwise it plays from
		// currentTime with the loop flag. Above 1.00 speed without support it shows a toast,
		// resets the speed and sends nothing.
		try {
			iv_play.setImageResource(R.drawable.icon_media_pause);
			iv_essencelistens_play.setImageResource(R.drawable.icon_media_pause);
			isInitPlay = true;
			isPlaying = true;
			if (isClickSpeed) {
				currentTimes = 1.00f;
			}
			if (currentTimes > 1.00f && !AppContext.getAppContext().isSpeedSupport()) {
				Toast.makeText(AppContext.getContextObject(), "请退出程序再次打开实现变速!", Toast.LENGTH_SHORT).show();
				isClickSpeed = true;
				currentTimes = 1.00f;
				return;
			}
			Message message;
			if (mHandler != null) {
				message = mHandler.obtainMessage();
			} else {
				message = Message.obtain();
			}
			message.what = AudioPlayService.PLAYER_COMMAND_PLAY;
			message.obj = mp3Path;
			message.arg2 = sessionId;
			if(cycleIsSelect) {
				count = playCountInt[playCountClick];
				if (isEssencelistens) {
					count--;
				}
				message.arg1 = time;
				Bundle data = new Bundle();
				data.putFloat("times", currentTimes);
				data.putInt("play_finish_time", nextTime);
				message.setData(data);
			}else {
				message.arg1 = currentTime;
				Bundle data = new Bundle();
				data.putBoolean("loop", isLoopPlay);
				data.putFloat("times", currentTimes);
				message.setData(data);
			}
			
			playServiceMessager.send(message);
		} catch (Exception e) {
			ExceptionUtil.handleException(e, TmDetails == null ? "标题为空" : TmDetails.getTitle());
		}
	}

	// 暂停播放
	public void pauseMp3() {
		// Zeroing count and removing both runnables stops a repeat that is waiting out its
		// interval, so a paused sentence does not restart. Icons and isPlaying are set after the
		// try, so they change even if the send fails.
		try {
			count = 0;
			if (mHandler != null) {
				mHandler.removeCallbacks(doPlayRunnable1);
				mHandler.removeCallbacks(doPlayRunnable2);
			}
			Message message = Message.obtain();
			message.what = AudioPlayService.PLAYER_COMMAND_PAUSE;
			message.arg2 = sessionId;
			playServiceMessager.send(message);
		} catch (Exception e) {
			ExceptionUtil.handleException(e, TmDetails == null ? "标题为空" : TmDetails.getTitle());
		}

		iv_play.setImageResource(R.drawable.icon_media_play);// 暂停
		iv_essencelistens_play.setImageResource(R.drawable.icon_media_play);
		isPlaying = false;
	}

	// 정지
	public void stopMp3() {
		// Sends STOP only while isPlaying, so a second call sends nothing; count is cleared either
		// way.
		count = 0;
		try {
			if (isPlaying) {
				Message message = Message.obtain();
				message.what = AudioPlayService.PLAYER_COMMAND_STOP;
				playServiceMessager.send(message);
				isPlaying = false;
			}
		} catch (Exception e) {
			ExceptionUtil.handleException(e, TmDetails == null ? "标题为空" : TmDetails.getTitle());
		}
	}

	/**
	 * After a sentence tap: while playing, asks the service to jump to time; while paused, stores
	 * time in currentTime and moves the seek bar locally so the next free play starts at that
	 * sentence.
	 */
	private void updateSeekBarProgressFromTextlink() {
		if (isPlaying) {
			try {
				Message message;
				if (mHandler != null) {
					message = mHandler.obtainMessage();
				} else {
					message = Message.obtain();
				}
				message.what = AudioPlayService.SEEKBAR_PROGRESS_CHANGED;
				message.arg2 = sessionId;
				message.arg1 = time;
				playServiceMessager.send(message);
			} catch (Exception e) {
				ExceptionUtil.handleException(e, TmDetails == null ? "标题为空" : TmDetails.getTitle());
			}
		} else {
			currentTime = time;
			// Skipped until the duration is known, which avoids dividing by zero.
			if (totalDuration > 0) {
				seekBar.setProgress(currentTime * seekBarFixValue / totalDuration);
			}
		}
	}

	/**
	 * Transcript text with spans, rebuilt by getClickableHtml; highlight, favorite and click spans
	 * are set on it, and it is handed back to ep_text after each change.
	 */
	private SpannableStringBuilder clickableHtmlBuilder;
	/**
	 * URL spans from the article HTML; each URL is parsed as a 0-based sentence index, and the
	 * list maps positions to sentences.
	 */
	private URLSpan[] urls;

	/**
	 * Covers a URL span's range with a PhoneClickSpan that carries a single-tap and a double-tap
	 * listener; the URL span stays and still supplies the sentence index.
	 */
	private void setLinkClickable(final URLSpan urlSpan) {
		int start = clickableHtmlBuilder.getSpanStart(urlSpan);
		int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
		PhoneClickSpan clickableSpan = new PhoneClickSpan(this, new PhoneClickSpan.OnLinkClickListener() {
			@Override
			public void onLinkClick(View view) {
				String url = urlSpan.getURL();
				// Single tap selects the sentence, moves the highlight and scrolls, then moves
				// playback or the seek bar to its start.
				sentenceNum = Integer.parseInt(url);
				getStartAndEndTimeChangeicon();
				int start = clickableHtmlBuilder.getSpanStart(urlSpan);
				int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
				if (start >= 0 && end <= clickableHtmlBuilder.length()) {
					clickableHtmlBuilder.setSpan(mForegroundColorSpan, start + 1, end + 1,
							Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					clickableHtmlBuilder.setSpan(mForegroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					ep_text.setText(clickableHtmlBuilder);

					Layout layout = ep_text.getLayout();
					Rect r = new Rect();
					Rect r1 = new Rect();
					int startLine = layout.getLineForOffset(start);
					int endLine = layout.getLineForOffset(end);
					layout.getLineBounds(startLine, r);
					layout.getLineBounds(endLine, r1);
					int sc = r.top;
					int edc = r1.bottom;
					if ((currentTime < time || currentTime >= nextTime || sentenceNum == 0 || isCanChange)
							&& (mScrollView.getScrollY() + mScrollView.getMeasuredHeight() <= edc
									|| mScrollView.getScrollY() >= sc)) {
						scrollToPosition(sc);
						isCanChange = false;
					}
				}
				updateSeekBarProgressFromTextlink();
				tv_sentence.setText("第" + (sentenceNum + 1) + "句 共" + paragraph.getSetenceList().size() + "句");
				if (istransltion) {
					tv_essencelistensText.setText(paragraph.getSetenceList().get(sentenceNum).getEn() + "\n\n"
							+ paragraph.getSetenceList().get(sentenceNum).getCn());
				} else {
					tv_essencelistensText.setText(paragraph.getSetenceList().get(sentenceNum).getEn());
				}
			}
		} , new PhoneClickSpan.OnDoubleLinkClickListener() {
			@Override
			public void onDoubleLinkClick(View view) {
				// Double tap toggles a favorite. Bounds go into locals, by the same rules as
				// getStartAndEndTimeChangeicon, so the playing sentence's time and nextTime are
				// left alone.
				int nextSentenceNum = Integer.parseInt(urlSpan.getURL());
				int start = clickableHtmlBuilder.getSpanStart(urlSpan);
				int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
				int mTime = 0;
				int mNextTime = 0;

				if (nextSentenceNum == 0) {
					if (paragraph != null) {
						mTime = 0;
						mNextTime = StringUtils
								.getTimeInMillisFromString(paragraph.getSetenceList().get(nextSentenceNum + 1).getTime());
					}
				} else if (nextSentenceNum > 0 && nextSentenceNum < paragraph.getSetenceList().size() - 1) {
					if (paragraph != null) {
						mTime = StringUtils.getTimeInMillisFromString(paragraph.getSetenceList().get(nextSentenceNum).getTime());
						mNextTime = StringUtils
								.getTimeInMillisFromString(paragraph.getSetenceList().get(nextSentenceNum + 1).getTime());
					}
				} else {
					if (paragraph != null) {
						mTime = StringUtils.getTimeInMillisFromString(paragraph.getSetenceList().get(nextSentenceNum).getTime());
					}
					mNextTime = totalDuration;
				}
				// The record stores the 1-based sentence number, both texts, the bounds and the
				// mp3 file name taken from mp3Path.
				CollectListening collectListening = new CollectListening();
				collectListening.setTponumber(0);
				collectListening.setMoudle(StringUtils.getMoudletypeByCatalog(TmDetails.getCatalog()));
				collectListening.setPartNum(0);
				collectListening.setCollectDate(StringUtils.currentTimeToDate());
				collectListening.setTitle(TmDetails.getTitle());
				collectListening.setCollectBody(paragraph.getSetenceList().get(nextSentenceNum).getEn());
				collectListening.setCollectBodyTran(paragraph.getSetenceList().get(nextSentenceNum).getCn());
				collectListening.setParagraphNum(0);
				collectListening.setSentenceNum(nextSentenceNum + 1);
				collectListening.setStart_time(mTime);
				collectListening.setEnd_time(mNextTime);
				collectListening.setMp3Path(FileUtils.getFileNameByPath(mp3Path));

				// A count of 0 means the sentence is not saved yet: insert it, shade the sentence
				// and put the icon in front; otherwise delete it and take the shading and icon
				// away.
				if (0 == collectListeningDao.getCollectListening(0,
						StringUtils.getMoudletypeByCatalog(TmDetails.getCatalog()), 0, 0, nextSentenceNum + 1,
						TmDetails.getTitle())) {
					collectListeningDao.insertCollectListeningDao(collectListening);
					if (start >= 0 && end <= clickableHtmlBuilder.length()) {
						// 33 is the value of Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
						clickableHtmlBuilder.setSpan(new BackgroundColorSpan(ContextCompat.getColor(mContext,R.color.collectaudio_bg)),start, end, 33);
						// 将收藏图标添加到内容前面
						clickableHtmlBuilder =StringUtils.setIconInText(mContext, clickableHtmlBuilder,start);
						ep_text.setText(clickableHtmlBuilder);
					}
				} else {
					collectListeningDao.deleteCollectListeningDao(collectListening);
					if (start >= 0 && end <= clickableHtmlBuilder.length()) {
						for (BackgroundColorSpan bg : clickableHtmlBuilder.getSpans(start, end, BackgroundColorSpan.class)) {
							clickableHtmlBuilder.removeSpan(bg);
						}
						clickableHtmlBuilder.setSpan(new BackgroundColorSpan(Color.argb(0, 0, 0, 0)), start, end, 33);
						// Deletes the one character in front of the sentence, where the icon was
						// placed when the favorite was made; this needs start to be at least 1.
						clickableHtmlBuilder.replace(start - 1, start, "");
						ep_text.setText(clickableHtmlBuilder);
					}

				}

			}
		});
		// Only ranges that lie inside the text get the click span.
		if (start >= 0 && end <= clickableHtmlBuilder.length()) {
			clickableHtmlBuilder.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}

	/**
	 * Turns article HTML into the spannable transcript, using legacy parsing on API 24 and later
	 * and the one-argument form before. URL spans are kept in urls, each gets its click span, and
	 * sentences whose 1-based number is in collectListeningList are shaded and get the icon. Each
	 * URL must parse as an int, or parseInt throws.
	 */
	private CharSequence getClickableHtml(String html) {
		Spanned spannedHtml = null;
		if (Build.VERSION.SDK_INT >= 24) {
			spannedHtml = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
		} else {
			spannedHtml = Html.fromHtml(html);
		}
		clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
		urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
		for (URLSpan span : urls) {
			setLinkClickable(span);
			// URLs are 0-based and favorites 1-based, hence the +1; e.g. URL 3 checks favorite 4.
			if (isCollectSentence(Integer.parseInt(span.getURL()) + 1)) {
				int start = clickableHtmlBuilder.getSpanStart(span);
				int end = clickableHtmlBuilder.getSpanEnd(span);
				clickableHtmlBuilder.setSpan(new BackgroundColorSpan(ContextCompat.getColor(this, R.color.collectaudio_bg)), start, end, 33);
				// The builder returned by setIconInText replaces the field, so later spans in this
				// loop are looked up in it.
				clickableHtmlBuilder = StringUtils.setIconInText(mContext, clickableHtmlBuilder, start);
			}
		}
		return clickableHtmlBuilder;
	}

	/**
	 * One span object reused for the current-sentence highlight; setting it again moves it.
	 */
	private ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(Color.argb(255, 0, 191, 255));
	/**
	 * True while the sentence text panel is hidden.
	 */
	private boolean isShowOrHide = false;
	private List<CollectListening> collectListeningList;
	private ICollectListeningDao collectListeningDao;
	/**
	 * When true, the next highlight scrolls if its sentence is out of view even without a sentence
	 * change; it is cleared after that scroll.
	 */
	private boolean isCanChange = false;

	/**
	 * 根据句子位置，获取是否收藏
	 * 
	 * @param SentenceNum
	 * @return
	 */
	public boolean isCollectSentence(int SentenceNum) {
		// Linear scan comparing 1-based sentence numbers; an empty list gives false, and
		// collectListeningList must be loaded before the call.
		boolean isCollect = false;
		for (CollectListening collectListening : collectListeningList) {
			if (SentenceNum == collectListening.getSentenceNum()) {
				isCollect = true;
				break;
			}
		}
		return isCollect;
	}
}
