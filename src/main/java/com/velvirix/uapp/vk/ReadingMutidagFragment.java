/*
 * Shows one reading question whose options are shared out among several answer groups, and records
 * answer changes. onCreateView reads the question from the fragment arguments and builds one
 * MutiDragCustomButton per group and one CheckBox per option. It then fills in the passage,
 * restores any saved answer, and shows accuracy, attempt counts and analysis. The group button
 * last tapped sets currentMutiDragButtonIndex, and onClick writes each checked option into that
 * group's slots of the user answer, which joins groups with '#' and marks empty slots with '-'.
 * Each recorded change upserts a UserInfo row, updates right or wrong records through
 * UserRecordDAO and sends a message to readingTPOMessager. Showing the analysis locks the options,
 * and a double tap on the passage opens it in ReadingParagraphZoomActivity.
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
import com.velvirix.uapp.cv.Group;
import com.velvirix.uapp.db.IUserInfoDAO;
import com.velvirix.uapp.db.IUserRecordDAO;
import com.velvirix.uapp.db.UserInfoDAO;
import com.velvirix.uapp.db.UserRecordDAO;
import com.velvirix.uapp.file.ReadingParagraphZoomActivity;
import com.velvirix.uapp.hdown.BaseReadingQuestionTypeFragment;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.vn.Paragraph;
import com.velvirix.uapp.widge.MutiDragCustomButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选题详情页面
 */
public class ReadingMutidagFragment extends BaseReadingQuestionTypeFragment implements View.OnClickListener {

    private LinearLayout ll_check;//选项
    private LinearLayout ll_select;//多选按钮
    private TextView tv_paragraph;//原文
    private TextView tv_questiontitle;//题目标题
    private LinearLayout mutiDag_Analysis_body_layout;//题目解析
    private FrameLayout reading_mutidag_analysisHend;//解析头部
    private TextView tv_trueAnswer;//正确答案
    private TextView tv_youAnswer;//用户答案
    private TextView tv_questionType;//题目类型
    private TextView tv_questionSource;//题目来源
    private TextView tv_questionAnalysis;//题目解析
    private LinearLayout layout_accuracy;//正确率布局
    private TextView tv_accuracy;//正确率
    private LinearLayout layout_difficulty_star;
    private ImageView iv_difficulty_star;
    private ScrollView sv_readingMutidag; // 多选里面的ScrollView
    private TextView tv_doCount; // 做题次数
    private ImageView iv_trueOrFalse;
    private TextView tv_questionZoom;

    /**
     * Holds one CheckBox per option in item order. Position i is also that CheckBox's tag, which
     * StringUtils turns into an answer letter, and getIndexByAnswer turns a letter back into a
     * position in this list.
     */
    private List<CheckBox> cboxList = new ArrayList<CheckBox>();
    /**
     * One button per answer group, in group order, so a button's index also selects its
     * '#'-separated segment of the user answer.
     */
    private List<MutiDragCustomButton> mutiDragCustomButtonList;
    /**
     * Group whose slots option taps fill. It starts at 0 with the first button drawn as clicked,
     * and it changes only when a group button is tapped.
     */
    private int currentMutiDragButtonIndex = 0;

