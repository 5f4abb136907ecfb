/*
 * A LinearLayout that lets the user long-press an English word in one of its ChildET children to
 * look it up. A down event posts a delayed LONGPRESS message. When it fires, the word under the
 * finger is found and highlighted, and a magnifier popup shows an enlarged screen capture above
 * the finger; later moves keep updating both. On release the word is posted to the word-search
 * service, and a successful reply is tagged with the current TPO part and module and shown in a
 * WordPopupWindow through a second handler. The fields et, word, isLongPressState and resBitmap
 * carry state between these steps, and activity must be set before any long press.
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
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.velvirix.uapp.OkHttpClientManager;
import com.velvirix.uapp.OkHttpClientManager.Param;
import com.velvirix.uapp.OkHttpClientManager.ResultCallback;
import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.Word;
import com.velvirix.uapp.lib.ChildET;
import com.velvirix.uapp.ua.CurrentTPO;
import com.velvirix.uapp.ua.Data;
import com.velvirix.uapp.ua.Define;

import java.util.regex.Pattern;

public class EWListView extends LinearLayout {
    // 设置将支持取词功能
    public boolean isSupportExtractWord = true;
    /**
     * Scale applied by Magnifier around its centre, so only the middle two thirds of each captured
     * side fit in the view: with WIDTH 150 px, the central 100 px fill it.
     */
    private final float FACTOR = 1.5f;
    private final int LONGPRESS = 1;
    /**
     * Dereferenced without a null check by getBitmap and by the double-tap finish, so it must be
     * assigned before the user touches the view.
     */
    public Activity activity;
    /**
     * Bound to the Looper of the thread that builds the view; it only acts on the LONGPRESS
     * message that ACTION_DOWN schedules 300 ms ahead.
     */
    private Handler mPressHandler = new Handler() {
        public void handleMessage(Message msg) {


            if (msg.what == LONGPRESS) {

                // Lets the hosting screen stop its scroll container, so a drag after the long
                // press moves the magnifier instead of scrolling.
                if (ewListViewCallBackListener != null) {
                    ewListViewCallBackListener.noticeActivityDisenableScrollView();
                }
                isLongPressState = true;
                // Cleared so that a long press landing on a space or punctuation leaves nothing to
                // look up on ACTION_UP.
                word = null;
                Bundle bundle = msg.getData();
                int x = bundle.getInt("X");
                int rawX = bundle.getInt("RawX");
                int y = bundle.getInt("Y");
                int rawY = bundle.getInt("RawY");

                // isMoved is only set together with removing this message, so this is a second
                // guard against acting after the finger has already left the slop area.
                if (!isMoved) {
                    et = findMotionView(x, y);
                    if (et != null) {
                        Editable edit = et.getEditableText();
                        int offset = extractWordCurOff(et.getLayout(), et.x, et.y);
                        getSelectWord(edit, offset);
                    }
                }

                // The capture is centred on the screen position of the finger; getBitmap clamps it
                // so the rectangle stays inside the decor view.
                resBitmap = getBitmap(activity, rawX - WIDTH / 2,
                        rawY - HEIGHT / 2, WIDTH, HEIGHT);
                // Mode 0 shows the popup only after DELAY_TIME, while later moves use mode 2 to
                // show it at once.
                calculate(rawX, rawY, 0);
            }
        };
    };
    /**
     * Screen region drawn by Magnifier; it holds the launcher icon until the first capture
     * replaces it.
     */
    private Bitmap resBitmap;
    private Magnifier magnifier;
    private PopupWindow popup;
    /**
     * Top-left corner of the magnifier popup relative to this view, written by calculate and read
     * by showZoom.
     */
    private Point dstPoint;
    /**
     * True from the firing of the LONGPRESS message until cleanLongPress; while set, moves drag
     * the selection.
     */
    private boolean isLongPressState;
    /**
     * Set once a drag beyond TOUCH_SLOP happens before the long press fires, marking the gesture
     * as a scroll or swipe.
     */
    private boolean isMoved;
    /**
     * Position of the last ACTION_DOWN; moves do not update it, so slop is always measured from
     * where the finger went down.
     */
    private int mLastMotionX;
    private int mLastMotionY;

    private static final int TOUCH_SLOP = 20;
    private static final long DELAY_TIME = 250;
    /**
     * ChildET under the finger; the server callbacks and the popup dismiss listener clear the
     * highlight on this same reference.
     */
    private ChildET et;
    private String word;
    private boolean isDouble = false;
    private View parent;
    private WordPopupWindow popupWindow;
    private Bitmap bitmap;
    private Word showWord;
    /**
     * Double-tap state: count of downs in the current pair and the time of the first one.
     */
    int count = 0;
    long firClick = 0;
    long secClick = 0;
    /**
     * The same two span objects are reused for every selection, and setSpan with a span already
     * attached to an Editable moves it, so each Editable shows at most one highlighted range.
     */
    private BackgroundColorSpan mBackgroundColorSpan = new BackgroundColorSpan(Color
            .parseColor("#ff4db5ea"));
    private ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(Color
            .parseColor("#ffffff"));
    /**
     * Pixel size of the captured region and of the magnifier body, read from dimension resources.
     */
    private final int WIDTH;
    private final int HEIGHT;
    private EWListViewCallBackListener ewListViewCallBackListener;

    /**
     * Shows the magnifier popup unless the activity is finishing, so no window is added to a dying
     * activity.
     */
    Runnable showZoom = new Runnable() {
        public void run() {
            if (popup != null && activity != null
                    && !activity.isFinishing()) {
                popup.showAtLocation(EWListView.this, Gravity.NO_GRAVITY,
                        getLeft() + dstPoint.x, getTop() + dstPoint.y);
            }
        }
    };

    public void setDoubleClick(boolean isDouble) {
        this.isDouble = isDouble;
    }

    public EWListView(Context context) {
        super(context);
        // WIDTH and HEIGHT must be set before initialize, because initMagnifier sizes the popup
        // from them.
        WIDTH = getResources().getDimensionPixelOffset(R.dimen.glass_view_width);
        HEIGHT = getResources().getDimensionPixelOffset(R.dimen.glass_view_height);
        initialize(context);
    }

    public EWListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WIDTH = getResources().getDimensionPixelOffset(R.dimen.glass_view_width);
        HEIGHT = getResources().getDimensionPixelOffset(R.dimen.glass_view_height);
        initialize(context);
    }

    public EWListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        WIDTH = getResources().getDimensionPixelOffset(R.dimen.glass_view_width);
        HEIGHT = getResources().getDimensionPixelOffset(R.dimen.glass_view_height);
        initialize(context);
    }

    private void initialize(Context context) {
        // Returning true marks the long click as handled, so no default long-click action follows
        // the custom long-press handling.
        setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        initMagnifier();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {


        if (!isSupportExtractWord) {
            return super.onTouchEvent(event);
        }


        // Coordinates are relative to this view; the raw screen values are read separately for the
        // capture.
        int x = 0;
        int y = 0;
        try {
            x = (int) event.getX();
            y = (int) event.getY();
        } catch (Exception e) {
            e.printStackTrace();
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //手机双击
                try {
                    if (isDouble) {
                        // A second down less than 400 ms after the first finishes the activity and
                        // resets the pair.
                        count++;
                        if (count == 1) {
                            //第一次点击
                            firClick = System.currentTimeMillis();
                        } else if (count == 2) {
                            //第二次点击
                            secClick = System.currentTimeMillis();
                            // A second down within 400 ms of the first finishes the activity. The
                            // second down of a slow pair becomes the first of a new pair.
                            if (secClick - firClick < 400)//两次点击小于400ms 也就是连续点击
                            {
                                activity.finish();
                                count = 0;
                                firClick = 0;
                            } else {
                                count = 1;
                                firClick = secClick;
                            }
                            secClick = 0;
                        }
                    }


                    // Every down starts a new gesture, so the slop origin and the moved flag are
                    // reset here.
                    mLastMotionX = x;
                    mLastMotionY = y;
                    isMoved = false;
                    Message message;
                    if (mPressHandler != null) {
                        message = mPressHandler.obtainMessage();
                    } else {
                        message = Message.obtain();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("X", (int) event.getX());
                    bundle.putInt("RawX", (int) event.getRawX());
                    bundle.putInt("Y", (int) event.getY());
                    bundle.putInt("RawY", (int) event.getRawY());
                    message.setData(bundle);
                    message.what = LONGPRESS;
                    // If the finger leaves the slop area, lifts or is cancelled within 300 ms,
                    // cleanLongPress removes this message and no long press happens.
                    mPressHandler.sendMessageDelayed(message, 300);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            case MotionEvent.ACTION_MOVE:
                try {
                    // During a long press, any position more than 20 px from the down point
                    // re-selects the word under the finger and moves the magnifier.
                    if (isLongPressState &&
                            (Math.abs(mLastMotionX - x) > TOUCH_SLOP || Math
                                    .abs(mLastMotionY - y) > TOUCH_SLOP)) {
                        et = findMotionView(x, y);
                        if (et != null && et.getEditableText().length() > 0) {
                            // The length check keeps charAt(0) from throwing on an empty field.
                            Log.e("J", et.x + "-ET--move--ET-" + et.y + "cont:" + et.getEditableText().toString().charAt(0));
                        }
                        if (et != null) {
                            Editable edit = et.getEditableText();
                            int offset = extractWordCurOff(et.getLayout(), et.x, et.y);
                            getSelectWord(edit, offset);
                        }

                        resBitmap = getBitmap(activity, (int) event.getRawX() - WIDTH / 2,
                                (int) event.getRawY() - HEIGHT / 2, WIDTH, HEIGHT);
                        calculate((int) event.getRawX(), (int) event.getRawY(), 2);
                        // Consuming the move here keeps LinearLayout from also treating the drag
                        // as its own gesture.
                        return true;
                    } else if ((!isMoved || isLongPressState) &&
                            (Math.abs(mLastMotionX - x) > TOUCH_SLOP || Math
                                    .abs(mLastMotionY - y) > TOUCH_SLOP) && !isLongPressState) {
                        // In effect this branch runs only before the long press fires: moving more
                        // than 20 px in x or y cancels it, so the gesture stays a normal drag.
                        isMoved = true;
                        cleanLongPress();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case MotionEvent.ACTION_UP:

                if (ewListViewCallBackListener != null) {
                    ewListViewCallBackListener.noticeActivityEnableScrollView();
                }

                // Ending a long press hides the magnifier, cancels any pending show, and looks up
                // the selected word if one was found.
                if (isLongPressState) {
                    removeCallbacks(showZoom);
                    popup.dismiss();
                    cleanLongPress();
                    if (!TextUtils.isEmpty(word) && et != null) {
                        onLongPressWord(word, et);
                    }
                } else {

                    // Removes the pending LONGPRESS message, so a short tap never turns into a
                    // long press.
                    cleanLongPress();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (ewListViewCallBackListener != null) {
                    ewListViewCallBackListener.noticeActivityEnableScrollView();
                }
                // Cancel tears down the magnifier like a release but never starts a lookup.
                removeCallbacks(showZoom);
                popup.dismiss();
                cleanLongPress();
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Only the word is used; the et parameter is ignored and the field of the same name is used
     * later.
     */
    public void onLongPressWord(String w, ChildET et) {
        getWordByServer(w);
    }

    private void cleanLongPress() {
        isLongPressState = false;
        mPressHandler.removeMessages(LONGPRESS);
    }

    /**
     * Places the popup centred horizontally on the finger and above it: with WIDTH 200, HEIGHT 100
     * and a touch at (500, 800), dstPoint becomes (400, 625), so the 110 px popup ends 65 px above
     * the finger. Always returns true.
     */
    private boolean calculate(int x, int y, int method) {
        dstPoint.set(x - WIDTH / 2, y - HEIGHT * 7 / 4);
        // A negative y hides the magnifier and skips repositioning.
        if (y < 0) {
            popup.dismiss();
            return true;
        }
        if (method == 0) {
            removeCallbacks(showZoom);
            postDelayed(showZoom, DELAY_TIME);
        } else if (!popup.isShowing()) {
            showZoom.run();
        }
        // Passing -1 for width and height keeps the popup at its current size and only moves it.
        popup.update(getLeft() + dstPoint.x, getTop() + dstPoint.y, -1, -1);
        magnifier.invalidate();
        return true;
    }

    /**
     * 通过x,y坐标，关联到textview，计算偏移量
     *
     * @param layout
     * @param x
     * @param y
     */
    public int extractWordCurOff(Layout layout, int x, int y) {
        // The y stored by findMotionView is relative to the child's top; this view's scroll is
        // added and 10 px subtracted before picking the line, then x picks the character offset in
        // that line.
        int ty = this.getScrollY();
        return layout.getOffsetForHorizontal(layout.getLineForVertical(ty + y - 10), x);
    }

    /**
     * 选择取词从偏移量开始，向左右两适度查找单词
     *
     * @param edit
     * @param index
     */
    public void getSelectWord(Editable edit, int index) {
        int left = getWordLeftIndex(edit, index);
        int right = getWordRightIndex(edit, index);

        // Both helpers return index unchanged when that character is not a letter or apostrophe,
        // so left equals right and nothing is selected.
        if (0 <= left && 0 <= right && left != right) {
            word = edit.subSequence(left, right).toString();

            // Clears the highlight on every other ChildET child, so only one field shows a
            // selection at a time.
            int count = this.getChildCount();
            if (count > 0) {
                for (int h = 0; h < count; h++) {
                    if (getChildAt(h) instanceof ChildET) {
                        if (getChildAt(h) != et) {
                            onDismissClearSpan((ChildET) getChildAt(h));
                        }
                    }
                }
            }


            if (!StringUtils.isBlank(word)) {
                edit.setSpan(mBackgroundColorSpan,
                        left, right, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                edit.setSpan(mForegroundColorSpan,
                        left, right, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

    }

    /**
     * 从字符串中的某个偏移量开始，向左查找单词
     *
     * @param edit
     * @param index
     */
    public int getWordLeftIndex(Editable edit, int index) {
        // Returns the start of the run of letters and apostrophes containing index, looking back
        // at most 20 characters; an index at or past the end is returned unchanged.
        String str = edit.toString();
        if (index >= str.length()) {
            return index;
        }
        int left = 0;
        if (index >= 20) {
            left = index - 20;
        } else {
            left = 0;
        }

        int right = index;

        String cur = "" + str.charAt(index);

        Pattern pattern = Pattern.compile("[^'A-Za-z]");

        // A non-letter under the finger returns index itself, so no word is formed.
        if (pattern.matcher(cur).find()) {
            return index;
        } else {
            String pre = str.subSequence(left, right).toString();
            int index2 = pre.length() - 1;

            for (; index2 >= 0; index2--) {

                String ch = "" + pre.charAt(index2);

                pattern = Pattern.compile("[^'A-Za-z]");

                if (pattern.matcher(ch).find()) {
                    break;
                }

            }
            return index - (pre.length() - (index2 + 1));
        }
    }

    /**
     * 从字符串中的某个偏移量开始，向右查找单词
     *
     * @param edit
     * @param index
     */
    public int getWordRightIndex(Editable edit, int index) {

        // Returns the exclusive end of the word containing index, scanning at most 20 characters
        // forward; an index at or past the end is returned unchanged.
        String str = edit.toString();

        if (index >= str.length()) {
            return index;
        }

        int left = index;
        int right = 0;

        // Near the end of the text the window stops at the text length instead of index + 20.
        if (left > str.length() - 20) {
            right = str.length();
        } else {
            right = index + 20;
        }

        String cur = "" + str.charAt(index);

        Pattern pattern = Pattern.compile("[^'A-Za-z]");

        if (pattern.matcher(cur).find()) {

            return index;
        } else {

            String end = str.subSequence(left, right).toString();

            int index2 = 0;

            for (; index2 < end.length(); index2++) {

                String ch = "" + end.charAt(index2);
                pattern = Pattern.compile("[^'A-Za-z]");

                if (pattern.matcher(ch).find()) {
                    break;
                }
            }

            // For "n't know" starting at index 4 the scan stops at the space, index2 is 3, and the
            // result is 7.
            return index + index2;
        }
    }

    /**
     * Returns the ChildET under y, or null when there are no children or none qualify.
     */
    ChildET findMotionView(int x, int y) {
        // In the top half the children are scanned from the first down, taking the first ChildET
        // whose bottom is at or below y; in the bottom half from the last up, taking the first
        // whose top is at or above y.
        boolean leftside = y < getHeight() / 2 ? true : false;
        int count = this.getChildCount();
        if (count > 0) {
            if (leftside) {
                for (int i = 0; i < count; i++) {
                    if (getChildAt(i) instanceof ChildET) {
                        ChildET et = (ChildET) getChildAt(i);
                        if (y <= et.getBottom()) {
                            // The touch point is stored on the child for extractWordCurOff; y is
                            // made relative to the child's top, while x is kept as given.
                            et.y = y - et.getTop();
                            et.x = x;
                            return et;
                        }
                    }
                }
            } else {
                for (int i = count - 1; i >= 0; i--) {
                    if (getChildAt(i) instanceof ChildET) {
                        ChildET et = (ChildET) getChildAt(i);
                        if (y >= et.getTop()) {
                            et.y = y - et.getTop();
                            et.x = x;
                            return et;
                        }
                    }
                }
            }
        }
        return null;
    }

    private void initMagnifier() {
        // Placeholder image so Magnifier has something to draw before the first capture.
        resBitmap = ((BitmapDrawable) getContext().getResources()
                .getDrawable(R.drawable.ic_launcher)).getBitmap();
        magnifier = new Magnifier(getContext());
        // The popup is 2 px wider and 10 px taller than the body to fit the outline and the
        // pointer drawn below it.
        popup = new PopupWindow(magnifier, WIDTH + 2, HEIGHT + 10);
        popup.setAnimationStyle(android.R.style.Animation_Toast);
        dstPoint = new Point(0, 0);
    }

    /**
     * Crops a width by height region of the activity's whole window from the decor view's drawing
     * cache.
     */
    private Bitmap getBitmap(Activity activity, int left, int top, int width, int height) {
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        bitmap = view.getDrawingCache();
        if (left < 0) {
            left = 0;
        }
        if (top < 0) {
            top = 0;
        }
        // After the clamps a rectangle that runs past the right or bottom edge is shifted back:
        // with a 1080 px wide capture, width 200 and left 950, left becomes 880.
        if (left + width > bitmap.getWidth()) {
            left = bitmap.getWidth() - width;
        }
        if (top + height > bitmap.getHeight()) {
            top = bitmap.getHeight() - height;
        }

        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;

        bitmap = Bitmap.createBitmap(bitmap, left, top, width, height);
        // The drawing cache is turned off again once the crop has been taken.
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Content of the magnifier popup: the latest capture scaled up around its centre, framed by an
     * outline with a pointer.
     */
    class Magnifier extends View {
        private Paint mPaint = new Paint();

        public Magnifier(Context context) {
            super(context);
            mPaint.setAntiAlias(true);// 设置画笔是否抗锯齿（使得粗糙的线边变得平滑），会消耗较大资源，绘制图形速度也会变慢
            mPaint.setColor(0xff008000);
            mPaint.setStyle(Paint.Style.STROKE);
        }

        protected void onDraw(Canvas canvas) {
            canvas.save();

            mPaint.setAlpha(255);
            // Scaling around the centre keeps the point under the finger in the middle of the
            // magnifier.
            canvas.scale(FACTOR, FACTOR, WIDTH / 2, HEIGHT / 2);
            canvas.drawBitmap(resBitmap, 0, 0, mPaint);
            canvas.restore();

            // The paint is reset so the outline does not inherit the alpha used for the bitmap.
            mPaint.reset();
            mPaint.setColor(0xFFCCCCCC);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(2f);

            // Frame with a 30 px wide, 10 px tall pointer centred under the body, pointing down at
            // the finger.
            Path path = new Path();
            path.moveTo(0, 0);
            path.lineTo(WIDTH, 0);
            path.lineTo(WIDTH, HEIGHT);
            path.lineTo(WIDTH / 2 + 15, HEIGHT);
            path.lineTo(WIDTH / 2, HEIGHT + 10);
            path.lineTo(WIDTH / 2 - 15, HEIGHT);
            path.lineTo(0, HEIGHT);
            path.close();
            canvas.drawPath(path, mPaint);
        }
    }

    public void getWordByServer(String w) {
        // Posts the user name, token id and the word to Define.WORD_SEARCH; the reply arrives in
        // the callbacks below.
        Param param1 = new Param("username", Data.getInstance().getUserBean().getUserName());
        Param param2 = new Param("tokenId", Data.getInstance().getUserBean().getTokenId());
        Param param3 = new Param("w", w);
        Param[] params = {param1, param2, param3};

        OkHttpClientManager.postAsyn(Define.WORD_SEARCH,
                new ResultCallback<Word>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A failed request removes the highlight so no word stays selected without
                        // a result.
                        onDismissClearSpan(et);
                        Toast.makeText(getContext(), "sorry,未知错误!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Word response) {
                        // Response code "100" means a result to show, "101" a word not yet
                        // available, and anything else an unknown error.
                        int key = 0;
                        String responseCode = response.getResponseCode();
                        switch (responseCode) {
                            case "100":
                                key = 0;
                                break;
                            case "101":
                                key = 1;
                                break;
                            default:
                                key = -1;
                                break;
                        }
                        switch (key) {
                            case 0:
                                showWord = response;
                                // The display word is copied into the w field before the word is
                                // shown.
                                showWord.setW(showWord.getWordStr());
                                loadOver();
                                break;
                            case 1:
                                onDismissClearSpan(et);
                                Toast.makeText(getContext(), "当前单词正在开发中!", Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                onDismissClearSpan(et);
                                Toast.makeText(getContext(), "sorry,未知错误!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onProgress(long total, long current) {

                    }
                }, 0, params);
    }

    public void loadOver() {
        // Stamps the result with the current TPO number and part and a module name picked from
        // messengerTag before it is shown.
        showWord.setDbExsit(false);
        showWord.setTponumber(CurrentTPO.getInstance().currentTpoNum);
        showWord.setPartNum(CurrentTPO.getInstance().currentPartNum);


        // Tags 1 and 2 both map to reading; any other tag, including the default -1, leaves the
        // module unset.
        switch (messengerTag) {
            case 1:
                showWord.setMoudle("reading");
                break;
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
        }
        // The popup is created or refreshed in handler rather than in this method.
        handler.sendEmptyMessage(100);
    }

    /**
     * Screen tag used by loadOver; setMessageTag also sets the parent view the word popup is built
     * with.
     */
    public int messengerTag = -1;

    public void setMessageTag(int m, View p) {
        messengerTag = m;
        parent = p;

    }

    /**
     * True while a WordPopupWindow built here has not been dismissed.
     */
    private boolean isShowing = false;

    public boolean getPopupwindowisShowing() {
        return isShowing;
    }

    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {
                case 100:

                    // The first result builds the popup and a dismiss listener that resets
                    // isShowing and clears the highlight; later results while it is open reuse it
                    // through popupWindowShowing.
                    if (!isShowing) {
                        popupWindow = new WordPopupWindow(getContext(), parent, showWord, true);
                        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                isShowing = false;
                                onDismissClearSpan(et);
                            }
                        });
                        isShowing = true;
                    } else {
                        popupWindow.popupWindowShowing(showWord, true);
                    }
                    break;
            }
        }
    };

    public void onDismissClearSpan(ChildET et) {


        // Et may be null here when a callback arrives before any ChildET was hit; the field is
        // passed as is.
        Editable edit = et.getEditableText();
        if (edit != null) {

            // Moving both shared spans to the empty range 0 to 0 hides the highlight without
            // detaching the span objects.
            edit.setSpan(mBackgroundColorSpan,
                    0, 0, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            edit.setSpan(mForegroundColorSpan,
                    0, 0, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    public void dismissPopupWindow() {
        // Safe to call before any lookup, since popupWindow stays null until the first result is
        // shown.
        if (popupWindow != null) {
            popupWindow.dismiss();

        }
    }

    public void setEWListViewCallBackListener(EWListViewCallBackListener ewListViewCallBackListener) {
        this.ewListViewCallBackListener = ewListViewCallBackListener;
    }


    /**
     * Lets the host screen switch its scroll container off during a long press and back on when
     * the finger lifts or the gesture is cancelled.
     */
    public interface EWListViewCallBackListener {
        void noticeActivityDisenableScrollView();

        void noticeActivityEnableScrollView();
    }

}
