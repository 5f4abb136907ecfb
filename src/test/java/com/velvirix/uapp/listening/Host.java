package com.velvirix.uapp.listening;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.velvirix.uapp.db.TPOStatusDAOImpl;
import com.velvirix.uapp.hdown.AudioPlayService;
import com.velvirix.uapp.hdown.AudioRecordService;
import com.velvirix.uapp.net.DownloadFileService;
import com.velvirix.uapp.pu.OffLineLoginManager;
import com.velvirix.uapp.ua.CurrentTPO;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.uy.MediaServiceHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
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
        Application app = RuntimeEnvironment.getApplication();
        MediaServiceHelper helper = MediaServiceHelper.get(app);
        helper.unBindApsService();
        helper.unBindDfsService();
        helper.unBindArsService();
        play = Robolectric.buildService(AudioPlayService.class).create().get();
        record = Robolectric.buildService(AudioRecordService.class).create().get();
        register(app, AudioPlayService.class, play.onBind(null));
        register(app, AudioRecordService.class, record.onBind(null));
        register(app, DownloadFileService.class,
                Robolectric.buildService(DownloadFileService.class).create().get().onBind(null));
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
        File dir = new File(Define.getBaseTpoSpeakFilePath());
        dir.mkdirs();
        for (String name : app.getAssets().list("resource")) {
            try (InputStream in = app.getAssets().open("resource/" + name);
                 FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                in.transferTo(out);
            }
            playable(new File(dir, name).getPath());
        }
    }

    /** The start screen's login with the stored account (the stand-in knows demo01). */
    static void login() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("oa_name", "demo01").putString("oa_pass", "demo123").commit();
        boolean[] done = new boolean[1];
        OffLineLoginManager manager = new OffLineLoginManager(app);
        manager.setOffLineLoginListener(new OffLineLoginManager.OffLineLoginListener() {
            @Override
            public void loginSuccess(Map map) {
                done[0] = true;
            }

            @Override
            public void loginFail(Map map) {
                done[0] = true;
            }
        });
        manager.login(null);
        waitFor(() -> done[0]);
    }

    /** The player's part: the file plays for 26 s. */
    static void playable(String path) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(26000, 0));
    }

    private static void register(Context app, Class<? extends Service> c, IBinder binder) {
        shadowOf((Application) app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(app, c), new ComponentName(app, c), binder);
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
