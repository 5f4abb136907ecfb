/*
 * Activity that only inflates its layout when created, plus groups of standalone helpers that
 * share no fields and do not call each other. The helpers are static methods that print a fixed
 * greeting, methods that always throw an unchecked exception, methods that return the current
 * time, clock comparisons that print one of three messages, and loops with empty bodies. onCreate
 * calls none of the helpers, so there is no required order of calls.
 */
package com.velvirix.uapp.filler;

import android.app.Activity;
import android.os.Bundle;

import com.velvirix.uapp.R;

import java.util.Date;

public class FillerActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The Activity lifecycle requires the call to super.onCreate. If it is left out, the platform
    // throws when creation finishes.
    super.onCreate(savedInstanceState);
    // Inflates the layout resource as the whole content view. No views from it are looked up
    // afterwards.
    setContentView(R.layout.fn_com_velvirix_uapp_wgtsek10_activity_zqoiyr17);

  }
	/**
	 * Static, so no Activity instance is needed. The args array is never read, so null or empty
	 * input changes nothing, and each call writes one line to standard output.
	 */
	public static void printHello(String[] args) {

		System.out.println("Hello");
	}


	/**
	 * Always ends by throwing. The checked Exception is caught at once and rethrown wrapped in a
	 * RuntimeException, so the method needs no throws clause, and callers still get the original
	 * exception, with message "Failed", as the cause.
	 */
	void throwFailureOne() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	/**
	 * Same behaviour as printHello: one call prints one line and ignores args.
	 */
	public static void printHelloTwo(String[] args) {

		System.out.println("Hello");
	}


	/**
	 * Same single-line print as printHello.
	 */
	public static void printHelloThree(String[] args) {

		System.out.println("Hello");
	}

	/**
	 * Returns a new mutable Date set to the current time in milliseconds on every call. Callers
	 * never share an instance, so changing one result cannot affect another.
	 */
	Date getCurrentDate() {
		return new Date();
	}


	/**
	 * Chooses a message by comparing later clock readings against start. Each condition calls
	 * currentTimeMillis again, so up to three readings are taken. Example: start is 1000, the
	 * first check reads 1000 (not less), and the second reads 1001 (not equal), so the else branch
	 * runs even though the first reading equalled start.
	 */
	void checkClockDrift() {
		// Wall-clock time can jump backwards if the system clock is adjusted. That is the only way
		// the first branch can be taken.
		final long start = System.currentTimeMillis();

		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}


	public static void printHelloFour(String[] args) {

		System.out.println("Hello");
	}


	/**
	 * Same as throwFailureOne: every call throws a RuntimeException that wraps an Exception with
	 * message "Failed".
	 */
	void throwFailureTwo() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	/**
	 * Same as getCurrentDate: a fresh Date each call.
	 */
	Date getCurrentDateTwo() {
		return new Date();
	}


	/**
	 * Same one-line print as printHello.
	 */
	public static void printHelloFive(String[] args) {

		System.out.println("Hello");
	}

	Date getCurrentDateThree() {
		return new Date();
	}

	Date getCurrentDateFour() {
		return new Date();
	}

	void throwFailureThree() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	void throwFailureFour() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	/**
	 * Same three-way clock comparison as checkClockDrift, including the extra clock reading in the
	 * equality test.
	 */
	void checkClockDriftTwo() {
		final long start = System.currentTimeMillis();

		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}


	void checkClockDriftThree() {
		final long start = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}


	public static void printHelloSix(String[] args) {

		System.out.println("Hello");
	}


	public static void printHelloSeven(String[] args) {

		System.out.println("Hello");
	}


	public static void printHelloEight(String[] args) {

		System.out.println("Hello");
	}


	/**
	 * Same wrap-and-rethrow as throwFailureOne, so this method never returns normally.
	 */
	void throwFailureFive() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	Date getCurrentDateFive() {
		return new Date();
	}

	public static void printHelloNine(String[] args) {

		System.out.println("Hello");
	}
	
		
	void throwFailureSix() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	Date getCurrentDateSix() {
		return new Date();
	}


	Date getCurrentDateSeven() {
		return new Date();
	}


	public static void printHelloTen(String[] args) {

		System.out.println("Hello");
	}


	public static void printHelloEleven(String[] args) {

		System.out.println("Hello");
	}


	/**
	 * Same comparison as checkClockDrift. Which message prints depends only on how the readings
	 * fall relative to start.
	 */
	void checkClockDriftFour() {
		final long start = System.currentTimeMillis();

		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}

	
	void throwFailureSeven() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	void throwFailureEight() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwFailureNine() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same three-way clock check as checkClockDrift.
	 */
	void checkClockDriftEight() {
		final long start = System.currentTimeMillis();

		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void throwFailureTen() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	void throwFailureEleven() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	Date getCurrentDateEight() {
		return new Date();
	}


	void throwFailureTwelve() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	/**
	 * Same one-line print as printHello.
	 */
	public static void printHelloTwelve(String[] args) {

		System.out.println("Hello");
	}


	void checkClockDriftFive() {
		final long start = System.currentTimeMillis();

		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}


	void checkClockDriftSix() {
		final long start = System.currentTimeMillis();

		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}


	Date getCurrentDateNine() {
		return new Date();
	}

	void throwFailureThirteen() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	/**
	 * Same clock comparison as checkClockDrift.
	 */
	void checkClockDriftSeven() {
		final long start = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
		}


	void throwFailureFourteen() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	Date getCurrentDateTen() {
		return new Date();
	}

	Date getCurrentDateEleven() {
		return new Date();
	}

	
	void throwFailureFifteen() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	void throwFailureSixteen() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	/**
	 * Same one-line print as printHello.
	 */
	public static void printHelloThirteen(String[] args) {

		System.out.println("Hello");
	}


	Date getCurrentDateTwelve() {
		return new Date();
	}


	public static void printHelloFourteen(String[] args) {

		System.out.println("Hello");
	}


	Date getCurrentDateThirteen() {
		return new Date();
	}


	void throwFailureSeventeen() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	/**
	 * Same clock comparison as checkClockDrift, with up to three clock readings.
	 */
	void checkClockDriftNine() {
		final long start = System.currentTimeMillis();

		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}


	public static void printHelloFifteen(String[] args) {

		System.out.println("Hello");
	}


	void checkClockDriftTen() {
		final long start = System.currentTimeMillis();

		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}


	/**
	 * Counts ii from 0 through 9 with an empty body. The method has no effect beyond the loop and
	 * returns nothing.
	 */
	void idleLoopOne() {
		for (int ii = 0; ii < 10; ii++) {
		}
	}


	/**
	 * Same ten-step empty loop as idleLoopOne.
	 */
	void idleLoopTwo() {
		for (int ii = 0; ii < 10; ii++) {
		}
	}


	void idleLoopThree() {
		for (int ii = 0; ii < 10; ii++) {
		}
	}


	void idleLoopFour() {
		for (int ii = 0; ii < 10; ii++) {
		}
	}


	void idleLoopFive() {
		for (int ii = 0; ii < 10; ii++) {
		}
	}


	void idleLoopSix() {
		for (int ii = 0; ii < 10; ii++) {
		}
	}


	void idleLoopSeven() {
		for (int ii = 0; ii < 10; ii++) {
		}
	}


	void idleLoopEight() {
		for (int ii = 0; ii < 10; ii++) {
		}
	}


	void idleLoopNine() {
		for (int ii = 0; ii < 10; ii++) {
		}
	}


	/**
	 * Same ten-step empty loop as idleLoopOne.
	 */
	void idleLoopTen() {
		for (int ii = 0; ii < 10; ii++) {
		}
	}


	void idleLoopEleven() {
		for (int ii = 0; ii < 10; ii++) {
		}
	}


	void idleLoopTwelve() {
		for (int ii = 0; ii < 10; ii++) {
		}
	}


	void idleLoopThirteen() {
		for (int ii = 0; ii < 10; ii++) {
		}
	}


	void idleLoopFourteen() {
		for (int ii = 0; ii < 10; ii++) {
		}
	}


	void idleLoopFifteen() {
		for (int ii = 0; ii < 10; ii++) {
		}
	}


	void idleLoopSixteen() {
		for (int ii = 0; ii < 10; ii++) {
		}
	}


	void idleLoopSeventeen() {
		for (int ii = 0; ii < 10; ii++) {
		}
	}


	void idleLoopEighteen() {
		for (int ii = 0; ii < 10; ii++) {
		}
	}


	/**
	 * Same ten-step empty loop as idleLoopOne.
	 */
	void idleLoopNineteen() {
		for (int ii = 0; ii < 10; ii++) {
		}
	}
}
