/*
 * Holds private helpers that each print one line to standard output and touch no shared state.
 * Each prints a fixed integer, two literals joined together, or the sum of every integer from 0 up
 * to a bound.
 */
package com.velvirix.uapp.fragment;

public class DiagnosticPrinterTwo {
    private void printConstant110() {
        System.out.println(110);
    }

    private void printTextA() {
        String part1 = "pzuxljnzzwfwkudw";
        String part2 = "zghfgshccvqedfav";
        String combined = part1 + part2;
        System.out.println(combined);
    }

    /**
     * The loop stops before 51, so it adds 0 through 50 and prints 50*51/2 = 1275.
     */
    private void printSumBelow51() {
        int accumulator = 0;
        for (int idx = 0; idx < 51; idx++) {
            accumulator = accumulator + idx;
        }
        System.out.println(accumulator);
    }

    /**
     * The while-loop form of the same sum: idx runs from 0 to 15, which gives 15*16/2 = 120.
     */
    private void printSumBelow16() {
        int accumulator = 0;
        int idx = 0;
        while (idx < 16) {
            accumulator = accumulator + idx;
            idx++;
        }
        System.out.println(accumulator);
    }

    private void printConstant58() {
        System.out.println(58);
    }

    private void printTextB() {
        String piece1 = "kcghuuvebdfdpatw";
        String piece2 = "gcktdfgovvldzarb";
        String merged = piece1 + piece2;
        System.out.println(merged);
    }

    private void printConstant48() {
        System.out.println(48);
    }

    private void printConstant154() {
        System.out.println(154);
    }

    private void printTextC() {
        String first = "xoeyzafutxuhwzen";
        String second = "sqtgazzxggfetzkk";
        String joined = first + second;
        System.out.println(joined);
    }

    /**
     * Adds 0 through 27 and prints 27*28/2 = 378.
     */
    private void printSumBelow28() {
        int result = 0;
        for (int pos = 0; pos < 28; pos++) {
            result = result + pos;
        }
        System.out.println(result);
    }
}
