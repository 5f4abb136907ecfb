/*
 * Tests the word book against the local WordDAO database, which persists between tests. setUp
 * reinserts glacier and lava into default category 0. One test creates a category in
 * NewWordsActivity, moves glacier into it from WordsClassifyDetails and deletes lava. Another
 * creates a category from inside the move popup and moves only the checked word there. A third
 * empties every category and checks that the first new one gets seqNum 1. Tests use
 * nanoTime-suffixed names and rebuild the default category afterwards.
 */
package com.velvirix.uapp.vocab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.TestSupport;
import com.velvirix.uapp.Word;
import com.velvirix.uapp.WordCatalog;
import com.velvirix.uapp.db.DBTool;
import com.velvirix.uapp.db.WordDAO;
import com.velvirix.uapp.file.NewWordsActivity;
import com.velvirix.uapp.fragment.WordsClassifyDetails;
import com.velvirix.uapp.lib.CreateClassifyPopupWindow;
import com.velvirix.uapp.widge.AddWordsPopupwindow;
import com.velvirix.uapp.widge.DeleteWordsClassifyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The word book: a category is created, a word is moved into it and another word is deleted. */
@RunWith(RobolectricTestRunner.class)
public class WordBookTest {

    /**
     * Built in setUp on the application context. It seeds the words and checks what the screens
     * wrote.
     */
    private WordDAO dao;

    @Before
    public void setUp() {
        TestSupport.registerServices();
        dao = new WordDAO(RuntimeEnvironment.getApplication());
        for (String w : new String[]{"glacier", "lava"}) {
            // Deleting before inserting keeps one row per word even when an earlier test left one
            // behind.
            dao.deleteWord(w);
            Word word = new Word();
            word.setW(w);
            word.setMeaning("n. " + w);
            // Catalog 0 is the default category, the one opened by pos 0 and by the first row
            // below.
            word.setCatalog_seqNum(0);
            dao.insertWord(word);
        }
    }

    @Test
    public void createCategoryMoveAndDeleteWords() throws Exception {
        NewWordsActivity book = Robolectric.buildActivity(NewWordsActivity.class).setup().get();
        LinearLayout rows = book.findViewById(R.id.ll_newwords_add_classification);
        // The row count is taken before the create, so the +1 check holds whatever categories
        // earlier tests left.
        int before = rows.getChildCount();

        book.findViewById(R.id.tv_newwords_creater_classification).performClick();
        CreateClassifyPopupWindow create = TestSupport.field(book, "popupWindow");
        // The nanoTime suffix gives a name no earlier run used, so the lookup below matches only
        // this category.
        String name = "Geology" + System.nanoTime();
        ((EditText) create.getContentView().findViewById(R.id.et_create_classify_text)).setText(name);
        create.getContentView().findViewById(R.id.tv_create_classify_create).performClick();
        assertEquals(before + 1, rows.getChildCount());
        int newSeq = -1;
        List<WordCatalog> catalogs = dao.getwordCatalogList();
        for (WordCatalog c : catalogs) {
            if (name.equals(c.getContent())) {
                newSeq = c.getSeqNum();
            }
        }
        // The new category's seqNum must be above 0, since 0 is the default category.
        assertTrue(newSeq > 0);
        // the default category still can't be deleted once the rows are rebound
        rows.getChildAt(0).performLongClick();
        assertEquals("默认分类不能删除", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof DeleteWordsClassifyDialog);

        // the default category's row opens its words
        rows.getChildAt(0).performClick();
        Intent opened = shadowOf(book).getNextStartedActivity();
        assertEquals(WordsClassifyDetails.class.getName(), opened.getComponent().getClassName());
        WordsClassifyDetails details = Robolectric.buildActivity(WordsClassifyDetails.class, opened).setup().get();
        // The activity's own list, read by reflection, shows whether moved or deleted words have
        // left the screen.
        List<Word> words = TestSupport.field(details, "words");
        int glacier = indexOf(words, "glacier");
        assertTrue(glacier >= 0);

        // move "glacier" into the new category
        details.findViewById(R.id.tv_words_classifyDetails_compile).performClick();
        ListView compile = details.findViewById(R.id.lv_words_classifyDetails_compile);
        // In edit mode, a row click checks the word instead of opening it.
        compile.performItemClick(null, glacier, glacier);
        details.findViewById(R.id.btn_words_classifyDetails_addto).performClick();
        AddWordsPopupwindow moveTo = TestSupport.field(details, "addWordsPopupwindow");
        LinearLayout targets = moveTo.getContentView().findViewById(R.id.ll_addwords_pop_viewgroup);
        // Index catalogs.size() - 1 picks the new category, as long as the popup lists categories
        // in the DAO's order with the newest last.
        targets.getChildAt(catalogs.size() - 1).performClick();
        // Idling lets the posted move finish before the database and the list are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dao.getwordListFromClassify(newSeq).size());
        assertEquals(-1, indexOf(words, "glacier"));

        // delete "lava"
        int lava = indexOf(words, "lava");
        // lava's index is looked up again, because removing glacier shifted the positions.
        compile.performItemClick(null, lava, lava);
        details.findViewById(R.id.btn_words_classifyDetails_delete).performClick();
        // The delete removes lava from the database, while glacier, now in the other category,
        // stays.
        assertNull(dao.getwordListFromWord("lava"));
        assertEquals(-1, indexOf(words, "lava"));
        assertNotNull(dao.getwordListFromWord("glacier"));
    }

