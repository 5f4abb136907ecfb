/*
 * Shows one listening question as a set of check boxes, records the learner's choices in the
 * question detail and the database, and plays marked slices of the part's audio. onCreateView
 * reads the question and its context from the arguments. It then runs initView to build the audio
 * clip buttons, initEvent to wire the analysis header, and showQuestionBody to fill in the
 * options, restore a saved answer, show stats and lock the options in review mode. Each option
 * click goes through onClick, which rebuilds the answer string, saves it, updates the right or
 * wrong records and notifies listeningTPOMessager. Playback state lives in isplaying and
 * currentSessionIdIndex, which the clip clicks and mp3PlayFinish share.
 */
package com.velvirix.uapp.uy;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.TypedValue;
import android.view.LayoutInflater;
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
import com.velvirix.uapp.bn.ListeningQuestionDetail;
import com.velvirix.uapp.bn.ListeningQuestionToPracticeFrame;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.db.IUserInfoDAO;
import com.velvirix.uapp.db.IUserRecordDAO;
import com.velvirix.uapp.db.PartDAO;
import com.velvirix.uapp.db.UserInfoDAO;
import com.velvirix.uapp.db.UserRecordDAO;
import com.velvirix.uapp.ha.Item;
import com.velvirix.uapp.hdown.AudioPlayService;
import com.velvirix.uapp.hdown.AudioTime;
import com.velvirix.uapp.hdown.BaseListeningQuestionTypeFragment;
import com.velvirix.uapp.pu.ListeningTopic;
import com.velvirix.uapp.pu.ListeningWrongTopicBookframe;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.widge.MyPlayAudioRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the option boxes through its own onClick, since every CheckBox created in
 * showQuestionBody registers this fragment as its click listener.
 */
public class ListeningMutiFragment extends BaseListeningQuestionTypeFragment implements View.OnClickListener {

    private LinearLayout Analysis_body_layout;
    private LinearLayout ll_check;
    private TextView tv_questiontitle, tv_selectedAnswer, tv_clickNumber;
    private LinearLayout ll_selectedAnswer;
    private TextView tv_trueAnswer;
    private TextView tv_youAnswer;
    private TextView tv_questionType;
    private TextView tv_questionSource;
    private TextView tv_questionAnalysis;
    private FrameLayout fl_listening_analysisHend;
    private LinearLayout ll_listening_layout_analysis_body_play;
    private TextView tv_doCount;
    private ListeningTopic listeningTpo;
    private LinearLayout layout_difficulty_star;
    private LinearLayout layout_accuracy;
    private TextView tv_accuracy;
    private ImageView iv_difficulty_star;
    /**
     * Option boxes in item order, so a box's position here equals its tag; showQuestionBody relies
     * on this when it maps a saved answer letter back to a box.
     */
    private List<CheckBox> cboxList = new ArrayList<CheckBox>();
    /**
     * Both counts are read once in showQuestionBody, then onClick increments one of them in memory
     * after each save, without querying the record table again.
     */
    private int wCount;//答错次数
    private int rCount;//答对次数
    private ScrollView sv_question;
    private ImageView iv_trueOrFalse;
    /**
     * Host activity captured in onCreateView, used as the Context for the clip buttons, the theme
     * lookup, toasts and the record DAO in showQuestionBody.
     */
    private FragmentActivity mListeningMutiFragment;
    /**
     * Becomes true once the analysis is shown, either in review mode or through
     * setAnalysisBodyHideorShow(true), and nothing sets it back to false; while it is true, a tap
     * on the option container shows a toast.
     */
    private boolean isCanSelect = false;
    /**
     * scrollToPosition posts to this handler, so getY is read in a later message rather than right
     * after the analysis block's visibility changes.
     */
    private Handler handler = new Handler();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Arguments must be present, and mode must be non-null, since showQuestionBody calls
        // equals on it; initView has to run before showQuestionBody because it sets listeningTpo
        // and every view field the later steps read.
        View view = inflater.inflate(R.layout.fragment_listening_muti, container, false);
        mListeningMutiFragment =getActivity();
        detail = (ListeningQuestionDetail) getArguments().getSerializable("question");
        qNumber = getArguments().getInt("position");
        status=getArguments().getInt("status");
        mode=getArguments().getString("mode");
        from=getArguments().getInt("from");
        // The clip handlers in initView declare a local sessionId that hides this field and take
        // their ids from sessionIdList instead.
        sessionId=getArguments().getInt("sessionId");

