/*
 * Shows the listening parts for one topic type, either every practice part or only the parts
 * holding wrong-book questions of one status, and opens a chosen part for answering. InitDataTask
 * runs getData off the main thread to build partList, labelling each part with a score or question
 * count and a downloaded flag. Tapping a downloaded part starts OpenListeningPartTask, which
 * assembles a Part, checks that every audio file exists, and stores the questions in the
 * CurrentTPO singleton before launching ListeningTPOActivity. When that activity returns, the list
 * is rebuilt so the labels reflect new answers.
 */
package com.velvirix.uapp.ap;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velvirix.uapp.Question;
import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.UserInfo;
import com.velvirix.uapp.WrongQuestion;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.activity.ListeningTPOActivity;
import com.velvirix.uapp.bn.ListeningQuestionDetail;
import com.velvirix.uapp.bn.ListeningQuestionToPracticeAdapter;
import com.velvirix.uapp.bn.ListeningQuestionToPracticeFrame;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.cv.FileUtils;
import com.velvirix.uapp.db.IPartDAO;
import com.velvirix.uapp.db.ITPODAO;
import com.velvirix.uapp.db.IUserInfoDAO;
import com.velvirix.uapp.db.IUserRecordDAO;
import com.velvirix.uapp.db.PartDAO;
import com.velvirix.uapp.db.TPODAO;
import com.velvirix.uapp.db.TPOScriptDAO;
import com.velvirix.uapp.db.UserInfoDAO;
import com.velvirix.uapp.db.UserRecordDAO;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.pu.ListeningTopic;
import com.velvirix.uapp.pu.ListeningWrongTopicBookframe;
import com.velvirix.uapp.ua.CurrentTPO;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.uo.TPPassage;
import com.velvirix.uapp.uo.TPQuestion;
import com.velvirix.uapp.uo.ToastUtils;
import com.velvirix.uapp.uy.ListeningJsonUtil;
import com.velvirix.uapp.uy.ListeningPart;
import com.velvirix.uapp.vn.Part;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListeningTypePracticeDetailsActivity extends BaseActivity implements
        View.OnClickListener {

    private TextView tv_title;
    private TextView tv_downloadAll;
    private ListView mListView;
    /**
     * Index into Constants.TOPICTYPE taken from the "tpoNum" extra; database queries use Num + 1
     * as the topic type.
     */
    private int Num;
    /**
     * Entry source taken from the "Type" extra. It is compared against the practice constant and
     * the two wrong-book constants to choose the queries, the labels and which questions a part
     * includes.
     */
    private int type;

    /**
     * Replaced as a whole by InitDataTask on a background thread and by onActivityResult. Item
     * clicks read it by position, so it must match what the adapter shows.
     */
    private List<ListeningPart> partList = new ArrayList<ListeningPart>();

    /**
     * Stays null until InitDataTask finishes, which is why the later refresh paths check it before
     * use.
     */
    private ListeningQuestionToPracticeAdapter adapter = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppContext.setTranslucentStatus(this, R.color.blue);
        setContentView(R.layout.activity_tpolistening_details);
        // The progress bar shown here is dismissed by InitDataTask.onPostExecute once the list is
        // loaded.
        createProgressBar();
        Intent intent = getIntent();
        Num = intent.getIntExtra("tpoNum", -1);
        type = intent.getIntExtra("Type", -1);
        initView();
        initEvent();
        new InitDataTask().execute();
    }



    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_TPOListeningDetails_title);
        tv_title.setText(Constants.TOPICTYPE[Num]);
        tv_downloadAll = (TextView) findViewById(R.id.tv_TPOListeningDetails_downloadAll);
        tv_downloadAll.setVisibility(View.INVISIBLE);
        mListView = (ListView) findViewById(R.id.lv_TPOListeningDetails);
    }

    /**
     * 获取数据
     */
    private List<ListeningPart> getData() {
        List<ListeningPart> lplist = null;
        IPartDAO partDao = new PartDAO(ListeningTypePracticeDetailsActivity.this);
        ITPODAO tpoDao = new TPODAO(ListeningTypePracticeDetailsActivity.this);
        IUserInfoDAO userDao = new UserInfoDAO(ListeningTypePracticeDetailsActivity.this);
        IUserRecordDAO userRecordDao = new UserRecordDAO(ListeningTypePracticeDetailsActivity.this);

        if (type == ListeningQuestionToPracticeFrame.FROM_LISTENINGQUESTION_PRACTICE) {
            // Practice mode lists every part of the topic type straight from the part table.
            lplist = partDao.getListeningPartByTopicType(Num + 1);
        } else if (type == ListeningWrongTopicBookframe.FROM_LISTENINGWRONGQUESTION_Y) {

            int tpoNum = 0;
            int partNum = 0;
            lplist = new ArrayList<ListeningPart>();
            // The second argument is 1 here and 0 in the next branch, which selects the status of
            // the wrong-book records. The per-part counts further down use the same pairing.
            List<WrongQuestion> wqlist = userRecordDao
                    .getWrongQuestionListByqType(0, 1, 0, Num + 1, "listening");
            for (WrongQuestion wq : wqlist) {
                // A part is added only when the tpo/part pair differs from the previous record, so
                // repeats collapse only when they arrive next to each other. For example, records
                // (3,1), (3,1), (3,2) yield two parts.
                if (tpoNum != wq.getTponumber() || partNum != wq.getPartNum()) {
                    ListeningPart tlq = partDao.getListeningPartByPartNum(wq.getTponumber(), wq.getMoudle(), wq.getPartNum());
                    lplist.add(tlq);
                    tpoNum = wq.getTponumber();
                    partNum = wq.getPartNum();
                }
            }
        } else if (type == ListeningWrongTopicBookframe.FROM_LISTENINGWRONGQUESTION_N) {

            int tpoNum = 0;
            int partNum = 0;
            lplist = new ArrayList<ListeningPart>();
            List<WrongQuestion> wqlist = userRecordDao
                    .getWrongQuestionListByqType(0, 0, 0, Num + 1, "listening");
            for (WrongQuestion wq : wqlist) {
                if (tpoNum != wq.getTponumber() || partNum != wq.getPartNum()) {
                    ListeningPart tlq = partDao.getListeningPartByPartNum(wq.getTponumber(), wq.getMoudle(), wq.getPartNum());
                    lplist.add(tlq);
                    tpoNum = wq.getTponumber();
                    partNum = wq.getPartNum();
                }
            }

        }


        // Labels each part for the adapter. Practice mode shows correct answers over the count
        // returned by getCountBytpoNumAndModuleWithPart, for example "3/5". Wrong-book modes show
        // how many matching records the part holds, for example "4题".
        for (ListeningPart tlp : lplist) {
            String v = "";
            if (type == ListeningQuestionToPracticeFrame.FROM_LISTENINGQUESTION_PRACTICE) {
                int answerNumber = userDao.getCorrectNumWithTypeCount
                        ("catalog", tlp.getTponumber(), tlp.getMoudle(), tlp.getPartNum());
                int error = tpoDao.getCountBytpoNumAndModuleWithPart(tlp.getTponumber(), tlp.getPartNum(), tlp.getMoudle());
                v = answerNumber + "/" + error;
                tlp.setText(v);

            } else if (type == ListeningWrongTopicBookframe.FROM_LISTENINGWRONGQUESTION_Y) {
                int count = userRecordDao.getCountByqTypeAndPartNum(0, 1, 0, tlp.getTopicType(), tlp.getTponumber(), tlp.getMoudle(), tlp.getPartNum());
                v = count + "题";
                tlp.setText(v);

            } else if (type == ListeningWrongTopicBookframe.FROM_LISTENINGWRONGQUESTION_N) {
                int count = userRecordDao.getCountByqTypeAndPartNum(0, 0, 0, tlp.getTopicType(), tlp.getTponumber(), tlp.getMoudle(), tlp.getPartNum());
                v = count + "题";
                tlp.setText(v);
            }

            // Status 1 means the part's mp3 is present locally; only rows with status 1 react to
            // taps.
            if (FileUtils.checkFileExist(Define.getBaseTpoSpeakFilePath(), tlp.getMp3())) {
                tlp.setStatus(1);
            } else {
                tlp.setStatus(0);
            }
        }
        return lplist;
    }

    private void initEvent() {
        findViewById(R.id.rl_back).setOnClickListener(this);
        tv_downloadAll.setOnClickListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                // Any failure while opening a row is caught and passed to ExceptionUtil, so the
                // click cannot crash the list.
                try {
                    ListeningPart p = partList.get(position);

                    if (p.getStatus() == 1) {
                        if (type == ListeningQuestionToPracticeFrame.FROM_LISTENINGQUESTION_PRACTICE) {
                            // A fresh progress bar covers the background load, and
                            // OpenListeningPartTask.onPostExecute dismisses it.
                            ListeningTypePracticeDetailsActivity.this.createProgressBar();
                            new OpenListeningPartTask(p).execute();
                        } else {
                            String wrongNumber = p.getText();
                            // Reads only the first character of the count label, so "0题" gives 0,
                            // and any count starting with another digit is treated as non-empty.
                            int num = Integer.parseInt(wrongNumber.subSequence(0, 1).toString());
                            if (num == 0) {
                                ToastUtils.showNOrmalToast(mContext, "没有题目");
                            } else {
                                ListeningTypePracticeDetailsActivity.this.createProgressBar();
                                new OpenListeningPartTask(p).execute();
                            }
                        }
                    }
                } catch (Exception e) {
                    ExceptionUtil.handleException(e, "ListeningTypePracticeDetailsActivity##initEvent");
                }
            }

        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                onBackPressed();

                break;
            default:
                break;
        }
    }

    class InitDataTask extends AsyncTask<String, Void, Integer> {

        @Override
        protected Integer doInBackground(String... params) {
            partList = getData();
            return null;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Runs on the main thread after doInBackground, so the adapter is created only once
            // partList has been filled.
            adapter = new ListeningQuestionToPracticeAdapter(ListeningTypePracticeDetailsActivity.this, partList);
            mListView.setAdapter(adapter);
            disMissProgress();
        }

    }

    /**
     * Linear search that returns the first question whose number equals qno, or null when none
     * matches.
     */
    public Question getQuestionByNumber(List<Question> list, int qno) {
        for (Question obj : list) {
            if (qno == obj.getqNum()) {
                return obj;
            }
        }
        return null;
    }

    /**
     * Built for one ListeningPart on each tap. doInBackground returns how many required audio
     * files are missing, and zero means the part is ready to open.
     */
    class OpenListeningPartTask extends AsyncTask<String, Void, Integer> {
        private ListeningPart listeningPart;

        public OpenListeningPartTask(ListeningPart listeningPart) {
            super();
            this.listeningPart = listeningPart;

        }
        @Override
        protected Integer doInBackground(String... params) {

            ITPODAO tpoDao = new TPODAO(mContext);
            IUserRecordDAO userRecordDao = new UserRecordDAO(mContext);
            IUserInfoDAO userInfoDoa = new UserInfoDAO(mContext);
            List<String> fileList = new ArrayList<String>();

            Part part = null;
            TPPassage tpPassage = null;
            // Sequence numbers start at 1 and advance only for questions kept in the part; a
            // wrong-book part that keeps questions 2 and 5 numbers them 1 and 2.
            int nextSeqno = 1;
            List<TPQuestion> tpqlist = tpoDao.getTPQuestionListByPartNum(listeningPart.getTponumber(),
                    listeningPart.getMoudle(), listeningPart.getPartNum());

            // The N wrong-book mode keeps only questions whose record has status 0, the Y mode
            // only status 1, and practice keeps every question. The Part and the passage are
            // created at the first kept question, and that passage's topic is attached to every
            // later question.
            for (TPQuestion tpq : tpqlist) {
                WrongQuestion wq = userRecordDao
                        .getWrongQuestion(0, tpq.getTpoNum(), tpq.getMoudle(), tpq.getPartNum(), tpq.getQuestionNum());
                //错题本
                if (type == ListeningWrongTopicBookframe.FROM_LISTENINGWRONGQUESTION_N) {
                    if (wq != null && wq.getStatus() == 0) {
                        if (tpPassage == null) {
                            part = new Part();
                            tpPassage = tpoDao.getTPPassageByPid(tpq.getPid());
                            part.setPartNum(tpq.getPartNum());
                        }

                        ListeningQuestionDetail tqd = new ListeningJsonUtil().parserJson(tpq.getDetail());

                        tqd.setQuestionType(tpq.getType());
                        tqd.setqType(tpq.getqType() + "");
                        tqd.setqNum(tpq.getQuestionNum());
                        tqd.setSeqNum(nextSeqno++);
                        tqd.setTopic(tpPassage.getListeningTopic());
                        tqd.setPartNum(tpq.getPartNum());
                        tqd.setTpoNum(tpq.getTpoNum());
                        tqd.setTopic(tpPassage.getListeningTopic());
                        part.getQuestions().add(tqd);
                    }
                } else if (type == ListeningWrongTopicBookframe.FROM_LISTENINGWRONGQUESTION_Y) {//错题本做对的题
                    if (wq != null && wq.getStatus() == 1) {
                        if (tpPassage == null) {
                            part = new Part();
                            tpPassage = tpoDao.getTPPassageByPid(tpq.getPid());
                            part.setPartNum(tpq.getPartNum());
                        }
                        ListeningQuestionDetail tqd = new ListeningJsonUtil().parserJson(tpq.getDetail());
                        tqd.setQuestionType(tpq.getType());
                        tqd.setqType(tpq.getqType() + "");
                        tqd.setqNum(tpq.getQuestionNum());
                        tqd.setSeqNum(nextSeqno++);
                        tqd.setTopic(tpPassage.getListeningTopic());
                        tqd.setPartNum(tpq.getPartNum());
                        tqd.setTpoNum(tpq.getTpoNum());
                        tqd.setTopic(tpPassage.getListeningTopic());
                        part.getQuestions().add(tqd);
                    }
                } else if (type == ListeningQuestionToPracticeFrame.FROM_LISTENINGQUESTION_PRACTICE) {
                    if (tpPassage == null) {
                        part = new Part();
                        tpPassage = tpoDao.getTPPassageByPid(tpq.getPid());
                        part.setPartNum(tpq.getPartNum());
                    }
                    ListeningQuestionDetail tqd = new ListeningJsonUtil().parserJson(tpq.getDetail());
                    tqd.setQuestionType(tpq.getType());
                    tqd.setqType(tpq.getqType() + "");
                    tqd.setqNum(tpq.getQuestionNum());
                    tqd.setSeqNum(nextSeqno++);
                    tqd.setTopic(tpPassage.getListeningTopic());
                    tqd.setPartNum(tpq.getPartNum());
                    tqd.setTpoNum(tpq.getTpoNum());
                    tqd.setTopic(tpPassage.getListeningTopic());
                    part.getQuestions().add(tqd);
                }

            }
            // Only practice mode restores saved answers from the "catalog" records, matching them
            // to questions by question number; a record with no matching question is skipped.
            if (type == ListeningQuestionToPracticeFrame.FROM_LISTENINGQUESTION_PRACTICE) {

                List<UserInfo> userInfoList = userInfoDoa.getUserInfoListByPart("catalog",
                        listeningPart.getTponumber(), "listening", listeningPart.getPartNum());

                //为做过的题目做上ui标记
                for (UserInfo info : userInfoList) {
                    Question question = getQuestionByNumber(part.getQuestions(), info.getQuestionNum());
                    if (question == null)
                        continue;
                    question.setUserAnswer(info.getUserAnswer());
                    question.setUserInfo(info);
                    // A table answer containing "#" is wiped from both the record and the
                    // question. A non-blank table answer is converted by StringUtils into the
                    // table's answer form.
                    if (question.getQuestionType().equals("table")) {
                        if (info.getUserAnswer().indexOf("#") >= 0) {
                            info.setUserAnswer("");
                            question.setUserAnswer("");
                        }
                        if (!StringUtils.isBlank(question.getUserAnswer())) {
                            ((ListeningQuestionDetail) question).setTableUserAnswer(StringUtils
                                    .getCorrectAnswerByDb((ListeningQuestionDetail) question,
                                            question.getUserAnswer(), question.getCorrectAnswer()));
                        }
                    }
                }
            }
            // Files needed before opening are the part mp3 from the first question's topic, plus
            // each "relisten" question's own mp3 and its intro mp3 when one is set.
            fileList.add(((ListeningTopic) part.getQuestions().get(0).getTopic()).getPartMp3());
            for (Question question : part.getQuestions()) {
                if (question.getQuestionType().equals("relisten")) {
                    ListeningQuestionDetail lqd = (ListeningQuestionDetail) question;
                    if (!StringUtils.isBlank(lqd.getIntroMp3())) {
                        fileList.add(lqd.getIntroMp3());
                    }
                    fileList.add(lqd.getQuestionMp3());
                }
            }

            // Counts every missing file instead of stopping at the first one, although callers
            // only test for zero.
            int status = 0;
            for (String fn : fileList) {
                if (!FileUtils.checkFileExistFromPiketuofu(fn)) {
                    status++;
                }

            }
            if(status == 0){//音频文件都存在时才继续往下执行
                // These writes to the shared CurrentTPO singleton happen only when all the audio
                // exists. The launched activity receives the same list through the "questionList"
                // extra.
                CurrentTPO.getInstance().currentMoudle = "listening";
                CurrentTPO.getInstance().currentPartNum = listeningPart.getPartNum();
                if(part != null){
                    ListeningTopic tp = (ListeningTopic) part.getQuestions().get(0).getTopic();
                    // The transcript is fetched only when the topic does not already carry one.
                    if(tp.getPartScript() == null){
                        TPOScriptDAO tpoScript = new TPOScriptDAO(mContext);
                        tp.setPartScript(tpoScript.getListeningPartScript(listeningPart.getTponumber(),listeningPart.getPartNum()));
                    }
                }
                CurrentTPO.getInstance().tempQuestionMap.put("listening", part.getQuestions());
            }
            return status;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Request code 0 here is the value onActivityResult checks before rebuilding the list.
            if (result == 0) {
                Intent intent = new Intent(ListeningTypePracticeDetailsActivity.this, ListeningTPOActivity.class);
                intent.putExtra("mode", "test");
                intent.putExtra("position", 0);
                intent.putExtra("status", 17);
                //具体的一套tpo听力Part
                intent.putExtra("questionList", (Serializable) CurrentTPO.getInstance().tempQuestionMap.get("listening"));
                intent.putExtra("from", type);
                ListeningTypePracticeDetailsActivity.this.startActivityForResult(intent, 0);

            } else {
                // A missing file turns the row back into not downloaded, so later taps on it are
                // ignored. The toast and the refresh both need the adapter.
                listeningPart.setStatus(0);
                if(adapter != null){
                    Toast.makeText(mContext,"文件已被破坏,需要重新下载",Toast.LENGTH_SHORT).show();
                    adapter.notifyDataSetChanged();
                }
            }
            // Runs for both outcomes and closes the bar created by the row click.
            disMissProgress();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            // Unlike the first load, this rebuild runs getData on the main thread, then pushes the
            // new list into the existing adapter.
            partList = getData();
            if(adapter != null){
                adapter.refresh(partList);
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event (repeat count 0) dismisses the progress bar and finishes
        // the activity; the key is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            disMissProgress();
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
