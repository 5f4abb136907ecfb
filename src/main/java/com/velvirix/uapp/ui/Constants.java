/*
 * Groups the app's shared strings and lookup tables as nested constant interfaces and static
 * arrays. They cover module names, return codes, progress statuses, practice modes, stored keys,
 * question-type labels, storage permissions and topic lists. getReadingQuestionType is the only
 * method and turns a numeric reading question type into a label from READINGQTYPES. Changing a
 * value changes what code comparing against it will match; for example, CollectQuestionAdapter
 * switches on the exact TPOMODULES strings.
 */
package com.velvirix.uapp.ui;

import android.os.Build;

import com.velvirix.uapp.hdown.AppContext;

public class Constants {


    /**
     * Module type codes are the numeric strings 0 through 5.
     */
    public interface MOUDLETYPE {
        String MEIGUOKEXUEREN = "0";
        String TINGLIWENZHAI = "1";
        String LAOTUOFUPARTC = "2";
        String VOA = "3";
        String WILDCHINA = "4";
        String SOUTHPACIFIC = "5";
    }

    /**
     * These values are lowercase, and a module string differing only in case matches none of the
     * adapter's switch cases.
     */
    public interface TPOMODULES {
        String READING = "reading";
        String LISTENING = "listening";
        String SPEAKING = "speaking";
        String WRITING = "writing";
    }

    /**
     * Codes are strings rather than ints. Values 119, 120, 122, 123 and 182 through 190 are not
     * defined here.
     */
    public interface RETURNCODE {
        //登录成功
        String USER_LOGIN_SUCCESS = "100";
        //密码错误
        String USER_PASSWORD_ERROR = "101";
        //账号不存在
        String USER_NOT_EXSIT = "102";
        //账号已存在
        String USER_IS_EXSIT = "103";
        // 备份成功
        String USER_BACKUP_SUCCESS = "104";
        //注册成功
        String USER_REGISTER_SUCCESS = "105";
        //注册失败
        String USER_REGISTER_FAIL = "106";
        //电话号码不存在
        String USER_PHONE_NOT_EXSIT = "107";
        //电话号码已存在
        String USER_PHONE_IS_EXSIT = "108";
        //修改头像成功
        String UPDATE_PHOTO_SUCCESS = "109";
        //账号被锁定
        String USER_ACCOUNT_LOCKED = "110";
        //验证码未接收到
        String USER_NOT_RECEIVED_CODE = "111";
        //密码找回成功
        String RETRIEVE_PASSWORD_SUCCESS = "112";
        //新旧密码相同
        String USER_ACCOUNT_PASSWORD_ILLEGAL = "113";
        //个人档案成功
        String UPROFILE_SUCCESS = "114";
        //密码重置成功
        String CHANGE_PASSWORD_SUCCESS = "115";
        //账号失效
        String USER_TOKEN_VOID = "116";
        //token失效
        String USER_TOKEN_EXPIRED = "117";
        //登陆类型错误
        String USER_LOGIN_TYPE_ERROR = "118";
        //添加成功
        String RECORD_ADD_SUCCESS = "121";
        //添加部分成功
        String RECORD_ADD_PART_SUCCESS = "124";
        //获取消息发送成功
        String MESSAGE_SENT_SUCCESS = "180";
        //获取消息发送失败
        String MESSAGE_SENT_FAIL = "181";
        String MESSAGE_VOCAD_SUCCESS = "191";
        String MESSAGE_VOCAD_FAIL = "192";


        /**
         * 用于标记OS系统
         */
        String OSTYPE = "Android " + Build.VERSION.RELEASE + " ## " + Build.MODEL + " ## " + AppContext.getVersion();

    }

    public interface STATUS {

        String COMPLETED = "completed";

        /**
         * The stored text is int_complete, so any status matched against this constant must use
         * that exact spelling.
         */
        String IN_COMPLETE = "int_complete";

        String NOT_VISITED = "not_visited";
    }

    public interface MODE {

        String REVIEWMODE = "review";

        String TESTMODE = "test";
    }

    /**
     * Entries prefixed R- are reading types at indexes 0 to 9. Entries prefixed L- are listening
     * types at indexes 10 to 17.
     */
    public static String[] QTYPES = new String[]{"R-识别题", "R-词汇题", "R-推断题", "R-EXCEPT题", "R-目的题",
            "R-指代题", "R-句简题", "R-句间题", "R-归纳题", "R-表格题",
            "L-主旨目的题", "L-细节题", "L-重听题", "L-态度题", "L-表格题", "L-排序题", "L-推断题", "L-观点组织题"};

    /**
     * Holds eight labels at indexes 0 to 7; the trailing comma adds no element.
     */
    public static String[] READINGQTYPES = new String[]{"词汇题", "识别题", "推断题", "目的题",
            "指代题", "句简题", "句间题", "归纳题",};

    public static final String M4A_SUFFIX = ".m4a";

