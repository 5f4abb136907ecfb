/*
 * Runs SpeedPlayer and AudioPlayService on Robolectric's main looper. Each media path is
 * registered with ShadowMediaPlayer first, and the looper clock is then advanced to stand for
 * playback time. The player helper builds a TrackInfo, hooks a completion callback that bumps the
 * shared finished counter, starts playback and idles so preparation completes before any
 * assertion. Service tests post Messages through the service's messenger and idle after each one
 * so the command is handled before the test reads the position. The last test checks how
 * StringUtils turns segment strings into AudioTime entries.
 */
package com.velvirix.uapp.listening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.hdown.AudioPlayService;
import com.velvirix.uapp.hdown.AudioTime;
import com.velvirix.uapp.uy.SpeedPlayer;
import com.velvirix.uapp.uy.TrackInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

/**
 * Rules the playback rests on: SpeedPlayer over media.MediaPlayer, the play service's commands as the
 * pages send them, and the replay-segment times.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpeedPlayerTest {

    /**
     * One-element array so the completion lambda can increment it; JUnit creates a fresh test
     * instance per method, so each test starts at 0.
     */
    private final int[] finished = new int[1];

    private SpeedPlayer player(String path, int start, boolean loop) {
        // MediaInfo(10000, 0) gives the shadow a 10 000 ms duration and no preparation delay, so
        // the first idle finishes preparing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(10000, 0));
        TrackInfo track = new TrackInfo();
        track.setMp3Path(path);
        track.setStartPosition(start);
        track.setTimes(1.25f);
        track.setLoop(loop);
        SpeedPlayer player = new SpeedPlayer(RuntimeEnvironment.getApplication());
        player.setTrackInfo(track);
        // Counts each completion the player reports; loop tests rely on this staying 0.
        player.setAudioPlayServiceCallBackListener(() -> finished[0]++);
        player.playAtPosition();
        // Runs the tasks playAtPosition queued, so the helper returns a player that is already
        // playing.
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    @Test
    public void playbackStartsAtTheTrackStartAndReportsTheEnd() {
        SpeedPlayer player = player("/sdcard/a.mp3", 4000, false);
        assertTrue(player.isPlaying());
        // Playback begins at the track's 4000 ms start position, not at 0.
        assertEquals(4000, player.getCurrentPosition());

        // The 10 000 ms track has 6000 ms left after the 4000 ms start; 6100 ms of looper time
        // passes that end by 100 ms, so completion fires exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6100));
        assertFalse(player.isPlaying());
        assertEquals(1, finished[0]);
    }

    @Test
    public void aPauseWhilePreparingKeepsPlaybackFromStarting() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/c.mp3"), new ShadowMediaPlayer.MediaInfo(10000, 0));
        TrackInfo track = new TrackInfo();
        track.setMp3Path("/sdcard/c.mp3");
        SpeedPlayer player = new SpeedPlayer(RuntimeEnvironment.getApplication());
        player.setTrackInfo(track);
        // pause is called before the looper runs the preparation, so the prepared callback sees a
        // paused request and must not start playback.
        player.playAtPosition();
        player.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.isPlaying());
    }

    @Test
    public void aLoopedWholeTrackRestartsFromZero() {
        SpeedPlayer player = player("/sdcard/b.mp3", 4000, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6100));
        // With loop set, reaching the end restarts playback instead of reporting completion, so
        // the counter stays 0.
        assertTrue(player.isPlaying());
        assertEquals(0, finished[0]);
        // The restart goes to 0, not back to the 4000 ms start, so the position ends up below
        // 4000.
        assertTrue(player.getCurrentPosition() < 4000);
    }

    /** Sends a command for session 7 of /sdcard/d.mp3 (30 s) to the play service, as a page does. */
    private static void send(AudioPlayService service, int what, int start, Bundle data) throws Exception {
        // obj carries the path, arg1 the start in milliseconds, arg2 the session number 7, and the
        // Bundle any extra options.
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = "/sdcard/d.mp3";
        msg.arg1 = start;
        msg.arg2 = 7;
        msg.setData(data);
        service.getAudioMessager().send(msg);
        // Lets the service handle the message before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AudioPlayService service() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/d.mp3"), new ShadowMediaPlayer.MediaInfo(30000, 0));
        // create() runs onCreate, which is needed before getAudioMessager can deliver messages.
        return Robolectric.buildService(AudioPlayService.class).create().get();
    }

    @Test
    @Config(application = AppContext.class)
    public void aSpeedChangeOfThePlayingTrackStartsWhereItIsAsked() throws Exception {
        AudioPlayService service = service();
        send(service, AudioPlayService.PLAYER_COMMAND_PLAY, 0, new Bundle());
        // After 3 s the track sits near 3000 ms, well away from the 12000 ms asked for next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Bundle faster = new Bundle();
        faster.putFloat(AudioPlayService.PLAYER_TIMES_KEY, 1.25f);
        send(service, AudioPlayService.PLAYER_COMMAND_SPEEDPLAY_POSITION, 12000, faster);
        // The speed-change command seeks to its own arg1 (12000) rather than continuing from the
        // current 3000 ms.
        assertEquals(12000, service.getCurrentPosition());
    }

    @Test
    @Config(application = AppContext.class)
    public void aPauseStopsALoopedSegment() throws Exception {
        AudioPlayService service = service();
        Bundle segment = new Bundle();
        segment.putBoolean(AudioPlayService.PLAYER_LOOP_KEY, true);
        segment.putInt(AudioPlayService.PLAYER_FINISH_TIME, 20000);
        segment.putBoolean(AudioPlayService.PLAYER_SEGMENT_TIME, true);
        // Plays a looped segment from 2000 ms to a 20000 ms finish time.
        send(service, AudioPlayService.PLAYER_COMMAND_PLAY, 2000, segment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The pause command carries no Bundle.
        send(service, AudioPlayService.PLAYER_COMMAND_PAUSE, 0, null);
        int paused = service.getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two more seconds leave the position unchanged, so the segment loop does not resume
        // playback after a pause.
        assertEquals(paused, service.getCurrentPosition());
    }

    @Test
    public void segmentTimesParseToMillisecondsAndLabels() {
        // Each "m:ss.ff-m:ss.ff" pair is one entry; "1:05.20" gives 60000 + 5000 + 20 = 65020, so
        // the fractional digits count directly as milliseconds.
        List<AudioTime> times = StringUtils.getAudioTimeList("1:05.20-1:10.30;2:00.00-2:03.50;");
        assertEquals(2, times.size());
        assertEquals(65020, times.get(0).getStartTime());
        assertEquals(70030, times.get(0).getEndTime());
        // The label keeps only minutes and seconds of both ends, dropping the fractions.
        assertEquals("1:05-1:10", times.get(0).getLabel());
        // Indices are zero-based in list order, so the second entry has index 1.
        assertEquals(1, times.get(1).getIndex());
        // A single pair parses without a trailing semicolon, and the trailing ";" above adds no
        // empty third entry.
        assertEquals(1, StringUtils.getAudioTimeList("0:01.00-0:02.00").size());
    }
}
