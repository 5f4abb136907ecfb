/*
 * Fragment for the listening wrong-question book: one button for eliminated questions, plus a
 * separator and a button for each entry in Constants.TOPICTYPE. initView builds these buttons from
 * UserRecordDAO counts, and onResume refreshes the counts, finding each type button by its child
 * position. A click opens the eliminated list or a type's detail screen, or shows a toast when the
 * count is zero. wipeoutWrong groups still-wrong questions by part and picks the first part whose
 * audio files all exist. It builds a Part from that part's status-0 questions, stores them in
 * CurrentTPO and starts ListeningTPOActivity in test mode.
 */
package com.velvirix.uapp.pu;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.velvirix.uapp.Question;
import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.WrongQuestion;
import com.velvirix.uapp.activity.ListeningTPOActivity;
import com.velvirix.uapp.ap.ListeningTypePracticeDetailsActivity;
import com.velvirix.uapp.base.EliminateWrongTopicActivity;
import com.velvirix.uapp.bn.ListeningQuestionDetail;
import com.velvirix.uapp.cv.FileUtils;
import com.velvirix.uapp.db.IPartDAO;
import com.velvirix.uapp.db.ITPODAO;
import com.velvirix.uapp.db.IUserRecordDAO;
import com.velvirix.uapp.db.PartDAO;
import com.velvirix.uapp.db.TPODAO;
import com.velvirix.uapp.db.TPOScriptDAO;
import com.velvirix.uapp.db.UserRecordDAO;
import com.velvirix.uapp.hdown.BaseFragment;
import com.velvirix.uapp.ua.CurrentTPO;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.uo.TPPassage;
import com.velvirix.uapp.uo.TPQuestion;
import com.velvirix.uapp.uo.ToastUtils;
import com.velvirix.uapp.uy.ListeningJsonUtil;
import com.velvirix.uapp.uy.ListeningPart;
import com.velvirix.uapp.vn.Part;
import com.velvirix.uapp.vn.PartScript;
import com.velvirix.uapp.widge.WrongTopicBookButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListeningWrongTopicBookframe  extends BaseFragment implements View.OnClickListener {
    public static int FROM_LISTENINGWRONGQUESTION_Y=35;
    /**
     * The _N value is sent as the "Type" extra to the detail screen and as the "from" extra to the
     * test screen.
     */
    public static int FROM_LISTENINGWRONGQUESTION_N=36;
    /**
     * Holds separator and button pairs in that order, as added by initView, so the button for type
     * i is child 2*i+1.
     */
    private LinearLayout wrongset_container;
    private WrongTopicBookButton wtb_wrongset_practiced;

    @Override
    public View initBaseView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View commonView = inflater.inflate(R.layout.fragment_wrong_topic_book, container, false);
        this.initView(commonView);
        return commonView;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are re-read on every resume so that practice done elsewhere shows up. Only
        // question counts change here; error rates keep the values set in initView.
        IUserRecordDAO userRecordDAO = new UserRecordDAO(this.getActivity());
        int mastercount = userRecordDAO.getTotalCountByStatus(0, "listening", 1);
        this.wtb_wrongset_practiced.setQuestionCount(mastercount + "题");//已消灭错题
        for(int i=0;i< Constants.TOPICTYPE.length;i++){
            // A separator line comes before each button, so i=0 reads child 1 and i=2 reads child
            // 5. This needs initView to have filled the container first.
            WrongTopicBookButton wrongTopicBookButton = (WrongTopicBookButton) this.wrongset_container.getChildAt(2*i+1);
            // Type ids passed to the DAO are 1-based, while the TOPICTYPE index is 0-based.
            wrongTopicBookButton.setQuestionCount(userRecordDAO.getArticleNumber(0, 0, i+1, "listening") + "篇");
        }
    }

    private void initView(View commonView) {
        IUserRecordDAO userRecordDAO = new UserRecordDAO(this.getActivity());
        int mastercount = userRecordDAO.getTotalCountByStatus(0, "listening", 1);
        wtb_wrongset_practiced = (WrongTopicBookButton) commonView.findViewById(R.id.wtb_wrongset_practiced);
        // The eliminated button passes -1, while the type buttons get a 0–100 value.
        wtb_wrongset_practiced.setErrorRate(-1);
        wtb_wrongset_practiced.setQuestionType("已消灭错题");
        wtb_wrongset_practiced.setQuestionCount(mastercount + "题");//已消灭错题
        wtb_wrongset_practiced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a zero count only a toast is shown and no activity is started.
                if (wtb_wrongset_practiced.getQuestionCount() == 0) {
                    ToastUtils.showNOrmalToast(mBaseFragment,"没有已消灭的错题!");
                } else {
                    Intent intent = new Intent(getContext(), EliminateWrongTopicActivity.class);
                    intent.putExtra("from", 1);
                    startActivity(intent);
                }
            }
        });
        // 每种题型一条分隔线和一个按钮
        wrongset_container = (LinearLayout) commonView.findViewById(R.id.ll_wrongset_container);
        // All separators share this one params object, with the height forced to 1 pixel.
        LinearLayout.LayoutParams lineparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lineparam.height = 1;
        for (int i = 0; i < Constants.TOPICTYPE.length; i++) {
            View line = new View(this.getActivity());
            line.setLayoutParams(lineparam);
            line.setBackgroundResource(R.color.partingline);
            WrongTopicBookButton wrongTopicBookButton = new WrongTopicBookButton(this.getActivity(), null);
            wrongTopicBookButton.setQuestionType(Constants.TOPICTYPE[i]);
            wrongTopicBookButton.setBackgroundResource(R.drawable.rounded_corners);
            wrongTopicBookButton.setPadding(0, 10, 0, 10);
            wrongTopicBookButton.setOnClickListener(this);
            // The 0-based index is read back in onClick and sent as the "tpoNum" extra.
            wrongTopicBookButton.setTag(i);
            // The first argument picks the bucket: 0 for not eliminated and 1 for eliminated, as
            // the trailing comments mark. The button label shows only the first.
            int notMaster = userRecordDAO.getArticleNumber(0, 0, i + 1, "listening");//未消灭
            int master = userRecordDAO.getArticleNumber(1, 0, i + 1, "listening");//已消灭
            wrongTopicBookButton.setQuestionCount(notMaster + "篇");
            int total = master + notMaster;
            // A zero total would divide by zero below, so the rate is set to 0 instead.
            if (total == 0) {
                wrongTopicBookButton.setErrorRate(0);//错误率
            } else {
                // Integer percentage, truncated: 3 not eliminated and 5 eliminated gives 300/8 =
                // 37.
                int errorRate = notMaster * 100 / total;
                wrongTopicBookButton.setErrorRate(errorRate);//错误率
            }
            wrongset_container.addView(line);
            wrongset_container.addView(wrongTopicBookButton);
        }
    }

    @Override
    public void onClick(View v) {
        // The cast holds because initView registers this fragment as click listener only on the
        // type buttons.
        WrongTopicBookButton wrongTopicBookButton = (WrongTopicBookButton) v;
        toListeningTypePracticeDetailsActivity(wrongTopicBookButton, (int) wrongTopicBookButton.getTag());
    }

    /**
     * 进入听力各类练习详情
     */
    public void toListeningTypePracticeDetailsActivity(WrongTopicBookButton wrongTopicBookButton, int TOPICTYPEid) {
        if (wrongTopicBookButton.getQuestionCount() == 0) {
            Toast.makeText(this.getActivity(), "还没有该类型的错题哦!", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this.getContext(), ListeningTypePracticeDetailsActivity.class);
            intent.putExtra("tpoNum", TOPICTYPEid);
            intent.putExtra("Type",FROM_LISTENINGWRONGQUESTION_N);
            startActivity(intent);
        }
    }

    /**
     * Builds one practice set from the first usable part of the wrong questions and launches it;
     * the method returns as soon as it starts an activity.
     */
    public void wipeoutWrong() {
        IUserRecordDAO userRecordDAO = new UserRecordDAO(mBaseFragment);
        // A zero status-0 count ends here with a toast and nothing else.
        if (userRecordDAO.getTotalCountByStatus(0, "listening", 0) == 0) {
            ToastUtils.showNOrmalToast(mBaseFragment,"没有错题");
        } else {
            IPartDAO iPartDAO = new PartDAO(this.getContext());
            ITPODAO itpoDAO = new TPODAO(mBaseFragment);
            List<WrongQuestion> wrongList = userRecordDAO.getWrongQuestionListByMoudle(0, 0, "listening");

            List<ListeningPart> listeningPartList = new ArrayList();
            int temptpoNum = 0;
            int tempPartNum = 0;
            for (WrongQuestion wrongQuestion : wrongList) {
                // Only a question matching the previous one's tpo and part is skipped, so runs
                // from one part give a single ListeningPart, while repeats that are not adjacent
                // are added again. Because the tracking values start at 0/0, a first entry with
                // tponumber 0 and partNum 0 is also skipped.
                if (temptpoNum == wrongQuestion.getTponumber() && tempPartNum == wrongQuestion.getPartNum()) {
                    continue;
                }
                ListeningPart listeningPart = iPartDAO.getListeningPartByPartNum(wrongQuestion.getTponumber(), wrongQuestion.getMoudle(), wrongQuestion.getPartNum());
                listeningPartList.add(listeningPart);
                temptpoNum = wrongQuestion.getTponumber();
                tempPartNum = wrongQuestion.getPartNum();
            }
            // Counts parts whose main audio file is absent, to be compared with the total after
            // the loop.
            int partMp3Check=0;
            int allPartCount= listeningPartList.size();
            /* 挑一篇文章*/
            Part practicePart;
            for (ListeningPart listeningPart : listeningPartList) {
                if(FileUtils.checkFileExist(Define.getBaseTpoSpeakFilePath(), listeningPart.getMp3())){
                    TPPassage tPpassage = null;
                    int seqNum = 1;
                    // Reset for each part so that questions from an earlier part never carry over.
                    practicePart = null;

                    //题库
                    List<TPQuestion> tpQuestionList = itpoDAO.getTPQuestionListByPartNum(listeningPart.getTponumber(), listeningPart.getMoudle(), listeningPart.getPartNum());
                    ListeningQuestionDetail que;
                    for (TPQuestion questionMain : tpQuestionList) {
                        int tponumber =questionMain.getTpoNum();
                        String moudle = questionMain.getMoudle();
                        int partnum = questionMain.getPartNum();
                        int qnum = questionMain.getQuestionNum();
                        // 只取未消灭的错题
                        WrongQuestion wrongQuestion = userRecordDAO.getWrongQuestion(0, tponumber, moudle, partnum, qnum);
                        if (wrongQuestion != null) {
                            if(wrongQuestion.getStatus()==0){
                                // The Part and passage are created on the first kept question, so
                                // a part with no kept questions leaves practicePart null.
                                if (tPpassage == null) {
                                    practicePart = new Part();
                                    tPpassage = itpoDAO.getTPPassageByPid(questionMain.getPid());
                                    practicePart.setPartNum(questionMain.getPartNum());
                                }
                            }else {
                                continue;
                            }
                        }else {
                            continue;
                        }
                        // The detail JSON gives the question body; the fields set after it are
                        // taken from the TPQuestion row.
                        que = new ListeningJsonUtil().parserJson(questionMain.getDetail());
                        que.setQuestionType(questionMain.getType());
                        que.setqType(questionMain.getqType() + "");
                        que.setqNum(questionMain.getQuestionNum());
                        // seqNum numbers the kept questions 1, 2, 3… in list order, independent of
                        // qNum.
                        que.setSeqNum(seqNum++);
                        que.setTopic(tPpassage.getListeningTopic());
                        que.setPartNum(questionMain.getPartNum());
                        que.setTpoNum(questionMain.getTpoNum());
                        que.setTopic(tPpassage.getListeningTopic());

                        practicePart.getQuestions().add(que);
                    }
                    ArrayList<String> mp3List=new ArrayList<>();
                    // The first kept question's topic supplies the part audio; this line needs at
                    // least one kept question.
                    mp3List.add(((ListeningTopic)practicePart.getQuestions().get(0).getTopic()).getPartMp3());
                    for(Question question:practicePart.getQuestions()){
                        // A "relisten" question adds its intro audio when that is not blank, then
                        // its question audio.
                        if(question.getQuestionType().equals("relisten")){
                            ListeningQuestionDetail listeningQuestionDetail=(ListeningQuestionDetail)question;
                            if(!StringUtils.isBlank(listeningQuestionDetail.getIntroMp3())){
                                mp3List.add(listeningQuestionDetail.getIntroMp3());
                            }
                            mp3List.add(listeningQuestionDetail.getQuestionMp3());
                        }
                    }
                    // Each listed file not found by checkFileExistFromPiketuofu counts as missing.
                    // Any missing file moves the loop on to the next part without a launch.
                    int mp3Check=0;
                    for(String mp3Name:mp3List){
                        if (!FileUtils.checkFileExistFromPiketuofu(mp3Name)) {
                            mp3Check++;
                        }
                    }
                    if(mp3Check==0){
                        // The global CurrentTPO state is set before the launch so the test screen
                        // sees the module and part.
                        CurrentTPO.getInstance().currentMoudle = "listening";
                        CurrentTPO.getInstance().currentPartNum = listeningPart.getPartNum();
                        if (practicePart != null) {
                            ListeningTopic topic = (ListeningTopic) practicePart.getQuestions().get(0).getTopic();
                            // The script is fetched only when the topic lacks one and is stored on
                            // that shared topic object.
                            if (topic.getPartScript() == null) {
                                TPOScriptDAO tpoScriptDAO = new TPOScriptDAO(mBaseFragment);
                                PartScript partScript = tpoScriptDAO.getListeningPartScript(listeningPart.getTponumber(), listeningPart.getPartNum());
                                topic.setPartScript(partScript);
                            }
                        }
                        // The same list is placed in CurrentTPO under "listening" and also passed
                        // as a Serializable extra.
                        CurrentTPO.getInstance().tempQuestionMap.put("listening", practicePart.getQuestions());
                        Intent intent = new Intent(getContext(), ListeningTPOActivity.class);
                        intent.putExtra("mode", "test");
                        intent.putExtra("position", 0);
                        intent.putExtra("status", 17);
                        intent.putExtra("from",FROM_LISTENINGWRONGQUESTION_N);
                        intent.putExtra("questionList",(Serializable) practicePart.getQuestions());
                        startActivity(intent);
                        // Returning here means one call practices at most one part.
                        return;
                    }
                }else {
                    partMp3Check++;
                }
            }
            // The toast appears only when every part lacks its main audio. With 3 parts, 2 missing
            // and 1 lacking relisten audio, nothing is launched and no toast is shown.
            if(partMp3Check==allPartCount){
                ToastUtils.showNOrmalToast(mBaseFragment,"错题的音频文件未下载");
            }
        }
    }

}
