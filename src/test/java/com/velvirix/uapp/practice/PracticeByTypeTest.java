/*
 * Drives the practice screen under Robolectric and checks its counters and the intents it starts.
 * Each test first resets the app to a fresh-install state with TPO 1 as the current set. It then
 * builds QuestionsToPracticeActivity and polls through idleUntil until the fragments have views,
 * reading counters or tapping rows afterward. Answers stored through UserInfoDAO before the screen
 * opens change the reading counters and the question list handed to the reading session. A paused
 * executor holds a background load so the screen can be destroyed before the load completes.
 */
package com.velvirix.uapp.practice;

import static com.velvirix.uapp.practice.PracticeSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velvirix.uapp.Question;
import com.velvirix.uapp.R;
import com.velvirix.uapp.UserInfo;
import com.velvirix.uapp.activity.ListeningTPOActivity;
import com.velvirix.uapp.ap.ListeningTypePracticeDetailsActivity;
import com.velvirix.uapp.ap.ReadingTPOActivity;
import com.velvirix.uapp.bn.ListeningQuestionToPracticeFrame;
import com.velvirix.uapp.db.UserInfoDAO;
import com.velvirix.uapp.file.QuestionsToPracticeActivity;
import com.velvirix.uapp.vk.ReadingQuestionDetail;
import com.velvirix.uapp.vk.ReadingQuestionToPracticeFrame;
import com.velvirix.uapp.vk.ReadingTopic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;

