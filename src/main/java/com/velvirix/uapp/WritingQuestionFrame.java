/*
 * A Fragment that shows one writing prompt with its sample essay and the user's saved answer, and
 * lets the user flip to an editor, save or cancel, collect the prompt, and slide a sample panel
 * open or shut. The "from" argument picks the source: 1 passes a question list whose first entry
 * is used, with keys taken from the CurrentTPO singleton; 2 passes a JijingSpeaking item whose id
 * becomes pos and keys a UserInfo row. onCreateView reads the arguments, then initView fills the
 * views from that source, then initEvent wires the listeners. Switching between Layout1 and
 * Layout2 is a two-half 3D rotation of flContainer, and index tracks which side the next flip goes
 * to. Answers are stored encoded through ApacheBase64Utils and decoded for display.
 */
package com.velvirix.uapp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.db.CollectQuestionDao;
import com.velvirix.uapp.db.ICollectQuestionDao;
import com.velvirix.uapp.db.IUserInfoDAO;
import com.velvirix.uapp.db.UserInfoDAO;
import com.velvirix.uapp.ha.JijingSpeaking;
import com.velvirix.uapp.hdown.ApacheBase64Utils;
import com.velvirix.uapp.ua.CurrentTPO;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.ui.CollectQuestion;
import com.velvirix.uapp.widge.Rotate3D;

import java.util.List;
import java.util.regex.Pattern;

public class WritingQuestionFrame extends Fragment implements View.OnClickListener {

    View mRootView;
    private FrameLayout flContainer;

    private FrameLayout Layout1;
    private LinearLayout Layout2;
    /**
     * True while the sample panel is open; openOrCloseJijingSample reads it to choose between
     * opening and closeSample.
     */
    private boolean isTriangleUp = false;
    private FragmentActivity mWritingQuestionFrame;
    private WritingQuestionDetail detail;
    private JijingSpeaking js;
    /**
     * Toggles between 1 and 0 on each flip: with 1 the next flip passes tag 1 and reveals Layout2,
     * and with 0 it passes tag 0 and reveals Layout1.
     */
    private int index = 1;
    /**
     * -1 selects the question-list path that uses detail; any other value is the id of js and
     * selects the UserInfoDAO path.
     */
    private int pos = -1;
    private TextView tv_writing_question;
    private TextView tv_writing_write;
    private ScrollView sv_out;
    private List<Question> questionList;
    private LinearLayout layout_write_body;
    private Button btn_writing_modelessay;
    private TextView smaple_textView;
    private LinearLayout layout_main, ll_main;
    private TextView tv_cancel, tv_save, tv_word_count;
    private EditText et_writing;
    private ImageView iv_writing_record;
    private Button btn_writing_collect;
    /**
     * The stored UserInfo for the js path, or null if none exists; save replaces it so that a
     * later cancel restores the newest answer.
     */
    private UserInfo info;
    /**
     * Mirrors whether a collect record exists for the current prompt and always matches the
     * collect button's selected state.
     */
    private boolean isCollect = false;

    //Real-time statistics of the number of words
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // For blank text the count is 0; otherwise the trimmed text is split on whitespace
            // runs, so "  hello   world " becomes "hello   world" and gives 2.
            if (StringUtils.isBlank(s.toString())) {
                tv_word_count.setText("Word  count:0");
            } else {
                Pattern p = Pattern.compile("[\\s]+");
                String[] result = p.split(s.toString().trim());
                tv_word_count.setText("Word  count:" + result.length);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // When the Fragment's view is created again, the earlier root is reused as it stands, so
        // arguments are not read again and initView does not run twice.
        if (mRootView != null) {
            ButterKnife.bind(this, mRootView);
            return mRootView;
        }
        mRootView = inflater.inflate(R.layout.writing_frame_question, container, false);
        // A "from" value other than 1 or 2 leaves both questionList and js unset and pos at -1.
        int type = getArguments().getInt("from");
        if (type == 1) {
            questionList = (List<Question>) getArguments().getSerializable("questionList");
        } else if (type == 2) {
            js = getArguments().getParcelable("JijingWriting");
            // pos must be set before initView runs, because initView and every click handler
            // branch on it.
            pos = (js == null ? -1 : js.getId());
        }
        ButterKnife.bind(this, mRootView);
        mWritingQuestionFrame = getActivity();
        // initView runs before initEvent, so the setText calls that preload et_writing fire before
        // the word-count watcher is attached; for that reason initView sets the count itself.
        initView(mRootView);
        initEvent();
        return mRootView;
    }

