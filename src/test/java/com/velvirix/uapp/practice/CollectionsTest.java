/*
 * Runs the settings tab's collection lists in Robolectric: favourite questions in
 * QuestionCollectActivity and favourite listening sentences in ListeningCollectActivity. Each test
 * inserts one favourite straight through its DAO, opens the list, clicks the first row and follows
 * where the click leads. That is a started activity whose intent extras are checked, a speaking
 * fragment shown in place, or a download confirmation followed by the sentence player. The started
 * helper polls until the list screen has launched something, because the launch can wait on
 * loading or downloading.
 */
package com.velvirix.uapp.practice;

import static com.velvirix.uapp.practice.PracticeSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velvirix.uapp.Question;
import com.velvirix.uapp.R;
import com.velvirix.uapp.SpeakingTextFrame;
import com.velvirix.uapp.activity.ListeningCollectActivity;
import com.velvirix.uapp.ak.CollectAudioPlayActivity;
import com.velvirix.uapp.ap.ReadingTPOActivity;
import com.velvirix.uapp.base.CollectListening;
import com.velvirix.uapp.db.CollectListeningDao;
import com.velvirix.uapp.db.CollectQuestionDao;
import com.velvirix.uapp.file.QuestionCollectActivity;
import com.velvirix.uapp.stubserver.StubServer;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.ui.CollectQuestion;
import com.velvirix.uapp.ui.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.List;

/** The settings tab's collections: favourite questions and favourite listening sentences. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PracticeSupport.startState(app);
    }

    private static Intent started(FragmentActivity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so the lambda keeps the first
        // non-null one in the array instead of calling it twice.
        idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    @SuppressWarnings("unchecked")
    public void collectedQuestionIsListedAndOpensFromItsOwnSet() throws Exception {
        CollectQuestion collected = new CollectQuestion();
        collected.setTponumber(2);
        collected.setMoudle("reading");
        collected.setPartNum(1);
        collected.setQuestionNum(2);
        collected.setCollectDate("2026-12-01");
        collected.setCollectTitle("According to paragraph 2, why does a dune move downwind?");
        // The favourite belongs to set 2, reading, part 1, question 2.
        new CollectQuestionDao(app).insertCollectQuestion(collected);

        // TPO 1 is the current set; the favourite belongs to TPO 2
        QuestionCollectActivity activity = Robolectric.buildActivity(QuestionCollectActivity.class,
                new Intent(app, QuestionCollectActivity.class)).setup().get();
        ListView list = activity.findViewById(R.id.lv_question_collect);
        // One row for the one inserted favourite.
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        Intent session = started(activity);
        assertEquals(ReadingTPOActivity.class.getName(), session.getComponent().getClassName());
        // The -1 default makes a missing "from" extra fail the check.
        assertEquals(QuestionCollectActivity.FROM_COLLECT, session.getIntExtra("from", -1));
        List<Question> questions = (List<Question>) session.getSerializableExtra("questionList");
        assertEquals(1, questions.size());
        assertEquals(2, questions.get(0).getTpoNum());
        // The session holds only the collected question, taken from set 2 rather than the current
        // set 1.
        assertEquals(2, questions.get(0).getqNum());
    }

    @Test
    public void collectedSpeakingTaskOpensTheSpeakingExercise() throws Exception {
        CollectQuestion collected = new CollectQuestion();
        collected.setTponumber(1);
        collected.setMoudle("speaking");
        collected.setPartNum(1);
        collected.setQuestionNum(1);
        collected.setCollectDate("2026-12-01");
        collected.setCollectTitle("Task 1");
        new CollectQuestionDao(app).insertCollectQuestion(collected);

        QuestionCollectActivity activity = Robolectric.buildActivity(QuestionCollectActivity.class,
                new Intent(app, QuestionCollectActivity.class)).setup().get();
        ((ListView) activity.findViewById(R.id.lv_question_collect)).performItemClick(null, 0, 0);
        // A speaking favourite opens a SpeakingTextFrame inside the list screen instead of
        // starting an activity, so the test waits for that fragment.
        idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SpeakingTextFrame));
    }

    @Test
    public void collectedSentenceDownloadsItsMissingAudioThenPlays() throws Exception {
        StubServer server = StubServer.start();
        try {
            // The missing audio is downloaded to storage, which needs these permissions.
            shadowOf(app).grantPermissions(Constants.PERMISSIONS_STORAGE);
            CollectListening sentence = new CollectListening();
            sentence.setMoudle("3");                    // VOA material
            sentence.setTitle("VOA");
            sentence.setCollectBody("A sentence from the VOA sample.");
            sentence.setCollectBodyTran("VOA 样例中的一句话。");
            sentence.setCollectDate("2026-12-01");
            sentence.setMp3Path("voa_001.mp3");
            sentence.setSentenceNum(1);
            sentence.setStart_time(0);
            // The collected sentence spans 0 to 1000 ms of the file.
            sentence.setEnd_time(1000);
            new CollectListeningDao(app).insertCollectListeningDao(sentence);
            // The file name is resolved under the teaching-detail audio folder, where the list
            // looks for it.
            File mp3 = new File(Define.getTeachingDetailMp3(), "voa_001.mp3");
            mp3.delete();                               // its audio is not on the device

            ListeningCollectActivity activity = Robolectric.buildActivity(ListeningCollectActivity.class,
                    new Intent(app, ListeningCollectActivity.class)).setup().get();
            ListView list = activity.findViewById(R.id.lv_question_collect);
            assertEquals(1, list.getAdapter().getCount());
            list.performItemClick(null, 0, 0);
            // With the audio missing, the row click first asks for confirmation; the positive
            // button starts the download.
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent player = started(activity);
            assertEquals(CollectAudioPlayActivity.class.getName(), player.getComponent().getClassName());
            // "position" is the clicked row's index, 0 here.
            assertEquals(0, player.getIntExtra("position", -1));
            // The player is launched only after the download has written the file.
            assertTrue(mp3.length() > 0);
            CollectAudioPlayActivity play = Robolectric.buildActivity(CollectAudioPlayActivity.class, player).setup().get();
            assertEquals("A sentence from the VOA sample.", ((TextView) play.findViewById(
                    R.id.tv_EssencelistensPanlistens_essencelistensText)).getText().toString());
            // The collect toggle shows this fixed text because the sentence is already a
            // favourite.
            assertEquals("取消收藏", ((TextView) play.findViewById(R.id.tv_EssencelistensPanlistens_panlistens)).getText().toString());
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running.
            server.stop();
        }
    }
}
