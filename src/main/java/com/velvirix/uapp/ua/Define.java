/*
 * Builds, at class load, the storage paths, database names and server endpoint strings the app
 * uses, and offers helpers for paths under the chosen storage root and for opening bundled assets.
 * Static fields initialize top to bottom, so each URL is concatenated from BASEURL, RESOURCEURL,
 * NEWS or NOTCACHE_RESOURCEURL already set above it, and path fields from SDCard_PATH and DB_PATH.
 * Loading the class reads AppContext.getContextObject() for both the storage root and the package
 * name, so that context must exist before any field here is first touched. Values are computed
 * once; reassigning a base field later does not update the strings built from it.
 */
package com.velvirix.uapp.ua;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.Environment;

import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.vn.PreferenceUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;

/**
 * 全局路径配置文件
 *
 */
public class Define {

    // APP路径
    private static final String AUDIOREORDFILEPATH = "/meilituofu/resource/audio_record";
    /**
     * Resolved once at class load through getSDCardPath; the storage path helpers below prepend
     * it, so a later change to the sd_card preference is not seen here unless this field is
     * reassigned.
     */
    public static String SDCard_PATH = getSDCardPath();
    // 数据库路径
    public static String DB_PATH = "/data/data/"
            + AppContext.getContextObject().getPackageName() + "/databases/";
    // 最新数据库
    public static int DB_VERSION = 16;
    /**
     * DB_NAME and MEILI_DB_PATH are derived from DB_VERSION at load, so changing DB_VERSION
     * afterwards leaves both unchanged.
     */
    public static String DB_NAME = getMeiliDB(DB_VERSION);
    public static String MEILI_DB_PATH = DB_PATH + getMeiliDB(DB_VERSION);
    // The four hosts come from the settings uapp.api, uapp.cdn, uapp.news and uapp.data when set.
    public static String BASEURL = System.getProperty("uapp.api", "http://api.example/");

    /**
     * Base for the static resources below, such as assets, recordings, sample audio, photos and
     * listening material; NOTCACHE_RESOURCEURL is the separate base used for backups and jijing
     * audio.
     */
    public static String RESOURCEURL = System.getProperty("uapp.cdn", "http://cdn.example/");

    //热门资讯
    public static String NEWS = System.getProperty("uapp.news", "http://news.example/");

    //    图片地址
    public static String NEWS_HEAD = NEWS + "head/config.json";

    public static String NOTCACHE_RESOURCEURL = System.getProperty("uapp.data", "http://data.example/");

    public static String SHARE_URL = NEWS + "share/";

    //生成分享图片
    public static String GENERATESHARE = BASEURL+ "user/generateShare";

    //点击事件
    public static long doubleClick = 400;

    // 特定的CPU
    public static String special_CPU = "armeabi-v7a";
    // 临时头像文件 名称
    public static String tempHead_Name = "temp.jpg";
    /**
     * A fixed, unversioned database path under DB_PATH, unlike MEILI_DB_PATH; DB_PIKE holds only a
     * file name with no directory.
     */
    public static String MEILI_DB_PATH2 = DB_PATH + "meilidictionary.db";
    public static String DB_PIKE = "pike.db";
    public static String JSON_USERINFO_PATH = DB_PATH + "json_userinfo.json";
    // 音频静态资源地址
    public static String TPO_ASSET_URL = RESOURCEURL + "asset/";
    // TPO音频原资源文件
    public static String TPO_SOURCE_URL = RESOURCEURL + "asset/";
    // 注册获取验证码
    public static String REGIST_GETCODE_URL = BASEURL + "user/getKey";
    // 重置密码获取验证码
    public static String RESET_GETCODE_URL = BASEURL + "user/getResetKey";
    // 用户注册
    public static String REGIST_URL = BASEURL + "user/register";
    // 登陆
    public static String LOGIN_URL = BASEURL + "user/userlogin";
    // 重置密码
    public static String RESETPASS_URL = BASEURL + "user/resetpass";
    // 听力教材拉取
    public static String TEACHINGMATERIAL_DETAILURL = BASEURL
            + "user/getListening";
    // 词汇听力包拉取
    public static String VOCABULARY_RADIOURL = RESOURCEURL + "word/";
    // 音频列表
    public static String AUDIOLIST_URL = BASEURL + "user/getAudioList";
    // 专项音频列表
    public static String QUESTIONAUDIOLIST_URL = BASEURL
            + "user/questionAudioList";
    // 口语示例音频
    public static String AUDIOLIST_MP3URL = RESOURCEURL + "recordsample/";
    // 17.录音上传
    public static String RECORD_UPLOADING_URL = RESOURCEURL + "record/";
    // 18.添加录音记录
    public static String ADD_RECORDURL = BASEURL + "user/addRecord";
    // 19.删除录音记录
    public static String DELETE_RECORDURL = BASEURL + "user/deleteRecord";
    // 20.录音记录列表
    public static String GETSELF_RECORDURL = BASEURL + "user/getSelfRecords";
    public static String GETRECORDS_RECORDURL = BASEURL + "user/getRecords";
    // 21.点赞
    public static String DIANZAN_URL = BASEURL + "user/dianzhan";
    // 22.评价／待解决记录
    public static String MESSAGE_URL = BASEURL + "user/message";
    // 23.更新头像
    public static String PHOTO_URL = BASEURL + "user/updatePhoto";
    public static String PHOTORESOURCE_URL = RESOURCEURL + "photo/";
    // 教材基础地址
    public static String BASEADDRDOWN = RESOURCEURL + "listening/";
    // 备份历史记录
    public static String USER_BACKUP_URL = BASEURL + "user/backup";
    // 备份数据库
    public static String SQL_BACKUP_URL = NOTCACHE_RESOURCEURL + "backup/";
    // 单词—录入
    public static String WORD_VOCAD = BASEURL + "/user/vocad";
    // 单词—拉取
    public static String WORD_GETVOCAD = BASEURL + "/user/getvocad";
    // 修改个人信息
    public static String UPROFILE_URL = BASEURL + "user/uprofile";
    // 修改密码
    public static String UPPASSWORD_URL = BASEURL + "user/upassword";
    //快速登陆
    public static String QUICK_LOGIN = BASEURL + "user/quicklogin";
    //快速注册
    public static String QUICK_REGISTER = BASEURL + "user/quickregister";
    //版本更新
    public static String VERSION = BASEURL + "user/version";
    //热门资讯
    public static String NEWS_RESOURCE = BASEURL + "/user/getNews";
    //热门资讯已读
    public static String NEWS_READ = BASEURL + "/user/readNews";
    //机经声音素材
    public static String JIJING_RESOURCE = NOTCACHE_RESOURCEURL + "jijing/";
    //机经目录拉取
    public static String JIJING_COTALOG = BASEURL + "user/jjcatalog";
    //机经列表拉取
    public static String JIJING_LIST = BASEURL + "user/getJiJing";
    //字典查询
    public static String WORD_SEARCH=BASEURL + "/user/wordSearch";
    public static String DEFAULT_PASSWORD = "666666";
    public static int JIJING_TPONUM=1000;
    public static int JIJING_QUESTION= 0;

