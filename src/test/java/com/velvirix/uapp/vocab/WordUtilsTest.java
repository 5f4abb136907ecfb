package com.velvirix.uapp.vocab;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.velvirix.uapp.Word;
import com.velvirix.uapp.WordUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** Each example sentence of a dictionary reply is shown with its own translation. */
@RunWith(RobolectricTestRunner.class)
public class WordUtilsTest {

    @Test
    public void sentencesKeepTheirTranslations() throws Exception {
        byte[] reply = ("<dict><key>rock</key><ps>rɒk</ps><pron>http://h/r.mp3</pron><pos>n.</pos><acceptation>岩石</acceptation>"
                + "<sent><orig>One rock.</orig><trans>一块岩石。</trans></sent>"
                + "<sent><orig>Two rocks.</orig><trans>两块岩石。</trans></sent></dict>").getBytes(StandardCharsets.UTF_8);
        HttpServer dict = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        dict.createContext("/", ex -> {
            ex.sendResponseHeaders(200, reply.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply);
            }
        });
        dict.start();
        String before = System.getProperty("uapp.dict");
        System.setProperty("uapp.dict", "http://127.0.0.1:" + dict.getAddress().getPort() + "/dict-pairing");
        try {
            Word word = WordUtils.search("rock");
            assertEquals("1, One rock.\n一块岩石。\n\n2, Two rocks.\n两块岩石。", word.sentence);
        } finally {
            dict.stop(0);
            if (before == null) {
                System.clearProperty("uapp.dict");
            } else {
                System.setProperty("uapp.dict", before);
            }
        }
    }
}
