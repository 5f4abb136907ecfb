/*
 * Shows one listening "table" question: each item (a CheckBox) is assigned to one of several
 * groups (a MutiDragCustomButton per group), and every change to the answer is saved. onCreateView
 * reads the question from the fragment arguments, builds the buttons and checkboxes, restores any
 * earlier answer and fills the analysis panel. initView adds audio clip views that send play and
 * stop commands through the inherited service messenger. The click handler in onClick keeps two
 * answer strings on detail in step: a '#'-separated string with one segment of item codes per
 * group, and a string with one group code per item. It then writes the user info and the
 * right/wrong records through the DAOs. currentTableButtonIndex, set by the group buttons, decides
 * which group a click edits, and disableOtherMutiBtnChecks disables items already used by other
 * groups.
 */
package com.velvirix.uapp.bn;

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
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.cv.Group;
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
import com.velvirix.uapp.uy.ListeningPart;
import com.velvirix.uapp.widge.MutiDragCustomButton;
import com.velvirix.uapp.widge.MyPlayAudioRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the click listener of every item CheckBox, so onClick below only ever receives
 * CheckBox views.
 */
public class ListeningTableFragment extends BaseListeningQuestionTypeFragment implements View.OnClickListener {

    private LinearLayout ll_check;
    private LinearLayout ll_select;
    /**
     * One button per group, in group order; a button's index equals its position here and in
     * detail's group list, which is how currentTableButtonIndex selects a button.
     */
    private List<MutiDragCustomButton> mutiDragCustomButtonList;
    private TextView tv_questiontitle;
    private ScrollView sv_listeningTable;
    private LinearLayout Analysis_body_layout;
    /**
     * Wrong and right attempt counts for this question, loaded in onCreateView from UserRecordDAO
     * with 0 and 1 as the first argument respectively.
     */
    private int wCount;
    private int rCount;
    private TextView tv_trueAnswer;
    private TextView tv_youAnswer;
    private TextView tv_questionType;
    private TextView tv_questionSource;
    private TextView tv_questionAnalysis;
    private FrameLayout fl_listening_analysisHend;
    private TextView tv_doCount;
    private LinearLayout layout_accuracy;
    private TextView tv_accuracy;
    private ImageView iv_difficulty_star;
    private LinearLayout layout_difficulty_star;
    /**
     * Created without an explicit looper, so it posts to the thread that constructs the fragment;
     * scrollToPosition uses it.
     */
    private Handler handler = new Handler();
    private ImageView iv_trueOrFalse;
    private LinearLayout ll_listening_layout_analysis_body_play;
    private ListeningTopic listeningTpo;
    private FragmentActivity mListeningTableFragment;
    /**
     * Group that checkbox clicks edit; starts at 0, matching the first button being highlighted
     * when the buttons are built.
     */
    private int currentTableButtonIndex = 0;
    /**
     * Item checkboxes in item order; each one's tag equals its index in this list, and
     * getIndexByAnswer results are used as indexes into it.
     */
    private List<CheckBox> cboxList = new ArrayList<>();
    /**
     * Set to true once the analysis is shown, either in review mode or through
     * setAnalysisBodyHideorShow(true), and never set back to false here; while it is true, taps on
     * ll_check show a toast.
     */
    private boolean isCanSelect = false;

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listening_table, container, false);
        mListeningTableFragment = getActivity();
        // The arguments must be read before initView, because initView reads detail's topic and
        // time.
        detail = (ListeningQuestionDetail) getArguments().getSerializable("question");
        qNumber = getArguments().getInt("position");
        status = getArguments().getInt("status");
        mode = getArguments().getString("mode");
        from = getArguments().getInt("from");
        sessionId = getArguments().getInt("sessionId");
        initView(view);
        initEvent();

        // With a single group, maxIndex is 0, so the i == 0 branch wins and the only button gets
        // the "left" position and the highlight.
        final int maxIndex = detail.getGroupList().size() - 1;
        mutiDragCustomButtonList = new ArrayList<>();
        for (int i = 0; i < detail.getGroupList().size(); i++) {
            MutiDragCustomButton mdcb = new MutiDragCustomButton(mListeningTableFragment);
            mdcb.setIndex(i);
            mutiDragCustomButtonList.add(mdcb);
            if(i == 0){
                mdcb.setPosition("left");
                mdcb.setLinearLayoutBackGroud("clicked");
                currentTableButtonIndex = 0;
            }else if(i == maxIndex){
                mdcb.setPosition("right");
                mdcb.setLinearLayoutBackGroud("");
            }else{
                mdcb.setPosition("middle");
                mdcb.setLinearLayoutBackGroud("");
            }

            mdcb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the highlight on every button, then highlights only the tapped one,
                    // so exactly one group appears selected.
                    for (MutiDragCustomButton mdcb : mutiDragCustomButtonList) {
                        mdcb.resetStatus();
                    }
                    MutiDragCustomButton mdcb = (MutiDragCustomButton) v;
                    mdcb.setLinearLayoutBackGroud("clicked");
                    currentTableButtonIndex = mdcb.getIndex();
                    //将其他block的选项禁用
                    String tableUserAnswer = detail.getTableUserAnswer();
                    // With no answer yet, no item belongs to any group, so there is nothing to
                    // disable.
                    if(StringUtils.isBlank(tableUserAnswer)){
                        //答案空
                        return;
                    }
                    //将所有按钮重置可用
                    for (CheckBox cb : cboxList) {
                        cb.setEnabled(true);
                    }

                    // Everything is re-enabled first because the items of the newly chosen group
                    // were disabled while another group was current; the call then disables only
                    // the items held by groups other than the new one.
                    disableOtherMutiBtnChecks(currentTableButtonIndex,tableUserAnswer);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1.0f;
            mdcb.setLayoutParams(params);
            mdcb.setGroupText(detail.getGroupList().get(i).getGroupName().toString());
            // Initial prompt that shows how many items the group needs.
            mdcb.setAnswerText("Click"+ detail.getGroupList().get(i).getItemCount() + "Answers");
            ll_select.addView(mdcb);
        }
        tv_questiontitle.setText(detail.getSeqNum() + "." + detail.getQuestionTopic());

        //初始化选项
        for (int i = 0; i < detail.getItemList().size(); i++) {
                CheckBox checkBox = new CheckBox(getActivity());
                cboxList.add(checkBox);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The tag is the item index; onClick turns it into the item's code and into a
                // position in the per-item answer.
                checkBox.setTag(i);
                checkBox.setButtonDrawable(R.drawable.muti_checkbox_selector);
                checkBox.setPadding(20,0,0,0);
                checkBox.setOnClickListener(this);

                // Every item except the first gets a top margin of 30.
                if(i > 0){
                    params.setMargins(0, 30, 0 ,0);
                }

                checkBox.setText(detail.getItemList().get(i).getContent());

                TypedValue tv = new TypedValue();
                mListeningTableFragment.getTheme().resolveAttribute(R.attr.main_textcolor, tv, true);
                checkBox.setTextColor(tv.data);
                checkBox.setTextAppearance(mListeningTableFragment, R.style.title_text);

                ll_check.addView(checkBox,params);
        }

        // Once setNotCanClick makes the checkboxes unclickable, taps on them fall through to this
        // parent listener, which shows the "already analysed" toast only while isCanSelect is
        // true.
        ll_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isCanSelect){//已解析，不可选择
                    Toast.makeText(mListeningTableFragment, getResources().getString(R.string.analysised_not_can_click), Toast.LENGTH_SHORT).show();
                }
            }
        });

        //先获取答案
        String tableUserAnswer = detail.getTableUserAnswer();
        if(StringUtils.isBlank(tableUserAnswer)){
        }else{
            // Removing the separators and placeholders leaves only item codes. For example, a
            // first group holding P and an empty slot plus a second group holding Q becomes "PQ",
            // which checks two boxes.
            tableUserAnswer = tableUserAnswer.replace("-","").replace("#","");
            for (int i = 0; i < tableUserAnswer.length(); i++) {
                char answer = tableUserAnswer.charAt(i);
                int tag = StringUtils.getIndexByAnswer(answer);
                CheckBox cb = cboxList.get(tag);
                cb.setChecked(true);
            }
        }
        // Called with 0 to match currentTableButtonIndex, which is still 0 at this point.
        this.disableOtherMutiBtnChecks(0,detail.getTableUserAnswer());
        //展示正确答案
        String correctAnswer = detail.getCorrectAnswer();
        // The stored correct answer is in the per-item form; getCorrectAnswerByDb turns it into
        // the '#'-separated per-group form shown next to the user's answer.
        tv_trueAnswer.setText(getCorrectAnswerByDb(correctAnswer));
        //展示题目类型
        String qtypeStr = Constants.QTYPES[Integer.parseInt(detail.getqType()) - 1];
        String qtypeName = qtypeStr.substring(2);
        tv_questionType.setText(qtypeName);
        //展示您的答案
        tv_youAnswer.setText(detail.getTableUserAnswer());
        //展示题目来源
        tv_questionSource.setText(StringUtils.getTpotitle(detail.getTpoNum()) + " " + StringUtils.getTitle(detail.getPartNum()));
        //展示文章解析
        tv_questionAnalysis.setText(detail.getAnswerSax());


        //展示正确率
        String accuracy = detail.getAccuracy().toString();
        // A blank accuracy hides the accuracy row with GONE, but only makes the star row
        // INVISIBLE, so the star row keeps its space.
        if (StringUtils.isBlank(accuracy)) {//没有正确率数据，去掉正确率区域
            layout_difficulty_star.setVisibility(View.INVISIBLE);
            layout_accuracy.setVisibility(View.GONE);
        } else {
            tv_accuracy.setText(accuracy);
            //展示难度等级
            float accuracys = Float.parseFloat(accuracy.substring(0, accuracy.length() - 1));
            if (accuracys < 50) {
                iv_difficulty_star.setImageResource(R.drawable.wuxing5);
            } else if (accuracys >= 50 && accuracys <= 65) {
                iv_difficulty_star.setImageResource(R.drawable.m_wuxing4);
            } else if (accuracys > 65 && accuracys <= 75) {
                iv_difficulty_star.setImageResource(R.drawable.m_wuxing3);
            } else if (accuracys >= 75 && accuracys <= 90) {
                iv_difficulty_star.setImageResource(R.drawable.m_wuxing2);
            } else if (accuracys > 90) {
                iv_difficulty_star.setImageResource(R.drawable.m_wuxing1);
            }


        }


        //统计做对次数和做错次数
        IUserRecordDAO idao = new UserRecordDAO(mListeningTableFragment);
        // 0 selects the wrong-attempt count and 1 the right-attempt count for this TPO, part and
        // question.
        wCount = idao.getCountByQuestionNum(0, detail.getTpoNum(), "listening", detail.getPartNum(), detail.getqNum());
        rCount = idao.getCountByQuestionNum(1, detail.getTpoNum(), "listening", detail.getPartNum(), detail.getqNum());
        tv_doCount.setText("做题次数: 做对" + rCount + "次, 做错" + wCount + "次");

        //review模式下要展示解析区域
        if (mode.equals("review")) {
            // Review mode locks selection and shows the analysis immediately, without going
            // through setAnalysisBodyHideorShow.
            isCanSelect = true;
            //选项不可点击
            setNotCanClick();
            Analysis_body_layout.setVisibility(View.VISIBLE);
            iv_trueOrFalse.setVisibility(View.VISIBLE);
            // The right/wrong icon compares the per-item user answer, not the table form, with the
            // correct answer.
            if (detail.getCorrectAnswer().equals(detail.getUserAnswer())) {
                iv_trueOrFalse.setImageResource(R.drawable.icon_right);
            } else {
                iv_trueOrFalse.setImageResource(R.drawable.icon_wrong);
            }
        }
        return view;
    }

    /**
     * disableOtherMutiBtnChecks
     * @param currentTableButtonIndex 当前点击的block的index
     * @param tableUserAnswer 所有block的答案，以#分隔
     */
    private void disableOtherMutiBtnChecks(int currentTableButtonIndex, String tableUserAnswer) {
        String[] answers = tableUserAnswer.split("#");
        int currentIndex = 0;
        for (String answer : answers) {
            if(currentIndex != this.currentTableButtonIndex){
                char[] chars = answer.toCharArray();
                    for (char aChar : chars) {
                        if(aChar != '-'){
                            int tag = StringUtils.getIndexByAnswer(aChar);
                            CheckBox cb = cboxList.get(tag);
                            //disable
                            cb.setEnabled(false);
                        }
                    }
            }
            currentIndex++;
        }
    }

    /**
     * Looks up the views, then builds one play view per audio time range in detail's time string;
     * it reads detail, so it must run after the arguments are loaded.
     */
    private void initView(View view) {
        ll_check = (LinearLayout) view.findViewById(R.id.ll_listening_table_check);
        ll_select = (LinearLayout) view.findViewById(R.id.ll_listening_table_select);
        tv_questiontitle = (TextView) view.findViewById(R.id.tv_listening_table_questiontitle);
        sv_listeningTable = (ScrollView) view.findViewById(R.id.sv_listening_table);
        //解析区域
        Analysis_body_layout = (LinearLayout) view.findViewById(R.id.listening_analysis_body_layout);
        //题正确答案
        tv_trueAnswer = (TextView) view.findViewById(R.id.tv_listening_trueAnswer);
        //题您的答案
        tv_youAnswer = (TextView) view.findViewById(R.id.tv_listening_youAnswer);
        //题目类型
        tv_questionType = (TextView) view.findViewById(R.id.tv_listening_questionType);
        //题目来源
        tv_questionSource = (TextView) view.findViewById(R.id.tv_listening_questionSource);
        //题目解析
        tv_questionAnalysis = (TextView) view.findViewById(R.id.tv_listening_questionAnalysis);
        fl_listening_analysisHend = (FrameLayout) view.findViewById(R.id.fl_listening_analysisHend);
        tv_doCount = (TextView) view.findViewById(R.id.tv_doCount);
        //正确率
        layout_accuracy = (LinearLayout) view.findViewById(R.id.layout_listening_accuracy);
        tv_accuracy = (TextView) view.findViewById(R.id.tv_listening_accuracy);
        //难易等级
        layout_difficulty_star = (LinearLayout) view.findViewById(R.id.layout_listening_difficulty_star);
        iv_difficulty_star = (ImageView) view.findViewById(R.id.iv_listening_difficulty_star);
        iv_trueOrFalse = (ImageView) view.findViewById(R.id.iv_listening_table_trueOrFalse);
        //解析里面的音频区域
        ll_listening_layout_analysis_body_play = (LinearLayout) view.findViewById(R.id.ll_listening_layout_analysis_body_play);

        TextView tv_layout = (TextView) view.findViewById(R.id.tv_listening_layout);
        //题对象
        listeningTpo = (ListeningTopic) detail.getTopic();

        // With no time data, both the label and the clip area are hidden, and sessionIdList gets
        // no entries from here.
        if(StringUtils.isBlank(detail.getTime())){
            tv_layout.setVisibility(View.GONE);
            ll_listening_layout_analysis_body_play.setVisibility(View.GONE);
        }else{
            List<AudioTime> at = StringUtils.getAudioTimeList(detail.getTime());
            for (int i = 0; i < at.size(); i++) {
                // One session id per clip, so a clip's index from getIndex() is also its position
                // in the inherited sessionIdList.
                sessionIdList.add(StringUtils.toIntWith8Digit());
            }
            for (final AudioTime at2 : at) {
                final MyPlayAudioRelativeLayout playL = new MyPlayAudioRelativeLayout(mListeningTableFragment,at2.getLabel());
                playL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            int sessionId = sessionIdList.get(at2.getIndex());
                            Message msg = Message.obtain();
                            // Tapping the clip that is already playing stops it; tapping any other
                            // clip switches playback to that clip.
                            if(isplaying && currentSessionIdIndex == at2.getIndex()){//正在播放,且播放的是自己
                                playL.stopAnim();
                                msg.what = 7;//取消播放
                                isplaying = false;
                            }else{//播放
                                // Stops every clip's animation first, so at most one clip shows as
                                // playing.
                                for (int i = 0; i< sessionIdList.size(); i++){
                                    MyPlayAudioRelativeLayout lt = (MyPlayAudioRelativeLayout)ll_listening_layout_analysis_body_play.getChildAt(i) ;
                                    lt.stopAnim();
                                }
                                playL.playAnim();
                                msg.what = AudioPlayService.PLAYER_COMMAND_PLAY;
                                // The service receives the file path, the clip's start time in
                                // arg1, its session id in arg2, and the end time under
                                // "play_finish_time".
                                msg.obj = Define.getBaseTpoSpeakFilePath() + listeningTpo.getPartMp3();//audio
                                msg.arg1 = at2.getStartTime();
                                msg.arg2 = sessionId;
                                Bundle b = new Bundle();
                                b.putInt("play_finish_time",at2.getEndTime());
                                msg.setData(b);
                                // The current index and the playing flag are recorded here so that
                                // mp3PlayFinish can later send a stop for the right session.
                                currentSessionIdIndex = at2.getIndex();
                                isplaying = true;
                            }
                            playServiceMessager.send(msg);
                        } catch (Exception e) {
                            // Failures such as an index outside sessionIdList or a failed send are
                            // passed to ExceptionUtil instead of propagating out of the click.
                            ExceptionUtil.handleException(e,"ListeningTableFragment##initView");
                        }
                    }
                });
                ll_listening_layout_analysis_body_play.addView(playL);
            }
        }


    }


    private void initEvent() {
        //点击解析的头，解析的body隐藏
        fl_listening_analysisHend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Relies on the callback set through setListeningQuestionFrameCallBackListener,
                // which tells the host frame that the analysis button is no longer selected.
                Analysis_body_layout.setVisibility(View.GONE);
                sv_listeningTable.fullScroll(View.FOCUS_UP);//滚动到顶端
                listeningQuestionFrameCallBackListener.btnAanalysisUnselected();
            }
        });
    }

    @Override
    public void setListeningQuestionFrameCallBackListener(listeningQuestionFrameCallBackListener listeningQuestionFrameCallBackListener) {
        this.listeningQuestionFrameCallBackListener = listeningQuestionFrameCallBackListener;
    }

    @Override
    public void onClick(View v) {
        // The tag set in onCreateView gives the item index; it is used as the item code source and
        // as the position in the per-item answer.
        CheckBox cb = (CheckBox) v;
        int tag = (int) cb.getTag();

        MutiDragCustomButton mdcb = mutiDragCustomButtonList.get(currentTableButtonIndex);
        // The clicked item's code, which is what gets written into or removed from the current
        // group's segment.
        String a = StringUtils.getAnswerByTag(tag);
        
        String tableUserAnswer = detail.getTableUserAnswer();
        String userAnswer = detail.getUserAnswer();
        if(StringUtils.isBlank(tableUserAnswer)){
            // On the first click no table answer exists, so one placeholder segment per group is
            // built. For example, item counts 2 and 1 give two placeholder segments joined by "#".
            int index = 0;
            for (Group group : detail.getGroupList()) {
                if(index == 0){
                    tableUserAnswer += StringUtils.getPlaceHolder(group.getItemCount());
                }else{
                    tableUserAnswer += "#" + StringUtils.getPlaceHolder(group.getItemCount());
                }
                index++;
            }

        }
        // The per-item answer likewise starts as the groups' placeholders concatenated; sb is then
        // indexed by item position (tag).
        if(StringUtils.isBlank(userAnswer)){
            for (Group group : detail.getGroupList()) {
                userAnswer += StringUtils.getPlaceHolder(group.getItemCount());
            }
        }
        StringBuffer sb = new StringBuffer(userAnswer.trim());

        String[] split = tableUserAnswer.split("#");
        // Segment of the group currently selected with the buttons.
        String currentGroupAnswer = split[currentTableButtonIndex];
        String newGroupAnswer = "";
        //获取当前的block
        Group group = detail.getGroupList().get(currentTableButtonIndex);
        if(cb.isChecked()){//选中单选框
            // Having no '-' left means the group already holds itemCount items. For example, with
            // a count of 2, a segment "PQ" rejects a third item: the box is unchecked again and
            // nothing is saved.
            if(currentGroupAnswer.indexOf("-") < 0 && currentGroupAnswer.indexOf(a) < 0){//已选满，不能继续选
                Toast.makeText(mListeningTableFragment, "选中答案数量不能超过"+group.getItemCount()+"个！", Toast.LENGTH_SHORT).show();
                cb.setChecked(false);
                return;
            }else if(currentGroupAnswer.indexOf(a) >= 0){//已经在当前group中，防止用户点击两次
                // The code is already in this segment, so nothing changes and nothing is recorded.
                return;
            }else{//可以继续添加答案
                // The item's slot in the per-item answer takes the current group's code, and the
                // group segment fills its first placeholder with the item's code, e.g. "--"
                // becomes "P-". A full segment is sorted.
                sb.replace(tag, tag+1, StringUtils.getAnswerByTag(currentTableButtonIndex));
                //将第一个占位符替换为答案
                newGroupAnswer = currentGroupAnswer.replaceFirst("-", a);
                //确保最终的答案是升序的
                if(newGroupAnswer.indexOf("-") < 0){
                     newGroupAnswer = StringUtils.sortChars(newGroupAnswer);
                }
            }
        }else{
            //取消选中
            if(currentGroupAnswer.indexOf(a) >= 0){
                //将已经选中的对应的答案替换为占位符
                newGroupAnswer = currentGroupAnswer.replaceFirst(a, "-");
            }else{
                // Unchecking an item that is not in this segment leaves the segment as it is, but
                // the item's per-item slot is still cleared below.
                newGroupAnswer = currentGroupAnswer;
            }
            //替换答案为空
            sb.replace(tag, tag+1, "-");                
        }


        if(StringUtils.isBlankAnswer(newGroupAnswer)){
            // An empty segment restores the prompt; otherwise the button shows the segment's
            // codes.
            mdcb.setAnswerText("Click " + group.getItemCount() + "Answers");
        }else{
            mdcb.setAnswerText(newGroupAnswer);
        }

        // Rejoins the segments with "#", replacing only the current group's segment with the new
        // one and keeping the others from split.
        String newTableUserAnswer = "";
        //更新block的答案
        for (int i = 0; i < detail.getGroupList().size(); i++) {
            if(currentTableButtonIndex == i){//本次选中的
                //当前的index的block采用本次的最新答案
                if(i == 0){
                    newTableUserAnswer += newGroupAnswer;
                }else{
                    newTableUserAnswer += "#" + newGroupAnswer;
                }
            }else{//其他的都用旧的答案
                if(i == 0){
                    newTableUserAnswer += split[i];
                }else{
                    newTableUserAnswer += "#" + split[i];
                }
            }
        }
        //保存答案并展示
        detail.setTableUserAnswer(newTableUserAnswer);
        tv_youAnswer.setText(newTableUserAnswer);

        // Both encodings are saved on detail before any database writes, and the right/wrong check
        // below uses the per-item form.
        detail.setUserAnswer(sb.toString());
        // Every click that reaches here is recorded as an attempt, including partial answers. For
        // example, filling a two-item group one box at a time records a wrong attempt after the
        // first box.
        IUserRecordDAO idao = new UserRecordDAO(getContext());

        // true means the UserInfo row is inserted, false means it is updated or skipped.
        boolean b;
        //如果是错题本来源的，不要从数据查询userinfo
        if(from == ListeningWrongTopicBookframe.FROM_LISTENINGWRONGQUESTION_N
                || from == ListeningWrongTopicBookframe.FROM_LISTENINGWRONGQUESTION_Y){
            // Questions opened from the wrong-question book skip the UserInfo lookup and save.
            b = false;
        }else{
            IUserInfoDAO udao = new UserInfoDAO(getContext());
            String type = null;
            //如果来自考点练习,则type字段为catalog，否则为tpo
            if(from == ListeningQuestionToPracticeFrame.FROM_LISTENINGQUESTION_PRACTICE){//来自考点
                // Practice by topic stores the row under type "catalog"; every other source uses
                // "tpo".
                type = "catalog";
            }else {
                type = "tpo";
            }
            UserInfo userInfo = udao.getUserInfo(detail.getTpoNum(),
                    "listening",
                    detail.getPartNum(),
                    detail.getqNum(),
                    type
            );

            UserInfo ui = null;
            // With no stored row, a new UserInfo is built from the question's keys and correct
            // answer and attached to detail before being inserted.
            if (userInfo == null) {
                ui = new UserInfo();
                ui.setTpoNum(detail.getTpoNum());
                ui.setMoudle("listening");
                ui.setPartNum(detail.getPartNum());
                // Stored under the same question number the lookup above uses.
                ui.setQuestionNum(detail.getqNum());
                ui.setCorrectAnswer(detail.getCorrectAnswer());
                ui.setType(type);
                detail.setUserInfo(ui);
                b = true;//true代表插入
            } else {
                b = false;//false代表update
                ui = userInfo;
            }

            // The per-item answer is saved whether the row is new or existing.
            ui.setUserAnswer(sb.toString());
            if (b) {
                udao.insertUserInfo(ui);
            } else {
                udao.updateUserInfo(ui);
            }
        }

        // The part's topic type becomes the scene of any newly inserted right or wrong record.
        PartDAO pdao = new PartDAO(getContext());
         ListeningPart lp = pdao.getListeningPartByPartNum(detail.getTpoNum(), "listening", detail.getPartNum());


        //错题本使用
        WrongQuestion wq0 = idao.getWrongQuestion(0, detail.getTpoNum(),
                "listening", detail.getPartNum(),
                detail.getqNum()
        );
        // wq0, fetched just above with 0, is this question's wrong-answer record, and wq1 is its
        // right-answer record; the inserts below store them with type 0 and type 1.
        WrongQuestion wq1 = idao.getWrongQuestion(1, detail.getTpoNum(),
                "listening", detail.getPartNum(),
                detail.getqNum()
        );
        //做对了
        if (detail.getCorrectAnswer().equals(detail.getUserAnswer())) {
            //如果错题本过来的,将错题标示为已做对
            if(from == ListeningWrongTopicBookframe.FROM_LISTENINGWRONGQUESTION_Y){
                // From the Y source, a correct answer sets the wrong record's status to 2; its
                // count is left unchanged.
                if(wq0 != null){
                    wq0.setUserAnswer(detail.getUserAnswer());
                    wq0.setStatus(2);
                    idao.updateWrongQuestion(wq0);
                }
            }else if(from == ListeningWrongTopicBookframe.FROM_LISTENINGWRONGQUESTION_N){//错题本做错的题过来的
                // From the N source, the status becomes 1 instead; in both cases nothing happens
                // if no wrong record exists.
                if(wq0 != null){
                    wq0.setUserAnswer(detail.getUserAnswer());
                    wq0.setStatus(1);
                    idao.updateWrongQuestion(wq0);
                }
            }


            //统计做过的对题
            if (wq1 == null) {
                // The first correct attempt inserts a right record with count 1; later correct
                // attempts increment it.
                WrongQuestion wq = new WrongQuestion();
                wq.setTponumber(detail.getTpoNum());
                wq.setMoudle("listening");
                wq.setPartNum(detail.getPartNum());
                wq.setQuestionNum(detail.getqNum());
                wq.setqType(Integer.parseInt(detail.getqType()));
                wq.setScene(lp.getTopicType());
                wq.setUserAnswer(detail.getUserAnswer());
                wq.setType(1);//标识是做对的题
                wq.setCount(1);
                idao.insertWrongQuestion(wq);
            } else {
                wq1.setCount(wq1.getCount() + 1);
                idao.updateWrongQuestion(wq1);
            }

            // rCount and wCount start from their values at view creation and grow with each
            // recorded attempt.
            tv_doCount.setText("做题次数: 做对" + (++rCount) + "次, 做错" + wCount + "次");
        } else {
            //错题本，是否是做错的题
            if (wq0 == null) {
                // The first wrong attempt inserts a wrong record with status 0 and count 1.
                WrongQuestion wq = new WrongQuestion();
                wq.setTponumber(detail.getTpoNum());
                wq.setMoudle("listening");
                wq.setPartNum(detail.getPartNum());
                wq.setQuestionNum(detail.getqNum());
                wq.setqType(Integer.parseInt(detail.getqType()));
                wq.setScene(lp.getTopicType());
                wq.setUserAnswer(detail.getUserAnswer());
                wq.setStatus(0);
                wq.setType(0);//标识是做错的题
                //第一次做错
                wq.setCount(1);
                idao.insertWrongQuestion(wq);
            } else {
                // A later wrong attempt resets the status to 0, which undoes a 1 or 2 set by an
                // earlier correct answer, and increments the count.
                wq0.setStatus(0);
                wq0.setCount(wq0.getCount() + 1);
                idao.updateWrongQuestion(wq0);
            }

            tv_doCount.setText("做题次数: 做对" + rCount + "次, 做错" + (++wCount) + "次");
        }

        Message message = Message.obtain();
        // Notifies the TPO messenger after every recorded attempt; a RemoteException is only
        // printed.
        message.what = 48;
        try {
            listeningTPOMessager.send(message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posting defers reading Analysis_body_layout's Y until after the current call returns, giving
     * the layout that was just made visible a chance to be laid out before the scroll.
     */
    private void scrollToPosition() {
        //滚动到解析区域
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (Analysis_body_layout != null) {
                        int top = (int) Analysis_body_layout.getY();//获取解析区域距离顶部的距离
                        if (sv_listeningTable != null) {
                            sv_listeningTable.scrollTo(0, top);
                        }
                    }
                }
            });
        }

    }

    @Override
    public void setAnalysisBodyHideorShow(boolean show) {
        // Showing the analysis also locks the checkboxes; hiding it scrolls back to the top but
        // leaves selection locked.
        if (show) {//展示答析区域
            if(Analysis_body_layout != null){
                Analysis_body_layout.setVisibility(View.VISIBLE);
                scrollToPosition();
            }
            isCanSelect = true;
            setNotCanClick();
        } else {
            if(Analysis_body_layout != null){
                Analysis_body_layout.setVisibility(View.GONE);
            }
            if(sv_listeningTable != null){
                sv_listeningTable.fullScroll(View.FOCUS_UP);
            }
        }
    }

    //不可点击
    public void setNotCanClick() {
        // Every child of ll_check is cast to CheckBox, which holds because onCreateView adds only
        // checkboxes to it.
        View CheckBoxView = null;
        int count = ll_check.getChildCount();
        for (int i = 0; i < count; i++) {
            CheckBoxView = ll_check.getChildAt(i);
            CheckBox cb = (CheckBox) CheckBoxView;
            cb.setClickable(false);//设置选项不可点击
        }
    }

    @Override
    public void mp3PlayFinish() {
        // Stops the animation of each clip view, indexed in step with sessionIdList.
        if (sessionIdList != null) {
            for (int i = 0; i < sessionIdList.size(); i++) {
                if (ll_listening_layout_analysis_body_play != null) {
                    MyPlayAudioRelativeLayout lt = (MyPlayAudioRelativeLayout) ll_listening_layout_analysis_body_play.getChildAt(i);
                    lt.stopAnim();
                }
            }
        }
        try {
            // A stop command is sent only while a clip is marked as playing, using the session id
            // of the last clip started.
            if (isplaying) {
                Message msg = Message.obtain();
                msg.what = AudioPlayService.PLAYER_COMMAND_STOP;//取消播放
                msg.arg2 = sessionIdList.get(currentSessionIdIndex);
                playServiceMessager.send(msg);
                isplaying = false;
            }
        } catch (Exception e) {
            ExceptionUtil.handleException(e,"ListeningTableFragment##mp3PlayFinish");
        }
    }

    /**
     * Pausing is a no-op in this fragment.
     */
    @Override
    public void pauseMp3Play() {

    }

    @Override
    public void stopMp3() {

        // Stopping is handled the same way as the end of playback.
        mp3PlayFinish();
    }

    /**
     * Converts the per-item correct answer, in which each character is a group code, into the
     * per-group table form. The first pass lists the codes of the items in each group, in group
     * order and item order.
     */
    public String getCorrectAnswerByDb(String correctAnswer){
        char[] charArray = correctAnswer.trim().toCharArray();

        String ca = "";
        for (int j= 0; j< detail.getGroupList().size(); j++) {
            for (int i = 0; i < charArray.length; i++) {
                    char answer = charArray[i];
                    if(("" + answer).equals(StringUtils.getAnswerByTag(j))){
                        ca += StringUtils.getAnswerByTag(i);
                    }
            }
        }

        // Then a '#' is inserted after each group's item count, measured from the previous '#'.
        // With counts 2, 1, 2 and the string "pqrst": the first step gives "pq#rst", and the
        // second step cuts at 1 + 2 + 1 = 4 and gives "pq#r#st". This assumes each group's code
        // appears exactly itemCount times in the correct answer.
        for (int i = 0; i < detail.getGroupList().size()-1; i++) {
            Group group = detail.getGroupList().get(i);
            int index = ca.lastIndexOf("#");
            ca = ca.substring(0, group.getItemCount() + index + 1)
                    + "#" + ca.substring(index + group.getItemCount() + 1);
        }
        return ca;
    }
}
