/*
 * Exercises TPOActivity for set 1: the row list and set grid it fills, downloading set 2 from
 * StubServer into the speak-file folder, and opening the scores report. setUp resets the reading
 * state and removes stored reading answers for set 1, so each test counts only the answers it
 * inserts itself. openTpo builds the screen and waits until its list has an adapter. Answers
 * inserted through UserInfoDAO feed both the score that the screen puts on the ReportActivity
 * intent and the answer-sheet cells in the report's reading fragment.
 */
package com.velvirix.uapp.reading;

import static com.velvirix.uapp.reading.ReadingTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.UserInfo;
import com.velvirix.uapp.activity.ReportActivity;
import com.velvirix.uapp.ak.TPOActivity;
import com.velvirix.uapp.db.TPOStatusDAOImpl;
import com.velvirix.uapp.db.UserInfoDAO;
import com.velvirix.uapp.hdown.AnswerSheetDetail;
import com.velvirix.uapp.stubserver.StubServer;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.uo.TPOGridViewAdapter;
import com.velvirix.uapp.uo.TPOListItem;
import com.velvirix.uapp.uo.TPOStatus;
import com.velvirix.uapp.vk.ScoreUtils;
import com.velvirix.uapp.ui.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The TPO tile's screen: the set list, downloading a set, the scores report. */
@RunWith(RobolectricTestRunner.class)
public class TpoSetsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ReadingTestSupport.startState(app);
        // The report test expects exactly one right answer, so any reading answers for set 1 left
        // by earlier runs must be removed first.
        new UserInfoDAO(app).deleteUserInfoWithMoudle("tpo", 1, "reading");
    }

    private TPOActivity openTpo() throws InterruptedException {
        // the home tab's TPO tile starts the screen with no extras
        TPOActivity activity = Robolectric.buildActivity(TPOActivity.class, new Intent(app, TPOActivity.class))
                .setup().get();
        ListView list = activity.findViewById(R.id.tpolistView);
        idleUntil(() -> list.getAdapter() != null);
        return activity;
    }

    @Test
    public void tpoListShowsTheSampleSet() throws Exception {
        TPOActivity activity = openTpo();
        ListAdapter rows = ((ListView) activity.findViewById(R.id.tpolistView)).getAdapter();
        // The list has 21 rows: the header at index 0 followed by 20 others. "0/8" means none of
        // the 8 questions of Passage 1 is answered right, since setUp cleared every answer.
        assertEquals(21, rows.getCount());
        TPOListItem passage = (TPOListItem) rows.getItem(1);
        assertEquals("Passage 1", passage.getDescription());
        assertEquals("0/8", passage.getRightProportion());
        assertTrue(((TPOListItem) rows.getItem(0)).getDescription().startsWith("Reading("));
        RecyclerView grid = activity.findViewById(R.id.tpo_gridView);
        // The grid holds 58 sets. Set 1 reports status 1, while set 2 is checked below to start at
        // 0.
        assertEquals(58, grid.getAdapter().getItemCount());
        assertEquals(1, ((TPOGridViewAdapter) grid.getAdapter()).getGridItem(1).getStatus());
    }

    @Test
    public void setDownloadsFromTheStandInAndIsMarked() throws Exception {
        StubServer server = StubServer.start();
        try {
            // The download writes into external storage, so the storage permissions are granted
            // before the screen opens.
            shadowOf(app).grantPermissions(Constants.PERMISSIONS_STORAGE);
            TPOActivity activity = openTpo();
            // The popup button reveals the grid. While the grid is shown, the oneKeyDownload view
            // carries the one-key download label.
            activity.findViewById(R.id.tpo_popup_btn).performClick();
            RecyclerView grid = activity.findViewById(R.id.tpo_gridView);
            assertEquals(View.VISIBLE, grid.getVisibility());
            assertEquals(activity.getString(R.string.oneKeyDownload),
                    ((TextView) activity.findViewById(R.id.oneKeyDownload)).getText().toString());
            TPOGridViewAdapter adapter = (TPOGridViewAdapter) grid.getAdapter();
            assertEquals(0, adapter.getGridItem(2).getStatus());

            // Robolectric runs no layout pass here on its own, so the grid is measured and laid
            // out by hand. Otherwise findViewHolderForAdapterPosition would find no holder.
            grid.measure(1080, 1920);
            grid.layout(0, 0, 1080, 1920);
            // Adapter position 1 holds set 2. Clicking it starts the download, and the wait ends
            // once the grid item changes from status 0 to 1.
            grid.findViewHolderForAdapterPosition(1).itemView.performClick();
            idleUntil(() -> adapter.getGridItem(2).getStatus() == 1);

            TPOStatus status = new TPOStatusDAOImpl(app).getTPOStatus(2);
            assertEquals("Y", status.getStatus());
            // The stored row lists the extracted files joined with '#'. Each one must exist under
            // the speak-file path, and TPO2.zip must no longer exist after the download.
            String[] files = status.getFiles().split("#");
            assertTrue(files.length > 0);
            for (String name : files) {
                assertTrue(name, new File(Define.getBaseTpoSpeakFilePath(), name).isFile());
            }
            assertTrue(!new File(Define.getBaseTpoSpeakFilePath(), "TPO2.zip").exists());
        } finally {
            server.stop();
        }
    }

    @Test
    public void reportShowsTheScoresOfTheAnswers() throws Exception {
        UserInfoDAO answers = new UserInfoDAO(app);
        // Question 1 is answered right (B against B), question 2 is answered wrong (A against B),
        // and the other questions have no answer.
        answers.insertUserInfo(answer(1, "B", "B"));
        answers.insertUserInfo(answer(2, "A", "B"));
        TPOActivity activity = openTpo();
        // With answers for set 1 stored, this click is expected to start ReportActivity.
        activity.findViewById(R.id.oneKeyDownload).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), intent.getComponent().getClassName());
        // three passage-end units plus 8 questions; one right answer
        int readingScore = ScoreUtils.getReadingScore(3 + 8, 1);
        // The default of -1 makes a missing extra fail the check instead of matching by chance.
        // For example, 11 units with 1 right answer gives whatever ScoreUtils returns for (11, 1).
        assertEquals(readingScore, intent.getIntExtra("readingScore", -1));

        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        Fragment reading = null;
        // The report holds one fragment per module. The reading fragment is found by its tpoModule
        // argument, and the loop keeps the last match.
        for (Fragment f : report.getSupportFragmentManager().getFragments()) {
            if ("reading".equals(f.getArguments().getString("tpoModule"))) {
                reading = f;
            }
        }
        assertNotNull(reading);
        assertEquals(String.valueOf(readingScore),
                ((TextView) reading.getView().findViewById(R.id.tv_current_score)).getText().toString());
        ListAdapter cells = ((android.widget.GridView) reading.getView().findViewById(R.id.StickyGridHeadersGridView)).getAdapter();
        List<Integer> statuses = new ArrayList<>();
        // Only AnswerSheetDetail cells are counted, which skips any other items the grid adapter
        // holds. The expected statuses are 1 for the right answer, 2 for the wrong one, and 0 for
        // the six unanswered questions.
        for (int i = 0; i < cells.getCount(); i++) {
            if (cells.getItem(i) instanceof AnswerSheetDetail) {
                statuses.add(((AnswerSheetDetail) cells.getItem(i)).getStatus());
            }
        }
        assertEquals(List.of(1, 2, 0, 0, 0, 0, 0, 0), statuses);
    }

    /**
     * Builds one stored answer for set 1, reading module, part 1, of type "tpo". The question
     * number and the user and correct answers come from the caller.
     */
    private static UserInfo answer(int questionNum, String userAnswer, String correctAnswer) {
        UserInfo info = new UserInfo();
        info.setTpoNum(1);
        info.setMoudle("reading");
        info.setPartNum(1);
        info.setQuestionNum(questionNum);
        info.setType("tpo");
        info.setUserAnswer(userAnswer);
        info.setCorrectAnswer(correctAnswer);
        return info;
    }
}
