/*
 * Exercises the settings tab, the screens opened from it and the exam countdown on the home tab
 * under Robolectric. setUp resets the app to a fresh-install state, marks the first-run dialog as
 * agreed, and builds MainActivity. tab clicks a bottom icon and returns the fragment it shows, and
 * started takes the next intent the main screen launched. The test builds that screen itself and,
 * where a result comes back, feeds it to the main screen with receiveResult. Outcomes are checked
 * through stored preferences, database rows, files on disk, toasts and view text. The folder-move
 * tests run ChangePathActivity until it finishes, and the import tests either hold the AsyncTask
 * work in a paused executor or block a storage operation.
 */
package com.velvirix.uapp.practice;

import static com.velvirix.uapp.practice.PracticeSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvirix.uapp.R;
import com.velvirix.uapp.WheelView;
import com.velvirix.uapp.activity.AboutUsActivity;
import com.velvirix.uapp.activity.AgreementActivity;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.ak.ChangePathActivity;
import com.velvirix.uapp.ak.ClearcacheActivity;
import com.velvirix.uapp.ak.FeedBackActivity;
import com.velvirix.uapp.ak.TestSizeActivity;
import com.velvirix.uapp.ap.MainActivity;
import com.velvirix.uapp.db.TPOStatusDAOImpl;
import com.velvirix.uapp.file.PersonalDataActivity;
import com.velvirix.uapp.pu.MainTabFragment;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.uo.TPOStatus;
import com.velvirix.uapp.vk.SettingFragment;
import com.velvirix.uapp.vn.PermissionUtil;
import com.velvirix.uapp.vn.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

