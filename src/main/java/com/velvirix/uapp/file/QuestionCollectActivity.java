/*
 * Shows the user's saved (favorited) questions, filtered by module through a top-right popup menu,
 * and opens a chosen question in its reading, listening, speaking or writing screen. A tap first
 * verifies the set's downloaded files with checkFilesIsExist. It then stores the set number in
 * CurrentTPO and runs InitAsyncTask, which parses the question in the background and, on the main
 * thread, starts the matching screen with request code 10 so onActivityResult can reload the list.
 * For speaking, recordings not yet synced are uploaded first by publishRecord, and its callbacks,
 * not onPostExecute, open SpeakingTextFrame. A long press removes a favorite after confirmation,
 * and initData, changePopupMenuText and getRightTitle keep the list, counts and title in step,
 * with menuPosition holding the active filter.
 */
package com.velvirix.uapp.file;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.velvirix.uapp.OkHttpClientManager;
import com.velvirix.uapp.R;
import com.velvirix.uapp.SpeakingTextFrame;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.UserInfo;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.activity.ListeningTPOActivity;
import com.velvirix.uapp.ak.TPOActivity;
import com.velvirix.uapp.ap.ReadingTPOActivity;
import com.velvirix.uapp.base.HttpCallbResult;
import com.velvirix.uapp.bn.JsonItem;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.cv.FileUtils;
import com.velvirix.uapp.db.AudioRecordDAO;
import com.velvirix.uapp.db.CollectQuestionDao;
import com.velvirix.uapp.db.IAudioRecordDAO;
import com.velvirix.uapp.db.ICollectQuestionDao;
import com.velvirix.uapp.db.IPartStatusDAO;
import com.velvirix.uapp.db.IUserInfoDAO;
import com.velvirix.uapp.db.PartDAO;
import com.velvirix.uapp.db.PartStatusDAO;
import com.velvirix.uapp.db.TPODAO;
import com.velvirix.uapp.db.TPOScriptDAO;
import com.velvirix.uapp.db.TPOStatusDAOImpl;
import com.velvirix.uapp.db.UserInfoDAO;
import com.velvirix.uapp.fragment.WritingTPOActivity;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.pu.OffLineLoginManager;
import com.velvirix.uapp.ua.CurrentTPO;
import com.velvirix.uapp.ua.Data;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.ui.CollectQuestion;
import com.velvirix.uapp.ui.CollectQuestionAdapter;
import com.velvirix.uapp.uo.TPOStatus;
import com.velvirix.uapp.uo.ToastUtils;
import com.velvirix.uapp.vk.RecordDetail;
import com.velvirix.uapp.vn.ParserTPO;
import com.velvirix.uapp.vn.PartStatus;
import com.velvirix.uapp.vn.PreferenceUtils;
import com.velvirix.uapp.widge.RightTopPopupMenu;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//收藏的题目列表页面
public class QuestionCollectActivity extends BaseActivity implements View.OnClickListener, OffLineLoginManager.OffLineLoginListener {

    /**
     * Value put in the "from" extra when a reading question is opened from here; the listening
     * path sends TPOActivity.FROM_TPOACTIVITY instead.
     */
    public static int FROM_COLLECT = 0X27;

    private ListView myListView;//列表

    private CollectQuestionAdapter myAdapter;//适配器

    private View view_line;

    private TextView tv_clearAll;

    /**
     * Backs the adapter; each filter change or reload replaces it with a fresh DAO list, and item
     * clicks index into it by list position, so it must match what the adapter shows.
     */
    private List<CollectQuestion> collectQuestions = new ArrayList<>();//列表数据
    private ICollectQuestionDao collectQuestionDao;
    private LinearLayout layout_question_collect_right;
    private ImageView iv_question_collect_triangle;
    private TextView tv_question_collect_select;
    /**
     * Filter menu whose entries correspond to indices 0 to 4 (all, reading, listening, speaking,
     * writing); it must exist before initView runs, because initView attaches its dismiss
     * listener.
     */
    private RightTopPopupMenu popupMenu;
    /**
     * Index of the active filter, reused by onActivityResult to reload the same subset after a
     * question screen returns.
     */
    private int menuPosition = 0;
    /**
     * Time of the last screen launch in milliseconds; onPostExecute drops a launch that comes less
     * than 500 ms after it, e.g. a second tap 300 ms later opens nothing.
     */
    private long currentTime;