    private void initView(View view) {
        flContainer = (FrameLayout) view.findViewById(R.id.framelayout);

        Layout1 = (FrameLayout) view.findViewById(R.id.layout_one);
        Layout2 = (LinearLayout) view.findViewById(R.id.layout_two);
        layout_write_body = (LinearLayout) view.findViewById(R.id.layout_write_body);
        tv_writing_write = (TextView) view.findViewById(R.id.tv_writing_write);

        sv_out = (ScrollView) view.findViewById(R.id.sv_out);
        tv_writing_question = (TextView) view.findViewById(R.id.tv_writing_question);
        tv_writing_write = (TextView) view.findViewById(R.id.tv_writing_write);
        iv_writing_record = (ImageView) view.findViewById(R.id.iv_writing_record);
        LinearLayout writing_bottom = (LinearLayout) view.findViewById(R.id.writing_bottom);
        btn_writing_modelessay = (Button) view.findViewById(R.id.btn_writing_modelessay);
        btn_writing_collect = (Button) view.findViewById(R.id.btn_writing_collect);
        smaple_textView = (TextView) view.findViewById(R.id.smaple_textView);
        layout_main = (LinearLayout) view.findViewById(R.id.layout_main);
        ll_main = (LinearLayout) view.findViewById(R.id.ll_main);
        view.findViewById(R.id.iv_modelessay_pack_up).setOnClickListener(this);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_save = (TextView) view.findViewById(R.id.tv_save);
        tv_word_count = (TextView) view.findViewById(R.id.tv_word_count);
        et_writing = (EditText) view.findViewById(R.id.et_writing);
        tv_writing_write.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // While a finger is down, the parent ScrollView is told not to intercept, so
                    // the answer text gets the moves; on ACTION_UP it may intercept again.
                    // Returning false lets the view handle every event as well.
                    sv_out.requestDisallowInterceptTouchEvent(false);
                } else {
                    sv_out.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        // The question-list path works on questionList's first element only, cast to
        // WritingQuestionDetail.
        if (pos == -1) {
            detail = (WritingQuestionDetail) questionList.get(0);

            tv_writing_question.setText("question: " + detail.getQuestionTopic());

            // A blank sample shows placeholder text in the simple_textcolor colour instead of an
            // empty view.
            if (StringUtils.isBlank(detail.getSample())) {
                smaple_textView.setText("暂无数据");
                smaple_textView.setTextColor(ContextCompat.getColor(mWritingQuestionFrame, R.color.simple_textcolor));
            } else {
                smaple_textView.setText(detail.getSample());
            }
            try {
                //判断是否收藏过
                CollectQuestionDao dao = new CollectQuestionDao(mWritingQuestionFrame);
                // The prompt counts as collected when any record matches the current TPO number,
                // module and part with question number 1, the same keys the collect button writes.
                int mCount = dao.getCollectQuestionCount(CurrentTPO.getInstance().currentTpoNum,
                        CurrentTPO.getInstance().currentMoudle, CurrentTPO.getInstance().currentPartNum, 1);
                if (mCount == 0) {
                    isCollect = false;
                    btn_writing_collect.setSelected(false);
                } else {
                    isCollect = true;
                    btn_writing_collect.setSelected(true);
                }

                // With no saved answer the read-only answer body stays hidden. Otherwise the
                // decoded answer fills both the display text and the editor.
                if (StringUtils.isBlank(ApacheBase64Utils.decode(detail.getUserAnswer()))) {
                    layout_write_body.setVisibility(View.GONE);
                } else {
                    layout_write_body.setVisibility(View.VISIBLE);
                    tv_writing_write.setText(ApacheBase64Utils.decode(detail.getUserAnswer()));
                    et_writing.setText(ApacheBase64Utils.decode(detail.getUserAnswer()));
                    //计算字数
                    Pattern p = Pattern.compile("[\\s]+");
                    String[] result = p.split(ApacheBase64Utils.decode(detail.getUserAnswer()).trim());
                    tv_word_count.setText("Word  count:" + result.length);
                }

            } catch (Exception e) {
                ExceptionUtil.handleException(e, "WritingQuestionFrame##initView");
            }
        } else {//金经写作
            // The js path hides writing_bottom and displays js's content and sample in place of
            // detail's.
            writing_bottom.setVisibility(View.GONE);
            tv_writing_question.setText("question: " + js.getContent());
            if (StringUtils.isBlank(js.getSample())) {
                smaple_textView.setText("暂无数据");
                smaple_textView.setTextColor(ContextCompat.getColor(mWritingQuestionFrame, R.color.simple_textcolor));
            } else {
                smaple_textView.setText(js.getSample());
            }
            try {
                IUserInfoDAO dao = new UserInfoDAO(getContext());
                // The record is looked up by the fixed JIJING constants, the "writing" module,
                // js's id and type "Y", the same keys that save uses when it creates the row.
                info = dao.getUserInfo(Define.JIJING_TPONUM, "writing", js.getId(), Define.JIJING_QUESTION, "Y");
                if (info == null || StringUtils.isBlank(ApacheBase64Utils.decode(info.getUserAnswer()))) {
                    layout_write_body.setVisibility(View.GONE);
                } else {
                    layout_write_body.setVisibility(View.VISIBLE);
                    tv_writing_write.setText(ApacheBase64Utils.decode(info.getUserAnswer()));
                    et_writing.setText(ApacheBase64Utils.decode(info.getUserAnswer()));
                    //计算字数
                    Pattern p = Pattern.compile("[\\s]+");
                    String[] result = p.split(ApacheBase64Utils.decode(info.getUserAnswer()));
                    tv_word_count.setText("Word  count:" + result.length);
                }
            } catch (Exception e) {
                ExceptionUtil.handleException(e, "WritingQuestionFrame##initView");
            }
        }
    }

