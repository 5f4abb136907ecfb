/*
 * Shows a listening passage's script as HTML in which each sentence is a link whose URL is
 * "paragraph#sentence", and controls the passage audio by sending Messenger messages tagged with
 * sessionId to a play service. Position reports arrive through updateSeekBarProgress, which moves
 * the seek bar and recolours the sentence whose time range holds the position. Seek bar drags and
 * sentence taps send a chosen position back to the service. The fields lastprogressTime and
 * lastendTime hold the bounds of the current sentence and become the repeated segment while the
 * cycle button is on. setPlayServiceMessager and setListeningTPOMessager must run before those
 * messages are sent, and double taps add or remove a sentence in the collection database and mark
 * it in the text.
 */
package com.velvirix.uapp.pu;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.velvirix.uapp.JniUtils;
import com.velvirix.uapp.Question;
import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.base.CollectListening;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.cv.FileUtils;
import com.velvirix.uapp.db.CollectListeningDao;
import com.velvirix.uapp.db.ICollectListeningDao;
import com.velvirix.uapp.db.PartDAO;
import com.velvirix.uapp.file.NewWordActivity;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.hdown.AudioPlayService;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.vn.PhoneClickSpan;
import com.velvirix.uapp.widge.EWEdittext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Every clickable view registered in initEvent uses this fragment as its listener, so all button
 * behaviour is routed through the single onClick switch below.
 */
public class ListeningTextFrame extends Fragment implements View.OnClickListener {


    /**
     * Maximum of the seek bar, so progress is a percentage of totalDuration; a progress value
     * converts to a position as progress * totalDuration / 100, for example 25 * 200000 / 100 =
     * 50000.
     */
    private static int seekBarFixValue = 100;
    /**
     * Set for the open animation built in setAnimationOpen; animatorset2 plays the mirror-image
     * close animation from setAnimationClose.
     */
    private AnimatorSet animatorset1;
    private AnimatorSet animatorset2;
    private View parent;
    private Button btn_cycle;
    private Button btn_newWord;
    private Button btn_translation;

    /**
     * Length of the audio, set only through setTotalDuration; while it is 0 the
     * position-to-progress conversions that divide by it are skipped.
     */
    private int totalDuration;
    /**
     * Formats positions through new Date(position), so a value of 65000 is shown as "01:05".
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.CHINA);

    {
        // The GMT zone keeps the local offset out of the formatted value, so a position shows as
        // elapsed time; positions of an hour or more show only the minutes past the hour.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
    }
    /**
     * True from playMp3 or a speed tap until pauseMp3, pauseMp3Play or audioPlayFinished; seek and
     * cycle changes are sent to the service at once only while it is set.
     */
    private boolean isPlaying = false;
    private boolean isInitPlay = false;
    /**
     * Sent as the "loop" bundle entry; the cycle button sets it together with cycleIsSelect, while
     * the play mode icon toggles it alone.
     */
    private boolean isLoopPlay = false;
    private RelativeLayout rl_look_fullText;

    private SeekBar mSeekBar;
    private TextView tv_playCurrentTime;
    private TextView tv_playDuration;
    private TextView tv_text_title;
    private TextView tv_playSpeed;
    private ImageView iv_playMode;

    private EWEdittext tv_listening_frame_text;
    private ImageView iv_look_fullText;
    private ImageView iv__close;
    private ImageView iv_play_or_pause;
    private LinearLayout ll_listening_frame_text;
    private LinearLayout ll_playCommand;
    private LinearLayout layout_frame_text_menu;
    /**
     * Script text with all its spans; each getClickableHtml call replaces it, and highlights and
     * collect marks edit it in place.
     */
    private SpannableStringBuilder clickableHtmlBuilder;
    private FrameLayout fl_blackboard;
    private ImageView iv_listening_blackboard;


    /**
     * Labels paired by index with the values in times; clickCount picks the entry for the next
     * speed tap.
     */
    private String[] timesLabels = {"0.75X", "1.00X", "1.25X", "1.50X"};
    private String[] times = {"0.75", "1.00", "1.25", "1.50"};

    /**
     * Whether the translation button is on, in which case the script is rebuilt from
     * toHTMLWithCNString instead of toHTMLString.
     */
    private boolean isSelect = false;
    /**
     * Collected sentences for this part and title, read by isCollectSentence while the script is
     * built; the translation button reloads it before each rebuild.
     */
    private List<CollectListening> collectListeningList;
    /**
     * Playback rate sent as the "times" entry; it is forced back to 1.0 once isClickSpeed is set.
     */
    private float currentTimes = 1.0f;
    private boolean isOpenFullText = false;
    private ScrollView sv_listening_frame_text;
    private List<Question> questionList = null;
    /**
     * Set when a rate above 1.0 was refused because AppContext reports no speed support; after
     * that each play and speed tap uses rate 1.0, and onDestroy calls setSpeedSupport and clears
     * it.
     */
    private boolean isClickSpeed = false;


    /**
     * One span instance shared by every highlight; setSpan on a span already attached to the
     * builder moves it, so only one range carries this colour at a time.
     */
    private ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(Color.argb(255, 0, 191, 255));
    /**
     * Index into times for the next speed tap; it wraps to 0 once it reaches times.length.
     */
    int clickCount = 0;


    /**
     * Cycle mode: while true, play and seek messages use lastprogressTime as the start and send
     * lastendTime as "play_finish_time", and updateSeekBarProgress stops moving the highlight.
     */
    private boolean cycleIsSelect = false;
    private Handler mHandler = new Handler();

    /**
     * Set after the translation button rebuilds the text and cleared once updateSeekBarProgress or
     * doLinkClick performs a scroll.
     */
    private boolean isCanChange = false;//当手动调用了上下滚动条时，为了解播放时光标超过边界时再进行自动轮询的处理
    /**
     * False while the finger is on the seek bar and for one second after release, so position
     * reports do not move the thumb during a drag.
     */
    private boolean isUpdateSeekBar = true;
    private ICollectListeningDao collectListeningDao;
    protected Messenger listeningTPOMessager;
    /**
     * Set by doLinkClick; the next updateSeekBarProgress call clears it and returns before its
     * highlight pass, so the tapped sentence stays marked.
     */
    private boolean isFromLinkClick = false;
    /**
     * Value from StringUtils.toIntWith8Digit, set at the end of initView and carried in every
     * message sent to playServiceMessager.
     */
    private int sessionId;
    /**
     * URL spans found in the current script, refreshed by each getClickableHtml call; the seek bar
     * handler and updateSeekBarProgress walk this array.
     */
    private URLSpan urls[];
    /**
     * Latest known playback position; playMp3 starts from it when cycle mode is off.
     */
    private int currentTime;
    private String partMp3;
    private FragmentActivity mListeningTextFrame;

