/*
 * An Activity whose only lifecycle work is inflating one layout in onCreate; none of its other
 * methods is called from this class, and none reads or writes a field. Those methods form four
 * repeated groups: static methods that print "Hello" and ignore their array argument, methods that
 * return a new Date for the current moment, methods that throw a checked Exception and rethrow it
 * wrapped in a RuntimeException, and methods that read the clock, read it again and print which
 * way it moved. Six more methods run an empty loop ten times.
 */
package com.velvirix.uapp.xblhzp15;

import android.app.Activity;
import android.os.Bundle;

import com.velvirix.uapp.R;

import java.util.Date;

public class Aljexib34Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout only; no view in it is looked up or given a listener in this class.
        setContentView(R.layout.fn_com_velvirix_uapp_xblhzp15_activity_aljexib34);
    }

    /**
     * Always ends by throwing a RuntimeException whose getCause() is an Exception with message
     * "Failed". The wrapper's message is the cause's toString(), "java.lang.Exception: Failed".
     * The catch is needed because a checked Exception cannot leave a method with no throws clause.
     */
    void throwChainedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    /**
     * Static, so it needs no Activity instance. strArrays is never read, so null, empty or filled
     * arrays all just print the greeting.
     */
    public static void printGreeting(String[] strArrays) {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    /**
     * new Date() records System.currentTimeMillis() at the moment of the call. Each call returns a
     * separate mutable object, so a caller changing one does not affect another.
     */
    Date buildDate() {
        Date date = new java.util.Date();
        return date;
    }

    void escalateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    /**
     * The if and the else-if each call currentTimeMillis again, so the three branches compare the
     * first reading with two different later readings. Example: the first read is 1000, the if
     * reads 1000 (not less), the else-if reads 1001 (not equal), and "moving forward" prints even
     * though the first re-read saw no change.
     */
    void checkTimeRollback() {
        long unixDate = System.currentTimeMillis();
        // Only true if the wall clock is set back between reads; currentTimeMillis follows system
        // time and is not monotonic.
        if (System.currentTimeMillis() < unixDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == unixDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same output as printGreeting: one "Hello" line to System.out, with the argument unused.
     */
    public static void printHelloAgain(String[] strArrays) {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    /**
     * Returns the current time as a Date with millisecond resolution. Two calls in the same
     * millisecond give equal but distinct objects.
     */
    Date timestampNow() {
        Date date = new java.util.Date();
        return date;
    }

    Date fetchDate() {
        Date date = new java.util.Date();
        return date;
    }

    Date obtainDate() {
        Date date = new java.util.Date();
        return date;
    }

    /**
     * The wrapped cause is kept, so a stack trace shows both the RuntimeException and the original
     * "Failed" Exception beneath it.
     */
    void throwNestedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    void forwardFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    Date emitDate() {
        Date date = new java.util.Date();
        return date;
    }

    /**
     * Prints exactly one of the three messages per call, chosen by the two extra clock reads
     * described for checkTimeRollback.
     */
    void monitorClockStep() {
        long unixDate = System.currentTimeMillis();
        // Equality with the stored value usually holds on fast devices, because consecutive reads
        // often fall in the same millisecond.
        if (System.currentTimeMillis() < unixDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == unixDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void reportFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    /**
     * The array parameter is ignored, so the method behaves the same whether called with null or
     * with arguments.
     */
    public static void logHello(String[] strArrays) {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    /**
     * Uses no state and returns nothing; its only effect is a line on System.out.
     */
    void probeClockOrder() {
        long unixDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < unixDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == unixDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void reviewTimeProgress() {
        long unixDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < unixDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == unixDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void sayHelloWorld(String[] strArrays) {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    /**
     * Never returns normally; any caller must expect an unchecked exception on every call.
     */
    void throwFailureChain() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    /**
     * Date equality compares milliseconds, so dates from this and the other Date methods compare
     * by time, not identity.
     */
    Date instantDate() {
        Date date = new java.util.Date();
        return date;
    }

    Date createNowDate() {
        Date date = new java.util.Date();
        return date;
    }

    /**
     * If the wall clock jumps forward between reads, the else branch still prints "moving
     * forward", with no size check on the jump.
     */
    void traceClockMove() {
        long unixDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < unixDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == unixDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void echoHello(String[] strArrays) {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    public static void showHello(String[] strArrays) {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    /**
     * The catch block always runs, because the try block does nothing but throw.
     */
    void rethrowAsRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    void scanTimeSequence() {
        long unixDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < unixDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == unixDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * A clock change between the if read and the else-if read can make the second comparison
     * differ from the first, so the printed message reflects only the last comparison made.
     */
    void validateTimeOrdering() {
        long unixDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < unixDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == unixDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void announceHello(String[] strArrays) {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    void confirmTimeLapse() {
        long unixDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < unixDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == unixDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void examineClockJump() {
        long unixDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < unixDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == unixDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Callers that catch RuntimeException can reach the original Exception and its "Failed"
     * message through getCause().
     */
    void raiseWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    /**
     * Not cached: every call builds a new Date rather than reusing one.
     */
    Date deriveDate() {
        Date date = new java.util.Date();
        return date;
    }

    void throwUnchecked() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    Date newDateValue() {
        Date date = new java.util.Date();
        return date;
    }

    /**
     * All branches use the same first reading as the fixed reference; only the later readings
     * vary.
     */
    void gaugeClockAdvance() {
        long unixDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < unixDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == unixDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void watchClockSkew() {
        long unixDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < unixDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == unixDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void warnClockSlip() {
        long unixDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < unixDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == unixDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void inspectTimeOrder() {
        long unixDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < unixDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == unixDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Writes the greeting followed by a line separator, using println on System.out.
     */
    public static void writeHello(String[] strArrays) {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    Date makeDate() {
        Date date = new java.util.Date();
        return date;
    }

    void propagateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    /**
     * Despite the name, any of the three messages can print; equality needs the else-if read to
     * land in the same millisecond as the first.
     */
    void verifyTimeStill() {
        long unixDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < unixDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == unixDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDateTime() {
        Date date = new java.util.Date();
        return date;
    }

    Date createDate() {
        Date date = new java.util.Date();
        return date;
    }

    public static void dumpHello(String[] strArrays) {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    /**
     * The new Exception's stack trace points inside this method, since it is created here rather
     * than passed in.
     */
    void wrapAndThrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    void checkTimeDirection() {
        long unixDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < unixDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == unixDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHello(String[] strArrays) {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    void assessTimeDrift() {
        long unixDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < unixDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == unixDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The returned Date reflects the system clock, so a clock change between calls can make a
     * later snapshot earlier than a previous one.
     */
    Date snapshotDate() {
        Date date = new java.util.Date();
        return date;
    }

    Date provideDate() {
        Date date = new java.util.Date();
        return date;
    }

    Date getDateValue() {
        Date date = new java.util.Date();
        return date;
    }

    void raiseRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    void crashWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    /**
     * Every call prints the same fixed text; nothing about the call or the array changes it.
     */
    public static void presentHello(String[] strArrays) {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    void logRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    void checkClockStep() {
        long unixDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < unixDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == unixDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date produceDate() {
        Date date = new java.util.Date();
        return date;
    }

    public static void outputHello(String[] strArrays) {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    /**
     * The local name says Unix date, and the value is milliseconds since the epoch as returned by
     * currentTimeMillis.
     */
    void testTimeFlow() {
        long unixDate = System.currentTimeMillis();
        if (System.currentTimeMillis() < unixDate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == unixDate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void emitHello(String[] strArrays) {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    /**
     * The message and cause are fixed; there is no parameter to vary what is thrown.
     */
    void throwWrappedCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    Date generateDate() {
        Date date = new java.util.Date();
        return date;
    }

    Date readDate() {
        Date date = new java.util.Date();
        return date;
    }

    public static void greetHello(String[] strArrays) {
        String greeting = "Hello";
        System.out.println(greeting);
    }

    Date currentDate() {
        Date date = new java.util.Date();
        return date;
    }

    /**
     * Counts i from 0 to 9 with an empty body, then returns; no field, output or return value
     * changes.
     */
    void waitCycles() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void pauseLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same ten empty iterations; the count is fixed and takes no argument.
     */
    void idleTicks() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void waitLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinIdle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Returns after ten empty iterations, with no observable result for the caller.
     */
    void spinDelay() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
