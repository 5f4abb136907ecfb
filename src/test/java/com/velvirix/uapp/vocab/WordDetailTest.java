/*
 * Robolectric tests for three vocabulary screens. The first puts a word into WordDetail through
 * the launch intent and checks the shown texts. It then taps each pronunciation row and checks
 * which MP3 the screen's single MediaPlayer was given. The other two tests close a WordDialog from
 * its close button, and pick a row in WordReviceModeActivity, checking the stored preference, the
 * result code and the row's mark.
 */
package com.velvirix.uapp.vocab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.TestSupport;
import com.velvirix.uapp.Word;
import com.velvirix.uapp.WordXml;
import com.velvirix.uapp.fragment.WordDetail;
import com.velvirix.uapp.fragment.WordReviceModeActivity;
import com.velvirix.uapp.vn.PreferenceUtils;
import com.velvirix.uapp.widge.WordDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A word's details open and its pronunciations play; the review mode is stored. */
@RunWith(RobolectricTestRunner.class)
public class WordDetailTest {

    @Before
    public void setUp() {
        // Runs before every test, because Robolectric gives each test a fresh application.
        TestSupport.registerServices();
    }

    @Test
    public void detailShowsWordAndPlaysEachPronunciation() throws Exception {
        Word word = new Word();
        word.setW("climate");
        word.setDefualtYinbiao("英[ 'klaɪmət ]");
        word.setDefualtMp3("http://127.0.0.1/cdn/word/climate_uk.mp3");
        word.setSecondYinbiao("美[ 'klaɪmət ]");
        word.setSecondMp3("http://127.0.0.1/cdn/word/climate_us.mp3");
        word.setMeaning("n.  气候");
        for (String url : new String[]{word.getDefualtMp3(), word.getSecondMp3()}) {
            // MediaInfo(1000, 0) is a one-second clip with no preparation delay; each URL is
            // registered so the shadow player can accept it as a data source.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordDetail.class).putExtra("word", word);
        // setup() drives the activity through create, start and resume, so the views are filled
        // before the asserts read them.
        WordDetail detail = Robolectric.buildActivity(WordDetail.class, intent).setup().get();

        assertEquals("climate", ((TextView) detail.findViewById(R.id.tv_wordDetail_key1)).getText().toString());
        // The first phonetic field is expected to show the second pronunciation string, not the
        // default one.
        assertEquals("美[ 'klaɪmət ]", ((TextView) detail.findViewById(R.id.tv_wordDetail_ps1)).getText().toString());
        assertEquals("n.  气候", ((TextView) detail.findViewById(R.id.tv_wordDetail_pos)).getText().toString());

        // The player is taken before any tap, so both taps must reuse this same instance for the
        // data-source checks to pass.
        MediaPlayer player = TestSupport.field(detail, "mediaPlayer");
        detail.findViewById(R.id.ll_wordDetail_first).performClick();
        // The first row plays the second MP3 and the second row the default one, matching the
        // crossed phonetic texts above.
        assertEquals(DataSource.toDataSource(word.getSecondMp3()), shadowOf(player).getDataSource());
        detail.findViewById(R.id.ll_wordDetail_second).performClick();
        assertEquals(DataSource.toDataSource(word.getDefualtMp3()), shadowOf(player).getDataSource());
    }

    @Test
    public void theWordDialogClosesFromItsCloseButton() {
        Word word = new Word();
        word.setW("climate");
        // A bare Activity hosts the dialog, so no app screen is involved.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        WordDialog dialog = new WordDialog(screen, 0, word, new WordXml());
        dialog.show();
        dialog.findViewById(R.id.btn_wordDialog_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void reviewModeIsStored() {
        WordReviceModeActivity mode = Robolectric.buildActivity(WordReviceModeActivity.class).setup().get();
        ListView list = mode.findViewById(R.id.listview_mode);
        // Clicks position 1, the second row, with id 1 and no row view.
        list.performItemClick(null, 1, 1);
        // The default 0 comes back only when nothing was stored, so reading 1 proves the choice
        // was written.
        assertEquals(1, PreferenceUtils.getPrefInt(mode, "word_revice_mode", 0));
        assertEquals(22, shadowOf(mode).getResultCode());
        // The row view is built fresh from the adapter, so its mark reflects the adapter's state
        // after the click.
        View second = list.getAdapter().getView(1, null, list);
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_word_revice_mode_item).getVisibility());
    }
}
