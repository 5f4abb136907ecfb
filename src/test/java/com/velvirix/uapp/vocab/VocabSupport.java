package com.velvirix.uapp.vocab;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velvirix.uapp.TestSupport;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** Shared steps of the vocab tests: a login on the stand-in, waiting. */
final class VocabSupport {

    private VocabSupport() {
    }

    /** Logs the stand-in's demo account in, the way the app does. */
    static void login() throws Exception {
        TestSupport.login(RuntimeEnvironment.getApplication(), "demo01", "demo123", "", null);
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
}
