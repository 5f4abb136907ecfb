/*
 * Drives TPO 1's first listening part, from the TPO list through to the results page. setUp puts
 * the app in the start state through Host and removes the stored answers and part status for TPO
 * 1, part 1, listening, so each test starts unanswered. openPart taps the list row and builds the
 * listening screen from the intent it starts, while page and markedAt look into that screen's
 * fragments. The tests cover the marked script sentence at set times, the title, picture and
 * duration, playback up to the track's end, answering and submitting, and a stored unfinished
 * status turned into done.
 */
package com.velvirix.uapp.listening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velvirix.uapp.R;
import com.velvirix.uapp.activity.ListeningTPOActivity;
import com.velvirix.uapp.ak.TPOActivity;
import com.velvirix.uapp.db.PartStatusDAO;
import com.velvirix.uapp.db.UserInfoDAO;
import com.velvirix.uapp.file.ReadingPracticeResultsActivity;
import com.velvirix.uapp.hdown.BaseListeningQuestionTypeFragment;
import com.velvirix.uapp.pu.ListeningTextFrame;
import com.velvirix.uapp.vn.PartStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** A TPO listening part from the TPO list: script, playback through the service, questions, results. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real decoding: a picture that doesn't decode leaves the view empty
public class ListeningPartTest {

    @Before
    public void setUp() throws Exception {
        Host.startState();
        // Without this, answers kept from an earlier run would change the "1/3" count, which must
        // depend only on this test's taps.
        new UserInfoDAO(RuntimeEnvironment.getApplication()).deleteUserInfoWithMoudle("tpo", 1, "listening");
        // The last test inserts its own status row, so every test has to start with none.
        new PartStatusDAO(RuntimeEnvironment.getApplication()).deletePartStatus(1, 1, "listening");
    }

