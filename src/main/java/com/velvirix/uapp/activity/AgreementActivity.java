/*
 * Shows the licence agreement by reusing the message-details layout. It hides that layout's share
 * icon, sets the title and loads a bundled HTML asset into a WebView with JavaScript, DOM storage
 * and file access on. A WebViewClient keeps link navigation inside the same view. The back control
 * finishes through BaseActivity's onBackPressed.
 */
package com.velvirix.uapp.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.vn.PreferenceUtils;

public class AgreementActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, as the framework requires window features to be requested
        // before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (PreferenceUtils.getPrefBoolean(this, "default_night", false)) {
            AppContext.setTranslucentStatus(AgreementActivity.this, R.color.black);
        } else {
            AppContext.setTranslucentStatus(AgreementActivity.this, R.color.blue);
        }
        setContentView(R.layout.activity_messagedetails);
        initView();
    }

    private void initView() {
        findViewById(R.id.fl_back_50).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ImageView iv_news_share = (ImageView) findViewById(R.id.iv_news_share);
        // INVISIBLE rather than GONE keeps the icon's space, so the title keeps its position in
        // the header.
        iv_news_share.setVisibility(View.INVISIBLE);
        TextView messageDetails_title = (TextView) findViewById(R.id.messageDetails_title);
        messageDetails_title.setText("美利托福许可使用协议");
        WebView mWebView = (WebView) findViewById(R.id.wv_message);
        mWebView.setScrollContainer(false);
        mWebView.setScrollbarFadingEnabled(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 设置网页布局类型
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setSupportMultipleWindows(true);
        mWebSettings.setDomStorageEnabled(true);
        // setMixedContentMode only exists from API 21 (LOLLIPOP), so older devices skip it and
        // keep the WebView default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.loadUrl("file:///android_asset/knt.html");
        // The client is installed after loadUrl has started the asset load, and it governs
        // navigations from that page.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });
    }
}
