/*
 * Shows a screen that loads a web page into a WebView, under a toolbar whose title and the page
 * address both come from the launching Intent's extras "wel_title" and "url". onCreate picks the
 * status-bar colour from the stored night-mode preference, sets the layout, then wires the toolbar
 * and loads the page. The content view must be set before either helper runs, since both look
 * views up by id.
 */
package com.velvirix.uapp.uy;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.velvirix.uapp.R;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.vn.PreferenceUtils;

/**
 * 关于介绍
 *
 */
public class NghndActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this precedes the layout
        // call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // When the preference was never stored it reads as false, giving the blue status bar.
        Boolean isNight = PreferenceUtils.getPrefBoolean(this, "default_night", false);
        if (isNight) {
            AppContext.setTranslucentStatus(this, R.color.black);
        } else {
            AppContext.setTranslucentStatus(this, R.color.blue);
        }
        setContentView(R.layout.activity_abou_and);
        initToolbar();
        initView();
    }


    /**
     * A missing view throws and is caught and printed here, so the screen opens without a wired
     * toolbar instead of crashing.
     */
    private void initToolbar() {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle("");
            TextView toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_title.setText(getIntent().getStringExtra("wel_title"));
            toolbar.setNavigationIcon(R.drawable.icon_back_night_mode_n);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back arrow behaves like the system back key.
                    onBackPressed();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Failures finding the view or loading the address are caught and printed, leaving the page
     * blank.
     */
    private void initView() {
        try {
            WebView webView = findViewById(R.id.webview);
            webView.loadUrl(getIntent().getStringExtra("url"));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


}