    /**
     * Looks through the top-level fragments and their child fragments for the question page whose
     * "position" argument matches. It returns null until that page has a view, which lets the
     * callers wait on it with waitFor.
     */
    static View page(FragmentActivity activity, int index) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment q : f.getChildFragmentManager().getFragments()) {
                if (q instanceof BaseListeningQuestionTypeFragment && q.getView() != null
                        && q.getArguments().getInt("position") == index) {
                    return q.getView();
                }
            }
            if (f instanceof BaseListeningQuestionTypeFragment && f.getView() != null
                    && f.getArguments().getInt("position") == index) {
                return f.getView();
            }
        }
        return null;
    }

    /** Taps the first conversation in the TPO list and opens the listening screen it starts. */
    private static ListeningTPOActivity openPart() {
        TPOActivity tpo = Robolectric.buildActivity(TPOActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TPOActivity.class)).setup().get();
        ListView list = tpo.findViewById(R.id.tpolistView);
        // The list's adapter is set only once its data has loaded, so the test idles until it
        // exists before tapping.
        Host.waitFor(() -> list.getAdapter() != null);
        list.performItemClick(null, 5, 5);
        return Host.next(ListeningTPOActivity.class);
    }

    /** The sentence marked at a reported position: a sentence runs from its start up to, not including, its end. */
    private static String markedAt(ListeningTPOActivity part, int ms) {
        // Feeds the position to every ListeningTextFrame, so the script view marks the sentence
        // for that time before its text is read.
        for (Fragment f : part.getSupportFragmentManager().getFragments()) {
            if (f instanceof ListeningTextFrame) {
                ((ListeningTextFrame) f).updateSeekBarProgress(ms);
            }
        }
        Spanned text = (Spanned) ((TextView) part.findViewById(R.id.tv_listening_frame_text)).getText();
        ForegroundColorSpan[] marks = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        // Only marks[0] is read: the marked sentence is taken to be the first colored span, and
        // text with no mark would throw here.
        return text.subSequence(text.getSpanStart(marks[0]), text.getSpanEnd(marks[0])).toString();
    }

    @Test
    public void theSentenceOfThePlayedTimeIsMarked() {
        ListeningTPOActivity part = openPart();
        // "0:09.500" reads as 9 s + 500 ms: the fraction counts as milliseconds (StringUtils)
        assertTrue(markedAt(part, 9499).startsWith("Student: Hi, I reserved"));
        // 9500 is the first millisecond of the second sentence, 13999 its last and 14000 the start
        // of the next, so both ends of the half-open range are checked.
        assertTrue(markedAt(part, 9500).startsWith("Librarian: Let me check."));
        assertTrue(markedAt(part, 13999).startsWith("Librarian: Let me check."));
        assertTrue(markedAt(part, 14000).startsWith("Student: I need it"));
        // 25999 is the last millisecond of the 26 s track, and it still falls in the final
        // sentence.
        assertTrue(markedAt(part, 25999).startsWith("Student: A digital chapter"));
    }

    @Test
    public void partOpensPlaysAndItsAnswersAreCounted() {
        ListeningTPOActivity part = openPart();

        assertEquals("A student asks a librarian about a reserved book",
                ((TextView) part.findViewById(R.id.tv_listening_text_title)).getText().toString());
        assertTrue(((TextView) part.findViewById(R.id.tv_listening_frame_text)).getText().toString()
                .startsWith("Narrator: Listen to a conversation"));
        // Glide loads the part's picture (t1_p1.jpg, copied from the assets) into the blackboard
        ImageView picture = part.findViewById(R.id.iv_listening_text_blackboard);
        // Glide decodes the picture off the main thread, so the test waits for a drawable before
        // checking that it is a real bitmap.
        Host.waitFor(() -> picture.getDrawable() != null);
        assertTrue(picture.getDrawable() instanceof BitmapDrawable);
        TextView duration = part.findViewById(R.id.tv_play_info_duration);
        // "00:26" comes from the 26000 ms that Host.playable registered for each copied file.
        Host.waitFor(() -> duration.getText().toString().equals("00:26"));

        // play: the service reports the position, then the end of the track
        part.findViewById(R.id.iv_play_or_pause).performClick();
        TextView position = part.findViewById(R.id.tv_play_info_current_position);
        // idleFor moves the looper clock on 5 s so that the shadow player's position advances, and
        // waitFor then lets the position update reach the label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Host.waitFor(() -> !position.getText().toString().equals("00:00"));
        assertNotEquals("00:00", position.getText().toString());
        // A further 25 s puts the clock at 30 s, past the 26 s end. The service then empties
        // trackInfoMap and the label falls back to 00:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        Host.waitFor(() -> Host.play.trackInfoMap.isEmpty());
        assertEquals("00:00", position.getText().toString());

        // the questions: the first right, the second wrong, the third left open
        part.findViewById(R.id.tvMain_topic).performClick();
        Host.waitFor(() -> page(part, 0) != null);
        page(part, 0).findViewById(R.id.rb_flr_questionB).performClick();
        part.findViewById(R.id.btn_next).performClick();
        Host.waitFor(() -> page(part, 1) != null);
        page(part, 1).findViewById(R.id.rb_flr_questionB).performClick();
        part.findViewById(R.id.btn_next).performClick();
        // The submit button only shows on the last page, which two next taps reach from page 0.
        Host.waitFor(() -> part.findViewById(R.id.btn_submit).getVisibility() == View.VISIBLE);
        part.findViewById(R.id.btn_submit).performClick();

        ReadingPracticeResultsActivity results = Host.next(ReadingPracticeResultsActivity.class);
        // One right answer out of three questions, with the unanswered third counted as not right.
        assertEquals("1/3", ((TextView) results.findViewById(R.id.tv_makeQuestion_accuracy)).getText().toString());
        // The results grid holds one cell for each question, answered or not.
        assertEquals(3, ((GridView) results.findViewById(R.id.gv_reading_practice_results)).getAdapter().getCount());
    }

    @Test
    public void submittingAPartWithAStoredUnfinishedStatusMarksItDone() {
        // a status row kept from a backup of an unfinished part
        PartStatusDAO statuses = new PartStatusDAO(RuntimeEnvironment.getApplication());
        // The row is marked "N" with time left, as a part that was stopped before it was finished.
        PartStatus stored = new PartStatus();
        stored.setTpoNum(1);
        stored.setMoudle("listening");
        stored.setPartNum(1);
        stored.setStatus("N");
        stored.setRemainTime("08:20");
        statuses.insertPartStatus(stored);

        ListeningTPOActivity part = openPart();
        part.findViewById(R.id.tvMain_topic).performClick();
        Host.waitFor(() -> page(part, 0) != null);
        // Two next taps without any answers still reach the last page, since submitting does not
        // require answers.
        part.findViewById(R.id.btn_next).performClick();
        part.findViewById(R.id.btn_next).performClick();
        Host.waitFor(() -> part.findViewById(R.id.btn_submit).getVisibility() == View.VISIBLE);
        part.findViewById(R.id.btn_submit).performClick();
        // After submitting, the same TPO 1, part 1, listening row reads "Y".
        assertEquals("Y", statuses.getPartStatus(1, 1, "listening").getStatus());
    }
}
