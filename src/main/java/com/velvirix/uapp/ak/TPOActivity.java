/*
 * Shows a grid of 58 downloadable test sets and, for the selected set, a list of its reading,
 * listening, speaking and writing parts with progress, difficulty and scores read from the local
 * database. On creation a background task picks the current set, builds both the grid items and
 * the list rows, and then attaches the adapters on the UI thread. Tapping a list row checks that
 * the set's files are present, loads that part in the background, and opens the matching practice
 * screen with request code 10, so the list is rebuilt when that screen returns. Speaking parts
 * first upload any pending recordings, logging in through the offline-login flow when no token is
 * held, and the speaking screen opens from the upload callback. The grid slides in and out as a
 * popup, and whether it is open decides what the top button does. The chosen set, module and part
 * are shared with the other screens through the CurrentTPO singleton.
 */
package com.velvirix.uapp.ak;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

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
import com.velvirix.uapp.activity.ReportActivity;
import com.velvirix.uapp.ap.ReadingTPOActivity;
import com.velvirix.uapp.base.HttpCallbResult;
import com.velvirix.uapp.bn.JsonItem;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.cv.FileUtils;
import com.velvirix.uapp.db.AudioRecordDAO;
import com.velvirix.uapp.db.DBManager;
import com.velvirix.uapp.db.DBTool;
import com.velvirix.uapp.db.IAudioRecordDAO;
import com.velvirix.uapp.db.IPartStatusDAO;
import com.velvirix.uapp.db.ITPODAO;
import com.velvirix.uapp.db.ITPOStatusDAO;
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
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.uo.TPOGridItem;
import com.velvirix.uapp.uo.TPOGridViewAdapter;
import com.velvirix.uapp.uo.TPOListItem;
import com.velvirix.uapp.uo.TPOListViewAdapter;
import com.velvirix.uapp.uo.TPOStatus;
import com.velvirix.uapp.uo.ToastUtils;
import com.velvirix.uapp.vk.RecordDetail;
import com.velvirix.uapp.vk.ScoreUtils;
import com.velvirix.uapp.vn.ParserTPO;
import com.velvirix.uapp.vn.PartStatus;
import com.velvirix.uapp.vn.PermissionUtils;
import com.velvirix.uapp.vn.PreferenceUtils;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TPOActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, OffLineLoginManager.OffLineLoginListener {
    /**
     * Sent as the "from" extra to the reading and listening screens.
     */
    public static int FROM_TPOACTIVITY = 23;
    public static final int UPDATA_TPOACTIVITY = 52;
    private TPOGridViewAdapter gridApater;
    private RecyclerView tpoGridView;
    private ListView tpoListView;
    private RelativeLayout login_top_layout;
    private TextView oneKeyDownload;
    /**
     * One grid item per grid position (58 in all), so a position doubles as an index into this
     * list; onItemClick and the grid click handler both rely on that.
     */
    private List<TPOGridItem> tpoStatusList = new ArrayList<>();
    /**
     * Rows shown by the list adapter; onItemClick reads it by the clicked position to skip title
     * rows, so it must match what the adapter displays.
     */
    List<TPOListItem> tpoALLMoudleList = new ArrayList<>();
    private ImageView tpoTriangleBtn;
    /**
     * True while the grid popup is open; it decides whether the top button downloads all sets or
     * opens the report.
     */
    private boolean isTriangleUp = false;
    /**
     * Set by each getData run and passed to the report screen, so the report shows the scores from
     * the most recent list build.
     */
    private int readingScore = 0;
    private int listeningScore = 0;
    /**
     * 判断习题是否在上传中
     */
    private boolean isAnsycSpeakingTask = false;
    /**
     * 是否正在下载所有文件
     */
    private boolean isDownloadAll = false;
    private TPOListViewAdapter listadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features can't be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //透明化状态栏
        AppContext.setTranslucentStatus(this, R.color.blue);
        setContentView(R.layout.activity_tpo);
        oneKeyDownload = (TextView) findViewById(R.id.oneKeyDownload);
        oneKeyDownload.setOnClickListener(this);
        tpoListView = (ListView) findViewById(R.id.tpolistView);
        tpoListView.setOnItemClickListener(this);
        tpoGridView = (RecyclerView) findViewById(R.id.tpo_gridView);
        // Four columns; the grid click handler receives adapter positions, which match
        // tpoStatusList indices.
        tpoGridView.setLayoutManager(new GridLayoutManager(this, 4));
        RecyclerView.ItemAnimator itemAnimator = tpoGridView.getItemAnimator();
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        tpoTriangleBtn = (ImageView) findViewById(R.id.tpo_popup_triangle);
        findViewById(R.id.tpo_popup_btn).setOnClickListener(this);
        // The progress bar stays up until InitDataTask.onPostExecute dismisses it.
        createProgressBar();
        login_top_layout = (RelativeLayout) findViewById(R.id.login_top_layout);
        // Database reads for the grid and the list run off the main thread; the adapters are
        // created only after they finish.
        new InitDataTask().execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10 is the one used by every startActivityForResult in InitAsyncTask, so any
        // practice screen that returns makes the list be rebuilt, whatever the result code.
        if (requestCode == 10) {
            if (listadapter != null) {
                listadapter.refresh(getData());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Rebuilds every row through getData on the calling thread; it does nothing before
     * InitDataTask has created the list adapter.
     */
    public void refreshActivity() {
        if (listadapter != null) {
            listadapter.refresh(getData());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both database helpers are closed when the screen goes away, so nothing here may touch
        // the DAOs after onDestroy.
        DBTool.getInstance(this).closeDB();
        DBManager.getInstance().closeDB();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Builds items for grid positions 0..57 from i = 1..58 and appends them to the shared
     * tpoStatusList rather than to a new list; it is called once from InitDataTask.
     */
    private List<TPOGridItem> getGridData(ITPOStatusDAO tpoStatusDAO) {
        List<TPOStatus> tpoStatuses = tpoStatusDAO.selectTPOStatus();
        // i = 1..53 stand for sets 1..53; i = 54..58 are renamed to ids 800..804, so i = 56 gives
        // id 802, title "TPO OG1" and file "TPO802.zip".
        for (int i = 1; i < 59; i++) {
            int status = 0;
            String moudleName = i + "";
            TPOStatus tpoStatus = null;
            // Only 40 background drawables are cycled: i = 45 uses tpo_bg_5 and i = 58 uses
            // tpo_bg_18.
            int iconIndex = i > 40 ? i % 40 : i;
            int currentNum = i;
            int iconId;
            if (i == 54) {
                currentNum = 800;
                moudleName = "EX1";
            } else if (i == 55) {
                currentNum = 801;
                moudleName = "EX2";
            } else if (i == 56) {
                currentNum = 802;
                moudleName = "OG1";
            } else if (i == 57) {
                currentNum = 803;
                moudleName = "OG2";
            } else if (i == 58) {
                currentNum = 804;
                moudleName = "OG3";
            }
            // Linear search for the stored status row with this set number; it stays null if the
            // set was never recorded.
            for (TPOStatus tpo : tpoStatuses) {
                if (tpo.getTponumber() == currentNum) {
                    tpoStatus = tpo;
                    break;
                }
            }

            TPOGridItem tpoGridItem = new TPOGridItem();
            tpoGridItem.setId(currentNum);
            tpoGridItem.setTitle("TPO " + moudleName);
            String icon = "tpo_bg_" + iconIndex;
            // Resolved by name at runtime; a name with no matching drawable gives 0.
            iconId = getResources().getIdentifier(icon, "drawable", getApplicationInfo().packageName);
            tpoGridItem.setIconId(iconId);
            tpoGridItem.setFileName("TPO" + currentNum + ".zip");
            // Set 1 always counts as available (status 1) and ships without a status row; other
            // sets need a stored status of exactly "Y", and anything else shows as not downloaded
            // (0).
            if (currentNum == 1 || (tpoStatus != null && "Y".equals(tpoStatus.getStatus()))) {
                status = 1;
            } else {
                status = 0;
            }
            tpoGridItem.setStatus(status);
            tpoStatusList.add(tpoGridItem);
        }
        return tpoStatusList;
    }

    /**
     * Row layout produced here is fixed: 0 reading title, 1-3 passages, 4 listening title, 5-10
     * listening parts, then speaking and writing. onItemClick relies on those positions. It also
     * updates readingScore, listeningScore and tpoALLMoudleList as side effects.
     */
    private List<TPOListItem> getData() {
        List<TPOListItem> dataList = new ArrayList<TPOListItem>();
        DecimalFormat df = new DecimalFormat("##0.00");
        IPartStatusDAO partStatusDAO = new PartStatusDAO(mContext);
        ITPODAO iTpoDAO = new TPODAO(mContext);
        IUserInfoDAO userInfoDAO = new UserInfoDAO(mContext);
        String description = "";
        String status;
        int progress = 0;
        // The title row is added now and given its text after the loop, once the totals are known.
        TPOListItem item = new TPOListItem();
        item.setTitle(true);
        dataList.add(item);
        // Starts at 3, so each of the three passages adds one slot beyond its question count.
        // Below, that slot is earned when the answer record keyed by question number totalnum
        // matches its correct answer. For three 14-question passages the total is 3 + 42 = 45.
        int readingTotal = 3;
        int readingRightnum = 0;
        for (int i = 1; i < 4; i++) {
            int totalnum = iTpoDAO.getCountBytpoNumAndModuleWithPart(CurrentTPO.getInstance().currentTpoNum, i, "reading");
            int rightnum = userInfoDAO.getCorrectNumWithTypeCount("tpo", CurrentTPO.getInstance().currentTpoNum, "reading", i);
            readingRightnum = readingRightnum + rightnum;
            readingTotal += totalnum;
            // The question number passed is totalnum, so this is the record for that one question
            // number in the passage; a null record adds nothing.
            UserInfo userInfo = userInfoDAO.getUserInfo(CurrentTPO.getInstance().currentTpoNum, "reading", i, totalnum, "tpo");
            if (userInfo != null && userInfo.getCorrectAnswer().equals(userInfo.getUserAnswer())) {
                readingRightnum = readingRightnum + 1;
            }
            TPOListItem tpoListItemi = new TPOListItem();
            description = "Passage " + i;
            tpoListItemi.setDescription(description);
            tpoListItemi.setRightProportion(rightnum + "/" + totalnum);
            String accuracy = iTpoDAO.getAccuracy(CurrentTPO.getInstance().currentTpoNum, "reading", i);
            if (!StringUtils.isBlank(accuracy)) {
                // Drops the stored value's final character before parsing and maps the number to a
                // difficulty label; a blank value leaves the accuracy unset.
                float a = Float.parseFloat(accuracy.substring(0, accuracy.length() - 1));
                accuracy = StringUtils.getDifficultyLevel(a);
                tpoListItemi.setAccuracy(accuracy);
            }
            int doneNum = userInfoDAO.getTotalCountByMould("tpo", CurrentTPO.getInstance().currentTpoNum, "reading", i);

            // An icon id of -1 marks a part with no answers; otherwise progress is an integer
            // percentage.
            if (doneNum == 0) {
                tpoListItemi.setIconId(-1);//代表没完成任何题
            } else {
                // Integer division rounds down: 7 answered out of 13 gives 700 / 13 = 53.
                progress = doneNum * 100 / totalnum;
                tpoListItemi.setProgress(progress);
            }
            PartStatus partStatus = partStatusDAO.getPartStatus(CurrentTPO.getInstance().currentTpoNum, i, "reading");

            if (partStatus == null) {
                status = "N";
                tpoListItemi.setStatus(status);
            } else {
                status = partStatus.getStatus();
                tpoListItemi.setStatus(partStatus.getStatus());
            }
            dataList.add(tpoListItemi);
        }

        // Example: with 30 right out of 45, the header reads the converted score and "66.67%"
        // through the "##0.00" format.
        readingScore = ScoreUtils.getReadingScore(readingTotal, readingRightnum);
        item.setDescription("Reading(" + readingScore + "分)  正确率 " + df.format(readingRightnum * 100.0f / readingTotal) + "%");

        TPOListItem item1 = new TPOListItem();
        item1.setTitle(true);
        dataList.add(item1);
        // Unlike reading, listening adds no extra slots: the total is just the sum of the six
        // parts' question counts.
        int listeningTotal = 0;
        int listeningRightnum = 0;
        for (int i = 1; i < 7; i++) {
            int totalnum = iTpoDAO.getCountBytpoNumAndModuleWithPart(CurrentTPO.getInstance().currentTpoNum, i, "listening");
            int rightnum = userInfoDAO.getCorrectNumWithTypeCount("tpo", CurrentTPO.getInstance().currentTpoNum, "listening", i);
            listeningRightnum = listeningRightnum + rightnum;
            TPOListItem tpoListItemi1 = new TPOListItem();
            listeningTotal = listeningTotal + totalnum;
            // The label for each of the six listening parts comes from StringUtils.getTitle.
            description = StringUtils.getTitle(i);
            tpoListItemi1.setDescription(description);
            tpoListItemi1.setRightProportion(rightnum + "/" + totalnum);
            String accuracy = iTpoDAO.getAccuracy(CurrentTPO.getInstance().currentTpoNum, "listening", i);
            if (!StringUtils.isBlank(accuracy)) {
                float a = Float.parseFloat(accuracy.substring(0, accuracy.length() - 1));
                accuracy = StringUtils.getDifficultyLevel(a);
                tpoListItemi1.setAccuracy(accuracy);
            }
            int doneNum = userInfoDAO.getTotalCountByMould("tpo", CurrentTPO.getInstance().currentTpoNum, "listening", i);
            if (doneNum == 0) {
                tpoListItemi1.setIconId(-1);//代表没完成任何题
            } else {
                progress = doneNum * 100 / totalnum;
                tpoListItemi1.setProgress(progress);
            }

            PartStatus partStatus = partStatusDAO.getPartStatus(CurrentTPO.getInstance().currentTpoNum, i, "listening");

            if (partStatus == null) {
                status = "N";
                tpoListItemi1.setStatus(status);
            } else {
                status = partStatus.getStatus();
                tpoListItemi1.setStatus(partStatus.getStatus());
            }
            dataList.add(tpoListItemi1);
        }
        // Same header pattern as reading, using the listening conversion and percentage.
        listeningScore = ScoreUtils.getListeningScore(listeningTotal, listeningRightnum);
        item1.setDescription("Listening(" + listeningScore + "分)  正确率 " + df.format(listeningRightnum * 100.0f / listeningTotal) + "%");

        // Rows 11-17 speaking and 18-20 writing, the positions onItemClick and the list's clear
        // buttons (11, 18) dispatch on.
        String[] moudles = {"speaking", "writing"};
        for (int m = 0; m < moudles.length; m++) {
            TPOListItem moudleItem = new TPOListItem();
            moudleItem.setTitle(true);
            moudleItem.setDescription(m == 0 ? "Speaking" : "Writing");
            dataList.add(moudleItem);
            // Six speaking tasks and two writing tasks; each shows full progress as soon as any
            // answer record exists for it, since no question counts are kept for these modules.
            for (int i = 1; i <= (m == 0 ? 6 : 2); i++) {
                TPOListItem partItem = new TPOListItem();
                partItem.setDescription("Task " + i);
                // Zero stored answers marks the task as untouched with icon -1.
                if (userInfoDAO.getTotalCountByMould("tpo", CurrentTPO.getInstance().currentTpoNum, moudles[m], i) == 0) {
                    partItem.setIconId(-1);
                } else {
                    partItem.setProgress(100);
                }
                PartStatus partStatus = partStatusDAO.getPartStatus(CurrentTPO.getInstance().currentTpoNum, i, moudles[m]);
                // A missing part-status row is shown as "N".
                partItem.setStatus(partStatus == null ? "N" : partStatus.getStatus());
                dataList.add(partItem);
            }
        }


        // Swaps the shared row list so that onItemClick sees the same rows the adapter was just
        // given.
        tpoALLMoudleList = dataList;

        return dataList;
    }

    /**
     * Leaves the screen through the normal back handling.
     */
    public void doClick(View view) {
        onBackPressed();
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long arg3) {
        if (adapter.getId() == R.id.tpolistView) {
            // Reads the persisted set number, defaulting to 1, rather than CurrentTPO, and falls
            // back to set 1 unless that set's stored status is "Y".
            int tponumber = PreferenceUtils.getPrefInt(mContext, "tponumber", 1);
            //保存的tpo未下载完成时回到第1套
            TPOStatus tpoStatus = new TPOStatusDAOImpl(mContext).getTPOStatus(tponumber);
            if (tpoStatus == null || (tpoStatus != null && !tpoStatus.getStatus().equals("Y"))) {
                tponumber = 1;
            }
            // checkFilesIsExist returns true when a file is missing, so this branch handles a
            // broken set.
            boolean isExist = checkFilesIsExist(tponumber);
            //检测文件是否存在,如果存在相应文件损坏的，刷新对应界面
            if (isExist) {
                // Turns the set number back into its grid index, undoing getGridData's mapping:
                // 802 goes to index 55, and a plain set such as 12 goes to index 11.
                int index = -1;
                String name = null;
                if (tponumber == 800) {
                    index = 53;
                    name = "EX 1";
                } else if (tponumber == 801) {
                    index = 54;
                    name = "EX 2";
                } else if (tponumber == 802) {
                    index = 55;
                    name = "OG 1";
                } else if (tponumber == 803) {
                    index = 56;
                    name = "OG 2";
                } else if (tponumber == 804) {
                    index = 57;
                    name = "OG 3";
                } else {
                    index = tponumber - 1;
                    name = "第" + tponumber + "套题";
                }
                // Marks the grid cell as not downloaded so that tapping it next starts a new
                // download instead of opening the set.
                if (gridApater != null) {
                    TPOGridItem tpoGridItem = tpoStatusList.get(index);
                    if (tpoGridItem != null) {
                        tpoGridItem.setStatus(0);
                    }
                    gridApater.notifyDataSetChanged();
                }
                ToastUtils.showNOrmalToast(mContext, "存在文件损坏,请重新下载" + name);
                return;
            }
            // Title rows (positions 0, 4, 11 and 18) are ignored.
            if (tpoALLMoudleList.get(position).isTitle()) return;
            createProgressBar();
            //分配跳转的moudle的position标识
            if (position > 0 && position < 4) {
                new InitAsyncTask("reading", position).execute();
            } else if (position >= 5 && position < 11) {
                new InitAsyncTask("listening", position - 4).execute();
            } else if (position >= 12 && position < 18) {
                new InitAsyncTask("speaking", position - 11).execute();
            } else if (position >= 19 && position <= 20) {

                new InitAsyncTask("writing", position - 18).execute();
            }
        }
    }
    /**
     * Time of the last practice-screen launch; InitAsyncTask.onPostExecute ignores a second launch
     * within 500 ms of it.
     */
    private long currentTime;

    //检测各个题集的文件是否正常，有文件缺失时返回true
    public boolean checkFilesIsExist(int tponumber) {
        TPOStatus tpoStatus = new TPOStatusDAOImpl(mContext).getTPOStatus(tponumber);
        boolean isFileError = false;
        // Set 1's file list comes from a bundled JSON asset of items whose content is a file name;
        // other sets use the "#"-separated list stored in their status row.
        if (tponumber == 1) {
            try {
                InputStream is;
                is = getAssets().open("assents_mp3.json");
                Gson gson = new Gson();
                // Any exception while opening or parsing the asset is handled below and leaves the
                // result false, so set 1 then counts as intact.
                List<JsonItem> jsonItems = gson.fromJson(FileUtils.readInputStream(is), new TypeToken<List<JsonItem>>() {
                }.getType());
                // Stops at the first missing file; a single miss is enough to flag the whole set.
                for (JsonItem item : jsonItems) {
                    String fileName = item.getContent();
                    if (!FileUtils.checkFileExistFromPiketuofu(fileName)) {
                        isFileError = true;
                        break;
                    }
                }
            } catch (Exception e) {
                ExceptionUtil.handleException(e, "ClearcacheFragment##getFileListByTpoNum");
            }
        } else if (tpoStatus != null && !StringUtils.isBlank(tpoStatus.getFiles())) {
            // A set with no status row or a blank file list is reported as intact (false).
            String[] filesArray = tpoStatus.getFiles().split("#");
            for (String item : filesArray) {
                if (!FileUtils.checkFileExistFromPiketuofu(item)) {
                    isFileError = true;
                    break;
                }
            }
        }
        return isFileError;
    }

    /**
     * Opens the speaking screen for the given task; every upload path ends here, whether it
     * succeeds or fails.
     */
    private void gotoSpeak(int quesN) {
        SpeakingTextFrame.show(this, quesN);
    }

    /**
     * Uploads the given recordings as one multipart request and opens the speaking screen from the
     * response callback. Callers set isAnsycSpeakingTask first so that InitAsyncTask does not open
     * the screen a second time.
     */
    public void publishRecord(List<RecordDetail> recordDetails, final int quesN) {

        try {
            StringBuffer sb = new StringBuffer();
            File[] files = new File[recordDetails.size()];
            String[] keys = new String[recordDetails.size()];
            int index = 0;
            // Durations are joined with "#" in list order, so recordings of 12 and 30 send
            // "12#30", matched by position to the files array.
            for (RecordDetail item : recordDetails) {
                if (index == 0) {
                    sb.append(item.getRecordDuration());
                } else {
                    sb.append("#" + item.getRecordDuration());
                }
                // Each recording is read from the shared audio-record folder by its stored
                // address.
                files[index] = new File(FileUtils.getAudioRecordFilePath() + File.separator + item.getRecordAddress());
                // Every file goes under the same form field name, "file".
                keys[index] = "file";
                index++;
            }
            OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                    new OkHttpClientManager.Param("username", Data.getInstance().getUserBean().getUserName())
                    , new OkHttpClientManager.Param("tokenId", Data.getInstance().getUserBean().getTokenId())
                    , new OkHttpClientManager.Param("tpoNum", String.valueOf(CurrentTPO.getInstance().currentTpoNum))
                    , new OkHttpClientManager.Param("questionNum", String.valueOf(quesN))
                    , new OkHttpClientManager.Param("recordDuration", sb.toString())
            };
            String url = Define.ADD_RECORDURL;
            // The call is asynchronous; the request is sent after this method returns, and the
            // callback decides what happens next.
            OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<HttpCallbResult>() {
                @Override
                public void onError(Request request, Exception e) {
                    // A failed request still opens the speaking screen; the recordings keep their
                    // old status and are picked up again the next time this task is entered
                    // online.
                    gotoSpeak(quesN);
                }

                @Override
                public void onResponse(HttpCallbResult response) {
                    IAudioRecordDAO recordDetailDAO = new AudioRecordDAO(mContext);
                    // "121" marks every recording as uploaded (status 1), so
                    // getRecordDetailListByStatus(0, ...) no longer returns them.
                    if ("121".equals(response.getResponseCode())) {
                        for (RecordDetail item : recordDetails) {
                            item.setStatus(1);
                            recordDetailDAO.updateRecordDetail(item);
                        }

                        //录音上传成功后，把当前口语题的userinfo标记为已作答
                        CurrentTPO.getInstance().currentMoudle = "speaking";
                        // currentMoudle is set just above because this lookup reads it; the answer
                        // for a speaking task is stored as question 1 of part quesN.
                        IUserInfoDAO userInfoDAO = new UserInfoDAO(AppContext.getContextObject());
                        UserInfo userInfo = userInfoDAO.getUserInfo(CurrentTPO.getInstance().currentTpoNum, CurrentTPO
                                .getInstance().currentMoudle, quesN, 1, "tpo");
                        boolean isAdd = false;
                        if (userInfo == null) {
                            userInfo = new UserInfo();
                            userInfo.setTpoNum(CurrentTPO.getInstance().currentTpoNum);
                            userInfo.setMoudle("speaking");
                            userInfo.setType("tpo");
                            userInfo.setPartNum(quesN);
                            userInfo.setQuestionNum(1);
                            isAdd = true;
                        }
                        // "Y" is enough for getData to count the task as done and show it at 100%.
                        userInfo.setUserAnswer("Y");
                        if (isAdd) {
                            userInfoDAO.insertUserInfo(userInfo);
                        } else {
                            userInfoDAO.updateUserInfo(userInfo);
                        }
                    } else if ("124".equals(response.getResponseCode())) {

                        // "124" means only some files are confirmed: a recording is marked
                        // uploaded only if its address appears in the returned message, and the
                        // rest stay pending for a later retry.
                        String fileStr = response.getMessage();
                        if (!StringUtils.isBlank(fileStr)) {
                            for (RecordDetail item : recordDetails) {
                                if (fileStr.indexOf(item.getRecordAddress()) >= 0) {
                                    item.setStatus(1);
                                    recordDetailDAO.updateRecordDetail(item);
                                }
                            }
                        }
                        CurrentTPO.getInstance().currentMoudle = "speaking";
                        IUserInfoDAO userInfoDAO = new UserInfoDAO(AppContext.getContextObject());
                        UserInfo userInfo = userInfoDAO.getUserInfo(CurrentTPO.getInstance().currentTpoNum, CurrentTPO
                                .getInstance().currentMoudle, quesN, 1, "tpo");
                        boolean isAdd = false;
                        if (userInfo == null) {
                            userInfo = new UserInfo();
                            userInfo.setTpoNum(CurrentTPO.getInstance().currentTpoNum);
                            userInfo.setMoudle("speaking");
                            userInfo.setType("tpo");
                            userInfo.setPartNum(quesN);
                            userInfo.setQuestionNum(1);
                            isAdd = true;
                        }
                        userInfo.setUserAnswer("Y");
                        if (isAdd) {
                            userInfoDAO.insertUserInfo(userInfo);
                        } else {
                            userInfoDAO.updateUserInfo(userInfo);
                        }
                    }
                    // Any other response code updates nothing and still opens the speaking screen.
                    gotoSpeak(quesN);

                }

                @Override
                public void onProgress(long current, long total) {

                }
            }, 0, files, keys, params);

        } catch (Exception e) {
            ExceptionUtil.handleException(e, "TPOActivity##publishRecord");
            // If building the request throws, the flag is cleared, but no callback will run, so
            // the speaking screen is not opened from here.
            isAnsycSpeakingTask = false;
        }
    }

    /**
     * Used when no token is held; the recordings and the task number travel in the map under
     * "recordDetails" and "quesN", which loginSuccess and loginFail read back with the same keys.
     */
    public void offLineToLogin(List<RecordDetail> recordDetails, int quesN) {
        OffLineLoginManager offLineLoginManager = new OffLineLoginManager(this);
        offLineLoginManager.setOffLineLoginListener(this);
        Map param = new HashMap();
        param.put("recordDetails", recordDetails);
        param.put("quesN", quesN);
        offLineLoginManager.login(param);
    }

    /**
     * Runs once from onCreate; it fills the shared grid and list data off the main thread and
     * builds the adapters in onPostExecute.
     */
    class InitDataTask extends AsyncTask<String, Void, Integer> {


        @Override
        protected Integer doInBackground(String... params) {
            //初始化最新tponumber
            int tponumber = PreferenceUtils.getPrefInt(mContext, "tponumber", 1);
            // If the saved set has no status row or is not "Y", it falls back to set 1, which is
            // always treated as available.
            ITPOStatusDAO tpoStatusDAO = new TPOStatusDAOImpl(mContext);
            TPOStatus tpoStatus = tpoStatusDAO.getTPOStatus(tponumber);

            if (tpoStatus == null || (tpoStatus != null && !tpoStatus.getStatus().equals("Y"))) {
                tponumber = 1;
            }
            // Sets the CurrentTPO number before getData, because getData reads every count for
            // CurrentTPO's current set.
            CurrentTPO.getInstance().currentTpoNum = tponumber;

            // Both calls fill fields (tpoStatusList, tpoALLMoudleList and the scores) that
            // onPostExecute then hands to the adapters.
            getGridData(tpoStatusDAO);
            getData();
            return null;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            //初始化grdiviewadapter
            gridApater = new TPOGridViewAdapter(TPOActivity.this, tpoStatusList);
            // Grid tap: a downloaded cell (status 1) switches to or re-checks that set, and a cell
            // that is not downloaded (status 0) starts its download.
            gridApater.setLouisOnItemClickListener(new TPOGridViewAdapter.louisOnItemClickListener() {
                @Override
                public void OnItemClick(View view, final int position) {
                    // The id here is the set number (1..53 or 800..804), not the position.
                    if (tpoStatusList.get(position).getStatus() == 1) {//已下载，需要切换以下该题的状态
                        int tponumber = tpoStatusList.get(position).getId();
                        if (tponumber != CurrentTPO.getInstance().currentTpoNum) {
                            // CurrentTPO is reset before the file check, so the previous set's
                            // loaded state is cleared even when the new set turns out to be
                            // broken.
                            CurrentTPO.getInstance().reset();
                            boolean ifFileError = checkFilesIsExist(tponumber);
                            if (ifFileError) {
                                tpoStatusList.get(position).setStatus(0);
                                if (gridApater != null) {
                                    Toast.makeText(mContext, "文件已被破坏,需要重新下载", Toast.LENGTH_SHORT).show();
                                    gridApater.notifyDataSetChanged();
                                }
                            } else {
                                CurrentTPO.getInstance().currentTpoNum = tponumber;
                                // The choice is persisted so that InitDataTask and onItemClick
                                // pick it up later; the list is then rebuilt for the new set and
                                // the popup closes.
                                PreferenceUtils.setPrefInt(mContext, "tponumber", tponumber);
                                if (listadapter != null) {
                                    listadapter.refresh(getData());
                                }
                                upTPOPopup();
                            }

                        } else {
                            //如果是当前tpo，只需检查文件
                            boolean ifFileError = checkFilesIsExist(tponumber);
                            if (ifFileError) {
                                tpoStatusList.get(position).setStatus(0);
                                if (gridApater != null) {
                                    Toast.makeText(mContext, "文件已被破坏,需要重新下载", Toast.LENGTH_SHORT).show();
                                    gridApater.notifyDataSetChanged();
                                }
                            } else {
                                upTPOPopup();

                            }
                        }
                    } else if (tpoStatusList.get(position).getStatus() == 0) {
                        // Downloading needs storage permissions; the download starts only from the
                        // granted callback.
                        PermissionUtils.checkAndRequestMorePermissions(mContext, Constants.PERMISSIONS_STORAGE, 1, new PermissionUtils.PermissionRequestSuccessCallBack() {

                            @Override
                            public void onHasPermission() {
                                if (gridApater != null) {
                                    gridApater.downloadSingle(position);
                                }
                            }
                        });
                    }
                }

                @Override
                public void OnItemLongClick(View view, int position) {

                }
            });
            tpoGridView.setAdapter(gridApater);
            listadapter = new TPOListViewAdapter(TPOActivity.this, tpoALLMoudleList);
            tpoListView.setAdapter(listadapter);
            disMissProgress();
        }
    }

    /**
     * Loads one part of the current set in the background, then launches that part's screen. The
     * module string must be one of the four names; any other value maps to -1 and neither step
     * does anything.
     */
    class InitAsyncTask extends AsyncTask<String, Void, Integer> {
        private int partNum;
        private String moudle;

        public InitAsyncTask(String moudle, int partNum) {
            this.moudle = moudle;
            this.partNum = partNum;
        }

        @Override
        protected Integer doInBackground(String... params) {

            TPODAO iTpoDAO = new TPODAO(mContext);
            UserInfoDAO userInfoDAO = new UserInfoDAO(mContext);
            TPOScriptDAO tpoScriptDAO = new TPOScriptDAO(mContext);
            PartDAO iPartDAO = new PartDAO(mContext);
            int moudleVal = -1;
            // Maps the module name to an index that the switch below uses.
            switch (moudle) {
                case "reading":
                    moudleVal = 0;
                    break;
                case "listening":
                    moudleVal = 1;
                    break;
                case "speaking":
                    moudleVal = 2;
                    break;
                case "writing":
                    moudleVal = 3;
                    break;
            }
            // ParserTPO fills the part's data through the DAOs so that CurrentTPO.getCurrentPart()
            // has something to return in onPostExecute.
            switch (moudleVal) {
                case 0:
                    ParserTPO.parserReading(tpoScriptDAO, iTpoDAO, userInfoDAO, iPartDAO, partNum);
                    break;
                case 1:
                    ParserTPO.parserListening(tpoScriptDAO, iTpoDAO, userInfoDAO, partNum);
                    break;
                case 2:
                    ParserTPO.parserSpeakinging(iTpoDAO, userInfoDAO, partNum);
                    //如果进入后网络连接着的，需要对待上传的数据进行上传
                    if (AppContext.isNetworkConnected(mContext)) {
                        // Pending uploads are checked only when a network connection exists;
                        // offline, the speaking screen opens directly.
                        try {
                            // Cleared on every entry, so that a flag left from an earlier upload
                            // can't stop the speaking screen from opening.
                            isAnsycSpeakingTask = false;
                            //查询待提交的录音,应该放在异步查询，否则界面跳转可能会有误
                            IAudioRecordDAO recordDetailDAO = new AudioRecordDAO(mContext);
                            // Status 0 marks recordings not yet uploaded for this set and task.
                            if (recordDetailDAO.getCountWithStatus(CurrentTPO.getInstance().currentTpoNum, partNum) != 0) {
                                List<RecordDetail> recordDetails = recordDetailDAO.getRecordDetailListByStatus(0, CurrentTPO.getInstance().currentTpoNum, partNum);
                                if (recordDetails.size() > 0) {
                                    // Set before the upload starts, so onPostExecute leaves the
                                    // speaking screen for the upload or login callback to open.
                                    isAnsycSpeakingTask = true;
                                    //上传录音文件
                                    if (StringUtils.isBlank(Data.getInstance().getUserBean().getTokenId())) {
                                        // A blank token sends the recordings through the offline
                                        // login first; a token that is present uploads at once.
                                        offLineToLogin(recordDetails, partNum);
                                    } else {
                                        publishRecord(recordDetails, partNum);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            ExceptionUtil.handleException(e, "TPOActivity##SPEAKING");
                        }
                    }
                    break;
                case 3:
                    ParserTPO.parserWriting(iTpoDAO, userInfoDAO, partNum);
                    break;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            // The progress bar is hidden before any early return below, so a debounced or failed
            // launch does not leave it showing.
            disMissProgress();
            PartStatus partStatus = null;
            IPartStatusDAO iPartStatusDAO = new PartStatusDAO(mContext);
            int moudleVal = -1;
            switch (moudle) {
                case "reading":
                    moudleVal = 0;
                    break;
                case "listening":
                    moudleVal = 1;
                    break;
                case "speaking":
                    moudleVal = 2;
                    break;
                case "writing":
                    moudleVal = 3;
                    break;
            }
            switch (moudleVal) {
                case 0:
                    partStatus = iPartStatusDAO.getPartStatus(CurrentTPO.getInstance().currentTpoNum, partNum, "reading");
                    // Debounce: a launch within 500 ms of the previous one is dropped. currentTime
                    // starts at 0, so the first launch always goes through.
                    if (System.currentTimeMillis() - currentTime < 500) {
                        return;
                    }
                    currentTime = System.currentTimeMillis();
                    Intent intent = new Intent(TPOActivity.this, ReadingTPOActivity.class);
                    CurrentTPO.getInstance().currentPartNum = partNum;
                    CurrentTPO.getInstance().currentMoudle = "reading";
                    // A part with a stored status of "Y" opens in review mode; a part with no
                    // status row or any other value opens in test mode.
                    if (partStatus == null || !"Y".equals(partStatus.getStatus())) {
                        intent.putExtra("mode", "test");
                    } else {
                        intent.putExtra("mode", "review");
                    }
                    CurrentTPO.getInstance().currentMoudle = "reading";
                    CurrentTPO.getInstance().currentPartNum = partNum;
                    // A null part means the background parse produced nothing for this part; a
                    // toast is shown and nothing opens.
                    if (CurrentTPO.getInstance().getCurrentPart() == null) {
                        ToastUtils.showNOrmalToast(mContext, mContext.getResources().getString(R.string.not_quick_click));
                        return;
                    }
                    // The reading and listening screens get the same extras: the source marker, a
                    // starting position of 0, a status of 17, and the part's question list.
                    intent.putExtra("from", FROM_TPOACTIVITY);
                    intent.putExtra("position", 0);
                    intent.putExtra("status", 17);
                    intent.putExtra("questionList", (Serializable) CurrentTPO.getInstance().getCurrentPart().getQuestions());
                    // Request code 10 makes onActivityResult rebuild the list when the user comes
                    // back.
                    startActivityForResult(intent, 10);
                    break;
                case 1:
                    partStatus = iPartStatusDAO.getPartStatus(CurrentTPO.getInstance().currentTpoNum, partNum, "listening");
                    CurrentTPO.getInstance().currentPartNum = partNum;
                    CurrentTPO.getInstance().currentMoudle = "listening";
                    // Unlike reading, the current part and module are set before the debounce
                    // check, so a dropped tap still changes CurrentTPO.
                    if (System.currentTimeMillis() - currentTime < 500) {
                        return;
                    }
                    currentTime = System.currentTimeMillis();
                    if (CurrentTPO.getInstance().getCurrentPart() == null) {
                        ToastUtils.showNOrmalToast(mContext, mContext.getResources().getString(R.string.not_quick_click));
                        return;
                    }
                    intent = new Intent(TPOActivity.this, ListeningTPOActivity.class);
                    if (partStatus != null && "Y".equals(partStatus.getStatus())) {
                        intent.putExtra("mode", "review");
                    } else {
                        intent.putExtra("mode", "test");
                    }
                    intent.putExtra("from", FROM_TPOACTIVITY);
                    intent.putExtra("position", 0);
                    intent.putExtra("status", 17);
                    intent.putExtra("questionList", (Serializable) CurrentTPO.getInstance().getCurrentPart().getQuestions());
                    startActivityForResult(intent, 10);

                    break;
                case 2:
                    // With an upload in progress, nothing opens here; publishRecord's callback or
                    // loginFail calls gotoSpeak instead.
                    if (isAnsycSpeakingTask) {

                    } else {
                        gotoSpeak(partNum);
                    }
                    return;

                case 3:
                    // Writing uses the same debounce and null-part check, but sends only the
                    // position and the question list, with no mode or source extras.
                    if (System.currentTimeMillis() - currentTime < 500) {
                        return;
                    }
                    currentTime = System.currentTimeMillis();
                    Intent writingIntent = new Intent(TPOActivity.this, WritingTPOActivity.class);

                    CurrentTPO.getInstance().currentPartNum = partNum;
                    CurrentTPO.getInstance().currentMoudle = "writing";
                    if (CurrentTPO.getInstance().getCurrentPart() == null) {
                        ToastUtils.showNOrmalToast(mContext, mContext.getResources().getString(R.string.not_quick_click));
                        return;
                    }

                    writingIntent.putExtra("position", 0);
                    writingIntent.putExtra("questionList", (Serializable) CurrentTPO.getInstance().getCurrentPart().getQuestions());
                    startActivityForResult(writingIntent, 10);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The top button's action depends on the popup state: with the grid open it toggles
        // download-all and cancel; with it closed it opens the report.
        switch (v.getId()) {
            case R.id.oneKeyDownload:
                if (isTriangleUp) {
                    //点击一键下载则下载全部习题集
                    if (isDownloadAll) {
                        // A second press while downloading all cancels the download and clears the
                        // flag.
                        gridApater.cancelDownload();
                        isDownloadAll = false;
                    } else {
                        // Download-all needs storage permissions and a network connection; the
                        // flag is set only after downloadAll has been called.
                        PermissionUtils.checkAndRequestMorePermissions(TPOActivity.this, Constants.PERMISSIONS_STORAGE, 1, new PermissionUtils.PermissionRequestSuccessCallBack() {
                            @Override
                            public void onHasPermission() {
                                if (!AppContext.isNetworkConnected(TPOActivity.this)) {
                                    ToastUtils.showNOrmalToast(TPOActivity.this, getResources().getString(R.string.NetworkConnected_Error));
                                    return;
                                }
                                gridApater.downloadAll();
                                isDownloadAll = true;
                            }
                        });
                    }
                } else {
                    //点击报告则打开报告页面
                    Intent reportIntent = new Intent(TPOActivity.this, ReportActivity.class);
                    // Passes the scores from the last getData run; the report does not compute
                    // them again.
                    reportIntent.putExtra("readingScore", readingScore);
                    reportIntent.putExtra("listeningScore", listeningScore);
                    startActivity(reportIntent);
                }
                break;
            case R.id.tpo_popup_btn:
                // The triangle button toggles the grid popup.
                if (isTriangleUp) {
                    upTPOPopup();
                } else {
                    downTPOPopup();
                }
                break;
        }
    }

    /**
     * 根据点击或者tpo下载完成按钮来改变/
     */
    public void changDownloadButton(boolean isReset) {
        // With isReset true, the label goes back to the popup-dependent text and the download-all
        // flag is cleared. With false, it shows the cancel text and sets the flag, as during a
        // download-all.
        if (isReset) {
            if (isTriangleUp) {
                oneKeyDownload.setText(R.string.oneKeyDownload);
            } else {
                oneKeyDownload.setText(R.string.report);
            }
            isDownloadAll = false;
        } else {
            oneKeyDownload.setText(R.string.download_cancel);
            isDownloadAll = true;
        }
    }

    /**
     * Slide offsets are captured in downTPOPopup and reused in upTPOPopup, so the popup closes
     * along the same distance it opened.
     */
    float start, end;

    /**
     * Opens the grid popup and shows the download-all or cancel label, depending on whether a
     * download-all is running.
     */
    public void downTPOPopup() {
        isTriangleUp = true;
        tpoTriangleBtn.setImageResource(R.drawable.triangle_up);
        tpoGridView.setVisibility(View.VISIBLE);
        //按钮显示的内容
        if (isDownloadAll) {
            oneKeyDownload.setText(R.string.download_cancel);
        } else {
            oneKeyDownload.setText(R.string.oneKeyDownload);
        }

        // The grid slides down from one full height above its place: a grid 600 px tall moves
        // translationY from -600 to 0 over 500 ms.
        start = -tpoGridView.getMeasuredHeight();
        end = 0;

        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", start, end);
        ObjectAnimator.ofPropertyValuesHolder(tpoGridView, translationY).setDuration(500).start();
        // Keeps the top bar drawn above the sliding grid.
        login_top_layout.bringToFront();
    }

    /**
     * Closes the popup. The button goes back to the report label even if a download-all is still
     * running; downTPOPopup puts back the cancel label.
     */
    public void upTPOPopup() {
        isTriangleUp = false;
        tpoTriangleBtn.setImageResource(R.drawable.triangle);
        oneKeyDownload.setText(R.string.report);

        // Plays the opening slide in reverse.
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", end, start);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(tpoGridView, translationY).setDuration(500);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hidden only after the slide ends, so it stays visible while moving; once
                // invisible it no longer receives taps.
                tpoGridView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
        login_top_layout.bringToFront();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled, hiding any progress bar before leaving;
        // held-key repeats go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            disMissProgress();
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void loginSuccess(Map callBack) {
        // Login succeeded, so the recordings saved in offLineToLogin are uploaded now.
        publishRecord((List<RecordDetail>) callBack.get("recordDetails"), (int) callBack.get("quesN"));

    }

    @Override
    public void loginFail(Map callBack) {
        // On login failure nothing is uploaded, and the speaking screen opens anyway.
        gotoSpeak((int) callBack.get("quesN"));
    }
}
