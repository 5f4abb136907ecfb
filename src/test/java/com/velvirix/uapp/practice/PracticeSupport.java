package com.velvirix.uapp.practice;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.velvirix.uapp.TestSupport;
import com.velvirix.uapp.WrongQuestion;
import com.velvirix.uapp.db.DBManager;
import com.velvirix.uapp.db.DBManager2;
import com.velvirix.uapp.db.DBTool;
import com.velvirix.uapp.db.UserRecordDAO;
import com.velvirix.uapp.ua.Data;
import com.velvirix.uapp.ua.CurrentTPO;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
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
        TestSupport.registerServices();
        CurrentTPO.getInstance().reset();
        CurrentTPO.getInstance().currentTpoNum = 1;
        TestSupport.copyTpoFiles(context);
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
        if (!"success".equals(TestSupport.login(context, name, password, "", new HashMap()).outcome)) {
            throw new AssertionError("login failed");
        }
    }
}
