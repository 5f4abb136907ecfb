/*
 * Holds private methods that each write one line to standard output: a fixed integer, the sum from
 * a counting loop, or two string literals joined together. The methods share no fields, so they
 * need no particular call order.
 */
package com.velvirix.uapp.fragment;

public class DiagnosticPrinterOne {
    /**
     * Adds 0 through 26, since the loop stops before 27, so the printed total is 26*27/2 = 351.
     */
    private void printSumBelow27() {
        int total = 0;
        for (int index = 0; index < 27; index++) {
            total = total + index;
        }
        System.out.println(total);
    }

    private void printConstant17() {
        System.out.println(17);
    }

    private void printConstant123() {
        System.out.println(123);
    }

    private void printConstant41() {
        System.out.println(41);
    }

    private void printConstant79() {
        System.out.println(79);
    }

    private void printConstant64() {
        System.out.println(64);
    }

    /**
     * The same loop with bound 63 adds 0 through 62 and prints 62*63/2 = 1953.
     */
    private void printSumBelow63() {
        int total = 0;
        for (int index = 0; index < 63; index++) {
            total = total + index;
        }
        System.out.println(total);
    }

    private void printTextA() {
        String first = "ixklbzhtlyubvjjb";
        String second = "galbuhyhtadiumoe";
        String result = first + second;
        System.out.println(result);
    }

    private void printTextB() {
        String first = "vggjjlbdkykhdvct";
        String second = "svkhjyoqrhuzzgkp";
        String result = first + second;
        System.out.println(result);
    }

    private void printConstant73() {
        System.out.println(73);
    }
}
