/*
 * Shows a reading wrong-question book: one summary button that opens EliminateWrongTopicActivity,
 * and one button per reading question type, each labeled with a count and an error rate from
 * UserRecordDAO. initView builds the list once, with a one-pixel divider before each type button,
 * and onResume refreshes the counts by walking the same child positions. Tapping a type button
 * runs InitDataTask in the background, which turns stored wrong answers into ReadingQuestionDetail
 * objects with passage, translation and per-paragraph Chinese text. It then hands the list to
 * ReadingTPOActivity through both CurrentTPO and the intent. wipeoutWrong does the same across all
 * reading types, without the paragraph text step.
 */
package com.velvirix.uapp.vk;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velvirix.uapp.Question;
import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.WrongQuestion;
import com.velvirix.uapp.ap.ReadingTPOActivity;
import com.velvirix.uapp.base.EliminateWrongTopicActivity;
import com.velvirix.uapp.db.IPartDAO;
import com.velvirix.uapp.db.ITPODAO;
import com.velvirix.uapp.db.ITPOScriptDAO;
import com.velvirix.uapp.db.IUserRecordDAO;
import com.velvirix.uapp.db.PartDAO;
import com.velvirix.uapp.db.TPODAO;
import com.velvirix.uapp.db.TPOScriptDAO;
import com.velvirix.uapp.db.UserRecordDAO;
import com.velvirix.uapp.hdown.BaseFragment;
import com.velvirix.uapp.ua.CurrentTPO;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.uo.TPPassage;
import com.velvirix.uapp.uo.TPQuestion;
import com.velvirix.uapp.uo.ToastUtils;
import com.velvirix.uapp.vn.Paragraph;
import com.velvirix.uapp.widge.WrongTopicBookButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReadingWrongTopicBookframe
        extends BaseFragment
        implements View.OnClickListener {
    /**
     * Summary button: its count is set in initView and refreshed in onResume, and its click
     * handler reads that count back to decide whether to open the next screen.
     */
    private WrongTopicBookButton wtb_wrongset_practiced;
    /**
     * Holds divider views and type buttons in alternation, so type button i is child 1+2i;
     * onResume relies on this order.
     */
    private LinearLayout wrongset_container;
    /**
     * Values for the "from" extra passed to ReadingTPOActivity; both tasks below send only
     * FROM_WRONGQUESTION_N.
     */
    public static int FROM_WRONGQUESTION_Y = 32;
    public static int FROM_WRONGQUESTION_N  = 33;
    @Override
    public View initBaseView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wrong_topic_book, container, false);
        initView(view);
        return view;
    }


    /**
     * Runs all DAO count queries synchronously on the thread that builds the view, then adds the
     * type buttons to the container in the order of Constants.READINGQTYPES.
     */
    private void initView(View view){
        IUserRecordDAO userRecordDAO = new UserRecordDAO(getActivity());
        int totalCountNum =   userRecordDAO.getTotalCountByStatus(0,"reading",1);
        wtb_wrongset_practiced = (WrongTopicBookButton) view.findViewById(R.id.wtb_wrongset_practiced);
        // The summary button gets -1, while type buttons get a percentage from 0 to 100; no
        // right-answer count is queried for this button.
        wtb_wrongset_practiced.setErrorRate(-1);
        wtb_wrongset_practiced.setQuestionType("已消灭错题");
        wtb_wrongset_practiced.setQuestionCount(totalCountNum+"题");
        wtb_wrongset_practiced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the count back from the button, so it sees the latest value written by
                // onResume, not the value computed above; a zero count shows a toast instead of
                // opening the screen.
                if(wtb_wrongset_practiced.getQuestionCount()==0){
                    ToastUtils.showNOrmalToast(mBaseFragment, "没有已消灭的错题");
                    return;
                }
                Intent intent  = new Intent(getContext(), EliminateWrongTopicActivity.class);
                intent.putExtra("from",0);
                startActivity(intent);
            }
        });

        wrongset_container = (LinearLayout)view.findViewById(R.id.ll_wrongset_container);
        int wrongNum =0;
        int rightNum = 0;
        LinearLayout.LayoutParams layoutParams  = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The explicit height of 1 px replaces WRAP_CONTENT, so each divider is a one-pixel line;
        // the same params object is shared by every divider.
        layoutParams.height = 1;
        View lineView ;
        for(int i = 0;i<Constants.READINGQTYPES.length;++i){
            lineView = new View(getActivity());
            lineView.setLayoutParams(layoutParams);
            lineView.setBackgroundResource(R.color.partingline);
            WrongTopicBookButton wrongTopicBookButton = new WrongTopicBookButton(getActivity(),null);
            wrongTopicBookButton.setQuestionType(Constants.READINGQTYPES[i]);
            wrongTopicBookButton.setBackgroundResource(R.drawable.rounded_corners);
            wrongTopicBookButton.setPadding(0,10,0,10);
            wrongTopicBookButton.setOnClickListener(this);

            // The loop index selects the label, while StringUtils maps it to the stored question
            // type; the tag keeps that type so onClick can query by it.
            int postion = StringUtils.getReadingQTypePostion(i);
           wrongTopicBookButton.setTag(postion);
            // The type 3 button also covers type 4 records, so wrong and right counts are summed
            // over both types; with 2+1 wrong and 4+1 right it shows 3 wrong out of 8.
            if(postion ==3 ){
                wrongNum  = userRecordDAO.getCountByqType(0,0,3,0,"reading")+
                        userRecordDAO.getCountByqType(0,0,4,0,"reading");

                rightNum =  userRecordDAO.getCountByqType(1,0,3,0,"reading")+
                        userRecordDAO.getCountByqType(1,0,4,0,"reading");
            }else{
                wrongNum  = userRecordDAO.getCountByqType(0,0,postion,0,"reading");
                rightNum =  userRecordDAO.getCountByqType(1,0,postion,0,"reading");
            }
            wrongTopicBookButton.setQuestionCount(wrongNum+"题");

            // A type with no answered questions would divide by zero, so it gets a rate of 0
            // instead.
            if(wrongNum+rightNum==0){
                wrongTopicBookButton.setErrorRate(0);
            }else{
                // Integer division truncates the percentage: 3 wrong and 5 right gives 300/8 = 37.
                wrongTopicBookButton.setErrorRate(wrongNum*100/(wrongNum+rightNum));
            }

            // The divider goes in before its button, which gives the 1+2i child index that
            // onResume uses.
            wrongset_container.addView(lineView);

            wrongset_container.addView(wrongTopicBookButton);

        }

    }

    @Override
    public void onClick(View v) {
        createProgressBar();
        WrongTopicBookButton wrongTopicBookButton = (WrongTopicBookButton)v;
        int qtype =(Integer) wrongTopicBookButton.getTag();
        InitDataTask initWrongQuestionTask = new InitDataTask(wrongTopicBookButton,qtype);
        initWrongQuestionTask.execute();
    }
    @Override
    protected void lazyLoad() {

    }
    @Override
    public void onResume() {
        super.onResume();
        IUserRecordDAO userRecordDAO = new UserRecordDAO(getActivity());
        int totalWrongNum =   userRecordDAO.getTotalCountByStatus(0,"reading",1);

        wtb_wrongset_practiced.setQuestionCount(totalWrongNum+"题");
        for(int i = 0;i<Constants.READINGQTYPES.length;++i){

            // buttons sit at odd child indices, after each separator line
            WrongTopicBookButton wrongTopicBookButton = (WrongTopicBookButton)wrongset_container.getChildAt(1+i*2);
            // The same type 3 plus type 4 merge as in initView, so the count on the button matches
            // the list that InitDataTask builds for that type.
            int postion = StringUtils.getReadingQTypePostion(i);
            int wrongNum=0;
            if(postion ==3 ){
                wrongNum  = userRecordDAO.getCountByqType(0,0,3,0,"reading")+ userRecordDAO.getCountByqType(0,0,4,0,"reading");
            }else{
                wrongNum  = userRecordDAO.getCountByqType(0,0,postion,0,"reading");
            }
            wrongTopicBookButton.setQuestionCount(wrongNum+"题");
        }
        userRecordDAO.getTotalCountByStatus(0,"reading",0);
    }

    /**
     * Linear search on paragraph id: it returns the first match, or null when none matches,
     * including for an empty list.
     */
    private static Paragraph getParagraphByNum(List<Paragraph> paragraphList,int paragraph_num){
        for(Paragraph paragraph : paragraphList){
            if(paragraph.getId()==paragraph_num){
                return  paragraph;
            }
        }
        return null;
    }

    /**
     * Builds the practice list for one question type in the background and returns a code: 1 when
     * the button showed no questions, 2 when the list is ready. The DAO fields are created when
     * the task is constructed on the UI thread, using mBaseFragment as their context.
     */
    class InitDataTask extends AsyncTask<String,Void,Integer>{


        IUserRecordDAO userRecordDAO = new UserRecordDAO(mBaseFragment);
        ITPODAO tpodao= new TPODAO(mBaseFragment);
        ITPOScriptDAO tpoScriptDAO = new TPOScriptDAO(mBaseFragment);
        IPartDAO partDAO = new PartDAO(mBaseFragment);
        List<Question> questionList  = new ArrayList<>();
        private int pos;
        private int questionCount ;
        public InitDataTask(WrongTopicBookButton wrongTopicBookButton,int pos){
            // The count is captured from the button at click time, and it decides between loading
            // every wrong question and sampling eight of them.
            questionCount = wrongTopicBookButton.getQuestionCount();
            this.pos = pos;
        }

        @Override
        protected Integer doInBackground(String... strings) {
            int dataCode =1;
            if(questionCount==0)
                return 1;
            // With 1 to 8 wrong questions, all are loaded in list order; with 9 or more, the
            // branch below samples 8.
            if(questionCount<9&&questionCount>0){
                List<WrongQuestion> wrongQuestionList = userRecordDAO.getWrongQuestionListByqType(0,0,pos,0,"reading");
                if(pos==3){
                    // For type 3, the type 4 records are appended so the list covers the same
                    // records as the summed count on the button.
                    List<WrongQuestion>  wrongQuestions = userRecordDAO.getWrongQuestionListByqType(0,0,4,0,"reading");
                    for(WrongQuestion wrongQuestion:wrongQuestions){
                        wrongQuestionList.add(wrongQuestion);
                    }
                }
                int seq = 1;
                for(WrongQuestion wrongQuestion:wrongQuestionList){
                    // Each wrong record is resolved to its full question by TPO number, module,
                    // part and question number, and the passage is then fetched through the
                    // question's pid.
                    TPQuestion tpQuestion = tpodao.getTPQuestionByQNum(wrongQuestion.getTponumber(),wrongQuestion.getMoudle(),wrongQuestion.getPartNum(),wrongQuestion.getQuestionNum());
                    TPPassage tpPassage = tpodao.getTPPassageByPid(tpQuestion.getPid());
                    ReadingQuestionDetail readingQuestionDetail = new ReadingJsonUtil().parserJson(tpQuestion.getDetail());
                    readingQuestionDetail.setQuestionType(tpQuestion.getType());
                    readingQuestionDetail.setqType(tpQuestion.getqType()+"");
                    readingQuestionDetail.setqNum(tpQuestion.getQuestionNum());
                    // Sequence numbers start at 1 and follow the order of the list.
                    readingQuestionDetail.setSeqNum(seq++);
                    readingQuestionDetail.setTpoNum(tpQuestion.getTpoNum());
                    readingQuestionDetail.setPartNum(tpQuestion.getPartNum());
                    ReadingTopic readingTopic = tpPassage.getReadingTopic();
                    ReadingTopic topic = partDAO.getReadingTopicByPartNum(tpQuestion.getTpoNum(),"reading",tpQuestion.getPartNum());
                    String translation = "";
                    // The translation stays an empty string when no topic row is found for this
                    // part.
                    if(topic!=null)
                        translation = topic.getTranslation();
                    readingTopic.setTranslation(translation);

                    List<Paragraph> scriptTopic =   tpoScriptDAO.getReadingPartScript(tpQuestion.getTpoNum(),tpQuestion.getPartNum());
                    // Paragraphs are matched by position: the paragraph at index j takes the
                    // Chinese text of the script paragraph whose id is j+1, so index 0 pairs with
                    // id 1. Unmatched paragraphs keep their current content_cn.
                    int len = readingTopic.getParagraphs().size();
                    int paragraph_i = 0;
                    for(int j = 0;j<len;j++){
                        paragraph_i++;
                        Paragraph scriptParagraph  = getParagraphByNum(scriptTopic,paragraph_i);
                        if(scriptParagraph!=null)
                            readingTopic.getParagraphs().get(j).setContent_cn(scriptParagraph.getContent_cn());

                    }
                    readingQuestionDetail.setTopic(readingTopic);
                    questionList.add(readingQuestionDetail);
                }
                dataCode =2;
                return dataCode;
            }
            // pick 8 distinct random question indices
            Set<Integer> randomSet = new HashSet();
            // Math.random() is in [0,1), so each index falls in [0, questionCount); the loop ends
            // because questionCount is at least 9 here. With a count of 12, for example, the draws
            // come from 0 to 11 until 8 distinct values are held.
            while(randomSet.size()<8){
                int i = (int)(Math.random()*questionCount);
                randomSet.add(i);
            }
            if(randomSet.size()==8){
                int seqNum = 1;
                // The questions are numbered in HashSet iteration order, not in the order the
                // indices were drawn.
                for(Integer index : randomSet){
                    // The list is fetched again for each index, and get throws if it is shorter
                    // than the count the index was drawn from.
                    List<WrongQuestion> wrongQuestionList = userRecordDAO.getWrongQuestionListByqType(0,0,pos,0,"reading");
                    if(pos==3){
                        List<WrongQuestion>  wrongQuestions = userRecordDAO.getWrongQuestionListByqType(0,0,4,0,"reading");
                        for(WrongQuestion wrongQuestion:wrongQuestions){
                            wrongQuestionList.add(wrongQuestion);
                        }
                    }

                    WrongQuestion questionIndex = wrongQuestionList.get(index);

                    TPQuestion tpQuestion = tpodao.getTPQuestionByQNum(questionIndex.getTponumber(),questionIndex.getMoudle(),questionIndex.getPartNum(),questionIndex.getQuestionNum());
                    TPPassage tpPassage = tpodao.getTPPassageByPid(tpQuestion.getPid());
                    ReadingQuestionDetail readingQuestionDetail = new ReadingJsonUtil().parserJson(tpQuestion.getDetail());
                    readingQuestionDetail.setQuestionType(tpQuestion.getType());
                    readingQuestionDetail.setqType(tpQuestion.getqType()+"");
                    readingQuestionDetail.setqNum(tpQuestion.getQuestionNum());
                    readingQuestionDetail.setSeqNum(seqNum++);
                    readingQuestionDetail.setTpoNum(tpQuestion.getTpoNum());
                    readingQuestionDetail.setPartNum(tpQuestion.getPartNum());
                    ReadingTopic readingTopic = tpPassage.getReadingTopic();

                    ReadingTopic topic = partDAO.getReadingTopicByPartNum(tpQuestion.getTpoNum(),"reading",tpQuestion.getPartNum());
                    String translation = "";
                    if(topic!=null)
                        translation = topic.getTranslation();
                    readingTopic.setTranslation(translation);

                    List<Paragraph> scriptTopic =   tpoScriptDAO.getReadingPartScript(tpQuestion.getTpoNum(),tpQuestion.getPartNum());
                    int len = readingTopic.getParagraphs().size();
                    int paragraph_i = 0;
                    for(int j = 0;j<len;j++){
                        paragraph_i++;
                        Paragraph scriptParagraph  = getParagraphByNum(scriptTopic,paragraph_i);
                        if(scriptParagraph!=null)
                            readingTopic.getParagraphs().get(j).setContent_cn(scriptParagraph.getContent_cn());

                    }
                    readingQuestionDetail.setTopic(readingTopic);
                    questionList.add(readingQuestionDetail);
                }
            }
            dataCode =2;
            return dataCode;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            if(integer==1) {
                ToastUtils.showNOrmalToast(mBaseFragment, "没有错题");
            }else if(integer==2){
                CurrentTPO.getInstance().currentMoudle = "reading";
                CurrentTPO.getInstance().tempQuestionMap.put("reading",questionList);
                Intent intent_startPractise = new Intent(getContext(), ReadingTPOActivity.class);
                intent_startPractise.putExtra("mode", "test");
                intent_startPractise.putExtra("position", 0);
                intent_startPractise.putExtra("status", 17);
                intent_startPractise.putExtra("from", FROM_WRONGQUESTION_N);
                intent_startPractise.putExtra("questionList",(Serializable)questionList);
                startActivity(intent_startPractise);
            }
            disMissProgress();
        }
    }

    /**
     * Public entry point that starts sampling across all reading wrong questions; unlike onClick,
     * it shows no progress bar.
     */
    public void wipeoutWrong() {
        InitWipeoutTask initWrongQuestionTask = new InitWipeoutTask();
        initWrongQuestionTask.execute();
    }

    /**
     * Works like InitDataTask, with three differences: it counts through getTotalCountByStatus, it
     * lists records by module rather than by type, and it skips the paragraph text step. Its DAOs
     * are created inside doInBackground.
     */
    class InitWipeoutTask extends AsyncTask<String,Void,Integer>{

        List<Question> questionList  = new ArrayList<>();
        @Override
        protected Integer doInBackground(String... strings) {
            IUserRecordDAO userRecordDAO = new UserRecordDAO(mBaseFragment);
            ITPODAO tpodao= new TPODAO(mBaseFragment);
            IPartDAO partDAO = new PartDAO(mBaseFragment);
            int dataCode =1;
            int wrongQuestionCount=  userRecordDAO.getTotalCountByStatus(0,"reading",0);
            if(wrongQuestionCount==0)
                return 1;
            // The same split as InitDataTask: 1 to 8 questions are all loaded, and 9 or more are
            // sampled down to 8.
            if(wrongQuestionCount<9&&wrongQuestionCount>0){
                List<WrongQuestion> wrongQuestionList = userRecordDAO.getWrongQuestionListByMoudle(0,0,"reading");

                int seq = 1;
                for(WrongQuestion wrongQuestion:wrongQuestionList){
                    TPQuestion tpQuestion = tpodao.getTPQuestionByQNum(wrongQuestion.getTponumber(),wrongQuestion.getMoudle(),wrongQuestion.getPartNum(),wrongQuestion.getQuestionNum());
                    TPPassage tpPassage = tpodao.getTPPassageByPid(tpQuestion.getPid());
                    ReadingQuestionDetail readingQuestionDetail = new ReadingJsonUtil().parserJson(tpQuestion.getDetail());
                    readingQuestionDetail.setQuestionType(tpQuestion.getType());
                    readingQuestionDetail.setqType(tpQuestion.getqType()+"");
                    readingQuestionDetail.setqNum(tpQuestion.getQuestionNum());
                    readingQuestionDetail.setSeqNum(seq++);
                    readingQuestionDetail.setTpoNum(tpQuestion.getTpoNum());
                    readingQuestionDetail.setPartNum(tpQuestion.getPartNum());
                    ReadingTopic readingTopic = tpPassage.getReadingTopic();
                    ReadingTopic topic = partDAO.getReadingTopicByPartNum(tpQuestion.getTpoNum(),"reading",tpQuestion.getPartNum());
                    String translation = "";
                    if(topic!=null)
                        translation = topic.getTranslation();
                    readingTopic.setTranslation(translation);
                    readingQuestionDetail.setTopic(readingTopic);
                    questionList.add(readingQuestionDetail);
                }
                dataCode =2;
                return dataCode;
            }
            // pick 8 distinct random question indices
            Set<Integer> randomSet = new HashSet();
            // This ends because wrongQuestionCount is at least 9 here, so at least 9 distinct
            // indices are possible.
            while(randomSet.size()<8){
                int i = (int)(Math.random()*wrongQuestionCount);
                randomSet.add(i);
            }
            if(randomSet.size()==8){
                int seqNum = 1;
                for(Integer index : randomSet){
                    List<WrongQuestion> wrongQuestionList = userRecordDAO.getWrongQuestionListByMoudle(0,0,"reading");
                    WrongQuestion questionIndex = wrongQuestionList.get(index);

                    TPQuestion tpQuestion = tpodao.getTPQuestionByQNum(questionIndex.getTponumber(),questionIndex.getMoudle(),questionIndex.getPartNum(),questionIndex.getQuestionNum());
                    TPPassage tpPassage = tpodao.getTPPassageByPid(tpQuestion.getPid());
                    ReadingQuestionDetail readingQuestionDetail = new ReadingJsonUtil().parserJson(tpQuestion.getDetail());
                    readingQuestionDetail.setQuestionType(tpQuestion.getType());
                    readingQuestionDetail.setqType(tpQuestion.getqType()+"");
                    readingQuestionDetail.setqNum(tpQuestion.getQuestionNum());
                    readingQuestionDetail.setSeqNum(seqNum++);
                    readingQuestionDetail.setTpoNum(tpQuestion.getTpoNum());
                    readingQuestionDetail.setPartNum(tpQuestion.getPartNum());
                    ReadingTopic readingTopic = tpPassage.getReadingTopic();
                    ReadingTopic topic = partDAO.getReadingTopicByPartNum(tpQuestion.getTpoNum(),"reading",tpQuestion.getPartNum());
                    String translation = "";
                    if(topic!=null)
                        translation = topic.getTranslation();
                    readingTopic.setTranslation(translation);
                    readingQuestionDetail.setTopic(readingTopic);
                    questionList.add(readingQuestionDetail);
                }
            }

            // Every path past the zero check returns 2; onPostExecute then also checks that the
            // list is non-empty.
            return 2;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            // Launches practice only for code 2 with at least one question; code 1 shows a toast,
            // and nothing is shown for an empty list.
            if(integer==2&&questionList.size()!=0){
                CurrentTPO.getInstance().currentMoudle = "reading";
                CurrentTPO.getInstance().tempQuestionMap.put("reading",questionList);
                Intent intent_startPractise = new Intent(getContext(), ReadingTPOActivity.class);
                intent_startPractise.putExtra("mode", "test");
                intent_startPractise.putExtra("position", 0);
                intent_startPractise.putExtra("status", 17);
                intent_startPractise.putExtra("from", FROM_WRONGQUESTION_N);
                intent_startPractise.putExtra("questionList",(Serializable)questionList);
                startActivity(intent_startPractise);
            }else if(integer==1){
                ToastUtils.showNOrmalToast(mBaseFragment, "没有需要消灭的错题");
            }
            super.onPostExecute(integer);
        }
    }
}
