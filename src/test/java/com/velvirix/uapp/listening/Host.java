package com.velvirix.uapp.listening;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.velvirix.uapp.TestSupport;
import com.velvirix.uapp.db.TPOStatusDAOImpl;
import com.velvirix.uapp.hdown.AudioPlayService;
import com.velvirix.uapp.hdown.AudioRecordService;
import com.velvirix.uapp.ua.CurrentTPO;
import com.velvirix.uapp.uy.MediaServiceHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Map;
import java.util.function.BooleanSupplier;

/** The host's part for these tests: binds the started services and steps the main looper. */
final class Host {
    static AudioPlayService play;
    static AudioRecordService record;

    private Host() {
    }

    /** Binds the real service objects, as the device would, before the first screen opens. */
    static void bindServices() {
        MediaServiceHelper helper = MediaServiceHelper.get(RuntimeEnvironment.getApplication());
        helper.unBindApsService();
        helper.unBindDfsService();
        helper.unBindArsService();
        Map<Class<? extends Service>, Service> services = TestSupport.registerServices();
        play = (AudioPlayService) services.get(AudioPlayService.class);
        record = (AudioRecordService) services.get(AudioRecordService.class);
        helper.initService();
        helper.initDownloadService();
        helper.initAudioRecordService();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * What the start screen leaves behind before a TPO screen opens: services bound, TPO 1's files
     * copied from the assets into the TPO folder (each one a playable 26 s track for the player),
     * TPO 1 the current and only downloaded set.
     */
    static void startState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        bindServices();
        CurrentTPO.getInstance().reset();
        CurrentTPO.getInstance().currentTpoNum = 1;
        new TPOStatusDAOImpl(app).resetTPOStatus();
        for (String path : TestSupport.copyTpoFiles(app)) {
            playable(path);
        }
    }

    /** The start screen's login with the stored account (the stand-in knows demo01). */
    static void login() throws InterruptedException {
        TestSupport.login(RuntimeEnvironment.getApplication(), "demo01", "demo123", "", null);
    }

    /** The player's part: the file plays for 26 s. */
    static void playable(String path) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(26000, 0));
    }

    /** Idles the main looper until the condition holds (background tasks and requests finish). */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the next activity the app started. */
    static <T extends Activity> T next(Class<T> c) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null
                && intent[0].getComponent().getClassName().equals(c.getName()));
        return Robolectric.buildActivity(c, intent[0]).setup().get();
    }
}