    /**
     * Every click is routed to onClick, and the watcher keeps tv_word_count in step with each edit
     * made after this point.
     */
    private void initEvent() {
        iv_writing_record.setOnClickListener(this);
        btn_writing_modelessay.setOnClickListener(this);
        btn_writing_collect.setOnClickListener(this);
        layout_write_body.setOnClickListener(this);
        tv_writing_write.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        et_writing.addTextChangedListener(watcher);
    }

    /**
     * write something
     */
    public void rotationToWrite() {
        // This flips to the other side whichever side is showing, so repeated calls keep
        // alternating between Layout1 and Layout2.
        if (index == 1) {
            applyRotation(1, 0, 90);
            index = 0;
        } else {
            applyRotation(0, 0, -90);
            index = 1;
        }
    }

    /**
     * back to question
     */
    public void rotationToBack() {
        // It has the same body as rotationToWrite: it toggles sides without checking which side is
        // showing.
        if (index == 1) {
            applyRotation(1, 0, 90);
            index = 0;
        } else {
            applyRotation(0, 0, -90);
            index = 1;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_write_body://展示write，进行rotation转换
                rotationToWrite();
                break;
            case R.id.tv_cancel://取消write，返回到question界面
                try {
                    if (pos == -1) {
                        // Cancel drops the edits by reloading the editor from the last stored
                        // answer; on the js path with no stored row the editor is cleared.
                        et_writing.setText(ApacheBase64Utils.decode(detail.getUserAnswer()));
                    } else {
                        if (info == null) {
                            et_writing.setText("");
                        } else {
                            et_writing.setText(ApacheBase64Utils.decode(info.getUserAnswer()));
                        }
                    }
                } catch (Exception e) {
                    ExceptionUtil.handleException(e, "WritingQuestionFrame##tv_cancel");
                }
                rotationToBack();
                break;
            case R.id.tv_save://点击保存进行处理
                try {
                    // An answer that is empty after trimming hides the answer body but is still
                    // stored.
                    if (et_writing.getText().toString().trim().equals("")) {
                        layout_write_body.setVisibility(View.GONE);
                        detail.setUserAnswer(ApacheBase64Utils.encode(et_writing.getText().toString().getBytes()));
                    } else {
                        layout_write_body.setVisibility(View.VISIBLE);
                        if (pos == -1) {
                            // On the question-list path the encoded text is kept on detail; the
                            // UserInfo answer below is derived from this value.
                            detail.setUserAnswer(ApacheBase64Utils.encode(et_writing.getText().toString().getBytes()));
                        }
                        tv_writing_write.setText(et_writing.getText().toString());
                    }
                } catch (Exception e) {
                    ExceptionUtil.handleException(e, "WritingQuestionFrame##tv_save");
                }
                IUserInfoDAO uDao = new UserInfoDAO(getContext());
                boolean isHaveUserInfo = false;
                UserInfo userInfo = null;
                // The question-list path takes the record attached to detail, while the js path
                // reads it fresh from the database.
                if (pos == -1) {
                    userInfo = detail.getUserInfo();
                } else {
                    userInfo = uDao.getUserInfo(Define.JIJING_TPONUM, "writing", js.getId(), Define.JIJING_QUESTION, "Y");
                }
                // With no existing record, a new one is built with the same keys that initView and
                // the collect check use, and on the question-list path it is attached to detail so
                // later saves update it.
                if (userInfo == null) {
                    userInfo = new UserInfo();
                    userInfo.setMoudle("writing");
                    if (pos == -1) {
                        userInfo.setTpoNum(CurrentTPO.getInstance().currentTpoNum);
                        userInfo.setPartNum(CurrentTPO.getInstance().currentPartNum);
                        userInfo.setType("tpo");
                        userInfo.setQuestionNum(1);
                        detail.setUserInfo(userInfo);
                    } else {
                        userInfo.setTpoNum(Define.JIJING_TPONUM);
                        userInfo.setPartNum(js.getId());
                        userInfo.setQuestionNum(Define.JIJING_QUESTION);
                        userInfo.setType("Y");
                    }
                    // The name aside, this flag is true exactly when the record was just created,
                    // which makes the code below insert rather than update.
                    isHaveUserInfo = true;
                }
                try {
                    if (pos == -1) {
                        // This encodes detail's answer, which the lines above already set to the
                        // encoded editor text.
                        userInfo.setUserAnswer(ApacheBase64Utils.encode(detail.getUserAnswer().getBytes()).trim());
                    } else {
                        userInfo.setUserAnswer(ApacheBase64Utils.encode(et_writing.getText().toString().trim().getBytes()).trim());
                        // Keeping info pointed at the saved record lets cancel and later saves see
                        // the new answer without another database read.
                        info = userInfo;
                    }
                } catch (Exception e) {
                    ExceptionUtil.handleException(e, "WritingQuestionFrame##tv_save");
                }
                // A new record is inserted and an existing one is updated, so each prompt keeps a
                // single row.
                if (isHaveUserInfo) {
                    uDao.insertUserInfo(userInfo);
                } else {
                    uDao.updateUserInfo(userInfo);
                }
                rotationToBack();

                break;
            case R.id.tv_writing_write:
                rotationToWrite();
                break;
            case R.id.iv_writing_record://录音按钮
                rotationToWrite();
                break;
            case R.id.btn_writing_modelessay:
                openOrCloseJijingSample();
                break;
            case R.id.btn_writing_collect:
                // The collect record uses the CurrentTPO keys and question number 1, so it matches
                // the count query in initView; detail's topic becomes its title.
                CollectQuestion mCollectQuestion = new CollectQuestion();
                mCollectQuestion.setTponumber(CurrentTPO.getInstance().currentTpoNum);
                mCollectQuestion.setMoudle(CurrentTPO.getInstance().currentMoudle);
                mCollectQuestion.setPartNum(CurrentTPO.getInstance().currentPartNum);
                mCollectQuestion.setQuestionNum(1);
                mCollectQuestion.setCollectDate(StringUtils.currentTimeToDate());
                mCollectQuestion.setCollectTitle(detail.getQuestionTopic());
                ICollectQuestionDao dao = new CollectQuestionDao(mWritingQuestionFrame);
                // Each tap toggles the record: it is deleted if collected and inserted if not, and
                // the button state and flag change to match.
                if (isCollect) {//已经收藏
                    dao.deleteCollectQuestion(mCollectQuestion);
                    btn_writing_collect.setSelected(false);
                    isCollect = false;
                } else {
                    dao.insertCollectQuestion(mCollectQuestion);
                    btn_writing_collect.setSelected(true);
                    isCollect = true;
                }
                break;
            case R.id.iv_modelessay_pack_up:
                closeSample();
                break;
        }

    }

