/*
 * Walks the TPO listening screens in Robolectric: the set pager, a set's part list, then the
 * intensive-listening player. setUp resets shared state through Host and grants storage
 * permissions, so downloads and file reads can proceed. Screens load their content asynchronously,
 * so each step waits with Host.waitFor before clicking and hands control from one activity to the
 * next with Host.next. One test downloads a part's audio from a StubServer. The other steps
 * through sentences and collects one through CollectListeningDao, then reopens the player to check
 * that the collected sentence is highlighted.
 */
package com.velvirix.uapp.listening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velvirix.uapp.R;
import com.velvirix.uapp.ak.TPOListeningActivity;
import com.velvirix.uapp.ak.TPOListeningDetailsActivity;
import com.velvirix.uapp.db.CollectListeningDao;
import com.velvirix.uapp.fragment.TPOListeningEssencelistensPanlistensActivity;
import com.velvirix.uapp.stubserver.StubServer;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.uy.ListeningPart;
import com.velvirix.uapp.vn.PhoneClickSpan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** TPO listening (more functions): a part downloads from the stand-in; intensive listening of a part. */
@RunWith(RobolectricTestRunner.class)
public class TpoListeningTest {
    /**
     * Title of part 1 of set 1; the player shows it only after its content has loaded, so tests
     * wait on it.
     */
    private static final String TITLE = "A student asks a librarian about a reserved book";
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Host.startState();
        // Without the storage permissions the part download and the audio file checks would not
        // run.
        shadowOf(app).grantPermissions(Constants.PERMISSIONS_STORAGE);
    }

    /** The TPO listening screen, its order page, then the part list of the given set. */
    private TPOListeningDetailsActivity openSet(int tpo) {
        TPOListeningActivity sets = Robolectric.buildActivity(TPOListeningActivity.class,
                new Intent(app, TPOListeningActivity.class)).setup().get();
        ViewPager pager = sets.findViewById(R.id.vp_clearCache);
        // Pager tiles are tagged with their set number and appear only after loading, so the click
        // waits for the tile to exist.
        Host.waitFor(() -> pager.findViewWithTag(tpo) != null);
        pager.findViewWithTag(tpo).performClick();
        TPOListeningDetailsActivity details = Host.next(TPOListeningDetailsActivity.class);
        // The details title is "TPO " plus the set number plus a fixed suffix, e.g. "TPO 2 "
        // followed by that suffix for set 2.
        assertEquals("TPO " + tpo + " 听力真题", ((TextView) details.findViewById(R.id.tv_TPOListeningDetails_title)).getText().toString());
        return details;
    }

    @Test
    public void aPartDownloadsFromTheStandIn() throws Exception {
        StubServer server = StubServer.start();
        try {
            File mp3 = new File(Define.getBaseTpoSpeakFilePath(), "tpo2_l1.mp3");
            // Removing any earlier copy forces a real download, so the later length check means
            // this run wrote the file.
            mp3.delete();
            TPOListeningDetailsActivity details = openSet(2);
            ListView list = details.findViewById(R.id.lv_TPOListeningDetails);
            // Makes the ListView create its row views so getChildAt(0) returns a row.
            shadowOf(list).populateItems();
            // The row's "more" icon starts the download of the first part.
            list.getChildAt(0).findViewById(R.id.iv_teachingmaterial_details_more).performClick();
            ListeningPart part = (ListeningPart) list.getAdapter().getItem(0);
            // Status 1 marks a downloaded part; the download runs asynchronously, so the test
            // polls for it.
            Host.waitFor(() -> part.getStatus() == 1);
            assertEquals(1, part.getStatus());
            assertTrue(mp3.length() > 0);
            // downloaded, the part opens in the player
            list.performItemClick(null, 0, 0);
            Host.next(TPOListeningEssencelistensPanlistensActivity.class);
        } finally {
            server.stop();
        }
    }

    @Test
    public void intensiveListeningStepsThroughSentencesAndCollectsOne() {
        // Clears earlier favourites, so the lookup below finds only the sentence collected here.
        new CollectListeningDao(app).deleteAll();
        TPOListeningDetailsActivity details = openSet(1);
        ListView list = details.findViewById(R.id.lv_TPOListeningDetails);
        list.performItemClick(null, 0, 0);
        // peek leaves the intent queued for Host.next but keeps a copy, which is reused to reopen
        // the same player later.
        Intent open = shadowOf(app).peekNextStartedActivity();
        TPOListeningEssencelistensPanlistensActivity player = Host.next(TPOListeningEssencelistensPanlistensActivity.class);
        TextView title = player.findViewById(R.id.tv_EssencelistensPanlistens_title);
        Host.waitFor(() -> TITLE.equals(title.getText().toString()));

        // sentence by sentence, with the translation on a tap of the sentence
        player.findViewById(R.id.tv_EssencelistensPanlistens_essencelistens).performClick();
        TextView label = player.findViewById(R.id.tv_EssencelistensPanlistens_sentence);
        TextView sentence = player.findViewById(R.id.tv_EssencelistensPanlistens_essencelistensText);
        player.findViewById(R.id.tv_EssencelistensPanlistens_essencelistens_next).performClick();
        // After one "next" the label shows sentence 2 of 6.
        assertEquals("第2句 共6句", label.getText().toString());
        assertTrue(sentence.getText().toString().startsWith("Student: Hi, I reserved a book"));
        // Tapping the sentence appends its translation to the same TextView, which the endsWith
        // check relies on.
        sentence.performClick();
        assertTrue(sentence.getText().toString().endsWith("学生：你好，我上周预约了一本关于沙漠地质的书，但它还没到。"));

        // a double tap on the third sentence collects it; opened again, that sentence is marked
        TextView text = player.findViewById(R.id.ep_EssencelistensPanlistens_text);
        // The full text carries one PhoneClickSpan per sentence in order, so index 2 is the third
        // sentence.
        PhoneClickSpan third = ((Spanned) text.getText()).getSpans(0, text.length(), PhoneClickSpan.class)[2];
        third.onClick(text);
        // Two clicks in a row on the same span count as a double tap, which collects that
        // sentence.
        third.onClick(text);
        // Runs the queued work of the double tap so the favourite is saved before the query.
        shadowOf(Looper.getMainLooper()).idle();
        // The stored sentence number is zero-based: the third sentence is saved as 2.
        assertEquals(2, new CollectListeningDao(app).getCollectListeningListByTitle(1, "listening", 1, TITLE).get(0).getSentenceNum());

        // Rebuilding from the saved intent stands for opening the part again.
        TPOListeningEssencelistensPanlistensActivity again = Robolectric.buildActivity(
                TPOListeningEssencelistensPanlistensActivity.class, open).setup().get();
        TextView againTitle = again.findViewById(R.id.tv_EssencelistensPanlistens_title);
        Host.waitFor(() -> TITLE.equals(againTitle.getText().toString()));
        Spanned marked = (Spanned) ((TextView) again.findViewById(R.id.ep_EssencelistensPanlistens_text)).getText();
        BackgroundColorSpan[] spans = marked.getSpans(0, marked.length(), BackgroundColorSpan.class);
        // Exactly one highlight exists, and it covers the collected third sentence.
        assertEquals(1, spans.length);
        assertTrue(marked.subSequence(marked.getSpanStart(spans[0]), marked.getSpanEnd(spans[0])).toString()
                .startsWith("Librarian: Let me check."));
    }
}
