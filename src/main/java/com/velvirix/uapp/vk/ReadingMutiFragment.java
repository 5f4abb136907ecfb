/*
 * Shows one multiple-answer reading question: onCreateView builds the passage text, one checkbox
 * per answer item and an analysis panel from the question in the arguments, then loads the past
 * right and wrong counts. Each checkbox tap goes through onClick, which rebuilds the letter answer
 * on the shared readingQuestion, saves it as a user-info record outside the wrong-question book,
 * logs the attempt as a right or wrong record, updates the counters and sends message 32. Review
 * mode or setAnalysisBodyHideorShow(true) locks the checkboxes and shows the analysis. A per-view
 * double-tap listener opens the passage in a zoom activity.
 */
package com.velvirix.uapp.vk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.UserInfo;
import com.velvirix.uapp.WrongQuestion;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.db.IUserInfoDAO;
import com.velvirix.uapp.db.IUserRecordDAO;
import com.velvirix.uapp.db.UserInfoDAO;
import com.velvirix.uapp.db.UserRecordDAO;
import com.velvirix.uapp.file.ReadingParagraphZoomActivity;
import com.velvirix.uapp.ha.Item;
import com.velvirix.uapp.hdown.BaseReadingQuestionTypeFragment;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.vn.Paragraph;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for its own checkboxes; the question, mode and source it works with
 * are base-class fields filled in onCreateView.
 */
public class ReadingMutiFragment extends BaseReadingQuestionTypeFragment implements View.OnClickListener {

    private FragmentActivity mReadingMutiFragment;
    /**
     * Wrong and right attempt counts for this question, loaded from the record DAO and then raised
     * by one on each recorded attempt, so the count text changes without another query.
     */
    private int wCount = 0;
    private int rCount = 0;
    private String keyWord;
    /**
     * Keyword and match count used for highlighting here and passed to the zoom screen on a double
     * tap.
     */
    private int keywordCount;
    /**
     * The checkbox at position i belongs to item i, and the same i is the tag that onClick turns
     * into an answer letter.
     */
    private List<CheckBox> cboxList = new ArrayList<>();

    private TextView tv_questiontitle;
    private TextView tv_Muti_paragraph;
    private LinearLayout layout_accuracy, layout_difficulty_star;
    private LinearLayout ll_check;
    private TextView tv_accuracy;
    private ImageView iv_difficulty_star;
    private LinearLayout muti_Analysis_body_layout;
    private TextView tv_Muti_trueAnswer;
    private TextView tv_Muti_youAnswer;
    private TextView tv_Muti_questionType;
    private TextView tv_questionSource;
    private TextView tv_Muti_questionAnalysis;
    private TextView tv_doCount;
    private ImageView iv_trueOrFalse;
    private FrameLayout reading_muti_analysisHend;
    private ScrollView sv_question;

