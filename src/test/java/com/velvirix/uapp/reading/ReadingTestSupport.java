package com.velvirix.uapp.reading;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.velvirix.uapp.TestSupport;
import com.velvirix.uapp.db.TPOStatusDAOImpl;
import com.velvirix.uapp.ua.CurrentTPO;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared steps of the reading-area tests. */
final class ReadingTestSupport {

    private ReadingTestSupport() {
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
        TestSupport.registerServices();
        shadowOf(Looper.getMainLooper()).idle();
        CurrentTPO.getInstance().reset();
        CurrentTPO.getInstance().currentTpoNum = 1;
        // the app's database outlives a test in this JVM: no set but TPO 1 counts as downloaded
        new TPOStatusDAOImpl(context).resetTPOStatus();
        TestSupport.copyTpoFiles(context);
    }
}
