/*
 * Shows one four-option reading question in a paged reading flow. onCreateView reads the
 * serialized question and its position, status, mode and source from the fragment arguments. It
 * then builds the passage for a regular or an insert question, restores any earlier answer, and
 * fills the analysis panel with the correct answer, source, an accuracy-based star image and
 * right/wrong counts from the record store. Tapping an option stores the letter on the shared
 * question object, writes the answer row and the right or wrong tally through the DAOs, and
 * notifies the host through readingTPOMessager. Showing the analysis through
 * setAnalysisBodyHideorShow, or opening in review mode, locks the option buttons.
 */
package com.velvirix.uapp.vk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.velvirix.uapp.ua.DisplayUtils;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.vn.Paragraph;


/**
 * Handles clicks on the four option buttons and the analysis header. State such as
 * readingQuestion, qNumber, status, mode, from and the messenger and callback fields comes from
 * BaseReadingQuestionTypeFragment.
 */
public class ReadingRegularFragment extends BaseReadingQuestionTypeFragment implements   View.OnClickListener {


    private TextView tv_trueAnswer;

    private TextView tv_youAnswer;

    private TextView tv_frr_Paragraph;

    private ImageView iv_difficulty_star;

    private ImageView iv_trueOrFalse;

    private TextView tv_frr_QuestionTitle;

    private RadioButton rb_QuestionA;

    private RadioButton rb_QuestionB;

    private RadioButton rb_QuestionC;

    private RadioButton rb_QuestionD;

    private RadioGroup rg;

    private TextView tv_questionType;

    private TextView tv_questionSource;

    private TextView tv_questionAnalysis;

    private LinearLayout layout_accuracy;

    private LinearLayout layout_difficulty_star;

    private TextView tv_accuracy;

    /**
     * Recorded wrong attempts for this question. It is loaded once in onCreateView and then
     * incremented locally by onClick, so the shown count stays in step without another query.
     */
    private int wCount;

    /**
     * Recorded right attempts, loaded and advanced the same way as wCount.
     */
    private int rCount;

    private TextView tv_doCount;

    /**
     * Header of the analysis panel. Clicking it hides the panel and tells the host callback that
     * analysis is unselected.
     */
    private FrameLayout reading_regular_analysisHend;

    private LinearLayout Analysis_body_layout;

    private ScrollView sv_out;

    // 为 true 时答案已提交，不能再选择
    private boolean isCanSelect = false;

    /**
     * Keyword and count taken from a regular question. They are used to highlight the passage and
     * are passed on to the zoom screen; for insert questions they are never set, so they stay null
     * and 0.
     */
    private  String keyWord;
    private  int keyWordCount;