    /**
     * Start and end of the sentence last highlighted or tapped; playMp3, seeks and the cycle
     * button send them as the segment to repeat.
     */
    private int lastprogressTime;
    private int lastendTime;


    /**
     * Must be set through setPlayServiceMessager before onCreateView, which sends the duration
     * request through it.
     */
    private Messenger playServiceMessager = null;
    /**
     * Replaced by the first question's topic in initView when questionList is non-empty.
     */
    private ListeningTopic topic = new ListeningTopic();
    private String title;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.listening_frame_text, container, false);
        // The host activity is kept because initView, both animations and the image popup need its
        // window and resources.
        mListeningTextFrame = getActivity();

        // The question list arrives serialized under "questionList"; its first element supplies
        // the topic, tpo and part numbers and the image name.
        questionList = (List<Question>) getArguments().getSerializable("questionList");
        isInitPlay = false;

        // initView must run before the duration request below, since it sets the sessionId and
        // partMp3 that the message carries.
        initView(view);
        initEvent();
        // Both sets are only used once the full-text button or the close icon is clicked.
        animatorset1 = new AnimatorSet();
        animatorset2 = new AnimatorSet();
        try {
            // Requests the duration of partMp3 with sessionId in arg1, unlike the other service
            // messages which use arg2; any exception, including one from a null messenger, goes to
            // ExceptionUtil.
            Message msg = Message.obtain();
            msg.what = AudioPlayService.REQUEST_GETDURATION;
            msg.arg1 = sessionId;
            msg.obj = partMp3;
            playServiceMessager.send(msg);
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "ListeningTextFrame##onCreateView");
        }
        return view;
    }


    /**
     * Enters full-text mode over 300 ms: the blackboard image shrinks to 40% and shifts, the play
     * controls shrink to 70% and move up, and the text panel slides up into the freed space; the
     * menu appears only when the motion ends.
     */
    private void setAnimationOpen() {
        isOpenFullText = true;
        WindowManager w = mListeningTextFrame.getWindowManager();
        Display d = w.getDefaultDisplay();
        Point point = new Point();
        d.getSize(point);
        // Integer arithmetic: with a blackboard 1000 px wide on a 1080 px screen the shift is 1000
        // * 3 / 10 - 1080 / 2 = 300 - 540 = -240 px.
        ObjectAnimator translationX1 = ObjectAnimator.ofFloat(fl_blackboard, "translationX", new float[]{0, fl_blackboard.getMeasuredWidth() * 3 / 10 - point.x / 2});
        // Lifts the image by 30% of title plus image height, for example (100 + 600) * -3 / 10 =
        // -210 px.
        ObjectAnimator translationY1 = ObjectAnimator.ofFloat(fl_blackboard, "translationY", new float[]{0, ((tv_text_title.getMeasuredHeight() + fl_blackboard.getMeasuredHeight()) * -3) / 10});
        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(fl_blackboard, "scaleX", new float[]{1f, 0.4f});
        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(fl_blackboard, "scaleY", new float[]{1f, 0.4f});
        // These two animators give only an end value, so they start from the view's current
        // translation.
        ObjectAnimator translationY2 = ObjectAnimator.ofFloat(ll_playCommand, "translationY", new float[]{-(fl_blackboard.getMeasuredHeight() + tv_text_title.getMeasuredHeight())});
        ObjectAnimator translationX2 = ObjectAnimator.ofFloat(ll_playCommand, "translationX", new float[]{(fl_blackboard.getMeasuredWidth() * 3) / 10});
        ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(ll_playCommand, "scaleY", new float[]{1f, 0.7f});
        ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(ll_playCommand, "scaleX", new float[]{1f, 0.7f});
        // Slides the text panel up by 40% of the image height plus the title and control heights,
        // the same sum the full-text click adds to its height; heights 600, 100 and 150 give 240 +
        // 100 + 150 = 490 px.
        ObjectAnimator translationY3 = ObjectAnimator.ofFloat(ll_listening_frame_text, "translationY", new float[]{(-4 * fl_blackboard.getMeasuredHeight()) / 10 - tv_text_title.getMeasuredHeight() - ll_playCommand.getMeasuredHeight()});
        animatorset1.playTogether(translationX1, translationY1, scaleX1, scaleY1, translationY2, scaleY2, scaleX2, translationX2, translationY3);
        animatorset1.setDuration(300);
        animatorset1.start();
        // Adding the listener after start still works because the end callback fires on a later
        // frame, after the 300 ms run.
        animatorset1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The menu stays hidden during the motion and shows once the panel has settled.
                layout_frame_text_menu.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Plays setAnimationOpen backwards, from the same computed offsets back to zero translation
     * and full scale; when it ends, the title and full-text button return and the text panel is
     * hidden.
     */
    private void setAnimationClose() {
        isOpenFullText = false;
        WindowManager w1 = mListeningTextFrame.getWindowManager();
        Display d1 = w1.getDefaultDisplay();
        Point point1 = new Point();
        d1.getSize(point1);
        // Start values must equal the end values of setAnimationOpen, or the views would jump when
        // the close animation begins.
        ObjectAnimator translationX1 = ObjectAnimator.ofFloat(fl_blackboard, "translationX", new float[]{fl_blackboard.getMeasuredWidth() * 3 / 10 - point1.x / 2, 0});
        ObjectAnimator translationY1 = ObjectAnimator.ofFloat(fl_blackboard, "translationY", new float[]{((tv_text_title.getMeasuredHeight() + fl_blackboard.getMeasuredHeight()) * -3) / 10, 0});
        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(fl_blackboard, "scaleX", new float[]{0.4f, 1f});
        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(fl_blackboard, "scaleY", new float[]{0.4f, 1f});
        ObjectAnimator translationY2 = ObjectAnimator.ofFloat(ll_playCommand, "translationY", new float[]{-(fl_blackboard.getMeasuredHeight() + tv_text_title.getMeasuredHeight()), 0});
        ObjectAnimator translationX2 = ObjectAnimator.ofFloat(ll_playCommand, "translationX", new float[]{(fl_blackboard.getMeasuredWidth() * 3) / 10, 0});
        ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(ll_playCommand, "scaleY", new float[]{0.7f, 1f});
        ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(ll_playCommand, "scaleX", new float[]{0.7f, 1f});
        ObjectAnimator translationY3 = ObjectAnimator.ofFloat(ll_listening_frame_text, "translationY", new float[]{(-4 * fl_blackboard.getMeasuredHeight()) / 10 - tv_text_title.getMeasuredHeight() - ll_playCommand.getMeasuredHeight(), 0});
        animatorset2.playTogether(translationX1, translationY1, scaleX1, scaleY1, translationY2, scaleY2, scaleX2, translationX2, translationY3);
        animatorset2.setDuration(300);
        animatorset2.start();
        animatorset2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                tv_text_title.setVisibility(View.VISIBLE);
                ll_listening_frame_text.setVisibility(View.GONE);
                rl_look_fullText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Binds the views, loads the title, collections and blackboard image for the first question,
     * builds the clickable script and sets sessionId last.
     */
    private void initView(View view) {
        collectListeningDao = new CollectListeningDao(getContext());
        ViewGroup content = mListeningTextFrame.findViewById(android.R.id.content);
        // The first child of the activity's content view, handed to the text widget through
        // setMessageTag.
        parent = content.getChildAt(0);
        sv_listening_frame_text = (ScrollView) view.findViewById(R.id.sv_listening_frame_text);
        tv_text_title = (TextView) view.findViewById(R.id.tv_listening_text_title);
        tv_playCurrentTime = (TextView) view.findViewById(R.id.tv_play_info_current_position);
        tv_playDuration = (TextView) view.findViewById(R.id.tv_play_info_duration);
        mSeekBar = (SeekBar) view.findViewById(R.id.sb_play_info_progress);
        tv_playSpeed = (TextView) view.findViewById(R.id.tv_play_speed);
        iv_playMode = (ImageView) view.findViewById(R.id.iv_play_mode);
        tv_listening_frame_text = (EWEdittext) view.findViewById(R.id.tv_listening_frame_text);
        iv_look_fullText = (ImageView) view.findViewById(R.id.iv_look_fullText);
        ll_listening_frame_text = (LinearLayout) view.findViewById(R.id.ll_listening_frame_text);
        layout_frame_text_menu = (LinearLayout) view.findViewById(R.id.listening_frame_text_menu);
        ll_playCommand = (LinearLayout) view.findViewById(R.id.ll_listening_playCommand);
        rl_look_fullText = (RelativeLayout) view.findViewById(R.id.rl_look_fullText);
        fl_blackboard = (FrameLayout) view.findViewById(R.id.fl_listening_text_blackboard);
        iv__close = (ImageView) view.findViewById(R.id.iv_listening_frame_text_close);
        iv_play_or_pause = (ImageView) view.findViewById(R.id.iv_play_or_pause);
        iv_listening_blackboard = (ImageView) view.findViewById(R.id.iv_listening_text_blackboard);

        if (questionList != null && questionList.size() != 0) {
            topic = (ListeningTopic) questionList.get(0).getTopic();
            // Seeds the tracked segment end with the end of paragraph 1, sentence 1, so cycle mode
            // has an end point before any sentence has been reached.
            lastendTime = StringUtils.getTimeInMillisFromString(JniUtils.decrypt(topic.getPartScript().getParagraph(1).getPartSentece(1).getEndTime()));
            // The part title is also the key for collected sentences, used here and in
            // doDoubleLinkClick.
            title = new PartDAO(getContext()).getListeningPartByPartNum(questionList.get(0).getTpoNum(), "listening", questionList.get(0).getPartNum()).getTitle();
            tv_text_title.setText(title);
            collectListeningList = collectListeningDao.getCollectListeningListByTitle(questionList.get(0).getTpoNum(), "listening", questionList.get(0).getPartNum(), title);
        }

        // Path is base path + "t" + tpo number + "_p" + part number + ".jpg", so tpo 3, part 2
        // gives a file named t3_p2.jpg; showPopupWindow loads the same file.
        Glide.with(mListeningTextFrame).load(Define.getBaseTpoSpeakFilePath() + "t" + questionList.get(0).getTpoNum() + "_p" + questionList.get(0).getPartNum() + ".jpg").into(iv_listening_blackboard);
        btn_newWord = (Button) view.findViewById(R.id.bt_listening_frame_text_newWord);
        btn_translation = (Button) view.findViewById(R.id.bt_listening_frame_text_translation);
        btn_cycle = (Button) view.findViewById(R.id.bt_listening_frame_text_cycle);

        // Full audio path sent to the service in the duration, play and speed messages.
        partMp3 = Define.getBaseTpoSpeakFilePath() + topic.getPartMp3();

        // Without a script the text stays empty and urls stays null.
        if (topic.getPartScript() != null) {
            tv_listening_frame_text.activity = mListeningTextFrame;
            tv_listening_frame_text.setMessageTag(3, parent);
            tv_listening_frame_text.setDefaultScrollView(sv_listening_frame_text);
            // getClickableHtml fills clickableHtmlBuilder and urls as a side effect, and later
            // handlers read both.
            tv_listening_frame_text.setText(getClickableHtml(topic.getPartScript().toHTMLString()));
            // LinkMovementMethod lets the sentence spans receive taps; the transparent highlight
            // colour hides the default tap highlight.
            tv_listening_frame_text.setMovementMethod(LinkMovementMethod.getInstance());
            tv_listening_frame_text.setHighlightColor(ContextCompat.getColor(mListeningTextFrame, android.R.color.transparent));
        }

        // Fixes the range at 0..100 so progress is a percentage of the duration.
        mSeekBar.setMax(seekBarFixValue);
        sessionId = StringUtils.toIntWith8Digit();
    }

    /**
     * Stores the audio length and shows it, so 200000 reads "03:20"; until this runs, position
     * reports do not move the thumb.
     */
    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
        tv_playDuration.setText(sdf.format(new Date(this.totalDuration)));
    }

    /**
     * Routes every clickable view to onClick and installs the seek bar listener, which acts only
     * when a drag starts and when it ends.
     */
    private void initEvent() {

        iv_play_or_pause.setOnClickListener(this);
        iv_listening_blackboard.setOnClickListener(this);
        tv_playSpeed.setOnClickListener(this);
        iv_playMode.setOnClickListener(this);
        iv_look_fullText.setOnClickListener(this);
        iv__close.setOnClickListener(this);

        btn_newWord.setOnClickListener(this);
        btn_translation.setOnClickListener(this);
        btn_cycle.setOnClickListener(this);


        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Finds the sentence for the release position: the first span is tested on its
                // own, then later spans are scanned for a start below and an end at or above the
                // position.
                URLSpan span = urls[0];
                String[] infos = span.getURL().split("#");
                int paragraphNum = Integer.parseInt(infos[0]);
                int sentenceNum = Integer.parseInt(infos[1]);

                int endTime = StringUtils.getTimeInMillisFromString(JniUtils.decrypt(topic.getPartScript().getParagraph(paragraphNum).getPartSentece(sentenceNum).getEndTime()));
                int progressTime = StringUtils.getTimeInMillisFromString(JniUtils.decrypt(topic.getPartScript().getParagraph(paragraphNum).getPartSentece(sentenceNum).getStartTime()));

                int nindex = clickableHtmlBuilder.getSpanStart(span);
                int mindex = clickableHtmlBuilder.getSpanEnd(span);
                boolean isFind = false;

                // Release position is progress * totalDuration / 100; progress 10 of 200000 gives
                // 20000, and if the first sentence ends after 20000 that sentence is highlighted.
                if (mSeekBar.getProgress() * totalDuration / seekBarFixValue < endTime) {
                    if (nindex >= 0 && mindex <= clickableHtmlBuilder.length()) {
                        clickableHtmlBuilder.setSpan(mForegroundColorSpan, nindex, mindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    tv_listening_frame_text.setText(clickableHtmlBuilder);
                    tv_listening_frame_text.setSelection(nindex);
                    scrollToPosition(tv_listening_frame_text.getSelectionStart());
                    lastendTime = endTime;
                    lastprogressTime = progressTime;
                } else {
                    // Starts at index 1 because index 0 was tested above; here the start is
                    // excluded and the end included, the reverse of the test in
                    // updateSeekBarProgress.
                    for (int i = 1; i < urls.length; i++) {
                        try {
                            URLSpan itemSpan = urls[i];
                            String[] itemInfos = itemSpan.getURL().split("#");
                            int itemParagraphNum = Integer.parseInt(itemInfos[0]);
                            int itemSentenceNum = Integer.parseInt(itemInfos[1]);
                            int itemEndTime = StringUtils.getTimeInMillisFromString(JniUtils.decrypt(topic.getPartScript().getParagraph(itemParagraphNum).getPartSentece(itemSentenceNum).getEndTime()));
                            int itemProgressTime = StringUtils.getTimeInMillisFromString(JniUtils.decrypt(topic.getPartScript().getParagraph(itemParagraphNum).getPartSentece(itemSentenceNum).getStartTime()));
                            int itemNindex = clickableHtmlBuilder.getSpanStart(itemSpan);
                            int itemMindex = clickableHtmlBuilder.getSpanEnd(itemSpan);
                            if (mSeekBar.getProgress() * totalDuration / seekBarFixValue > itemProgressTime && mSeekBar.getProgress() * totalDuration / seekBarFixValue <= itemEndTime) {
                                isFind = true;
                                if (itemNindex >= 0 && itemMindex <= clickableHtmlBuilder.length()) {
                                    clickableHtmlBuilder.setSpan(mForegroundColorSpan, itemNindex, itemMindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                tv_listening_frame_text.setText(clickableHtmlBuilder);
                                // The text panel is scrolled to the matching sentence's first line
                                // only in full-text mode.
                                if (isOpenFullText) {
                                    Layout a = tv_listening_frame_text.getLayout();
                                    Rect rect = new Rect();
                                    int line1 = a.getLineForOffset(itemNindex);
                                    a.getLineBounds(line1, rect);
                                    int line1top = rect.top;
                                    scrollToPosition(line1top);
                                }
                                lastendTime = itemEndTime;
                                lastprogressTime = itemProgressTime;


                                break;
                            }
                        } catch (NumberFormatException e) {
                            ExceptionUtil.handleException(e, "ListeningTextFrame##setOnSeekBarChangeListener");
                        }
                    }
                }

                // The time label and currentTime take the release position even when no sentence
                // matched.
                tv_playCurrentTime.setText(sdf.format(new Date(mSeekBar.getProgress() * totalDuration / seekBarFixValue)));
                currentTime = mSeekBar.getProgress() * totalDuration / seekBarFixValue;
                if (isPlaying) {
                    // When no sentence matched, the tracked segment falls back to the first
                    // sentence's bounds before the seek is sent.
                    if (!isFind) {

                        lastendTime = endTime;
                        lastprogressTime = progressTime;
                    }
                    // Tells the service to seek to the release position; in cycle mode the start
                    // becomes the tracked sentence start and its end goes in "play_finish_time",
                    // so that sentence repeats.
                    Message msg = Message.obtain();
                    msg.what = AudioPlayService.SEEKBAR_PROGRESS_CHANGED;
                    msg.arg2 = sessionId;
                    msg.arg1 = mSeekBar.getProgress() * totalDuration / seekBarFixValue;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("loop", isLoopPlay);
                    if (cycleIsSelect) {
                        msg.arg1 = lastprogressTime;
                        bundle.putInt("play_finish_time", lastendTime);
                        bundle.putBoolean("play_segment_time", true);

                    }
                    msg.setData(bundle);
                    try {
                        playServiceMessager.send(msg);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                // Thumb updates from updateSeekBarProgress resume one second after release rather
                // than at once.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isUpdateSeekBar = true;
                    }
                }, 1000);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Keeps updateSeekBarProgress from moving the thumb while it is being dragged.
                isUpdateSeekBar = false;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });
    }

    /**
     * Shows the blackboard image full screen in a focusable popup using PhotoView; the window
     * behind is dimmed to 0.9 alpha until the popup closes.
     */
    private void showPopupWindow(View view) {
        Display defaultDisplay = mListeningTextFrame.getWindowManager().getDefaultDisplay();
        final Point point = new Point();
        defaultDisplay.getSize(point);
        View popview = LayoutInflater.from(mListeningTextFrame).inflate(R.layout.pop_window, null);
        final PopupWindow mpopupwindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mpopupwindow.setTouchable(true);
        mpopupwindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mpopupwindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        backgroundAlpha(0.9f);
        mpopupwindow.setOnDismissListener(new poponDismissListener());
        // Returning false lets each touch reach the popup's own content; the hook only logs.
        mpopupwindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("mengdd", "onTouch : ");
                return false;
            }
        });
        // Gives the popup a transparent background drawable.
        mpopupwindow.setBackgroundDrawable(new ColorDrawable(0));
        PhotoView iv_mView = (PhotoView) popview.findViewById(R.id.iv_popWindow);
        Glide.with(mListeningTextFrame).load(Define.getBaseTpoSpeakFilePath() + "t" + questionList.get(0).getTpoNum() + "_p" + questionList.get(0).getPartNum() + ".jpg").into(iv_mView);
        // A single tap on the image dismisses the popup, which runs poponDismissListener.
        iv_mView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                mpopupwindow.dismiss();
            }
        });
        mpopupwindow.showAtLocation(iv_mView, Gravity.CENTER, 0, 0);
    }

    /**
     * Restores full window opacity when the image popup closes, undoing backgroundAlpha(0.9f) from
     * showPopupWindow.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Changes the alpha of the host activity's whole window, not just this fragment's views.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mListeningTextFrame.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mListeningTextFrame.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The cycle button switches cycleIsSelect and isLoopPlay together, and tells the
            // service right away only while playing.
            case R.id.bt_listening_frame_text_cycle:
                if (cycleIsSelect) {
                    cycleIsSelect = false;
                    isLoopPlay = false;
                    btn_cycle.setSelected(cycleIsSelect);
                    iv_playMode.setImageResource(R.drawable.cycle_index_one);

                    // Turning cycle off sends loop false with arg1 0 and "play_finish_time" -1,
                    // clearing the segment end.
                    if (isPlaying) {
                        try {
                            Message msg = Message.obtain();
                            msg.what = AudioPlayService.PLAYER_COMMAND__LOOP;
                            msg.arg2 = sessionId;
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("loop", false);
                            msg.arg1 = 0;
                            bundle.putInt("play_finish_time", -1);
                            msg.setData(bundle);
                            playServiceMessager.send(msg);
                        } catch (Exception e) {
                            ExceptionUtil.handleException(e, "ListeningTextFrame##bt_listening_frame_text_cycle");
                        }
                    }

                } else {
                    cycleIsSelect = true;
                    isLoopPlay = true;
                    btn_cycle.setSelected(cycleIsSelect);
                    iv_playMode.setImageResource(R.drawable.cycle_index);

                    // Turning cycle on sends the tracked sentence bounds so the service repeats
                    // that sentence.
                    if (isPlaying) {
                        try {
                            Message msg = Message.obtain();
                            msg.what = AudioPlayService.PLAYER_COMMAND__LOOP;
                            msg.arg1 = lastprogressTime;
                            msg.arg2 = sessionId;
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("loop", true);
                            bundle.putInt("play_finish_time", lastendTime);
                            bundle.putBoolean("play_segment_time", true);
                            msg.setData(bundle);
                            playServiceMessager.send(msg);

                        } catch (Exception e) {
                            ExceptionUtil.handleException(e, "ListeningTextFrame##bt_listening_frame_text_cycle");
                        }
                    }
                }
                break;
            case R.id.bt_listening_frame_text_newWord:
                // Opens NewWordActivity without any extras.
                Intent in = new Intent(getContext(), NewWordActivity.class);
                startActivity(in);
                break;
            case R.id.bt_listening_frame_text_translation:
                // Reloads collections first so sentences collected by double tap since the last
                // build are marked in the rebuilt text.
                collectListeningList = collectListeningDao.getCollectListeningListByTitle(questionList.get(0).getTpoNum(), "listening", questionList.get(0).getPartNum(), title);
                if (isSelect) {
                    isSelect = false;
                    btn_translation.setSelected(isSelect);
                    // Each rebuild replaces clickableHtmlBuilder and urls, so span offsets taken
                    // before this point no longer apply.
                    tv_listening_frame_text.setText(getClickableHtml(topic.getPartScript().toHTMLString()));

                } else {
                    isSelect = true;
                    btn_translation.setSelected(isSelect);
                    tv_listening_frame_text.setText(getClickableHtml(topic.getPartScript().toHTMLWithCNString()));

                }
                // Lets the next position report scroll to the playing sentence even if it is still
                // the tracked one, since the rebuilt text is laid out differently.
                isCanChange = true;
                break;
            // Closing acts only in full-text mode: the panel height shrinks on the next layout
            // pass by the amount the open added, the views animate back and any word popup is
            // closed.
            case R.id.iv_listening_frame_text_close:
                if (isOpenFullText) {
                    layout_frame_text_menu.setVisibility(View.GONE);
                    ll_listening_frame_text.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself first so the height change runs on a
                            // single layout pass.
                            ll_listening_frame_text.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            ViewGroup.LayoutParams layoutParams = ll_listening_frame_text.getLayoutParams();
                            layoutParams.height = ll_listening_frame_text.getHeight() - (4 * fl_blackboard.getMeasuredHeight()) / 10 - tv_text_title.getMeasuredHeight() - ll_playCommand.getMeasuredHeight();
                            ll_listening_frame_text.setLayoutParams(layoutParams);
                        }
                    });
                    setAnimationClose();
                    dismissWordPopupWindow();
                }
                break;

            // A tap on the blackboard opens the zoomable image popup.
            case R.id.iv_listening_text_blackboard:
                showPopupWindow(iv_listening_blackboard);

                break;

            case R.id.iv_look_fullText:
                // Opening hides the full-text button and title, grows the text panel on the next
                // layout pass and starts the open animation.
                if (!isOpenFullText) {
                    rl_look_fullText.setVisibility(View.GONE);
                    tv_text_title.setVisibility(View.GONE);
                    ll_listening_frame_text.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            ll_listening_frame_text.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            ViewGroup.LayoutParams layoutParams = ll_listening_frame_text.getLayoutParams();
                            // Height grows by 40% of the image height plus the title and control
                            // heights, the same amount translationY3 in setAnimationOpen slides
                            // the panel up.
                            layoutParams.height = ll_listening_frame_text.getHeight() + (4 * fl_blackboard.getMeasuredHeight()) / 10 + tv_text_title.getMeasuredHeight() + ll_playCommand.getMeasuredHeight();
                            ll_listening_frame_text.setLayoutParams(layoutParams);
                        }
                    });
                    ll_listening_frame_text.setVisibility(View.VISIBLE);
                    setAnimationOpen();
                }
                break;
            // Toggles only the loop flag and sends it even when not playing; unlike the cycle
            // button it sends no segment bounds.
            case R.id.iv_play_mode:
                if (isLoopPlay) {
                    isLoopPlay = false;
                    iv_playMode.setImageResource(R.drawable.cycle_index_one);
                    Message msg = Message.obtain();
                    msg.what = AudioPlayService.PLAYER_COMMAND__LOOP;
                    msg.arg2 = sessionId;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("loop", isLoopPlay);
                    msg.setData(bundle);
                    try {
                        playServiceMessager.send(msg);
                    } catch (Exception e) {
                        ExceptionUtil.handleException(e, "ListeningTextFrame##iv_play_mode");
                    }
                } else {
                    isLoopPlay = true;
                    iv_playMode.setImageResource(R.drawable.cycle_index);
                    Message msg = Message.obtain();
                    msg.what = AudioPlayService.PLAYER_COMMAND__LOOP;
                    msg.arg2 = sessionId;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("loop", isLoopPlay);
                    msg.setData(bundle);
                    try {
                        playServiceMessager.send(msg);
                    } catch (Exception e) {
                        ExceptionUtil.handleException(e, "ListeningTextFrame##iv_play_mode");
                    }
                }

                break;
            // Play starts from currentTime or the tracked segment; pause sends a stop command.
            case R.id.iv_play_or_pause:
                if (!isPlaying) {
                    playMp3();
                } else {
                    pauseMp3();
                }
                break;
            case R.id.tv_play_speed:
                // Each tap moves to the next rate: 0.75, 1.00, 1.25, 1.50, then back to 0.75; the
                // label shows the rate chosen on that tap.
                if (clickCount == times.length) {//实现变速轮询
                    clickCount = 0;
                }
                tv_playSpeed.setText(timesLabels[clickCount]);
                currentTimes = Float.parseFloat(times[clickCount]);
                // A speed tap marks playback as running and shows the stop icon before any of the
                // checks below.
                isInitPlay = true;
                iv_play_or_pause.setImageResource(R.drawable.stop_icon);
                isPlaying = true;
                clickCount++;
                // Once a faster rate has been refused, taps still advance the label but keep rate
                // 1.0 and send nothing.
                if (isClickSpeed) {//点击否定，变速为1
                    currentTimes = 1.0f;
                } else {//将变速的请求发送给服务
                    // A rate above 1.0 without speed support shows a toast, sets isClickSpeed and
                    // leaves without sending.
                    if (currentTimes > 1.0f && !AppContext.getAppContext().isSpeedSupport()) {
                        Toast.makeText(AppContext.getContextObject(), "请退出程序再次打开实现变速!", Toast.LENGTH_SHORT).show();
                        isClickSpeed = true;
                        currentTimes = 1.0f;
                        break;
                    }
                    // Asks the service to play from the current seek bar position at the new rate,
                    // then sends a message with what 32 to listeningTPOMessager.
                    Message msg = Message.obtain();
                    msg.what = AudioPlayService.PLAYER_COMMAND_SPEEDPLAY_POSITION;
                    msg.obj = partMp3;
                    msg.arg1 = mSeekBar.getProgress() * totalDuration / seekBarFixValue;
                    msg.arg2 = sessionId;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("loop", isLoopPlay);
                    bundle.putFloat("times", currentTimes);
                    msg.setData(bundle);
                    try {
                        playServiceMessager.send(msg);
                        Message message = Message.obtain();
                        message.what = 32;
                        listeningTPOMessager.send(message);
                    } catch (Exception e) {
                        ExceptionUtil.handleException(e, "ListeningTextFrame##tv_play_speed");
                    }
                }
                break;
        }
    }

    /**
     * Posting to mHandler runs the scroll on a later pass of the main loop instead of inside the
     * current call.
     */
    private void scrollToPosition(final int tempTop) {

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                sv_listening_frame_text.scrollTo(0, tempTop);
            }
        });
    }


    /**
     * Takes a play position, moves the thumb unless a drag is under way, updates the time label
     * and, outside cycle mode, moves the highlight to the sentence with start <= position < end,
     * so 12500 selects a sentence spanning 12000 to 15000.
     */
    public void updateSeekBarProgress(int progressBarPosition) {
        try {
            currentTime = progressBarPosition;
            // 更新播放时间
            if (totalDuration != 0 && isUpdateSeekBar) {
                // With totalDuration 200000, a position of 50000 gives 50000 * 100 / 200000 = 25.
                mSeekBar.setProgress(currentTime * seekBarFixValue / totalDuration);
            }
            tv_playCurrentTime.setText(sdf.format(new Date(currentTime)));
            //-----------------判断是否循环轮询-----------
            if (!cycleIsSelect) {

                // Right after a tap the tapped sentence is already marked, so this one report
                // leaves the highlight alone.
                if (isFromLinkClick) {
                    isFromLinkClick = false;
                    return;
                }
                URLSpan span;
                // Linear scan; the first span whose range holds the position wins and the loop
                // stops.
                for (int i = 0; i < urls.length; i++) {
                    span = urls[i];
                    String[] infos = span.getURL().split("#");
                    int paragraphNum = Integer.parseInt(infos[0]);
                    int sentenceNum = Integer.parseInt(infos[1]);

                    int startTime = StringUtils.getTimeInMillisFromString(JniUtils.decrypt(topic.getPartScript().getParagraph(paragraphNum).getPartSentece(sentenceNum).getStartTime()));
                    int endTime = StringUtils.getTimeInMillisFromString(JniUtils.decrypt(topic.getPartScript().getParagraph(paragraphNum).getPartSentece(sentenceNum).getEndTime()));
                    int nlindex = clickableHtmlBuilder.getSpanStart(span);
                    int mlindex = clickableHtmlBuilder.getSpanEnd(span);
                    if (currentTime >= startTime && currentTime < endTime) {
                        if (nlindex >= 0 && mlindex <= clickableHtmlBuilder.length()) {
                            // Both calls move the same span object, so the second call sets the
                            // range that stays coloured.
                            clickableHtmlBuilder.setSpan(mForegroundColorSpan, nlindex + 1, mlindex + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            clickableHtmlBuilder.setSpan(mForegroundColorSpan, nlindex, mlindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        tv_listening_frame_text.setText(clickableHtmlBuilder);

                        if (isOpenFullText) {
                            Layout a = tv_listening_frame_text.getLayout();
                            Rect rect = new Rect();
                            Rect rect2 = new Rect();
                            int line1top;
                            int line1bottom;
                            int line1 = a.getLineForOffset(nlindex);
                            int line2 = a.getLineForOffset(mlindex);
                            a.getLineBounds(line1, rect);
                            a.getLineBounds(line2, rect2);
                            line1top = rect.top;
                            line1bottom = rect2.bottom;
                            // Scrolls only when the position has left the previously tracked
                            // sentence, nothing has been tracked yet (both bounds 0, as && binds
                            // tighter than ||), or isCanChange is set.
                            if (currentTime < lastprogressTime || currentTime >= lastendTime || lastprogressTime == 0 && lastendTime == 0 || isCanChange) {
                                // Then only if the sentence is not fully visible: with scrollY
                                // 400, view height 800 and sentence lines from 1150 to 1250, 1200
                                // < 1250 so the view scrolls to 1150.
                                if (sv_listening_frame_text.getScrollY() + sv_listening_frame_text.getMeasuredHeight() < line1bottom || sv_listening_frame_text.getScrollY() > line1top) {//判断是否在界面当中，防止自动轮询时频繁调用该接口
                                    scrollToPosition(line1top);
                                    isCanChange = false;
                                }
                            }
                        }
                        // The new bounds become the reference for the next report and the segment
                        // used by cycle mode.
                        lastendTime = endTime;
                        lastprogressTime = startTime;

                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as a URL that does not parse, goes to ExceptionUtil and the rest
            // of this report is dropped.
            ExceptionUtil.handleException(e, "ListeningTextFrame##updateSeekBarProgress");
        }
    }

    //播放完成时改变界面效果
    public void audioPlayFinished() {
        // Puts the thumb, currentTime and label back to 0 and shows the play icon; the tracked
        // segment bounds are left unchanged.
        mSeekBar.setProgress(0);
        currentTime = 0;
        tv_playCurrentTime.setText(sdf.format(new Date(0)));
        iv_play_or_pause.setImageResource(R.drawable.play_icon);

        isPlaying = false;
        isInitPlay = false;
    }

    public void setPlayServiceMessager(Messenger playServiceMessager) {
        this.playServiceMessager = playServiceMessager;
    }

    /**
     * The id this fragment puts in its play service messages.
     */
    public int getSessionId() {
        return sessionId;
    }

    /**
     * Only switches the icon and flag; unlike pauseMp3 it sends nothing to the service.
     */
    public void pauseMp3Play() {
        iv_play_or_pause.setImageResource(R.drawable.play_icon);
        isPlaying = false;
    }

    public void setListeningTPOMessager(Messenger listeningTPOMessager) {
        this.listeningTPOMessager = listeningTPOMessager;
    }


    /**
     * Closes the text widget's word popup when the view exists.
     */
    public void dismissWordPopupWindow() {
        if (tv_listening_frame_text != null) {
            tv_listening_frame_text.dismissPopupWindow();
        }
    }

    /**
     * On destroy, a refused speed request is handed back to AppContext through setSpeedSupport and
     * any open word popup is closed.
     */
    @Override
    public void onDestroy() {
        isInitPlay = false;
        isPlaying = false;
        if (isClickSpeed) {
            AppContext.getAppContext().setSpeedSupport();
            isClickSpeed = false;
        }
        if (tv_listening_frame_text.getPopupwindowisShowing()) {
            tv_listening_frame_text.dismissPopupWindow();
        }
        super.onDestroy();
    }

    /**
     * Sends a play command from currentTime, or in cycle mode from the tracked sentence start with
     * its end as the stop point, then a message with what 32 to listeningTPOMessager.
     */
    public void playMp3() {
        try {
            // The icon and flags change before the speed check, so they stay changed even on the
            // early return below.
            iv_play_or_pause.setImageResource(R.drawable.stop_icon);
            isPlaying = true;
            isInitPlay = true;
            //将播放的请求发送给服务
            if (isClickSpeed) {//点击否定，变速为1
                currentTimes = 1.0f;
            } else {//将变速的请求发送给服务
                // A rate above 1.0 without speed support ends here with a toast; the next play
                // uses 1.0 because isClickSpeed is now set.
                if (currentTimes > 1.0f && !AppContext.getAppContext().isSpeedSupport()) {
                    Toast.makeText(AppContext.getContextObject(), "请退出程序再次打开实现变速!", Toast.LENGTH_SHORT).show();
                    isClickSpeed = true;
                    currentTimes = 1.0f;
                    return;//出现打开变速提示就不在播放音频
                }
            }
            Message msg = Message.obtain();
            msg.what = AudioPlayService.PLAYER_COMMAND_PLAY;
            msg.obj = partMp3;
            msg.arg2 = sessionId;
            // Cycle mode always sends loop true, whatever isLoopPlay holds.
            if (cycleIsSelect) {
                msg.arg1 = lastprogressTime;
                Bundle bundle = new Bundle();
                bundle.putBoolean("loop", true);
                bundle.putFloat("times", currentTimes);
                bundle.putInt("play_finish_time", lastendTime);
                bundle.putBoolean("play_segment_time", true);
                msg.setData(bundle);
            } else {
                msg.arg1 = currentTime;
                Bundle bundle = new Bundle();
                bundle.putBoolean("loop", isLoopPlay);
                bundle.putFloat("times", currentTimes);
                msg.setData(bundle);
            }
            playServiceMessager.send(msg);
            Message message = Message.obtain();
            message.what = 32;
            listeningTPOMessager.send(message);
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "ListeningTextFrame##playMp3");
        }
    }


    /**
     * Sends the stop command, then updates the icon and flag even if the send failed.
     */
    public void pauseMp3() {
        try {
            Message msg = Message.obtain();
            msg.what = AudioPlayService.PLAYER_COMMAND_STOP;
            msg.arg2 = sessionId;
            playServiceMessager.send(msg);
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "ListeningTextFrame##pauseMp3");
        }
        iv_play_or_pause.setImageResource(R.drawable.play_icon);
        isPlaying = false;
    }

    /**
     * Wraps one sentence span in a PhoneClickSpan with separate single-tap and double-tap
     * handlers; each handler reads the span range again at tap time because later edits to
     * clickableHtmlBuilder, such as the replace in doDoubleLinkClick, shift offsets.
     */
    private void setLinkClickable(URLSpan urlSpan) {
        PhoneClickSpan pcs = new PhoneClickSpan(mListeningTextFrame,
                new PhoneClickSpan.OnLinkClickListener() {
                    @Override
                    public void onLinkClick(View v) {//设置单击事件
                        // A span from an earlier build is not attached to the current builder and
                        // yields -1, which the range checks in the handlers reject.
                        int nlindex = clickableHtmlBuilder.getSpanStart(urlSpan);
                        int mlindex = clickableHtmlBuilder.getSpanEnd(urlSpan);
                        doLinkClick(urlSpan, nlindex, mlindex);
                    }
                },
                new PhoneClickSpan.OnDoubleLinkClickListener() {
                    @Override
                    public void onDoubleLinkClick(View v) {//设置双击事件
                        int nlindex = clickableHtmlBuilder.getSpanStart(urlSpan);
                        int mlindex = clickableHtmlBuilder.getSpanEnd(urlSpan);
                        doDoubleLinkClick(urlSpan, nlindex, mlindex);
                    }
                }
        );
        int nlindex = clickableHtmlBuilder.getSpanStart(urlSpan);
        int mlindex = clickableHtmlBuilder.getSpanEnd(urlSpan);
        // A span not attached to the builder reports -1 and gets no tap handler.
        if (nlindex >= 0 && mlindex <= clickableHtmlBuilder.length()) {
            clickableHtmlBuilder.setSpan(pcs, nlindex, mlindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Jumps to the tapped sentence: sets currentTime to its start, moves the thumb and label,
     * highlights it, scrolls to it in full-text mode and restarts playback from there while
     * playing.
     */
    public void doLinkClick(URLSpan urlSpan, int nlindex, int mlindex) {
        try {
            String[] infos = urlSpan.getURL().split("#");
            int paragraphNum = Integer.parseInt(infos[0]);
            int sentenceNum = Integer.parseInt(infos[1]);
            currentTime = StringUtils.getTimeInMillisFromString(JniUtils.decrypt(topic.getPartScript().getParagraph(paragraphNum).getPartSentece(sentenceNum).getStartTime()));
            int endTime = StringUtils.getTimeInMillisFromString(JniUtils.decrypt(topic.getPartScript().getParagraph(paragraphNum).getPartSentece(sentenceNum).getEndTime()));
            if (totalDuration != 0) {
                mSeekBar.setProgress(currentTime * seekBarFixValue / totalDuration);
            }
            tv_playCurrentTime.setText(sdf.format(new Date(currentTime)));
            // Makes the next position report skip its highlight pass, so the tapped sentence stays
            // marked until a later report.
            isFromLinkClick = true;
            if (nlindex >= 0 && mlindex <= clickableHtmlBuilder.length()) {
                clickableHtmlBuilder.setSpan(mForegroundColorSpan, nlindex + 1, mlindex + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                clickableHtmlBuilder.setSpan(mForegroundColorSpan, nlindex, mlindex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_listening_frame_text.setText(clickableHtmlBuilder);
                if (isOpenFullText) {
                    Layout a = tv_listening_frame_text.getLayout();
                    Rect rect = new Rect();
                    Rect rect2 = new Rect();
                    int line1top;
                    int line1bottom;
                    int line1 = a.getLineForOffset(nlindex);
                    int line2 = a.getLineForOffset(mlindex);
                    a.getLineBounds(line1, rect);
                    a.getLineBounds(line2, rect2);
                    line1top = rect.top;
                    line1bottom = rect2.bottom;
                    // Same scroll rule as updateSeekBarProgress, compared with the bounds held
                    // before this tap.
                    if (currentTime < lastprogressTime || currentTime >= lastendTime || lastprogressTime == 0 && lastendTime == 0 || isCanChange) {
                        if (sv_listening_frame_text.getScrollY() + sv_listening_frame_text.getMeasuredHeight() < line1bottom || sv_listening_frame_text.getScrollY() > line1top) {//判断是否在界面当中，防止自动轮询时频繁调用该接口
                            scrollToPosition(line1top);
                            isCanChange = false;
                        }
                    }
                }
            }


            // The bounds are updated after the scroll check so it compares against the
            // previously tracked sentence.
            lastprogressTime = currentTime;
            lastendTime = endTime;
            // playMp3 then starts from currentTime, or in cycle mode from lastprogressTime; both
            // now hold the tapped sentence's start.
            if (isPlaying) {
                playMp3();
            }
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "ListeningTextFrame##doLinkClick");
        }
    }

    /**
     * Toggles the double-tapped sentence in the collection: a count of 0 from the DAO inserts a
     * record and marks the text with a background colour and setIconInText, otherwise the record
     * is deleted, the background made transparent and the character before the sentence removed.
     */
    public void doDoubleLinkClick(URLSpan urlSpan, int nlindex, int mlindex) {
        try {
            String[] infos = urlSpan.getURL().split("#");
            int paragraphNum = Integer.parseInt(infos[0]);
            int sentenceNum = Integer.parseInt(infos[1]);
            int progressTime = StringUtils.getTimeInMillisFromString(JniUtils.decrypt(topic.getPartScript().getParagraph(paragraphNum).getPartSentece(sentenceNum).getStartTime()));
            int endTime = StringUtils.getTimeInMillisFromString(JniUtils.decrypt(topic.getPartScript().getParagraph(paragraphNum).getPartSentece(sentenceNum).getEndTime()));
            // The record is built in full before the lookup because both insertCollectListeningDao
            // and deleteCollectListeningDao take this object.
            Question question = questionList.get(0);
            CollectListening collectListening = new CollectListening();
            collectListening.setTponumber(question.getTpoNum());
            collectListening.setMoudle("listening");
            collectListening.setPartNum(question.getPartNum());
            collectListening.setCollectDate(StringUtils.currentTimeToDate());
            collectListening.setTitle(title);
            collectListening.setCollectBody(topic.getPartScript().getParagraph(paragraphNum).getPartSentece(sentenceNum).getSentenceContent());
            collectListening.setCollectBodyTran(topic.getPartScript().getParagraph(paragraphNum).getPartSentece(sentenceNum).getSenteceContent_cn());
            collectListening.setParagraphNum(paragraphNum);
            collectListening.setSentenceNum(sentenceNum);
            collectListening.setStart_time(progressTime);
            collectListening.setEnd_time(endTime);
            // Only the file name of the audio path is stored with the record.
            collectListening.setMp3Path(FileUtils.getFileNameByPath(partMp3));
            //若不存在，就执行插入收藏音频操作，并标记状态改变
            if (collectListeningDao.getCollectListening(question.getTpoNum(), "listening", question.getPartNum(), paragraphNum, sentenceNum, title) == 0) {
                collectListeningDao.insertCollectListeningDao(collectListening);
                if (nlindex >= 0 && mlindex <= clickableHtmlBuilder.length()) {
                    clickableHtmlBuilder.setSpan(new BackgroundColorSpan(ContextCompat.getColor(mListeningTextFrame, R.color.collectaudio_bg)), nlindex, mlindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    clickableHtmlBuilder = StringUtils.setIconInText(mListeningTextFrame, clickableHtmlBuilder, nlindex);
                    tv_listening_frame_text.setText(clickableHtmlBuilder);
                }
            } else {//若已存在就执行删除收藏音频操作，并标记状态改变
                collectListeningDao.deleteCollectListeningDao(collectListening);
                if (nlindex >= 0 && mlindex <= clickableHtmlBuilder.length()) {
                    clickableHtmlBuilder.setSpan(new BackgroundColorSpan(Color.argb(0x00, 0x00, 0x00, 0x00)), nlindex, mlindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Removes the one character just before the sentence start; setIconInText was
                    // given nlindex when the sentence was marked.
                    clickableHtmlBuilder.replace(nlindex - 1, nlindex, "");//删除图标
                    tv_listening_frame_text.setText(clickableHtmlBuilder);
                }
            }
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "ListeningTextFrame##doDoubleLinkClick");
        }

    }

    /**
     * Parses the script HTML into a new builder, records its URL spans, gives each a tap handler
     * and marks sentences found in collectListeningList; the result is both the shown text and the
     * source of later span offsets.
     */
    private CharSequence getClickableHtml(String html) {
        Spanned spannedHtml;
        // FROM_HTML_MODE_LEGACY on API 24 and up gives the same output as the single-argument call
        // used on older versions.
        if (Build.VERSION.SDK_INT >= 24) {
            spannedHtml = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spannedHtml = Html.fromHtml(html);
        }
        clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        urls = clickableHtmlBuilder.getSpans(0,
                spannedHtml.length(), URLSpan.class);
        for (URLSpan span : urls) {
            setLinkClickable(span);
            String url = span.getURL();
            // The URL "2#5" means paragraph 2, sentence 5, the numbers passed to getParagraph and
            // getPartSentece.
            String[] infos = url.split("#");
            int paragraphNum = Integer.parseInt(infos[0]);
            int sentenceNum = Integer.parseInt(infos[1]);
            // Needs collectListeningList loaded, which initView does only when questionList is
            // non-empty.
            if (isCollectSentence(paragraphNum, sentenceNum)) {
                int nlindex = clickableHtmlBuilder.getSpanStart(span);
                int mlindex = clickableHtmlBuilder.getSpanEnd(span);
                clickableHtmlBuilder.setSpan(new BackgroundColorSpan(ContextCompat.getColor(mListeningTextFrame, R.color.collectaudio_bg)), nlindex, mlindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                clickableHtmlBuilder = StringUtils.setIconInText(mListeningTextFrame, clickableHtmlBuilder, nlindex);
            }
        }
        return clickableHtmlBuilder;
    }

    /**
     * Linear search of the loaded collections for a matching paragraph and sentence pair; tpo,
     * part and title are not compared because the list was loaded for this part and title.
     */
    public boolean isCollectSentence(int paragraphNum, int sentenceNum) {
        for (CollectListening cl : collectListeningList) {
            if (paragraphNum == cl.getParagraphNum() && sentenceNum == cl.getSentenceNum()) {
                return true;
            }
        }
        return false;
    }

}