    // 获取SDCard路径
    private static String getSDCardPath() {
        // Uses the "sd_card" preference, defaulting to the public Downloads directory; a stored
        // empty value and any exception during lookup both fall back to that same Downloads
        // directory.
        String sdcardPath;
        try {
            sdcardPath = PreferenceUtils.getPrefString(AppContext.getContextObject(), "sd_card", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
            if ("".equals(sdcardPath)) {
                sdcardPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
            sdcardPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        }
        return sdcardPath;
    }

    /**
     * With storage root R this gives R/meilituofu/; the other helpers add fixed subfolders under
     * the same root, each ending with a slash except the audio record path.
     */
    public static String getPathBase() {
        return SDCard_PATH + "/meilituofu/";
    }

    public static String getAudioRecordFilePath() {
        return SDCard_PATH + AUDIOREORDFILEPATH;
    }

    public static String getBaseTpoSpeakFilePath() {
        return SDCard_PATH + "/meilituofu/resource/Tpo/";
    }

    //	获取小助手资源路径
    public static String getJijingFilePath() {
        return SDCard_PATH + "/meilituofu/resource/jijing/";
    }

    /**
     * 系统关联文件的文件存储地址
     */
    public static String getDataFilesPath(Context context) {
        // Internal app files directory of the given Context with a trailing slash appended,
        // independent of SDCard_PATH.
        return context.getFilesDir().getAbsolutePath() + "/";
    }

    /**
     * 教材解析Json地址
     */
    public static String getTeachingDetailJson() {
        // Both teaching paths build on getgetTeachingDetail, giving its json/ and mp3/ subfolders.
        return getgetTeachingDetail() + "json/";
    }

    /**
     * 教材音频地址
     */
    public static String getTeachingDetailMp3() {
        return getgetTeachingDetail() + "mp3/";
    }

    /**
     * 教材基础地址
     */
    public static String getgetTeachingDetail() {
        return SDCard_PATH + "/meilituofu/resource/teaching_details/";
    }

    /**
     * 头像基础地址
     */
    public static String getHeadPic() {
        return SDCard_PATH + "/meilituofu/head/";
    }

    /**
     * 词汇听力敲黑板
     */
    public static String getWordRadioMp3() {
        return SDCard_PATH + "/meilituofu/resource/word/";
    }

    /**
     * Copies the stream one byte at a time until read returns -1 and returns the collected bytes;
     * the input stream is left open for the caller to close.
     */
    private static byte[] InputStreamToByte(InputStream is) throws IOException {
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        int ch;
        while ((ch = is.read()) != -1) {
            bytestream.write(ch);
        }
        byte imgdata[] = bytestream.toByteArray();
        bytestream.close();
        return imgdata;

    }

    /**
     * FileDescriptor获取路径
     */
    public static FileDescriptor getPathBase2(Context context, String name) {
        // openFd works only on assets stored uncompressed in the package and throws IOException
        // otherwise; such a failure is passed to ExceptionUtil and the method returns null instead
        // of throwing.
        AssetFileDescriptor fileDescriptor = null;
        //通过资源管理器获取AssetManager
        try {
            fileDescriptor = context.getAssets().openFd(name);
        } catch (IOException e) {
            ExceptionUtil.handleException(e, "Define##FileDescriptor");
        }
        return fileDescriptor == null ? null : fileDescriptor.getFileDescriptor();
    }

    /**
     * 获取指定的数据库名称
     *
     * @return String
     */
    public static String getMeiliDB(int DbVersion) {
        // Example: version 16 gives "meili16.db".
        return "meili" + DbVersion + ".db";
    }

}
