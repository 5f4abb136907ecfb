/*
 * Shows how many wrong questions have been eliminated, either per reading question type or per
 * listening topic type, depending on the integer "from" extra (0 for reading, 1 for listening).
 * initView fills a LinearLayout with a divider and a WrongTopicBookButton for each type, and
 * onResume recounts into the same buttons by child position. Tapping a button with a nonzero count
 * opens the listening practice screen, or builds a list of at most eight reading questions. That
 * list is stored in the shared CurrentTPO singleton and passed to ReadingTPOActivity.
 */
package com.velvirix.uapp.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvirix.uapp.Question;
import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.WrongQuestion;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.ap.ListeningTypePracticeDetailsActivity;
import com.velvirix.uapp.ap.ReadingTPOActivity;
import com.velvirix.uapp.db.IPartDAO;
import com.velvirix.uapp.db.ITPODAO;
import com.velvirix.uapp.db.IUserRecordDAO;
import com.velvirix.uapp.db.PartDAO;
import com.velvirix.uapp.db.TPODAO;
import com.velvirix.uapp.db.UserRecordDAO;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.pu.ListeningWrongTopicBookframe;
import com.velvirix.uapp.ua.CurrentTPO;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.uo.TPPassage;
import com.velvirix.uapp.uo.TPQuestion;
import com.velvirix.uapp.uo.ToastUtils;
import com.velvirix.uapp.vk.ReadingJsonUtil;
import com.velvirix.uapp.vk.ReadingQuestionDetail;
import com.velvirix.uapp.vk.ReadingTopic;
import com.velvirix.uapp.vk.ReadingWrongTopicBookframe;
import com.velvirix.uapp.widge.WrongTopicBookButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EliminateWrongTopicActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds divider and button children in alternating order, so the button for type i is always
     * at child index i*2+1.
     */
    private LinearLayout convert;
    /**
     * 0 builds reading rows and 1 builds listening rows; -1 is the default when the extra is
     * absent, and any value other than 0 or 1 leaves the list empty.
     */
    private int from;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppContext.setTranslucentStatus(this,R.color.blue);
        setContentView(R.layout.activity_eliminate_wrongtopic);
        from = getIntent().getIntExtra("from",-1);
        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        // Recounts on every resume by finding each button at index i*2+1, which depends on
        // initView having added the divider before each button.
        super.onResume();
        IUserRecordDAO userRecordDAO = new UserRecordDAO(EliminateWrongTopicActivity.this);
        if (from==0){
            for (int i = 0; i< Constants.READINGQTYPES.length; i++){
                WrongTopicBookButton wtbb = (WrongTopicBookButton) convert.getChildAt(i*2+1);
                // Maps the display index to the stored reading qType; when that is 3, the count
                // also adds qType 4, so one button covers both.
                int j = StringUtils.getReadingQTypePostion(i);
                int count ;
                if(j==3){
                    count = userRecordDAO.getCountByqType(0,1,3,0,"reading")+
                            userRecordDAO.getCountByqType(0,1,4,0,"reading");
                }else{
                    count = userRecordDAO.getCountByqType(0,1,j,0,"reading");
                }
                wtbb.setQuestionCount(count+"题");
            }
        }else if (from==1){
            for (int i = 0; i< Constants.TOPICTYPE.length; i++){
                WrongTopicBookButton wtbb = (WrongTopicBookButton) convert.getChildAt(i*2+1);
                // Listening topic types are stored 1-based, hence i+1 for the zero-based loop
                // index.
                int count = userRecordDAO.getArticleNumber(0,1,i+1,"listening");
                wtbb.setQuestionCount(count+"篇");
            }
        }
    }
    private void initView() {
        IUserRecordDAO userRecordDAO = new UserRecordDAO(EliminateWrongTopicActivity.this);
        convert = (LinearLayout) findViewById(R.id.ll_Eliminate_WrongTopic_convert);
        LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Forces the full-width divider views to one pixel high.
        lineLayoutParams.height = 1;
        TextView tvtitle = (TextView) findViewById(R.id.tv_Eliminate_WrongTopic_title);
        tvtitle.setText("已消灭错题");
        if (from==0) {
            for (int i = 0; i < Constants.READINGQTYPES.length; i++) {
                View view = new View(EliminateWrongTopicActivity.this);
                view.setLayoutParams(lineLayoutParams);
                view.setBackgroundResource(R.color.partingline);
                WrongTopicBookButton wtbb = new WrongTopicBookButton(EliminateWrongTopicActivity.this, null);
                wtbb.setQuestionType(Constants.READINGQTYPES[i]);
                wtbb.setBackgroundResource(R.drawable.rounded_corners);
                wtbb.setPadding(0, 10, 0, 10);
                wtbb.setOnClickListener(this);
                int j = StringUtils.getReadingQTypePostion(i);
                int count;
                if(j==3){
                    count = userRecordDAO.getCountByqType(0,1,3,0,"reading")+
                            userRecordDAO.getCountByqType(0,1,4,0,"reading");
                }else{
                    count = userRecordDAO.getCountByqType(0,1,j,0,"reading");
                }
                // The tag holds the stored qType j rather than the display index, and onClick
                // reads it back as the query type.
                wtbb.setTag(j);

                wtbb.setQuestionCount(count + "题");

                convert.addView(view);
                convert.addView(wtbb);
            }
        } else if (from==1) {
            for (int i = 0; i < Constants.TOPICTYPE.length; i++) {
                View view = new View(EliminateWrongTopicActivity.this);
                view.setLayoutParams(lineLayoutParams);
                view.setBackgroundResource(R.color.partingline);
                WrongTopicBookButton wtbb = new WrongTopicBookButton(EliminateWrongTopicActivity.this, null);
                wtbb.setQuestionType(Constants.TOPICTYPE[i]);
                wtbb.setBackgroundResource(R.drawable.rounded_corners);
                wtbb.setPadding(0, 10, 0, 10);
                wtbb.setOnClickListener(this);
                // Here the tag is the zero-based loop index, which toListeningTPOActivity sends as
                // "tpoNum".
                wtbb.setTag(i);
                int count = userRecordDAO.getArticleNumber(0,1,i+1,"listening");
                wtbb.setQuestionCount(count + "篇");

                convert.addView(view);
                convert.addView(wtbb);
            }
        }
    }

    private void initEvent() {
        findViewById(R.id.fl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Set before branching; the reading path later overwrites it with "reading".
        CurrentTPO.getInstance().currentMoudle = "listening";
        WrongTopicBookButton wtbb = (WrongTopicBookButton) v;
        int qtype = (int) wtbb.getTag();
        if(from==0){
            toReadingTPOActivity(wtbb,qtype);
        }else if(from==1){
            toListeningTPOActivity(wtbb,qtype);
        }
    }

    private void toListeningTPOActivity(WrongTopicBookButton wtbb, int qtype) {
        // A zero count stops navigation with a toast instead of opening an empty practice screen.
        if(wtbb.getQuestionCount()==0){
            ToastUtils.showNOrmalToast(mContext,"没有错题");
            return;
        }else{
            Intent intent = new Intent(this,ListeningTypePracticeDetailsActivity.class);
            intent.putExtra("tpoNum",qtype);
            intent.putExtra("Type",ListeningWrongTopicBookframe.FROM_LISTENINGWRONGQUESTION_Y);
            startActivity(intent);
        }
    }

    /**
     * Loads wrong reading questions for qtype, adding qType 4 when qtype is 3, and turns each into
     * a ReadingQuestionDetail with its passage and translation before launching the test screen.
     */
    public void toReadingTPOActivity(WrongTopicBookButton wtbb, int qtype){
        IUserRecordDAO userRecordDAO = new UserRecordDAO(this);
        ITPODAO tpodao = new TPODAO(this);
        IPartDAO partDAO = new PartDAO(this);
        int count = wtbb.getQuestionCount();
        List<Question> questionList = new ArrayList<Question>();
        if(wtbb.getQuestionCount()==0){
            ToastUtils.showNOrmalToast(mContext,"没有错题");
            return;
        }else if ((count<9)&& (count>0)) {
            List<WrongQuestion> wrongQuestionList = userRecordDAO.getWrongQuestionListByqType(0,1,qtype,0,"reading");
            if(qtype==3){
                List<WrongQuestion> wrongQuestionList1 = userRecordDAO.getWrongQuestionListByqType(0,1,4,0,"reading");
                for(WrongQuestion wrongQuestion:wrongQuestionList1){
                    wrongQuestionList.add(wrongQuestion);
                }
            }

            // Numbers the questions 1, 2, 3 in the order they are added, independent of their
            // original question numbers.
            int seq = 1;
            for (WrongQuestion wrongQuestion : wrongQuestionList) {
                TPQuestion tpQuestion = tpodao.getTPQuestionByQNum(wrongQuestion.getTponumber(), wrongQuestion.getMoudle(), wrongQuestion.getPartNum(),
                        wrongQuestion.getQuestionNum());
                TPPassage tpPassage = tpodao.getTPPassageByPid(tpQuestion.getPid());
                ReadingJsonUtil parser = new ReadingJsonUtil();
                ReadingQuestionDetail rd = parser.parserJson(tpQuestion.getDetail());
                rd.setQuestionType(tpQuestion.getType());
                rd.setqType(tpQuestion.getqType() + "");
                rd.setqNum(tpQuestion.getQuestionNum());
                rd.setSeqNum(seq++);
                rd.setTpoNum(tpQuestion.getTpoNum());
                rd.setPartNum(tpQuestion.getPartNum());
                ReadingTopic topic = tpPassage.getReadingTopic();
                ReadingTopic topic2 = partDAO.getReadingTopicByPartNum(tpQuestion.getTpoNum(), "reading", tpQuestion.getPartNum());
                // A missing part record leaves the translation as an empty string rather than
                // null.
                topic.setTranslation(topic2 == null ? "" :topic2.getTranslation());
                rd.setTopic(topic);
                questionList.add(rd);
            }
        }else {
            Set<Integer> numberSet = new HashSet<Integer>();
            // Draws distinct random indices in [0, count) until eight are collected; for example,
            // with count 12 it gathers eight different values from 0 to 11.
            while (numberSet.size() < 8) {
                numberSet.add((int) (Math.random() * count));
            }

            if (numberSet.size() == 8) {
                int seq = 1;
                // HashSet iteration order, not draw order, decides which picked question gets each
                // sequence number.
                for (Integer num : numberSet) {
                    List<WrongQuestion> wrongQuestionList = userRecordDAO.getWrongQuestionListByqType(0,1,qtype,0,"reading");
                    if(qtype==3){
                        List<WrongQuestion> wrongQuestionList1 = userRecordDAO.getWrongQuestionListByqType(0,1,4,0,"reading");
                        for(WrongQuestion wrongQuestion:wrongQuestionList1){
                            wrongQuestionList.add(wrongQuestion);
                        }
                    }
                    // Uses the random index directly into the merged list, so this assumes the
                    // list holds at least count entries.
                    WrongQuestion wrongQuestion = wrongQuestionList.get(num);
                    TPQuestion tpQuestion = tpodao.getTPQuestionByQNum(wrongQuestion.getTponumber(), wrongQuestion.getMoudle(), wrongQuestion.getPartNum(),
                            wrongQuestion.getQuestionNum());
                    TPPassage tpPassage = tpodao.getTPPassageByPid(tpQuestion.getPid());
                    ReadingJsonUtil parser = new ReadingJsonUtil();
                    ReadingQuestionDetail rd = parser.parserJson(tpQuestion.getDetail());
                    rd.setQuestionType(tpQuestion.getType());
                    rd.setqType(tpQuestion.getqType() + "");
                    rd.setqNum(tpQuestion.getQuestionNum());
                    rd.setSeqNum(seq++);
                    rd.setTpoNum(tpQuestion.getTpoNum());
                    rd.setPartNum(tpQuestion.getPartNum());
                    ReadingTopic topic = tpPassage.getReadingTopic();
                    ReadingTopic topic2 = partDAO.getReadingTopicByPartNum(tpQuestion.getTpoNum(), "reading", tpQuestion.getPartNum());
                    topic.setTranslation(topic2 == null ? "" : topic2.getTranslation());
                    rd.setTopic(topic);
                    questionList.add(rd);
                }
            }
        }
        CurrentTPO.getInstance().currentMoudle = "reading";
        // Stores the built list under "reading" in the shared singleton as well as passing it in
        // the intent.
        CurrentTPO.getInstance().tempQuestionMap.put("reading",questionList);
        Intent questionIntent = new Intent(this, ReadingTPOActivity.class);
        questionIntent.putExtra("mode", "test");
        questionIntent.putExtra("position", 0);
        questionIntent.putExtra("status", 17);
        questionIntent.putExtra("from", ReadingWrongTopicBookframe.FROM_WRONGQUESTION_Y);
        // The list is an ArrayList, so the cast to Serializable holds for the intent extra.
        questionIntent.putExtra("questionList", (Serializable) questionList);
        startActivity(questionIntent);
    }

}