/** The practice tile: reading question types and listening topic types, each opening a session. */
@RunWith(RobolectricTestRunner.class)
public class PracticeByTypeTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Must run before any activity is built, because it clears the database singletons and
        // copies TPO 1's files that the screens read; without it a test would reuse the previous
        // test's database handles.
        PracticeSupport.startState(app);
    }

    private QuestionsToPracticeActivity open() throws InterruptedException {
        // the home tab's practice tile starts the screen with no extras
        QuestionsToPracticeActivity activity = Robolectric.buildActivity(QuestionsToPracticeActivity.class,
                new Intent(app, QuestionsToPracticeActivity.class)).setup().get();
        // The fragment is looked up twice because it can be attached before its view exists, and
        // getView returns null until then.
        idleUntil(() -> page(activity, ListeningQuestionToPracticeFrame.class) != null
                && page(activity, ListeningQuestionToPracticeFrame.class).getView() != null);
        return activity;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    private static String count(View row) {
        // The listening topic rows show their count in this TextView, so the same lookup serves
        // every row.
        return ((TextView) row.findViewById(R.id.tv_wrongTopicBook_questionCount)).getText().toString();
    }

    private Intent tap(FragmentActivity activity, View row) throws InterruptedException {
        row.performClick();
        // Polls with peek so the intent stays queued; the getNextStartedActivity that follows then
        // takes it, whereas calling get inside the loop would consume it and return null here.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void practiceListsOpenAndStartASession() throws Exception {
        QuestionsToPracticeActivity activity = open();
        View reading = page(activity, ReadingQuestionToPracticeFrame.class).getView();
        // TPO 1 and TPO 2 each hold one vocabulary question (qType 2)
        assertEquals("0/2", ((TextView) reading.findViewById(R.id.tv_read_practice_word)).getText().toString());

        // Children alternate divider and button, so topic type n sits at index 2n−1: type 1 at 1,
        // type 2 at 3, type 3 at 5.
        LinearLayout topics = page(activity, ListeningQuestionToPracticeFrame.class).getView()
                .findViewById(R.id.ll_listening_questionpractice_main);
        // a divider and a button per topic type; type 1 (图书馆/书店) holds the two sample parts
        View library = topics.getChildAt(1);
        assertEquals("2篇", count(library));
        // type 3 (天文学/地质学) holds the lecture of both sets, type 2 holds nothing
        assertEquals("2篇", count(topics.getChildAt(5)));
        assertEquals("0篇", count(topics.getChildAt(3)));
        Intent details = tap(activity, library);
        assertEquals(ListeningTypePracticeDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The Type extra tells the details screen it was opened from topic practice; tpoNum is 0
        // here rather than a set number.
        assertEquals(ListeningQuestionToPracticeFrame.FROM_LISTENINGQUESTION_PRACTICE, details.getIntExtra("Type", -1));
        assertEquals(0, details.getIntExtra("tpoNum", -1));

        ListeningTypePracticeDetailsActivity list = Robolectric.buildActivity(ListeningTypePracticeDetailsActivity.class,
                details).setup().get();
        ListView parts = list.findViewById(R.id.lv_TPOListeningDetails);
        idleUntil(() -> parts.getAdapter() != null);
        // Two rows match the "2篇" counter of the library row read above.
        assertEquals(2, parts.getAdapter().getCount());
        // TPO 1's audio is on disk: its part opens the listening session
        parts.performItemClick(null, 0, 0);
        Intent session = null;
        // A hand-written loop instead of idleUntil, since getNextStartedActivity consumes the
        // intent and cannot serve as a repeatable condition; each pass runs one 50 ms looper step
        // so the background work can post the session start, for up to 20 seconds.
        long end = System.currentTimeMillis() + 20000;
        while (session == null && System.currentTimeMillis() < end) {
            idleUntil(() -> true);
            session = shadowOf(list).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(session);
        assertEquals(ListeningTPOActivity.class.getName(), session.getComponent().getClassName());
        // The one part opened from TPO 1 yields three questions in the session list.
        assertEquals(3, ((List<?>) session.getSerializableExtra("questionList")).size());
    }

    @Test
    public void leavingWhileAReadingPracticeLoadsOpensNothing() throws Exception {
        ActivityController<QuestionsToPracticeActivity> controller = Robolectric.buildActivity(
                QuestionsToPracticeActivity.class, new Intent(app, QuestionsToPracticeActivity.class)).setup();
        QuestionsToPracticeActivity activity = controller.get();
        idleUntil(() -> page(activity, ReadingQuestionToPracticeFrame.class) != null
                && page(activity, ReadingQuestionToPracticeFrame.class).getView() != null);
        // the load is held until the screen is gone
        PausedExecutorService loads = new PausedExecutorService();
        // AsyncTask work now goes to the paused service, so the click below only queues the load
        // instead of running it.
        ShadowPausedAsyncTask.overrideExecutor(loads);
        page(activity, ReadingQuestionToPracticeFrame.class).getView().findViewById(R.id.ml_read_practice_word)
                .performClick();
        // Destroying the screen before runAll makes the load finish against a screen that is
        // already gone.
        controller.pause().stop().destroy();
        loads.runAll();
        idleUntil(() -> true);
        // Null shows that the completed load started no reading session.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void readingPracticeSkipsRightAnswersAndLoadsTheTranslationOfTheQuestionsSet() throws Exception {
        // TPO 1's insert question (qType 8) answered right in practice
        UserInfo right = new UserInfo();
        right.setTpoNum(1);
        right.setMoudle("reading");
        right.setPartNum(1);
        right.setQuestionNum(6);
        right.setqType(8);
        right.setType("catalog");
        right.setCorrectAnswer("ACE");
        right.setUserAnswer("ACE");
        // The row is stored before the screen opens so the counter it computes on load includes
        // it.
        new UserInfoDAO(app).insertUserInfo(right);

        QuestionsToPracticeActivity activity = open();
        View reading = page(activity, ReadingQuestionToPracticeFrame.class).getView();
        // The left number counts the right answers of the type: 0/2 with none stored, 1/2 with
        // this row.
        assertEquals("1/2", ((TextView) reading.findViewById(R.id.tv_read_practice_insert)).getText().toString());

        Intent session = tap(activity, reading.findViewById(R.id.ml_read_practice_insert));
        assertEquals(ReadingTPOActivity.class.getName(), session.getComponent().getClassName());
        assertEquals(ReadingQuestionToPracticeFrame.FROM_PRACTICE, session.getIntExtra("from", -1));
        List<Question> questions = (List<Question>) session.getSerializableExtra("questionList");
        // TPO 1's insert question was answered right and is skipped, so only TPO 2's remains,
        // hence tpoNum 2 and qNum 6.
        assertEquals(1, questions.size());
        ReadingQuestionDetail question = (ReadingQuestionDetail) questions.get(0);
        assertEquals(2, question.getTpoNum());
        assertEquals(6, question.getqNum());
        // the Chinese paragraphs come from the question's own set (question 6 is no set number)
        assertTrue(((ReadingTopic) question.getTopic()).getParagraphs().get(0).getContent_cn().startsWith("沙丘"));
    }

    @Test
    public void inferenceCountsAndClearingCoverBothInferenceTypes() throws Exception {
        UserInfoDAO answers = new UserInfoDAO(app);
        // the sample's inference question 3 of sets 1 and 2, one answer filed under each type
        for (int qType : new int[]{3, 4}) {
            UserInfo right = new UserInfo();
            // qType − 2 maps 3 to TPO 1 and 4 to TPO 2, so each set's question 3 is filed under a
            // different inference type.
            right.setTpoNum(qType - 2);
            right.setMoudle("reading");
            right.setPartNum(1);
            right.setQuestionNum(3);
            right.setqType(qType);
            right.setType("catalog");
            right.setCorrectAnswer("A");
            right.setUserAnswer("A");
            answers.insertUserInfo(right);
        }
        QuestionsToPracticeActivity activity = open();
        View reading = page(activity, ReadingQuestionToPracticeFrame.class).getView();
        TextView counter = reading.findViewById(R.id.tv_read_practice_infer);
        // Both rows count toward the single inference counter, giving 2/2.
        assertEquals("2/2", counter.getText().toString());

        // nothing left to practise: the screen offers to clear the type's answers
        reading.findViewById(R.id.ml_read_practice_infer).performClick();
        // The dialog is posted to the looper, so the test waits for it before pressing the clear
        // button.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_hint_empty).performClick();
        assertEquals("0/2", counter.getText().toString());
        // The qType 4 count also drops to zero, so clearing covers the second inference type as
        // well as qType 3.
        assertEquals(0, answers.getUserInfoListByQtypeCount("catalog", 4));
    }
}
