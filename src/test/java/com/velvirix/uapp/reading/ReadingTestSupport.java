package com.velvirix.uapp.reading;

import static org.robolectric.Shadows.shadowOf;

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
import com.velvirix.uapp.ua.CurrentTPO;
import com.velvirix.uapp.ua.Define;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared steps of the reading-area tests. */
final class ReadingTestSupport {

    private ReadingTestSupport() {
    }

    /**
     * The host's part: bindService reaches the started service objects, as on a device, so the
     * services every screen binds at its start connect.
     */
    private static void bindServices(Application app) {
        register(app, AudioPlayService.class,
                Robolectric.buildService(AudioPlayService.class).create().get().onBind(null));
        register(app, AudioRecordService.class,
                Robolectric.buildService(AudioRecordService.class).create().get().onBind(null));
        register(app, DownloadFileService.class,
                Robolectric.buildService(DownloadFileService.class).create().get().onBind(null));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void register(Application app, Class<? extends Service> service, IBinder binder) {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(app, service), new ComponentName(app, service), binder);
    }

    /** Runs the main looper (and lets background tasks finish) until the condition holds. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            Thread.sleep(20);
        }
    }

    /**
     * What the start screen does before the TPO tile is used: the files of TPO 1 copied from the
     * assets into the TPO folder, and TPO 1 as the current set.
     */
    static void startState(Context context) throws Exception {
        bindServices((Application) context);
        CurrentTPO.getInstance().reset();
        CurrentTPO.getInstance().currentTpoNum = 1;
        // the app's database outlives a test in this JVM: no set but TPO 1 counts as downloaded
        new TPOStatusDAOImpl(context).resetTPOStatus();
        File dir = new File(Define.getBaseTpoSpeakFilePath());
        dir.mkdirs();
        for (String name : context.getAssets().list("resource")) {
            try (InputStream in = context.getAssets().open("resource/" + name);
                 FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
        }
    }
}
