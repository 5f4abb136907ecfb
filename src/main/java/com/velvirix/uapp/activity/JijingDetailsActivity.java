/*
 * Shows the items of one downloaded question set and, in the background, re-uploads any locally
 * saved speaking recordings for those items that are still unsent. onCreate reads title, url and
 * type from the intent, builds the list, shows a progress bar and calls getData. getData checks
 * storage permission and network, downloads the set file, then runs InitFileTask to decrypt and
 * parse it into speakingList. That task fills the list and starts InitDataTask, which calls
 * publishRecord for each item with unsent recordings. The three volatile counters are shared by
 * that pass, the upload callbacks and the item click handler, and decide when the progress bar is
 * dismissed.
 */
package com.velvirix.uapp.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.velvirix.uapp.JniUtils;
import com.velvirix.uapp.OkHttpClientManager;
import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.base.HttpCallbResult;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.cv.FileUtils;
import com.velvirix.uapp.db.AudioRecordDAO;
import com.velvirix.uapp.db.DBTool;
import com.velvirix.uapp.db.IAudioRecordDAO;
import com.velvirix.uapp.ha.JijingSpeaking;
import com.velvirix.uapp.ha.jijingDeatilsAdapter;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.pu.OffLineLoginManager;
import com.velvirix.uapp.ua.CurrentTPO;
import com.velvirix.uapp.ua.Data;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.vk.RecordDetail;
import com.velvirix.uapp.vn.PermissionUtils;
import com.velvirix.uapp.vn.ProgressDetails;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * As an offline login listener, a successful login reruns the upload pass and a failed one only
 * dismisses the progress bar.
 */
public class JijingDetailsActivity extends BaseActivity implements OffLineLoginManager.OffLineLoginListener {

    private ListView myListView;
    private TextView jijing_title;
    /**
     * Filled by InitFileTask and stays null until a set file is parsed; it is passed on to the
     * writing screen, so the cast there relies on Gson building a List as an ArrayList.
     */
    private List<JijingSpeaking> speakingList;

