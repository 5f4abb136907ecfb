/*
 * Backs up the learner's local study tables to a server and restores them from it. The backup is
 * plain text in which each table's rows form a JSON array between a "#name#" line and a "#name/#"
 * marker. Upload reads nine lists through their DAOs and posts the two word tables on their own as
 * a Base64 form field. It then writes the full bundle to Define.JSON_USERINFO_PATH and posts that
 * as a multipart file. Download first calls downWordList, whose reply code decides whether
 * downLoadFile takes the word sections from that reply or from the fetched backup file;
 * downLoadFile then parses each section with Gson into insert statements and loads them after
 * DBTool.clearTables. Outcomes reach the user through toasts and two optional listener fields, and
 * the from value picks which SettingFragmentListener method an upload result calls.
 */
package com.velvirix.uapp.base;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.velvirix.uapp.OkHttpClientManager;
import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.SubjectSchedule;
import com.velvirix.uapp.UserInfo;
import com.velvirix.uapp.Word;
import com.velvirix.uapp.WordCatalog;
import com.velvirix.uapp.WrongQuestion;
import com.velvirix.uapp.bn.JSONUtil;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.cv.FileUtils;
import com.velvirix.uapp.db.CollectListeningDao;
import com.velvirix.uapp.db.CollectQuestionDao;
import com.velvirix.uapp.db.DBTool;
import com.velvirix.uapp.db.DocumentCatalogDAO;
import com.velvirix.uapp.db.ICollectListeningDao;
import com.velvirix.uapp.db.ICollectQuestionDao;
import com.velvirix.uapp.db.IDocumentCatalogDAO;
import com.velvirix.uapp.db.IPartStatusDAO;
import com.velvirix.uapp.db.ISubjectScheduleDao;
import com.velvirix.uapp.db.ITPOStatusDAO;
import com.velvirix.uapp.db.IUserInfoDAO;
import com.velvirix.uapp.db.IUserRecordDAO;
import com.velvirix.uapp.db.IWordDAO;
import com.velvirix.uapp.db.PartStatusDAO;
import com.velvirix.uapp.db.SubjectScheduleDao;
import com.velvirix.uapp.db.TPOStatusDAOImpl;
import com.velvirix.uapp.db.UserInfoDAO;
import com.velvirix.uapp.db.UserRecordDAO;
import com.velvirix.uapp.db.WordDAO;
import com.velvirix.uapp.hdown.ApacheBase64Utils;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.ua.Data;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.ua.DocumentCatalog;
import com.velvirix.uapp.ui.CollectQuestion;
import com.velvirix.uapp.uo.TPOStatus;
import com.velvirix.uapp.vn.PartStatus;
import com.velvirix.uapp.vn.ProgressDetails;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Every network call here is asynchronous, so Upload, Download and the public helpers return
 * before any callback runs. The callbacks read the listener fields and from when they fire, not
 * when the request was made, so a listener assigned before the reply arrives still receives it.
 */
public class DownloadOrUploadDB {
    /**
     * Value of from for an upload started on the way out: a successful backup calls startOut, and
     * a failed response from either post calls showDialog.
     */
    private static final int IS_OUT = 1;
    /**
     * Value of from for an upload started by a tap, and also what from holds after the
     * one-argument constructor. Success and failure alike call isUpData(true).
     */
    private static final int IS_CLICK    = 0;
    /**
     * Optional; every use is null-checked, so a restore with no listener still runs and only the
     * toasts show how it ended.
     */
    private DownloadDataListener downloadDataListener = null;
    /**
     * Optional receiver of upload outcomes; each call site null-checks it and then dispatches on
     * from.
     */
    private SettingFragmentListener settingFragmentListener = null;
    /**
     * Used to build the DAOs, DBTool and most toasts; the callbacks inside downLoadFile take their
     * toast context from AppContext.getContextObject() instead.
     */
    private Context mContext;
    /**
     * Compared only against IS_CLICK and IS_OUT. Any other value makes the upload callbacks show
     * their toast and call no SettingFragmentListener method.
     */
    private int from;
    /**
     * Use this form when upload results should reach SettingFragmentListener: pass 0 for a
     * tap-started sync or 1 for one started on exit, matching IS_CLICK and IS_OUT.
     */
    public DownloadOrUploadDB(Context mContext,int from) {
        this.mContext = mContext;
        this.from = from;
    }