        initView(view);
        initEvent();
        showQuestionBody();
        return  view;
    }
    /**
     * Binds the view fields and builds one clip button per audio slice parsed from the question's
     * time string; when that string is blank, the audio title and button row are hidden and no
     * session ids are added.
     */
    private void initView(View view){

        ll_check=(LinearLayout) view.findViewById(R.id.ll_flm_check);
        tv_questiontitle=(TextView) view.findViewById(R.id.tv_flm_questiontitle);
        tv_selectedAnswer = (TextView)view.findViewById(R.id.tv_selectedAnswer);
        ll_selectedAnswer = (LinearLayout)view.findViewById(R.id.ll_selectedAnswer);
        tv_clickNumber = (TextView) view.findViewById(R.id.tv_clickNumber);
        sv_question=(ScrollView) view.findViewById(R.id.listening_muti_question_ScrollView);
        Analysis_body_layout=(LinearLayout) view.findViewById(R.id.listening_analysis_body_layout);
        tv_trueAnswer = (TextView) view.findViewById(R.id.tv_listening_trueAnswer);
        tv_youAnswer = (TextView) view.findViewById(R.id.tv_listening_youAnswer);
        tv_questionType = (TextView) view.findViewById(R.id.tv_listening_questionType);
        tv_questionSource = (TextView) view.findViewById(R.id.tv_listening_questionSource);
        tv_questionAnalysis = (TextView) view.findViewById(R.id.tv_listening_questionAnalysis);
        fl_listening_analysisHend = (FrameLayout) view.findViewById(R.id.fl_listening_analysisHend);
        ll_listening_layout_analysis_body_play = (LinearLayout)view.findViewById(R.id.ll_listening_layout_analysis_body_play);
        TextView textViewTitle = (TextView) view.findViewById(R.id.tv_listening_layout);
        tv_doCount = (TextView) view.findViewById(R.id.tv_doCount);
        layout_accuracy = (LinearLayout) view.findViewById(R.id.layout_listening_accuracy);
        tv_accuracy = (TextView) view.findViewById(R.id.tv_listening_accuracy);
        layout_difficulty_star= (LinearLayout) view.findViewById(R.id.layout_listening_difficulty_star);
        iv_difficulty_star = (ImageView) view.findViewById(R.id.iv_listening_difficulty_star);
        iv_trueOrFalse = (ImageView) view.findViewById(R.id.iv_flm_trueOrFalse);
        // listeningTpo supplies the part's mp3 file name, which the clip buttons append to the
        // base speak file path.
        listeningTpo = (ListeningTopic) detail.getTopic();

        //听力布局
        if (StringUtils.isBlank(detail.getTime())) {
            textViewTitle.setVisibility(View.GONE);
            ll_listening_layout_analysis_body_play.setVisibility(View.GONE);
        } else {
            final List<AudioTime> audioTimeList = StringUtils.getAudioTimeList(detail.getTime());
            // Fills sessionIdList with one id per slice before any button exists; the click
            // handlers later look ids up by at.getIndex().
            for (int j = 0; j < audioTimeList.size(); j++) {
                sessionIdList.add(Integer.valueOf(StringUtils.toIntWith8Digit()));
            }
            for (int i = 0; i < audioTimeList.size(); i++) {
                final AudioTime at = audioTimeList.get(i);
                // Each button is labelled with its slice label and added to the row in slice
                // order.
                final MyPlayAudioRelativeLayout layout =  new MyPlayAudioRelativeLayout(mListeningMutiFragment, at.getLabel());
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            int  sessionId = sessionIdList.get(at.getIndex());//该段音频的会话id
                            Message msg = Message.obtain();
                            // Tapping the clip that is currently playing stops its animation,
                            // sends message code 7 to the player service with no session id set,
                            // and clears isplaying.
                            if(isplaying&& currentSessionIdIndex==at.getIndex()){
                                layout.stopAnim();
                                msg.what = 7;
                                isplaying=false;
                            }else{
                                // Any other tap first stops the animation on every button and then
                                // starts this one, so only one clip shows as playing at a time.
                                for (int i=0;i<sessionIdList.size();i++){
                                    MyPlayAudioRelativeLayout layout = (MyPlayAudioRelativeLayout) ll_listening_layout_analysis_body_play.getChildAt(i);
                                    layout.stopAnim();
                                }
                                layout.playAnim();
                                //开始新的一段
                                msg.what = AudioPlayService.PLAYER_COMMAND_PLAY;
                                // The play command carries the file path in obj, the slice start
                                // in arg1, the session id in arg2 and the slice end in the
                                // play_finish_time extra; a slice from 12000 to 30000, for
                                // example, sends arg1 12000 and play_finish_time 30000.
                                msg.obj =  Define.getBaseTpoSpeakFilePath()+listeningTpo.getPartMp3();
                                msg.arg1 = at.getStartTime();
                                msg.arg2 = sessionId;
                                Bundle bundle = new Bundle();
                                bundle.putInt("play_finish_time", at.getEndTime());
                                msg.setData(bundle);
                                // Recording which slice is playing lets a second tap on the same
                                // button take the stop branch, and lets mp3PlayFinish stop the
                                // right session.
                                currentSessionIdIndex=at.getIndex();
                                isplaying=true;
                            }
                            // Both branches share this send; any exception from it, or from the
                            // steps before it, goes to ExceptionUtil and is not rethrown.
                            playServiceMessager.send(msg);

                        } catch (Exception e) {
                            ExceptionUtil.handleException(e, "ListeningMutiFragment##initView");
                        }
                    }
                });
                ll_listening_layout_analysis_body_play.addView(layout);
            }
        }
    }

    /**
     * Tapping the analysis header collapses the analysis, scrolls the question back to the top and
     * tells the frame that the analysis button is no longer selected; the frame listener is called
     * with no null check, so it must be set before the first tap.
     */
    private void initEvent() {
        fl_listening_analysisHend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analysis_body_layout.setVisibility(View.GONE);
                sv_question.fullScroll(ScrollView.FOCUS_UP);
                listeningQuestionFrameCallBackListener.btnAanalysisUnselected();
            }
        });
    }

    /**
     * Fills the question area from detail; it expects cboxList to be empty when it starts, because
     * saved answer letters are mapped to boxes by list index.
     */
    private void showQuestionBody() {

        // 拖拽题型
        if(detail.getQuestionType().equals("drag")){
            // Drag answers are stored in the order the boxes were ticked, since onClick does not
            // sort them, so the chosen letters appear in that order separated by commas.
            ll_selectedAnswer.setVisibility(View.VISIBLE);
            //把已选答案显示在UI上
            tv_selectedAnswer.setText(StringUtils.generateStringWithSymbol(detail.getUserAnswer(), ", "));
        }

        //多选题显示需选答案个数
        if (detail.getQuestionType().equals("muti")) {
            tv_clickNumber.setVisibility(View.VISIBLE);
            if (detail != null) {
                // The required count is the length of the correct-answer string, one letter per
                // option; a correct answer of "AC", for example, shows "Click on 2 answer".
                tv_clickNumber.setText("Click on " + detail.getCorrectAnswer().length() + " answer");
            }
        }

        tv_questiontitle.setText(detail.getSeqNum()+"."+detail.getQuestionTopic());
        // Creates one CheckBox per item and tags it with the item index; onClick later turns that
        // tag into an answer letter through StringUtils.getAnswerByTag.
        for (int i = 0; i < detail.getItemList().size(); i++) {
            CheckBox cbox = new CheckBox(getActivity());
            cboxList.add(cbox);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            cbox.setButtonDrawable(R.drawable.muti_checkbox_selector);
            cbox.setPadding(20, 0, 0, 0);
            cbox.setTag(i);
            lp.setMargins(0, 30, 0, 0);
            cbox.setText(detail.getItemList().get(i).getContent());
            // The text colour is resolved from the theme attribute main_textcolor, so the options
            // follow the active theme.
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = mListeningMutiFragment.getTheme();
            theme.resolveAttribute(R.attr.main_textcolor, typedValue, true);
            cbox.setTextColor(typedValue.data);
            cbox.setTextAppearance(mListeningMutiFragment,R.style.title_text);
            cbox.setOnClickListener(this);
            ll_check.addView(cbox, lp);
        }
        // The toast appears only while isCanSelect is true, that is, after the analysis has been
        // shown.
        ll_check.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isCanSelect) {
                    Toast.makeText(mListeningMutiFragment,getResources().getString(R.string.analysised_not_can_click),Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Restores a saved answer by mapping each letter back to a box index, so every letter must
        // map below the item count or cboxList.get throws; setChecked does not fire onClick, so
        // restoring writes nothing to the database.
        if (!StringUtils.isBlank(detail.getUserAnswer())) {
            for (int i = 0; i < detail.getUserAnswer().length(); i++) {
                char answer = detail.getUserAnswer().charAt(i);
                int tag = StringUtils.getIndexByAnswer(answer);
                CheckBox cb = cboxList.get(tag);
                cb.setChecked(true);
            }
        }

        tv_trueAnswer.setText(detail.getCorrectAnswer());
        // QTYPES is indexed by qType minus one, so a qType of "1" shows the first entry; the first
        // two characters of that entry are dropped before it is displayed.
        String type = Constants.QTYPES[Integer.parseInt(detail.getqType()) - 1];
        type=type.substring(2);
        tv_questionType.setText(type);
        tv_youAnswer.setText(detail.getUserAnswer());
        tv_questionSource.setText(StringUtils.getTpotitle(detail.getTpoNum())+" "+StringUtils.getTitle(detail.getPartNum()));
        tv_questionAnalysis.setText(detail.getAnswerSax());

        String accuracy = detail.getAccuracy().toString();
        if (StringUtils.isBlank(accuracy)) {
            layout_difficulty_star.setVisibility(View.INVISIBLE);
            layout_accuracy.setVisibility(View.GONE);
        } else {
            tv_accuracy.setText(accuracy);
            // The accuracy text is a number followed by one character that is cut off before
            // parsing: "62%" becomes 62.0, which falls in the 50 to 65 branch and shows m_wuxing4;
            // exactly 75 is caught by the third branch, and 90.5 reaches m_wuxing1.
            String accuracyTem = accuracy.substring(0, accuracy.length() - 1);
            float accuracyFloat = Float.parseFloat(accuracyTem);
            if (accuracyFloat < 50) {//难
                iv_difficulty_star.setImageResource(R.drawable.wuxing5);
            } else if (accuracyFloat >= 50 && accuracyFloat <= 65) {//比较难
                iv_difficulty_star.setImageResource(R.drawable.m_wuxing4);
            } else if (accuracyFloat > 65 && accuracyFloat <= 75) {//中等
                iv_difficulty_star.setImageResource(R.drawable.m_wuxing3);
            } else if (accuracyFloat >= 75 && accuracyFloat <= 90) {//简单
                iv_difficulty_star.setImageResource(R.drawable.m_wuxing2);
            } else if (accuracyFloat > 90) {//非常简单
                iv_difficulty_star.setImageResource(R.drawable.m_wuxing1);
            }
        }
        // Right attempts are looked up with code 1 and wrong ones with code 0, the same codes
        // onClick writes as the record type.
        IUserRecordDAO userrecordDAO = new UserRecordDAO(mListeningMutiFragment);
        wCount = userrecordDAO.getCountByQuestionNum(0, detail.getTpoNum(), "listening", detail.getPartNum(), detail.getqNum());
        rCount = userrecordDAO.getCountByQuestionNum(1, detail.getTpoNum(), "listening", detail.getPartNum(), detail.getqNum());
        tv_doCount.setText("做题次数: 做对" + rCount + "次, 做错" + wCount + "次");

        // Review mode locks the options, shows the analysis and sets a right or wrong icon by
        // exact string comparison; for a drag question, "BA" against a correct "AB" shows the
        // wrong icon.
        if (mode.equals("review")) {
            isCanSelect = true;
            setNotCanClick();
            Analysis_body_layout.setVisibility(View.VISIBLE);
            iv_trueOrFalse.setVisibility(View.VISIBLE);
            if (detail.getCorrectAnswer().equals(detail.getUserAnswer())) {
                iv_trueOrFalse.setImageResource(R.drawable.icon_right);
            }else{
                iv_trueOrFalse.setImageResource(R.drawable.icon_wrong);
            }

        }
    }
    /**
     * Scrolls the question so the analysis block sits at the top, reading its position in a posted
     * message; it does nothing when the handler or the view fields are null.
     */
    private void scrollToPosition() {

        if (handler != null) {

            handler.post(new Runnable() {

                @Override
                public void run() {

                    if(Analysis_body_layout != null) {

                        int top = (int)Analysis_body_layout.getY();
                        if(sv_question != null) {
                            sv_question.scrollTo(0, top);
                        }
                    }
                }
            });
        }
    }
    /**
     * Showing the analysis also locks every option for the rest of this fragment's life, since
     * isCanSelect is never reset and hiding does not re-enable the boxes; hiding only collapses
     * the block and scrolls back to the top.
     */
    @Override
    public void setAnalysisBodyHideorShow(boolean isVisibleAndHide) {
        if (isVisibleAndHide) {
            if(Analysis_body_layout != null) {
                Analysis_body_layout.setVisibility(View.VISIBLE);
                scrollToPosition();
            }
            isCanSelect = true;
            setNotCanClick();
        } else {

            if(Analysis_body_layout != null) {

                Analysis_body_layout.setVisibility(View.GONE);
            }

            if(sv_question != null) {
                sv_question.fullScroll(ScrollView.FOCUS_UP);
            }
        }
    }

    /**
     * Casts each child of ll_check to CheckBox, so that container must hold only the option boxes
     * added in showQuestionBody.
     */
    public void setNotCanClick() {
        for (int i = 0; i < ll_check.getChildCount(); i++) {
            CheckBox cbox = (CheckBox) ll_check.getChildAt(i);
            cbox.setClickable(false);
        }
    }
    /**
     * Stores the frame's listener, which initEvent's header handler calls.
     */
    @Override
    public void setListeningQuestionFrameCallBackListener(BaseListeningQuestionTypeFragment.listeningQuestionFrameCallBackListener callBackListener) {
        listeningQuestionFrameCallBackListener = callBackListener;
    }

    /**
     * Handles a box toggle by updating the answer string in detail, refreshing the shown answer,
     * saving it, updating the right or wrong records and sending message 48; the box has already
     * flipped its state when this runs, so isChecked tells whether it was just ticked.
     */
    @Override
    public void onClick(View v) {
        CheckBox cb = (CheckBox) v;
        Integer tag = (Integer) cb.getTag();
        String userAnswer = detail.getUserAnswer();
        // The tag is the item index, and getAnswerByTag turns it into the letter stored in the
        // answer string.
        String a = StringUtils.getAnswerByTag(tag);
        if (cb.isChecked()) {
            // Refuses a new letter once the answer already holds as many letters as the correct
            // answer; with a correct answer of "AC" and a current answer of "AB", ticking D is
            // undone with a toast and nothing is saved.
            if (userAnswer.length() == detail.getCorrectAnswer().length()&& (userAnswer.indexOf(a) < 0)) {
                Toast.makeText(mListeningMutiFragment,
                        "选中答案数量不能超过" + detail.getCorrectAnswer().length()+ "个！", Toast.LENGTH_SHORT).show();
                cb.setChecked(false);
                return;
            }
            // A letter that is already present is not added a second time, and nothing is saved
            // for this click.
            if (userAnswer.indexOf(a) >= 0) {
                return;
            }
            // Drag answers keep the order in which boxes were ticked, while other types are
            // sorted, so ticking C and then A stores "CA" for drag and "AC" otherwise.
            userAnswer += a;
            if(detail.getQuestionType().equals("drag")){
                detail.setUserAnswer(userAnswer);
            }else{
                userAnswer=StringUtils.sortChars(userAnswer);
                detail.setUserAnswer(userAnswer);
            }
        } else {
            // Unticking removes every occurrence of the letter; if the letter is absent the answer
            // stays the same, but the save and scoring steps still run.
            if (userAnswer.indexOf(a) >= 0) {
                if(detail.getqType().equals("drag")){
                    detail.setUserAnswer(userAnswer);
                }
                userAnswer = userAnswer.replace(a, "");
                if(detail.getQuestionType().equals("drag")){
                    detail.setUserAnswer(userAnswer);
                }else{
                    userAnswer=StringUtils.sortChars(userAnswer);
                    detail.setUserAnswer(userAnswer);
                }
            }
        }

        // 这里答案显示
        if(detail.getQuestionType().equals("drag")){
            tv_selectedAnswer.setText(StringUtils.generateStringWithSymbol(detail.getUserAnswer(), ", "));
        }
        tv_youAnswer.setText(detail.getUserAnswer());

        IUserRecordDAO userRecordDAO = new UserRecordDAO(getContext());
        //从错题本进入时不保存用户答案
        if (from != ListeningWrongTopicBookframe.FROM_LISTENINGWRONGQUESTION_N && from != ListeningWrongTopicBookframe.FROM_LISTENINGWRONGQUESTION_Y) {
            // The answer row is keyed by TPO, module, part, question and source, where the source
            // is "catalog" for special practice and "tpo" for every other entry point.
            IUserInfoDAO userInfoDAO = new UserInfoDAO(getContext());
            String questionFrom = "tpo";
            if (from == ListeningQuestionToPracticeFrame.FROM_LISTENINGQUESTION_PRACTICE) {//听力专项练习
                questionFrom = "catalog";
            }
            UserInfo userInfo = userInfoDAO.getUserInfo(detail.getTpoNum(), "listening", detail.getPartNum(), detail.getqNum(), questionFrom);
            // When no row exists, a new UserInfo is built, attached to detail and inserted;
            // otherwise only its user answer changes and the row is updated.
            boolean isInsert = false;
            if (userInfo == null) {
                userInfo = new UserInfo();
                userInfo.setTpoNum(detail.getTpoNum());
                userInfo.setMoudle("listening");
                userInfo.setPartNum(detail.getPartNum());
                // Stored under the same question number the lookup above uses.
                userInfo.setQuestionNum(detail.getqNum());
                userInfo.setCorrectAnswer(detail.getCorrectAnswer());
                userInfo.setType(questionFrom);
                detail.setUserInfo(userInfo);
                isInsert = true;
            }
            userInfo.setUserAnswer(detail.getUserAnswer());
            // 插入或更新userInfo表
            if (isInsert) {
                userInfoDAO.insertUserInfo(userInfo);
            } else {
                userInfoDAO.updateUserInfo(userInfo);
            }
        }

        // The part is used only for its topic type, which becomes the scene of a newly inserted
        // record, so it must exist whenever an insert happens.
        PartDAO partDAO = new PartDAO(getContext());
        ListeningPart listeningPart = partDAO.getListeningPartByPartNum(detail.getTpoNum(), "listening", detail.getPartNum());
        // Right and wrong attempts share one record table, told apart by the first argument here
        // and by the type set on insert, 1 for right and 0 for wrong.
        WrongQuestion wrongQuestion = userRecordDAO.getWrongQuestion(0, detail.getTpoNum(), "listening", detail.getPartNum(), detail.getqNum());
        WrongQuestion rightQuestion = userRecordDAO.getWrongQuestion(1, detail.getTpoNum(), "listening", detail.getPartNum(), detail.getqNum());
        // Scoring is exact string equality, so a partial answer counts as a wrong attempt and
        // every click that gets this far adds one attempt; with a correct answer of "AC", ticking
        // A records a wrong attempt and then ticking C records a right one.
        if (detail.getCorrectAnswer().equals(detail.getUserAnswer())) {
            //做对
            if (from == ListeningWrongTopicBookframe.FROM_LISTENINGWRONGQUESTION_Y) {
                if (wrongQuestion != null) {
                    wrongQuestion.setUserAnswer(detail.getUserAnswer());
                    wrongQuestion.setStatus(2);
                    userRecordDAO.updateWrongQuestion(wrongQuestion);
                }
            } else if (from == ListeningWrongTopicBookframe.FROM_LISTENINGWRONGQUESTION_N) {
                if (wrongQuestion != null) {
                    wrongQuestion.setUserAnswer(detail.getUserAnswer());
                    wrongQuestion.setStatus(1);
                    userRecordDAO.updateWrongQuestion(wrongQuestion);
                }
            }
            // The right-attempt record keeps a count of right answers: it is created with count 1
            // and incremented on each later right answer.
            if (rightQuestion == null) {
                rightQuestion = new WrongQuestion();
                rightQuestion.setTponumber(detail.getTpoNum());
                rightQuestion.setMoudle("listening");
                rightQuestion.setPartNum(detail.getPartNum());
                rightQuestion.setQuestionNum(detail.getqNum());
                rightQuestion.setqType(Integer.parseInt(detail.getqType()));
                rightQuestion.setScene(listeningPart.getTopicType());
                rightQuestion.setUserAnswer(detail.getUserAnswer());
                rightQuestion.setType(1);
                rightQuestion.setCount(1);
                userRecordDAO.insertWrongQuestion(rightQuestion);
            } else {
                rightQuestion.setCount(rightQuestion.getCount() + 1);
                userRecordDAO.updateWrongQuestion(rightQuestion);
            }
            // The shown totals start from the counts read when the view was built and grow with
            // each recorded attempt.
            tv_doCount.setText("做题次数: 做对" + (++rCount) + "次, 做错" + wCount + "次");
        } else {
            //做错
            if (wrongQuestion == null) {
                // A wrong answer either creates the wrong record with status 0 and count 1, or
                // sets an existing record's status back to 0 and adds one to its count, so a
                // status of 1 or 2 set by the book flow returns to 0.
                wrongQuestion = new WrongQuestion();
                wrongQuestion.setTponumber(detail.getTpoNum());
                wrongQuestion.setMoudle("listening");
                wrongQuestion.setPartNum(detail.getPartNum());
                wrongQuestion.setQuestionNum(detail.getqNum());
                wrongQuestion.setqType(Integer.parseInt(detail.getqType()));
                wrongQuestion.setScene(listeningPart.getTopicType());
                wrongQuestion.setUserAnswer(detail.getUserAnswer());
                wrongQuestion.setStatus(0);
                wrongQuestion.setType(0);
                wrongQuestion.setCount(1);
                userRecordDAO.insertWrongQuestion(wrongQuestion);
            } else {
                wrongQuestion.setStatus(0);
                wrongQuestion.setCount(wrongQuestion.getCount() + 1);
                userRecordDAO.updateWrongQuestion(wrongQuestion);
            }
            // wCount is incremented before display, so the shown total includes this attempt.
            tv_doCount.setText("做题次数: 做对" + rCount + "次, 做错" + (++wCount) + "次");
        }
        // Message code 48 is sent after every scored click, and a RemoteException from the send is
        // only printed.
        Message msg = Message.obtain();
        msg.what = 48;
        try {
            listeningTPOMessager.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing, so a pause request leaves playback and the button animations as they are.
     */
    @Override
    public void pauseMp3Play() {

    }

    /**
     * Stops every clip animation, then, only if a clip is marked as playing, sends the stop
     * command with that clip's session id and clears isplaying; calling it again while nothing is
     * playing sends nothing.
     */
    @Override
    public void mp3PlayFinish() {
        if (sessionIdList != null) {
            for (int i=0;i<sessionIdList.size();i++){
                if(ll_listening_layout_analysis_body_play!=null) {
                    // Reads one row child per session id, which relies on initView having added
                    // exactly one button for each id.
                    MyPlayAudioRelativeLayout layout = (MyPlayAudioRelativeLayout) ll_listening_layout_analysis_body_play.getChildAt(i);
                    layout.stopAnim();
                }
            }
        }
        try {
            if(isplaying) {
                Message msg = Message.obtain();
                msg.what = AudioPlayService.PLAYER_COMMAND_STOP;
                msg.arg2 = sessionIdList.get(currentSessionIdIndex);
                playServiceMessager.send(msg);
                isplaying = false;
            }
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "ListeningMutiFragment##mp3PlayFinish");
        }
    }
    /**
     * Stopping delegates to mp3PlayFinish, so an explicit stop and the end of playback reset the
     * same state.
     */
    @Override
    public void stopMp3() {

        mp3PlayFinish();
    }
}
