package com.velvirix.uapp.practice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.velvirix.uapp.WrongQuestion;
import com.velvirix.uapp.db.DBManager;
import com.velvirix.uapp.db.DBManager2;
import com.velvirix.uapp.db.DBTool;
import com.velvirix.uapp.db.UserRecordDAO;
import com.velvirix.uapp.hdown.AudioPlayService;
import com.velvirix.uapp.hdown.AudioRecordService;
import com.velvirix.uapp.net.DownloadFileService;
import com.velvirix.uapp.pu.OffLineLoginManager;
import com.velvirix.uapp.ua.Data;
import com.velvirix.uapp.ua.CurrentTPO;
import com.velvirix.uapp.ua.Define;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Shared steps of the practice-area tests. */
final class PracticeSupport {

    private PracticeSupport() {
    }

    /** Runs the main looper (background tasks finish meanwhile) until the condition holds. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // delayed posts (a progress dialog's 100 ms, ...) run as the clock moves on
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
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
     * A fresh install: the database singletons forget the last test's files. Then what the start
     * screen leaves: TPO 1's files in the TPO folder and TPO 1 as the current set.
     */
    static void startState(Context context) throws Exception {
        for (Class<?> c : new Class<?>[]{DBTool.class, DBManager.class, DBManager2.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Data.instance = null;
        for (Class<? extends Service> type : List.of(AudioPlayService.class, DownloadFileService.class,
                AudioRecordService.class)) {
            // lets the screens' bindService reach the real services
            Service service = Robolectric.buildService(type).create().get();
            Intent intent = new Intent(context, type);
            shadowOf((Application) context.getApplicationContext()).setComponentNameAndServiceForBindServiceForIntent(
                    intent, new ComponentName(context, type), service.onBind(intent));
        }
        CurrentTPO.getInstance().reset();
        CurrentTPO.getInstance().currentTpoNum = 1;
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

    /**
     * A user_record row as the answer pages write it: type 0 wrong / 1 right, status 0 still wrong,
     * 1 eliminated; scene is the listening topic type.
     */
    static void record(Context context, int type, int status, String moudle, int tpo, int part, int question,
                       int qType, int scene) {
        WrongQuestion wq = new WrongQuestion();
        wq.setType(type);
        wq.setStatus(status);
        wq.setMoudle(moudle);
        wq.setTponumber(tpo);
        wq.setPartNum(part);
        wq.setQuestionNum(question);
        wq.setqType(qType);
        wq.setScene(scene);
        wq.setUserAnswer("A");
        wq.setCount(1);
        new UserRecordDAO(context).insertWrongQuestion(wq);
    }

    /** Logs an account in the way the app does, from the stored name and password. */
    static void login(Context context, String name, String password) throws InterruptedException {
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("oa_name", name).putString("oa_pass", password).commit();
        boolean[] done = new boolean[1];
        OffLineLoginManager manager = new OffLineLoginManager(context);
        manager.setOffLineLoginListener(new OffLineLoginManager.OffLineLoginListener() {
            @Override
            public void loginSuccess(Map map) {
                done[0] = true;
            }

            @Override
            public void loginFail(Map map) {
                throw new AssertionError("login failed");
            }
        });
        manager.login(new HashMap());
        idleUntil(() -> done[0]);
    }
}