    /**
     * Set in doInBackground when unsynced speaking recordings are being uploaded; onPostExecute
     * then skips gotoSpeak because the upload callbacks open the speaking screen themselves. It is
     * written on the background thread and read on the main thread.
     */
    private boolean isAnsycSpeakingTask = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The night mode preference, off by default, picks the status bar colour: black when on,
        // blue otherwise.
        if(PreferenceUtils.getPrefBoolean(this, "default_night", false)){
            AppContext.setTranslucentStatus(this, R.color.black);
        }else{
            AppContext.setTranslucentStatus(this, R.color.blue);
        }
        setContentView(R.layout.activity_question_collect);
        // The DAO and popup menu are created before initView and changePopupMenuText, both of
        // which use them.
        collectQuestionDao = new CollectQuestionDao(this);
        popupMenu = new RightTopPopupMenu(this, RightTopPopupMenu.FROM_QUESTION);
        initView();//初始化控件
        // Starts on filter 0, the full list, with the title, menu highlight, counts and data all
        // set for that same index.
        tv_question_collect_select.setText(getRightTitle(0));
        popupMenu.setImageView(0);
        changePopupMenuText();
        collectQuestions = initData(0);//初始化数据
        myAdapter = new CollectQuestionAdapter(this, collectQuestions);//初始化适配器
        myListView.setAdapter(myAdapter);
    }

    /**
     * Reads the total favorite count and one count per module name from the DAO and hands all five
     * to the popup menu; it is called again after deletions and reloads so the counts stay
     * current. Does nothing if the DAO or menu has not been created.
     */
    public void changePopupMenuText(){
        if(collectQuestionDao != null){
            int allCount = collectQuestionDao.getAllCollectQuestionCount();
            int redingCount = collectQuestionDao.getCollectQuestionCountByMoudle("reading");
            int listeningCount = collectQuestionDao.getCollectQuestionCountByMoudle("listening");
            int speakingCount = collectQuestionDao.getCollectQuestionCountByMoudle("speaking");
            int writingCount = collectQuestionDao.getCollectQuestionCountByMoudle("writing");
            if(popupMenu != null){
                popupMenu.setTextViewText(allCount,redingCount,listeningCount,speakingCount,writingCount);
            }
        }
    }

    /**
     * Maps a filter index to a DAO query: 0 gives every favorite, and 1 to 4 give reading,
     * listening, speaking and writing respectively. Any other index returns the empty list created
     * here rather than null.
     */
    private List<CollectQuestion> initData(int position) {
        List<CollectQuestion> list = new ArrayList<>();
        switch (position){
            case 0:
                list = collectQuestionDao.getCollectQuestionList();
                break;
            case 1:
                list = collectQuestionDao.getCollectQuestionListByMoudle("reading");
                break;
            case 2:
                list = collectQuestionDao.getCollectQuestionListByMoudle("listening");
                break;
            case 3:
                list = collectQuestionDao.getCollectQuestionListByMoudle("speaking");
                break;
            case 4:
                list = collectQuestionDao.getCollectQuestionListByMoudle("writing");
                break;
        }
        return list;
    }

    private void initView() {
        myListView = (ListView) findViewById(R.id.lv_question_collect);
        view_line = findViewById(R.id.view_collect_line);
        tv_clearAll = (TextView) findViewById(R.id.tv_collect_clearAll);
        RelativeLayout emptyLayout = (RelativeLayout) findViewById(R.id.empty);
        TextView emptyText = (TextView) findViewById(R.id.empty_text);
        emptyText.setText("暂无收藏");
        // The list shows the empty layout whenever the adapter has no rows, such as after the last
        // favorite is removed.
        myListView.setEmptyView(emptyLayout);
        tv_question_collect_select = (TextView) findViewById(R.id.tv_question_collect_select);
        iv_question_collect_triangle = (ImageView) findViewById(R.id.iv_question_collect_triangle);
        layout_question_collect_right = (LinearLayout) findViewById(R.id.layout_question_collect_right);
        findViewById(R.id.ic).setOnClickListener(this);
        layout_question_collect_right.setOnClickListener(this);


        // The separator line and clear-all control are hidden here, and nothing in this class
        // shows them again.
        view_line.setVisibility(View.GONE);
        tv_clearAll.setVisibility(View.GONE);

        // When the menu closes, the triangle plays the reverse of the opening rotation;
        // setFillAfter keeps it at its end angle instead of snapping back.
        popupMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Animation animation = AnimationUtils.loadAnimation(QuestionCollectActivity.this,R.anim.top_bottom_ratate);
                animation.setFillAfter(true);
                iv_question_collect_triangle.startAnimation(animation);
            }
        });

        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {//item点击监听
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against a click arriving while the list is empty; otherwise position is
                // used directly as an index into collectQuestions.
                if (collectQuestions.size() != 0) {
                    CollectQuestion collectQuestion = collectQuestions.get(position);
                    doItemClick(collectQuestion);
                }
            }
        });

        myListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                AlertDialog.Builder builder = new AlertDialog.Builder(QuestionCollectActivity.this);
                builder.setMessage("确定要取消本题收藏吗?");
                builder.setCancelable(false);
                // The positive button carries the cancel label and only closes the dialog; the
                // negative button carries the confirm label and does the removal. Because
                // setCancelable(false) is set, one of the two must be pressed.
                builder.setPositiveButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                builder.setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A progress bar is shown before the removal, and
                                // showCancelCollect dismisses it after the list and counts are
                                // updated.
                                createProgressBar();
                                dialog.cancel();
                                showCancelCollect(position);
                            }
                        });
                AlertDialog dialog = builder.create();
                dialog.show();
                return true;
            }
        });

    }

    /**
     * 取消指定位置题目的收藏
     * @param position 点击的位置
     */
    public void showCancelCollect(int position){

        // Deletes the row from the database first, then removes the same object from the in-memory
        // list, refreshes the adapter and recomputes the menu counts, so screen and storage agree.
        // With an empty list none of these steps run.
        if (collectQuestions.size() != 0) {
            CollectQuestion collectQuestion = collectQuestions.get(position);
            collectQuestionDao.deleteCollectQuestion(collectQuestion);
            collectQuestions.remove(collectQuestion);
            myAdapter.refresh(collectQuestions);
            changePopupMenuText();
            disMissProgress();
        }

    }

    /**
     * Decides which set's files to verify and stops with a toast if any is missing. Otherwise it
     * records the set number in CurrentTPO and starts InitAsyncTask with the favorite's module,
     * part number and question number.
     */
    public void doItemClick(CollectQuestion collectQuestion) {
        int tpoNum = collectQuestion.getTponumber();

        TPOStatusDAOImpl tpoStatusDAO = new TPOStatusDAOImpl(mContext);
        TPOStatus tpoStatus = tpoStatusDAO.getTPOStatus(tpoNum);
        // Files are verified for set 1 unless the set's status row exists and reads "Y", in which
        // case the set's own number is used. Example: tpoNum 5 with status "Y" checks set 5's file
        // list, while any other status, or no row at all, checks set 1's asset list.
        int tpoNums = 1;
        if(tpoStatus != null){
            if(!tpoStatus.getStatus().equals("Y")){
                tpoNums = 1;
            }else{
                tpoNums = tpoNum;
            }
        }
        boolean isExist = checkFilesIsExist(tpoNums);
        // checkFilesIsExist returns true when a listed file is missing, so this branch is the
        // failure case.
        if(isExist){//存在不正确的下载文件
            String str = "";
            // Builds the set name for the toast: 800 to 804 get the fixed labels below, and any
            // other number becomes the numbered-set text, e.g. 7 gives "第7套题".
            if(tpoNums == 800){
                str = "EX 1";
            }else if(tpoNums == 801){
                str = "EX 2";
            }else if(tpoNums == 802){
                str = "OG 1";
            }else if(tpoNums == 803){
                str = "OG 2";
            }else if(tpoNums == 804){
                str = "OG 3";
            }else{
                str = "第"+tpoNums+"套题";
            }
            ToastUtils.showNOrmalToast(mContext,"存在文件损坏,请重新下载"+str);
            return;
        }

        createProgressBar();
        // Set before the task runs because doInBackground, onPostExecute and publishRecord all
        // read currentTpoNum.
        CurrentTPO.getInstance().currentTpoNum = tpoNum;
        new InitAsyncTask(collectQuestion.getMoudle(), collectQuestion.getPartNum(), collectQuestion.getQuestionNum()).execute();
    }

    /**
     * Runs the question parser off the main thread and then opens the matching screen in
     * onPostExecute; the execute() arguments are unused and the result is always null.
     */
    class InitAsyncTask extends AsyncTask<String, Void, Integer> {
        private String moudle;
        private int partNum;
        private int quesNum;

        public InitAsyncTask(String moudle, int partNum, int quesNum) {
            this.moudle = moudle;
            this.partNum = partNum;
            this.quesNum = quesNum;
        }

        @Override
        protected Integer doInBackground(String... params) {
            TPODAO tpo = new TPODAO(mContext);
            UserInfoDAO userInfoDAO = new UserInfoDAO(mContext);
            TPOScriptDAO tpoScriptDAO = new TPOScriptDAO(mContext);
            PartDAO partDAO = new PartDAO(mContext);
            int moudleType = -1;
            // Module names map to 0 for reading, 1 for listening, 2 for speaking and 3 for
            // writing; an unknown name leaves -1, and neither switch acts on it.
            switch (moudle) {
                case "reading":
                    moudleType = 0;
                    break;
                case "listening":
                    moudleType = 1;
                    break;
                case "speaking":
                    moudleType = 2;
                    break;
                case "writing":
                    moudleType = 3;
                    break;
            }
            switch (moudleType) {
                case 0:
                    ParserTPO.parserCollectReading(tpoScriptDAO, tpo, userInfoDAO, partDAO, partNum, quesNum);
                    break;
                case 1:
                    ParserTPO.parserCollectListening(tpoScriptDAO, tpo, userInfoDAO, partNum, quesNum);
                    break;
                case 2:
                    // Speaking and writing parsing pass 1 as the last argument, where reading and
                    // listening pass the saved quesNum.
                    ParserTPO.parserCollectSpeakinging(tpo, userInfoDAO, partNum, 1);
                    // Pending recordings are uploaded only with a network connection. The flag is
                    // cleared first, so a part with nothing to upload falls through to gotoSpeak
                    // in onPostExecute.
                    if(AppContext.isNetworkConnected(mContext)){
                        try{
                            isAnsycSpeakingTask = false;
                            IAudioRecordDAO mAudioRecordDAO = new AudioRecordDAO(mContext);
                            int count = mAudioRecordDAO.getCountWithStatus(CurrentTPO.getInstance().currentTpoNum, partNum);
                            if(count != 0){
                                // Records with status 0 for this set and part are the ones sent;
                                // publishRecord sets them to 1 once the server answers with a
                                // matching code.
                                List<RecordDetail> mRecordDetailList = mAudioRecordDAO.getRecordDetailListByStatus(0, CurrentTPO.getInstance().currentTpoNum, partNum);
                                if (mRecordDetailList.size() > 0) {
                                    // Setting the flag before publishRecord tells onPostExecute
                                    // that the upload callbacks will open the speaking screen;
                                    // publishRecord clears it again if building the request
                                    // throws.
                                    isAnsycSpeakingTask = true;
                                    //上传尚未同步的录音
                                    publishRecord(mRecordDetailList, partNum);
                                }
                            }
                        }catch(Exception e){
                            ExceptionUtil.handleException(e, "TPOActivity##SPEAKING");
                        }
                    }
                    break;
                case 3:
                    ParserTPO.parserCollectWriting(tpo, userInfoDAO, partNum, 1);
                    break;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // The progress bar shown by doItemClick is closed before any branch runs, including
            // the debounce early returns.
            disMissProgress();
            IPartStatusDAO partStatusDAO = new PartStatusDAO(mContext);
            PartStatus partStatus = null;
            int moudleType = -1;
            switch (moudle) {
                case "reading":
                    moudleType = 0;
                    break;
                case "listening":
                    moudleType = 1;
                    break;
                case "speaking":
                    moudleType = 2;
                    break;
                case "writing":
                    moudleType = 3;
                    break;
            }
            switch (moudleType) {
                case 0:
                    partStatus = partStatusDAO.getPartStatus(CurrentTPO.getInstance().currentTpoNum, partNum, "reading");
                    Intent intent1 = null;
                    // Debounce: a launch within 500 ms of the previous one returns without opening
                    // anything.
                    if (System.currentTimeMillis() - currentTime < 500L) {
                        return;
                    }
                    currentTime = System.currentTimeMillis();
                    intent1 = new Intent(QuestionCollectActivity.this, ReadingTPOActivity.class);
                    CurrentTPO.getInstance().currentPartNum = partNum;
                    CurrentTPO.getInstance().currentMoudle = "reading";
                    // A part whose status is "Y" opens in review mode; any other status, or no
                    // status row, opens in test mode.
                    if (partStatus != null) {
                        if ("Y".equals(partStatus.getStatus())) {
                            intent1.putExtra("mode", "review");
                        } else {
                            intent1.putExtra("mode", "test");
                        }
                    } else {
                        intent1.putExtra("mode", "test");
                    }
                    CurrentTPO.getInstance().currentMoudle = "reading";
                    intent1.putExtra("from", QuestionCollectActivity.FROM_COLLECT);
                    intent1.putExtra("position", 0);
                    // Fixed extras: position 0 starts at the first question and status 17 is
                    // passed unchanged. The question list comes from CurrentTPO's current part,
                    // read after currentPartNum and currentMoudle are assigned.
                    intent1.putExtra("status", 17);
                    intent1.putExtra("questionList", (Serializable) CurrentTPO.getInstance().getCurrentPart().getQuestions());
                    // Request code 10 is what onActivityResult checks to reload the favorites when
                    // this screen returns.
                    startActivityForResult(intent1, 10);

                    break;
                case 1:
                    // Listening sets CurrentTPO's part and module before the debounce check, so a
                    // dropped launch still leaves them changed.
                    partStatus = partStatusDAO.getPartStatus(CurrentTPO.getInstance().currentTpoNum, partNum, "listening");
                    CurrentTPO.getInstance().currentPartNum = partNum;
                    CurrentTPO.getInstance().currentMoudle = "listening";
                    Intent intent = null;
                    if (System.currentTimeMillis() - currentTime < 500L) {
                        return;
                    }
                    currentTime = System.currentTimeMillis();
                    intent = new Intent(QuestionCollectActivity.this, ListeningTPOActivity.class);

                    if (partStatus != null) {
                        if ("Y".equals(partStatus.getStatus())) {
                            intent.putExtra("mode", "review");
                        } else {
                            intent.putExtra("mode", "test");
                        }
                    } else {
                        intent.putExtra("mode", "test");
                    }
                    intent.putExtra("from", TPOActivity.FROM_TPOACTIVITY);
                    intent.putExtra("position", 0);
                    intent.putExtra("status", 17);
                    intent.putExtra("questionList", (Serializable) CurrentTPO.getInstance().getCurrentPart().getQuestions());
                    startActivityForResult(intent, 10);

                    break;
                case 2:
                    // While an upload is running, its callbacks call gotoSpeak, so it is not
                    // called here as well.
                    if (!isAnsycSpeakingTask) {
                        gotoSpeak(partNum);
                    }
                    break;
                case 3:
                    // Writing passes only position and question list, with no mode, from or status
                    // extras.
                    Intent intent3 = null;
                    if (System.currentTimeMillis() - currentTime < 500L) {
                        return;
                    }
                    currentTime = System.currentTimeMillis();
                    intent3 = new Intent(QuestionCollectActivity.this, WritingTPOActivity.class);
                    CurrentTPO.getInstance().currentPartNum = partNum;
                    CurrentTPO.getInstance().currentMoudle = "writing";
                    intent3.putExtra("position", 0);
                    intent3.putExtra("questionList", (Serializable) CurrentTPO.getInstance().getCurrentPart().getQuestions());
                    startActivityForResult(intent3, 10);

                    break;
            }

        }
    }


    /**
     * 检测需要的文件是否存在
     * @return true 存在不正常 false 文件正常
     */
    public boolean checkFilesIsExist(int tpoNum){

        // File names come from one of two sources. Set 1 reads its list from the bundled asset
        // "assents_mp3.json" as JsonItem entries and checks each entry's content. Every other set
        // splits its status row's files field on "#". The first name FileUtils cannot find makes
        // the method return true.
        TPOStatusDAOImpl tpoStatusDAO = new TPOStatusDAOImpl(mContext);
        TPOStatus tpoStatus = tpoStatusDAO.getTPOStatus(tpoNum);
        if(tpoNum == 1){//检查assets中列出的音频文件
            try {
                List<JsonItem> dataList = new Gson().fromJson(FileUtils.readInputStream(getAssets().open("assents_mp3.json")), new TypeToken<List<JsonItem>>() {
                }.getType());
                for (JsonItem item : dataList) {
                    boolean isExs = FileUtils.checkFileExistFromPiketuofu(item.getContent());
                    if (!isExs) {//文件打开失败
                        return true;
                    }
                }
            } catch (Exception e) {
                // A failure to read or parse the asset list is logged, and the method falls
                // through to false, so the check passes.
                ExceptionUtil.handleException(e, "ClearcacheFragment##getFileListByTpoNum");
            }
        }else{
            // A set without a status row or with a blank files field has nothing to check and
            // returns false. Example: files "a.mp3#b.mp3" checks a.mp3 and then b.mp3.
            if(tpoStatus != null){
                if(!StringUtils.isBlank(tpoStatus.getFiles())){
                    String files = tpoStatus.getFiles();
                    String[] fileArray = files.split("#");
                    for(String str : fileArray){
                        boolean isExs = FileUtils.checkFileExistFromPiketuofu(str);
                        if (!isExs) {//文件打开失败
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The ic view is the back control.
            case R.id.ic:
                onBackPressed();
                break;
            case R.id.layout_question_collect_right://多选框
                // Opening the menu rotates the triangle with fill-after, so it stays turned until
                // the dismiss animation reverses it.
                Animation animation = AnimationUtils.loadAnimation(this,R.anim.bottom_top_ratate);
                animation.setFillAfter(true);
                iv_question_collect_triangle.startAnimation(animation);
                popupMenu.showLocation(R.id.layout_question_collect_right);
                popupMenu.showLocation(R.id.iv_subject_wordDetails_more);
                // The item listener is replaced each time the menu opens. ITEM2 to ITEM5 become
                // filter indices 1 to 4 and anything else becomes 0, and the title, highlight,
                // list and menuPosition are all updated from that one index.
                popupMenu.setOnItemClickListener(new RightTopPopupMenu.OnItemClickListener() {
                    @Override
                    public void onClick(RightTopPopupMenu.MENUITEM item, String title) {
                        int index = 0;
                        switch (item){
                            case ITEM2:
                                index = 1;
                                break;
                            case ITEM3:
                                index = 2;
                                break;
                            case ITEM4:
                                index = 3;
                                break;
                            case ITEM5:
                                index = 4;
                                break;
                            default:
                                index = 0;
                                break;
                        }
                        tv_question_collect_select.setText(getRightTitle(index));
                        popupMenu.setImageView(index);
                        collectQuestions = initData(index);
                        menuPosition = index;
                        myAdapter.refresh(collectQuestions);
                    }
                });
                break;
        }
    }

    @Override
    public void loginSuccess(Map map) {
        List<RecordDetail> mRecordDetailList = (List<RecordDetail>) map.get("recordDetails");
        int quesN = (int)map.get("quesN");
        publishRecord(mRecordDetailList,quesN);

    }

    @Override
    public void loginFail(Map map) {
        int quesN = (int)map.get("quesN");
        gotoSpeak(quesN);
    }

    /**
     * Uploads the given recordings as one multipart POST to Define.ADD_RECORDURL and opens the
     * speaking screen for part quesN once the request ends, whether it failed or got any response.
     * It is called from doInBackground, so everything up to postAsyn runs on the background
     * thread.
     */
    public void publishRecord(final List<RecordDetail> mRecordDetailList, final int quesN) {
        try {
            // Durations are joined with "#" in list order, matching the file order: durations 30,
            // 45 and 12 give "30#45#12".
            StringBuffer recordDuration = new StringBuffer();
            File[] files = new File[mRecordDetailList.size()];
            String[] fileKeyNames = new String[mRecordDetailList.size()];
            int index = 0;
            for (RecordDetail mRecordDetail : mRecordDetailList) {
                if (index == 0) {
                    recordDuration.append(mRecordDetail.getRecordDuration());
                } else {
                    recordDuration.append("#" + mRecordDetail.getRecordDuration());
                }
                // Each file is located under the audio record directory by its stored address, and
                // every part uses the same form key "file".
                files[index] = new File(FileUtils.getAudioRecordFilePath() + File.separator + mRecordDetail.getRecordAddress());
                fileKeyNames[index] = "file";
                index++;
            }
            // Form fields: the user name and token of the logged-in user, the current set number,
            // quesN sent as questionNum, and the joined durations.
            final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                    new OkHttpClientManager.Param("username", Data.getInstance().getUserBean().getUserName()),
                    new OkHttpClientManager.Param("tokenId", Data.getInstance().getUserBean().getTokenId()),
                    new OkHttpClientManager.Param("tpoNum", CurrentTPO.getInstance().currentTpoNum + ""),
                    new OkHttpClientManager.Param("questionNum", quesN + ""),
                    new OkHttpClientManager.Param("recordDuration", recordDuration.toString())};
            OkHttpClientManager.postAsyn(Define.ADD_RECORDURL, new OkHttpClientManager.ResultCallback<HttpCallbResult>() {
                @Override
                public void onError(Request request, Exception e) {
                    gotoSpeak(quesN);
                }

                @Override
                public void onResponse(HttpCallbResult response) {
                    IAudioRecordDAO mAudioRecordDAO = new AudioRecordDAO(mContext);
                    IUserInfoDAO userInfoDAO;
                    UserInfo mUserInfo;
                    boolean isInsertUser;
                    // Response code "121" sets every uploaded record to status 1 and then records
                    // the speaking answer as "Y".
                    if ("121".equals(response.getResponseCode())) {
                        for (RecordDetail mRecordDetail : mRecordDetailList) {
                            mRecordDetail.setStatus(1);
                            mAudioRecordDAO.updateRecordDetail(mRecordDetail);
                        }
                        CurrentTPO.getInstance().currentMoudle = "speaking";
                        userInfoDAO = new UserInfoDAO(AppContext.getContextObject());
                        // The answer row is looked up by set, module "speaking", part quesN,
                        // question 1 and type "tpo". If none exists, one is built with those same
                        // keys and inserted; otherwise the found row is updated.
                        mUserInfo = userInfoDAO.getUserInfo(CurrentTPO.getInstance().currentTpoNum, CurrentTPO.getInstance().currentMoudle, quesN, 1, "tpo");
                        isInsertUser = false;
                        if (mUserInfo == null) {
                            mUserInfo = new UserInfo();
                            mUserInfo.setTpoNum(CurrentTPO.getInstance().currentTpoNum);
                            mUserInfo.setMoudle("speaking");
                            mUserInfo.setType("tpo");
                            mUserInfo.setPartNum(quesN);
                            mUserInfo.setQuestionNum(1);
                            isInsertUser = true;
                        }
                        mUserInfo.setUserAnswer("Y");
                        if (isInsertUser) {
                            userInfoDAO.insertUserInfo(mUserInfo);
                        } else {
                            userInfoDAO.updateUserInfo(mUserInfo);
                        }
                    } else if ("124".equals(response.getResponseCode())) {
                        String upStr = response.getMessage();
                        // 只有消息里列出的录音才标记为已上传
                        if (!StringUtils.isBlank(upStr)) {
                            for (RecordDetail mRecordDetail : mRecordDetailList) {
                                if (upStr.indexOf(mRecordDetail.getRecordAddress()) >= 0) {
                                    mRecordDetail.setStatus(1);
                                    mAudioRecordDAO.updateRecordDetail(mRecordDetail);
                                }
                            }
                        }
                        CurrentTPO.getInstance().currentMoudle = "speaking";
                        userInfoDAO = new UserInfoDAO(AppContext.getContextObject());
                        mUserInfo = userInfoDAO.getUserInfo(CurrentTPO.getInstance().currentTpoNum, CurrentTPO.getInstance().currentMoudle, quesN, 1, "tpo");
                        isInsertUser = false;
                        if (mUserInfo == null) {
                            mUserInfo = new UserInfo();
                            mUserInfo.setTpoNum(CurrentTPO.getInstance().currentTpoNum);
                            mUserInfo.setMoudle("speaking");
                            mUserInfo.setType("tpo");
                            mUserInfo.setPartNum(quesN);
                            mUserInfo.setQuestionNum(1);
                            isInsertUser = true;
                        }
                        mUserInfo.setUserAnswer("Y");
                        if (isInsertUser) {
                            userInfoDAO.insertUserInfo(mUserInfo);
                        } else {
                            userInfoDAO.updateUserInfo(mUserInfo);
                        }
                    }
                    // Reached for every response code; codes other than "121" and "124" change
                    // nothing in the database.
                    gotoSpeak(quesN);
                }

                @Override
                public void onProgress(long total, long current) {
                }
            }, 0, files, fileKeyNames, params);
        } catch (Exception e) {
            // Any exception while building the request is logged and the flag is cleared, so
            // onPostExecute opens the speaking screen itself.
            ExceptionUtil.handleException(e, "TPOActivity##publishRecord");
            isAnsycSpeakingTask = false;
        }
    }

    /**
     * Every speaking path ends here, opening SpeakingTextFrame for the given part.
     */
    private void gotoSpeak(int quesN) {
        SpeakingTextFrame.show(this, quesN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 10, used for every question screen started here, triggers a reload.
        // The list is queried again with the active filter and the counts are refreshed, so the
        // screen matches the database after returning.
        if (requestCode == 10) {
            collectQuestions = initData(menuPosition);
            if(myAdapter != null){
                myAdapter.refresh(collectQuestions);
                changePopupMenuText();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears CurrentTPO's shared qustionMap when this screen is destroyed.
        CurrentTPO.getInstance().qustionMap.clear();
    }

    /**
     * Returns the title for a filter index, using the same 0 to 4 mapping as initData; any other
     * index gives an empty string.
     */
    public String getRightTitle(int position){
        String str = "";
        switch (position){
            case 0:
                str = "全部";
                break;
            case 1:
                str = "阅读";
                break;
            case 2:
                str = "听力";
                break;
            case 3:
                str = "口语";
                break;
            case 4:
                str = "写作";
                break;
        }

        return str;
    }


}
