package com.velvirix.uapp.vocab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velvirix.uapp.WordXml;
import com.velvirix.uapp.XMLHandle;

import org.junit.Test;

import java.util.Arrays;

/** The dictionary reply's parts land in WordXml's lists, one entry per element, in order. */
public class XMLHandleTest {

    @Test
    public void elementsBecomeOrderedEntries() throws Exception {
        WordXml xml = new XMLHandle().parseXml("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<dict>\n"
                + "<key>rock</key>\n<ps>rɒk</ps>\n<pron> http://h/rock_uk.mp3\n</pron>\n<ps>rɑːk</ps>\n<pron>http://h/rock_us.mp3</pron>\n"
                + "<pos>n.</pos>\n<acceptation>岩石</acceptation>\n<pos>v.</pos>\n<acceptation>摇晃</acceptation>\n"
                + "<sent>\n<orig>Rock &amp; roll.</orig>\n<trans>摇滚乐。</trans>\n</sent>\n"
                + "<sent>\n<orig>The rock is hard.</orig>\n<trans>岩石很硬。</trans>\n</sent>\n</dict>\n");
        assertEquals("rock", xml.getKey());
        assertEquals(Arrays.asList("rɒk", "rɑːk"), xml.getPsList());
        assertEquals(Arrays.asList("http://h/rock_uk.mp3", "http://h/rock_us.mp3"), xml.getPronList());
        assertEquals(Arrays.asList("n.", "v."), xml.getPosList());
        assertEquals(Arrays.asList("岩石", "摇晃"), xml.getAcceptationList());
        // one entry per element, even where the parser delivers the text in pieces
        assertEquals(Arrays.asList("Rock & roll.", "The rock is hard."), xml.getOrigList());
        assertEquals(Arrays.asList("摇滚乐。", "岩石很硬。"), xml.getTransList());
    }

    @Test
    public void replyWithoutEntriesIsAnError() throws Exception {
        WordXml xml = new XMLHandle().parseXml("<dict><key>qwzx</key></dict>");
        assertTrue(xml.isError());
        assertEquals("qwzx", xml.getKey());
    }
}
