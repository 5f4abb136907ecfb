/*
 * Holds private printing helpers that each write a single value to standard output: a constant,
 * two string literals joined together, or the sum of 0 up to one less than a bound. No fields are
 * shared, so the calls can run in any order.
 */
package com.velvirix.uapp.fragment;

public class DiagnosticPrinterThree {
    private void printTextA() {
        String left = "fygiqenpdivpnauk";
        String right = "tflgowyhavrjadpn";
        String concatenated = left + right;
        System.out.println(concatenated);
    }

    private void printConstant59() {
        System.out.println(59);
    }

    private void printTextB() {
        String first = "exejtkttydnupexr";
        String second = "qvesembvafhrtcbk";
        String result = first + second;
        System.out.println(result);
    }

    private void printTextC() {
        String a = "ajprnpnxzgzmhpnx";
        String b = "xioffyluytsdyqcv";
        String output = a + b;
        System.out.println(output);
    }

    private void printConstant131() {
        System.out.println(131);
    }

    /**
     * The loop stops before 15, so it sums 0 through 14 and prints 105.
     */
    private void printSumBelow15() {
        int tally = 0;
        for (int step = 0; step < 15; step++) {
            tally = tally + step;
        }
        System.out.println(tally);
    }

    private void printTextD() {
        String partOne = "pqwedfrmnprlnfsf";
        String partTwo = "oilnzpbbcbbibpyb";
        String concatenated = partOne + partTwo;
        System.out.println(concatenated);
    }

    /**
     * A while loop that does the same as the for-loop versions: iter runs from 0 to 53, so the
     * total is 53*54/2 = 1431.
     */
    private void printSumBelow54() {
        int total = 0;
        int iter = 0;
        while (iter < 54) {
            total = total + iter;
            iter++;
        }
        System.out.println(total);
    }

    /**
     * Adds 0 through 44 and prints 44*45/2 = 990.
     */
    private void printSumBelow45() {
        int sum = 0;
        for (int n = 0; n < 45; n++) {
            sum = sum + n;
        }
        System.out.println(sum);
    }

    /**
     * Adds 0 through 25 and prints 25*26/2 = 325.
     */
    private void printSumBelow26() {
        int value = 0;
        for (int k = 0; k < 26; k++) {
            value = value + k;
        }
        System.out.println(value);
    }
}