    @Test
    public void categoryMadeInMovePopupTakesTheCheckedWordsOnly() throws Exception {
        // pos 0 opens the default category directly, without going through NewWordsActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordsClassifyDetails.class).putExtra("pos", 0);
        WordsClassifyDetails details = Robolectric.buildActivity(WordsClassifyDetails.class, intent).setup().get();
        List<Word> words = TestSupport.field(details, "words");
        int glacier = indexOf(words, "glacier");
        details.findViewById(R.id.tv_words_classifyDetails_compile).performClick();
        ((ListView) details.findViewById(R.id.lv_words_classifyDetails_compile)).performItemClick(null, glacier, glacier);
        details.findViewById(R.id.btn_words_classifyDetails_addto).performClick();
        AddWordsPopupwindow moveTo = TestSupport.field(details, "addWordsPopupwindow");
        moveTo.getContentView().findViewById(R.id.tv_addWords_pop_create_classification).performClick();

        // the create popup is the newest window
        Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        List<View> views = TestSupport.field(windows, "mViews");
        View create = views.get(views.size() - 1);
        ((EditText) create.findViewById(R.id.et_create_classify_text)).setText("Rocks" + System.nanoTime());
        create.findViewById(R.id.tv_create_classify_create).performClick();
        // getLatestSeqNum is taken as the id of the category just created.
        int newSeq = dao.getLatestSeqNum();

        LinearLayout targets = moveTo.getContentView().findViewById(R.id.ll_addwords_pop_viewgroup);
        // The new category has to appear as the last target of the move popup, which is still
        // open.
        targets.getChildAt(targets.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Word> moved = dao.getwordListFromClassify(newSeq);
        assertEquals(1, moved.size());
        assertEquals("glacier", moved.get(0).getW());
        // glacier has left the default category, and only the checked word was moved.
        assertEquals(-1, indexOf(dao.getwordListFromClassify(0), "glacier"));
        assertEquals(-1, indexOf(words, "glacier"));
    }

    @Test
    public void aCategoryIsMadeWhenNoneIsLeft() throws Exception {
        // a restore empties the categories before it writes the backup's rows
        for (WordCatalog c : dao.getwordCatalogList()) {
            // Removes every catalog, the default one included, to reach the empty state a restore
            // leaves.
            dao.deleteWordCatalog(c.getSeqNum());
        }
        try {
            NewWordsActivity book = Robolectric.buildActivity(NewWordsActivity.class).setup().get();
            book.findViewById(R.id.tv_newwords_creater_classification).performClick();
            CreateClassifyPopupWindow create = TestSupport.field(book, "popupWindow");
            ((EditText) create.getContentView().findViewById(R.id.et_create_classify_text)).setText("Geology");
            create.getContentView().findViewById(R.id.tv_create_classify_create).performClick();
            List<WordCatalog> catalogs = dao.getwordCatalogList();
            assertEquals(1, catalogs.size());
            // With no categories left, the first new one is numbered 1.
            assertEquals(1, catalogs.get(0).getSeqNum());
            assertEquals(1, ((LinearLayout) book.findViewById(R.id.ll_newwords_add_classification)).getChildCount());
        } finally {
            // the next start brings the default category back
            dao.deleteWordCatalog(1);
            // Runs after the test's category 1 is deleted, so the tables are rebuilt from an empty
            // catalog list.
            DBTool.getInstance(RuntimeEnvironment.getApplication()).initTables(RuntimeEnvironment.getApplication());
        }
    }

    /**
     * Returns the first index whose word equals w, or -1. Callers pass literals, so w is never
     * null here.
     */
    private static int indexOf(List<Word> words, String w) {
        for (int i = 0; i < words.size(); i++) {
            if (w.equals(words.get(i).getW())) {
                return i;
            }
        }
        return -1;
    }
}
