/*
 * Drives one Robolectric scenario against a StubServer, with each step fed by the Intent or list
 * from the step before. The more-functions grid opens catalog 0, and the catalog's detailsList
 * fills asynchronously. A row's more icon downloads an MP3, and a row tap starts the player. Two
 * taps on the first sentence span store a collected sentence, which a second player instance then
 * highlights. setUp starts the server, registers services, grants storage permissions and logs in
 * before each test, and tearDown stops the server.
 */
package com.velvirix.uapp.vocab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.TestSupport;
import com.velvirix.uapp.ak.EssencelistensPanlistensActivity;
import com.velvirix.uapp.ak.TeachingMaterialDetailsActivity;
import com.velvirix.uapp.ap.MoreFunctionActivity;
import com.velvirix.uapp.db.CollectListeningDao;
import com.velvirix.uapp.db.TeachingMaterialDAO;
import com.velvirix.uapp.stubserver.StubServer;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.uo.TeachingMaterialDetails;
import com.velvirix.uapp.vn.PhoneClickSpan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

/** More functions -> a material catalog from the stand-in -> one item downloads, plays and a sentence is collected. */
@RunWith(RobolectricTestRunner.class)
public class MaterialTest {

    /**
     * A new server is started in setUp and stopped in tearDown, so no server state carries from
     * one test to the next.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        TestSupport.registerServices();
        // Permissions are granted before any activity is built, because the download step later
        // expects the MP3 to exist under Define's directory.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constants.PERMISSIONS_STORAGE);
        VocabSupport.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void catalogLoadsDownloadsAndPlays() throws Exception {
        // Deleting any cached detail JSON and MP3 for sa_001 makes the test fetch from the server
        // instead of reusing an earlier run's files. Without this, the later isFile check could
        // pass with no download at all.
        new File(Define.getTeachingDetailJson(), "sa_001.json").delete();
        new File(Define.getTeachingDetailMp3(), "sa_001.mp3").delete();
        MoreFunctionActivity more = Robolectric.buildActivity(MoreFunctionActivity.class).setup().get();
        GridView grid = more.findViewById(R.id.more_gridview);
        // Exactly nine entries are expected, and position 0 is the one that opens the material
        // catalog.
        assertEquals(9, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        Intent open = shadowOf(more).getNextStartedActivity();
        // The catalog extra of 0 is passed on to TeachingMaterialDetailsActivity and is reused
        // below as the catalog id for the DAO and module lookups.
        assertEquals(0, open.getIntExtra("catalog", -1));

        TeachingMaterialDetailsActivity catalog = Robolectric.buildActivity(TeachingMaterialDetailsActivity.class, open).setup().get();
        // The activity's own list is read by reflection. It fills off the main thread, so it stays
        // empty until waitFor has idled the looper enough.
        List<TeachingMaterialDetails> items = TestSupport.field(catalog, "detailsList");
        VocabSupport.waitFor(() -> !items.isEmpty());
        assertEquals("Ocean Currents and Climate", items.get(0).getTitle());
        // Checks that the items were also stored in the local database under catalog 0, not only
        // shown.
        assertTrue(new TeachingMaterialDAO(catalog).getCountTotal(0) > 0);

        ListView list = catalog.findViewById(R.id.lv_TeachingMaterialDetails);
        // Idling lays out the ListView so getChildAt returns row views. Here items.get(0) sits
        // behind child 1, as the status and title checks that follow confirm.
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(1).findViewById(R.id.iv_teachingmaterial_details_more).performClick();
        // Status 1 marks a finished download, and waitFor polls until the background download
        // posts that back.
        VocabSupport.waitFor(() -> items.get(0).getStatus() == 1);
        assertTrue(new File(Define.getTeachingDetailMp3(), "sa_001.mp3").isFile());

        // Position 1 with the same child view opens the player for items.get(0), matching the row
        // offset used for the download.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent play = shadowOf(catalog).getNextStartedActivity();
        assertEquals(EssencelistensPanlistensActivity.class.getName(), play.getComponent().getClassName());
        EssencelistensPanlistensActivity player = Robolectric.buildActivity(EssencelistensPanlistensActivity.class, play).setup().get();
        TextView title = player.findViewById(R.id.tv_EssencelistensPanlistens_title);
        // The player fills its title asynchronously, so the test waits for it to match the item
        // instead of asserting at once.
        VocabSupport.waitFor(() -> items.get(0).getTitle().equals(title.getText().toString()));

        // whole file (the player starts on its own once the file is loaded)
        if (!TestSupport.<Boolean>field(player, "isPlaying")) {
            // Tapping only when nothing is playing keeps the assertion below true whether or not
            // autoplay got there first.
            player.findViewById(R.id.iv_EssencelistensPanlistens_play).performClick();
        }
        assertTrue(TestSupport.<Boolean>field(player, "isPlaying"));
        // sentence by sentence
        player.findViewById(R.id.tv_EssencelistensPanlistens_essencelistens).performClick();
        TextView label = player.findViewById(R.id.tv_EssencelistensPanlistens_sentence);
        // Switching to sentence mode starts at the first of the two sentences of this material.
        assertEquals("第1句 共2句", label.getText().toString());
        player.findViewById(R.id.tv_EssencelistensPanlistens_essencelistens_next).performClick();
        assertEquals("第2句 共2句", label.getText().toString());
        // next again on the last sentence (playback got there first) stays within the count
        player.findViewById(R.id.tv_EssencelistensPanlistens_essencelistens_next).performClick();
        assertEquals("第2句 共2句", label.getText().toString());

        // a double tap on the first sentence collects it
        TextView text = player.findViewById(R.id.ep_EssencelistensPanlistens_text);
        // The first PhoneClickSpan covers sentence 1. Two onClick calls in a row act as a double
        // tap.
        PhoneClickSpan first = ((Spanned) text.getText()).getSpans(0, text.length(), PhoneClickSpan.class)[0];
        first.onClick(text);
        first.onClick(text);
        // Idling lets work posted by the taps run before the DAO is queried.
        shadowOf(Looper.getMainLooper()).idle();
        // The module string for catalog 0 is the key the collection is looked up by, together with
        // the item's title.
        String moudle = StringUtils.getMoudletypeByCatalog(0);
        assertEquals(1, new CollectListeningDao(player).getCollectListeningListByTitle(0, moudle, 0, items.get(0).getTitle()).size());
        // Sentence numbers count from 1, so the first span is stored as sentence 1.
        assertEquals(1, new CollectListeningDao(player).getCollectListeningListByTitle(0, moudle, 0, items.get(0).getTitle()).get(0).getSentenceNum());

        // opened again, the collected (first) sentence is the one marked
        EssencelistensPanlistensActivity again = Robolectric.buildActivity(EssencelistensPanlistensActivity.class, play).setup().get();
        TextView againTitle = again.findViewById(R.id.tv_EssencelistensPanlistens_title);
        VocabSupport.waitFor(() -> items.get(0).getTitle().equals(againTitle.getText().toString()));
        Spanned marked = (Spanned) ((TextView) again.findViewById(R.id.ep_EssencelistensPanlistens_text)).getText();
        BackgroundColorSpan[] spans = marked.getSpans(0, marked.length(), BackgroundColorSpan.class);
        // Exactly one BackgroundColorSpan means only the collected sentence is marked. The range
        // must fall on the first sentence, which holds the material's title words.
        assertEquals(1, spans.length);
        assertTrue(marked.subSequence(marked.getSpanStart(spans[0]), marked.getSpanEnd(spans[0])).toString().contains("Ocean Currents"));
    }
}
