/*
 * Checks edge-case rules of TPOActivity and DownloadFileService under Robolectric. Each test
 * starts from the state that ReadingTestSupport.startState builds. Screen tests open TPOActivity
 * through openTpo and then tap list rows. The cancel tests put RecordingTask instances straight
 * into the service's mTasks map and send cancel messages to its messenger, so the cancel path can
 * be seen without any real download running.
 */
package com.velvirix.uapp.reading;

import static com.velvirix.uapp.reading.ReadingTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.ak.TPOActivity;
import com.velvirix.uapp.db.TPOStatusDAOImpl;
import com.velvirix.uapp.net.DownLoadTask;
import com.velvirix.uapp.net.DownloadFileService;
import com.velvirix.uapp.uo.TPOGridViewAdapter;
import com.velvirix.uapp.uo.TPOStatus;
import com.velvirix.uapp.vn.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Rules of the TPO screen and its download service. */
@RunWith(RobolectricTestRunner.class)
public class TpoRulesTest {

    private Application app;

    /**
     * Rebuilds the shared reading state before each test, so status rows and preferences written
     * by one test do not carry into the next.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ReadingTestSupport.startState(app);
    }

    /**
     * Runs the activity through create, start and resume with a bare intent, then waits until the
     * list has an adapter. The list is filled after setup returns, so callers can read rows and
     * grid items only once this method returns.
     */
    private TPOActivity openTpo() throws InterruptedException {
        TPOActivity activity = Robolectric.buildActivity(TPOActivity.class, new Intent(app, TPOActivity.class))
                .setup().get();
        ListView list = activity.findViewById(R.id.tpolistView);
        idleUntil(() -> list.getAdapter() != null);
        return activity;
    }

    /**
     * Clicks a row with no view, passing the row index as both position and id, so a click handler
     * that reads either one sees the same number.
     */
    private static void tap(ListView list, int position) {
        list.performItemClick(null, position, position);
    }

    @Test
    public void damagedExtraSetIsMarkedAtItsOwnGridItem() throws Exception {
        // A row for set 800 marked "Y" whose only listed file is never written to disk, so the
        // screen should find the set damaged when it checks the files.
        TPOStatus ex1 = new TPOStatus();
        ex1.setTponumber(800);
        ex1.setStatus("Y");
        ex1.setProgress("10");
        ex1.setFiles("tpo800_missing.mp3");
        TPOStatusDAOImpl statusDao = new TPOStatusDAOImpl(app);
        // Inserts or updates depending on whether an earlier run left a row for 800, so the test
        // works on both a fresh and a reused database.
        if (statusDao.getTPOStatus(800) == null) {
            statusDao.insertTPOStatus(ex1);
        } else {
            statusDao.updateTPOStatus(ex1);
        }
        // Makes 800 the selected set for the screen. The finally block puts back 1 so that later
        // tests see the default set again.
        PreferenceUtils.setPrefInt(app, "tponumber", 800);
        try {
            TPOActivity activity = openTpo();
            TPOGridViewAdapter grid = (TPOGridViewAdapter) ((RecyclerView) activity.findViewById(R.id.tpo_gridView)).getAdapter();
            // Before any tap, the grid still reports status 1 for set 800, taken from the stored
            // "Y" row.
            assertEquals(1, grid.getGridItem(800).getStatus());
            // Row 0 is the header, so row 1 is the first content row. Tapping it must reset grid
            // item 800 to status 0 and show a toast that names EX 1.
            tap((ListView) activity.findViewById(R.id.tpolistView), 1);
            assertEquals(0, grid.getGridItem(800).getStatus());
            assertEquals("存在文件损坏,请重新下载EX 1", ShadowToast.getTextOfLatestToast());
        } finally {
            PreferenceUtils.setPrefInt(app, "tponumber", 1);
        }
    }

    @Test
    public void headerRowTapLeavesNoProgressDialog() throws Exception {
        TPOActivity activity = openTpo();
        ListView list = activity.findViewById(R.id.tpolistView);
        // Taps the header row and then row 4. Afterwards no progress dialog may still be showing,
        // and the activity must not be finishing.
        tap(list, 0);
        tap(list, 4);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cancelStopsTheRunningDownloads() throws Exception {
        // Only create() runs, which is enough to set up mTasks and the messenger without starting
        // any command.
        DownloadFileService service = Robolectric.buildService(DownloadFileService.class).create().get();
        RecordingTask first = new RecordingTask();
        RecordingTask second = new RecordingTask();
        // The map keys are the ids that the cancel message names.
        service.mTasks.put(3, first);
        service.mTasks.put(7, second);
        Message cancel = Message.obtain();
        cancel.what = DownloadFileService.MSG_CANCLE;
        // the grid adapter sends the running ids joined with '#'
        cancel.obj = "3#7";
        // The message is handled on the service's handler. The wait below idles until both tasks
        // have recorded the cancel, and then each cancelled id must also be gone from mTasks.
        service.getDownloadMessager().send(cancel);
        idleUntil(() -> first.cancelled && second.cancelled);
        assertTrue(service.mTasks.isEmpty());
    }

    @Test
    public void cancelSkipsAnIdWhoseTaskHasAlreadyEnded() throws Exception {
        DownloadFileService service = Robolectric.buildService(DownloadFileService.class).create().get();
        RecordingTask running = new RecordingTask();
        // Only id 7 is present. The service must skip id 3 without failing, still cancel 7, and
        // end with an empty map.
        service.mTasks.put(7, running);
        Message cancel = Message.obtain();
        cancel.what = DownloadFileService.MSG_CANCLE;
        // task 3 finished and its timer took it out of the map before the cancel arrived
        cancel.obj = "3#7";
        service.getDownloadMessager().send(cancel);
        idleUntil(() -> running.cancelled);
        assertTrue(service.mTasks.isEmpty());
    }

    /**
     * DownLoadTask double whose download does nothing and whose cancelDownload only sets a flag,
     * which the tests poll to see that the service called it.
     */
    static class RecordingTask extends DownLoadTask {
        boolean cancelled;

        @Override
        public void download() {
        }

        @Override
        public void cancelDownload() {
            cancelled = true;
        }
    }
}
