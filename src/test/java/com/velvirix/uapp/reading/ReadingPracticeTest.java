/*
 * Robolectric tests of one TPO reading passage, started from the TPO list as a user would: the
 * eight questions are answered through their option views, the answer sheet marks are checked, and
 * the passage is submitted to the results page. Others check that submitting turns a stored
 * unfinished status to done, that hiding the analysis stores no answer, and that a double tap
 * opens the paragraph zoom. setUp removes TPO 1 passage 1's stored answers and status, because the
 * app database outlives a single test. page, marks and next are package-visible so that
 * ReadingReviewTest uses the same lookups.
 */
package com.velvirix.uapp.reading;

import static com.velvirix.uapp.reading.ReadingTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.velvirix.uapp.R;
import com.velvirix.uapp.ak.TPOActivity;
import com.velvirix.uapp.ap.ReadingTPOActivity;
import com.velvirix.uapp.db.PartStatusDAO;
import com.velvirix.uapp.db.UserInfoDAO;
import com.velvirix.uapp.file.NewWordActivity;
import com.velvirix.uapp.file.ReadingParagraphZoomActivity;
import com.velvirix.uapp.file.ReadingPracticeResultsActivity;
import com.velvirix.uapp.hdown.BaseReadingQuestionTypeFragment;
import com.velvirix.uapp.vn.PartStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** A TPO reading passage from the TPO list: its questions, the answer sheet, the results page. */
@RunWith(RobolectricTestRunner.class)
public class ReadingPracticeTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ReadingTestSupport.startState(app);
        // Stored answers of an earlier test would change the sheet marks and the result below.
        new UserInfoDAO(app).deleteUserInfoWithMoudle("tpo", 1, "reading");
        new PartStatusDAO(app).deletePartStatus(1, 1, "reading");
    }

    /** Taps "Passage 1" in the TPO list and returns the reading screen it starts. */
    private ActivityController<ReadingTPOActivity> openPassage() throws InterruptedException {
        TPOActivity tpo = Robolectric.buildActivity(TPOActivity.class, new Intent(app, TPOActivity.class))
                .setup().get();
        ListView list = tpo.findViewById(R.id.tpolistView);
        idleUntil(() -> list.getAdapter() != null);
        // List position 1 is the row the javadoc calls "Passage 1"; the view argument may be null
        // because only the position and id are passed on.
        list.performItemClick(null, 1, 1);
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(tpo).getNextStartedActivity()) != null);
        assertEquals(ReadingTPOActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("test", started[0].getStringExtra("mode"));
        ActivityController<ReadingTPOActivity> controller =
                Robolectric.buildActivity(ReadingTPOActivity.class, started[0]).setup();
        // Waiting for page 1 rather than page 0 makes sure the pager has also built the neighbour
        // it keeps off screen, so the first next step finds its page ready.
        idleUntil(() -> page(controller.get(), 1) != null);
        return controller;
    }

    /** The question page of the given question index, once it is shown in the pager. */
    static View page(FragmentActivity activity, int index) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseReadingQuestionTypeFragment && f.getView() != null
                    && f.getArguments().getInt("position") == index) {
                return f.getView();
            }
        }
        return null;
    }

    /** The answer-sheet cells: 0 not done, 1 right, 2 wrong (by the cell's background). */
    static List<Integer> marks(GridView sheet) {
        List<Integer> marks = new ArrayList<>();
        int[] backgrounds = {R.drawable.answer_sheet_item_notdone, R.drawable.answer_sheet_item_truedone,
                R.drawable.answer_sheet_item_wrongdone};
        for (int i = 0; i < sheet.getAdapter().getCount(); i++) {
            // Each cell is inflated fresh from the adapter, so the marks show the adapter's
            // current data even for cells that are not on screen.
            View cell = sheet.getAdapter().getView(i, null, sheet).findViewById(R.id.tv_answer_sheet_item);
            int res = shadowOf(cell.getBackground()).getCreatedFromResId();
            for (int status = 0; status < 3; status++) {
                // A cell whose background matches none of the three drawables adds nothing, so an
                // unexpected background shows up as a shorter list, not as a wrong status.
                if (backgrounds[status] == res) {
                    marks.add(status);
                }
            }
        }
        return marks;
    }

    static void next(Activity activity) throws InterruptedException {
        activity.findViewById(R.id.btn_next).performClick();
        // With a condition that holds at once, idleUntil runs the main looper for a single 20 ms
        // pass, which lets the page change settle.
        idleUntil(() -> true);
    }

    @Test
    public void passageIsAnsweredAndSubmittedToTheResultsPage() throws Exception {
        ActivityController<ReadingTPOActivity> controller = openPassage();
        ReadingTPOActivity activity = controller.get();
        ViewPager questions = activity.findViewById(R.id.vp_ft);
        // Eight questions: indexes 0 to 5 take one choice, 6 takes several check boxes, and 7 is
        // the drag question.
        assertEquals(8, questions.getAdapter().getCount());
        assertTrue(((TextView) page(activity, 0).findViewById(R.id.tv_frr_questiontitle)).getText()
                .toString().startsWith("1.The word \"steady\""));

        page(activity, 0).findViewById(R.id.rb_frr_questionB).performClick();
        next(activity);
        page(activity, 1).findViewById(R.id.rb_frr_questionA).performClick();
        next(activity);
        page(activity, 2).findViewById(R.id.rb_frr_questionA).performClick();
        next(activity);
        page(activity, 3).findViewById(R.id.rb_frr_questionC).performClick();
        next(activity);
        page(activity, 4).findViewById(R.id.rb_frr_questionA).performClick();
        next(activity);
        page(activity, 5).findViewById(R.id.rb_frr_questionB).performClick();
        next(activity);
        ViewGroup options = page(activity, 6).findViewById(R.id.ll_fmf_check);
        // Clicks the check-box children at indexes 0, 2 and 4 of the option container.
        for (int i : new int[]{0, 2, 4}) {
            options.getChildAt(i).performClick();
        }
        next(activity);
        // the drag question: A and D into the first group, B and E into the second
        ViewGroup groups = page(activity, 7).findViewById(R.id.ll_reading_mutidag_select);
        ViewGroup choices = page(activity, 7).findViewById(R.id.ll_reading_mutidag_check);
        // Each row is {group, choice, choice}: group 0 then choices 0 and 3 (A, D), group 1 then
        // choices 1 and 4 (B, E).
        for (int[] pick : new int[][]{{0, 0, 3}, {1, 1, 4}}) {
            groups.getChildAt(pick[0]).performClick();
            choices.getChildAt(pick[1]).performClick();
            choices.getChildAt(pick[2]).performClick();
        }
        // The drag answer is stored as each group's letters joined by "#".
        assertEquals("AD#BE", ((TextView) page(activity, 7).findViewById(R.id.tv_reading_youAnswer)).getText().toString());
        idleUntil(() -> true);

        // the answer sheet marks every answer
        assertEquals(List.of(1, 2, 1, 1, 1, 1, 1, 1), marks(activity.findViewById(R.id.gv_answer_sheet)));

        View submit = activity.findViewById(R.id.btn_submit);
        assertEquals(View.VISIBLE, submit.getVisibility());
        submit.performClick();
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadingPracticeResultsActivity.class.getName(), results.getComponent().getClassName());
        // Submitting finishes the passage screen, so the controller is run down before the results
        // page is built from the started Intent.
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();

        ReadingPracticeResultsActivity page = Robolectric.buildActivity(ReadingPracticeResultsActivity.class, results)
                .setup().get();
        // Seven of eight right, in line with the single wrong mark on the sheet.
        assertEquals("7/8", ((TextView) page.findViewById(R.id.tv_makeQuestion_accuracy)).getText().toString());
        assertEquals(8, ((GridView) page.findViewById(R.id.gv_reading_practice_results)).getAdapter().getCount());
    }

    @Test
    public void submittingAPassageWithAStoredUnfinishedStatusMarksItDone() throws Exception {
        // a status row kept from a backup of an unfinished passage
        PartStatusDAO statuses = new PartStatusDAO(app);
        PartStatus stored = new PartStatus();
        stored.setTpoNum(1);
        stored.setMoudle("reading");
        stored.setPartNum(1);
        stored.setStatus("N");
        // A stored row with status "N" and time left is what the passage finds on opening.
        stored.setRemainTime("08:20");
        statuses.insertPartStatus(stored);

        ReadingTPOActivity activity = openPassage().get();
        // Seven next steps lead from page 0 to page 7, the last one, where submit is shown; no
        // question is answered.
        for (int i = 0; i < 7; i++) {
            next(activity);
        }
        activity.findViewById(R.id.btn_submit).performClick();
        assertTrue(activity.isFinishing());
        // The submit turns the same stored row to "Y", even though the questions are left
        // unanswered.
        assertEquals("Y", statuses.getPartStatus(1, 1, "reading").getStatus());
    }

    @Test
    public void hidingTheAnalysisRecordsNoAnswer() throws Exception {
        new PartStatusDAO(app).deletePartStatus(1, 1, "reading");
        ReadingTPOActivity activity = openPassage().get();
        page(activity, 0).findViewById(R.id.fl_reading_analysisHend).performClick();
        // The click on the analysis header must not store a record for TPO 1, passage 1, question
        // 1.
        assertNull(new UserInfoDAO(app).getUserInfo(1, "reading", 1, 1, "tpo"));
    }

    @Test
    public void paragraphZoomAndThePassageWordsOpen() throws Exception {
        ReadingTPOActivity activity = openPassage().get();
        View paragraph = page(activity, 0).findViewById(R.id.tv_frr_paragraph);
        for (int i = 0; i < 2; i++) {
            // Both taps use the same uptime and point, so the two down-and-up pairs arrive as a
            // double tap, which is what starts the zoom screen.
            long now = SystemClock.uptimeMillis();
            paragraph.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
            paragraph.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        }
        Intent zoom = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadingParagraphZoomActivity.class.getName(), zoom.getComponent().getClassName());
        ReadingParagraphZoomActivity zoomed = Robolectric.buildActivity(ReadingParagraphZoomActivity.class, zoom)
                .setup().get();
        // The zoom screen shows the first paragraph of TPO 1's first passage.
        assertTrue(((TextView) zoomed.findViewById(R.id.childet_paragraph_zoom)).getText().toString()
                .startsWith("Sand dunes are hills of loose sand"));

        // The text control is clicked before its new-word button, and the word list then opens
        // titled after the passage.
        activity.findViewById(R.id.tvMain_text).performClick();
        activity.findViewById(R.id.bt_frame_text_newWord).performClick();
        Intent words = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewWordActivity.class.getName(), words.getComponent().getClassName());
        NewWordActivity wordList = Robolectric.buildActivity(NewWordActivity.class, words).setup().get();
        assertEquals("Passage 1", ((TextView) wordList.findViewById(R.id.tv_newword_title)).getText().toString());
        assertNotNull(((ListView) wordList.findViewById(R.id.lv_newword)).getAdapter());
    }
}
