/*
 * Robolectric tests of the wrong-question book screen, driven through the real views: each test
 * records answers with PracticeSupport.record, opens WrongTopicBookActivity, reads the count and
 * error-rate labels on the reading and listening books, and clicks buttons to check the Intent of
 * the next screen. The longest test follows one wrong answer through the whole loop: the book, a
 * practice session, the right answer, the refreshed counts, the eliminated list, and practising it
 * again. The helpers find a book's root view by fragment class, pick buttons by position in the
 * book's container, and take the next started Intent by polling.
 */
package com.velvirix.uapp.practice;

import static com.velvirix.uapp.practice.PracticeSupport.idleUntil;
import static com.velvirix.uapp.practice.PracticeSupport.record;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velvirix.uapp.Question;
import com.velvirix.uapp.R;
import com.velvirix.uapp.ap.ListeningTypePracticeDetailsActivity;
import com.velvirix.uapp.ap.ReadingTPOActivity;
import com.velvirix.uapp.base.EliminateWrongTopicActivity;
import com.velvirix.uapp.hdown.BaseReadingQuestionTypeFragment;
import com.velvirix.uapp.lib.WrongTopicBookActivity;
import com.velvirix.uapp.pu.ListeningWrongTopicBookframe;
import com.velvirix.uapp.vk.ReadingWrongTopicBookframe;
import com.velvirix.uapp.widge.WrongTopicBookButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The wrong-question tile: the reading and listening books, eliminating a wrong question. */
@RunWith(RobolectricTestRunner.class)
public class WrongBookTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PracticeSupport.startState(app);
    }

    /**
     * Returns the controller rather than the activity so that a test can later pause and resume
     * the screen and make it recount.
     */
    private ActivityController<WrongTopicBookActivity> open() throws InterruptedException {
        // the home tab's wrong-question tile starts the screen with no extras
        ActivityController<WrongTopicBookActivity> controller = Robolectric.buildActivity(WrongTopicBookActivity.class,
                new Intent(app, WrongTopicBookActivity.class)).setup();
        // Only the listening book is awaited; the tests then read the reading book at once,
        // without another wait.
        idleUntil(() -> book(controller.get(), ListeningWrongTopicBookframe.class) != null);
        return controller;
    }

    /**
     * Returns the root view of the first fragment of the given class that has a view, or null
     * while none is attached yet, which lets idleUntil poll on it.
     */
    private static View book(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** Button i of a book (index into READINGQTYPES / TOPICTYPE), after its divider. */
    private static WrongTopicBookButton button(View book, int i) {
        // Buttons sit at odd child indexes because each one follows its divider: button 0 is child
        // 1 and button 2 is child 5. A change in the container's layout shifts every index used
        // here.
        return (WrongTopicBookButton) ((LinearLayout) book.findViewById(R.id.ll_wrongset_container)).getChildAt(1 + 2 * i);
    }

    private static String text(View button, int id) {
        return ((TextView) button.findViewById(id)).getText().toString();
    }

    private static Intent started(FragmentActivity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        // getNextStartedActivity consumes the Intent it returns, so the lambda keeps it in the
        // one-slot array on the first poll where it is non-null, since a lambda cannot assign a
        // local variable.
        idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    @SuppressWarnings("unchecked")
    public void wrongAnswerShowsWithItsCountAndIsEliminatedByARightAnswer() throws Exception {
        // Going by this line's comment, a first argument of 0 records a wrong answer and 1 a right
        // one, and the argument after the module is the TPO number.
        record(app, 0, 0, "reading", 1, 1, 1, 2, 0);     // TPO 1's vocabulary question answered wrong
        record(app, 1, 0, "reading", 2, 1, 1, 2, 0);     // TPO 2's answered right
        ActivityController<WrongTopicBookActivity> controller = open();
        WrongTopicBookActivity activity = controller.get();
        View reading = book(activity, ReadingWrongTopicBookframe.class);
        WrongTopicBookButton vocabulary = button(reading, 0);
        // One vocabulary question is still wrong, and the error rate is 1 wrong out of 2 answered,
        // hence 50%.
        assertEquals("1题", text(vocabulary, R.id.tv_wrongTopicBook_questionCount));
        assertEquals("50%", text(vocabulary, R.id.tv_wrongTopicBook_errorRate));

        vocabulary.performClick();
        Intent session = started(activity);
        assertEquals(ReadingTPOActivity.class.getName(), session.getComponent().getClassName());
        // The book's own button passes FROM_WRONGQUESTION_N, while the eliminated list later in
        // this test passes FROM_WRONGQUESTION_Y.
        assertEquals(ReadingWrongTopicBookframe.FROM_WRONGQUESTION_N, session.getIntExtra("from", -1));
        List<Question> questions = (List<Question>) session.getSerializableExtra("questionList");
        assertEquals(1, questions.size());
        // Only TPO 1's question is handed over, because TPO 2's was answered right.
        assertEquals(1, questions.get(0).getTpoNum());

        // the right answer in that session eliminates it
        ReadingTPOActivity practice = Robolectric.buildActivity(ReadingTPOActivity.class, session).setup().get();
        idleUntil(() -> questionPage(practice) != null);
        // B is the right answer to TPO 1's first question, the same choice that
        // ReadingPracticeTest marks right.
        questionPage(practice).findViewById(R.id.rb_frr_questionB).performClick();
        idleUntil(() -> true);

        // The counts are only read again on resume, and the same vocabulary view is checked
        // afterwards, so the book updates its buttons in place rather than rebuilding them.
        controller.pause().resume();
        assertEquals("0题", text(vocabulary, R.id.tv_wrongTopicBook_questionCount));
        View eliminated = reading.findViewById(R.id.wtb_wrongset_practiced);
        assertEquals("1题", text(eliminated, R.id.tv_wrongTopicBook_questionCount));
        eliminated.performClick();
        Intent list = started(activity);
        assertEquals(EliminateWrongTopicActivity.class.getName(), list.getComponent().getClassName());
        EliminateWrongTopicActivity done = Robolectric.buildActivity(EliminateWrongTopicActivity.class, list).setup().get();
        LinearLayout rows = done.findViewById(R.id.ll_Eliminate_WrongTopic_convert);
        // Child 1 is the first type's row, behind its divider, as in the book's own container.
        assertEquals("1题", text(rows.getChildAt(1), R.id.tv_wrongTopicBook_questionCount));
        rows.getChildAt(1).performClick();
        Intent again = started(done);
        assertEquals(ReadingWrongTopicBookframe.FROM_WRONGQUESTION_Y, again.getIntExtra("from", -1));
        assertEquals(1, ((List<Question>) again.getSerializableExtra("questionList")).size());
    }

    /**
     * Finds the practice screen's first question page, the one with the answer choices, by
     * fragment type alone, since this session holds a single question.
     */
    private static View questionPage(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseReadingQuestionTypeFragment && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    @Test
    public void countsMergeInferenceTypesAndLeaveOutEliminatedAndOtherModules() throws Exception {
        // The question types given here are 3 and 4, and both of them count under button 2 below.
        record(app, 0, 0, "reading", 1, 1, 5, 3, 0);
        record(app, 0, 0, "reading", 1, 1, 6, 4, 0);
        record(app, 0, 1, "reading", 1, 1, 7, 4, 0);     // eliminated
        record(app, 1, 0, "reading", 1, 1, 8, 3, 0);     // a right answer
        record(app, 0, 0, "listening", 1, 1, 1, 11, 1);  // listening, topic type 1
        WrongTopicBookActivity activity = open().get();
        View reading = book(activity, ReadingWrongTopicBookframe.class);
        WrongTopicBookButton inference = button(reading, 2);
        assertEquals("2题", text(inference, R.id.tv_wrongTopicBook_questionCount));
        // Inference counts 2 still-wrong answers, and its 66% matches 2 wrong out of 3 answers,
        // the right one included and the eliminated one left out, truncated rather than rounded
        // from 66.7.
        assertEquals("66%", text(inference, R.id.tv_wrongTopicBook_errorRate));
        // No vocabulary answer is recorded in this test, so button 0 stays at zero.
        assertEquals("0题", text(button(reading, 0), R.id.tv_wrongTopicBook_questionCount));
        assertEquals("1题", text(reading.findViewById(R.id.wtb_wrongset_practiced), R.id.tv_wrongTopicBook_questionCount));

        View listening = book(activity, ListeningWrongTopicBookframe.class);
        WrongTopicBookButton library = button(listening, 0);
        // The listening book counts with a different suffix from the reading book.
        assertEquals("1篇", text(library, R.id.tv_wrongTopicBook_questionCount));
        library.performClick();
        Intent parts = started(activity);
        assertEquals(ListeningTypePracticeDetailsActivity.class.getName(), parts.getComponent().getClassName());
        // The listening book passes its marker under the extra "Type", not "from".
        assertEquals(ListeningWrongTopicBookframe.FROM_LISTENINGWRONGQUESTION_N, parts.getIntExtra("Type", -1));

        // the eliminated page counts what its list holds
        EliminateWrongTopicActivity done = Robolectric.buildActivity(EliminateWrongTopicActivity.class,
                new Intent(app, EliminateWrongTopicActivity.class).putExtra("from", 0)).setup().get();
        LinearLayout rows = done.findViewById(R.id.ll_Eliminate_WrongTopic_convert);
        // Child 1 + 2 * 2 is the row of button index 2, the merged inference types, which holds
        // the one eliminated answer; the vocabulary row at child 1 is empty.
        assertEquals("1题", text(rows.getChildAt(1 + 2 * 2), R.id.tv_wrongTopicBook_questionCount));
        assertEquals("0题", text(rows.getChildAt(1), R.id.tv_wrongTopicBook_questionCount));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void wrongButtonPractisesAllStillWrongQuestionsOfThePageShown() throws Exception {
        record(app, 0, 0, "reading", 1, 1, 1, 2, 0);
        record(app, 0, 0, "reading", 1, 1, 2, 1, 0);
        record(app, 0, 1, "reading", 2, 1, 1, 2, 0);     // eliminated: not practised again
        WrongTopicBookActivity activity = open().get();
        // The wrong-question button sits on the activity, not on a book, and goes straight into a
        // practice session.
        activity.findViewById(R.id.iv_practice_wrong_btn).performClick();
        Intent session = started(activity);
        assertEquals(ReadingTPOActivity.class.getName(), session.getComponent().getClassName());
        assertEquals(2, ((List<Question>) session.getSerializableExtra("questionList")).size());
    }
}
