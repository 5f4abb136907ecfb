/*
 * Checks two message views against the StubServer. MessageActivity loads message m2, stores it
 * through MessageDAO and opens MessageDetailsActivity with the server's news URL and text.
 * NewsFragment, hosted in a bare FragmentActivity, loads news items and opens NeDetailsActivity
 * for the first one. Each test starts the server, registers services and logs in first.
 */
package com.velvirix.uapp.vocab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.TestSupport;
import com.velvirix.uapp.ap.MessageActivity;
import com.velvirix.uapp.ap.MessageDetailsActivity;
import com.velvirix.uapp.ap.NeDetailsActivity;
import com.velvirix.uapp.db.MessageDAO;
import com.velvirix.uapp.pu.NewsFragment;
import com.velvirix.uapp.stubserver.StubServer;
import com.velvirix.uapp.uo.SysMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message icon's list and the news tab: the stand-in's items are listed and one opens. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        TestSupport.registerServices();
        VocabSupport.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void messageListShowsAndOpensMessage() throws Exception {
        MessageActivity list = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ListView messages = list.findViewById(R.id.lv_message);
        // Rows arrive asynchronously, so the test polls for m2 by id instead of a fixed position;
        // row returns -1 until it appears.
        VocabSupport.waitFor(() -> row(messages, "m2") >= 0);
        assertNotNull(new MessageDAO(list).getMessage("m2"));

        int row = row(messages, "m2");
        messages.performItemClick(null, row, row);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The expected URL is built from server.url() rather than a fixed host, so it matches
        // whatever base the server reports.
        assertEquals(server.url() + "news/m2.html", open.getStringExtra("url"));
        assertEquals("机经更新", open.getStringExtra("text"));
    }

    @Test
    public void newsItemOpensWithItsText() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so rv_news can be found on the very next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewsFragment()).commitNow();
        RecyclerView news = host.findViewById(R.id.rv_news);
        VocabSupport.waitFor(() -> news.getAdapter().getItemCount() > 0);
        // A RecyclerView creates no view holders until it is measured and laid out. Without this,
        // findViewHolderForAdapterPosition(0) would return null.
        news.measure(480, 800);
        news.layout(0, 0, 480, 800);
        news.findViewHolderForAdapterPosition(0).itemView.performClick();

        NeDetailsActivity page = Robolectric.buildActivity(NeDetailsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(((TextView) page.findViewById(R.id.tv_desc)).getText().toString().startsWith("Listen every day"));
    }

    /**
     * Scans the adapter's SysMessage items for msgID and returns the first matching position. It
     * returns -1 when none match, including for an empty adapter.
     */
    private static int row(ListView messages, String msgID) {
        for (int i = 0; i < messages.getAdapter().getCount(); i++) {
            if (msgID.equals(((SysMessage) messages.getAdapter().getItem(i)).getMsgID())) {
                return i;
            }
        }
        return -1;
    }
}
