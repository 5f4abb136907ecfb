package com.velvirix.uapp.vocab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.velvirix.uapp.hdown.AudioPlayService;
import com.velvirix.uapp.hdown.AudioRecordService;
import com.velvirix.uapp.net.DownloadFileService;
import com.velvirix.uapp.pu.OffLineLoginManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

/** Shared steps of the vocab tests: the app's services, a login on the stand-in, waiting. */
final class VocabSupport {

    private VocabSupport() {
    }

    /** Lets the screens' bindService reach the real services. */
    static void registerServices() {
        Application app = RuntimeEnvironment.getApplication();
        register(app, AudioPlayService.class);
        register(app, DownloadFileService.class);
        register(app, AudioRecordService.class);
    }

    private static void register(Application app, Class<? extends Service> type) {
        Service service = Robolectric.buildService(type).create().get();
        Intent intent = new Intent(app, type);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type),
                service.onBind(intent));
    }

    /** Logs the stand-in's demo account in, the way the app does. */
    static void login() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("oa_name", "demo01").putString("oa_pass", "demo123").commit();
        final boolean[] done = new boolean[1];
        OffLineLoginManager manager = new OffLineLoginManager(context);
        manager.setOffLineLoginListener(new OffLineLoginManager.OffLineLoginListener() {
            @Override
            public void loginSuccess(Map params) {
                done[0] = true;
            }

            @Override
            public void loginFail(Map params) {
                done[0] = true;
            }
        });
        manager.login(null);
        waitFor(() -> done[0]);
    }

    /** Runs the main looper until the condition holds (background threads post back to it). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        Class<?> c = owner.getClass();
        while (c != null) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
        throw new NoSuchFieldException(name);
    }
}
