/*
 * Builds a results page from TPO 1's first listening part, with question 1 answered right and
 * question 2 answered wrong, then checks the review screen that the page starts. Each test taps
 * one control on the results page, and review() takes the intent that tap started and builds the
 * review activity from it. more() opens the review's "more" popup. One test checks the starting
 * page, the wrong-only filter and its error-correction link; the other toggles the floating timer
 * and counts FloatView windows.
 */
package com.velvirix.uapp.leftovers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velvirix.uapp.Question;
import com.velvirix.uapp.R;
import com.velvirix.uapp.TestSupport;
import com.velvirix.uapp.activity.ListeningTPOActivity;
import com.velvirix.uapp.ak.FeedBackActivity;
import com.velvirix.uapp.db.TPODAO;
import com.velvirix.uapp.db.TPOScriptDAO;
import com.velvirix.uapp.db.UserInfoDAO;
import com.velvirix.uapp.file.ReadingPracticeResultsActivity;
import com.velvirix.uapp.ua.CurrentTPO;
import com.velvirix.uapp.vn.ParserTPO;
import com.velvirix.uapp.widge.FloatView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The listening review opened from the results page: it starts at the tapped or the wrongly
 * answered question, and its "more" menu opens and closes the floating timer.
 */
@RunWith(RobolectricTestRunner.class)
public class ListeningReviewAndTimerTest {

    private Application app;
    private ReadingPracticeResultsActivity results;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestSupport.registerServices();
        // CurrentTPO is a shared singleton whose question map is read back just below, so it is
        // reset first to keep an earlier test's parsed questions out of this one.
        CurrentTPO.getInstance().reset();
        CurrentTPO.getInstance().currentTpoNum = 1;
        ParserTPO.parserListening(new TPOScriptDAO(app), new TPODAO(app), new UserInfoDAO(app), 1);
        List<Question> questions = CurrentTPO.getInstance().qustionMap.get("listening").get(0).getQuestions();
        // Giving question 1 its own correct answer makes it right whatever that answer is. The
        // wrong-only review later has a single page, so question 2's "Z" is the only wrong answer
        // and the unanswered questions are not counted there.
        questions.get(0).setUserAnswer(questions.get(0).getCorrectAnswer());
        questions.get(1).setUserAnswer("Z");
        // The questions travel as an ArrayList copy cast to Serializable, because putExtra needs a
        // Serializable value and the List type alone is not one.
        Intent page = new Intent(app, ReadingPracticeResultsActivity.class).putExtra("tpomodule", "listening")
                .putExtra("questions", (Serializable) new ArrayList<>(questions));
        // setup() drives create, start and resume, so the grid and the report buttons exist before
        // any test taps them.
        results = Robolectric.buildActivity(ReadingPracticeResultsActivity.class, page).setup().get();
    }

    private ListeningTPOActivity review() {
        // getNextStartedActivity removes the intent it returns, so each review() call must follow
        // exactly one tap that starts an activity.
        Intent open = shadowOf(results).getNextStartedActivity();
        ListeningTPOActivity review = Robolectric.buildActivity(ListeningTPOActivity.class, open).setup().get();
        // Idling runs the posted work, such as the pager moving to its start page, before the
        // tests read the current item.
        shadowOf(Looper.getMainLooper()).idle();
        return review;
    }

    private PopupWindow more(ListeningTPOActivity review) {
        review.findViewById(R.id.btn_frame_topic_more).performClick();
        // The latest popup is the one just shown by this click, so a second more() call returns
        // the new menu rather than the closed one.
        return shadowOf(app).getLatestPopupWindow();
    }

    @Test
    public void reviewStartsAtTheTappedAndAtTheWrongQuestion() {
        ((GridView) results.findViewById(R.id.gv_reading_practice_results)).performItemClick(null, 2, 2);
        ListeningTPOActivity all = review();
        ViewPager pager = all.findViewById(R.id.vp_ft);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, all.findViewById(R.id.btn_frame_topic_more).getVisibility());
        // One step back moves the pager from 2 to 1.
        all.findViewById(R.id.btn_previous).performClick();
        assertEquals(1, pager.getCurrentItem());

        // only the wrong answers: the one page is question 2, and "more" acts on it
        results.findViewById(R.id.reading_report_error_sax).performClick();
        ListeningTPOActivity wrong = review();
        assertEquals(1, ((ViewPager) wrong.findViewById(R.id.vp_ft)).getAdapter().getCount());
        // The error-correction item starts FeedBackActivity, and its "position" extra is checked
        // to end with the question number of the only page.
        more(wrong).getContentView().findViewById(R.id.tv_errorCorrection).performClick();
        Intent feedback = shadowOf(wrong).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), feedback.getComponent().getClassName());
        // The position string doubles as the failure message, so a mismatch shows the text that
        // actually arrived.
        assertTrue(feedback.getStringExtra("position"), feedback.getStringExtra("position").endsWith("questionNum 2"));
    }

    @Test
    public void timerOpensAndClosesFromTheMoreMenu() {
        // Grants overlay drawing, which the floating timer's window is expected to need.
        ShadowSettings.setCanDrawOverlays(true);
        results.findViewById(R.id.reading_report_all_sax).performClick();
        ListeningTPOActivity review = review();
        WindowManager windows = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);

        // While no timer window is attached, the menu item shows the open label.
        TextView timer = more(review).getContentView().findViewById(R.id.tv_time_open);
        assertEquals("打开计时器", timer.getText().toString());
        timer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the click and an idle, exactly one FloatView is attached to the window manager.
        assertEquals(1, floatViews(windows));

        timer = more(review).getContentView().findViewById(R.id.tv_time_open);
        // The menu is rebuilt from the timer's state, so with the timer showing the same item now
        // carries the close label.
        assertEquals("关闭计时器", timer.getText().toString());
        timer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, floatViews(windows));
    }

    /**
     * Counts FloatView instances among the views that Robolectric's window manager shadow holds,
     * so other attached views such as popups are not counted.
     */
    private static int floatViews(WindowManager windows) {
        int n = 0;
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
            if (v instanceof FloatView) {
                n++;
            }
        }
        return n;
    }
}
