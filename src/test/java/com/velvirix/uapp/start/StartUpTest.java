/*
 * Drives AppStart under Robolectric until it finishes and opens MainActivity, then checks the
 * first-run consent dialog, the agreement page it links to, and the three tabs of the main screen.
 * Other tests store an account in the "user" preferences to check login before the main screen, or
 * destroy AppStart at once to check that nothing else is opened. Each test starts a StubServer,
 * clears the Data singleton, grants the storage permissions and registers the services.
 */
package com.velvirix.uapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velvirix.uapp.R;
import com.velvirix.uapp.TestSupport;
import com.velvirix.uapp.ap.MainActivity;
import com.velvirix.uapp.hdown.AppStart;
import com.velvirix.uapp.pu.MainTabFragment;
import com.velvirix.uapp.pu.NewsFragment;
import com.velvirix.uapp.stubserver.StubServer;
import com.velvirix.uapp.ua.Data;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.uy.NghndActivity;
import com.velvirix.uapp.vk.SettingFragment;
import com.velvirix.uapp.vn.PreferenceUtils;
import com.velvirix.uapp.widge.ConsentDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The launcher reaches the main screen: first-run dialog, then the three tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    private StubServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // Clears the Data singleton so that a user bean from another test cannot leak into the
        // login checks.
        Data.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // the services the main screen binds, as the device would run them
        TestSupport.registerServices();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void freshInstallGoesToMainScreenAndShowsFirstRunDialogAndTabs() throws Exception {
        // On a fresh install, AppStart copies tpo1_l1.mp3 into the speak-file path and creates the
        // recording directory before it moves on.
        Intent next = startApp();
        assertTrue(new File(Define.getBaseTpoSpeakFilePath() + "tpo1_l1.mp3").exists());
        assertTrue(new File(Define.getAudioRecordFilePath()).isDirectory());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // On first run the latest dialog must be a showing ConsentDialog.
        assertTrue(dialog instanceof ConsentDialog && dialog.isShowing());

        // the agreement link opens the page with its title
        TextView links = dialog.findViewById(R.id.xieyi);
        ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class)[0].onClick(links);
        NghndActivity page = Robolectric.buildActivity(NghndActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());

        // Accepting closes the dialog and stores fir_input as true, which is what marks the first
        // run as done.
        dialog.findViewById(R.id.tv_xieyi_yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("fir_input", false));

        ViewPager pager = main.findViewById(R.id.id_viewpager);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(3, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof MainTabFragment);
        assertEquals("快设置你的考试时间吧", ((TextView) main.findViewById(R.id.tv_main_title)).getText().toString());
        int[] tabs = {R.id.img_practice, R.id.img_profile, R.id.img_settings};
        // Clicks the tabs from last to first, so each click changes the page. Idling lets the
        // pager settle before its current item and the fragment's view are checked.
        for (int i = 2; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            assertNotNull(adapter.getItem(i).getView());
        }
        // The main title must be unchanged after going through all three tabs.
        assertEquals("快设置你的考试时间吧", ((TextView) main.findViewById(R.id.tv_main_title)).getText().toString());
        assertTrue(adapter.getItem(1) instanceof NewsFragment);
        assertTrue(adapter.getItem(2) instanceof SettingFragment);
    }

    @Test
    public void storedAccountLogsInBeforeTheMainScreen() throws Exception {
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("oa_name", "demo01").putString("oa_pass", "demo123").commit();
        startApp();
        assertEquals("demo01", Data.getInstance().getUserBean().getUserName());
        // After login from the stored account, test_time reads as an empty string. The null
        // default would come back only if nothing had been stored.
        assertEquals("", PreferenceUtils.getPrefString(context, "test_time", null));
    }

    @Test
    public void refusedStoredPasswordStillReachesTheMainScreen() throws Exception {
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("oa_name", "demo01").putString("oa_pass", "wrong123").commit();
        // Even when the stored password is refused, startApp's own assertions require AppStart to
        // finish and open MainActivity.
        startApp();
    }

    @Test
    public void leavingTheStartScreenAtOnceOpensNoOtherScreen() throws Exception {
        // Destroys the screen right after setup, then idles the main looper for 3 seconds so any
        // delayed launch would have run. No start of another activity may be recorded.
        AppStart start = Robolectric.buildActivity(AppStart.class).setup().pause().stop().destroy().get();
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    /** Starts the launcher and returns the intent it opens once it has finished. */
    private Intent startApp() throws InterruptedException {
        AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
        // Waits up to 15 seconds for AppStart to finish itself, idling the main looper every 20
        // ms.
        for (long end = System.currentTimeMillis() + 15000; !start.isFinishing() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(start.isFinishing());
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }
}
