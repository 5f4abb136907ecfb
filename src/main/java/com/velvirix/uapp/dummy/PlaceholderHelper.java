/*
 * Gathers standalone stubs with no fields and no calls between them: static methods that print a
 * fixed greeting, instance methods that throw a checked exception wrapped in an unchecked one,
 * methods that return the current time as a Date, methods that compare clock readings and print
 * which way time moved, and loops that count to ten with no effect. No state is shared, so the
 * members can be called in any order, and each kind repeats the same body under several numbered
 * names.
 */
package com.velvirix.uapp.dummy;

import java.util.Date;

/**
 * Declares no constructor, so Java supplies a default public no-argument one; the instance methods
 * still need an instance even though none of them read instance state.
 */
public class PlaceholderHelper {

    /**
     * Takes the same parameter shape as a main method but never reads args, so null or an empty
     * array makes no difference; each call writes one line, Hello, to standard output.
     */
    public static void printGreetingOne(String args[]) {
        System.out.println("Hello");
    }

    /**
     * Same body as printGreetingOne, as are the other numbered printGreeting methods; changing one
     * does not change the others.
     */
    public static void printGreetingTwo(String args[]) {
        System.out.println("Hello");
    }

    public static void printGreetingThree(String args[]) {
        System.out.println("Hello");
    }

    public static void printGreetingFour(String args[]) {
        System.out.println("Hello");
    }

    /**
     * Every call ends by throwing: the checked Exception raised in the try is caught at once and
     * rethrown as a RuntimeException, so the method needs no throws clause and callers need no
     * catch.
     */
    void throwWrappedFailureOne() {
        try {
            // This message becomes the cause's message, so getCause().getMessage() on the
            // exception a caller catches returns Failed.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Passing e as the cause keeps its stack trace attached; the outer message is taken
            // from the cause's toString, so it reads java.lang.Exception: Failed.
            throw new RuntimeException(e);
        }
    }

    /**
     * Same throw-and-wrap body as throwWrappedFailureOne; the later numbered copies repeat it
     * unchanged.
     */
    void throwWrappedFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printGreetingFive(String args[]) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date on every call, set to the current time in milliseconds since the epoch,
     * so two calls never share an instance even when their times match.
     */
    Date createDateOne() {
        return new Date();
    }

    void throwWrappedFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints one of three messages by comparing a saved reading of the wall clock with later
     * readings; currentTimeMillis follows the system clock, so a clock set back between reads
     * sends control to the first branch.
     */
    void checkClockMonotonicOne() {
        long before = System.currentTimeMillis();
        // Each condition reads the clock again, so the equality test uses a third reading rather
        // than the one just compared.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            // Example: before is 1000, the next read is 1000 so the less-than test fails, then the
            // third read is 1000 and this line prints; had that read been 1001 the last branch
            // would print instead.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDateTwo() {
        return new Date();
    }

    /**
     * Same three-way clock comparison as checkClockMonotonicOne, repeated in each later numbered
     * copy.
     */
    void checkClockMonotonicTwo() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createDateThree() {
        return new Date();
    }

    void checkClockMonotonicThree() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printGreetingSix(String args[]) {
        System.out.println("Hello");
    }

    void throwWrappedFailureNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printGreetingSeven(String args[]) {
        System.out.println("Hello");
    }

    void throwWrappedFailureTen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockMonotonicFour() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printGreetingEight(String args[]) {
        System.out.println("Hello");
    }

    public static void printGreetingNine(String args[]) {
        System.out.println("Hello");
    }

    void throwWrappedFailureEleven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockMonotonicFive() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printGreetingTen(String args[]) {
        System.out.println("Hello");
    }

    void checkClockMonotonicSix() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockMonotonicSeven() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createDateFour() {
        return new Date();
    }

    Date createDateFive() {
        return new Date();
    }

    void checkClockMonotonicEight() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockMonotonicNine() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printGreetingEleven(String args[]) {
        System.out.println("Hello");
    }

    public static void printGreetingTwelve(String args[]) {
        System.out.println("Hello");
    }

    void throwWrappedFailureTwelve() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDateSix() {
        return new Date();
    }

    void throwWrappedFailureThirteen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFailureFourteen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockMonotonicTen() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createDateSeven() {
        return new Date();
    }

    public static void printGreetingThirteen(String args[]) {
        System.out.println("Hello");
    }

    public static void printGreetingFourteen(String args[]) {
        System.out.println("Hello");
    }

    void throwWrappedFailureFifteen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockMonotonicEleven() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedFailureSixteen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDateEight() {
        return new Date();
    }

    Date createDateNine() {
        return new Date();
    }

    void throwWrappedFailureSeventeen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDateTen() {
        return new Date();
    }

    public static void printGreetingFifteen(String args[]) {
        System.out.println("Hello");
    }

    Date createDateEleven() {
        return new Date();
    }

    public static void printGreetingSixteen(String args[]) {
        System.out.println("Hello");
    }

    Date createDateTwelve() {
        return new Date();
    }

    Date createDateThirteen() {
        return new Date();
    }

    public static void printGreetingSeventeen(String args[]) {
        System.out.println("Hello");
    }

    Date createDateFourteen() {
        return new Date();
    }

    void checkClockMonotonicTwelve() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printGreetingEighteen(String args[]) {
        System.out.println("Hello");
    }

    public static void printGreetingNineteen(String args[]) {
        System.out.println("Hello");
    }

    void throwWrappedFailureEighteen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts a local from 0 up to 10 and discards it; the body runs ten times and the method has
     * no result or side effect.
     */
    void spinLoopOne() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * Counts down from 10, stopping once i reaches 0, for ten iterations.
     */
    void spinLoopTwo() {
        int i = 10;
        while (i > 0) {
            i--;
        }
    }

    /**
     * found stays false and is never set, so the condition reduces to idx < 10 and the loop ends
     * after ten passes.
     */
    void spinLoopThree() {
        boolean found = false;
        // The trailing semicolon is the whole loop body; all work happens in the header.
        for (int idx = 0; idx < 10 || found; idx++) ;
    }

    /**
     * Same empty ten-step loop as spinLoopFive, spinLoopSix and spinLoopTen.
     */
    void spinLoopFour() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoopFive() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoopSix() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoopSeven() {
        for (int i = 0; i < 10; i++) {
            ;
        }
    }

    void spinLoopEight() {
        // An empty statement serves as the body; the loop variable is scoped to the for and gone
        // after it.
        for (int i = 0; i < 10; i++) ;
    }

    void spinLoopNine() {
        // i is declared outside the loop, so it still holds 10 after the while, though nothing
        // reads it.
        int i = 0;
        while (i < 10) i++;
    }

    void spinLoopTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoopEleven() {
        // Pre-increment and post-increment give the same count here because the update's value is
        // unused; the loop still runs ten times.
        for (int i = 0; i < 10; ++i) ;
    }
}
