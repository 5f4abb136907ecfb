/*
 * STAND-IN for com.hss01248.dialog (not on Maven Central): the listener of StyledDialog's
 * buttons, with the members this app calls. Own code.
 */
package com.hss01248.dialog.interfaces;

public abstract class MyDialogListener {

    public abstract void onFirst();

    public abstract void onSecond();
}
