/*
 * Plays one listening part's audio through a separate audio service and shows its script as
 * tappable sentences, in two modes: full-text listening, where the seek bar and a moving highlight
 * follow playback, and focused listening, where one sentence is replayed a chosen number of times
 * with a chosen gap. onCreate filters the parts passed in the intent, registers mHandler as the
 * service's reply messenger and starts InitDataTask. That task's onPostExecute builds the
 * clickable text, requests the duration under a fresh sessionId and starts playback. Commands go
 * out through playServiceMessager, and replies come back to mHandler, which moves the highlight,
 * records the duration, replays sentences or advances to another part. Most methods share the
 * current sentence (paragraphNum, sentenceNum), its time range (startTime, nextTime), the spans
 * built by getClickableHtml, and the isPlaying and isEssencelistens flags.
 */
package com.velvirix.uapp.fragment;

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

import com.velvirix.uapp.JniUtils;
import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.base.CollectListening;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.cv.FileUtils;
import com.velvirix.uapp.db.CollectListeningDao;
import com.velvirix.uapp.db.ICollectListeningDao;
import com.velvirix.uapp.db.ITPOScriptDAO;
import com.velvirix.uapp.db.TPOScriptDAO;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.hdown.AudioPlayService;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.uo.ToastUtils;
import com.velvirix.uapp.uy.ListeningPart;
import com.velvirix.uapp.uy.MediaServiceHelper;
import com.velvirix.uapp.vn.PartParagraph;
import com.velvirix.uapp.vn.PartScript;
import com.velvirix.uapp.vn.PartSentence;
import com.velvirix.uapp.vn.PhoneClickSpan;
import com.velvirix.uapp.vn.PreferenceUtils;
import com.velvirix.uapp.widge.EWEdittext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

/**
 * 重点听力+全文听力
 */
public class TPOListeningEssencelistensPanlistensActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Play button of the focused panel; every play, pause and speed path sets its icon together
	 * with iv_play, so both buttons always show the same state.
	 */
	private ImageView iv_essencelistens_play;
	/**
	 * 播放间隔结束后开始播放的消息
	 */
	public static final int DO_PLAY_INTERVAL = 16;
	private ICollectListeningDao collectListeningDao;//收藏的数据驱动
	/**
	 * Filled in InitDataTask.onPostExecute before getClickableHtml runs, because isCollectSentence
	 * scans this list once for every sentence link.
	 */
	private List<CollectListening> collectListeningList;//收藏的数据
	/**
	 * 一个固定的值，用作进度条的最大值
	 */
	private static int seekBarFixValue = 100;

	/**
	 * Starts as a fresh PartScript and is replaced by InitDataTask.doInBackground; if loading
	 * throws, the previous script stays in place.
	 */
	private PartScript partScript = new PartScript();
	/**
	 * 音频的总时间
	 */
	private int totalDuration;
	/**
	 * 当前播放到的时间
	 */
	private int currentTime;
	/**
	 * 用于格式化时间，为分钟和秒
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.CHINA);
	{
		// UTC keeps the device's zone offset out of the formatted value, so a millisecond count
		// prints as elapsed time, e.g. 83000 ms becomes "01:23".
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
	}
	/**
	 * 信使
	 */
	private Messenger playServiceMessager = null;
	/**
	 * 是否已经初始化过播放
	 */
	private boolean isInitPlay = false;
	/**
	 * 判断是否正在播放
	 */
	private boolean isPlaying = false;
	/**
	 * 播放的倍速
	 */
	private float currentTimes = 1f;
	/**
	 * 是否循环播放
	 */
	private boolean isLoopPlay = false;
	/**
	 * 用于语速上的文字显示
	 */
	private String[] timesLabels = { "0.75X", "1.00X", "1.25X", "1.50X" };
	/**
	 * 用于语速的倍速
	 */
	private String[] times = { "0.75", "1.00", "1.25", "1.50" };
	/**
	 * 播放次数
	 */
	private String[] playCount = { "单句循环", "播放1次", "播放2次", "播放5次" };
	/**
	 * Parallel to playCount and indexed by playCountClick; -1 makes the finish handler loop
	 * through doRunnable1 forever, while a positive value is the number of plays counted down
	 * through doRunnable2.
	 */
	private int[] playCountInt = { -1, 1, 2, 5 };
	/**
	 * 播放间隔
	 */
	private String[] intervalTime = { "无间隔", "间隔1秒", "间隔2秒", "间隔5秒" };
	/**
	 * Millisecond delays parallel to intervalTime and indexed by intervalTimeClick; the finish
	 * handler passes the selected value to postDelayed before replaying a sentence.
	 */
	private int[] intervalTimem = { 0, 1000, 2000, 5000 };
	/**
	 * 是否点击了重点听力，默认为“否”
	 */
	private boolean isEssencelistens = false;
	/**
	 * 单句剩余播放次数，-1为单句循环，大于0时继续播放，否则停止播放
	 */
	private int count = -1;
	/**
	 * 记录当前到list中的位置
	 */
	private int postion = 0;
	/**
	 * 记录传递过来当前到第几项被点击
	 */
	private int pos = 0;
	/**
	 * 为true时，下一次播放进度通知不再更新句子高亮
	 */
	private boolean isFromLinkClick = false;
	/**
	 * 变速不被支持时置为true
	 */
	private boolean isClickSpeed = false;

	private ImageView iv_back;
	private ImageView iv_more;
	private RelativeLayout rl_top;
	private LinearLayout ll_showOrhide;
	private LinearLayout ll_essencelistens;
	private LinearLayout ll_panlistens;
	private LinearLayout ll_Essencelistens_main;
	/**
	 * Scroll view that holds ep_text in full-text mode; the highlight code compares its scrollY
	 * and measured height with the line bounds of the current sentence.
	 */
	private ScrollView mScrollView;
	/**
	 * Holds the focused-mode sentence text; ll_showOrhide only toggles its visibility.
	 */
	private ScrollView sv_Essencelistens;
	/**
	 * Created in onPostExecute; each mode switch cancels the running set before building a new one
	 * so two slide animations never run at once.
	 */
	private AnimatorSet animatorset;
	private TextView tv_sentence;
	private TextView tv_essencelistens;
	private TextView tv_currentTime;
	private TextView tv_totalTime;
	private TextView tv_panlistens;
	private TextView tv_speed1;
	private TextView tv_speed2;
	private ImageView iv_previous;
	private ImageView iv_play;
	private ImageView iv_next;
	private SeekBar seekBar;

	/**
	 * Shows the current sentence in English, with the Chinese translation below it when
	 * istransltion is true; tapping it flips that flag.
	 */
	private TextView tv_essencelistensText;

	private TextView tv_title;
	private Button btn_playCount;
	private Button btn_intervalTime;

	/**
	 * Displays clickableHtmlBuilder; every highlight or collect change edits the builder and then
	 * passes it to setText again.
	 */
	private EWEdittext ep_text;

	private TextView tv_essencelistens_previous;
	private TextView tv_essencelistens_next;
	/**
	 * 标记播放模式，默认-1：不切换试卷，1：单篇，2：随机，3：顺序
	 */
	private int type = -1;

	/**
	 * 是否允许滚动到高亮的句子
	 */
	private boolean isCanChange = false;
	/**
	 * 音频的路径
	 */
	private String mp3Path;
	/**
	 * 音频的sessionid
	 */
	private int sessionId;
	/**
	 * 给内容前景色SPAN用
	 */
	private ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(Color.argb(255, 0, 191, 255));
	/**
	 * 处理播放控制结果的handler
	 */
	Handler mHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			// Runs on the main thread for replies from the audio service, which arrive through the
			// Messenger registered in onCreate, and for DO_PLAY_INTERVAL, which the two runnables
			// send.
			switch (msg.what) {
				//通知播放进度变更
				case AudioPlayService.PLAYER_COMMAND_SEND_CURRENT_POSITION:
					//重点听力不改变SEEKBAR它自己固定
					if (isEssencelistens) {
						// In focused mode, position updates are ignored entirely, so the seek bar,
						// time label and highlight stay where the mode switch left them.
						return;
					}
					currentTime = (Integer) msg.obj;
					if (totalDuration != 0) {
						// Integer percent, with the multiply done before the divide so it does not
						// truncate to zero: 45000 ms of 180000 ms gives 45000*100/180000 = 25.
						seekBar.setProgress(currentTime * seekBarFixValue / totalDuration);
					}
					tv_currentTime.setText(sdf.format(new Date(currentTime)));

					//先判断是否来自于上一句/下一句的点击，如果是则重置标记后返回
					if (isFromLinkClick) {
						// The flag is consumed by a single update, so the sentence just chosen by
						// the previous/next buttons is not replaced by a position that was
						// reported before the jump.
						isFromLinkClick = false;
						return;
					}

					// urls stays null until getClickableHtml has run for the loaded script.
					if (urls != null) {
						//遍历所有句子的链接
						for (int i = 0; i < urls.length; i++) {
							//拿到链接URLSpan的值
							URLSpan urlSpan = urls[i];

							// Each link URL holds "paragraph#sentence", e.g. "2#3" is paragraph 2,
							// sentence 3. The fields are overwritten on every iteration, so when
							// no range matches they keep the last link examined.
							String[] youshengText = urlSpan.getURL().split("#");

							paragraphNum = Integer.parseInt(youshengText[0]);
							sentenceNum = Integer.parseInt(youshengText[1]);

							int startTimes = 0;
							int nextTimes = 0;
							// The first sentence's range begins at 0, so audio before its own
							// start time still highlights it; the previous-sentence button is
							// hidden here.
							if (paragraphNum == 1 && sentenceNum == 1) {
								//高亮背景时修改图标问题
								if (tv_essencelistens_previous.getVisibility() == View.VISIBLE)
									tv_essencelistens_previous.setVisibility(View.GONE);
								if (tv_essencelistens_next.getVisibility() == View.GONE)
									tv_essencelistens_next.setVisibility(View.VISIBLE);
								//获得开始和结束时间
								if (partScript != null) {
									nextTimes = StringUtils.getTimeInMillisFromString(JniUtils.decrypt(partScript
											.getParagraph(paragraphNum).getPartSentece(sentenceNum).getEndTime()));
								}
							} else if (paragraphNum == partScript.getParagraphList().size()
									&& sentenceNum == partScript.getParagraph(paragraphNum).getSetenceList().size()) {
								//高亮背景时修改图标问题
								if (tv_essencelistens_previous.getVisibility() == View.GONE)
									tv_essencelistens_previous.setVisibility(View.VISIBLE);
								if (tv_essencelistens_next.getVisibility() == View.VISIBLE)
									tv_essencelistens_next.setVisibility(View.GONE);
								//获得开始和结束时间
								if (partScript != null) {
									startTimes = StringUtils.getTimeInMillisFromString(JniUtils.decrypt(partScript
											.getParagraph(paragraphNum).getPartSentece(sentenceNum).getStartTime()));
								}
								// The last sentence's range runs to the end of the audio, so
								// trailing audio keeps it highlighted; if the duration has not
								// arrived yet, this is 0 and the range is empty.
								nextTimes = totalDuration;
							} else {
								//高亮背景时修改图标问题
								if (tv_essencelistens_previous.getVisibility() == View.GONE)
									tv_essencelistens_previous.setVisibility(View.VISIBLE);
								if (tv_essencelistens_next.getVisibility() == View.GONE)
									tv_essencelistens_next.setVisibility(View.VISIBLE);
								//获得开始和结束时间
								if (partScript != null) {
									startTimes = StringUtils.getTimeInMillisFromString(JniUtils.decrypt(partScript
											.getParagraph(paragraphNum).getPartSentece(sentenceNum).getStartTime()));
									nextTimes = StringUtils.getTimeInMillisFromString(JniUtils.decrypt(partScript
											.getParagraph(paragraphNum).getPartSentece(sentenceNum).getEndTime()));
								}
							}
							//先获取出spanstart和spanend
							int spanstart = clickableHtmlBuilder.getSpanStart(urlSpan);
							int spanend = clickableHtmlBuilder.getSpanEnd(urlSpan);
							// The range is half-open, [start, end), so a time equal to one
							// sentence's end time belongs to the next sentence.
							if (currentTime >= startTimes && currentTime < nextTimes) {
								// Only one ForegroundColorSpan object exists, and setSpan on a
								// span already attached moves it; the second call therefore
								// decides its final range, and the previous sentence loses its
								// colour.
								if (spanstart >= 0 && spanend <= clickableHtmlBuilder.length()) {
									//前景色
									clickableHtmlBuilder.setSpan(mForegroundColorSpan, spanstart + 1, spanend + 1,
											Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
									clickableHtmlBuilder.setSpan(mForegroundColorSpan, spanstart, spanend,
											Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
									//然后将其显示到EWEdittext上
									ep_text.setText(clickableHtmlBuilder);

									Layout layout = ep_text.getLayout();
									Rect startBounds = new Rect();
									Rect endBounds = new Rect();
									// The sentence can wrap, so the top comes from its first line
									// and the bottom from its last line.
									int startLine = layout.getLineForOffset(spanstart);
									int endLine = layout.getLineForOffset(spanend);
									layout.getLineBounds(startLine, startBounds);
									layout.getLineBounds(endLine, endBounds);
									int top = startBounds.top;
									int bottom = endBounds.bottom;
									//句子切换且不在可视范围内时滚动
									if ((currentTime < startTime || currentTime >= nextTime || sentenceNum == 0
											|| paragraphNum == 1 && sentenceNum == 1 || isCanChange)
											&& (mScrollView.getScrollY() + mScrollView.getMeasuredHeight() <= bottom
											|| mScrollView.getScrollY() >= top)) {
										// Scrolls when the old range in startTime/nextTime no
										// longer contains the time, at the first sentence, or when
										// isCanChange is set, and only if the sentence's top is
										// above the viewport or its bottom is at or past the lower
										// edge. isCanChange is then cleared.
										scrollToPosition(top);
										isCanChange = false;
									}
								}
								// The index and the total are both counted by walking the whole
								// script, so the text reads, for example, "第7句 共40句".
								tv_sentence.setText("第" + getNumberByPartScript() + "句 共" + getCountByPartScript() + "句");
								if (istransltion) {
									tv_essencelistensText.setText(partScript
											.getPartSentence(paragraphNum, sentenceNum).getSentenceContent()
											+ "\n\n"
											+ partScript.getPartSentence(paragraphNum, sentenceNum)
													.getSenteceContent_cn());
								} else {
									tv_essencelistensText.setText(partScript
											.getPartSentence(paragraphNum, sentenceNum).getSentenceContent());
								}

								// The matched range is stored so the next update can tell whether
								// playback has crossed into a new sentence.
								startTime = startTimes;
								nextTime = nextTimes;
								// The first matching link wins, and the rest are not examined.
								break;
							}
						}
					}
					break;
				//收到播放时间长度后，显示时间进度
				case AudioPlayService.BACK_DURATION:
					// Durations tagged with another session are dropped, e.g. a late reply for a
					// part left by changePaper after it generated a new sessionId.
					if (msg.arg1 == sessionId) {
						totalDuration = msg.arg2;
						tv_totalTime.setText(sdf.format(new Date(totalDuration)));
					}
					break;
				// Posted by doRunnable1 or doRunnable2 after the chosen interval; it replays the
				// current sentence from startTime to nextTime at the current speed.
				case DO_PLAY_INTERVAL:
					try {
						//播放按钮置为暂停
						iv_play.setImageResource(R.drawable.icon_media_pause);
						iv_essencelistens_play.setImageResource(R.drawable.icon_media_pause);
						isInitPlay = true;
						isPlaying = true;
						// While isClickSpeed is set, the replay is requested at speed 1.
						// onDestroy clears the flag.
						if (isClickSpeed) {
							currentTimes = 1F;
						}

						// Speeds above 1 need service support. Without it, a toast asks the user
						// to restart, isClickSpeed is set, and nothing is sent, although the icons
						// already show pause.
						if (currentTimes > 1.0f && !AppContext.getAppContext().isSpeedSupport()) {
							Toast.makeText(AppContext.getContextObject(), "请退出程序再次打开实现变速!",
									Toast.LENGTH_SHORT).show();
							isClickSpeed = true;
							currentTimes = 1F;
							return;
						}
						//调通知发出播放
						Message message = null;
						if (mHandler != null) {
							message = mHandler.obtainMessage();
						} else {
							message = Message.obtain();
						}
						// arg1 is the start offset in milliseconds, arg2 the session, and the
						// bundle carries the speed and the time at which the service should report
						// the finish.
						message.what = AudioPlayService.PLAYER_COMMAND_PLAY;
						message.obj = mp3Path;
						message.arg2 = sessionId;
						message.arg1 = startTime;
						Bundle b = new Bundle();
						b.putFloat("times", currentTimes);
						b.putInt("play_finish_time", nextTime);
						message.setData(b);
						playServiceMessager.send(message);
					} catch (Exception e) {
						ExceptionUtil.handleException(e,"TPOListeningEssencelistensPanlistensActivity##DO_PLAY_INTERVAL");
					}
					break;
				//通知播放单句完成
				case AudioPlayService.PLAYER_COMMAND__PLAY_FINISH:
					// In focused mode, a finished sentence is replayed after the interval while
					// count is -1 or positive; once count reaches 0 playback stops and the icons
					// return to play.
					if (isEssencelistens) {
						if (count == -1) {
							mHandler.postDelayed(doRunnable1, intervalTimem[intervalTimeClick]);
						} else if (count > 0) {
							// doRunnable2 decrements count, so count = 1 here gives exactly one
							// more play.
							mHandler.postDelayed(doRunnable2, intervalTimem[intervalTimeClick]);
						} else if (count <= 0) {
							iv_play.setImageResource(R.drawable.icon_media_play);
							iv_essencelistens_play.setImageResource(R.drawable.icon_media_play);
							isPlaying = false;
						}
					} else {
						// Type -1 means the popup was never used: everything is rewound to
						// sentence 1 and the text is rebuilt, which drops the highlight span.
						if (type == -1) {//不切换试卷，回到开头
							resetVariable();
							tv_essencelistens_previous.setVisibility(View.GONE);
							tv_essencelistens_next.setVisibility(View.VISIBLE);
							seekBar.setProgress(0);
							tv_currentTime.setText(sdf.format(new Date(0)));
							iv_play.setImageResource(R.drawable.icon_media_play);
							iv_essencelistens_play.setImageResource(R.drawable.icon_media_play);
							if (istransltion) {
								ep_text.setText(getClickableHtml(partScript.toHTMLWithCNString()));
							}else{
								ep_text.setText(getClickableHtml(partScript.toHTMLString()));
							}
							
							isPlaying = false;
							isInitPlay = false;
						} else {//按照设定规则进行播放
							// Picks the next index by the popup's mode and loads that part;
							// playback restarts from onPostExecute.
							getPositionByType(type);
							changePaper();
						}
					}
					break;
			}
		}
	};

	/**
	 * 把时间和句号归位
	 */
	private void resetVariable() {
		// The sentence becomes 1/1 and all times become 0; totalDuration and sessionId are kept
		// until the next load replaces them.
		startTime = 0;
		nextTime = 0;
		currentTime = 0;
		paragraphNum = 1;
		sentenceNum = 1;
	}

	/**
	 * 获取当前句子的开始和结束时间，并修改上一句/下一句按钮的显示
	 */
	public void getStartAndEndTimeChangeicon() {
		try {
			// Applies the same range rules as the position handler but writes the fields directly.
			// The first sentence starts at 0, the last one ends at totalDuration, and any other
			// sentence uses its decrypted start and end times.
			if (paragraphNum == 1 && sentenceNum == 1) {
				//高亮背景时修改图标问题
				if (tv_essencelistens_previous.getVisibility() == View.VISIBLE)
					tv_essencelistens_previous.setVisibility(View.GONE);
				if (tv_essencelistens_next.getVisibility() == View.GONE)
					tv_essencelistens_next.setVisibility(View.VISIBLE);
				//获得开始和结束时间
				startTime = 0;
				if (partScript != null) {
					nextTime = StringUtils.getTimeInMillisFromString(JniUtils.decrypt(partScript
							.getParagraph(paragraphNum).getPartSentece(sentenceNum).getEndTime()));
				}
			} else if (paragraphNum == partScript.getParagraphList().size()
					&& sentenceNum == partScript.getParagraph(paragraphNum).getSetenceList().size()) {
				//高亮背景时修改图标问题
				if (tv_essencelistens_previous.getVisibility() == View.GONE)
					tv_essencelistens_previous.setVisibility(View.VISIBLE);
				if (tv_essencelistens_next.getVisibility() == View.VISIBLE)
					tv_essencelistens_next.setVisibility(View.GONE);
				//获得开始和结束时间
				if (partScript != null) {
					startTime = StringUtils.getTimeInMillisFromString(JniUtils.decrypt(partScript
							.getParagraph(paragraphNum).getPartSentece(sentenceNum).getStartTime()));
				}
				nextTime = totalDuration;
			} else {
				//高亮背景时修改图标问题
				if (tv_essencelistens_previous.getVisibility() == View.GONE)
					tv_essencelistens_previous.setVisibility(View.VISIBLE);
				if (tv_essencelistens_next.getVisibility() == View.GONE)
					tv_essencelistens_next.setVisibility(View.VISIBLE);
				//获得开始和结束时间
				if (partScript != null) {
					startTime = StringUtils.getTimeInMillisFromString(JniUtils.decrypt(partScript
							.getParagraph(paragraphNum).getPartSentece(sentenceNum).getStartTime()));
					nextTime = StringUtils.getTimeInMillisFromString(JniUtils.decrypt(partScript
							.getParagraph(paragraphNum).getPartSentece(sentenceNum).getEndTime()));
				}
			}
		} catch (Exception e) {
			// A missing paragraph or sentence ends up here, leaving any times already written in
			// place.
			ExceptionUtil.handleException(e,"TPOListeningEssencelistensPanlistensActivity##getStartAndEndTimeChangeicon");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, otherwise the framework throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setTheme(R.style.BrowserThemeDefault);
		AppContext.setTranslucentStatus(this,R.color.blue);
		setContentView(R.layout.activity_essencelistenspanlistens);

		// The progress indicator stays up until disMissProgress at the end of onPostExecute.
		createProgressBar();

		collectListeningDao = new CollectListeningDao(this);
		//获取传递过来的值
		Intent intent = getIntent();
		// pos indexes the unfiltered list from the intent, while postion below indexes the
		// filtered lpList.
		pos = intent.getIntExtra("Position", -1);
		List<ListeningPart> lp = intent.getParcelableArrayListExtra("List");
		listeningPart = lp.get(pos);
		lpList = new ArrayList<ListeningPart>();
		// Only parts with status 1 can be stepped through; if the chosen part is filtered out,
		// postion stays 0.
		for (ListeningPart listeningPart : lp) {
			//只保留状态为1的听力
			if (listeningPart.getStatus() == 1) {
				lpList.add(listeningPart);
			}
		}
		// Matching is by id, and the last match wins.
		for (int i = 0; i < lpList.size(); i++) {
			if (lpList.get(i).getId() == listeningPart.getId()) {
				postion = i;
			}
		}
		//初始化播放信使
		MediaServiceHelper mSHelper = MediaServiceHelper.get(mContext);
		AudioPlayService audioService = mSHelper.getAudioPlayService();
		if (audioService != null) {
			playServiceMessager = audioService.getAudioMessager();
			// Registering mHandler here is what routes position, duration and finish replies back
			// to this screen.
			audioService.setMainUIMessager(new Messenger(mHandler));
		}
		// Views and listeners are set up before the task starts, because onPostExecute writes to
		// ep_text, tv_title and the other views.
		initView();
		initEvent();
		//启动线程初始化数据
		InitDataTask initDataTask = new InitDataTask();
		initDataTask.execute();
	}

	/**
	 * 初始化组件
	 */
	private void initView() {
		isInitPlay = false;
		isEssencelistens = false;

		//获取到的内容视图  
		final View contentView = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);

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

		// Passes the root content view to the custom text view together with the tag 6.
		ep_text.setMessageTag(6, contentView);

		// The previous/next part arrows are hidden at the ends of the filtered list; a single-item
		// list hides both.
		if (postion == 0) {
			iv_previous.setVisibility(View.GONE);
		}
		if (postion == lpList.size() - 1) {
			iv_next.setVisibility(View.GONE);
		}
		// The focused view starts at the first sentence, so there is no previous sentence.
		tv_essencelistens_previous.setVisibility(View.GONE);
		// The seek bar works in percent (0..100), not in milliseconds.
		seekBar.setMax(seekBarFixValue);

	}

	/**
	 * 初始化事件方法
	 */
	private void initEvent() {
		//后退按钮
		iv_back.setOnClickListener(this);
		//更多按钮
		iv_more.setOnClickListener(this);
		//重点听力切换
		tv_essencelistens.setOnClickListener(this);
		//全文听力切换
		tv_panlistens.setOnClickListener(this);
		//全文听力的上一篇
		iv_previous.setOnClickListener(this);
		//全文听力的播放
		iv_play.setOnClickListener(this);
		//全文听力的下一篇
		iv_next.setOnClickListener(this);
		//全文听力的速度设置
		tv_speed1.setOnClickListener(this);
		// Both speed labels share one handler, and changeSpeed keeps their text identical.
		tv_speed2.setOnClickListener(this);
		//重点听力显示或者隐藏
		ll_showOrhide.setOnClickListener(this);
		// Tapping the focused sentence toggles the translation.
		tv_essencelistensText.setOnClickListener(this);
		//播放次数
		btn_playCount.setOnClickListener(this);
		//播放间隔
		btn_intervalTime.setOnClickListener(this);
		//重点听力的播放
		iv_essencelistens_play.setOnClickListener(this);
		//重点听力的上一句
		tv_essencelistens_previous.setOnClickListener(this);
		//重点听力的下一句
		tv_essencelistens_next.setOnClickListener(this);

		// Only the release of a drag is handled, so playback jumps once per drag rather than on
		// every progress step.
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar bar) {
				//拖动结束重新确定位置
				currentTime = bar.getProgress() * totalDuration / seekBarFixValue;
				tv_currentTime.setText(sdf.format(new Date(currentTime)));
				for (int i = 0; i < urls.length; i++) {
					//拿到链接URLSpan的值
					URLSpan urlSpan = urls[i];

					String[] youshengText = urlSpan.getURL().split("#");

					paragraphNum = Integer.parseInt(youshengText[0]);
					sentenceNum = Integer.parseInt(youshengText[1]);

					// Each visited link overwrites startTime and nextTime; after a match they
					// describe that sentence, otherwise they describe the last link.
					getStartAndEndTimeChangeicon();
					//先获取出spanstart和spanend
					int spanstart = clickableHtmlBuilder.getSpanStart(urlSpan);
					int spanend = clickableHtmlBuilder.getSpanEnd(urlSpan);
					//调整颜色
					if (currentTime >= startTime && currentTime < nextTime) {
						if (spanstart >= 0 && spanend <= clickableHtmlBuilder.length()) {
							//前景色
							clickableHtmlBuilder.setSpan(mForegroundColorSpan, spanstart, spanend,
									Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
						//也要调整重点听力内容
						if (istransltion) {
							tv_essencelistensText.setText(partScript.getPartSentence(paragraphNum, sentenceNum)
									.getSentenceContent()
									+ "\n\n"
									+ partScript.getPartSentence(paragraphNum, sentenceNum).getSenteceContent_cn());
						} else {
							tv_essencelistensText.setText(partScript.getPartSentence(paragraphNum, sentenceNum)
									.getSentenceContent());
						}

						ep_text.setText(clickableHtmlBuilder);
						//算出到第几句
						int index = getNumberByPartScript();
						tv_sentence.setText("第" + index + "句 共" + getCountByPartScript() + "句");

						Layout layout = ep_text.getLayout();
						Rect bounds = new Rect();
						// Only the sentence's first line is measured here, unlike the multi-line
						// check in the position handler.
						int line = layout.getLineForOffset(spanstart);
						layout.getLineBounds(line, bounds);
						int top = bounds.top;
						int bottom = bounds.bottom;

						//看是不是不在可视范围内
						if (mScrollView.getScrollY() + mScrollView.getMeasuredHeight() <= bottom
								|| mScrollView.getScrollY() >= top) {
							//当前点击的位置进行滚动
							scrollToPosition(top);
						}
						break;
					}
				}
				// If playing, playMp3 restarts from the new currentTime when cycleIsSelect is
				// false, or from startTime when it is true.
				if (isPlaying) {
					playMp3();
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar bar) {
			}

			@Override
			public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
			}
		});

	}

	/**
	 * 滚动到位置
	 * @param scrollToY
	 */
	private void scrollToPosition(final int scrollToY) {
		// Posted to mHandler rather than scrolled inline, so the scroll runs as a later message on
		// the main thread.
		mHandler.post(new Runnable() {

			@Override
			public void run() {
				mScrollView.scrollTo(0, scrollToY);
			}
		});
	}

	@Override
	protected void onDestroy() {
		try {
			// Gives the speed setting back to AppContext when this screen had marked it
			// unsupported.
			if (isClickSpeed) {
				AppContext.getAppContext().setSpeedSupport();
				isClickSpeed = false;
			}
			// Removes queued replays so no DO_PLAY_INTERVAL fires after the screen is gone.
			if (mHandler != null) {
				mHandler.removeCallbacks(doRunnable1);
				mHandler.removeCallbacks(doRunnable2);
			}
			//标记该页面已经不再显示重点听力
			isEssencelistens = false;
			//标记播放已经结束
			isInitPlay = false;

			isPlaying = false;
			// Tells the service to clear playback; a null messenger only reaches the
			// printStackTrace below.
			Message message = Message.obtain();
			message.what = AudioPlayService.PLAYER_COMMAND_ClEAR;
			playServiceMessager.send(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			//后退
			case R.id.ic_back:
				onBackPressed();
				break;
			//显示更多
			case R.id.iv_EssencelistensPanlistens_more:
				showPopupWindow();
				break;
			case R.id.iv_EssencelistensPanlistens_essencelistens_play:
				// Focused play sets cycleIsSelect, so playMp3 plays only startTime..nextTime and
				// resets the repeat count.
				if (isPlaying) {
					//暂停播放
					pauseMp3();
				} else {
					//重新开始播放
					cycleIsSelect = true;
					playMp3();
				}

				break;
			case R.id.iv_EssencelistensPanlistens_play:
				if (isPlaying) {
					//暂停播放
					pauseMp3();
				} else {
					//重新开始播放
					cycleIsSelect = false;
					playMp3();
				}
				break;
			//切换重点听力
			case R.id.tv_EssencelistensPanlistens_essencelistens:
				// Setting the flag first makes position updates return early while in focused
				// mode.
				isEssencelistens = true;
				iv_more.setVisibility(View.INVISIBLE);
				mScrollView.setVisibility(View.GONE);
				ll_Essencelistens_main.setVisibility(View.VISIBLE);
				animatorset.cancel();
				animatorset = new AnimatorSet();
				// The focused bar slides up by its own height and the full-text bar slides down by
				// its own height, over 300 ms.
				animatorset.playTogether(
						ObjectAnimator.ofFloat(ll_essencelistens, "translationY", 0,
								-ll_essencelistens.getMeasuredHeight()),
						ObjectAnimator.ofFloat(ll_panlistens, "translationY", 0, ll_panlistens.getMeasuredHeight()));
				animatorset.setDuration(300);
				animatorset.start();

				if (istransltion) {
					tv_essencelistensText.setText(partScript.getPartSentence(paragraphNum, sentenceNum)
							.getSentenceContent()
							+ "\n\n"
							+ partScript.getPartSentence(paragraphNum, sentenceNum).getSenteceContent_cn());
				} else {
					tv_essencelistensText.setText(partScript.getPartSentence(paragraphNum, sentenceNum)
							.getSentenceContent());
				}
				//正在播放则从当前句子开始播放，否则只重置播放区间
				if (isPlaying) {
					changeTime(startTime, nextTime);
				} else {
					changeT();
				}
				break;
			//切换全文听力
			case R.id.tv_EssencelistensPanlistens_panlistens:
				iv_more.setVisibility(View.VISIBLE);
				mScrollView.setVisibility(View.VISIBLE);
				ll_Essencelistens_main.setVisibility(View.GONE);
				animatorset.cancel();
				animatorset = new AnimatorSet();
				animatorset.playTogether(
						ObjectAnimator.ofFloat(ll_essencelistens, "translationY", -ll_essencelistens.getMeasuredHeight(),
								0),
						ObjectAnimator.ofFloat(ll_panlistens, "translationY", ll_panlistens.getMeasuredHeight(), 0));
				animatorset.setDuration(300);
				animatorset.start();
				// The flag is cleared so position updates drive the seek bar and highlight again.
				isEssencelistens = false;

				try {
					//让全文播放重新调到指定的位置
					Message message = Message.obtain();
					message.what = AudioPlayService.PLAYER_COMMAND__CHANGETIME;
					// Full-text play resumes at the end of the sentence that was being drilled,
					// and runs to the end of the audio.
					message.arg1 = nextTime;
					message.arg2 = sessionId;
					Bundle b = new Bundle();
					b.putInt("play_finish_time", totalDuration);
					message.setData(b);
					playServiceMessager.send(message);
				} catch (Exception e) {
				    ExceptionUtil.handleException(e,"TPOListeningEssencelistensPanlistensActivity##tv_EssencelistensPanlistens_panlistens");
				}
				break;
			//重点听力上一句按钮
			case R.id.tv_EssencelistensPanlistens_essencelistens_previous:

				try {
					// Moving back always leaves a next sentence, so the next button is shown.
					if (tv_essencelistens_next.getVisibility() == View.GONE)
						tv_essencelistens_next.setVisibility(View.VISIBLE);
					//移除任务
					if (mHandler != null) {
						// Pending replays are cancelled so a queued interval does not replay the
						// old sentence after the jump.
						mHandler.removeCallbacks(doRunnable1);
						mHandler.removeCallbacks(doRunnable2);
					}
					//上一句按钮
					lastSentence();
					tv_sentence.setText("第" + getNumberByPartScript() + "句 共" + getCountByPartScript() + "句");
					startTime = StringUtils.getTimeInMillisFromString(JniUtils.decrypt(partScript
							.getParagraph(paragraphNum).getPartSentece(sentenceNum).getStartTime()));
					nextTime = StringUtils.getTimeInMillisFromString(JniUtils.decrypt(partScript
							.getParagraph(paragraphNum).getPartSentece(sentenceNum).getEndTime()));
					if (istransltion) {
						tv_essencelistensText.setText(partScript.getPartSentence(paragraphNum, sentenceNum)
								.getSentenceContent()
								+ "\n\n"
								+ partScript.getPartSentence(paragraphNum, sentenceNum).getSenteceContent_cn());
					} else {
						tv_essencelistensText.setText(partScript.getPartSentence(paragraphNum, sentenceNum)
								.getSentenceContent());
					}
					// Set just before playing so the next position report does not re-highlight
					// from a stale time.
					isFromLinkClick = true;
					changeTime(startTime, nextTime);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			//重点听力下一句按钮
			case R.id.tv_EssencelistensPanlistens_essencelistens_next:
				try {
					if (tv_essencelistens_previous.getVisibility() == View.GONE)
						tv_essencelistens_previous.setVisibility(View.VISIBLE);
					//移除任务
					if (mHandler != null) {
						// Pending replays are cancelled so they cannot overwrite the jump.
						mHandler.removeCallbacks(doRunnable1);
						mHandler.removeCallbacks(doRunnable2);
					}
					//处理下一句按钮
					nextSentence();
					tv_sentence.setText("第" + getNumberByPartScript() + "句 共" + getCountByPartScript() + "句");
					startTime = StringUtils.getTimeInMillisFromString(JniUtils.decrypt(partScript
							.getParagraph(paragraphNum).getPartSentece(sentenceNum).getStartTime()));
					nextTime = StringUtils.getTimeInMillisFromString(JniUtils.decrypt(partScript
							.getParagraph(paragraphNum).getPartSentece(sentenceNum).getEndTime()));
					if (istransltion) {
						tv_essencelistensText.setText(partScript.getPartSentence(paragraphNum, sentenceNum)
								.getSentenceContent()
								+ "\n\n"
								+ partScript.getPartSentence(paragraphNum, sentenceNum).getSenteceContent_cn());
					} else {
						tv_essencelistensText.setText(partScript.getPartSentence(paragraphNum, sentenceNum)
								.getSentenceContent());
					}

					// Same guard as the previous-sentence button, set just before the new range is
					// sent.
					isFromLinkClick = true;
					changeTime(startTime, nextTime);
				} catch (Exception e) {
					ExceptionUtil.handleException(e,"TPOListeningEssencelistensPanlistensActivity##tv_EssencelistensPanlistens_essencelistens_next");
				}
				break;
			//上一篇
			case R.id.iv_EssencelistensPanlistens_previous:
				//只要调整了上一篇则必须将下一篇设置为可见
				if (iv_next.getVisibility() == View.GONE) {
					iv_next.setVisibility(View.VISIBLE);
				}
				// Clamped at 0, where the previous arrow is hidden.
				postion--;
				if (postion <= 0) {
					postion = 0;
					iv_previous.setVisibility(View.GONE);
				}
				// changePaper reloads everything for lpList[postion], including a new session.
				changePaper();
				break;
			//下一篇
			case R.id.iv_EssencelistensPanlistens_next:
				// 只要调整了下一篇则必须将上一篇设置为可见
				if (iv_previous.getVisibility() == View.GONE) {
					iv_previous.setVisibility(View.VISIBLE);
				}
				postion++;
				// Clamped at the last index, where the next arrow is hidden.
				if (postion >= (lpList.size() - 1)) {
					postion = lpList.size() - 1;
					iv_next.setVisibility(View.GONE);
				}
				changePaper();
				break;
			//播放次数
			case R.id.btn_EssencelistensPanlistens_playCount:
				// Cycles 0..3 and wraps, e.g. index 3 becomes 4, equals the length, and resets to
				// 0. count takes the new value at once.
				playCountClick++;
				if (playCountClick == playCount.length) {
					playCountClick = 0;
				}
				// Takes effect immediately: -1 loops, and 1, 2 or 5 bound the remaining plays.
				count = playCountInt[playCountClick];
				btn_playCount.setText(playCount[playCountClick]);
				break;
			//播放间隔
			case R.id.btn_EssencelistensPanlistens_intervalTime:
				// Same wrap as the play count; the new delay is used at the next sentence finish.
				intervalTimeClick++;
				if (intervalTimeClick == intervalTime.length) {
					intervalTimeClick = 0;
				}
				btn_intervalTime.setText(intervalTime[intervalTimeClick]);
				break;
			//速度
			case R.id.tv_EssencelistensPanlistens_speed1:
				changeSpeed();
				break;
			//速度
			case R.id.tv_EssencelistensPanlistens_speed2:
				changeSpeed();
				break;
			case R.id.tv_EssencelistensPanlistens_essencelistensText:
				istransltion = !istransltion;
				// Re-renders the sentence with or without the translation line; the full text
				// keeps its current HTML until the next rebuild.
				tv_essencelistensText.setText(partScript.getPartSentence(paragraphNum, sentenceNum).getSentenceContent()
						+ (istransltion ? "\n\n" + partScript.getPartSentence(paragraphNum, sentenceNum).getSenteceContent_cn() : ""));
				break;
			//重点听力的显示
			case R.id.ll_EssencelistensPanlistens_showOrhide:
				// isShowOrHide true means the panel is currently hidden, so this branch shows it.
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
			default:
				break;
		}
	}
	
	/**
	 * 显示更多弹出框
	 */
	private void showPopupWindow() {
		//获取到view
		View contentView = LayoutInflater.from(this).inflate(R.layout.essencelistenspanlistens_more_pop, null);

		//创建对象
		final PopupWindow popupIndicatorWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// The focusable popup plus a background drawable make a tap outside it dismiss the popup.
		popupIndicatorWindow.setTouchable(true);
		//设置消失监听事件
		popupIndicatorWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {

			}
		});
		popupIndicatorWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;// 返回false表示不拦截这个点击事件
			}
		});
		//加上这行代码，才能点击外部消失
		popupIndicatorWindow.setBackgroundDrawable(new ColorDrawable(0xef84b2));

		// The three buttons set type 1, 2 or 3, and view_other only closes the popup.
		Button btn_a = (Button) contentView.findViewById(R.id.Single_cycle);
		Button btn_b = (Button) contentView.findViewById(R.id.random_play);
		Button btn_c = (Button) contentView.findViewById(R.id.Sequential_play);
		View view_other = contentView.findViewById(R.id.view_other);

		btn_a.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Saved under "ep_type"; the field only affects what happens at the next full-text
				// finish.
				type = 1;
				ToastUtils.showNOrmalToast(mContext, "单篇循环");
				PreferenceUtils.setPrefInt(mContext, "ep_type", type);
				popupIndicatorWindow.dismiss();
			}
		});

		btn_b.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				type = 2;
				ToastUtils.showNOrmalToast(mContext, "随机播放");
				PreferenceUtils.setPrefInt(mContext, "ep_type", type);
				popupIndicatorWindow.dismiss();
			}
		});

		btn_c.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				type = 3;
				ToastUtils.showNOrmalToast(mContext, "顺序播放");
				PreferenceUtils.setPrefInt(mContext, "ep_type", type);
				popupIndicatorWindow.dismiss();
			}
		});
		view_other.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				popupIndicatorWindow.dismiss();
			}
		});
		// Shown just below the top bar.
		popupIndicatorWindow.showAsDropDown(rl_top);
	}

	/**
	 * 根据播放模式获取下一篇的位置
	 * @param type
	 */
	public void getPositionByType(final int type) {
		// 如果type=1代表单篇循环，位置不变。否则顺序播放和随机播放往下继续执行。 
		int listsize = lpList.size();
		// Type 1 keeps the index; type 2 picks a random index in [0, listsize); any other value
		// advances with wrap, e.g. 4 of 5 becomes 0.
		if (type != 1) {
			if (type == 2) {// 获取随机编号
				Random ran = new Random();
				// Random choice may pick the current part again.
				postion = ran.nextInt(listsize);
			} else {
				postion++;
				if (postion >= listsize) {
					postion = 0;
				}
			}
		}
	}

	/**
	 * 改变试卷的方法
	 */
	public void changePaper() {
		// postion must already be valid; the indicator shows while the new script loads.
		createProgressBar();
		//把时间和句号归位
		resetVariable();
		//拿到新试卷的实例
		listeningPart = lpList.get(postion);
		InitDataTask initDataTask = new InitDataTask();
		initDataTask.execute();
	}
	
	/**
	 * 重置播放区间为当前句子
	 */
	public void changeT() {
		// Sends the current sentence's range without a play command and without changing isPlaying
		// or the icons.
		try {
			Message message = Message.obtain();
			message.what = AudioPlayService.PLAYER_COMMAND__CHANGETIME;
			message.arg1 = startTime;
			message.arg2 = sessionId;
			Bundle b = new Bundle();
			b.putInt("play_finish_time", nextTime);
			message.setData(b);
			playServiceMessager.send(message);
		} catch (Exception e) {
		    ExceptionUtil.handleException(e,"TPOListeningEssencelistensPanlistensActivity##changeT");
		}
	}

	/*
	 * 改变开始时间的方法
	 */
	public void changeTime(final int currentTime, final int endTime) {
		try {
			Message message = null;
			if (mHandler != null) {
				message = mHandler.obtainMessage();
			} else {
				message = Message.obtain();
			}
			message.what = AudioPlayService.PLAYER_COMMAND_PLAY;
			message.obj = mp3Path;
			// arg1 is the start and the bundle's play_finish_time is the end, so the service
			// reports a finish at endTime.
			message.arg1 = currentTime;
			message.arg2 = sessionId;
			Bundle b = new Bundle();
			b.putBoolean("loop", false);
			b.putInt("play_finish_time", endTime);
			message.setData(b);
			playServiceMessager.send(message);
			iv_play.setImageResource(R.drawable.icon_media_pause);
			iv_essencelistens_play.setImageResource(R.drawable.icon_media_pause);
			isInitPlay = true;
			isPlaying = true;
		} catch (Exception e) {
		    ExceptionUtil.handleException(e,"TPOListeningEssencelistensPanlistensActivity##changeTime");
		}
	}

	/**
	 * 改变语速的方法
	 */
	public void changeSpeed() {
		try {
			// The index is used and then advanced, wrapping when it reaches the array length. From
			// 0, clicks give 0.75X, 1.00X, 1.25X, 1.50X, then 0.75X again, even though playback
			// starts at 1f.
			if (clickCount == times.length) {
				clickCount = 0;
			}
			tv_speed1.setText(timesLabels[clickCount]);
			tv_speed2.setText(timesLabels[clickCount]);
			currentTimes = Float.parseFloat(times[clickCount]);
			//注意调整点击播放按钮
			isInitPlay = true;
			iv_essencelistens_play.setImageResource(R.drawable.icon_media_pause);
			iv_play.setImageResource(R.drawable.icon_media_pause);
			isPlaying = true;
			clickCount++;

			// Once unsupported speed has been flagged, every later speed change falls back to 1
			// and sends nothing.
			if (isClickSpeed) {
				currentTimes = 1F;
				return;
			}
			if (currentTimes > 1.0f && !AppContext.getAppContext().isSpeedSupport()) {
				Toast.makeText(AppContext.getContextObject(), "请退出程序再次打开实现变速!",
						Toast.LENGTH_SHORT).show();
				isClickSpeed = true;
				currentTimes = 1F;
				return;
			}

			Message message = Message.obtain();
			message.what = AudioPlayService.PLAYER_COMMAND_SPEEDPLAY_POSITION;
			message.obj = mp3Path;
			// Focused mode restarts the sentence; full-text mode restarts at the seek bar's
			// percent position converted back to milliseconds.
			if (isEssencelistens) {
				message.arg1 = startTime;
			} else {
				message.arg1 = seekBar.getProgress() * totalDuration / seekBarFixValue;
			}
			message.arg2 = sessionId;
			Bundle b = new Bundle();
			// Full-text mode plays to the end of the audio, and focused mode plays to the sentence
			// end.
			b.putBoolean("loop", isLoopPlay);
			if (isEssencelistens) {
				b.putInt("play_finish_time", nextTime);
			} else {
				b.putInt("play_finish_time", totalDuration);
			}
			b.putFloat("times", currentTimes);
			message.setData(b);
			playServiceMessager.send(message);
		} catch (Exception e) {
			ExceptionUtil.handleException(e,"TPOListeningEssencelistensPanlistensActivity##changeSpeed");
		}
	}

	/**
	 * 播放音频文件
	 */
	public void playMp3() {
		try {
			//播放按钮置为暂停
			iv_play.setImageResource(R.drawable.icon_media_pause);
			iv_essencelistens_play.setImageResource(R.drawable.icon_media_pause);
			isInitPlay = true;
			isPlaying = true;
			if (isClickSpeed) {
				currentTimes = 1F;
			}

			if (currentTimes > 1.0f && !AppContext.getAppContext().isSpeedSupport()) {
				Toast.makeText(AppContext.getContextObject(), "请退出程序再次打开实现变速!",
						Toast.LENGTH_SHORT).show();
				isClickSpeed = true;
				currentTimes = 1F;
				return;
			}
			Message message = Message.obtain();
			message.what = AudioPlayService.PLAYER_COMMAND_PLAY;
			message.obj = mp3Path;

			message.arg2 = sessionId;
			// Range play: count is reset from the chosen option and the finish time is nextTime.
			// Otherwise playback resumes at currentTime with no finish time.
			if (cycleIsSelect) {
				//初始化播放次数
				count = playCountInt[playCountClick];
				if (isEssencelistens) {
					// The play starting now counts as the first one. With "播放2次", count becomes
					// 2-1 = 1; after one finish doRunnable2 replays and sets 0, and the next
					// finish stops, giving 2 plays.
					count--;
				}
				message.arg1 = startTime;
				Bundle b = new Bundle();
				b.putFloat("times", currentTimes);
				b.putInt("play_finish_time", nextTime);
				message.setData(b);
			} else {
				message.arg1 = currentTime;
				Bundle b = new Bundle();
				b.putBoolean("loop", isLoopPlay);
				b.putFloat("times", currentTimes);
				message.setData(b);
			}
			playServiceMessager.send(message);
		} catch (Exception e) {
			ExceptionUtil.handleException(e,"TPOListeningEssencelistensPanlistensActivity##playMp3");
		}

	}

	/**
	 * 暂停播放音频文件
	 */
	public void pauseMp3() {
		try {
			//清空句号播放的计数器
			count = 0;
			if (mHandler != null) {
				mHandler.removeCallbacks(doRunnable1);
				mHandler.removeCallbacks(doRunnable2);
			}
			Message msg = Message.obtain();
			msg.what = AudioPlayService.PLAYER_COMMAND_PAUSE;
			msg.arg2 = sessionId;
			playServiceMessager.send(msg);
		} catch (Exception e) {
			ExceptionUtil.handleException(e,"TPOListeningEssencelistensPanlistensActivity##pauseMp3");
		}
		// The icons and isPlaying change even when the pause message could not be sent.
		iv_play.setImageResource(R.drawable.icon_media_play);
		iv_essencelistens_play.setImageResource(R.drawable.icon_media_play);
		isPlaying = false;
	}

	/**
	 * 停止播放文件
	 */
	public void stopMp3() {
		//清空句号播放的计数器
		count = 0;
		if (mHandler != null) {
			mHandler.removeCallbacks(doRunnable1);
			mHandler.removeCallbacks(doRunnable2);
		}
		try {
			if (isPlaying) {
				Message msg = Message.obtain();
				msg.what = AudioPlayService.PLAYER_COMMAND_STOP;
				playServiceMessager.send(msg);
			}
		} catch (Exception e) {
		    ExceptionUtil.handleException(e,"TPOListeningEssencelistensPanlistensActivity##stopMp3");
		}

	}

	/****************************** link处理 *********************************/
	//是否显示翻译
	private boolean istransltion = false;

	/**
	 * Parses the script HTML, replaces each link's click handling with a PhoneClickSpan, and
	 * shades collected sentences; the result is also kept in clickableHtmlBuilder and urls for the
	 * other methods.
	 */
	private CharSequence getClickableHtml(String content) {
		Spanned spannedHtml = null;
		//先判断系统版本
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			spannedHtml = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
		} else {
			spannedHtml = Html.fromHtml(content);
		}

		clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
		// The link spans are collected before any icon is inserted, and their offsets move with
		// later insertions because they stay attached to the builder.
		urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
		for (URLSpan span : urls) {
			setLinkClickable(span);

			//获得收藏对象
			String[] youshengText = span.getURL().split("#");
			int paragraphNumCollect = Integer.parseInt(youshengText[0]);
			int sentenceNumCollect = Integer.parseInt(youshengText[1]);

			//判断 paragraphNum-sentenceNum是否被收藏
			boolean isCollect = isCollectSentence(paragraphNumCollect, sentenceNumCollect);
			if (isCollect) {
				int spanstart = clickableHtmlBuilder.getSpanStart(span);
				int spanend = clickableHtmlBuilder.getSpanEnd(span);
				//设置背景颜色
				clickableHtmlBuilder.setSpan(new BackgroundColorSpan(ContextCompat.getColor(mContext,
						R.color.collectaudio_bg)), spanstart, spanend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				//插入收藏图标
				clickableHtmlBuilder = StringUtils.setIconInText(mContext, clickableHtmlBuilder, spanstart);
			}
		}
		return clickableHtmlBuilder;
	}

	/**
	 * Linear scan over the collected rows; a pair of paragraph and sentence numbers is collected
	 * if any row matches both.
	 */
	public boolean isCollectSentence(int paragraphNum, int sentenceNum) {
		for (CollectListening collectListening : collectListeningList) {
			if (paragraphNum == collectListening.getParagraphNum()
					&& sentenceNum == collectListening.getSentenceNum()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 为每个link增加Click事件
	 * @param urlSpan
	 */
	private void setLinkClickable(final URLSpan urlSpan)
	{
		// Offsets captured when the click span is wired; the double-click handler uses them only
		// for its range check.
		final int start = clickableHtmlBuilder.getSpanStart(urlSpan);
		final int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
		PhoneClickSpan myURLSpan = new PhoneClickSpan(this, new PhoneClickSpan.OnLinkClickListener() {
			@Override
			public void onLinkClick(View view) {
				//单击跳转到段落和句子
				String[] youshengText = urlSpan.getURL().split("#");
				// A single tap makes the tapped sentence current, and getStartAndEndTimeChangeicon
				// then sets its range and the focused buttons.
				paragraphNum = Integer.parseInt(youshengText[0]);
				sentenceNum = Integer.parseInt(youshengText[1]);
				getStartAndEndTimeChangeicon();
				int spanstart = clickableHtmlBuilder.getSpanStart(urlSpan);
				int spanend = clickableHtmlBuilder.getSpanEnd(urlSpan);
				if (spanstart >= 0 && spanend <= clickableHtmlBuilder.length()) {
					//前景色
					clickableHtmlBuilder.setSpan(mForegroundColorSpan, spanstart + 1, spanend + 1,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					clickableHtmlBuilder.setSpan(mForegroundColorSpan, spanstart, spanend,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					ep_text.setText(clickableHtmlBuilder);

					Layout layout = ep_text.getLayout();
					Rect startBounds = new Rect();
					Rect endBounds = new Rect();
					int startLine = layout.getLineForOffset(spanstart);
					int endLine = layout.getLineForOffset(spanend);
					layout.getLineBounds(startLine, startBounds);
					layout.getLineBounds(endLine, endBounds);
					int top = startBounds.top;
					int bottom = endBounds.bottom;
					//不在可视范围内时滚动
					if ((currentTime < startTime || currentTime >= nextTime || sentenceNum == 0
							|| paragraphNum == 1 && sentenceNum == 1 || isCanChange)
							&& (mScrollView.getScrollY() + mScrollView.getMeasuredHeight() <= bottom
							|| mScrollView.getScrollY() >= top)) {
						scrollToPosition(top);
						isCanChange = false;
					}
				}
				// Runs after the range is set so the seek goes to the tapped sentence's start.
				updateSeekBarProgressFromTextlink();
				tv_sentence.setText("第" + getNumberByPartScript() + "句 共" + getCountByPartScript() + "句");
				if (istransltion) {
					tv_essencelistensText.setText(partScript.getPartSentence(paragraphNum, sentenceNum)
							.getSentenceContent()
							+ "\n\n"
							+ partScript.getPartSentence(paragraphNum, sentenceNum).getSenteceContent_cn());
				} else {
					tv_essencelistensText.setText(partScript.getPartSentence(paragraphNum, sentenceNum)
							.getSentenceContent());
				}
			}
		}, new PhoneClickSpan.OnDoubleLinkClickListener() {
			@Override
			public void onDoubleLinkClick(View view) {
				doDoubleLinkClick(urlSpan, start, end);
			}
		});

		// The click span covers the same range as the original URLSpan, which stays attached so
		// its URL can still be read.
		if (start >= 0 && end <= clickableHtmlBuilder.length())
		{
			clickableHtmlBuilder.setSpan(myURLSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}

	//执行双击事件，收藏或取消收藏句子
	private void doDoubleLinkClick(URLSpan urlSpan, int start, int end)
	{
		try {
			//按照#拆分出段落和句子
			String[] ListenTexts = urlSpan.getURL().split("#");
			int paragraphNum = Integer.parseInt(ListenTexts[0]);
			int sentenceNum = Integer.parseInt(ListenTexts[1]);
			int spanstart = clickableHtmlBuilder.getSpanStart(urlSpan);
			int spanend = clickableHtmlBuilder.getSpanEnd(urlSpan);

			int start_time = StringUtils.getTimeInMillisFromString(JniUtils.decrypt(partScript
					.getParagraph(paragraphNum).getPartSentece(sentenceNum).getStartTime()));
			int end_time = StringUtils.getTimeInMillisFromString(JniUtils.decrypt(partScript
					.getParagraph(paragraphNum).getPartSentece(sentenceNum).getEndTime()));

			//进行收藏和删除
			CollectListening collectListeningDemo = new CollectListening();
			collectListeningDemo.setTponumber(listeningPart.getTponumber());
			collectListeningDemo.setMoudle("listening");
			collectListeningDemo.setPartNum(listeningPart.getPartNum());
			collectListeningDemo.setCollectDate(StringUtils.currentTimeToDate());
			collectListeningDemo.setTitle(listeningPart.getTitle());
			collectListeningDemo.setCollectBody(partScript.getPartSentence(paragraphNum, sentenceNum)
					.getSentenceContent());
			collectListeningDemo.setCollectBodyTran(partScript.getPartSentence(paragraphNum, sentenceNum)
					.getSenteceContent_cn());
			collectListeningDemo.setParagraphNum(paragraphNum);
			collectListeningDemo.setSentenceNum(sentenceNum);
			collectListeningDemo.setStart_time(start_time);
			collectListeningDemo.setEnd_time(end_time);
			collectListeningDemo.setMp3Path(FileUtils.getFileNameByPath(mp3Path));
			// A count of 0 means this sentence is not collected yet, so it is inserted and shaded;
			// otherwise it is deleted and unshaded. Each double tap therefore toggles.
			if (0 == collectListeningDao.getCollectListening(listeningPart.getTponumber(), "listening",
					listeningPart.getPartNum(), paragraphNum, sentenceNum, listeningPart.getTitle())) {
				//进行数据收藏
				collectListeningDao.insertCollectListeningDao(collectListeningDemo);
				if (start >= 0 && end <= clickableHtmlBuilder.length()) {
					//设置背景颜色
					clickableHtmlBuilder.setSpan(new BackgroundColorSpan(ContextCompat.getColor(mContext,
							R.color.collectaudio_bg)), spanstart, spanend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					//插入收藏图标
					clickableHtmlBuilder = StringUtils.setIconInText(mContext, clickableHtmlBuilder, spanstart);
					ep_text.setText(clickableHtmlBuilder);
				}
			} else {
				//删除数据
				collectListeningDao.deleteCollectListeningDao(collectListeningDemo);
				if (start >= 0 && end <= clickableHtmlBuilder.length()) {
					//取消其背景颜色
					for (BackgroundColorSpan bgSpan : clickableHtmlBuilder.getSpans(spanstart, spanend,
							BackgroundColorSpan.class)) {
						clickableHtmlBuilder.removeSpan(bgSpan);
					}
					//删除图标
					clickableHtmlBuilder.replace(spanstart - 1, spanstart, "");
					ep_text.setText(clickableHtmlBuilder);
				}
			}
		} catch (Exception e) {
		    ExceptionUtil.handleException(e,"ListeningTextFrame##doDoubleLinkClick");
		}
	}

	/**
	 * 点击句子后更新播放位置：正在播放时通知播放服务，否则只更新进度条
	 */
	private void updateSeekBarProgressFromTextlink() {
		// While playing, only the service is asked to seek and the seek bar follows its next
		// position report; when paused, currentTime and the bar are set directly.
		if (isPlaying) {
			try {
				Message message = Message.obtain();
				message.what = AudioPlayService.SEEKBAR_PROGRESS_CHANGED;
				message.arg2 = sessionId;
				message.arg1 = startTime;
				playServiceMessager.send(message);
			} catch (Exception e) {
			    ExceptionUtil.handleException(e,"TPOListeningEssencelistensPanlistensActivity##updateSeekBarProgressFromTextlink");
			}
		} else {
			currentTime = startTime;
			if (totalDuration > 0)
				seekBar.setProgress(currentTime * seekBarFixValue / totalDuration);
		}
	}

	//创建一个链接数组
	private URLSpan[] urls = null;

	//创建变色的Builder
	private SpannableStringBuilder clickableHtmlBuilder;

	//初始化数据方法
	class InitDataTask extends AsyncTask<String, Void, Integer> {
		/**
		 * Reads the script from the database off the main thread. The result is always null; the
		 * work is the assignment to partScript.
		 */
		@Override
		protected Integer doInBackground(String... params) {
			try {
				ITPOScriptDAO scriptDao = new TPOScriptDAO(TPOListeningEssencelistensPanlistensActivity.this);
				partScript = scriptDao.getListeningPartScript(listeningPart.getTponumber(),
						listeningPart.getPartNum());
			} catch (Exception e) {
			    ExceptionUtil.handleException(e,"TPOListeningEssencelistensPanlistensActivity##InitDataTask");
			}
			return null;
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			//根据试卷标题号听力章节取到该试卷下的所有收藏信息
			collectListeningList = collectListeningDao.getCollectListeningListByTitle(listeningPart.getTponumber(),
					"listening", listeningPart.getPartNum(), listeningPart.getTitle());
			//初始化
			paragraphNum = 1;
			sentenceNum = 1;
			// The custom text view receives this activity and the scroll view that it should
			// scroll.
			ep_text.activity = TPOListeningEssencelistensPanlistensActivity.this;
			ep_text.setDefaultScrollView(mScrollView);
			if (istransltion) {
				ep_text.setText(getClickableHtml(partScript.toHTMLWithCNString()));
			} else {
				ep_text.setText(getClickableHtml(partScript.toHTMLString()));
			}
			//将移动方式将其设置成链接方法
			ep_text.setMovementMethod(LinkMovementMethod.getInstance());
			//将其点击的背景色设置为透明色
			ep_text.setHighlightColor(ContextCompat.getColor(TPOListeningEssencelistensPanlistensActivity.this,
					android.R.color.transparent));
			// The animator set is created here, so mode switches before the first load finishes
			// have no set to cancel.
			animatorset = new AnimatorSet();
			//全文播放从头开始
			startTime = 0;
			//播放路径
			mp3Path = Define.getBaseTpoSpeakFilePath() + listeningPart.getMp3();

			//初始化sessionmp3
			try {
				// A new id for each load lets mHandler drop BACK_DURATION replies that belong to a
				// previously loaded part.
				sessionId = StringUtils.toIntWith8Digit();
				//通知播放服务初始化音频
				Message msg = Message.obtain();
				msg.what = AudioPlayService.REQUEST_GETDURATION;
				msg.arg1 = sessionId;
				msg.obj = mp3Path;
				playServiceMessager.send(msg);

			} catch (Exception e) {
			    ExceptionUtil.handleException(e,"TPOListeningEssencelistensPanlistensActivity##onPostExecute");
			}
			tv_sentence.setText("第" + getNumberByPartScript() + "句 共" + getCountByPartScript() + "句");
			startTime = 0;
			currentTime = 0;
			// The first sentence's range, [0, its end), so the first focused play and range play
			// start from the top.
			nextTime = StringUtils.getTimeInMillisFromString(JniUtils.decrypt(partScript.getParagraph(1)
					.getPartSentece(1).getEndTime()));
			tv_essencelistensText.setText(partScript.getParagraph(1).getPartSentece(1).getSentenceContent());
			//设置标题
			tv_title.setText(listeningPart.getTitle());
			//进来就播放
			playMp3();
			disMissProgress();
		}
	}

	/**
	 * 是否按单句的播放区间播放
	 */
	private boolean cycleIsSelect = false;
	/**
	 * 获取总句子数的方法
	 * @return
	 */
	public int getCountByPartScript() {
		// Total number of sentences across all paragraphs, e.g. paragraphs of 3, 4 and 2 sentences
		// give 9.
		int count = 0;
		for (PartParagraph paragraph : partScript.getParagraphList()) {
			for (PartSentence sentence : paragraph.getSetenceList()) {
				count++;
			}
		}
		return count;
	}

	/**
	 * 通过partScript获取当前是第几句的方法
	 * @return
	 */
	public  int getNumberByPartScript(){
		// 1-based position of the current sentence in reading order; with paragraphs of 3 and 4
		// sentences, paragraph 2 sentence 2 gives 5. If there is no match, the total is returned.
		int cont = 0;
		for (PartParagraph paragraph : partScript.getParagraphList()) {
			for (PartSentence sentence : paragraph.getSetenceList()) {
				cont++;
				if (paragraphNum ==  paragraph.getParagraphNum() && sentenceNum == sentence.getSentenceNum()) {
					return cont;
				}
			}
		}
		return cont;
	}

	/**
	 * 跳转到上一句
	 * 注意我们跳转的是句子,那么也就是说行和句一定需要切换
	 */
	public void lastSentence() {
			//正常的切
			if (sentenceNum == 1 && paragraphNum != 1) {
				// From the first sentence of a paragraph, the step goes to the last sentence of
				// the paragraph before it, e.g. 3/1 becomes 2/size.
				paragraphNum--;
				sentenceNum = partScript.getParagraph(paragraphNum).getSetenceList().size();
			} else {
				sentenceNum--;
			}
			//限定最小值
			if (sentenceNum <= 1 && paragraphNum <= 1) {
				// Clamped at 1/1, where the previous button is hidden.
				paragraphNum = 1;
				sentenceNum = 1;
				tv_essencelistens_previous.setVisibility(View.GONE);
			}
	}

	/**
	 * 跳转到下一句
	 */
	public void nextSentence() {
			// Steps within the paragraph, or moves to sentence 1 of the next paragraph.
			if (sentenceNum < partScript.getParagraph(paragraphNum).getSetenceList().size()) {
				sentenceNum++;
			} else {
				paragraphNum++;
				sentenceNum = 1;
			}
			//判定到头没有
			if (paragraphNum >= partScript.getParagraphList().size()
					&& sentenceNum >= partScript.getParagraph(paragraphNum).getSetenceList().size()) {
				// Clamped to the last sentence of the last paragraph, where the next button is
				// hidden.
				paragraphNum = partScript.getParagraphList().size();
				sentenceNum = partScript.getParagraph(paragraphNum).getSetenceList().size();
				tv_essencelistens_next.setVisibility(View.GONE);
			}
	}

	/**
	 * 播放间隔时等待后开启播放任务的runnable
	 */
	Runnable doRunnable1 = new Runnable() {
		@Override
		public void run() {
			// Used while count is -1, so the sentence replays indefinitely.
			mHandler.sendEmptyMessage(DO_PLAY_INTERVAL);
		}

	};
	/**
	 * 按播放次数进行播放的Runnable
	 */
	Runnable doRunnable2 = new Runnable() {
		@Override
		public void run() {
			mHandler.sendEmptyMessage(DO_PLAY_INTERVAL);
			// The decrement runs in the same call as the send, before DO_PLAY_INTERVAL is handled,
			// so count already reflects this replay when the sentence next finishes.
			count--;
		}
	};
	/**
	 * 标记音频播放开始的时间
	 */
	int startTime = 0;
	/**
	 * 标记音频播放结束的时间
	 */
	int nextTime = 0;
	/**
	 * 记录段落和句号，初值为1即从1开始计算
	 */
	int paragraphNum = 1;
	/**
	 * Both numbers are 1-based and are matched against the "paragraph#sentence" link URLs.
	 */
	int sentenceNum = 1;
	/**
	 * 记录播放语速点击的次数，初值为0
	 */
	int clickCount = 0;
	/**
	 * 记录播放次数按钮的点击位置
	 */
	int playCountClick = 0;
	/**
	 * Index into intervalTime and intervalTimem, cycled by the interval button.
	 */
	int intervalTimeClick = 0;
	/**
	 *  是否显示重点听力记录表单
	 */
	private ImageView iv_showOrhide;

	/**
	 * True while the focused text panel is hidden.
	 */
	private boolean isShowOrHide = false;

	/**
	 * 听力的试卷
	 */
	private ListeningPart listeningPart;
	/**
	 * Only the parts with status 1 from the intent; postion indexes this list.
	 */
	private List<ListeningPart> lpList;
}
