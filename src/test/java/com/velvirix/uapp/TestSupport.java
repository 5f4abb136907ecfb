package com.velvirix.uapp;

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
import com.velvirix.uapp.ua.Define;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The steps of the device, the host and the start screen that the tests of every area share. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Lets the screens' bindService reach a real object of each service they bind, as on a device
     * (Robolectric alone connects binds to nothing). Returns the service objects by class.
     */
    public static Map<Class<? extends Service>, Service> registerServices() {
        Application app = RuntimeEnvironment.getApplication();
        Map<Class<? extends Service>, Service> services = new LinkedHashMap<>();
        for (Class<? extends Service> type : List.of(AudioPlayService.class, DownloadFileService.class,
                AudioRecordService.class)) {
            Intent intent = new Intent(app, type);
            Service service = Robolectric.buildService(type).create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type),
                    service.onBind(intent));
            services.put(type, service);
        }
        return services;
    }

    /** What the start screen copies: the files under the assets' resource/ into the TPO folder. */
    public static List<String> copyTpoFiles(Context context) throws Exception {
        File dir = new File(Define.getBaseTpoSpeakFilePath());
        dir.mkdirs();
        List<String> paths = new ArrayList<>();
        for (String name : context.getAssets().list("resource")) {
            File file = new File(dir, name);
            try (InputStream in = context.getAssets().open("resource/" + name);
                 FileOutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
            }
            paths.add(file.getPath());
        }
        return paths;
    }

    /** What a login reported: "success" or "fail" and the listener's map; outcome is null if none came. */
    public static final class LoginOutcome {
        public String outcome;
        public Map map;
    }

    /**
     * Stores the account where the app keeps it and logs it in with OffLineLoginManager, as the start
     * screen does, running the main looper until the listener hears back (at most 10 s).
     */
    public static LoginOutcome login(Context context, String name, String password, String uid, Map uparams)
            throws InterruptedException {
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("oa_name", name)
                .putString("oa_pass", password).putString("oa_account_uid", uid).commit();
        LoginOutcome result = new LoginOutcome();
        OffLineLoginManager manager = new OffLineLoginManager(context);
        manager.setOffLineLoginListener(new OffLineLoginManager.OffLineLoginListener() {
            @Override
            public void loginSuccess(Map params) {
                result.outcome = "success";
                result.map = params;
            }

            @Override
            public void loginFail(Map params) {
                result.outcome = "fail";
                result.map = params;
            }
        });
        manager.login(uparams);
        for (long end = System.currentTimeMillis() + 10000; result.outcome == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return result;
    }

    /** Reads a field the class or one of its superclasses declares, whatever its access. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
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
