/*
 * Tests the subject word screens using the app's local word data and no server. Subject 0 is
 * picked through the subject_word_position preference, and its list must start with dune. A row
 * opens SubjectWordDetailsActivity with type 0, and the start button asks for a session with type
 * 1. A second test points dune's secondMp3 at an encoded URL registered with ShadowMediaPlayer, so
 * tapping the phonetic plays it. It then checks that two popup menu rows only close the menu and
 * resets the column in a finally block.
 */
package com.velvirix.uapp.vocab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.TestSupport;
import com.velvirix.uapp.WordDetails;
import com.velvirix.uapp.db.DBManager;
import com.velvirix.uapp.hdown.ApacheBase64Utils;
import com.velvirix.uapp.lib.SubjectWordActivity;
import com.velvirix.uapp.lib.SubjectWordDetailsActivity;
import com.velvirix.uapp.vn.PreferenceUtils;
import com.velvirix.uapp.widge.PopupMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Subject words: the chosen subject's words are listed, a word's details open, a session starts. */
@RunWith(RobolectricTestRunner.class)
public class SubjectWordTest {

    @Before
    public void setUp() {
        TestSupport.registerServices();
        // Preferences persist across activity starts, so position 0 is set before each test to
        // pick the subject whose list starts with dune.
        PreferenceUtils.setPrefInt(RuntimeEnvironment.getApplication(), "subject_word_position", 0);
    }

    @Test
    public void subjectWordsListAndOpen() throws Exception {
        SubjectWordActivity list = Robolectric.buildActivity(SubjectWordActivity.class).setup().get();
        ListView words = list.findViewById(R.id.lv_subject_word);
        assertTrue(words.getAdapter().getCount() > 0);
        String first = ((WordDetails) words.getAdapter().getItem(0)).getWord();
        assertEquals("dune", first);

        words.performItemClick(null, 0, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(SubjectWordDetailsActivity.class.getName(), open.getComponent().getClassName());
        // Opening details sends type 0, while the start button below sends type 1, so this extra
        // is what tells the two paths apart.
        assertEquals(0, open.getIntExtra("type", -1));
        assertEquals("dune", open.getStringExtra("word"));

        list.findViewById(R.id.tv_subject_word_start).performClick();
        // The start button uses startActivityForResult, so its Intent is read from the for-result
        // queue, not from getNextStartedActivity.
        ShadowActivity.IntentForResult session = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(1, session.intent.getIntExtra("type", -1));

        SubjectWordDetailsActivity details = Robolectric.buildActivity(SubjectWordDetailsActivity.class, open).setup().get();
        TextView title = details.findViewById(R.id.tv_subject_wordDetails_word);
        VocabSupport.waitFor(() -> "dune".equals(title.getText().toString()));
        ListView sections = details.findViewById(R.id.lv_subject_wordDetails);
        assertTrue(sections.getAdapter().getCount() > 0);
    }

    @Test
    public void phoneticPlaysTheWordAndTheLowerMenuRowsOnlyClose() throws Exception {
        String url = "http://127.0.0.1/cdn/word/dune_us.mp3";
        // The column stores the Base64 of the URL's UTF-8 bytes, so the app has to decode it to
        // reach the same URL that is registered below.
        String[] row = {ApacheBase64Utils.encode(url.getBytes("UTF-8")), "dune"};
        // Writes straight into the shared tp_word table. The finally block sets secondMp3 back to
        // an empty string so that later tests don't see this URL.
        DBManager.getInstance().getSqlDB(RuntimeEnvironment.getApplication())
                .execSQL("update tp_word set secondMp3 = ? where word = ?", row);
        try {
            // ShadowMediaPlayer needs media info for a data source before it can prepare it. Here
            // the duration is 1000 ms and the preparation delay is 0.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
            Intent open = new Intent(RuntimeEnvironment.getApplication(), SubjectWordDetailsActivity.class)
                    .putExtra("type", 0).putExtra("word", "dune");
            SubjectWordDetailsActivity details = Robolectric.buildActivity(SubjectWordDetailsActivity.class, open).setup().get();
            TextView phonetic = details.findViewById(R.id.tv_subject_wordDetails_pronunce);
            // The details load asynchronously, so the test waits for the US phonetic text before
            // tapping it.
            VocabSupport.waitFor(() -> "美[duːn]".equals(phonetic.getText().toString()));
            phonetic.performClick();
            // Idling runs the posted prepare and start so that isPlaying can be checked.
            shadowOf(Looper.getMainLooper()).idle();
            MediaPlayer player = TestSupport.field(details, "mediaPlayer");
            assertEquals(DataSource.toDataSource(url), shadowOf(player).getDataSource());
            assertTrue(player.isPlaying());

            // the menu's rows 3 and 4 carry no action: a tap closes the menu
            PopupMenu menu = TestSupport.field(details, "popupMenu");
            for (int id : new int[]{R.id.ly_item3, R.id.ly_item4}) {
                // The menu is reopened on each pass, because the previous row tap closed it.
                details.findViewById(R.id.iv_subject_wordDetails_more).performClick();
                menu.getContentView().findViewById(id).performClick();
                assertFalse(menu.isShowing());
            }
        } finally {
            DBManager.getInstance().getSqlDB(RuntimeEnvironment.getApplication())
                    .execSQL("update tp_word set secondMp3 = '' where word = ?", new String[]{"dune"});
        }
    }
}
