/*
 * Shows a word lookup in EssencelistensPanlistensActivity. It writes a small transcript and audio
 * file, opens the player on them, long-presses "sediment" in the text view, checks the popup that
 * the StubServer lookup fills, and adds the word to the word book. setUp logs a user in, turns
 * querygrouping off and deletes any stored "sediment", so the final WordDAO read can come only
 * from this test's add.
 */
package com.velvirix.uapp.vocab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.TestSupport;
import com.velvirix.uapp.Word;
import com.velvirix.uapp.ak.EssencelistensPanlistensActivity;
import com.velvirix.uapp.db.WordDAO;
import com.velvirix.uapp.stubserver.StubServer;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.uo.TeachingMaterialDetails;
import com.velvirix.uapp.vn.PreferenceUtils;
import com.velvirix.uapp.widge.EWEdittext;
import com.velvirix.uapp.widge.WordPopupWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** A long press on a passage word looks it up on the stand-in, shows it and adds it to the word book. */
@RunWith(RobolectricTestRunner.class)
public class LongPressLookupTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        TestSupport.registerServices();
        VocabSupport.login();
        PreferenceUtils.setPrefBoolean(RuntimeEnvironment.getApplication(), "querygrouping", false);
        // Removes "sediment" left by an earlier run, so the stored word read at the end was
        // written by this test.
        new WordDAO(RuntimeEnvironment.getApplication()).deleteWord("sediment");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void longPressShowsMeaningAndAddsWord() throws Exception {
        // Writes a two-line transcript JSON and a tiny mp3 file into the folders that Define
        // names, where the player looks them up by file name.
        write(Define.getTeachingDetailJson(), "lp_001.json",
                "[{\"time\":\"0:00.0\",\"en\":\"Rivers carry sediment.\",\"cn\":\"\"},"
                        + "{\"time\":\"0:00.5\",\"en\":\"It is short.\",\"cn\":\"\"}]");
        write(Define.getTeachingDetailMp3(), "lp_001.mp3", "mp3");
        // A single material, id 900 with status 1, that points at the files written above. It is
        // passed in the intent together with position 0.
        TeachingMaterialDetails item = new TeachingMaterialDetails();
        item.setId(900);
        item.setTitle("Long press");
        item.setJsonFile("lp_001.json");
        item.setMp3File("lp_001.mp3");
        item.setStatus(1);
        ArrayList<TeachingMaterialDetails> list = new ArrayList<>();
        list.add(item);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EssencelistensPanlistensActivity.class)
                .putParcelableArrayListExtra("List", list).putExtra("Position", 0);
        EssencelistensPanlistensActivity player = Robolectric.buildActivity(EssencelistensPanlistensActivity.class, intent).setup().get();
        TextView title = player.findViewById(R.id.tv_EssencelistensPanlistens_title);
        // The title changes to "Long press" only once the player has loaded the item, so the long
        // press is sent after that.
        VocabSupport.waitFor(() -> "Long press".equals(title.getText().toString()));

        EWEdittext text = player.findViewById(R.id.ep_EssencelistensPanlistens_text);
        // Calls the long-press hook with the word directly instead of simulating touch events.
        text.onLongPressWord("sediment");
        VocabSupport.waitFor(() -> text.getPopupwindowisShowing());
        // Reads the text view's popupWindow field through TestSupport.field.
        WordPopupWindow popup = TestSupport.field(text, "popupWindow");
        assertEquals("sediment", ((TextView) popup.getContentView().findViewById(R.id.tv_wordDialog_word)).getText().toString());
        LinearLayout meaning = popup.getContentView().findViewById(R.id.ll_wordDialog);
        assertTrue(((TextView) meaning.getChildAt(0)).getText().toString().contains("沉积物"));

        // The add button stores the word. The stored meaning must contain the same text the popup
        // showed.
        popup.getContentView().findViewById(R.id.btn_wordDialog_addNewWord).performClick();
        Word stored = new WordDAO(player).getwordListFromWord("sediment");
        assertEquals("sediment", stored.getW());
        assertTrue(stored.getMeaning().contains("沉积物"));
    }

    /**
     * Creates the folder if needed, then writes the content as UTF-8 bytes, replacing any file
     * with that name.
     */
    private static void write(String dir, String name, String content) throws Exception {
        new File(dir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }
}