    /**
     * from keeps Java's default of 0 here, so upload results are handled exactly as for IS_CLICK.
     */
    public DownloadOrUploadDB(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Starts a restore and returns at once; the result arrives later through downloadDataListener
     * or toasts. Example: when the server answers the word request with 192, the chain reaches
     * downLoadFile(false, ""), which restores every section, the word tables included, from the
     * backup file.
     */
    public void Download() {

        // The directory has to exist because downLoadFile hands Define.DB_PATH to downloadAsyn as
        // the target and then reads the backup back from Define.DB_PATH plus the backup name.
        File path = new File(Define.DB_PATH);
        // mkdirs also creates missing parent directories. Its boolean result is not checked, so a
        // failure only surfaces later, when the download or the file read fails.
        if (!path.exists())
            path.mkdirs();

        // The backup file is fetched only from inside this request's callback, so a word request
        // that ends in onError or an unknown code never reaches downLoadFile.
        downWordList();
    }

    /**
     * Sends two posts without waiting for either: the word tables alone go to Define.WORD_VOCAD,
     * then the full backup file goes to Define.USER_BACKUP_URL. Their responses can arrive in
     * either order, and each can show its own failure toast and listener call. All tables are read
     * up front on the calling thread, before anything is sent.
     */
    public void Upload() {
        IUserInfoDAO uin = new UserInfoDAO(mContext);
        ITPOStatusDAO itsd = new TPOStatusDAOImpl(mContext);
        IPartStatusDAO ipsd = new PartStatusDAO(mContext);
        IWordDAO wd = new WordDAO(mContext);
        IUserRecordDAO uurd = new UserRecordDAO(mContext);
        IDocumentCatalogDAO idocdao = new DocumentCatalogDAO(mContext);
        ICollectQuestionDao iquesdao = new CollectQuestionDao(mContext);
        ICollectListeningDao ilistdao = new CollectListeningDao(mContext);
        ISubjectScheduleDao isubao = new SubjectScheduleDao(mContext);
        // All nine lists are read before any request starts, so the word sections in both bundles
        // come from the same two lists.
        List<UserInfo> userInfoList = uin.getAllUserInfoList();
        List<TPOStatus> tpoStatusList = itsd.selectAllTPOStatus();
        List<PartStatus> partStatusList = ipsd.selectAllPartStats();
        List<WordCatalog> wordCatalogList = wd.getAllWordCatalogList();
        // Uses getAllwordListByUpload rather than a general getter; this one list fills the word
        // section of both the word-only bundle and the full bundle.
        List<Word> wordList = wd.getAllwordListByUpload();
        List<WrongQuestion> wrongQuestionList = uurd.getAllWrongQuestionList();
        List<DocumentCatalog> documentList = idocdao
                .getAllDocumentCatalog();
        List<CollectQuestion> collectQuestionList = iquesdao
                .getCollectQuestionList();
        List<CollectListening> collectListenigList = ilistdao
                .getCollectUploadListeningList();
        List<SubjectSchedule> subjectScheduleList = isubao.selectSubjectSchedule();
        // Word-only bundle. Example with catalogs but no words:
        // "#word_catalog#\r\n[...]\r\n#word_catalog/#\r\n#word#\r\n\r\n#word/#". An empty list
        // still writes both markers, so the reader finds the section and its body is just the line
        // breaks.
        StringBuffer wordsb = new StringBuffer();
        wordsb.append("#word_catalog#" + "\r\n");
        if (wordCatalogList.size() != 0) {
            // JSONUtil.toJSON is called separately for each bundle, so the word lists are
            // serialized twice per Upload.
            String wordCatalogStr = JSONUtil.toJSON(wordCatalogList);
            wordsb.append(wordCatalogStr);
        }
        wordsb.append("\r\n#word_catalog/#" + "\r\n");

        wordsb.append("#word#" + "\r\n");
        if (wordList.size() != 0) {
            String wordStr = JSONUtil.toJSON(wordList);
            wordsb.append(wordStr);
        }
        // No line break follows the last end marker; getStringBykeyword needs only the marker text
        // itself to find the end.
        wordsb.append("\r\n#word/#");

        // Posted before the full bundle is even built. This post and the file upload below are
        // independent, and neither waits for or checks the other.
        upDataWordList(wordsb.toString());

        // Full bundle with ten sections. downLoadFile finds each one by the first occurrence of
        // its marker text, so every start and end marker must appear once, in pairs, with the
        // start before the end.
        StringBuffer sb = new StringBuffer();
        sb.append("#tpo_status#" + "\r\n");
        if (tpoStatusList.size() != 0) {
            String tpoStatusStr = JSONUtil.toJSON(tpoStatusList);
            sb.append(tpoStatusStr);
        }
        sb.append("\r\n#tpo_status/#" + "\r\n");

        sb.append("#part_status#" + "\r\n");
        if (partStatusList.size() != 0) {
            String partStatusStr = JSONUtil.toJSON(partStatusList);
            sb.append(partStatusStr);
        }
        sb.append("\r\n#part_status/#" + "\r\n");

        sb.append("#user_info#" + "\r\n");
        if (userInfoList.size() != 0) {
            String userInfoStr = JSONUtil.toJSON(userInfoList);
            sb.append(userInfoStr);
        }
        sb.append("\r\n#user_info/#" + "\r\n");

        // The word sections are written into the file as well, which lets downLoadFile restore
        // words from this file when the word request answers 192.
        sb.append("#word_catalog#" + "\r\n");
        if (wordCatalogList.size() != 0) {
            String wordCatalogStr = JSONUtil.toJSON(wordCatalogList);
            sb.append(wordCatalogStr);
        }
        sb.append("\r\n#word_catalog/#" + "\r\n");

        sb.append("#word#" + "\r\n");
        if (wordList.size() != 0) {
            String wordStr = JSONUtil.toJSON(wordList);
            sb.append(wordStr);
        }
        sb.append("\r\n#word/#" + "\r\n");

        // The section named user_record carries the wrong-question list, and downLoadFile inserts
        // it back into the user_record table under the same name.
        sb.append("#user_record#" + "\r\n");
        if (wrongQuestionList.size() != 0) {
            String wrongQuestionStr = JSONUtil.toJSON(wrongQuestionList);
            sb.append(wrongQuestionStr);
        }
        sb.append("\r\n#user_record/#" + "\r\n");

        // This marker is camel case, unlike the others; the reader in downLoadFile searches for
        // exactly "#documentCatalog#", so the two spellings must stay identical.
        sb.append("#documentCatalog#" + "\r\n");
        if (documentList.size() != 0) {
            String documentCatalogStr = JSONUtil
                    .toJSON(documentList);
            sb.append(documentCatalogStr);
        }
        sb.append("\r\n#documentCatalog/#" + "\r\n");

        sb.append("#collect_question#" + "\r\n");
        if (collectQuestionList.size() != 0) {
            String collectQuestionStr = JSONUtil
                    .toJSON(collectQuestionList);
            sb.append(collectQuestionStr);
        }
        sb.append("\r\n#collect_question/#" + "\r\n");

        sb.append("#collect_listening#" + "\r\n");
        if (collectListenigList.size() != 0) {
            String collectListeningStr = JSONUtil
                    .toJSON(collectListenigList);
            sb.append(collectListeningStr);
        }
        sb.append("\r\n#collect_listening/#" + "\r\n");

        // 我的课程
        sb.append("#subject_schedule#" + "\r\n");
        if (subjectScheduleList.size() != 0) {
            String subjectScheduleStr = JSONUtil
                    .toJSON(subjectScheduleList);
            sb.append(subjectScheduleStr);
        }
        // As in the word-only bundle, the final marker has no trailing line break.
        sb.append("\r\n#subject_schedule/#");

        String content = sb.toString();

        if (!StringUtils.isBlank(content)) {
            // writeStrToFile logs its own errors and does not rethrow them. The exists() check
            // below is what stops the post when the write failed before the file was created.
            writeStrToFile(content, Define.JSON_USERINFO_PATH);

            File filelog = new File(Define.JSON_USERINFO_PATH);
            if (filelog.exists()) {
                try {
                    // One file is sent under the form key "file", together with username and
                    // tokenId form fields taken from the current user bean.
                    File[] files = {filelog};
                    String[] fileKeys = {"file"};
                    // Any exception while building these params, or thrown synchronously by
                    // postAsyn, lands in the catch below. That catch only logs it: no toast, and
                    // no listener call.
                    OkHttpClientManager.Param[] paramsKeys = {
                            new OkHttpClientManager.Param("username", Data
                                    .getInstance().getUserBean().getUserName()),
                            new OkHttpClientManager.Param("tokenId", Data
                                    .getInstance().getUserBean().getTokenId())
                    };
                    // The reply is parsed into HttpCallbResult, and its getResponseCode string
                    // drives the switch in onResponse.
                    OkHttpClientManager.postAsyn(Define.USER_BACKUP_URL,
                            new OkHttpClientManager.ResultCallback<HttpCallbResult>() {

                                @Override
                                public void onError(Request request, Exception e) {
                                    // A transport failure shows only this toast. It leaves the
                                    // backup file in place and calls no SettingFragmentListener
                                    // method, unlike the response branches.
                                    Toast.makeText(mContext, "上传失败,可能是网络不好",
                                            Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(HttpCallbResult result) {
                                    // "104" is success. An empty code and any other code are both
                                    // failures, and they differ only in their toast text.
                                    String code = result.getResponseCode();
                                    switch (code) {
                                        case "104":
                                            // The success toast text comes from a string resource,
                                            // while both failure toasts use literal text.
                                            Toast.makeText(
                                                    mContext,
                                                    mContext.getResources().getString(
                                                            R.string.synchronization_success),
                                                    Toast.LENGTH_SHORT).show();
                                            // The file is deleted only on success. After a failure
                                            // it stays until the next Upload overwrites it through
                                            // writeStrToFile.
                                            FileUtils.deleteFile(Define.JSON_USERINFO_PATH);
                                            // A tap-started upload gets isUpData(true) both here
                                            // and in the two failure branches, so the listener
                                            // cannot tell success from failure by this call.
                                            if (from == IS_CLICK) {
                                                if (settingFragmentListener != null) {
                                                    settingFragmentListener.isUpData(true);
                                                }
                                            } else if (from == IS_OUT) {
                                                if (settingFragmentListener != null){
                                                    // On exit, success lets the caller continue through
                                                    // startOut, while both failure branches call
                                                    // showDialog instead.
                                                    settingFragmentListener.startOut();
                                                }
                                            }
                                            break;
                                        case "":
                                            Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT)
                                                    .show();
                                            if (from == IS_CLICK) {
                                                if (settingFragmentListener != null) {
                                                    settingFragmentListener.isUpData(true);
                                                }
                                            } else if (from == IS_OUT) {
                                                if (settingFragmentListener != null){
                                                    settingFragmentListener.showDialog();
                                                }
                                            }
                                            break;
                                        default:
                                            Toast.makeText(mContext, "上传失败,可能是网络不好", Toast.LENGTH_SHORT)
                                                    .show();
                                            if (from == IS_CLICK) {
                                                if (settingFragmentListener != null) {
                                                    settingFragmentListener.isUpData(true);
                                                }
                                            } else if (from == IS_OUT) {
                                                if (settingFragmentListener != null){
                                                    settingFragmentListener.showDialog();
                                                }
                                            }
                                            break;
                                    }
                                }

                                @Override
                                public void onProgress(long total, long current) {

                                }
                            }, 0, files, fileKeys, paramsKeys);
                } catch (Exception e) {
                    // Logged with an empty tag; the user sees nothing, and neither listener is
                    // called.
                    ExceptionUtil.handleException(e, "");
                }
            }
        }

    }

    /**
     * Read when the restore callbacks fire, so it must be set before downWordList or downLoadFile
     * get their replies to receive handleSuccess or handleFail.
     */
    public void setDownloadDataListener(DownloadDataListener downloadDataListener) {
        this.downloadDataListener = downloadDataListener;
    }

    /**
     * Read, together with from, when each upload response arrives, to choose among isUpData,
     * startOut and showDialog.
     */
    public void setSettingFragmentListener(SettingFragmentListener settingFragmentListener) {
        this.settingFragmentListener = settingFragmentListener;
    }

    /**
     * Static helper that replaces the file at path with content encoded as UTF-8. Failures are
     * logged under its own tag and not rethrown, so callers have to inspect the file afterwards.
     */
    public static void writeStrToFile(String content, String path) {
        try {
            File backup = new File(path);
            // Creates only a missing file. The parent directory must already exist; otherwise
            // createNewFile throws an IOException that ends in the catch below.
            if (!backup.exists()) {
                backup.createNewFile();
            }
            // FileOutputStream opened without append truncates any earlier content, so each backup
            // fully replaces the previous one.
            FileOutputStream fos = new FileOutputStream(backup);
            try {
                OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
                osw.write(content);
                // The flush is needed because only fos is closed in finally, and closing the
                // underlying stream does not drain the writer's encoder buffer; without it the
                // tail of content could be missing from the file.
                osw.flush();
            } finally {
                // Closing in finally releases the file handle even when write or flush throws.
                fos.close();
            }
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "DownloadOrUploadDB##writeStrToFile");
        }

    }

    /**
     * Posts the word-only bundle as a Base64 form field named content, alongside username and
     * tokenId. Code 191 is treated as success and needs no action. Any other code shows a toast
     * and dispatches on from, just like a failed backup upload.
     */
    public void upDataWordList(String content) {

        try {
            // content.getBytes() uses the platform default charset, which is UTF-8 on Android,
            // before the Base64 encoding.
            OkHttpClientManager.Param[] params = {
                    new OkHttpClientManager.Param("username", Data
                            .getInstance().getUserBean().getUserName()),
                    new OkHttpClientManager.Param("tokenId", Data
                            .getInstance().getUserBean().getTokenId()),
                    new OkHttpClientManager.Param("content",
                            ApacheBase64Utils.encode(content.getBytes()))
            };
            OkHttpClientManager.postAsyn(Define.WORD_VOCAD,
                    new OkHttpClientManager.ResultCallback<HttpCallbResult>() {
                        // A transport failure here is silent: no toast and no listener call. The
                        // file upload started by Upload carries on regardless.
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(HttpCallbResult result) {
                            String code = result.getResponseCode();
                            switch (code) {
                                // No toast and no listener call; the visible success of a sync
                                // comes only from the file upload's 104 branch.
                                case "191":
                                    break;
                                default:
                                    Toast.makeText(mContext, "生词表同步失败,可能是网络不好", Toast.LENGTH_SHORT).show();
                                    // Because the file upload's failure branches also call
                                    // isUpData(true), a tap-started sync gets this call twice when
                                    // both posts return failure codes.
                                    if (from == IS_CLICK) {
                                        if (settingFragmentListener != null) {
                                            settingFragmentListener.isUpData(true);
                                        }
                                    } else if (from == IS_OUT) {
                                        if (settingFragmentListener != null){
                                            settingFragmentListener.showDialog();
                                        }
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onProgress(long total, long current) {

                        }
                    }, 0, params);
        } catch (Exception e) {
            // Logged only; Upload still goes on to build and post the full bundle.
            ExceptionUtil.handleException(e, "");
        }
    }

    /**
     * Asks the server for this user's word bundle and chains into downLoadFile. Code 191 passes
     * the Base64-decoded message, so the word sections come from it; 192 passes an empty message,
     * so they come from the backup file. Any other code stops with a toast and no listener call.
     */
    public void downWordList() {
        try {
            OkHttpClientManager.Param[] params = {
                    new OkHttpClientManager.Param("username", Data
                            .getInstance().getUserBean().getUserName()),
                    new OkHttpClientManager.Param("tokenId", Data
                            .getInstance().getUserBean().getTokenId())
            };
            OkHttpClientManager.postAsyn(Define.WORD_GETVOCAD,
                    new OkHttpClientManager.ResultCallback<HttpCallbResult>() {
                        // A transport failure is reported through handleFail. There is no toast
                        // and no downLoadFile.
                        @Override
                        public void onError(Request request, Exception e) {
                            if (downloadDataListener != null) {
                                downloadDataListener.handleFail();
                            }
                        }

                        @Override
                        public void onResponse(HttpCallbResult result) {
                            String code = result.getResponseCode();
                            switch (code) {
                                case "191":
                                    try {
                                        // A decoding failure is logged and reported through
                                        // handleFail; downLoadFile is skipped.
                                        downLoadFile(true, ApacheBase64Utils.decode(result.getMessage()));
                                    } catch (Exception e) {
                                        if (downloadDataListener != null) {
                                            downloadDataListener.handleFail();
                                        }
                                        ExceptionUtil.handleException(e, "");
                                    }
                                    break;
                                case "192":
                                    // The empty message is never read, because isHave=false makes
                                    // downLoadFile take both word sections from the backup file.
                                    downLoadFile(false, "");
                                    break;
                                default:
                                    Toast.makeText(mContext, "同步生词表出现错误", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }

                        @Override
                        public void onProgress(long total, long current) {

                        }
                    }, 0, params);
        } catch (Exception e) {
            // Reached when building the params or starting the post throws; this is only logged,
            // so a waiting listener is not told.
            ExceptionUtil.handleException(e, "");
        }
    }

    /**
     * Escapes a value for use inside a single-quoted SQL literal.
     */
    private static String sqlValue(Object value) {
        // A null field becomes '' || NULL || '' inside the quotes, which evaluates to SQL NULL.
        // Example: it's becomes it''s, which inside '...' reads back as it's.
        if (value == null) return "' || NULL || '";
        // Non-string values go through String.valueOf, so an Integer 3 becomes the quoted literal
        // '3'. Doubling each single quote is the only escaping done.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Restores all tables from the server backup named by the user bean's backup field. If that
     * name is blank, it returns with no download, no toast and no listener call. isHave picks the
     * source of the two word sections (true means message, false means the file), and every other
     * section always comes from the downloaded file.
     */
    public void downLoadFile(final boolean isHave, final String message) {

        if (!StringUtils.isBlank(Data.getInstance().getUserBean().getBackup())) {
            try {
                // The URL is Define.SQL_BACKUP_URL with the backup name appended. The file is read
                // back from Define.DB_PATH plus that same name, so the two paths stay in step only
                // while the name is used unchanged in both.
                OkHttpClientManager.downloadAsyn(Define.SQL_BACKUP_URL
                                + Data.getInstance().getUserBean().getBackup(),
                        Define.DB_PATH, new OkHttpClientManager.ResultCallback<ProgressDetails>() {
                            // A failed file download shows the toast first and then calls
                            // handleFail; the database is not touched on this path.
                            @Override
                            public void onError(Request request, Exception e) {
                                Toast.makeText(AppContext.getContextObject(), "同步出现错误", Toast.LENGTH_SHORT)
                                        .show();
                                if (downloadDataListener != null) {
                                    downloadDataListener.handleFail();
                                }
                            }

                            @Override
                            public void onResponse(ProgressDetails response) {
                                try {
                                    // Tables are emptied only after every section has been read
                                    // and parsed, just before the batch insert. The catch only
                                    // recreates the tables through initTables.

                                    String content = FileUtils.readLine(Define.DB_PATH
                                            + Data.getInstance().getUserBean().getBackup());

                                    // Each section is cut from the whole file text.
                                    // getStringBykeyword returns "" when a start marker is
                                    // missing, so a backup lacking, say, #subject_schedule# simply
                                    // produces no inserts for that table.
                                    String tpoStatus = getStringBykeyword(content, "#tpo_status#", "#tpo_status/#");

                                    String partStatus = getStringBykeyword(content, "#part_status#", "#part_status/#");

                                    String userInfo = getStringBykeyword(content, "#user_info#", "#user_info/#");

                                    String wordCatalog = "";
                                    String word = "";


                                    // With isHave true, the word sections come from the decoded
                                    // 191 reply rather than the file. A reply without those
                                    // markers yields empty strings, so no word rows are inserted.
                                    if (isHave) {
                                        wordCatalog = getStringBykeyword(message, "#word_catalog#",
                                                "#word_catalog/#");
                                        word = getStringBykeyword(message, "#word#", "#word/#");
                                    } else {
                                        wordCatalog = getStringBykeyword(content, "#word_catalog#",
                                                "#word_catalog/#");
                                        word = getStringBykeyword(content, "#word#", "#word/#");
                                    }
                                    String wrongQuestion = getStringBykeyword(content,
                                            "#user_record#", "#user_record/#");
                                    String documentCatalog = getStringBykeyword(content,
                                            "#documentCatalog#", "#documentCatalog/#");
                                    String collectquestion = getStringBykeyword(content,
                                            "#collect_question#", "#collect_question/#");
                                    String collectlistening = getStringBykeyword(content,
                                            "#collect_listening#", "#collect_listening/#");
                                    String subjectschedule = getStringBykeyword(content,
                                            "#subject_schedule#", "#subject_schedule/#");

                                    // One Gson instance serves all ten sections. Each anonymous
                                    // TypeToken subclass keeps the List element type, which a
                                    // plain List.class would lose to erasure.
                                    Gson gson = new Gson();

                                    // Statements collect here, and nothing touches the database
                                    // until every section has been parsed and turned into SQL.
                                    List<String> sql = new ArrayList<String>();
                                    //TPOStatus
                                    if (!StringUtils.isBlank(tpoStatus)) {
                                        // A section that is not a JSON array of these objects
                                        // makes Gson throw here, which aborts the whole restore
                                        // before the tables are cleared.
                                        List<TPOStatus> list = gson.fromJson(tpoStatus,
                                                new TypeToken<List<TPOStatus>>() {
                                                }.getType());
                                        for (TPOStatus pl : list) {
                                            sql.add("insert into tpo_status(tponumber,status,progress,size,files) values('"
                                                    + sqlValue(pl.getTponumber())
                                                    + "','"
                                                    + sqlValue(pl.getStatus())
                                                    + "','"
                                                    + sqlValue(pl.getProgress())
                                                    + "','"
                                                    + sqlValue(pl.getSize())
                                                    + "','"
                                                    + sqlValue(pl.getFiles()) + "')");
                                        }
                                    }


                                    //PartStatus
                                    if (!StringUtils.isBlank(partStatus)) {
                                        // These inserts include the id column, so each restored
                                        // row gets the id value recorded in the backup instead of
                                        // a newly assigned one.
                                        List<PartStatus> list = gson.fromJson(partStatus,
                                                new TypeToken<List<PartStatus>>() {
                                                }.getType());
                                        for (PartStatus pl : list) {
                                            sql.add("insert into part_status(id,tponumber,moudle,partNum,status,remainTime) values('"
                                                    + sqlValue(pl.getId())
                                                    + "','"
                                                    + sqlValue(pl.getTpoNum())
                                                    + "','"
                                                    + sqlValue(pl.getMoudle())
                                                    + "','"
                                                    + sqlValue(pl.getPartNum())
                                                    + "','"
                                                    + sqlValue(pl.getStatus())
                                                    + "','"
                                                    + sqlValue(pl.getRemainTime()) + "')");
                                        }
                                    }

                                    //userInfo
                                    if (!StringUtils.isBlank(userInfo)) {
                                        List<UserInfo> list = gson.fromJson(userInfo,
                                                new TypeToken<List<UserInfo>>() {
                                                }.getType());
                                        for (UserInfo pl : list) {
                                            sql.add("insert into user_info(id,type,tponumber,moudle,partNum,questionNum,note,userAnswer,correctAnswer,qType) values('"
                                                    + sqlValue(pl.getId())
                                                    + "','"
                                                    + sqlValue(pl.getType())
                                                    + "','"
                                                    + sqlValue(pl.getTpoNum())
                                                    + "','"
                                                    + sqlValue(pl.getMoudle())
                                                    + "','"
                                                    + sqlValue(pl.getPartNum())
                                                    + "','"
                                                    + sqlValue(pl.getQuestionNum())
                                                    + "','"
                                                    + sqlValue(pl.getNote())
                                                    + "','"
                                                    + sqlValue(pl.getUserAnswer())
                                                    + "','"
                                                    + sqlValue(pl.getCorrectAnswer())
                                                    + "','"
                                                    + sqlValue(pl.getqType())
                                                    + "')");
                                        }
                                    }

                                    //word目录
                                    if (!StringUtils.isBlank(wordCatalog)) {
                                        // Statements are added in section order, and
                                        // insertBatchSql receives the list in that same order.
                                        List<WordCatalog> list = gson.fromJson(wordCatalog,
                                                new TypeToken<List<WordCatalog>>() {
                                                }.getType());
                                        for (WordCatalog wc : list) {
                                            sql.add("insert into word_catalog(id,seqNum,content) values('"
                                                    + sqlValue(wc.getId())
                                                    + "','"
                                                    + sqlValue(wc.getSeqNum())
                                                    + "','"
                                                    + sqlValue(wc.getContent()) + "')");
                                        }

                                    }
                                    if (!StringUtils.isBlank(word)) {
                                        List<Word> list = gson.fromJson(word,
                                                new TypeToken<List<Word>>() {
                                                }.getType());
                                        for (Word wd : list) {
                                            // The name column is filled from getW(). When fields
                                            // change, the column list and the value list must stay
                                            // the same length and in the same order.
                                            sql.add("insert into word(id,catalog_seqNum,tponumber,moudle,partNum,name,defualtYinbiao,defualtMp3,secondYinbiao,secondMp3,meaning,sentence) values('"
                                                    + sqlValue(wd.getId())
                                                    + "','"
                                                    + sqlValue(wd.getCatalog_seqNum())
                                                    + "','"
                                                    + sqlValue(wd.getTponumber())
                                                    + "','"
                                                    + sqlValue(wd.getMoudle())
                                                    + "','"
                                                    + sqlValue(wd.getPartNum())
                                                    + "','"
                                                    + sqlValue(wd.getW())
                                                    + "','"
                                                    + sqlValue(wd.getDefualtYinbiao())
                                                    + "','"
                                                    + sqlValue(wd.getDefualtMp3())
                                                    + "','"
                                                    + sqlValue(wd.getSecondYinbiao())
                                                    + "','"
                                                    + sqlValue(wd.getSecondMp3())
                                                    + "','"
                                                    + sqlValue(wd.getMeaning())
                                                    + "','"
                                                    + sqlValue(wd.getSentence()) + "')");
                                        }
                                    }

                                    //错题
                                    if (!StringUtils.isBlank(wrongQuestion)) {
                                        List<WrongQuestion> list = gson.fromJson(wrongQuestion,
                                                new TypeToken<List<WrongQuestion>>() {
                                                }.getType());
                                        for (WrongQuestion qu : list) {
                                            // Wrong-question rows go back into user_record,
                                            // matching the #user_record# section name that Upload
                                            // wrote them under.
                                            sql.add("insert into user_record(id,tponumber,moudle,partNum,questionNum,qType,userAnswer,type,count,status,scene,remark) values('"
                                                    + sqlValue(qu.getId())
                                                    + "','"
                                                    + sqlValue(qu.getTponumber())
                                                    + "','"
                                                    + sqlValue(qu.getMoudle())
                                                    + "','"
                                                    + sqlValue(qu.getPartNum())
                                                    + "','"
                                                    + sqlValue(qu.getQuestionNum())
                                                    + "','"
                                                    + sqlValue(qu.getqType())
                                                    + "','"
                                                    + sqlValue(qu.getUserAnswer())
                                                    + "','"
                                                    + sqlValue(qu.getType())
                                                    + "','"
                                                    + sqlValue(qu.getCount())
                                                    + "','"
                                                    + sqlValue(qu.getStatus())
                                                    + "','"
                                                    + sqlValue(qu.getScene())
                                                    + "','"
                                                    + sqlValue(qu.getRemark()) + "')");
                                        }
                                    }

                                    //文章目录
                                    if (!StringUtils.isBlank(documentCatalog)) {
                                        List<DocumentCatalog> list = gson.fromJson(documentCatalog,
                                                new TypeToken<List<DocumentCatalog>>() {
                                                }.getType());
                                        for (DocumentCatalog dc : list) {
                                            sql.add("insert into documentCatalog(id,catalogArticle,collectTitle,currentTitle,remark) values('"
                                                    + sqlValue(dc.getId())
                                                    + "','"
                                                    + sqlValue(dc.getCatalogArticle())
                                                    + "','"
                                                    + sqlValue(dc.getCollectTitle())
                                                    + "','"
                                                    + sqlValue(dc.getCurrentTitle())
                                                    + "','"
                                                    + sqlValue(dc.getRemark()) + "')");
                                        }
                                    }

                                    //收藏问答
                                    if (!StringUtils.isBlank(collectquestion)) {
                                        List<CollectQuestion> list = gson.fromJson(collectquestion,
                                                new TypeToken<List<CollectQuestion>>() {
                                                }.getType());
                                        for (CollectQuestion cq : list) {
                                            sql.add("insert into collect_question(id,tponumber,moudle,partNum,questionNum,collectDate,collectTitle) values('"
                                                    + sqlValue(cq.getId())
                                                    + "','"
                                                    + sqlValue(cq.getTponumber())
                                                    + "','"
                                                    + sqlValue(cq.getMoudle())
                                                    + "','"
                                                    + sqlValue(cq.getPartNum())
                                                    + "','"
                                                    + sqlValue(cq.getQuestionNum())
                                                    + "','"
                                                    + sqlValue(cq.getCollectDate())
                                                    + "','"
                                                    + sqlValue(cq.getCollectTitle()) + "')");
                                        }
                                    }

                                    //收藏听力
                                    if (!StringUtils.isBlank(collectlistening)) {
                                        List<CollectListening> list = gson.fromJson(collectlistening,
                                                new TypeToken<List<CollectListening>>() {
                                                }.getType());
                                        for (CollectListening cl : list) {
                                            sql.add("insert into collect_listening(id,tponumber,moudle,partNum,paragraphNum,sentenceNum,start_time,end_time,title,collectBody,collectBodyTran,collectDate,mp3Path) values('"
                                                    + sqlValue(cl.getId())
                                                    + "','"
                                                    + sqlValue(cl.getTponumber())
                                                    + "','"
                                                    + sqlValue(cl.getMoudle())
                                                    + "','"
                                                    + sqlValue(cl.getPartNum())
                                                    + "','"
                                                    + sqlValue(cl.getParagraphNum())
                                                    + "','"
                                                    + sqlValue(cl.getSentenceNum())
                                                    + "','"
                                                    + sqlValue(cl.getStart_time())
                                                    + "','"
                                                    + sqlValue(cl.getEnd_time())
                                                    + "','"
                                                    + sqlValue(cl.getTitle())
                                                    + "','"
                                                    + sqlValue(cl.getCollectBody())
                                                    + "','"
                                                    + sqlValue(cl.getCollectBodyTran())
                                                    + "','"
                                                    + sqlValue(cl.getCollectDate())
                                                    + "','"
                                                    + sqlValue(cl.getMp3Path()) + "')");
                                        }
                                    }
                                    //我的课程
                                    if (!StringUtils.isBlank(subjectschedule)) {
                                        List<SubjectSchedule> list = gson.fromJson(subjectschedule,
                                                new TypeToken<List<SubjectSchedule>>() {
                                                }.getType());
                                        for (SubjectSchedule cl : list) {
                                            // The column list is assembled from several string
                                            // pieces and names nineteen columns, so the nineteen
                                            // values below must keep that count and order. The
                                            // split "'," + "'" after writePassageNum still
                                            // produces the usual ',' separator.
                                            sql.add("insert into subject_schedule(id,userName, tpoNum, readStatus, " +
                                                    "readPassageNum, readQuestionNum, readRemainTime, listenStatus, " +
                                                    "listenPassageNum, listenQuestionNum, listenRemainTime, " +
                                                    "speakStatus, speakPassageNum, speakQuestionNum, speakRemainTime, " +
                                                    "writeStatus, writePassageNum, writeQuestionNum, writeRemainTime) " +
                                                    "values('" + sqlValue(cl.getId()) + "','" +
                                                    sqlValue(cl.getUserName()) + "','" +
                                                    sqlValue(cl.getTpoNum()) + "','" +
                                                    sqlValue(cl.getReadStatus()) + "','" +
                                                    sqlValue(cl.getReadPassageNum()) + "','" +
                                                    sqlValue(cl.getReadQuestionNum()) + "','" +
                                                    sqlValue(cl.getReadRemainTime()) + "','" +
                                                    sqlValue(cl.getListenStatus()) + "','" +
                                                    sqlValue(cl.getListenPassageNum()) + "','" +
                                                    sqlValue(cl.getListenQuestionNum()) + "','" +
                                                    sqlValue(cl.getListenRemainTime()) + "','" +
                                                    sqlValue(cl.getSpeakStatus()) + "','" +
                                                    sqlValue(cl.getSpeakPassageNum()) + "','" +
                                                    sqlValue(cl.getSpeakQuestionNum()) + "','" +
                                                    sqlValue(cl.getSpeakRemainTime()) + "','" +
                                                    sqlValue(cl.getWriteStatus()) + "','" +
                                                    sqlValue(cl.getWritePassageNum()) + "'," +
                                                    "'" +
                                                    sqlValue(cl.getWriteQuestionNum()) + "','" +
                                                    sqlValue(cl.getWriteRemainTime()) + "')");
                                        }
                                    }
                                    // If insertBatchSql throws after this point, the tables have
                                    // already been emptied when the catch runs.
                                    DBTool.getInstance(mContext).clearTables();
                                    // When every section is blank, sql is empty, and the restore
                                    // amounts to clearTables followed by handleSuccess, provided
                                    // insertBatchSql accepts an empty list.
                                    DBTool.getInstance(mContext).insertBatchSql(sql);
                                    if (downloadDataListener != null) {
                                        // handleSuccess is the only success signal of a restore;
                                        // this path shows no toast.
                                        downloadDataListener.handleSuccess();
                                    }
                                } catch (Exception e) {
                                    if (downloadDataListener != null) {
                                        downloadDataListener.handleFail();
                                    }
                                    // Runs after handleFail, so the listener is notified before
                                    // the tables are rebuilt and before the error toast appears.
                                    DBTool.getInstance(mContext).initTables(mContext);
                                    Toast.makeText(AppContext.getContextObject(), "同步出现错误", Toast.LENGTH_SHORT).show();
                                    ExceptionUtil.handleException(e, "DownloadOrUploadDB##Download");
                                }
                            }

                            @Override
                            public void onProgress(long total, long current) {

                            }
                        });
            } catch (Exception e) {
                // Reached when building the URL or starting downloadAsyn throws; it gives the same
                // handleFail and toast as onError, with the order reversed.
                if (downloadDataListener != null) {
                    downloadDataListener.handleFail();
                }
                Toast.makeText(AppContext.getContextObject(), "同步出现错误", Toast.LENGTH_SHORT).show();
                ExceptionUtil.handleException(e, "DownloadOrUploadDB##Download");
            }
        }
    }

    /**
     * 通过字符串，开始关键词，结束关键词获取内容
     */
    public String getStringBykeyword(String str, String keyStart, String keyEnd) {
        // Returns the text between the first keyStart and the first keyEnd, with keyStart removed.
        // Example: for "#a#\r\n[1]\r\n#a/#" and the keys #a# and #a/#, it returns "\r\n[1]\r\n".
        // Without keyStart it returns "". If keyStart is present but keyEnd is missing, or keyEnd
        // comes first, substring receives a bad range and throws, and the restore's catch turns
        // that into a failed sync.
        String content = "";
        if (str.indexOf(keyStart) >= 0)
            content = str.substring(str.indexOf(keyStart), str.indexOf(keyEnd)).replace(keyStart, "");

        return content;
    }

    /**
     * Notified from downLoadFile and downWordList: handleSuccess after the batch insert,
     * handleFail on a download or restore error. Several earlier paths in Download end without
     * either call.
     */
    public interface DownloadDataListener {
        /**
         * Called from downLoadFile's restore callback right after insertBatchSql returns.
         */
        void handleSuccess();

        /**
         * Called from downWordList's onError and its decode failure, and from downLoadFile's
         * download error, restore catch and outer catch.
         */
        void handleFail();
    }

    /**
     * Receives upload outcomes chosen by from: isUpData(true) for IS_CLICK on success and on
     * failure, startOut for IS_OUT on success, and showDialog for IS_OUT on failure.
     */
    public interface SettingFragmentListener {
        /**
         * Every call in this class passes true, whatever the outcome.
         */
        void isUpData(boolean noData);

        /**
         * Only the full backup's 104 branch, with from equal to IS_OUT, calls this.
         */
        void startOut();

        /**
         * Called for IS_OUT on a failed response code from either the word post or the file post,
         * but not on their transport errors.
         */
        void showDialog();
    }
}