    private volatile boolean isAnsycSpeakingTask = false; //是否存在异步录音提交任务
    /**
     * Counts started upload work: InitDataTask sets it to 1 for its own pass and adds one per item
     * it submits, and publishRecord takes one back if it fails before posting. Example: two items
     * with unsent records give 3.
     */
    private volatile int ansycSpeakingTaskCount = 0;
    /**
     * Counts finished work: one from InitDataTask.onPostExecute and one from each upload callback,
     * so in the example above the callback that brings it to 3 dismisses the bar.
     */
    private volatile int ansycSpeakingFinishTaskCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_jijingdetails);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String label = intent.getStringExtra("label");
        String url = intent.getStringExtra("url");
        // Defaults to 0 when the extra is absent; the click handler treats 0 as speaking and 1 as
        // writing.
        int type = intent.getIntExtra("type", 0);
        initView(title, label, type);
        // The bar is created before loading starts because every failure path and the end of the
        // upload pass call disMissProgress.
        createProgressBar();
        getData(url);
    }

    private void initView(final String title, String label, final int type) {
        findViewById(R.id.jijingdetails_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        jijing_title = (TextView) findViewById(R.id.jijingdetails_title);
        jijing_title.setText(title);
        myListView = (ListView) findViewById(R.id.jijingdetails_listview);
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = null;
                // These are set on every click, before the type is checked, so they change even
                // when no screen is opened.
                CurrentTPO.getInstance().currentTpoNum = Define.JIJING_TPONUM;
                CurrentTPO.getInstance().currentPartNum = Define.JIJING_QUESTION;
                if (type == 0) {
                    //口语
                    if (isAnsycSpeakingTask && ansycSpeakingTaskCount > ansycSpeakingFinishTaskCount){
                        return;
                    }
                } else if (type == 1) {//写作
                    CurrentTPO.getInstance().currentMoudle = "writing";
                    intent = new Intent(mContext, JijingWritingActivity.class);
                }
                // no target activity for this type
                if (intent == null) {
                    return;
                }
                intent.putExtra("title", title);
                intent.putExtra("position", position);
                intent.putParcelableArrayListExtra("jijingSpeakingList", (ArrayList<JijingSpeaking>) speakingList);
                startActivity(intent);
            }
        });
    }

    private void getData(final String url) {
        // The body runs only once storage permission is held; 1 is the request code.
        PermissionUtils.checkAndRequestMorePermissions(mContext, Constants.PERMISSIONS_STORAGE, 1, new PermissionUtils.PermissionRequestSuccessCallBack() {
            @Override
            public void onHasPermission() {
                //前期准备
                String path = Define.getJijingFilePath();
                File file = new File(path);
                // mkdirs also creates missing parent directories, so the download has a place to
                // write.
                if (!file.exists())
                    file.mkdirs();
                //判断网络状态
                if (!AppContext.isNetworkConnected(AppContext.getContextObject())) {
                    // Offline, nothing is loaded: the bar is dismissed and the list stays empty.
                    Toast.makeText(AppContext.getContextObject(), AppContext.getContextObject().getResources().getString(R.string.NetworkConnected_Error), Toast.LENGTH_SHORT).show();
                    disMissProgress();
                    return;
                }
                //通过okhttp下载文件
                String downLoadUrl = Define.JIJING_RESOURCE + url;
                OkHttpClientManager.downloadAsyn(downLoadUrl, path, new OkHttpClientManager.ResultCallback<ProgressDetails>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        disMissProgress();
                        Toast.makeText(AppContext.getContextObject(), "与服务器连接异常,数据获取失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(ProgressDetails response) {
                        // Parsing moves off the UI thread once the download reports success.
                        InitFileTask initFileTask = new InitFileTask(url);
                        initFileTask.execute();
                    }

                    @Override
                    public void onProgress(long currentBytes, long totalBytes) {
                    }

                });
            }
        });
    }

    /**
     * If reading, decrypting or parsing throws, speakingList keeps its earlier value, which is
     * null on the first run; a null list is reported as a failed download.
     */
    class InitFileTask extends AsyncTask<String, Void, Integer> {

        private String url;

        public InitFileTask(String url) {
            this.url = url;
        }

        @Override
        protected Integer doInBackground(String... params) {
            try {
                String path = Define.getJijingFilePath() + url;
                Gson gson = new Gson();
                // The file text is passed through JniUtils.decrypt and the result parsed as a JSON
                // array of JijingSpeaking.
                String jsonStr = JniUtils.decrypt(FileUtils.readFileJson(path));
                speakingList = gson.fromJson(jsonStr, new TypeToken<List<JijingSpeaking>>() {
                }.getType());

            } catch (Exception e) {
                ExceptionUtil.handleException(e, "JijingDetailsActivity##InitFileTask");
            }
            // The result is unused; onPostExecute checks speakingList instead.
            return null;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // A set file that could not be read or parsed leaves nothing to list or upload.
            if (speakingList == null) {
                disMissProgress();
                Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                return;
            }
            jijingDeatilsAdapter adapter = new jijingDeatilsAdapter(JijingDetailsActivity.this, speakingList);
            myListView.setAdapter(adapter);

            //开始执行异步任务
            if (AppContext.isNetworkConnected(mContext)) {
                // Uploads need the network, so offline the list is still shown and only the bar is
                // dismissed.
                new InitDataTask(speakingList).execute();
            }else{
                disMissProgress();
            }
        }
    }

    class InitDataTask extends AsyncTask<String, Void, Integer> {
        /**
         * Holds the list reference given at creation, so a pass started from loginSuccess works on
         * the list current at that moment.
         */
        private List<JijingSpeaking> speakingList;

        public InitDataTask(List<JijingSpeaking> speakingList){
            this.speakingList = speakingList;
        }

        @Override
        protected Integer doInBackground(String... params) {
            // Counters are reset at the start of each pass, so a rerun after login counts from
            // scratch.
            isAnsycSpeakingTask = false;
            // The pass itself counts as one started task until onPostExecute finishes it.
            ansycSpeakingTaskCount = 1;
            ansycSpeakingFinishTaskCount = 0;
            if (speakingList == null) {
                return null;
            }
            for (JijingSpeaking js : speakingList) {
                IAudioRecordDAO recordDAO = new AudioRecordDAO(mContext);
                // The count query screens each item first; only items with a nonzero count have
                // their status-0 records fetched.
                int count = recordDAO.getCountWithStatus(Define.JIJING_TPONUM, js.getId());
                if (count != 0) {
                    List<RecordDetail> recordList = recordDAO.getRecordDetailListByStatus(0, Define.JIJING_TPONUM, js.getId());
                    if (recordList.size() > 0) {
                        isAnsycSpeakingTask = true;
                        // The started count is raised before publishRecord posts, so it is already
                        // ahead of any callback that could finish this upload.
                        ansycSpeakingTaskCount ++;
                        publishRecord(recordList, js.getId());
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Finishes the pass's own unit of work.
            ansycSpeakingFinishTaskCount++;
            disMissProgress();
        }
    }

    /**
     * Sends all given recordings of one question in a single post and marks them as uploaded
     * according to the reply code.
     */
    public void publishRecord(final List<RecordDetail> list, int questionNum) {
        try {
            StringBuffer recordDurationStr = new StringBuffer();
            // files and filesType are parallel arrays, indexed by fileIndex in list order.
            File[] files = new File[list.size()];
            String[] filesType = new String[list.size()];
            int fileIndex = 0;
            for (RecordDetail rd : list) {
                if (fileIndex == 0) {
                    // Durations are joined with "#" in list order, so durations 30, 45 and 60 give
                    // "30#45#60", matching the order of the files.
                    recordDurationStr.append(rd.getRecordDuration());
                } else {
                    recordDurationStr.append("#" + rd.getRecordDuration());
                }
                // 上传文件
                File file = new File(FileUtils.getAudioRecordFilePath() +
                        File.separator + rd.getRecordAddress());
                // Each file is looked up in the audio record directory by its stored address.
                files[fileIndex] = file;
                filesType[fileIndex] = "file";

                fileIndex++;
            }
            OkHttpClientManager.Param[] params = {
                    new OkHttpClientManager.Param("username", Data.getInstance().getUserBean().getUserName()),
                    new OkHttpClientManager.Param("tokenId", Data.getInstance().getUserBean().getTokenId()),
                    new OkHttpClientManager.Param("tpoNum", String.valueOf(Define.JIJING_TPONUM)),
                    new OkHttpClientManager.Param("questionNum", String.valueOf(questionNum)),
                    new OkHttpClientManager.Param("recordDuration", recordDurationStr.toString())
            };

            OkHttpClientManager.postAsyn(Define.ADD_RECORDURL,
                    new OkHttpClientManager.ResultCallback<HttpCallbResult>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            // A failed post still counts as finished, so the started and finished
                            // counts can still meet.
                            ansycSpeakingFinishTaskCount++;
                            if (ansycSpeakingTaskCount == ansycSpeakingFinishTaskCount){
                                disMissProgress();
                            }
                        }

                        @Override
                        public void onResponse(HttpCallbResult result) {
                            IAudioRecordDAO recordDAO = new AudioRecordDAO(mContext);
                            // Code "121" marks every record in this batch with status 1, so later
                            // status-0 queries no longer return them.
                            if ("121".equals(result.getResponseCode())) {
                                for (RecordDetail rd : list) {
                                    rd.setStatus(1);
                                    recordDAO.updateRecordDetail(rd);
                                }
                            } else if ("124".equals(result.getResponseCode())) {
                                // Code "124" marks only records whose address appears in the
                                // message; for records a and b with only a in the message, b stays
                                // at status 0 and is sent again on the next pass.
                                String message = result.getMessage();
                                if (!StringUtils.isBlank(message)) {
                                    for (RecordDetail rd : list) {
                                        int indexOf = message.indexOf(rd.getRecordAddress());
                                        if (indexOf >= 0) {
                                            rd.setStatus(1);
                                            recordDAO.updateRecordDetail(rd);
                                        }
                                    }
                                }
                            }
                            // Any other code still finishes this upload but leaves its records
                            // unsent.
                            ansycSpeakingFinishTaskCount++;
                            if (ansycSpeakingTaskCount == ansycSpeakingFinishTaskCount){
                                disMissProgress();
                            }
                        }

                        @Override
                        public void onProgress(long currentBytes, long totalBytes) {

                        }
                    }, 0, files, filesType, params);
        } catch (Exception e) {
            // If this throws before postAsyn, no callback runs, so this upload is removed from
            // the started count.
            ansycSpeakingTaskCount--;
            ExceptionUtil.handleException(e, "JijingDetailsActivity##publishRecord");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //关闭被开启的数据库
        DBTool.getInstance(this).closeDB();
    }

    @Override
    public void loginSuccess(Map response) {
        // 开始执行异步任务
        InitDataTask initDataTask = new InitDataTask(speakingList);
        // Reruns the upload pass after login, with counters reset inside the task.
        initDataTask.execute();
    }

    @Override
    public void loginFail(Map response) {
        // Without a login no uploads run, so only the bar is cleared.
        disMissProgress();
    }
}
