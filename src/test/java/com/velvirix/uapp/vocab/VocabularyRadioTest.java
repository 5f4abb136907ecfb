/*
 * Tests the word audio screens against the StubServer. The radio menu opens the 21-day list, the
 * first lesson's more icon downloads word21_day01.mp3, and a row tap opens
 * VocabularyRadioDetailsActivity playing that file. Another test runs DownloadVocabularyTask with
 * no active network and waits for its report on a Messenger. The scene vocabulary tests mark every
 * lesson of the first page as downloaded, then check that download all only shows a toast,
 * including after the activity is recreated.
 */
package com.velvirix.uapp.vocab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.widget.ListView;
import android.widget.TextView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.TestSupport;
import com.velvirix.uapp.VocabularyRadio;
import com.velvirix.uapp.fragment.Vocabulary21dayActivity;
import com.velvirix.uapp.fragment.VocabularyRadioActivity;
import com.velvirix.uapp.fragment.VocabularyRadioDetailsActivity;
import com.velvirix.uapp.lib.SubjectSceneVocabularyActivity;
import com.velvirix.uapp.net.DownloadFileService;
import com.velvirix.uapp.net.DownloadVocabularyTask;
import com.velvirix.uapp.stubserver.StubServer;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.ui.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** Word audio: a list opens, one lesson downloads from the stand-in and opens in the player. */
@RunWith(RobolectricTestRunner.class)
public class VocabularyRadioTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        TestSupport.registerServices();
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any activity starts, because the download and the player both use the
        // file under Define.getWordRadioMp3().
        shadowOf(app).grantPermissions(Constants.PERMISSIONS_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void lessonDownloadsAndPlays() throws Exception {
        File mp3 = new File(Define.getWordRadioMp3(), "word21_day01.mp3");
        // Deleting the MP3 first makes the lesson start as not downloaded, which the status 0
        // check below relies on.
        mp3.delete();
        VocabularyRadioActivity menu = Robolectric.buildActivity(VocabularyRadioActivity.class).setup().get();
        menu.findViewById(R.id.rl_vocabulary_radio21).performClick();
        Intent open = shadowOf(menu).getNextStartedActivity();
        Vocabulary21dayActivity day21 = Robolectric.buildActivity(Vocabulary21dayActivity.class, open).setup().get();
        assertEquals(day21.getString(R.string.tuofu_core_vocabulary_21day),
                ((TextView) day21.findViewById(R.id.tv_vocabulary21_title)).getText().toString());
        ListView list = day21.findViewById(R.id.lv_TeachingMaterialDetails);
        // The 21-day list is expected to show three lessons.
        assertEquals(3, list.getAdapter().getCount());
        List<VocabularyRadio> lessons = TestSupport.field(day21, "VocabularyRadioList");
        assertEquals(0, lessons.get(0).getStatus());

        // Idling lets the ListView lay out its rows, so getChildAt(0) is not null.
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.iv_vocabularyRadio_item_more).performClick();
        // Status 1 marks the lesson as downloaded once the background download posts back.
        VocabSupport.waitFor(() -> lessons.get(0).getStatus() == 1);
        assertTrue(mp3.length() > 0);

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent play = shadowOf(day21).getNextStartedActivity();
        assertEquals(VocabularyRadioDetailsActivity.class.getName(), play.getComponent().getClassName());
        // The player gets only the file name and builds the path itself, which the mp3Path check
        // below compares against the file deleted earlier.
        assertEquals("word21_day01.mp3", play.getStringExtra("VocabularyRadioFileName"));
        VocabularyRadioDetailsActivity player = Robolectric.buildActivity(VocabularyRadioDetailsActivity.class, play).setup().get();
        assertEquals(lessons.get(0).getTitle(), ((TextView) player.findViewById(R.id.tv_VRD_title)).getText().toString());
        player.findViewById(R.id.iv_VRD_play).performClick();
        assertTrue(TestSupport.<Boolean>field(player, "isPlaying"));
        assertEquals(mp3.getPath(), TestSupport.<String>field(player, "mp3Path"));
    }

    @Test
    public void anOfflineLessonDownloadReportsItsFailure() throws Exception {
        DownloadFileService service = Robolectric.buildService(DownloadFileService.class).create().get();
        // A one-element array lets the anonymous handler write the result; -1 means no message has
        // arrived yet.
        int[] failed = {-1};
        // The handler runs on the main looper, so waitFor's idling delivers the task's messages.
        // Only a message whose what is 8 is recorded, and its obj is the int that waitFor expects
        // to become 0.
        Messenger adapter = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 8) failed[0] = (Integer) msg.obj;
            }
        });
        DownloadVocabularyTask task = new DownloadVocabularyTask(adapter, new VocabularyRadio(), service);
        // Registering the task under key 0 lets the test check afterwards that the failed download
        // removed itself from mTasks.
        service.mTasks.put(0, task);
        // A null active network makes the device look offline before download is called.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        task.download();
        VocabSupport.waitFor(() -> failed[0] == 0);
        assertTrue(service.mTasks.isEmpty());
    }

    @Test
    public void sceneVocabularyDownloadAllStillWorksAfterRotation() {
        ActivityController<SubjectSceneVocabularyActivity> controller = Robolectric.buildActivity(SubjectSceneVocabularyActivity.class).setup();
        // Idling 300 ms of main-looper time lets the posted page loading finish before recreate,
        // and again after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // recreate rebuilds the activity as a rotation would, and the click below has to work on
        // this new instance.
        SubjectSceneVocabularyActivity scene = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ListView first = scene.findViewById(R.id.listview);
        for (int i = 0; i < first.getAdapter().getCount(); i++) {
            ((VocabularyRadio) first.getAdapter().getItem(i)).setStatus(1);
        }
        scene.findViewById(R.id.tv_subjectScene_downloadAll).performClick();
        // With every item at status 1 nothing is left to download, so the click only shows the
        // toast.
        assertEquals("没有需要下载的文件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sceneVocabularyListsEachPage() {
        SubjectSceneVocabularyActivity scene = Robolectric.buildActivity(SubjectSceneVocabularyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ListView first = scene.findViewById(R.id.listview);
        // The first page is expected to hold exactly two lessons.
        assertEquals(2, first.getAdapter().getCount());
        assertEquals("校园生活", ((VocabularyRadio) first.getAdapter().getItem(0)).getTitle());

        // with every lesson of the page on the device, each tap on "download all" says so again
        for (int i = 0; i < first.getAdapter().getCount(); i++) {
            ((VocabularyRadio) first.getAdapter().getItem(i)).setStatus(1);
        }
        for (int tap = 1; tap <= 2; tap++) {
            scene.findViewById(R.id.tv_subjectScene_downloadAll).performClick();
            // The toast count rises by one per tap, which shows the message is shown again on
            // every tap and not only once.
            assertEquals(tap, ShadowToast.shownToastCount());
            assertEquals("没有需要下载的文件", ShadowToast.getTextOfLatestToast());
        }
    }
}
