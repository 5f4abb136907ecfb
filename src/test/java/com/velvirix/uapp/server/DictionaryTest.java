package com.velvirix.uapp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
            Word word = WordUtils.search("Academic");
            assertEquals("英[ ˌækə'demɪk ]", word.defualtYinbiao);
            assertEquals(server.url() + "cdn/word/academic_us.mp3", word.secondMp3);
            assertEquals("adj.  学术的；学院的\nn.  大学教师", word.meaning);
            assertEquals("1, The academic year starts in September.\n学年从九月开始。", word.sentence);
            assertEquals("", word.isError);

            assertEquals("-1", WordUtils.search("qwzx").isError);
        } finally {
            server.stop();
        }
    }
}
