/*
 * Declares an Activity that only inflates one layout when it is created, plus a set of standalone
 * helper methods that share no fields and never call each other. The helpers come in five repeated
 * shapes. Some throw a checked Exception and rethrow it wrapped in a RuntimeException. Some return
 * a new Date, static ones print "Hello", some read the system clock several times and print which
 * way it moved, and some count a local variable to ten with no other effect. Only onCreate is
 * driven by the platform; every other method runs only when a caller invokes it.
 */
package com.velvirix.uapp.stub;

import android.app.Activity;
import android.os.Bundle;

import com.velvirix.uapp.R;

import java.util.Date;

/**
 * Holds no state of its own, so its helpers can be called in any order and as often as wanted
 * without affecting one another.
 */
public class StubActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first, because Activity throws if a subclass's onCreate
        // skips it.
        super.onCreate(savedInstanceState);
        // Replaces the window content with this one layout; no views from it are looked up
        // afterwards.
        setContentView(R.layout.fn_com_velvirix_uapp_uliuac2_activity_zxhdav21);
    }

    /**
     * Always ends abruptly: the throw inside the try is caught at once, so callers see an
     * unchecked RuntimeException whose cause is an Exception with the message "Failed".
     */
    void failFirst() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping lets the method omit a throws clause, since RuntimeException is unchecked;
            // the original exception stays reachable through getCause().
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call allocates a new Date holding the clock at that instant, so two calls a few
     * milliseconds apart return different values.
     */
    Date currentDate() {
        return new Date();
    }

    /**
     * Same wrap-and-rethrow shape as failFirst; it never returns normally.
     */
    void abortWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failSecond() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as currentDate: a fresh Date on every call.
     */
    Date todayDate() {
        return new Date();
    }

    void failThird() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Static, and it ignores args, so null or an empty array is accepted; it only writes "Hello"
     * and a line break to standard output.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Like failFirst, the caller always receives a RuntimeException wrapping the "Failed"
     * Exception.
     */
    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void escalateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the clock three times, not two: the first reading is stored, and each comparison takes
     * its own new reading.
     */
    void checkClockDirection() {
        long before = System.currentTimeMillis();
        // True only if the wall clock was set back between the two reads, since currentTimeMillis
        // follows system time and can move backwards.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            // Reached when the third reading is later than the first, e.g. before = 1000 and a
            // third read of 1001.
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void sayHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHey(String[] args) {
        System.out.println("Hello");
    }

    public static void greetWorld(String[] args) {
        System.out.println("Hello");
    }

    void propagateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-reading comparison as checkClockDirection, with the same three possible messages.
     */
    void checkClockTicks() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date per call, exactly like currentDate.
     */
    Date nowDate() {
        return new Date();
    }

    void compareClockTime() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void probeClockDrift() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void greetUser(String[] args) {
        System.out.println("Hello");
    }

    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

    void raiseRuntimeError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void wrapAndThrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    Date freshDate() {
        return new Date();
    }

    void throwOnPurpose() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void broadcastHello(String[] args) {
        System.out.println("Hello");
    }

    Date systemDate() {
        return new Date();
    }

    public static void echoHello(String[] args) {
        System.out.println("Hello");
    }

    Date timestampNow() {
        return new Date();
    }

    /**
     * Same as failFirst: there is no path that returns normally.
     */
    void failFourth() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date sampleDate() {
        return new Date();
    }

    void failHard() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date pendingDate() {
        return new Date();
    }

    public static void outputHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same logic as checkClockDirection; which message is printed depends only on the timing of
     * the three clock reads.
     */
    void inspectClockSkew() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void verifyClockOrder() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date newestDate() {
        return new Date();
    }

    void reportFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void greetVisitor(String[] args) {
        System.out.println("Hello");
    }

    Date presentDate() {
        return new Date();
    }

    public static void spitHello(String[] args) {
        System.out.println("Hello");
    }

    void bailOutWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockRate() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentInstant() {
        return new Date();
    }

    public static void writeHello(String[] args) {
        System.out.println("Hello");
    }

    Date latestDate() {
        return new Date();
    }

    public static void logHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Wraps the checked "Failed" Exception so that callers need no catch or throws clause.
     */
    void throwUnchecked() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void monitorClockJitter() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void forceCrash() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void emitHello(String[] args) {
        System.out.println("Hello");
    }

    Date utcDate() {
        return new Date();
    }

    void triggerFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockStep() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void explodeWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void shoutHello(String[] args) {
        System.out.println("Hello");
    }

    void raiseCheckedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void testClockElapse() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailureAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void examineClockGap() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void chantHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Increments count from 0 until it equals 10, so the body runs exactly ten times; count is
     * local, so the caller sees nothing afterwards.
     */
    void idleTen() {
        int count = 0;
        while (count < 10) {
            count++;
        }
    }

    /**
     * Ten empty iterations with i from 0 to 9; the loop has no effect outside itself.
     */
    void spinTen() {
        for (int i = 0; i < 10; i++) {
            // busy loop
        }
    }

    void countToTen() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * A do-while runs its body before testing, so it would run once even if the limit were 0;
     * starting from 0, it still stops after ten increments, when i reaches 10.
     */
    void pauseTen() {
        int i = 0;
        do {
            i++;
        } while (i < 10);
    }

    void waitTen() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    void burnCycles() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * The trailing semicolon is the whole loop body, an empty statement, so this behaves like
     * spinTen.
     */
    void loopTen() {
        for (int i = 0; i < 10; i++);
    }

    void tickTen() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    void stallTen() {
        for (int i = 0; i < 10; i++) {
            // stall
        }
    }

    /**
     * Same as spinTen, but written with an empty block as the body.
     */
    void iterateTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
