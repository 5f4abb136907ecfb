/*
 * Shows the about screen: it picks the status-bar colour from the "default_night" preference
 * before inflating the layout, then sets up the toolbar and the version text. Tapping the
 * agreement row opens AgreementActivity.
 */
package com.velvirix.uapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.velvirix.uapp.R;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.vn.PreferenceUtils;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView below, or the framework throws, so
        // the window setup stays ahead of the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (PreferenceUtils.getPrefBoolean(AboutUsActivity.this, "default_night", false)) {
            AppContext.setTranslucentStatus(AboutUsActivity.this, R.color.black);
        } else {
            AppContext.setTranslucentStatus(AboutUsActivity.this, R.color.blue);
        }
        setContentView(R.layout.activity_aboutus);
        initToolbar();
        initView();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.about_us);
        toolbar.setNavigationIcon(R.drawable.icon_back_night_mode_n);
        // The back arrow goes through onBackPressed, which BaseActivity overrides to finish with
        // the right-slide animation.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // initView writes the same "版本:v" plus AppContext.getVersion() text into this view again,
        // so the value set there is the one that stays.
        TextView tv_version = (TextView) findViewById(R.id.tv_version);
        tv_version.setText("版本:v" + AppContext.getVersion());
    }

    private void initView(){
        TextView tv_version = (TextView) findViewById(R.id.tv_version);
        TextView tv_agreement = (TextView) findViewById(R.id.tv_agreement);

        tv_version.setText("版本:v" + AppContext.getVersion());
        tv_agreement.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only tv_agreement registers this listener, so a single id is handled and any other id
        // falls through with no action.
        switch (v.getId()){
            case R.id.tv_agreement:
                startActivity(new Intent(AboutUsActivity.this,AgreementActivity.class));
                break;
        }
    }
}
