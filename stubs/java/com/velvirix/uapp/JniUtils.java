/*
 * STAND-IN for the app's native library (JNI), which can't be had. It is not the real cipher:
 * both methods hand the text back as it is and decode nothing. Content meant for it is stored
 * in plain form.
 */
package com.velvirix.uapp;

public class JniUtils {

    public static String decrypt(String text) {
        return text;
    }

    public static String encrypt(String text) {
        return text;
    }
}
