/*
 * Calls WordUtils.search against StubServer and checks the Word it fills in. On a hit it must have
 * the phonetic text, a US audio URL under the server's own url, one meaning per line, numbered
 * example sentences each followed by its translation, and an empty isError. A word the server does
 * not know must come back with isError "-1".
 */
package com.velvirix.uapp.server;

import static org.junit.Assert.assertEquals;

import com.velvirix.uapp.Word;
import com.velvirix.uapp.WordUtils;
import com.velvirix.uapp.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** WordUtils looks a word up in the stand-in dictionary and builds the word the app shows. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    @Test
    public void searchBuildsPhoneticsMeaningAndExample() throws Exception {
        StubServer server = StubServer.start();
        try {
            // The query is mixed case, while the expected audio URL ends in a lower-case file
            // name.
            Word word = WordUtils.search("Mineral");
            assertEquals("英[ ˈmɪnərəl ]", word.defualtYinbiao);
            assertEquals(server.url() + "cdn/word/mineral_us.mp3", word.secondMp3);
            assertEquals("n.  矿物\nadj.  矿物的", word.meaning);
            // each example keeps its own translation
            assertEquals("1, Quartz is the most common mineral in sand.\n石英是沙子里最常见的矿物。\n\n"
                    + "2, Calcite is another mineral found in some dunes.\n方解石是某些沙丘里的另一种矿物。", word.sentence);
            assertEquals("", word.isError);

            // An unknown word still returns a Word object, and the failure is reported only
            // through its isError field.
            assertEquals("-1", WordUtils.search("qwzx").isError);
        } finally {
            server.stop();
        }
    }
}
