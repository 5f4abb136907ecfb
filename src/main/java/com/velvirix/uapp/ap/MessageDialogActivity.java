/*
 * Reads the title, text and extras strings from its starting intent in onCreate. The values stay
 * in local variables, and nothing here sets a layout or builds a dialog.
 */
package com.velvirix.uapp.ap;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.velvirix.uapp.activity.AbstractAppActivity;

public class MessageDialogActivity extends AbstractAppActivity {
    private Dialog allMsg;
    private View allMsgView;
    private ImageButton imgBtn_dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String msg = intent.getStringExtra("text");
        String extras = intent.getStringExtra("extras");
    }
}