/** The settings tab: switches, text size, cache, feedback, about and the profile. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Application app;
    /**
     * Built afresh in every setUp; tabs, started intents and delivered results all go through this
     * instance.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PracticeSupport.startState(app);
        // the first-run dialog was agreed to on an earlier start
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("fir_input", true).commit();
        main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
    }

    private <T extends Fragment> T tab(Class<T> type, int icon) {
        main.findViewById(icon).performClick();
        // Idling lets the fragment transaction triggered by the click run, so the new tab's
        // fragment is in the manager's list before the search.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Failing here points at the tab switch instead of leaving a null for a later step.
        throw new AssertionError("no tab " + type);
    }

    private View settings() {
        return tab(SettingFragment.class, R.id.img_settings).getView();
    }

    private Intent started() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // A missing launch fails at this point rather than as a NullPointerException in the screen
        // built from the intent.
        assertNotNull(intent);
        return intent;
    }

    /** Starts the move of the app's folder from old to target and runs it until the screen closes. */
    private ChangePathActivity move(File old, File target) throws InterruptedException {
        Intent intent = new Intent(app, ChangePathActivity.class)
                .putExtra("oldPath", old.getPath()).putExtra("newPath", target.getPath());
        ChangePathActivity move = Robolectric.buildActivity(ChangePathActivity.class, intent).setup().get();
        // Finishing is the sign that the move ended, whether it succeeded or failed; idleUntil
        // throws after 20 seconds if it never does.
        idleUntil(move::isFinishing);
        return move;
    }

    private static View nightView(Object screen, Class<?> owner) throws Exception {
        // getDeclaredField sees only fields declared by the given class, not inherited ones.
        // MainActivity is passed as the owner for its own field, and screens built on BaseActivity
        // pass BaseActivity. setAccessible is needed because the field is read from outside its
        // class.
        Field field = owner.getDeclaredField("mNightView");
        field.setAccessible(true);
        return (View) field.get(screen);
    }

    @Test
    public void switchesStoreTheirPrefsAndNightModeDarkensTheScreens() throws Exception {
        View page = settings();
        page.findViewById(R.id.csb_automatic_pronunciation).performClick();
        // The false default means a true result can only come from the stored value written by the
        // click.
        assertTrue(PreferenceUtils.getPrefBoolean(app, "automatic_pronunciation", false));

        page.findViewById(R.id.csb_night_uimode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceUtils.getPrefBoolean(app, "default_night", false));
        // the main screen lays its dimming view over itself, and so does every screen opened next
        assertTrue(nightView(main, MainActivity.class).isAttachedToWindow());
        page.findViewById(R.id.more_page_row9).performClick();
        // The About screen is opened only to check that a screen created after the switch reads
        // night mode and adds its own dimming view.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, started()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(nightView(about, BaseActivity.class).isAttachedToWindow());

        page.findViewById(R.id.csb_night_uimode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With true as the default, a false result proves false was stored rather than the key
        // being absent.
        assertFalse(PreferenceUtils.getPrefBoolean(app, "default_night", true));
        assertFalse(nightView(main, MainActivity.class).isAttachedToWindow());
    }

    @Test
    public void textSizeIsStoredShownAndAppliedToTheScreens() throws Exception {
        View page = settings();
        assertEquals("中", ((TextView) page.findViewById(R.id.tv_word_size)).getText().toString());
        page.findViewById(R.id.more_page_row2).performClick();
        Intent request = started();
        TestSizeActivity size = Robolectric.buildActivity(TestSizeActivity.class, request).setup().get();
        size.findViewById(R.id.radio_small_size).performClick();
        // The choice is stored as 1 at once, before the size screen finishes.
        assertEquals(1, PreferenceUtils.getPrefInt(app, "textSize", -1));
        size.finish();
        // Hands the size screen's result to the main screen as onActivityResult would; the
        // settings label then refreshes.
        shadowOf(main).receiveResult(request, shadowOf(size).getResultCode(), shadowOf(size).getResultIntent());
        assertEquals("小", ((TextView) page.findViewById(R.id.tv_word_size)).getText().toString());

        // the small theme sets the text of the next screen
        page.findViewById(R.id.more_page_row9).performClick();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, started()).setup().get();
        float density = app.getResources().getDisplayMetrics().scaledDensity;
        // 12 sp is converted to pixels through scaledDensity, so with a scaledDensity of 2.0 the
        // expected size is 24 px; 0.01 absorbs float rounding.
        assertEquals(12 * density, ((TextView) about.findViewById(R.id.tv_version)).getTextSize(), 0.01);
    }

    @Test
    public void cacheScreenListsAndClearsADownloadedSet() throws Exception {
        File dir = new File(Define.getBaseTpoSpeakFilePath());
        File audio = new File(dir, "tpo2_l1.mp3");
        new FileOutputStream(audio).close();      // a downloaded TPO 2 file
        TPOStatus set = new TPOStatus();
        set.setTponumber(2);
        set.setStatus("Y");
        set.setFiles("tpo2_l1.mp3");
        set.setSize(2048);
        set.setProgress("10");
        // A status row with "Y" lists set 2 on the cache screen, and its files field names the
        // audio created above.
        new TPOStatusDAOImpl(app).insertTPOStatus(set);

        settings().findViewById(R.id.more_page_row1).performClick();
        ClearcacheActivity cache = Robolectric.buildActivity(ClearcacheActivity.class, started()).setup().get();
        // Polls until the list view exists and has an adapter, since the list is filled after the
        // screen's setup.
        idleUntil(() -> ((ListView) cache.findViewById(R.id.ListView)) != null
                && ((ListView) cache.findViewById(R.id.ListView)).getAdapter() != null);
        ListView sets = cache.findViewById(R.id.ListView);
        assertEquals(1, sets.getAdapter().getCount());
        // Builds the row through the adapter instead of reading ListView children, so no layout
        // pass is needed to reach its views.
        View row = sets.getAdapter().getView(0, null, sets);
        assertEquals("TPO 2", ((TextView) row.findViewById(R.id.tv_clear_cache_itemTitle)).getText().toString());

        row.findViewById(R.id.delete_reletivelayout).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();   // "确定"
        idleUntil(() -> true);
        // The list empties, the file is gone and the status row is set back to "N" rather than
        // deleted.
        assertEquals(0, sets.getAdapter().getCount());
        assertFalse(audio.exists());
        assertEquals("N", new TPOStatusDAOImpl(app).getTPOStatus(2).getStatus());
        // the files TPO 1 ships with stay
        assertTrue(new File(dir, "tpo1_l1.mp3").exists());
    }

    @Test
    public void feedbackAboutAndReviewModeRowsOpenTheirScreens() throws Exception {
        View page = settings();
        page.findViewById(R.id.more_page_row7).performClick();
        Intent request = started();
        // The settings row opens the feedback screen with the position extra "Main".
        assertEquals("Main", request.getStringExtra("position"));
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, request).setup().get();
        ((EditText) feedback.findViewById(R.id.feedback_content_edit)).setText("短");
        feedback.findViewById(R.id.feedback_submit_button).performClick();
        // One character is below the minimum, so only a toast appears and the screen stays open.
        assertEquals("内容至少5个字", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.feedback_content_edit)).setText("练习题再多一些就好了");
        feedback.findViewById(R.id.feedback_submit_button).performClick();
        // Advancing the clock by 700 ms runs the delayed steps after submission; a plain idle
        // would not move time forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());

        page.findViewById(R.id.more_page_row9).performClick();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, started()).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().startsWith("版本:v"));
        about.findViewById(R.id.tv_agreement).performClick();
        assertEquals(AgreementActivity.class.getName(),
                shadowOf(about).getNextStartedActivity().getComponent().getClassName());

        page.findViewById(R.id.more_page_row3).performClick();
        Intent review = started();
        // The stored mode is set directly, and result code 22 is delivered to the main screen so
        // the settings label reloads it; mode 1 is then shown as "再认模式".
        PreferenceUtils.setPrefInt(app, "word_revice_mode", 1);
        shadowOf(main).receiveResult(review, 22, null);
        assertEquals("再认模式",
                ((TextView) page.findViewById(R.id.tv_word_revice_mode)).getText().toString());
    }

    @Test
    public void profileIsSavedAndTheHomeTabCountsDownToTheNewExamDate() throws Exception {
        MainTabFragment home = tab(MainTabFragment.class, R.id.img_practice);
        TextView title = home.getView().findViewById(R.id.tv_main_title);
        // No exam date is stored yet, so the title shows the prompt instead of a countdown.
        assertEquals("快设置你的考试时间吧", title.getText().toString());
        title.performClick();
        Intent request = started();
        PersonalDataActivity profile = Robolectric.buildActivity(PersonalDataActivity.class, request).setup().get();
        ((EditText) profile.findViewById(R.id.et_nickName)).setText("小明");
        ((EditText) profile.findViewById(R.id.et_personal_data_goalScore)).setText("100");

        profile.findViewById(R.id.tr_personal_data_education).performClick();
        Dialog education = ShadowDialog.getLatestDialog();
        WheelView level = education.findViewById(R.id.wheelcity_education);
        // Picks item 2, whose text is expected to be EducationData.CLASS[2][0].
        level.setCurrentItem(2);
        education.findViewById(R.id.btn_alert_pos).performClick();
        String grade = ((TextView) profile.findViewById(R.id.tv_personal_data_education)).getText().toString();
        assertEquals(com.velvirix.uapp.base.EducationData.CLASS[2][0], grade);

        profile.findViewById(R.id.tr_personal_data_date).performClick();
        AlertDialog date = ShadowAlertDialog.getLatestAlertDialog();
        WheelView year = date.findViewById(R.id.year);
        // One step forward on the year wheel; the expected text below is today moved one year with
        // month and day unchanged, so the wheel is assumed to start on today's date.
        year.setCurrentItem(year.getCurrentItem() + 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Calendar next = Calendar.getInstance();
        next.add(Calendar.YEAR, 1);
        // Locale.US keeps the formatted digits in ASCII to match the yyyy-MM-dd text the profile
        // shows.
        String examTime = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(next.getTime());
        assertEquals(examTime, ((TextView) profile.findViewById(R.id.tv_personal_data_date)).getText().toString());

        profile.findViewById(R.id.tv_personal_data_finish).performClick();
        // Advancing 600 ms lets the delayed finish after saving run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(profile.isFinishing());
        assertEquals(examTime, PreferenceUtils.getPrefString(app, "test_time", ""));
        // The nickname is found inside the user_data string, which holds the saved profile.
        assertTrue(PreferenceUtils.getPrefString(app, "user_data", "").contains("小明"));

        shadowOf(main).receiveResult(request, shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());
        // The title is passed as the assertion message so a failure shows the actual countdown
        // text.
        assertTrue(title.getText().toString(), title.getText().toString().startsWith("距" + examTime + "的考试还有"));
    }

    @Test
    public void movingTheFilesToANewPlaceCopiesThemAndKeepsTheNewPlace() throws Exception {
        // SDCard_PATH is a static that a successful move changes, so it is saved and restored in
        // finally to keep later tests on the original root.
        String root = Define.SDCard_PATH;
        File old = new File(app.getCacheDir(), "old");
        File target = new File(app.getCacheDir(), "new");
        // The file sits in the meilituofu folder, and the test expects it at the same relative
        // place under the target.
        new File(old, "meilituofu").mkdirs();
        new FileOutputStream(new File(old, "meilituofu/a.txt")).close();
        try {
            move(old, target);
            assertTrue(new File(target, "meilituofu/a.txt").isFile());
            // A completed move stores the new place under the sd_card preference.
            assertEquals(target.getPath(), PreferenceUtils.getPrefString(app, "sd_card", ""));
        } finally {
            Define.SDCard_PATH = root;
        }
    }

    @Test
    public void aFileThatCannotBeCopiedEndsTheMoveWithoutTheNewPlace() throws Exception {
        File old = new File(app.getCacheDir(), "old");
        File target = new File(app.getCacheDir(), "new");
        new File(old, "meilituofu").mkdirs();
        // One byte is written so a real copy of content is needed, not only creating an empty
        // file.
        try (FileOutputStream out = new FileOutputStream(new File(old, "meilituofu/a.txt"))) {
            out.write(1);
        }
        // the new place holds a folder where the file is to go
        new File(target, "meilituofu/a.txt").mkdirs();
        move(old, target);
        assertEquals("下载目录更改失败", ShadowToast.getTextOfLatestToast());
        // The empty default shows sd_card was not set to the target.
        assertEquals("", PreferenceUtils.getPrefString(app, "sd_card", ""));
    }

    @Test
    public void withoutMountedStorageTheCardPathIsNull() {
        // With storage unmounted, getSDPath has no card path to give and returns null.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertNull(tab(SettingFragment.class, R.id.img_settings).getSDPath());
    }

    @Test
    public void leavingTheHomeTabDuringTheImportStillRecordsIt() throws Exception {
        // Granting the scan permissions lets setMgo go on to the import instead of refusing it,
        // unlike the next test.
        shadowOf(app).grantPermissions(PermissionUtil.scan_permissions);
        // A separate MainActivity under a controller, so this one can be destroyed while the
        // instance from setUp stays.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class)).setup();
        MainTabFragment home = null;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MainTabFragment) {
                home = (MainTabFragment) f;
            }
        }
        // the import is held until the screen is gone
        PausedExecutorService imports = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(imports);
        // Starts the import; with the paused executor it only queues the work.
        home.setMgo();
        controller.pause().stop().destroy();
        imports.runAll();
        idleUntil(() -> true);
        // loadData is stored true even though the screen was destroyed before the import ran.
        assertTrue(PreferenceUtils.getPrefBoolean(app, "loadData", false));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void anImportIsRefusedWhileOneStoragePermissionIsBlocked() throws Exception {
        shadowOf(app).grantPermissions(PermissionUtil.scan_permissions);
        // Setting the write-storage operation to ignored blocks it although the permission is
        // granted, so only one storage permission is effectively missing.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        tab(MainTabFragment.class, R.id.img_practice).setMgo();
        idleUntil(() -> true);
        assertEquals("请设置存储权限", ShadowToast.getTextOfLatestToast());
        // The refused import leaves loadData at its unset false.
        assertFalse(PreferenceUtils.getPrefBoolean(app, "loadData", false));
    }
}