    /**
     * Set true once answering is locked, in review mode or after the analysis is shown; the answer
     * container then shows a toast when tapped.
     */
    private boolean isCanSelect = false;

    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mReadingMutiFragment = getActivity();
        View view = inflater.inflate(R.layout.fragment_reading_muti, container, false);
        try {
            // The arguments must carry the question, position, status, mode and source; without a
            // question the later lines throw and land in the catch below.
            super.readingQuestion = (ReadingQuestionDetail) getArguments().getSerializable("question");
            super.qNumber = getArguments().getInt("position");
            super.status = getArguments().getInt("status");
            super.mode = getArguments().getString("mode");
            super.from = getArguments().getInt("from");

            ll_check = (LinearLayout) view.findViewById(R.id.ll_fmf_check);
            tv_questiontitle = (TextView) view.findViewById(R.id.tv_fmf_questiontitle);
            tv_Muti_paragraph = (TextView) view.findViewById(R.id.tv_fmf_paragraph);

            //解析需要
            sv_question = (ScrollView) view.findViewById(R.id.question_ScrollView);
            muti_Analysis_body_layout = (LinearLayout) view.findViewById(R.id.reading_analysis_body_layout);
            reading_muti_analysisHend = (FrameLayout) view.findViewById(R.id.fl_reading_analysisHend);
            tv_Muti_trueAnswer = (TextView) view.findViewById(R.id.tv_reading_trueAnswer);
            tv_Muti_youAnswer = (TextView) view.findViewById(R.id.tv_reading_youAnswer);
            tv_Muti_questionType = (TextView) view.findViewById(R.id.tv_reading_questionType);
            tv_questionSource = (TextView) view.findViewById(R.id.tv_reading_questionSource);
            tv_Muti_questionAnalysis = (TextView) view.findViewById(R.id.tv_reading_questionAnalysis);
            tv_doCount = (TextView) view.findViewById(R.id.tv_doCount);
            layout_accuracy = (LinearLayout) view.findViewById(R.id.layout_reading_accuracy);
            tv_accuracy = (TextView) view.findViewById(R.id.tv_reading_accuracy);
            layout_difficulty_star = (LinearLayout) view.findViewById(R.id.layout_reading_difficulty_star);
            iv_difficulty_star = (ImageView) view.findViewById(R.id.iv_reading_difficulty_star);
            iv_trueOrFalse = (ImageView) view.findViewById(R.id.iv_fmf_trueOrFalse);

            reading_muti_analysisHend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    muti_Analysis_body_layout.setVisibility(View.GONE);
                    //隐藏解析后回滚到顶部
                    sv_question.fullScroll(ScrollView.FOCUS_UP);
                    //一旦隐藏解析体，点击解析按钮次状态改变也变为未选中状态
                    readingQuestionFrameCallBackListener.btnAanalysisUnselected();
                }
            });


            // Each view gets its own listener instance, so taps on the passage and on the zoom
            // view are counted separately.
            tv_Muti_paragraph.setOnTouchListener(new onDoubleClick());
            view.findViewById(R.id.tv_fmf_zoom).setOnTouchListener(new onDoubleClick()); //tv_fmf_zoom绑定双击事件

            ReadingTopic readingTopic = (ReadingTopic) readingQuestion.getTopic();
            StringBuffer strb = new StringBuffer();
            // Paragraph numbers are 1-based: [2, 4] shows the paragraphs at indexes 1 and 3, each
            // followed by a blank line, and an empty list shows the whole passage.
            if (readingQuestion.getParagraphNumber().size() > 0) {
                for (int i = 0; i < readingQuestion.getParagraphNumber().size(); i++) {
                    int pnum = readingQuestion.getParagraphNumber().get(i);
                    strb.append(readingTopic.getParagraphs().get(pnum - 1).getContent() + "\n\n");
                }
            } else {
                for (int i = 0; i < readingTopic.getParagraphs().size(); i++) {
                    strb.append(readingTopic.getParagraphs().get(i).getContent() + "\n\n");
                }
            }
            tv_Muti_paragraph.setText(strb.toString());

            keyWord = readingQuestion.getKeyword();
            keywordCount = readingQuestion.getCount();
            if (keyWord != null) {
                StringUtils.hightLightTextViewWords(tv_Muti_paragraph, keyWord, keywordCount);
            }

            tv_questiontitle.setText(readingQuestion.getSeqNum() + "." + readingQuestion.getQuestionTopic());

            // One checkbox per item, showing the item content, with its text colour taken from the
            // theme's main_textcolor attribute.
            for (int i = 0; i < readingQuestion.getItemList().size(); i++) {
                CheckBox cbox = new CheckBox(getActivity());
                cboxList.add(cbox);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                cbox.setButtonDrawable(R.drawable.muti_checkbox_selector);
                cbox.setPadding(20, 0, 0, 0);
                cbox.setTag(i);
                lp.setMargins(0, 30, 0, 0);
                cbox.setText(readingQuestion.getItemList().get(i).getContent());
                TypedValue typedValue = new TypedValue();
                mReadingMutiFragment.getTheme().resolveAttribute(R.attr.main_textcolor, typedValue, true);
                cbox.setTextColor(typedValue.data);
                cbox.setTextAppearance(mReadingMutiFragment, R.style.title_text);
                cbox.setOnClickListener(this);

                ll_check.addView(cbox, lp);

            }

            ll_check.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Reacts only after answering has been locked.
                    if (isCanSelect) {
                        Toast.makeText(mReadingMutiFragment, getResources().getString(R.string.analysised_not_can_click), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            //记录此题的已选答题记录
            if (!StringUtils.isBlank(readingQuestion.getUserAnswer())) {
                // Each letter of the saved answer is mapped to a checkbox index through
                // StringUtils.getIndexByAnswer and checked, which restores earlier choices.
                for (int m = 0; m < readingQuestion.getUserAnswer().length(); m++) {
                    int index = StringUtils.getIndexByAnswer(readingQuestion.getUserAnswer().charAt(m));
                    cboxList.get(index).setChecked(true);
                }
            }


            //解析
            tv_Muti_trueAnswer.setText(readingQuestion.getCorrectAnswer());
            tv_Muti_youAnswer.setText(readingQuestion.getUserAnswer());
            String questionType = Constants.getReadingQuestionType(Integer.parseInt(readingQuestion.getqType()));
            tv_Muti_questionType.setText(questionType);
            tv_questionSource.setText(StringUtils.getTpotitle(readingQuestion.getTpoNum()) + " Passage " + readingQuestion.getPartNum());
            tv_Muti_questionAnalysis.setText(readingQuestion.getQuestionAnalysis());

            // The last character of the accuracy string is dropped before parsing, so "72%" gives
            // 72, which picks m_wuxing3. The branches are tried in order, so 75 matches the 65–75
            // branch before the 75–90 one; a non-numeric value throws into the catch.
            String accuracy = readingQuestion.getAccuracy().toString();
            if (!StringUtils.isBlank(accuracy)) {
                tv_accuracy.setText(accuracy);
                float value = Float.parseFloat(accuracy.substring(0, accuracy.length() - 1));
                if (value < 50) {
                    iv_difficulty_star.setImageResource(R.drawable.wuxing5);
                } else if (value >= 50 && value <= 65) {
                    iv_difficulty_star.setImageResource(R.drawable.m_wuxing4);
                } else if (value > 65 && value <= 75) {
                    iv_difficulty_star.setImageResource(R.drawable.m_wuxing3);
                } else if (value >= 75 && value <= 90) {
                    iv_difficulty_star.setImageResource(R.drawable.m_wuxing2);
                } else if (value > 90) {
                    iv_difficulty_star.setImageResource(R.drawable.m_wuxing1);
                }
            } else {
                // With no accuracy, the star row keeps its space but the accuracy row is removed
                // from the layout.
                layout_difficulty_star.setVisibility(View.INVISIBLE);
                layout_accuracy.setVisibility(View.GONE);

            }
            //查询 加载正确和错误次数
            IUserRecordDAO mDao = new UserRecordDAO(mReadingMutiFragment);
            // Record type 0 counts wrong attempts and type 1 counts right ones, keyed by TPO,
            // module, passage and question.
            wCount = mDao.getCountByQuestionNum(0, readingQuestion.getTpoNum(), "reading", readingQuestion.getPartNum(), readingQuestion.getqNum());
            rCount = mDao.getCountByQuestionNum(1, readingQuestion.getTpoNum(), "reading", readingQuestion.getPartNum(), readingQuestion.getqNum());
            tv_doCount.setText("做题次数: 做对" + rCount + "次, 做错" + wCount + "次");

            // Review mode locks the checkboxes and shows the analysis with a right or wrong icon,
            // chosen by an exact string match of the two answers.
            if (mode.equals("review")) {
                //选项点击无效
                isCanSelect = true;
                setNotCanClick();
                muti_Analysis_body_layout.setVisibility(View.VISIBLE);
                iv_trueOrFalse.setVisibility(View.VISIBLE);
                if (readingQuestion.getCorrectAnswer().equals(readingQuestion.getUserAnswer())) {
                    iv_trueOrFalse.setImageResource(R.drawable.icon_right);
                } else {
                    iv_trueOrFalse.setImageResource(R.drawable.icon_wrong);
                }
            }
        } catch (Exception e) {
            // Any failure during setup is reported here, and the partly bound view is still
            // returned.
            ExceptionUtil.handleException(e, "ReadingMutiFragment##onCreateView");
        }

        return view;
    }

    /**
     * Runs only for the item checkboxes, so the view is cast straight to CheckBox. The box's new
     * checked state decides whether its letter is added or removed, and every tap that reaches the
     * save step counts as one attempt, including an uncheck.
     */
    @Override
    public void onClick(View view) {

        CheckBox cbox = (CheckBox) view;
        String checkString = StringUtils.getAnswerByTag((Integer) cbox.getTag());
        String userAnswer = readingQuestion.getUserAnswer();
        if (cbox.isChecked()) {
            // The answer can't hold more letters than the correct answer: with a correct answer of
            // "AC" and a saved answer of "AB", checking a third box is undone with a toast.
            if (userAnswer.length() == readingQuestion.getCorrectAnswer().length() && userAnswer.indexOf(checkString) < 0) {
                Toast.makeText(mReadingMutiFragment, "选中答案数量不能超过" + readingQuestion.getCorrectAnswer().length() + "个！", Toast.LENGTH_SHORT).show();
                cbox.setChecked(false);
                return;
            }
            // A letter that is already present is not added twice, and nothing is saved or
            // counted.
            if (userAnswer.indexOf(checkString) >= 0) {
                return;
            }
            userAnswer += checkString;
            // The combined letters go through StringUtils.sortChars before they are stored; the
            // later match against the correct answer is an exact string comparison.
            String sorUserAnswer = StringUtils.sortChars(userAnswer);
            readingQuestion.setUserAnswer(sorUserAnswer);
        } else if (userAnswer.indexOf(checkString) >= 0) {
            userAnswer = userAnswer.replace(checkString, "");
            String sorUserAnswer = StringUtils.sortChars(userAnswer);
            readingQuestion.setUserAnswer(sorUserAnswer);
        }
        tv_Muti_youAnswer.setText(readingQuestion.getUserAnswer());
        IUserRecordDAO uDao = new UserRecordDAO(getContext());
        // Outside the wrong-question book, the answer is also kept as a user-info record keyed by
        // TPO, module, passage, question and a type of catalog for practice or tpo otherwise. The
        // first tap inserts the record and later taps update it.
        if ((from != ReadingWrongTopicBookframe.FROM_WRONGQUESTION_N)
                && (from != ReadingWrongTopicBookframe.FROM_WRONGQUESTION_Y)) {
            boolean isFlash = false;
            IUserInfoDAO dao = new UserInfoDAO(getContext());
            String type = "";
            if (from == ReadingQuestionToPracticeFrame.FROM_PRACTICE) {
                type = "catalog";
            } else {
                type = "tpo";
            }
            UserInfo dictionary = dao.getUserInfo(readingQuestion.getTpoNum(),
                    "reading", readingQuestion.getPartNum(),
                    readingQuestion.getqNum(), type);
            if (dictionary == null) {
                dictionary = new UserInfo();

                dictionary.setTpoNum(readingQuestion.getTpoNum());
                dictionary.setMoudle("reading");
                dictionary.setPartNum(readingQuestion.getPartNum());
                dictionary.setQuestionNum(readingQuestion.getqNum());
                dictionary.setCorrectAnswer(readingQuestion.getCorrectAnswer());
                dictionary.setType(type);
                readingQuestion.setUserInfo(dictionary);
                isFlash = true;
            }
            dictionary.setUserAnswer(readingQuestion.getUserAnswer());
            if (isFlash) {
                dao.insertUserInfo(dictionary);
            } else {
                dao.updateUserInfo(dictionary);
            }
        }
        // question1 is the type 0 (wrong) record and question2 the type 1 (right) record for this
        // question; either is null until it has been created.
        WrongQuestion question1 = uDao.getWrongQuestion(
                0, readingQuestion.getTpoNum(),
                "reading", readingQuestion.getPartNum(),
                readingQuestion.getqNum());
        WrongQuestion question2 = uDao
                .getWrongQuestion(1,
                        readingQuestion.getTpoNum(), "reading",
                        readingQuestion.getPartNum(), readingQuestion.getqNum());
        // A full match raises the right count. When the question is opened from the wrong-question
        // book, the wrong record's status becomes 2 for FROM_WRONGQUESTION_Y or 1 for
        // FROM_WRONGQUESTION_N, and its count is left unchanged.
        if (readingQuestion.getCorrectAnswer().equals(readingQuestion.getUserAnswer())) {
            if (from == ReadingWrongTopicBookframe.FROM_WRONGQUESTION_Y) {
                if (question1 != null) {
                    question1.setUserAnswer(readingQuestion.getUserAnswer());
                    question1.setStatus(2);
                    uDao.updateWrongQuestion(question1);
                }
            } else if (from == ReadingWrongTopicBookframe.FROM_WRONGQUESTION_N) {
                if (question1 != null) {
                    question1.setUserAnswer(readingQuestion.getUserAnswer());// 答案做更替
                    question1.setStatus(1);
                    uDao.updateWrongQuestion(question1);
                }
            }

            // The right record is created with a count of 1 on the first correct attempt and is
            // incremented after that.
            if (question2 == null) {
                question2 = new WrongQuestion();
                question2.setTponumber(readingQuestion.getTpoNum());
                question2.setMoudle("reading");
                question2.setPartNum(readingQuestion.getPartNum());
                question2.setQuestionNum(readingQuestion.getqNum());
                question2.setqType(Integer.parseInt(readingQuestion.getqType()));
                question2.setUserAnswer(readingQuestion.getUserAnswer());
                question2.setType(1);
                question2.setCount(1);
                uDao.insertWrongQuestion(question2);
            } else {
                question2.setCount(question2.getCount() + 1);
                uDao.updateWrongQuestion(question2);
            }
            // rCount and wCount start from the values loaded in onCreateView and grow with each
            // recorded attempt.
            tv_doCount.setText("做题次数: 做对" + (++rCount) + "次, 做错" + wCount + "次");
        } else {
            // Any partial or wrong answer creates the wrong record with a count of 1 or increments
            // it, and resets its status to 0 each time.
            if (question1 == null) {
                question1 = new WrongQuestion();
                question1.setTponumber(readingQuestion.getTpoNum());
                question1.setMoudle("reading");
                question1.setPartNum(readingQuestion.getPartNum());
                question1.setQuestionNum(readingQuestion.getqNum());
                question1.setqType(Integer.parseInt(readingQuestion.getqType()));
                question1.setUserAnswer(readingQuestion.getUserAnswer());
                question1.setStatus(0);//没有掌握
                question1.setType(0);
                question1.setCount(1);
                uDao.insertWrongQuestion(question1);

            } else {
                question1.setStatus(0);//没有掌握
                question1.setCount(question1.getCount() + 1);
                uDao.updateWrongQuestion(question1);
            }
            tv_doCount.setText("做题次数: 做对" + rCount + "次, 做错" + (++wCount) + "次");
        }
        // Message 32 goes to readingTPOMessager after every recorded attempt; a failed send is
        // only printed.
        Message msg = Message.obtain();
        msg.what = 32;
        try {
            readingTPOMessager.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Posting defers reading the analysis body's y until the current work returns, since the body
     * has just been made visible; the scroll view then moves to put the analysis at the top.
     */
    private void scrollToPosition() {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (muti_Analysis_body_layout != null) {
                        int y = (int) muti_Analysis_body_layout.getY();
                        if (sv_question != null) {
                            sv_question.scrollTo(0, y);//滚动解析体的位置
                        }
                    }
                }
            });
        }
    }

    /**
     * Disables clicks on every child of the answer container, casting each one to CheckBox;
     * nothing in this class turns them back on.
     */
    public void setNotCanClick() {
        for (int t = 0; t < ll_check.getChildCount(); t++) {
            ((CheckBox) ll_check.getChildAt(t)).setClickable(false);
        }
    }

    //设置当前题按钮的点击状态  解析体的显示隐藏状态
    @Override
    public void setAnalysisBodyHideorShow(boolean flag) {

        //false：需要隐藏   true：显示
        if (flag) {
            if (muti_Analysis_body_layout != null) {
                muti_Analysis_body_layout.setVisibility(View.VISIBLE);

                //滚动至解析体的位置
                scrollToPosition();
            }
            // Showing the analysis locks the answers; the hide branch below scrolls back up but
            // does not unlock them.
            isCanSelect = true;
            setNotCanClick();
        } else {
            if (muti_Analysis_body_layout != null) {
                muti_Analysis_body_layout.setVisibility(View.GONE);
            }
            if (sv_question != null) {
                sv_question.fullScroll(ScrollView.FOCUS_UP);
            }
        }
    }

    /**
     * Counts touch-down events per view; two within Define.doubleClick milliseconds open the zoom
     * screen.
     */
    class onDoubleClick implements View.OnTouchListener {

        int count = 0;
        long firClick = 0;
        long secClick = 0;


        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // While a finger is down, the scroll view is asked not to intercept, so the gesture
            // reaches this view; the request is released again on ACTION_UP.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                sv_question.requestDisallowInterceptTouchEvent(false);
            } else {
                sv_question.requestDisallowInterceptTouchEvent(true);
            }

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                count++;
                // For example, downs at 1000 ms and 1200 ms count as a double tap when
                // Define.doubleClick is above 200, and the counters then reset to wait for a new
                // pair.
                if (count == 1) {
                    firClick = System.currentTimeMillis();
                } else if (count == 2) {
                    secClick = System.currentTimeMillis();
                    if (secClick - firClick < Define.doubleClick) {
                        //双击事件
                        Intent ipt = new Intent(getContext(), ReadingParagraphZoomActivity.class);

                        // The zoom screen gets the full passage text shown here, plus the same
                        // keyword and count used for highlighting.
                        ipt.putExtra("text", tv_Muti_paragraph.getText().toString());

                        ipt.putExtra("keyWord", keyWord);
                        ipt.putExtra("count", keywordCount);
                        startActivity(ipt);
                        count = 0;
                        firClick = 0;
                    } else {
                        // The second tap of a slow pair becomes the first tap of a new double tap.
                        count = 1;
                        firClick = secClick;
                    }
                    secClick = 0;
                }
            }

            // Every event is consumed, so the views' own touch handling does not run.
            return true;
        }
    }
}