    /**
     * Several key texts differ from their constant names; for example, ACCOUNT is oa_name and
     * QUESTION_COLLECT_POSITION is question_cokkect_position. Any lookup goes by the text.
     */
    public interface SHAREDPREFERENCES {
        String USER_DATA = "user_data";
        String ACCOUNT = "oa_name";
        String PASSWORD = "oa_pass";
        String SMS_CODE = "sms_code";
        String AUTOMATIC_PRONUNCIATION = "automatic_pronunciation";
        String PHONE_NUMBER = "phone_number";
        String ACCOUNT_UID = "oa_account_uid";
        String TPONUM = "tponumber";

        String IS_FIRST_INMAIN = "is_firstmain";

        String IS_FIRST_INTPO = "is_firsttpo";

        String IS_FIRST_INREADTEXT = "is_first_readtext";
        String IS_FIRST_INREADQUES = "is_first_readques";

        String IS_FIRST_QUESTIONTYPE = "is_firstquestion_practice";

        String IS_FIRST_WRONGBOOK = "is_firstquestion_wrongbook";

        String IS_FIRST_WRONGBOOK_Y = "is_firstquestion_wrongbooky";

        String TEXT_SIZE = "textSize";

        String BACKUP = "backup";

        String IS_SPEED_SUPPORTED = "is_speed_supported";

        String EP_PLAYTYPE = "ep_type";

        String TEST_TIME = "test_time";

        String APK_RESOURCE = "apk_resource";

        //保存图片的位置
        String SD_CARD = "sd_card";
        String DEFAULT_NIGHT = "default_night";
        //新消息
        String NEW_MESSAGE = "new_message";

        String TEACING_MATERIAL_VERSION = "table_teacingMaterial";

        String USER_ACCOUNT_PASSWORD = "user";
        String LAST_USERNAME = "last_username";


        //强制退出

        String IS_FORCED_OUT = "forced_out";

        String QUERY_GROUPING = "querygrouping";

        String SUBJECT_WORD_POSITION = "subject_word_position";

        String QUESTION_COLLECT_POSITION = "question_cokkect_position";

        String LEARNING_REMIND = "LearningRemind";
        //单词复习模式
        String WORD_REVICE_MODE = "word_revice_mode";
        //单词发音是否自动播放
        String WORD_IS_AUTOPLAY = "word_is_autoplay";

    }

    public static final String WEBURL_TITLE = "wel_title";
    public static final String WEBURL_PRIVATE = "file:///android_asset/knt2.html";
    public static final String WEBURL_USERXY = "file:///android_asset/knt.html";

    public interface USERINFO_SOUCE {
        String TPO = "tpo";
        String CATALOG = "catalog";
    }


    public interface QUESTIONTYPE {
        String DRAG = "drag";

        String MUTIDRAG = "mutidrag";

        String MUTI = "muti";

        String INSERT = "insert";

        String TABLE = "table";

        String REGULAR = "regular";

        String RELISTEN = "relisten";

    }


    /**
     * Type 1 returns index 1 and type 2 returns index 0. Types 3 and 4 both return the label at
     * index 2. Types 5 to 9 return indexes 3 to 7; for example, 6 returns index 4. Zero, negatives
     * and anything above 9 return an empty string.
     */
    public static String getReadingQuestionType(int questionType) {
        if (questionType == 1) {
            return READINGQTYPES[1];
        } else if (questionType == 2) {
            return READINGQTYPES[0];
        } else if (questionType == 3) {
            return READINGQTYPES[2];
        } else if (questionType == 4) {
            return READINGQTYPES[2];
        } else if (questionType == 5) {
            return READINGQTYPES[3];
        } else if (questionType == 6) {
            return READINGQTYPES[4];
        } else if (questionType == 7) {
            return READINGQTYPES[5];
        } else if (questionType == 8) {
            return READINGQTYPES[6];
        } else if (questionType == 9) {
            return READINGQTYPES[7];
        } else {
            return "";
        }
    }

    /**
     * Request code for the storage permission request. PERMISSIONS_STORAGE lists the read and
     * write external storage permissions by their Android string names.
     */
    public final static int REQUEST_EXTERNAL_STORAGE = 1;
    public static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Holds fourteen topic labels, so valid indexes run from 0 to 13.
     */
    public static String[] TOPICTYPE = new String[]{"图书馆/书店", "艺术/历史/语言/文学", "天文学/地质学", "关于工作", "关于考试",
            "论文/研究项目", "校园生活/活动", "选课/课程相关", "其他场景", "动物/植物/生物学", "生态学/环境科学", "考古学/人类学/古生物学",
            "心理学/哲学/建筑学", "经济学/其他学科"};
    /**
     * Holds twenty-five subject labels, so valid indexes run from 0 to 24.
     */
    public static String[] SUBJECTWORDTYPE = new String[]{"地质学", "地理学", "天文学", "考古学", "人类学", "动物", "植物",
            "微生物", "生物学", "海洋生物", "艺术", "美术", "音乐", "表演艺术", "文学", "建筑学", "环境科学", "农业",
            "商业", "哲学", "气象学", "物理与化学", "工业和科技", "社会发展", "历史、宗教、军事"};
}