    /**
     * 关闭Sample
     */
    public void closeSample() {
        isTriangleUp = false;
        btn_writing_modelessay.setSelected(false);

        // The panel slides from its offset back to translationY 0 over 250 ms; the extra height
        // given at open is removed only once the slide ends.
        PropertyValuesHolder valuesHolder2 = PropertyValuesHolder.ofFloat("translationY", sv_out.getY() - ll_main.getMeasuredHeight(), 0);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(layout_main, valuesHolder2);
        animator.setDuration(250).start();
        // The listener is added after start(), yet onAnimationEnd still fires, because the
        // animation runs on later frames.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ViewGroup.LayoutParams params = layout_main.getLayoutParams();
                // This undoes the height added when opening: for example, 1600 shrinks back to
                // 1200 when ll_main measures 400.
                params.height = layout_main.getMeasuredHeight() - ll_main.getMeasuredHeight();
                layout_main.setLayoutParams(params);
            }
        });
    }

    /**
     * 打开或者关闭金经模板
     */
    public void openOrCloseJijingSample() {
        // Opening first grows layout_main by ll_main's measured height, then slides it up by that
        // height. With layout_main at 1200 and ll_main at 400, the height becomes 1600 and
        // translationY goes from 0 to -400.
        if (!isTriangleUp) {//开
            isTriangleUp = true;
            btn_writing_modelessay.setSelected(true);
            ViewGroup.LayoutParams params = layout_main.getLayoutParams();
            params.height = layout_main.getMeasuredHeight() + ll_main.getMeasuredHeight();
            layout_main.setLayoutParams(params);
            PropertyValuesHolder valuesHolder2 = PropertyValuesHolder.ofFloat("translationY", 0, -ll_main.getMeasuredHeight());
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(layout_main, valuesHolder2);
            animator.setDuration(250).start();
        } else {//关
            closeSample();
        }

    }

    /**
     * 返回Sample模板界面是否打开
     *
     * @return true为打开：false为关闭
     */
    public boolean getOpenCloseSample() {
        // Exposes the panel state to callers outside this Fragment.
        return isTriangleUp;
    }


    /**
     * Setup a new 3D rotation on the container view.
     *
     * @param position the tag of the layout to show once the rotation ends
     * @param start    the start angle at which the rotation must begin
     * @param end      the end angle of the rotation
     */
    private void applyRotation(int position, float start, float end) {
        // Find the center of the container
        final float centerX = flContainer.getWidth() / 2.0f;
        final float centerY = flContainer.getHeight() / 2.0f;

        // Create a new 3D rotation with the supplied parameter
        // The animation listener is used to trigger the next animation
        final Rotate3D rotation = new Rotate3D(start, end, centerX, centerY, 500, true);
        // The first half takes 300 ms and accelerates toward the edge-on angle; showView then runs
        // a 300 ms decelerating half back to 0.
        rotation.setDuration(300);
        rotation.setInterpolator(new AccelerateInterpolator());
        // The listener carries position to SwapViews, which picks the layout to reveal.
        rotation.setAnimationListener(new DisplayNextView(position));
        flContainer.startAnimation(rotation);
    }

    /**
     * This class listens for the end of the first half of the animation.
     * It then posts a new action that effectively swaps the views when the container
     * is rotated 90 degrees and thus invisible.
     */
    private final class DisplayNextView implements Animation.AnimationListener {
        /**
         * The layout to reveal: 0 shows Layout1 and 1 shows Layout2.
         */
        private final int tag;

        private DisplayNextView(int position) {
            this.tag = position;
        }

        public void onAnimationStart(Animation animation) {
        }

        public void onAnimationEnd(Animation animation) {
            // adjustVisiable toggles both layouts at once, and then the posted SwapViews runs and
            // sets their visibility explicitly for tag.
            flContainer.post(new SwapViews(tag));
            //切换Layout显示
            adjustVisiable();
        }

        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * 设置Tab1，Tab2的动画
     *
     * @param pos     the view to show
     * @param end     the view to hide
     * @param start   the start angle
     * @param corners the end angle
     */
    private void showView(View pos, View end, int start, int corners) {
        // The center of the container
        float centerX = pos.getWidth() / 2.0f;
        float centerY = pos.getHeight() / 2.0f;

        // The view may not be laid out yet; fall back to its measured size
        if (centerX == 0.0f || centerY == 0.0f) {
            // Both measure specs of 0 mean UNSPECIFIED, so the view reports the size it wants, and
            // the pivot comes from that size.
            pos.measure(0, 0);
            centerX = pos.getMeasuredWidth() / 2.0f;
            centerY = pos.getMeasuredHeight() / 2.0f;
        }

        // The swap happens while the container is edge-on, so the change in content is hidden
        // before the second half rotates it back into view.
        end.setVisibility(View.GONE);
        pos.setVisibility(View.VISIBLE);

        // The second half starts at the angle where the first half ended (90 or -90) and returns
        // to 0.
        Rotate3D rotation = new Rotate3D(start, corners, centerX, centerY, 500, false);
        rotation.setDuration(300);
        rotation.setInterpolator(new DecelerateInterpolator());
        flContainer.startAnimation(rotation);

    }

    /**
     * 交换Tab1，Tab2
     */
    private final class SwapViews implements Runnable {
        private final int tag;

        public SwapViews(int position) {
            this.tag = position;
        }

        public void run() {
            // Tag 0 reveals Layout1 coming from 90 degrees, and tag 1 reveals Layout2 coming from
            // -90 degrees. Any other tag leaves the views as adjustVisiable set them.
            if (tag == 0) {
                showView(Layout1, Layout2, 90, 0);
            } else if (tag == 1) {
                showView(Layout2, Layout1, -90, 0);
            }
        }
    }

    /**
     * 点击转换
     */
    private void adjustVisiable() {
        // Each layout's visibility is inverted, so a VISIBLE/GONE pair trades places.
        if (Layout1.getVisibility() == View.VISIBLE) {
            Layout1.setVisibility(View.GONE);
        } else {
            Layout1.setVisibility(View.VISIBLE);
        }

        if (Layout2.getVisibility() == View.VISIBLE) {
            Layout2.setVisibility(View.GONE);
        } else {
            Layout2.setVisibility(View.VISIBLE);
        }
    }
}