    /**
     * The no-argument constructor binds this Handler to the looper of the thread that constructs
     * the fragment; scrollToPosition posts to it.
     */
    private Handler handler =new Handler();
    /**
     * Holds the host activity from getActivity(). It serves as the Context for DisplayUtils,
     * toasts and the record DAO during view creation.
     */
    private FragmentActivity mReadingRegularFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        mReadingRegularFragment = getActivity();
        View view =inflater.inflate(R.layout.fragment_reading_regular,container,false);
        // Every setup step runs inside one try. A missing argument bundle, a short item list or an
        // unparsable number is passed to ExceptionUtil, every step after the failing line is
        // skipped, and the partly filled view is still returned.
        try {
            Bundle bundle = getArguments();
            // The question object is shared with the caller through the arguments. onClick later
            // writes the chosen letter straight into it with setUserAnswer.
            readingQuestion = (ReadingQuestionDetail) bundle.getSerializable("question");
            qNumber = getArguments().getInt("position");
            status = getArguments().getInt("status");
            mode = getArguments().getString("mode");
            from = getArguments().getInt("from");

            DisplayUtils.init(mReadingRegularFragment.getBaseContext());

            ReadingTopic readingTopic = (ReadingTopic) readingQuestion.getTopic();
            tv_frr_Paragraph =view.findViewById(R.id.tv_frr_paragraph);
            Analysis_body_layout = (LinearLayout) view.findViewById(R.id.reading_analysis_body_layout);
            reading_regular_analysisHend = (FrameLayout) view.findViewById(R.id.fl_reading_analysisHend);
            reading_regular_analysisHend.setOnClickListener(this);
            tv_trueAnswer = (TextView) view.findViewById(R.id.tv_reading_trueAnswer);
            tv_youAnswer = (TextView) view.findViewById(R.id.tv_reading_youAnswer);
            tv_questionType = (TextView) view.findViewById(R.id.tv_reading_questionType);
            tv_questionSource = (TextView) view.findViewById(R.id.tv_reading_questionSource);
            tv_questionAnalysis = (TextView) view.findViewById(R.id.tv_reading_questionAnalysis);

            tv_doCount = (TextView) view.findViewById(R.id.tv_doCount);

            layout_accuracy = view.findViewById(R.id.layout_reading_accuracy);
            tv_accuracy = (TextView) view.findViewById(R.id.tv_reading_accuracy);
            layout_difficulty_star = view.findViewById(R.id.layout_reading_difficulty_star);

            iv_difficulty_star = (ImageView) view.findViewById(R.id.iv_reading_difficulty_star);
            iv_trueOrFalse = view.findViewById(R.id.iv_frr_trueOrFalse);

            sv_out = (ScrollView) view.findViewById(R.id.sv_frr_out);

            // The passage and the zoom control each get their own listener instance, so each keeps
            // its own tap counter. A tap on one never pairs with a tap on the other to form a
            // double tap.
            tv_frr_Paragraph.setOnTouchListener(new onDoubleClick());

            view.findViewById(R.id.tv_frr_zoom).setOnTouchListener(new onDoubleClick());
            tv_frr_QuestionTitle =view.findViewById(R.id.tv_frr_questiontitle);
            rb_QuestionA =view.findViewById(R.id.rb_frr_questionA);
            rb_QuestionA.setOnClickListener(this);
            rb_QuestionB =view.findViewById(R.id.rb_frr_questionB);
            rb_QuestionB.setOnClickListener(this);
            rb_QuestionC =view.findViewById(R.id.rb_frr_questionC);
            rb_QuestionC.setOnClickListener(this);
            rb_QuestionD =view.findViewById(R.id.rb_frr_questionD);
            rb_QuestionD.setOnClickListener(this);
            rg = (RadioGroup)view.findViewById(R.id.rg);
            // Clicks that reach the group itself, not a child button, only show a toast once the
            // answer is locked, and otherwise do nothing.
            rg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(isCanSelect)
                    {
                            Toast.makeText(mReadingRegularFragment, getResources().getString(R.string.analysised_not_can_click), Toast.LENGTH_SHORT).show();
                        return;
                    }

                }
            });
            StringBuffer sb = new StringBuffer();
            // Only "regular" and "insert" build passage and option text. Any other type leaves the
            // passage, title and option views as the layout defines them.
            if(readingQuestion.getQuestionType().equals("regular")){
                // An empty paragraph list means the whole topic is shown. Otherwise only the
                // listed paragraphs are shown, in list order.
                if(readingQuestion.getParagraphNumber().size() == 0) {
                    for (int i = 0; i < readingTopic.getParagraphs().size(); i++) {
                        sb.append(readingTopic.getParagraphs().get(i).getContent() + "\n\n");
                    }
                }else {
                    for (int i = 0; i < readingQuestion.getParagraphNumber().size(); i++) {
                        int pNumber = readingQuestion.getParagraphNumber().get(i);
                        // Paragraph numbers are 1-based. A list of [2, 3] appends topic paragraphs
                        // at index 1 and 2, each followed by a blank line.
                        sb.append(readingTopic.getParagraphs().get(pNumber - 1).getContent() + "\n\n");
                    }
                }
                tv_frr_Paragraph.setText(sb.toString());
                tv_frr_QuestionTitle.setText(readingQuestion.getSeqNum() + "." + readingQuestion.getQuestionTopic());
                // Exactly four items are read. A list with fewer than four throws and skips the
                // rest of setup.
                rb_QuestionA.setText(readingQuestion.getItemList().get(0).getContent());
                rb_QuestionB.setText(readingQuestion.getItemList().get(1).getContent());
                rb_QuestionC.setText(readingQuestion.getItemList().get(2).getContent());
                rb_QuestionD.setText(readingQuestion.getItemList().get(3).getContent());

                keyWord = readingQuestion.getKeyword();
                keyWordCount = readingQuestion.getCount();
                // Highlighting is applied after setText, because it works on the text already in
                // the view.
                StringUtils.hightLightTextViewWords(tv_frr_Paragraph, keyWord,keyWordCount);

            }else if (readingQuestion.getQuestionType().equals("insert")){

                StringBuffer sb1 = new StringBuffer();
                for (int i = 0; i < readingQuestion.getParagraphinsert().size(); i++) {
                    sb1.append(readingQuestion.getParagraphinsert().get(i) + "\n\n");
                }
                // Each replaceFirst turns the next remaining "##" marker into the next letter. The
                // first four markers become 【A】 to 【D】 in passage order, and any further markers
                // stay as "##".
                String s = sb1.toString().replaceFirst("##", "【A】").replaceFirst("##", "【B】")
                        .replaceFirst("##", "【C】").replaceFirst("##", "【D】");
                tv_frr_Paragraph.setText(s);

                StringBuffer title = new StringBuffer();
                title.append(readingQuestion.getSeqNum() + ".");
                title.append("Look at the four squares【】 that indicate where the following sentence could be added to the passage.\n");
                title.append( readingQuestion.getQuestionTopic());
                tv_frr_QuestionTitle.setText(title.toString());
                rb_QuestionA.setText("A");
                rb_QuestionB.setText("B");
                rb_QuestionC.setText("C");
                rb_QuestionD.setText("D");
            }

            // Restores a stored answer by its first character. Only indexes 0 to 3 check a button;
            // any other index leaves all four unchecked.
            if(!StringUtils.isBlank(readingQuestion.getUserAnswer())) {
                int i = StringUtils.getIndexByAnswer(readingQuestion.getUserAnswer().charAt(0));
                if (i == 0) {
                    rb_QuestionA.setChecked(true);
                } else if (i == 1) {
                    rb_QuestionB.setChecked(true);
                } else if (i == 2) {
                    rb_QuestionC.setChecked(true);
                } else if (i == 3) {
                    rb_QuestionD.setChecked(true);
                }
            }

            tv_trueAnswer.setText(readingQuestion.getCorrectAnswer());

            // qType is stored as a string and must parse as an int here. The same parse is
            // repeated whenever onClick builds a record.
            String questionTypeStr = Constants.getReadingQuestionType(Integer.parseInt(readingQuestion.getqType()));
            tv_questionType.setText(questionTypeStr);

            tv_youAnswer.setText(readingQuestion.getUserAnswer());

            tv_questionSource.setText(StringUtils.getTpotitle(readingQuestion.getTpoNum())
                    + " Passage " + readingQuestion.getPartNum());

            tv_questionAnalysis.setText(readingQuestion.getQuestionAnalysis());

            String tpordata = readingQuestion.getAccuracy().toString();

            // With no accuracy value, the star row is hidden but keeps its space (INVISIBLE),
            // while the accuracy row is removed entirely (GONE).
            if(StringUtils.isBlank(tpordata)) {
                layout_difficulty_star.setVisibility(View.INVISIBLE);
                layout_accuracy.setVisibility(View.GONE);

            }else {
                tv_accuracy.setText(tpordata);

                // The last character is dropped before parsing, so a value of "72%" is parsed as
                // 72.
                String data = tpordata.substring(0, tpordata.length() - 1);
                float data_int = Float.parseFloat(data);

                // The branches are tested in order, so a boundary value goes to the first branch
                // that matches. For example, 50 and 65 give m_wuxing4, 75 gives m_wuxing3 because
                // the 65 to 75 test comes first, 90 gives m_wuxing2, and 90.5 gives m_wuxing1.
                if (data_int < 50.00) {
                    iv_difficulty_star.setImageResource(R.drawable.wuxing5);
                } else if (data_int >= 50 && data_int <= 65) {
                    iv_difficulty_star.setImageResource(R.drawable.m_wuxing4);
                } else if (data_int > 65 && data_int <= 75) {
                    iv_difficulty_star.setImageResource(R.drawable.m_wuxing3);
                } else if (data_int >= 75 && data_int <= 90) {
                    iv_difficulty_star.setImageResource(R.drawable.m_wuxing2);
                } else if (data_int > 90) {
                    iv_difficulty_star.setImageResource(R.drawable.m_wuxing1);
                }
            }

            IUserRecordDAO userRecordDAO = new UserRecordDAO(mReadingRegularFragment);
            // The first argument picks the record kind: 0 counts wrong attempts and 1 counts right
            // attempts. onClick writes the same two kinds with type 0 and type 1.
            wCount = userRecordDAO.getCountByQuestionNum(0, readingQuestion.getTpoNum(), "reading", readingQuestion.getPartNum(), readingQuestion.getqNum());
            rCount = userRecordDAO.getCountByQuestionNum(1, readingQuestion.getTpoNum(), "reading", readingQuestion.getPartNum(), readingQuestion.getqNum());
            tv_doCount.setText("做题次数: 做对" + rCount + "次, 做错" + wCount + "次");

            // In review mode the fragment opens already answered: the options are locked, the
            // analysis panel is visible, and a right or wrong icon is shown at once.
            if(mode.equals("review"))
            {
                setNotCanClick();
                // 保证在复习的状态下一进入就已经选择了答案，不能再去点击。
                isCanSelect = true;
                Analysis_body_layout.setVisibility(View.VISIBLE);

                iv_trueOrFalse.setVisibility(View.VISIBLE);
                // The correct answer is compared to the stored user answer. A question with no
                // stored answer does not match, so it shows the wrong icon.
                if (readingQuestion.getCorrectAnswer().equals(readingQuestion.getUserAnswer())) {

                    iv_trueOrFalse.setImageResource(R.drawable.icon_right);
                } else {

                    iv_trueOrFalse.setImageResource(R.drawable.icon_wrong);
                }
            }
        }catch (Exception e){
            ExceptionUtil.handleException(e, "ReadingRegularFragment##onCreateView");
        }
        return view;
    }

    /**
     * Two ACTION_DOWN events closer together than Define.doubleClick open the zoom screen with the
     * current passage text and keyword highlight settings. A slow second tap becomes the first
     * tap of a new pair.
     */
    class onDoubleClick implements View.OnTouchListener{
        /**
         * Number of ACTION_DOWN events in the current pair; it is only ever 0, 1 or 2 before it is
         * reset.
         */
        int count=0 ;
        long firClick = 0;
        long secClick = 0;
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // The ScrollView is told not to intercept while the finger is down and is released on
            // ACTION_UP. This keeps the parent from taking over the gesture between the two taps.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                sv_out.requestDisallowInterceptTouchEvent(false);
            } else {
                sv_out.requestDisallowInterceptTouchEvent(true);
            }
            if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                count++;
                if(count==1){
                    firClick=System.currentTimeMillis();
                }else if(count==2){
                    secClick=System.currentTimeMillis();
                    // For example, if the second down comes sooner than Define.doubleClick after
                    // the first, the zoom screen opens and the pair resets. Otherwise the second
                    // tap's time becomes the new first tap and count stays at 1.
                    if(secClick-firClick< Define.doubleClick){
                        Intent intent = new Intent(getContext(), ReadingParagraphZoomActivity.class);

                        // Sends the text currently in the view, which is the already built passage
                        // including any 【A】 to 【D】 markers.
                        intent.putExtra("text", tv_frr_Paragraph.getText().toString());

                        intent.putExtra("keyWord",keyWord);
                        intent.putExtra("count",keyWordCount);

                        ReadingRegularFragment.this.startActivity(intent);



                        count = 0;
                        firClick = 0;
                    } else {
                        count = 1;
                        firClick = secClick;
                    }
                    secClick = 0;
                }
            }
            // Every event is consumed, so the view's default touch handling does not run for these
            // views.
            return true;
        }
    }
    /**
     * Scrolls so the analysis panel sits at the top of sv_out.
     */
    private void scrollToPosition() {
        if (handler != null) {
            // The Y position is read in a posted Runnable, not in the same call that made the
            // panel VISIBLE. The null checks cover a view that has already been torn down by the
            // time the Runnable runs.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (Analysis_body_layout != null) {
                        int y = (int) Analysis_body_layout.getY();
                        if (sv_out != null) {
                            sv_out.scrollTo(0, y);  // 垂直滚动到指定位置
                        }
                    }
                }
            });
        }
    }
    @Override
    public void setAnalysisBodyHideorShow(boolean flag) {

        if(flag) {
            if(Analysis_body_layout != null) {
                Analysis_body_layout.setVisibility(View.VISIBLE);


                scrollToPosition();
            }
            // Locking is done even if the panel view is null, so the options can no longer be
            // changed once analysis was requested.
            setNotCanClick();
            isCanSelect = true;
        }else{
            if(Analysis_body_layout != null){
                Analysis_body_layout.setVisibility(View.GONE);
            }
            if(sv_out != null) {
                sv_out.fullScroll(ScrollView.FOCUS_UP);
            }
        }

    }
    @Override
    public void onClick(View v) {
        // The header case returns early, so hiding the analysis records nothing. Each option case
        // stores its letter and then falls through to the recording steps below.
        switch (v.getId()){
            case R.id.fl_reading_analysisHend:
                //隐藏答案
                Analysis_body_layout.setVisibility(View.GONE);
                // Scrolls back to the top after the panel is hidden.
                sv_out.fullScroll(ScrollView.FOCUS_UP);

                readingQuestionFrameCallBackListener.btnAanalysisUnselected();

                return;

            case R.id.rb_frr_questionA:

                readingQuestion.setUserAnswer("A");

                break;

            case R.id.rb_frr_questionB:

                readingQuestion.setUserAnswer("B");

                break;

            case R.id.rb_frr_questionC:

                readingQuestion.setUserAnswer("C");

                break;

            case R.id.rb_frr_questionD:

                readingQuestion.setUserAnswer("D");

                break;
        }

        // Shows the newly chosen letter in the analysis panel.
        tv_youAnswer.setText(readingQuestion.getUserAnswer());

        IUserRecordDAO userRecordDAO = new UserRecordDAO(getContext());

        // Answers made from the wrong-question book do not touch the per-question answer row. Only
        // the right and wrong tallies below are updated for them.
        if(from != ReadingWrongTopicBookframe.FROM_WRONGQUESTION_N && from != ReadingWrongTopicBookframe.FROM_WRONGQUESTION_Y) {

            int isNew = 0;
            IUserInfoDAO userInfoDAO = new UserInfoDAO(getContext());
            String type;
            // Practice answers are stored under type "catalog", and every other source is stored
            // under "tpo". The same question can therefore have one row for each.
            if(from == ReadingQuestionToPracticeFrame.FROM_PRACTICE) {
                type = "catalog";
            }else{
                type = "tpo";
            }
            // Looks up the existing row for this question and type. A missing row is built from
            // the question fields and inserted; an existing row only gets the new answer and is
            // updated.
            UserInfo userInfo = userInfoDAO.getUserInfo(readingQuestion.getTpoNum(), "reading", readingQuestion.getPartNum(), readingQuestion.getqNum(), type);
            if(userInfo == null) {
                userInfo = new UserInfo();
                userInfo.setTpoNum(readingQuestion.getTpoNum());
                userInfo.setMoudle("reading");
                userInfo.setPartNum(readingQuestion.getPartNum());
                userInfo.setQuestionNum(readingQuestion.getqNum());
                userInfo.setCorrectAnswer(readingQuestion.getCorrectAnswer());
                userInfo.setType(type);
                userInfo.setqType(Integer.parseInt(readingQuestion.getqType()));
                readingQuestion.setUserInfo(userInfo);
                isNew = 1;
            }
            userInfo.setUserAnswer(readingQuestion.getUserAnswer());
            if( isNew != 0) {
                userInfoDAO.insertUserInfo(userInfo);
            }else {
                userInfoDAO.updateUserInfo(userInfo);
            }
        }

        // Both tallies are WrongQuestion records for this question: kind 0 holds wrong attempts
        // and kind 1 holds right attempts.
        WrongQuestion wrongQuestion = userRecordDAO.getWrongQuestion(0, readingQuestion.getTpoNum(), "reading", readingQuestion.getPartNum(), readingQuestion.getqNum());

        WrongQuestion rightQuestion = userRecordDAO.getWrongQuestion(1, readingQuestion.getTpoNum(), "reading", readingQuestion.getPartNum(), readingQuestion.getqNum());



        // On a correct answer from the wrong-question book, the existing wrong record keeps its
        // count and gets status 2 for FROM_WRONGQUESTION_Y or status 1 for FROM_WRONGQUESTION_N.
        // No record is created if none exists.
        if (readingQuestion.getCorrectAnswer().equals(readingQuestion.getUserAnswer())) {

            // 做对


            if (from == ReadingWrongTopicBookframe.FROM_WRONGQUESTION_Y) {
                if(wrongQuestion != null) {
                    wrongQuestion.setUserAnswer(readingQuestion.getUserAnswer());
                    wrongQuestion.setStatus(2);
                    userRecordDAO.updateWrongQuestion(wrongQuestion);
                }

            } else if (from == ReadingWrongTopicBookframe.FROM_WRONGQUESTION_N) {
                if (wrongQuestion != null) {
                    wrongQuestion.setUserAnswer(readingQuestion.getUserAnswer());
                    wrongQuestion.setStatus(1);
                    userRecordDAO.updateWrongQuestion(wrongQuestion);
                }
            }

            // The right tally starts at count 1 on first insert and grows by one on each later
            // correct answer.
            if(rightQuestion == null) {
                rightQuestion = new WrongQuestion();
                rightQuestion.setTponumber(readingQuestion.getTpoNum());
                rightQuestion.setMoudle("reading");
                rightQuestion.setPartNum(readingQuestion.getPartNum());
                rightQuestion.setQuestionNum(readingQuestion.getqNum());
                rightQuestion.setqType(Integer.parseInt(readingQuestion.getqType()));
                rightQuestion.setUserAnswer(readingQuestion.getUserAnswer());
                rightQuestion.setType(1);
                rightQuestion.setCount(1);

                userRecordDAO.insertWrongQuestion(rightQuestion);
            }else{
                rightQuestion.setCount(rightQuestion.getCount()+1);

                userRecordDAO.updateWrongQuestion(rightQuestion);
            }

            // rCount and wCount were read when the view was created and are advanced here with each
            // recorded answer rather than queried again.
            tv_doCount.setText("做题次数: 做对" + (++rCount) + "次, 做错" + wCount + "次");


        } else {

            // 做错

            if(wrongQuestion == null) {
                // First wrong answer: a new kind-0 record is inserted with count 1 and status 0.
                wrongQuestion = new WrongQuestion();
                wrongQuestion.setTponumber(readingQuestion.getTpoNum());
                wrongQuestion.setMoudle("reading");
                wrongQuestion.setPartNum(readingQuestion.getPartNum());
                wrongQuestion.setQuestionNum(readingQuestion.getqNum());
                wrongQuestion.setqType(Integer.parseInt(readingQuestion.getqType()));
                wrongQuestion.setUserAnswer(readingQuestion.getUserAnswer());
                wrongQuestion.setStatus(0);
                wrongQuestion.setType(0);
                wrongQuestion.setCount(1);
                userRecordDAO.insertWrongQuestion(wrongQuestion);
            }else{
                // A repeat wrong answer resets status to 0, undoing a status of 1 or 2 set by an
                // earlier correct answer in the wrong-question book, and adds one to the count.
                wrongQuestion.setStatus(0);
                wrongQuestion.setCount(wrongQuestion.getCount()+1);
                userRecordDAO.updateWrongQuestion(wrongQuestion);
            }

            // The shown wrong count is advanced the same way as the right count in the other
            // branch.
            tv_doCount.setText("做题次数: 做对" + rCount + "次, 做错" + (++wCount) + "次");
        }
        // The host is notified after every recorded answer. A failure to send is only passed to
        // ExceptionUtil and does not undo the database writes above.
        Message message = Message.obtain();
        message.what = 32;
        try {
            readingTPOMessager.send(message);
        }catch (Exception e){
            ExceptionUtil.handleException(e, "ReadingRegularFragment##onClick");
        }
    }
    /**
     * Makes the four option buttons ignore clicks, so onClick no longer records answers from them.
     * Each button is null-checked, so this can be called before onCreateView has set them.
     */
    public void setNotCanClick(){
        //设置按钮不可选
        if (null != rb_QuestionA)
            rb_QuestionA.setClickable(false);
        if (null != rb_QuestionB)
            rb_QuestionB.setClickable(false);
        if (null != rb_QuestionC)
            rb_QuestionC.setClickable(false);
        if (null != rb_QuestionD)
            rb_QuestionD.setClickable(false);

    }



}
