/*
 * Runs the cloud backup against a StubServer. setUp points the static Define.DB_PATH and
 * JSON_USERINFO_PATH at Robolectric's database folder, and tearDown restores the values saved at
 * construction, since these statics outlive a single test. The first test seeds a word and a
 * record, logs out through SettingFragment (which uploads), then deletes the database and resets
 * the DBTool and Data singletons to look like a fresh install. Logging in again and calling
 * loginSuccess restores the data before MainActivity opens. The second test drives
 * DownloadOrUploadDB directly to check that a null field survives the upload and download.
 */
package com.velvirix.uapp.practice;

import static com.velvirix.uapp.practice.PracticeSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;

import com.velvirix.uapp.R;
import com.velvirix.uapp.UserInfo;
import com.velvirix.uapp.Word;
import com.velvirix.uapp.ak.SubmitAccountPasswordActivity;
import com.velvirix.uapp.base.DownloadOrUploadDB;
import com.velvirix.uapp.ap.MainActivity;
import com.velvirix.uapp.db.DBTool;
import com.velvirix.uapp.db.UserInfoDAO;
import com.velvirix.uapp.db.UserRecordDAO;
import com.velvirix.uapp.db.WordDAO;
import com.velvirix.uapp.stubserver.StubServer;
import com.velvirix.uapp.ua.Data;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.vk.SettingFragment;
import com.velvirix.uapp.vn.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;

/** The cloud backup: uploaded on leaving the account, restored at the next login on a fresh install. */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {

    private Application app;
    private StubServer server;
    /**
     * Field initializers capture the original static paths before setUp changes them, so tearDown
     * can put them back.
     */
    private final String dbPath = Define.DB_PATH;
    private final String backupPath = Define.JSON_USERINFO_PATH;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PracticeSupport.startState(app);
        server = StubServer.start();
        // on a device DB_PATH is the app's databases folder; here that folder lies elsewhere
        Define.DB_PATH = app.getDatabasePath("pike.db").getParent() + "/";
        Define.JSON_USERINFO_PATH = Define.DB_PATH + "json_userinfo.json";
    }

    @After
    public void tearDown() {
        server.stop();
        Define.DB_PATH = dbPath;
        Define.JSON_USERINFO_PATH = backupPath;
    }

    @Test
    public void backupThenRestoreBringsTheWordBookAndWrongQuestionsBack() throws Exception {
        PracticeSupport.login(app, "demo01", "demo123");
        Word word = new Word();
        word.setW("dune");
        word.setMeaning("沙丘");
        word.setTponumber(1);
        word.setMoudle("reading");
        word.setPartNum(1);
        new WordDAO(app).insertWord(word);
        PracticeSupport.record(app, 0, 0, "reading", 1, 1, 1, 2, 0);

        // leaving the account uploads the backup first
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("fir_input", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.findViewById(R.id.img_settings).performClick();
        SettingFragment settings = null;
        // Clicking the settings icon attaches the SettingFragment; it is found among the attached
        // fragments, and the last match wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SettingFragment) {
                settings = (SettingFragment) f;
            }
        }
        assertNotNull(settings);
        settings.loginOut();
        // Logout stores "last_username" only after its upload step, so waiting on that value waits
        // for the backup.
        idleUntil(() -> "demo01".equals(PreferenceUtils.getPrefString(app, "last_username", "")));

        // a fresh install: the user database is gone
        DBTool.getInstance(app).closeDB();
        Field instance = DBTool.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing DBTool's private static instance makes the next getInstance open a new database
        // instead of the closed one.
        instance.set(null, null);
        app.deleteDatabase("pike.db");
        // A new DAO sees 0 words, confirming the local data is gone.
        assertEquals(0, new WordDAO(app).getAllWordsCount());

        // logging in again restores the backup, then the main screen opens
        Data.instance = null;
        PracticeSupport.login(app, "demo01", "demo123");
        SubmitAccountPasswordActivity login = Robolectric.buildActivity(SubmitAccountPasswordActivity.class,
                new Intent(app, SubmitAccountPasswordActivity.class)).setup().get();
        // Calling loginSuccess directly with an empty map runs the restore-then-open-main path.
        login.loginSuccess(new HashMap());
        idleUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("沙丘", new WordDAO(app).getwordListFromWord("dune").getMeaning());
        // One reading record with status 0 came back from the backup.
        assertEquals(1, new UserRecordDAO(app).getTotalCountByStatus(0, "reading", 0));
    }

    @Test
    public void anEmptyFieldIsRestoredEmpty() throws Exception {
        PracticeSupport.login(app, "demo01", "demo123");
        UserInfo answer = new UserInfo();          // an answer without a note
        answer.setTpoNum(1);
        answer.setMoudle("reading");
        answer.setPartNum(1);
        answer.setQuestionNum(1);
        answer.setType("tpo");
        answer.setUserAnswer("A");
        new UserInfoDAO(app).insertUserInfo(answer);
        // Upload writes the JSON file at JSON_USERINFO_PATH and removes it once the upload
        // finishes, so the file's absence marks completion.
        new DownloadOrUploadDB(app).Upload();
        idleUntil(() -> !new File(Define.JSON_USERINFO_PATH).exists());   // deleted once uploaded

        Data.instance = null;
        PracticeSupport.login(app, "demo01", "demo123");
        // One-element array so the anonymous listener can set the flag that idleUntil polls.
        boolean[] done = new boolean[1];
        DownloadOrUploadDB restore = new DownloadOrUploadDB(app);
        restore.setDownloadDataListener(new DownloadOrUploadDB.DownloadDataListener() {
            public void handleSuccess() { done[0] = true; }
            public void handleFail() { }
        });
        restore.Download();
        idleUntil(() -> done[0]);
        // The note comes back null, not as an empty string or "null" text.
        assertNull(new UserInfoDAO(app).getUserInfo(1, "reading", 1, 1, "tpo").getNote());
    }
}
