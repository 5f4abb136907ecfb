package com.velvirix.uapp.listening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velvirix.uapp.R;
import com.velvirix.uapp.activity.JijingCatalogActivity;
import com.velvirix.uapp.activity.JijingDetailsActivity;
import com.velvirix.uapp.activity.JijingWritingActivity;
import com.velvirix.uapp.activity.SpokenRecordingModelessayActivity;
import com.velvirix.uapp.ap.RecordingModelEssayActivity;
import com.velvirix.uapp.ap.RecordingModelEssayPlayActivity;
import com.velvirix.uapp.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Model essays list and play; recalled-question sets list, open and page to the chosen question. */
@RunWith(RobolectricTestRunner.class)
public class ModelEssayAndJijingTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("oa_name", "demo01").putString("oa_pass", "demo123").commit();
        Host.bindServices();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void modelEssaysListAndPlay() {
        SpokenRecordingModelessayActivity tpos = Robolectric.buildActivity(SpokenRecordingModelessayActivity.class).setup().get();
        LinearLayout group = tpos.findViewById(R.id.ll_spokenRecording_modelessay_group);
        tpos.onClick(group.findViewWithTag("1"));
        RecordingModelEssayActivity list = Host.next(RecordingModelEssayActivity.class);
        ListView lv = list.findViewById(R.id.lv_recording_modelessay);
        Host.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 1);
        lv.performItemClick(null, 1, 1);
        RecordingModelEssayPlayActivity play = Host.next(RecordingModelEssayPlayActivity.class);
        assertEquals("A sample answer for task 1.", ((TextView) play.findViewById(R.id.tv_recording_modelessayplayText)).getText().toString());
        play.findViewById(R.id.iv_recording_modelessayplay_play).performClick();
        Host.waitFor(() -> !Host.play.trackInfoMap.isEmpty());
        assertFalse(Host.play.trackInfoMap.isEmpty());
    }

    @Test
    public void jijingSetOpensItsWritingPageAtTheChosenQuestion() {
        JijingCatalogActivity catalog = Robolectric.buildActivity(JijingCatalogActivity.class).setup().get();
        ExpandableListView el = catalog.findViewById(R.id.el_jijingcatalog);
        Host.waitFor(() -> el.getExpandableListAdapter().getGroupCount() > 0);
        // Group 0 (expanded) lists its speaking entry, then its writing entry.
        el.performItemClick(null, 2, 0);
        JijingDetailsActivity details = Host.next(JijingDetailsActivity.class);
        ListView lv = details.findViewById(R.id.jijingdetails_listview);
        Host.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        int last = lv.getAdapter().getCount() - 1;
        lv.performItemClick(null, last, last);
        JijingWritingActivity writing = Host.next(JijingWritingActivity.class);
        assertEquals(last, ((ViewPager) writing.findViewById(R.id.jijing_speaking_main)).getCurrentItem());
        assertTrue(((TextView) writing.findViewById(R.id.tv_writing_question)).getText().toString().startsWith("question: "));
    }
}
