/*
 * Robolectric tests of the reading results page and the review screens it starts, fed a made-up
 * list of four questions on two passages instead of a real practice. setUp builds the results
 * activity from an Intent shaped like the one the question pager sends. Each test clicks one entry
 * on that page, takes the started Intent and builds the review ReadingTPOActivity from it, then
 * checks which questions it holds, where it starts and which passage title it shows. The answer
 * sheet and page lookups come from ReadingPracticeTest.
 */
package com.velvirix.uapp.reading;

import static com.velvirix.uapp.reading.ReadingPracticeTest.marks;
import static com.velvirix.uapp.reading.ReadingPracticeTest.page;
import static com.velvirix.uapp.reading.ReadingTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.velvirix.uapp.Question;
import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.ap.ReadingTPOActivity;
import com.velvirix.uapp.file.ReadingPracticeResultsActivity;
import com.velvirix.uapp.ha.Item;
import com.velvirix.uapp.vk.ReadingQuestionDetail;
import com.velvirix.uapp.vk.ReadingTopic;
import com.velvirix.uapp.vn.Paragraph;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The results page and the reviews it opens, for four questions on two passages:
 * 1 right, 2 wrong, 3 not answered, 4 wrong.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingReviewTest {

    private Application app;
    /**
     * Rebuilt in setUp for every test, so the next started Intent read in openReview is always the
     * one caused by that test's click.
     */
    private ReadingPracticeResultsActivity results;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ReadingTestSupport.startState(app);
        ReadingTopic a = topic("Dunes", "沙丘");
        ReadingTopic b = topic("Rivers", "河流");
        List<Question> questions = new ArrayList<>();
        questions.add(question(1, a, "B", "B"));
        questions.add(question(2, a, "B", "C"));
        questions.add(question(3, b, "B", ""));
        questions.add(question(4, b, "A", "D"));
        // as the question pager hands the submitted questions to the results page
        Intent intent = new Intent(app, ReadingPracticeResultsActivity.class)
                .putExtra("currentTime", System.currentTimeMillis())
                .putExtra("tpomodule", "reading")
                .putExtra("questions", (Serializable) questions);
        results = Robolectric.buildActivity(ReadingPracticeResultsActivity.class, intent).setup().get();
    }

    private ReadingTPOActivity openReview() throws InterruptedException {
        Intent intent = shadowOf(results).getNextStartedActivity();
        ReadingTPOActivity review = Robolectric.buildActivity(ReadingTPOActivity.class, intent).setup().get();
        idleUntil(() -> ((ViewPager) review.findViewById(R.id.vp_ft)).getAdapter() != null);
        // A single further idle pass after the adapter appears lets the first pages and the
        // passage title be set before the test reads them.
        idleUntil(() -> true);
        return review;
    }

    private static String passageTitle(ReadingTPOActivity review) {
        return ((TextView) review.findViewById(R.id.childet_paragraph_zoom_title)).getText().toString();
    }

    @Test
    public void resultsCountOnlyExactAnswersAsRight() {
        // Only question 1's answer equals its correct answer; a different answer and an empty one
        // both fail, giving 1 of 4.
        assertEquals("1/4", ((TextView) results.findViewById(R.id.tv_makeQuestion_accuracy)).getText().toString());
        // The empty answer of question 3 is marked not done (0), and the two wrong answers are
        // marked wrong (2).
        assertEquals(List.of(1, 2, 0, 2), marks(results.findViewById(R.id.gv_reading_practice_results)));
    }

    @Test
    public void wrongOnlyReviewPagesThroughTheWrongQuestions() throws Exception {
        results.findViewById(R.id.reading_report_error_sax).performClick();
        ReadingTPOActivity review = openReview();
        // the sheet and the pager hold questions 2 and 4 only
        assertEquals(List.of(2, 2), marks(review.findViewById(R.id.gv_answer_sheet)));
        ViewPager pager = review.findViewById(R.id.vp_ft);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals("Dunes", passageTitle(review));
        review.findViewById(R.id.btn_next).performClick();
        // Pager item 1 here holds question 4, whose page keeps its original position 3, so the
        // wait is on position 3 rather than 1.
        idleUntil(() -> page(review, 3) != null);
        assertEquals(1, pager.getCurrentItem());
        // The title follows the question shown: question 2 belongs to the Dunes passage and
        // question 4 to Rivers.
        assertEquals("Rivers", passageTitle(review));
    }

    @Test
    public void reviewOpenedAtALaterQuestionStepsAndTranslatesFromThere() throws Exception {
        ((GridView) results.findViewById(R.id.gv_reading_practice_results))
                .performItemClick(null, 2, 2);
        ReadingTPOActivity review = openReview();
        ViewPager pager = review.findViewById(R.id.vp_ft);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Rivers", passageTitle(review));
        review.findViewById(R.id.btn_previous).performClick();
        idleUntil(() -> true);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Dunes", passageTitle(review));
        review.findViewById(R.id.bt_frame_text_translation).performClick();
        // The translation control appends the passage translation to the title after a blank line.
        assertEquals("Dunes\n\n沙丘", passageTitle(review));
    }

    @Test
    public void keywordHighlightUsesTheGreyColour() {
        TextView text = new TextView(app);
        text.setText("In deserts a steady wind can push a dune.");
        // The text holds one occurrence of "steady", so exactly one span is expected.
        StringUtils.hightLightTextViewWords(text, "steady", 1);
        BackgroundColorSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), BackgroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(ContextCompat.getColor(app, R.color.gray), spans[0].getBackgroundColor());
    }

    /**
     * Each topic gets a single paragraph with id 1 whose content begins with the title, enough for
     * the review to show a passage for it.
     */
    private static ReadingTopic topic(String title, String translation) {
        ReadingTopic topic = new ReadingTopic();
        topic.setTitle(title);
        topic.setTranslation(translation);
        Paragraph paragraph = new Paragraph();
        paragraph.setId(1);
        paragraph.setContent(title + " is the subject of this passage.");
        List<Paragraph> paragraphs = new ArrayList<>();
        paragraphs.add(paragraph);
        topic.setParagraphs(paragraphs);
        return topic;
    }

    private static ReadingQuestionDetail question(int n, ReadingTopic topic, String correct, String answer) {
        ReadingQuestionDetail q = new ReadingQuestionDetail();
        // Every question is made the same plain kind with type "1" and options A to D, so the
        // results depend only on the correct answer and the user's answer.
        q.setQuestionType("regular");
        q.setqType("1");
        q.setqNum(n);
        q.setSeqNum(n);
        q.setTpoNum(1);
        q.setPartNum(1);
        q.setQuestionTopic("Question " + n);
        q.setCorrectAnswer(correct);
        q.setUserAnswer(answer);
        q.setTopic(topic);
        List<Item> items = new ArrayList<>();
        for (String option : new String[]{"A", "B", "C", "D"}) {
            Item item = new Item();
            item.setName(option);
            item.setContent("option " + option);
            items.add(item);
        }
        q.setItemList(items);
        return q;
    }
}
