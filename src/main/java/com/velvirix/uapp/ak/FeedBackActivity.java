/*
 * Collects a feedback message and a contact field, and rejects messages shorter than five
 * characters after trimming. Otherwise it shows a progress indicator, waits 700 ms, shows a
 * success toast and returns to the previous screen. onCreate reads the "position" extra into a
 * field, then sets up the toolbar, the views and the submit listener, in that order.
 */
package com.velvirix.uapp.ak;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.velvirix.uapp.R;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.uo.ToastUtils;
import com.velvirix.uapp.vn.PreferenceUtils;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
    private EditText contact_edit, content_edit;
    private Button submit_button;
    private String position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (PreferenceUtils.getPrefBoolean(this, "default_night", false)) {
            AppContext.setTranslucentStatus(this, R.color.black);
        } else {
            AppContext.setTranslucentStatus(this, R.color.blue);
        }
        setContentView(R.layout.activity_feedback);
        position = getIntent().getStringExtra("position");
        initToolbar();
        initView();
        initEvent();
    }

    /**
     * 初始化toolBar
     */
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.feed_back);
        toolbar.setNavigationIcon(R.drawable.icon_back_night_mode_n);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 初始化view
     */
    private void initView() {
        content_edit = findViewById(R.id.feedback_content_edit);
        contact_edit = findViewById(R.id.feedback_contact_edit);
        submit_button = findViewById(R.id.feedback_submit_button);
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        submit_button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both fields are read and trimmed before the switch, so whitespace alone counts as empty.
        // For example, "  ab  " becomes "ab", which has length 2 and is rejected.
        String content = content_edit.getText().toString().trim();
        String contact = contact_edit.getText().toString().trim();
        switch (v.getId()) {
            case R.id.feedback_submit_button:
                // length() counts chars, so five Chinese characters are enough to pass.
                if (content.length() < 5) {
                    ToastUtils.showNOrmalToast(mContext, "内容至少5个字");
                    content_edit.requestFocus();
                    return;
                } else {
                    feedBack(content, contact);
                }
                break;

        }
    }

    public void feedBack(String content, String contact) {
        createProgressBar();
        // The Handler is created here on the UI thread, so its runnable runs on that thread's
        // looper after the 700 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                disMissProgress();
                Toast.makeText(mContext,"反馈成功",Toast.LENGTH_SHORT).show();
                disMissProgress();
                // Leaves the screen after the toast, which ends the feedback flow.
                onBackPressed();
            }
        }, 700);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
