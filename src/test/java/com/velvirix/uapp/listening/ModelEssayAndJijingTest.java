/*
 * Runs the model-essay and recalled-question screens against a StubServer that setUp starts and
 * tearDown stops, with storage permission granted, services bound and the stored account logged
 * in. One test goes from the speaking-set chooser to the essay list and the play screen, where
 * play hands a track to the play service. The others check that an empty writing page ignores the
 * model-essay button, that a set file which doesn't parse shows the failure toast, and that the
 * catalog opens the writing pager at the chosen question.
 */
package com.velvirix.uapp.listening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velvirix.uapp.R;
import com.velvirix.uapp.activity.JijingCatalogActivity;
import com.velvirix.uapp.activity.JijingDetailsActivity;
import com.velvirix.uapp.activity.JijingWritingActivity;
import com.velvirix.uapp.activity.SpokenRecordingModelessayActivity;
import com.velvirix.uapp.ap.RecordingModelEssayActivity;
import com.velvirix.uapp.ha.JijingSpeaking;
import com.velvirix.uapp.ap.RecordingModelEssayPlayActivity;
import com.velvirix.uapp.stubserver.StubServer;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.ui.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Model essays list and play; recalled-question sets list, open and page to the chosen question. */
@RunWith(RobolectricTestRunner.class)
public class ModelEssayAndJijingTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // @After runs even when a test fails, so the server started here is always stopped.
        server = StubServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constants.PERMISSIONS_STORAGE);
        Host.bindServices();
        Host.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void modelEssaysListAndPlay() {
        // Registers the sample's URL, built from AUDIOLIST_MP3URL, as a 26 s track so that the
        // shadow MediaPlayer can prepare it when play is tapped.
        Host.playable(Define.AUDIOLIST_MP3URL + "tpo1_s1_sample.mp3");
        SpokenRecordingModelessayActivity tpos = Robolectric.buildActivity(SpokenRecordingModelessayActivity.class).setup().get();
        LinearLayout group = tpos.findViewById(R.id.ll_spokenRecording_modelessay_group);
        // onClick is called directly with the group child tagged "1", which is TPO 1's entry.
        tpos.onClick(group.findViewWithTag("1"));
        RecordingModelEssayActivity list = Host.next(RecordingModelEssayActivity.class);
        ListView lv = list.findViewById(R.id.lv_recording_modelessay);
        // The list must hold more than one row, because row 1 is tapped next.
        Host.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 1);
        lv.performItemClick(null, 1, 1);
        RecordingModelEssayPlayActivity play = Host.next(RecordingModelEssayPlayActivity.class);
        assertEquals("A sample answer for TPO 1 speaking task 1.", ((TextView) play.findViewById(R.id.tv_recording_modelessayplayText)).getText().toString());
        play.findViewById(R.id.iv_recording_modelessayplay_play).performClick();
        // A non-empty trackInfoMap shows that the play service has taken the sample track.
        Host.waitFor(() -> !Host.play.trackInfoMap.isEmpty());
        assertFalse(Host.play.trackInfoMap.isEmpty());
    }

    @Test
    public void jijingWritingWithNoQuestionsIgnoresTheModelEssayButton() {
        // With an empty list extra the pager has no pages, and the model-essay click must neither
        // throw nor add one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JijingWritingActivity.class)
                .putParcelableArrayListExtra("jijingSpeakingList", new ArrayList<JijingSpeaking>());
        JijingWritingActivity writing = Robolectric.buildActivity(JijingWritingActivity.class, intent).setup().get();
        writing.findViewById(R.id.jijing_speaking_modelessay).performClick();
        assertEquals(0, ((ViewPager) writing.findViewById(R.id.jijing_speaking_main)).getAdapter().getCount());
    }

    @Test
    public void aSetFileThatDoesNotParseIsReportedAsAFailedDownload() {
        // JIJING_RESOURCE is static, so its old value is kept and restored in finally; otherwise
        // later tests would load their sets from the wrong host.
        String sets = Define.JIJING_RESOURCE;
        // a page of the news host stands for a set file that is not a question list
        Define.JIJING_RESOURCE = Define.NEWS;
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), JijingDetailsActivity.class)
                    .putExtra("title", "set").putExtra("url", "m1.html").putExtra("type", 1);
            JijingDetailsActivity details = Robolectric.buildActivity(JijingDetailsActivity.class, intent).setup().get();
            // The set download runs in the background, so the test idles until a toast appears.
            Host.waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
            // On a failed parse the list gets no adapter at all.
            assertNull(((ListView) details.findViewById(R.id.jijingdetails_listview)).getAdapter());
        } finally {
            Define.JIJING_RESOURCE = sets;
        }
    }

    @Test
    public void jijingSetOpensItsWritingPageAtTheChosenQuestion() {
        JijingCatalogActivity catalog = Robolectric.buildActivity(JijingCatalogActivity.class).setup().get();
        ExpandableListView el = catalog.findViewById(R.id.el_jijingcatalog);
        // Catalog groups load in the background, so the test waits for the first group.
        Host.waitFor(() -> el.getExpandableListAdapter().getGroupCount() > 0);
        // the newest set carries the "new" badge
        assertEquals(View.VISIBLE, el.getExpandableListAdapter().getGroupView(0, true, null, el)
                .findViewById(R.id.jijing_group_new).getVisibility());
        // Older sets hide the badge as INVISIBLE rather than GONE, so the row keeps the badge's
        // space.
        assertEquals(View.INVISIBLE, el.getExpandableListAdapter().getGroupView(1, true, null, el)
                .findViewById(R.id.jijing_group_new).getVisibility());
        // Group 0 (expanded) lists its speaking entry, then its writing entry.
        el.performItemClick(null, 2, 0);
        JijingDetailsActivity details = Host.next(JijingDetailsActivity.class);
        ListView lv = details.findViewById(R.id.jijingdetails_listview);
        Host.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        // The last row's index is count minus one, and the writing pager is expected to open at
        // that same index.
        int last = lv.getAdapter().getCount() - 1;
        lv.performItemClick(null, last, last);
        JijingWritingActivity writing = Host.next(JijingWritingActivity.class);
        ViewPager pager = writing.findViewById(R.id.jijing_speaking_main);
        assertEquals(last, pager.getCurrentItem());
        // The fragment for index last must already have a view here, since its question text is
        // read straight away.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(last);
        assertEquals("question: Is it better to live in a city or in the countryside? Explain your choice.",
                ((TextView) page.getView().findViewById(R.id.tv_writing_question)).getText().toString());
    }
}
