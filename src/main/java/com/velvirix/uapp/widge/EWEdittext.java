/*
 * A read-only EditText that lets the user long-press an English word to highlight it, shows a
 * magnifier popup with an enlarged screenshot around the finger, and on release looks the word up
 * over HTTP and shows it in a word popup. A down event posts a delayed LONGPRESS message to
 * mPressHandler. When that message fires, long-press mode starts, the word under the finger is
 * highlighted through spans, and the magnifier appears. Moves during long-press reselect the word
 * and refresh the magnifier. Release hands the word to getWordByServer, whose success path goes
 * through loadOver and handler to a WordPopupWindow. setDefaultScrollView, activity and
 * setMessageTag must be supplied before touches arrive, because the touch and lookup paths
 * dereference them.
 */
package com.velvirix.uapp.widge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewDebug;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.velvirix.uapp.OkHttpClientManager;
import com.velvirix.uapp.R;
import com.velvirix.uapp.ua.CurrentTPO;
import com.velvirix.uapp.ua.Data;
import com.velvirix.uapp.ua.Define;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EWEdittext extends EditText {
	/**
	 * True from the moment mPressHandler handles LONGPRESS until cleanLongPress runs on up or
	 * cancel.
	 */
	private boolean isLongPressState;
	/**
	 * Set when the finger travels beyond TOUCH_SLOP before the long-press message fires; it then
	 * stops the handler from selecting a word.
	 */
	private boolean isMoved;
	private String mSelectedWord;
	private SpannableString mSpannableString;
	/**
	 * Letter runs of the current text, rebuilt by every setText call.
	 */
	private List<Word> mWords;
	private Magnifier magnifier;
	private PopupWindow popup;
	private Point dstPoint;
	private Bitmap resBitmap;
	private Bitmap bitmap;
	Context context;
	private ScrollView defaultScrollView;
	public static final int LONGPRESS = 1;
	public static final int DOWN = 2;
	public static final int MOVE = 3;
	public static final int UP = 4;
	public static final int CANCEL = 5;
	public int x;
	public int y;
	/**
	 * Milliseconds between the start of a long-press and the magnifier appearing.
	 */
	private static final long DELAY_TIME = 250;
	/**
	 * Pixel distance, on either axis from the down point, beyond which a touch counts as moved.
	 */
	private static final int TOUCH_SLOP = 20;
	private int mLastMotionX;
	private int mLastMotionY;
	public boolean isSupportExtractWord = true;
	// 用于判断点击次数
	private final float FACTOR = 1.5f;
	private boolean isDouble = true;
	int count = 0;
	long firClick = 0;
	long secClick = 0;
	/**
	 * Each span is a single instance, so every setSpan on mSpannableString moves the existing
	 * highlight instead of adding a second one.
	 */
	private BackgroundColorSpan mBackgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#ff4db5ea"));
	private ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ffffff"));
	// 放大镜参数
	private final int WIDTH = getResources().getDimensionPixelOffset(R.dimen.glass_view_width);
	private final int HEIGHT = getResources().getDimensionPixelOffset(R.dimen.glass_view_height);
	private WordPopupWindow popupWindow;
	public Activity activity;

	/**
	 * The listener returns false, so the scroll view keeps handling its own touches.
	 */
	public void setDefaultScrollView(ScrollView defaultScrollView) {
		this.defaultScrollView = defaultScrollView;
		this.defaultScrollView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
	}

	public void setDoubleClick(boolean canDoubleClick) {
		isDouble = canDoubleClick;
	}

	public EWEdittext(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}

	public EWEdittext(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(context);
	}

	public EWEdittext(Context context) {
		super(context);
		initialize(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (isSupportExtractWord) {
			int x = 0;
			int y = 0;
			try {
				x = (int) event.getX();
				y = (int) event.getY();
			} catch (Exception e) {
				e.printStackTrace();
			}
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: // 手指按下
				try {
					mLastMotionX = x;
					mLastMotionY = y;
					isMoved = false;
					Message msg;
					if (mPressHandler != null) {
						msg = mPressHandler.obtainMessage();
					} else {
						msg = Message.obtain();
					}
					Bundle data = new Bundle();
					data.putInt("X", (int) event.getX());
					data.putInt("RawX", (int) event.getRawX());
					data.putInt("Y", (int) event.getY());
					data.putInt("RawY", (int) event.getRawY());
					msg.setData(data);
					// The value 1 equals LONGPRESS. If up or a slop-sized move arrives within 300
					// ms, cleanLongPress removes the message and no long-press begins.
					msg.what = 1;
					mPressHandler.sendMessageDelayed(msg, 300);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case MotionEvent.ACTION_UP: // 手指离开
				noticeActivityEnableScrollView();
				// In long-press mode the pending magnifier show is cancelled, the magnifier is
				// closed and the selected word is looked up. Returning true keeps super from
				// treating the release as an ordinary tap.
				if (isLongPressState) {
					removeCallbacks(showZoom);
					popup.dismiss();
					cleanLongPress();
					if (!TextUtils.isEmpty(mSelectedWord))
						onLongPressWord(mSelectedWord);
					return true;
				} else {
					cleanLongPress();
				}
				break;
			case MotionEvent.ACTION_MOVE: // 手指移动

				try {

					// mLastMotionX/Y are only set on down, so the slop is measured from the
					// original press point. The action value 2 makes calculate show the magnifier
					// at once instead of after DELAY_TIME.
					if (isLongPressState && (Math.abs(mLastMotionX - x) > TOUCH_SLOP || Math.abs(mLastMotionY - y) > TOUCH_SLOP)) {
						trySelectWord((int) event.getX(), (int) event.getY());
						resBitmap = getBitmap(activity, (int) event.getRawX() - WIDTH / 2, (int) event.getRawY() - HEIGHT / 2, WIDTH, HEIGHT);
						calculate((int) event.getRawX(), (int) event.getRawY(), 2);
						return true;
					} else if (!isMoved || isLongPressState) {
						if (Math.abs(mLastMotionX - x) > TOUCH_SLOP || Math.abs(mLastMotionY - y) > TOUCH_SLOP) {
							if (!isLongPressState) {
								isMoved = true;
								cleanLongPress();
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				break;
			case MotionEvent.ACTION_CANCEL:
				noticeActivityEnableScrollView();
				removeCallbacks(showZoom);
				popup.dismiss();
				cleanLongPress();
				break;
			}
		} else {
			return super.onTouchEvent(event);
		}
		return super.onTouchEvent(event);
	}

	/**
	 * The empty body adds no context-menu items.
	 */
	@Override
	protected void onCreateContextMenu(ContextMenu menu) {
	}

	public void onLongPressWord(String selectedWord) {
		getWordByServer(selectedWord);
	}

	/**
	 * Places the magnifier horizontally centred on the touch and 1.5 heights above it. For
	 * example, raw (500, 800) with WIDTH 200 and HEIGHT 100 gives dstPoint (400, 650). Action 0
	 * delays the show by DELAY_TIME; any other action shows it at once if it is hidden. The popup
	 * is then moved and redrawn.
	 */
	private boolean calculate(int x, int y, int action) {
		dstPoint.set(x - WIDTH / 2, y - HEIGHT * 3 / 2);
		if (y < 0) {
			popup.dismiss();
			return true;
		} else {
			// 0 表示长按触发，延迟显示放大镜
			if (action == 0) {
				removeCallbacks(showZoom);
				postDelayed(showZoom, DELAY_TIME);
			} else {
				if (!popup.isShowing()) {
					showZoom.run();
				}
			}
			popup.update(getLeft() + dstPoint.x, getTop() + dstPoint.y, -1, -1);
			magnifier.invalidate();
			return true;
		}
	}

	/**
	 * Converts the touch position to a text offset, adding getScrollY for vertical scroll. The
	 * word is skipped if any character is outside apostrophe and ASCII letters. For example,
	 * "café" is a letter run for getWords but is rejected here.
	 */
	public void trySelectWord(int x, int y) {
		Layout layout = getLayout();
		if (layout == null)
			return;
		int line = layout.getLineForVertical(getScrollY() + y);
		int offset = layout.getOffsetForHorizontal(line, x);
		Word word = getWord(offset);
		if (word == null)
			return;
		final String text = getText().subSequence(word.getStart(), word.getEnd()).toString();
		String stringNotAllow = "[^'A-Za-z]";
		Pattern p = Pattern.compile(stringNotAllow);
		boolean flg = false;
		for (int i = 0; i < text.length(); i++) {
			Matcher m = p.matcher(text.charAt(i) + "");
			if (m.find()) {
				flg = true;
				break;
			}
		}
		if (flg) {
			return;
		}
		// Because the span objects are reused, this moves the highlight off the previous word.
		// setText goes through the override below, which rebuilds mSpannableString and mWords.
		mSpannableString.setSpan(mBackgroundColorSpan, word.getStart(), word.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		mSpannableString.setSpan(mForegroundColorSpan, word.getStart(), word.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		setText(mSpannableString);
		// Read on ACTION_UP to decide whether a lookup is sent.
		mSelectedWord = getText().subSequence(word.getStart(), word.getEnd()).toString();
	}

	/**
	 * Linear scan. isIn includes the end offset, so a touch on the character just after a word
	 * still picks that word. Words are separated by at least one non-letter, so no two ranges
	 * share an offset.
	 */
	private Word getWord(int offset) {
		if (mWords == null)
			return null;
		for (Word word : mWords) {
			if (word.isIn(offset)) {
				return word;
			}
		}
		return null;
	}

	/**
	 * Keeps mSpannableString as a spannable copy of the current content for highlighting, and
	 * recomputes word ranges from the new text.
	 */
	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);
		mSpannableString = SpannableString.valueOf(getEditableText());
		mWords = getWords(text);
	}

	public List<Word> getWords(CharSequence text) {
		if (text == null)
			return null;
		List<Word> words = new ArrayList<Word>();
		int wordStartIndex = -1;
		int i = 0;
		for (; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == ' ' || !Character.isLetter(c)) {
				if (wordStartIndex != -1) {
					words.add(new Word(wordStartIndex, i));
				}
				wordStartIndex = -1;
			} else {
				if (wordStartIndex == -1) {
					wordStartIndex = i;
				}
			}
		}
		if (wordStartIndex != -1) {
			words.add(new Word(wordStartIndex, i));
		}
		return words;
	}

	/**
	 * Draws resBitmap enlarged by FACTOR, then a light-grey outline. The outline is a rectangle
	 * with a 30 px wide, 10 px deep pointer at the bottom centre.
	 */
	class Magnifier extends View {
		private Paint mPaint;

		public Magnifier(Context context) {
			super(context);
			mPaint = new Paint();
			mPaint.setAntiAlias(true);
			mPaint.setColor(0xff008000);
			mPaint.setStyle(Paint.Style.STROKE);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.save();
			mPaint.setAlpha(255);
			// The pivot (WIDTH/1.5, HEIGHT/1.5) is the canvas point that stays fixed while
			// scaling. For example, WIDTH 150 gives a pivot x of 100.
			canvas.scale(FACTOR, FACTOR, WIDTH / FACTOR, HEIGHT / FACTOR);
			canvas.drawBitmap(resBitmap, 0, 0, mPaint);

			canvas.restore();

			// 这块负责画边框
			mPaint.reset();
			mPaint.setColor(Color.LTGRAY);
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setStrokeWidth(2);

			Path path = new Path();
			path.moveTo(0, 0);
			path.lineTo(WIDTH, 0);
			path.lineTo(WIDTH, HEIGHT);
			path.lineTo(WIDTH / 2 + 15, HEIGHT);
			path.lineTo(WIDTH / 2, HEIGHT + 10);
			path.lineTo(WIDTH / 2 - 15, HEIGHT);
			path.lineTo(0, HEIGHT);
			path.close(); // 使这些点构成封闭的多边形
			canvas.drawPath(path, mPaint);
		}

	}

	private void initMagnifier() {
		// resBitmap starts as the app icon's bitmap, so onDraw has something to draw before the
		// first screen capture.
		resBitmap = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.ic_launcher)).getBitmap();
		magnifier = new Magnifier(context);
		// The extra 2 px width and 10 px height leave room for the border stroke and the pointer
		// below the rectangle.
		popup = new PopupWindow(magnifier, WIDTH + 2, HEIGHT + 10);
		popup.setAnimationStyle(android.R.style.Animation_Toast);
		dstPoint = new Point(0, 0);
	}

	/**
	 * Captures the whole decor view and crops a screenWidth by screenHeight region, clamping its
	 * origin to stay inside the capture. For example, x = -30 becomes 0, and x = 1000 with width
	 * 200 on a 1080-wide capture becomes 880. The crop is taken before the drawing cache is
	 * disabled, which discards the cache.
	 */
	private Bitmap getBitmap(Activity activity, int x, int y, int screenWidth, int screenHeight) {
		View view = activity.getWindow().getDecorView();
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		bitmap = view.getDrawingCache();
		if (x < 0) {
			x = 0;
		}
		if (y < 0) {
			y = 0;
		}
		if (x + screenWidth > bitmap.getWidth()) {
			x = bitmap.getWidth() - screenWidth;
		}
		if (y + screenHeight > bitmap.getHeight()) {
			y = bitmap.getHeight() - screenHeight;
		}
		Rect frame = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		bitmap = Bitmap.createBitmap(bitmap, x, y, screenWidth, screenHeight);
		view.setDrawingCacheEnabled(false);
		return bitmap;
	}

	/**
	 * Skips showing when the activity is finishing, because a popup cannot be attached to a window
	 * that is going away.
	 */
	Runnable showZoom = new Runnable() {
		@Override
		public void run() {
			if (popup != null && activity != null && !activity.isFinishing()) {
				popup.showAtLocation(EWEdittext.this, Gravity.NO_GRAVITY, getLeft() + dstPoint.x, getTop() + dstPoint.y);
			}
		}
	};

	/**
	 * Posts the username, token and word to Define.WORD_SEARCH. Response code "100" goes on to
	 * loadOver. "101", any other code and network errors all clear the highlight and show a toast.
	 */
	public void getWordByServer(String word) {
		OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[] { new OkHttpClientManager.Param("username",
				Data.getInstance().getUserBean().getUserName()), new OkHttpClientManager.Param(
				"tokenId", Data.getInstance().getUserBean().getTokenId()), new OkHttpClientManager.Param("w", word), };

		OkHttpClientManager.postAsyn(Define.WORD_SEARCH,
				new OkHttpClientManager.ResultCallback<com.velvirix.uapp.Word>() {
					@Override
					public void onError(Request request, Exception e) {
						onDismissClearSpan();
						Toast.makeText(getContext(), "sorry,未知错误!", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onResponse(com.velvirix.uapp.Word response) {
						String reStr = response.getResponseCode();
						int case_;

						switch (reStr) {
						case "100":
							case_ = 0;
							break;
						case "101":
							case_ = 1;
							break;
						default:
							case_ = -1;
							break;
						}
						switch (case_) {
						case 0:
							showWord = response;
							showWord.setW(showWord.getWordStr());
							loadOver();
							break;
						case 1:
							onDismissClearSpan();
							Toast.makeText(getContext(), "当前单词正在开发中!", Toast.LENGTH_SHORT).show();
							break;
						default:
							onDismissClearSpan();
							Toast.makeText(getContext(), "sorry,未知错误!", Toast.LENGTH_SHORT).show();
							break;
						}
					}

					@Override
					public void onProgress(long total, long current) {
					}
				}, 0, params);
	}

	/**
	 * The latest successful lookup, shared by the response callback, loadOver and handler.
	 */
	private com.velvirix.uapp.Word showWord;

	/**
	 * Tags the word with the current test number and part, plus a module taken from messengerTag:
	 * 1 or 2 reading, 3 listening, 4 speaking, 5 writing; other values leave it unset. The popup
	 * is then built through handler on the thread this view was created on.
	 */
	public void loadOver() {
		showWord.setDbExsit(false);
		showWord.setTponumber(CurrentTPO.getInstance().currentTpoNum);
		showWord.setPartNum(CurrentTPO.getInstance().currentPartNum);
		switch (messengerTag) {
		case 1:
		case 2:
			showWord.setMoudle("reading");
			break;
		case 3:
			showWord.setMoudle("listening");
			break;
		case 4:
			showWord.setMoudle("speaking");
			break;
		case 5:
			showWord.setMoudle("writing");
			break;

		default:
			break;
		}

		handler.sendEmptyMessage(100);
	}

	/**
	 * The first result creates a WordPopupWindow anchored on parent. Later results, while that
	 * popup is still showing, refresh the same window. Its dismiss listener clears isShowing and
	 * the highlight.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				if (!isShowing) {
					popupWindow = new WordPopupWindow(getContext(), parent, showWord, true);
					popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
						@Override
						public void onDismiss() {
							isShowing = false;
							onDismissClearSpan();
						}
					});
					isShowing = true;
				} else {
					popupWindow.popupWindowShowing(showWord, true);
				}

				break;

			default:
				break;
			}
		}
	};

	/**
	 * Moves both spans to the empty range 0..0, which removes the visible highlight without
	 * detaching the spans.
	 */
	public void onDismissClearSpan() {
		mSpannableString.setSpan(mBackgroundColorSpan, 0, 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		mSpannableString.setSpan(mForegroundColorSpan, 0, 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		setText(mSpannableString);
	}

	/**
	 * Returning false reports the text as not editable by default, unlike a normal EditText.
	 */
	@Override
	public boolean getDefaultEditable() {
		return false;
	}

	/**
	 * One letter run: start inclusive, end exclusive as a text range, although isIn also accepts
	 * the end offset.
	 */
	private class Word {
		private int mStart;
		private int mEnd;

		public Word(int start, int end) {
			mStart = start;
			mEnd = end;
		}

		public int getStart() {
			return mStart;
		}

		public int getEnd() {
			return mEnd;
		}

		public boolean isIn(int offset) {
			return offset >= getStart() && offset <= getEnd();
		}

		@Override
		public String toString() {
			return "( " + getStart() + ", " + getEnd() + " )";
		}
	}

	@Override
	@ViewDebug.ExportedProperty(category = "focus")
	public boolean isFocused() {
		return super.isFocused();
	}

	/**
	 * Handles LONGPRESS 300 ms after down. It stops the scroll view from intercepting later moves,
	 * selects the word unless the finger already moved, captures the screen centred on the raw
	 * touch point and schedules the magnifier.
	 */
	private Handler mPressHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == LONGPRESS) {
				noticeActivityDisenableScrollView();
				isLongPressState = true;
				mSelectedWord = null;
				Bundle bundle = msg.getData();
				int pressX = bundle.getInt("X");
				int rawX = bundle.getInt("RawX");
				int pressY = bundle.getInt("Y");
				int rawY = bundle.getInt("RawY");
				if (!isMoved)
					trySelectWord(pressX, pressY);
				resBitmap = getBitmap(activity, rawX - WIDTH / 2, rawY - HEIGHT / 2, WIDTH, HEIGHT);
				calculate(rawX, rawY, 0);
			}
		}
	};
	/**
	 * -1 leaves the looked-up word without a module.
	 */
	public int messengerTag = -1;
	private View parent;

	/**
	 * Leaves long-press mode and drops any LONGPRESS message not yet handled.
	 */
	private void cleanLongPress() {
		isLongPressState = false;
		mPressHandler.removeMessages(LONGPRESS);
	}

	private void initialize(Context context) {
		this.context = context;
		setBackgroundColor(Color.TRANSPARENT);
		// Consuming the long click keeps TextView's own long-press behaviour from starting, since
		// long-press here is driven by mPressHandler.
		setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		initMagnifier();
	}

	private boolean isShowing = false;

	/**
	 * Restores a pass-through listener. The disallow-intercept flag set by the method below is
	 * cleared by the framework at the next down event.
	 */
	public void noticeActivityEnableScrollView() {
		defaultScrollView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}

		});
	}

	public void noticeActivityDisenableScrollView() {
		// Sets the flag on the scroll view itself, so it stops stealing moves while a word is
		// being chosen.
		defaultScrollView.requestDisallowInterceptTouchEvent(true);
	}

	/**
	 * The tag picks the module name in loadOver, and parent is the anchor passed to
	 * WordPopupWindow.
	 */
	public void setMessageTag(int tag, View parent) {
		messengerTag = tag;
		this.parent = parent;
	}

	public boolean getPopupwindowisShowing() {
		return isShowing;
	}

	public void dismissPopupWindow() {
		if(popupWindow!=null)
		popupWindow.dismiss();
	}
}
