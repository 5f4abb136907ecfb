/*
 * Opens TPO 1's set list from the start state that Host leaves and taps its speaking and writing
 * rows. The speaking tests record through the bound record service, with speak() writing 2048 zero
 * bytes to the file the recorder names. They then check the saved record row, its upload to the
 * StubServer, playback and deletion from the popup, and the sticky player's start after a drag.
 * The writing test checks the reading text, question and sample, and that the saved essay is
 * stored Base64-encoded twice.
 */
package com.velvirix.uapp.listening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvirix.uapp.R;
import com.velvirix.uapp.SpeakingTextFrame;
import com.velvirix.uapp.TestSupport;
import com.velvirix.uapp.WritingQuestionFrame;
import com.velvirix.uapp.WritingTextFrame;
import com.velvirix.uapp.ak.TPOActivity;
import com.velvirix.uapp.db.AudioRecordDAO;
import com.velvirix.uapp.db.UserInfoDAO;
import com.velvirix.uapp.fragment.WritingTPOActivity;
import com.velvirix.uapp.hdown.ApacheBase64Utils;
import com.velvirix.uapp.stubserver.StubServer;
import com.velvirix.uapp.uy.TrackInfo;
import com.velvirix.uapp.vk.RecordDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The speaking and writing rows of a TPO set. */
@RunWith(RobolectricTestRunner.class)
public class SpeakingWritingTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Host.startState();
    }

    /**
     * The TPO list fills its adapter in the background, so every caller gets a list that is ready
     * to tap.
     */
    private TPOActivity openTpo() {
        TPOActivity tpo = Robolectric.buildActivity(TPOActivity.class, new Intent(app, TPOActivity.class)).setup().get();
        ListView list = tpo.findViewById(R.id.tpolistView);
        Host.waitFor(() -> list.getAdapter() != null);
        return tpo;
    }

    /**
     * Returns the first fragment of the given class that has a view, or null, so that callers can
     * wait on it.
     */
    private static <T extends Fragment> T shown(TPOActivity tpo, Class<T> c) {
        for (Fragment f : tpo.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f) && f.getView() != null) {
                return c.cast(f);
            }
        }
        return null;
    }

    /** The microphone's part: what the recorder was told to write now holds sound. */
    private static void speak() throws Exception {
        // mAudioRecordFileName is read by reflection. A failed read counts as not ready, so the
        // wait continues until the recorder has named its file.
        Host.waitFor(() -> {
            try {
                return TestSupport.field(Host.record, "mAudioRecordFileName") != null;
            } catch (Exception e) {
                return false;
            }
        });
        File file = new File(TestSupport.<String>field(Host.record, "mAudioRecordFileName"));
        // The parent folders are created first, so the write works even if the recording folder
        // doesn't exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 2048 bytes gives the "2.00KB" size in the popup (2048 / 1024) and the uploaded file
            // length checked later.
            out.write(new byte[2048]);
        }
    }

    @Test
    public void speakingTaskRecordsAnAnswerThatIsUploaded() throws Exception {
        StubServer server = StubServer.start();
        try {
            Host.login();
            AudioRecordDAO records = new AudioRecordDAO(app);
            // Old record rows for TPO 1, task 1 are cleared, so the size checks below start from
            // zero.
            for (RecordDetail r : records.getRecordDetailList(1, 1)) {
                records.deteleRecordDetail(r.getRecordAddress(), 1, 1);
            }
            TPOActivity tpo = openTpo();
            ListView list = tpo.findViewById(R.id.tpolistView);
            list.performItemClick(null, 12, 12);
            Host.waitFor(() -> shown(tpo, SpeakingTextFrame.class) != null);
            View page = shown(tpo, SpeakingTextFrame.class).getView();
            assertTrue(((TextView) page.findViewById(R.id.tv_speaking_question)).getText().toString()
                    .startsWith("Some students like to study in a library"));

            TextView record = page.findViewById(R.id.tv_speaking_record);
            // The first tap starts recording, speak() gives the file some content, and the second
            // tap stops it.
            record.performClick();
            speak();
            record.performClick();
            // Status 0 marks a saved recording that is still waiting to be uploaded.
            Host.waitFor(() -> records.getRecordDetailListByStatus(0, 1, 1).size() == 1);
            String name = records.getRecordDetailListByStatus(0, 1, 1).get(0).getRecordAddress();
            popup().getContentView().findViewById(R.id.btn_save).performClick();

            // opened again online, the waiting answer goes up to the server
            list.performItemClick(null, 12, 12);
            // The upload is expected under record/1/ in the server's work folder, named 1_1_
            // followed by the recording's name.
            File uploaded = new File(server.workFolder(), "record/1/1_1_" + name);
            // The wait ends only when the file has arrived and no status-0 rows are left.
            Host.waitFor(() -> uploaded.isFile() && records.getRecordDetailListByStatus(0, 1, 1).isEmpty());
            assertEquals(2048, uploaded.length());
            // After the upload, the single row has moved to status 1.
            assertEquals(1, records.getRecordDetailListByStatus(1, 1, 1).size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void stoppedRecordingPlaysBackAndIsDeleted() throws Exception {
        StubServer server = StubServer.start();
        try {
            Host.login();
            AudioRecordDAO records = new AudioRecordDAO(app);
            for (RecordDetail r : records.getRecordDetailList(1, 1)) {
                records.deteleRecordDetail(r.getRecordAddress(), 1, 1);
            }
            TPOActivity tpo = openTpo();
            ((ListView) tpo.findViewById(R.id.tpolistView)).performItemClick(null, 12, 12);
            Host.waitFor(() -> shown(tpo, SpeakingTextFrame.class) != null);
            TextView record = shown(tpo, SpeakingTextFrame.class).getView().findViewById(R.id.tv_speaking_record);
            record.performClick();
            speak();
            record.performClick();
            // This count ignores status, so the recording is found whether or not it has been
            // uploaded yet.
            Host.waitFor(() -> records.getRecordDetailList(1, 1).size() == 1);
            String path = TestSupport.field(Host.record, "mAudioRecordFileName");
            // The recording is registered as a 26 s track so that the popup's play can prepare it.
            Host.playable(path);

            View popup = popup().getContentView();
            assertEquals("音频大小2.00KB", ((TextView) popup.findViewById(R.id.tv_record_size)).getText().toString());
            popup.findViewById(R.id.iv_dialog_icon).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The play service's current TrackInfo points at the recording's path, which shows
            // that playback was handed the new file.
            assertEquals(path, TestSupport.<TrackInfo>field(Host.play, "mTrackInfo").getMp3Path());

            popup.findViewById(R.id.btn_delect).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Delete closes the popup, removes the file from disk and removes its row.
            assertFalse(popup().isShowing());
            assertFalse(new File(path).exists());
            assertTrue(records.getRecordDetailList(1, 1).isEmpty());
        } finally {
            server.stop();
        }
    }

    @Test
    public void stickyPlayerStartsFromItsDraggedSpot() throws Exception {
        TPOActivity tpo = openTpo();
        ((ListView) tpo.findViewById(R.id.tpolistView)).performItemClick(null, 14, 14);
        Host.waitFor(() -> shown(tpo, SpeakingTextFrame.class) != null);
        View page = shown(tpo, SpeakingTextFrame.class).getView();
        // The total time reads 00:26 once the player has prepared the 26 s track that Host
        // registered.
        Host.waitFor(() -> "00:26".equals(((TextView) page.findViewById(R.id.pop_tv_spaeking_totalTime)).getText().toString()));
        SeekBar sticky = page.findViewById(R.id.pop_seekBar_speaking_frame);
        sticky.setProgress(50);
        // setProgress does not call the listener's stop callback, so the test calls
        // onStopTrackingTouch itself, as a finger lift would.
        shadowOf(sticky).getOnSeekBarChangeListener().onStopTrackingTouch(sticky);
        page.findViewById(R.id.pop_fl_speaking_playorpause).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Progress 50 maps to 13000 ms, half of the 26000 ms track, which matches a bar that runs
        // from 0 to 100.
        assertEquals(13000, TestSupport.<TrackInfo>field(Host.play, "mTrackInfo").getStartPosition());
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void writingTaskOpensWithItsSampleAndSavesTheEssay() throws Exception {
        // Removes any stored writing answer, so the saved essay read back later comes from this
        // run.
        new UserInfoDAO(app).deleteUserInfoWithMoudle("tpo", 1, "writing");
        TPOActivity tpo = openTpo();
        ((ListView) tpo.findViewById(R.id.tpolistView)).performItemClick(null, 19, 19);
        WritingTPOActivity writing = Host.next(WritingTPOActivity.class);
        // The text and question pages may come back in either order, so each one is picked by its
        // type.
        Host.waitFor(() -> writing.getSupportFragmentManager().getFragments().size() == 2);
        List<Fragment> pages = writing.getSupportFragmentManager().getFragments();
        View text = pages.get(0) instanceof WritingTextFrame ? pages.get(0).getView() : pages.get(1).getView();
        View question = pages.get(0) instanceof WritingQuestionFrame ? pages.get(0).getView() : pages.get(1).getView();
        assertTrue(((TextView) text.findViewById(R.id.tv_writing_text_reading)).getText().toString()
                .startsWith("Planting grass is the best way"));
        assertTrue(((TextView) question.findViewById(R.id.tv_writing_question)).getText().toString()
                .startsWith("question: Summarize the points made in the lecture"));
        assertTrue(((TextView) question.findViewById(R.id.smaple_textView)).getText().toString()
                .startsWith("The lecturer argues that grass alone is not enough."));

        writing.findViewById(R.id.tvMain_speaking_topic).performClick();
        question.findViewById(R.id.iv_writing_record).performClick();
        ((EditText) question.findViewById(R.id.et_writing)).setText("Grass alone does not hold a dune.");
        question.findViewById(R.id.tv_save).performClick();
        // Saving copies the typed essay into the written-answer view.
        assertEquals("Grass alone does not hold a dune.",
                ((TextView) question.findViewById(R.id.tv_writing_write)).getText().toString());
        String stored = new UserInfoDAO(app).getUserInfo(1, "writing", 1, 1, "tpo").getUserAnswer();
        // The stored answer must be decoded twice to read back the typed text, so it was
        // Base64-encoded twice.
        assertEquals("Grass alone does not hold a dune.", ApacheBase64Utils.decode(ApacheBase64Utils.decode(stored)));
    }
}
