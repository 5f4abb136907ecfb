/*
 * Wraps an Android Dialog inflated from a layout with a title, a content frame and two buttons
 * that start hidden. Every setter and show use fields that only builder fills, so without it they
 * meet null. Setters return this so the calls can be chained.
 */
package com.velvirix.uapp.pu;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velvirix.uapp.R;

/**
 * Dialog built in steps: builder() first, then title, content view and buttons, then show().
 * Each button runs its listener and closes the dialog.
 */
public class MyAlertDialog {

    private Context context;
    private Dialog dialog;
    private TextView txt_title;
    private FrameLayout fl_content;
    private Button btn_neg;
    private Button btn_pos;

    public MyAlertDialog(Context context) {
        this.context = context;
    }

    public MyAlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_my_alertdialog, null);
        txt_title = (TextView) view.findViewById(R.id.txt_alert_title);
        fl_content = (FrameLayout) view.findViewById(R.id.fl_alert_content);
        btn_neg = (Button) view.findViewById(R.id.btn_alert_neg);
        btn_pos = (Button) view.findViewById(R.id.btn_alert_pos);
        // Buttons stay hidden unless their setter is called, so a dialog can show none, one or
        // both.
        btn_neg.setVisibility(View.GONE);
        btn_pos.setVisibility(View.GONE);
        // The style resource sets the dialog's look, and the inflated view becomes its whole
        // content.
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        return this;
    }

    public MyAlertDialog setTitle(String title) {
        txt_title.setText(title);
        return this;
    }

    public MyAlertDialog setView(View view) {
        // Replaces any earlier content, so after two calls only the last view remains.
        fl_content.removeAllViews();
        fl_content.addView(view);
        return this;
    }

    public MyAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        setButton(btn_neg, text, listener);
        return this;
    }

    public MyAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        setButton(btn_pos, text, listener);
        return this;
    }

    private void setButton(Button button, String text, final View.OnClickListener listener) {
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the button then only closes the dialog.
                if (listener != null) {
                    listener.onClick(v);
                }
                // Runs after the listener returns, so a listener that throws leaves the dialog
                // open.
                dialog.dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