    /**
     * Wrong and right attempt totals are read from UserRecordDAO in onCreateView. onClick then
     * raises one of them by one per recorded attempt, so the count text stays current without
     * another query.
     */
    private int wCount;
    private int rCount;
    private Bundle savedState;
    private FragmentActivity mReadingMutidagFragment;
    /**
     * Set when the analysis is shown or the fragment opens in review mode, and never cleared here.
     * Options therefore stay locked afterwards, and taps on the option container show a notice.
     */
    private boolean isCanSelect=false;
    private Handler handler=new Handler();
    /**
     * Keyword highlighted in the passage, passed on with its count to the zoom view on a double
     * tap.
     */
    private String keyWord;//关键字
    private int keyWordCount;//次数

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mReadingMutidagFragment = getActivity();
        View view = inflater.inflate(R.layout.fragment_reading_mutidag, container, false);
        // Any exception in the setup below, such as a missing argument or a non-numeric question
        // type, goes to ExceptionUtil. The view is still returned, holding whatever was filled in
        // before the failure.
        try {
            readingQuestion = (ReadingQuestionDetail) getArguments().getSerializable("question");
            qNumber = getArguments().getInt("position");
            status = getArguments().getInt("status");
            mode = getArguments().getString("mode");
            from = getArguments().getInt("from");
            initView(view);
            initEvent();

            final ReadingTopic topic = (ReadingTopic) readingQuestion.getTopic();
            // Gives the last group the right-hand shape. With a single group, index 0 is both
            // first and last, and the first branch wins, so it gets the left shape.
            final int lastGroupIndex = readingQuestion.getGroupList().size() - 1;
            mutiDragCustomButtonList=new ArrayList<>();
            for (int i = 0; i < readingQuestion.getGroupList().size(); i++) {
                final MutiDragCustomButton mutiDragCustomButton = new MutiDragCustomButton(mReadingMutidagFragment);
                mutiDragCustomButton.setIndex(i);
                mutiDragCustomButtonList.add(mutiDragCustomButton);
                if (i == 0) {
                    mutiDragCustomButton.setPosition("left");
                    mutiDragCustomButton.setLinearLayoutBackGroud("clicked");
                    currentMutiDragButtonIndex = 0;
                } else if (i == lastGroupIndex) {
                    mutiDragCustomButton.setPosition("right");
                    mutiDragCustomButton.setLinearLayoutBackGroud("");
                } else {
                    mutiDragCustomButton.setPosition("middle");
                    mutiDragCustomButton.setLinearLayoutBackGroud("");
                }
                // Only one group is active at a time: all buttons are reset and the tapped one is
                // marked. When an answer exists, every option is re-enabled and then the options
                // already placed in other groups are disabled again, so each option can sit in
                // only one group.
                mutiDragCustomButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (MutiDragCustomButton button : mutiDragCustomButtonList) {
                            button.resetStatus();
                        }
                        MutiDragCustomButton clickButton = (MutiDragCustomButton) v;
                        clickButton.setLinearLayoutBackGroud("clicked");
                        currentMutiDragButtonIndex = clickButton.getIndex();
                        String userAnswer = readingQuestion.getUserAnswer();
                        // With no answer yet no option belongs to another group, so the enable and
                        // disable pass is skipped.
                        if (StringUtils.isBlank(userAnswer)) {
                            return;
                        }
                        for (CheckBox cb : cboxList) {
                            cb.setEnabled(true);
                        }
                        disableOtherMutiBtnChecks(currentMutiDragButtonIndex, userAnswer);
                    }
                });
                mutiDragCustomButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                mutiDragCustomButton.setGroupText(readingQuestion.getGroupList().get(i).getGroupName().toString());
                // Label from the group's item count, e.g. a group of 3 shows "Click3Answers" until
                // something is chosen.
                mutiDragCustomButton.setAnswerText("Click" + readingQuestion.getGroupList().get(i).getItemCount() + "Answers");
                ll_select.addView(mutiDragCustomButton);
            }
            StringBuffer sb=new StringBuffer();
            // Paragraph numbers are 1-based, so number 3 reads paragraphs index 2. With no numbers
            // the whole passage is shown, and each paragraph is followed by a blank line.
            if(readingQuestion.getParagraphNumber().size()>0){
                for (int i=0;i<readingQuestion.getParagraphNumber().size();i++){
                    int number=readingQuestion.getParagraphNumber().get(i);
                    Paragraph paragraph = topic.getParagraphs().get(number - 1);
                    sb.append(paragraph.getContent()+"\n\n");
                }
            }else{
                for(int j=0;j<topic.getParagraphs().size();j++){
                    sb.append(topic.getParagraphs().get(j).getContent()+"\n\n");
                }
            }
            tv_paragraph.setText(sb.toString());
            // 获取关键字
            keyWord = readingQuestion.getKeyword();
            keyWordCount = readingQuestion.getCount();
            // Highlighting runs only when the question carries a keyword.
            if(keyWord != null){
                StringUtils.hightLightTextViewWords(tv_paragraph,keyWord,keyWordCount);//变颜色
            }
            tv_questiontitle.setText(readingQuestion.getSeqNum() + "." + readingQuestion.getQuestionTopic());


            // Each option's tag is its position, which onClick turns into an answer letter. Every
            // option after the first gets a 30-pixel top margin.
            for (int i = 0; i < readingQuestion.getItemList().size(); i++) {
                CheckBox cb = new CheckBox(getActivity());
                cboxList .add(cb);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                cb.setTag(i);
                cb.setButtonDrawable(R.drawable.muti_checkbox_selector);
                cb.setPadding(20, 0, 0, 0);
                cb.setOnClickListener(this);
                if (i > 0) {
                    params.setMargins(0, 30, 0, 0);
                }
                cb.setText(readingQuestion.getItemList().get(i).getContent());
                TypedValue value = new TypedValue();
                // Text color comes from the current theme's main_textcolor attribute, so the
                // options follow the active theme.
                mReadingMutidagFragment.getTheme().resolveAttribute(R.attr.main_textcolor, value, true);
                cb.setTextColor(value.data);
                cb.setTextAppearance(mReadingMutidagFragment, R.style.title_text);
                ll_check.addView(cb, params);

            }
            // Once the options are locked, a tap reaching this container shows a notice that the
            // analysis is already shown.
            ll_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isCanSelect){
                        Toast.makeText(mReadingMutidagFragment,getResources().getString(R.string.analysised_not_can_click),Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Restoring strips the '-' slots and '#' separators, so "AC#B-" checks the options
            // that StringUtils.getIndexByAnswer maps A, C and B to.
            if (!StringUtils.isBlank(readingQuestion.getUserAnswer())) {
                String answer = readingQuestion.getUserAnswer().replace("-", "").replace("#", "");
                for (int i = 0; i < answer.length(); i++) {
                    char ch = answer.charAt(i);
                    int index = StringUtils.getIndexByAnswer(ch);
                    cboxList.get(index).setChecked(true);
                }
            }
            // Starts with group 0 active, so options already placed in any other group are
            // disabled.
            disableOtherMutiBtnChecks(0, readingQuestion.getUserAnswer());

            tv_trueAnswer.setText(readingQuestion.getCorrectAnswer());
            tv_youAnswer.setText(readingQuestion.getUserAnswer());
            // Accuracy text is read as a number after its last character is dropped, so "72%"
            // gives 72. Blank text hides both the stars and the accuracy row.
            String accuracy = readingQuestion.getAccuracy().toString();
            if (StringUtils.isBlank(accuracy)) {
                layout_difficulty_star.setVisibility(View.INVISIBLE);
                layout_accuracy.setVisibility(View.GONE);
            } else {
                tv_accuracy.setText(accuracy);
                float parreseFlat = Float.parseFloat(accuracy.substring(0, accuracy.length() - 1));
                // Bands choose the star image. 72 falls in the over-65-to-75 band and shows
                // m_wuxing3; 75 itself is caught by that band, not the next; anything below 50
                // shows wuxing5.
                if (parreseFlat < 50) {
                    iv_difficulty_star.setImageResource(R.drawable.wuxing5);
                } else if (parreseFlat >= 50 && parreseFlat <= 65) {
                    iv_difficulty_star.setImageResource(R.drawable.m_wuxing4);
                } else if (parreseFlat > 65 && parreseFlat <= 75) {
                    iv_difficulty_star.setImageResource(R.drawable.m_wuxing3);
                } else if (parreseFlat >= 75 && parreseFlat <= 90) {
                    iv_difficulty_star.setImageResource(R.drawable.m_wuxing2);
                } else if (parreseFlat > 90) {
                    iv_difficulty_star.setImageResource(R.drawable.m_wuxing1);
                }
            }
            IUserRecordDAO userRecordDAO = new UserRecordDAO(mReadingMutidagFragment);
            // A first argument of 0 counts wrong attempts and 1 counts right ones, the same flag
            // that onClick stores with setType.
            wCount = userRecordDAO.getCountByQuestionNum(0, readingQuestion.getTpoNum(), "reading", readingQuestion.getPartNum(), readingQuestion.getqNum());
            rCount = userRecordDAO.getCountByQuestionNum(1, readingQuestion.getTpoNum(), "reading", readingQuestion.getPartNum(), readingQuestion.getqNum());
            tv_doCount.setText("做题次数: 做对" + rCount + "次, 做错" + wCount + "次");

            String strType = readingQuestion.getqType();
            // qType is held as a numeric string. Integer.parseInt throws on anything else, and the
            // outer catch handles that.
            String qType = Constants.getReadingQuestionType(Integer.parseInt(strType));
            tv_questionType.setText(qType);
            tv_questionSource.setText(StringUtils.getTpotitle(readingQuestion.getTpoNum())
                    + " Passage " + readingQuestion.getPartNum());
            tv_questionAnalysis.setText(readingQuestion.getQuestionAnalysis());


            // Review mode opens with the options locked and the analysis visible. The icon shows
            // whether the whole stored answer string equals the correct answer exactly, separators
            // and '-' slots included.
            if (mode.equals("review")) {
                isCanSelect=true;
                setNotCanClick();
                mutiDag_Analysis_body_layout.setVisibility(View.VISIBLE);
                iv_trueOrFalse.setVisibility(View.VISIBLE);
                if(readingQuestion.getCorrectAnswer().equals(readingQuestion.getUserAnswer())){
                    iv_trueOrFalse.setImageResource(R.drawable.icon_right);
                }else{
                    iv_trueOrFalse.setImageResource(R.drawable.icon_wrong);
                }
            }


        } catch (Exception e) {
            ExceptionUtil.handleException(e, "ReadingMutidagFragment##onCreateView");

        }
        return view;
    }

    private void initView(View view) {
        ll_check = (LinearLayout) view.findViewById(R.id.ll_reading_mutidag_check);
        ll_select = (LinearLayout) view.findViewById(R.id.ll_reading_mutidag_select);
        tv_paragraph = (TextView) view.findViewById(R.id.tv_reading_mutidag_paragraph);
        tv_questiontitle = (TextView) view.findViewById(R.id.tv_reading_mutidag_questiontitle);
        sv_readingMutidag=view.findViewById(R.id.sv_reading_mutidag);
        mutiDag_Analysis_body_layout = (LinearLayout) view.findViewById(R.id.reading_analysis_body_layout);
        reading_mutidag_analysisHend = (FrameLayout) view.findViewById(R.id.fl_reading_analysisHend);
        tv_trueAnswer = (TextView) view.findViewById(R.id.tv_reading_trueAnswer);
        tv_youAnswer = (TextView) view.findViewById(R.id.tv_reading_youAnswer);
        tv_questionType= (TextView) view.findViewById(R.id.tv_reading_questionType);
        tv_questionSource= (TextView) view.findViewById(R.id.tv_reading_questionSource);
        tv_questionAnalysis= (TextView) view.findViewById(R.id.tv_reading_questionAnalysis);
        tv_doCount = (TextView) view.findViewById(R.id.tv_doCount);
        layout_accuracy= (LinearLayout) view.findViewById(R.id.layout_reading_accuracy);
        tv_accuracy= (TextView) view.findViewById(R.id.tv_reading_accuracy);
        layout_difficulty_star = (LinearLayout) view.findViewById(R.id.layout_reading_difficulty_star);
        iv_difficulty_star = (ImageView) view.findViewById(R.id.iv_reading_difficulty_star);
        iv_trueOrFalse = (ImageView) view.findViewById(R.id.iv_reading_mutidag_trueOrFalse);
        tv_questionZoom = (TextView) view.findViewById(R.id.tv_reading_mutidag_zoom);
    }

    private void initEvent(){
        // Tapping the analysis header hides the analysis, scrolls back to the top and reports it
        // to the parent through btnAanalysisUnselected.
        reading_mutidag_analysisHend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mutiDag_Analysis_body_layout.setVisibility(View.GONE);
                //定义ScrollView从顶部开始
                sv_readingMutidag.fullScroll(ScrollView.FOCUS_UP);
                readingQuestionFrameCallBackListener.btnAanalysisUnselected();
            }
        });

        // Each view gets its own listener instance, so taps on the zoom label and on the passage
        // are counted separately.
        tv_questionZoom.setOnTouchListener(new onDoubleClick());
        tv_paragraph.setOnTouchListener(new onDoubleClick());
    }

    /**
     * Splits the answer on '#' and disables each option letter found in any segment other than the
     * one at currentMutiDragButtonIndex, skipping '-' slots. With "AC#B-" and group 0 current,
     * only B's option is disabled.
     */
    private void disableOtherMutiBtnChecks(int index, String s) {
        String[] answers = s.split("#");
        int num = 0;
        for (String answer : answers) {
            if (num != currentMutiDragButtonIndex) {
                for (char ch : answer.toCharArray()) {
                    if (ch != '-') {
                        int cbIndex = StringUtils.getIndexByAnswer(ch);
                        cboxList.get(cbIndex).setEnabled(false);
                    }
                }
            }
            num++;
        }
    }

    /**
     * Edits the active group's segment of the user answer for the tapped option, saves the whole
     * answer and records one attempt.
     */
    @Override
    public void onClick(View v) {
        // 点击选项按钮时
        CheckBox checkbox = (CheckBox) v;
        int index = (Integer) checkbox.getTag();
        MutiDragCustomButton mutiDragCustomButton = mutiDragCustomButtonList.get(currentMutiDragButtonIndex) ;

        String answer = StringUtils.getAnswerByTag(index);
        String userAnswer = readingQuestion.getUserAnswer();
        // With no answer yet, a skeleton is built from each group's StringUtils.getPlaceHolder
        // result, joined by '#', so every group has a segment to split out below.
        if (StringUtils.isBlank(userAnswer)) {
            int groupNumber = 0;
            for (Group g : readingQuestion.getGroupList()) {
                if (groupNumber == 0) userAnswer += StringUtils.getPlaceHolder(g.getItemCount());
                else userAnswer += "#" + StringUtils.getPlaceHolder(g.getItemCount());
                groupNumber++;
            }
        }
        String[] userAnswers = userAnswer.split("#");
        String useranswer = userAnswers[currentMutiDragButtonIndex];
        Group g = readingQuestion.getGroupList().get(currentMutiDragButtonIndex);
        if (checkbox.isChecked()) {
            // A segment with no '-' left is full, so a new letter is refused and the box is
            // unchecked again. A letter already present is ignored. Both paths return before
            // anything is saved or recorded.
            if (useranswer.indexOf("-") < 0 && useranswer.indexOf(answer) < 0) {
                Toast.makeText(mReadingMutidagFragment, "选中答案数量不能超过" + g.getItemCount() + "个！", Toast.LENGTH_SHORT).show();
                checkbox.setChecked(false);
                return;
            } else if (useranswer.indexOf(answer) >= 0) {
                return;
            } else {
                // The letter fills the first free slot: C then A in a two-slot group gives "C-"
                // then "CA". Once no '-' remains, the segment goes through StringUtils.sortChars.
                useranswer = useranswer.replaceFirst("-", answer);
                if(useranswer.indexOf("-")<0){
                    useranswer = StringUtils.sortChars(useranswer);
                }
            }
        } else {
            // Unchecking turns that letter's slot back into '-', so "AC" without A becomes "-C".
            if (useranswer.indexOf(answer) >= 0) useranswer = useranswer.replaceFirst(answer, "-");
        }
        // A segment with nothing chosen restores the prompt label; otherwise the button shows the
        // chosen letters.
        if (StringUtils.isBlankAnswer(useranswer)) {
            mutiDragCustomButton.setAnswerText("Click " + g.getItemCount() + "Answers");
        } else {
            mutiDragCustomButton.setAnswerText(useranswer);
        }

        // Rebuilds the full answer in group order and swaps in only the edited segment, so "AC#B-"
        // with D added to group 1 becomes "AC#BD".
        String _userAnswer = "";
        for (int i = 0; i < readingQuestion.getGroupList().size(); i++) {
            if (currentMutiDragButtonIndex == i) {
                if (i == 0) _userAnswer += useranswer;
                else _userAnswer += "#" + useranswer;
            } else {
                if (i == 0) _userAnswer += userAnswers[i];
                else _userAnswer += "#" + userAnswers[i];
            }
        }
        readingQuestion.setUserAnswer(_userAnswer);
        tv_youAnswer.setText(readingQuestion.getUserAnswer());

        //做题时点击选项时保存答题记录
        IUserRecordDAO userRecordDAO = new UserRecordDAO(getContext());
        // Answers given from the wrong-question book are not written to UserInfo. Other sources
        // upsert one row keyed by TPO, module, part, question and a type of "catalog" for practice
        // or "tpo" otherwise.
        if(from != ReadingWrongTopicBookframe.FROM_WRONGQUESTION_N && from != ReadingWrongTopicBookframe.FROM_WRONGQUESTION_Y){

            IUserInfoDAO userInfoDAO = new UserInfoDAO(getContext());
            String type="";
            //来自于做题界面
            if(from==ReadingQuestionToPracticeFrame.FROM_PRACTICE){
                type="catalog";
            }else{
                type="tpo";
            }

            UserInfo userInfo = userInfoDAO.getUserInfo(readingQuestion.getTpoNum(), "reading", readingQuestion.getPartNum(), readingQuestion.getqNum(), type);
            boolean isInsert=false;
            // A new row is also attached to the question before it is inserted, so later taps find
            // it through the DAO lookup.
            if(userInfo==null){
                isInsert=true;
                userInfo=new UserInfo();
                userInfo.setTpoNum(readingQuestion.getTpoNum());
                userInfo.setMoudle("reading");
                userInfo.setPartNum(readingQuestion.getPartNum());
                userInfo.setQuestionNum(readingQuestion.getqNum());
                userInfo.setCorrectAnswer(readingQuestion.getCorrectAnswer());
                userInfo.setType(type);
                userInfo.setqType(Integer.parseInt(readingQuestion.getqType()));
                readingQuestion.setUserInfo(userInfo);
            }
            userInfo.setUserAnswer(readingQuestion.getUserAnswer());
            if(isInsert){
                userInfoDAO.insertUserInfo(userInfo);
            }else{
                userInfoDAO.updateUserInfo(userInfo);
            }
        }

        // 做错的题目
        WrongQuestion wrongQuestion = userRecordDAO.getWrongQuestion(0, readingQuestion.getTpoNum(), "reading", readingQuestion.getPartNum(), readingQuestion.getqNum());
        // 做对的题目
        WrongQuestion rightQuestion = userRecordDAO.getWrongQuestion(1, readingQuestion.getTpoNum(), "reading", readingQuestion.getPartNum(), readingQuestion.getqNum());
        // Every change that reaches this point counts as one attempt, judged by exact equality of
        // the whole answer string. A partly filled answer such as "A-#B-" therefore records a
        // wrong attempt.
        if(readingQuestion.getCorrectAnswer().equals(readingQuestion.getUserAnswer())){
            // 在做错本做对后调用
            if(from==ReadingWrongTopicBookframe.FROM_WRONGQUESTION_Y){
                // Only reached from FROM_WRONGQUESTION_Y: an existing wrong record takes the new
                // answer and status 2.
                if(wrongQuestion != null) {
                    wrongQuestion.setUserAnswer(readingQuestion.getUserAnswer());
                    wrongQuestion.setStatus(2);
                    userRecordDAO.updateWrongQuestion(wrongQuestion);
                }
            }else{
                // From FROM_WRONGQUESTION_N the same update uses status 1. From other sources the
                // wrong record is left as it is.
                if(from==ReadingWrongTopicBookframe.FROM_WRONGQUESTION_N){
                    if(wrongQuestion != null) {
                        wrongQuestion.setUserAnswer(readingQuestion.getUserAnswer());
                        wrongQuestion.setStatus(1);
                        userRecordDAO.updateWrongQuestion(wrongQuestion);
                    }
                }
            }

            // 做对的题目
            if(rightQuestion == null){
                // The right record is created with count 1 on the first correct attempt and
                // incremented afterwards; unlike the wrong record, it carries no status.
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
                rightQuestion.setCount(rightQuestion.getCount() + 1);
                userRecordDAO.updateWrongQuestion(rightQuestion);
            }

            // The shown counts start from the totals read when the view was created and grow
            // with each recorded attempt.
            tv_doCount.setText("做题次数: 做对" + (++rCount) + "次, 做错" + wCount + "次");
        }else{
            // 做错的题目
            if(wrongQuestion == null){
                // A wrong attempt creates the record with count 1 or increments it. Both paths set
                // status 0, so a question marked 1 or 2 after a correct answer goes back to 0.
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
                wrongQuestion.setStatus(0);
                wrongQuestion.setCount(wrongQuestion.getCount() + 1);
                userRecordDAO.updateWrongQuestion(wrongQuestion);
            }

            tv_doCount.setText("做题次数: 做对" + rCount + "次, 做错" + (++wCount) + "次");
        }

        // The host is notified after each recorded attempt with a message whose what is 32. A
        // RemoteException is only printed, so the answer and records already saved stay saved.
        int messageType = 32;
        Message msg = Message.obtain();
        msg.what = messageType;
        try {
            readingTPOMessager.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every child of ll_check is cast to CheckBox, which holds because onCreateView adds only
     * CheckBoxes there. Making them non-clickable blocks answer changes while leaving the checked
     * states visible.
     */
    public void setNotCanClick(){
        for(int i = 0; i < ll_check.getChildCount(); i++){
            ((CheckBox) ll_check.getChildAt(i)).setClickable(false);
        }
    }


    /**
     * 滑动到解析区域
     */
    private void scrollToPosition() {
        // Posting defers reading getY until the current main-thread work ends, which gives the
        // just-shown analysis a chance to be laid out. Scrolling to its top edge then brings it
        // into view.
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(mutiDag_Analysis_body_layout!=null){
                        int height=(int)mutiDag_Analysis_body_layout.getY();
                        if(sv_readingMutidag!=null) {
                            sv_readingMutidag.scrollTo(0, height);
                        }
                    }

                }
            });
        }
    }

    @Override
    public void setAnalysisBodyHideorShow(boolean isShow) {
        // The null checks let this run before initView has bound the views. Showing also locks the
        // options for good; hiding only hides the analysis and scrolls to the top, and the options
        // stay locked.
        if (isShow) {
            if (mutiDag_Analysis_body_layout != null) {
                mutiDag_Analysis_body_layout.setVisibility(View.VISIBLE);
                scrollToPosition();
            }
            isCanSelect=true;
            setNotCanClick();
        } else {
            if (mutiDag_Analysis_body_layout != null) {
                mutiDag_Analysis_body_layout.setVisibility(View.GONE);
            }
            if(sv_readingMutidag!=null){
                sv_readingMutidag.fullScroll(ScrollView.FOCUS_UP);
            }

        }
    }

    /**
     * Counts ACTION_DOWN events per view to spot a double tap. When two downs come less than
     * Define.doubleClick milliseconds apart, it opens the passage in ReadingParagraphZoomActivity.
     */
    class onDoubleClick implements View.OnTouchListener {
        int count = 0;
        long firClick = 0;
        long secClick = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // While a finger is down or moving, the ScrollView is asked not to intercept, so the
            // touch stays with this view. ACTION_UP lets it intercept again.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                sv_readingMutidag.requestDisallowInterceptTouchEvent(false);
            } else {
                sv_readingMutidag.requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                count++;
                if (count == 1) {
                    firClick = System.currentTimeMillis();
                } else if (count == 2) {
                    secClick = System.currentTimeMillis();
                    // Downs at t=1000 and t=1200 give 200, which opens the zoom only if 200 is
                    // below Define.doubleClick. The zoom receives the passage text plus the
                    // keyword and count for highlighting, and the counter then restarts.
                    if (secClick - firClick < Define.doubleClick) {
                        Intent intent = new Intent(getContext(), ReadingParagraphZoomActivity.class);
                        intent.putExtra("text", tv_paragraph.getText().toString());
                        intent.putExtra("keyWord", keyWord);
                        intent.putExtra("count", keyWordCount);
                        startActivity(intent);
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
            // Returning true consumes every event, so the view's own click and text handling never
            // see these touches.
            return true;
        }
    }

}
