/*
 * Shows one message in a WebView, using the intent's text as the heading and its url as the page,
 * with Define.NEWS prepended unless from is -1 or -2. When the intent carries an id, the network
 * is up and the saved user has a token, onCreate posts a news-read report on CurrentTask's thread
 * pool and ignores the reply. The WebViewClient shows a progress dialog when a page starts and
 * hides it on finish or error; onDestroy hides it and drops the reference.
 */
package com.velvirix.uapp.ap;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.velvirix.uapp.OkHttpClientManager;
import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.base.HttpCallbResult;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.lib.CustomProgressBar;
import com.velvirix.uapp.ua.Data;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.uy.CurrentTask;
import com.velvirix.uapp.vn.PreferenceUtils;

/**
 * 消息详情
 */
public class MessageDetailsActivity extends BaseActivity  {
    /**
     * -1 and -2 mean url is already complete. Any other value, including the default 0 when the
     * extra is absent, gets the Define.NEWS prefix.
     */
    private int from;
    /**
     * -1 when the intent has no id, which skips the read report.
     */
    private int id;
    private CustomProgressBar customProgressBar;
    /**
     * Reads id when it runs, not when the field is built, so it sends the value onCreate set.
     * Username and tokenId come from the shared Data user bean.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[3];
            params[0] = new OkHttpClientManager.Param("username", Data.getInstance().getUserBean().getUserName());
            params[1] = new OkHttpClientManager.Param("tokenId", Data.getInstance().getUserBean().getTokenId());
            params[2] = new OkHttpClientManager.Param("newsId", "" + id);
            // All three callbacks are empty, so the result, errors and progress are ignored.
            OkHttpClientManager.postAsyn(Define.NEWS_READ, new OkHttpClientManager.ResultCallback<HttpCallbResult>() {

                @Override
                public void onError(Request request, Exception e) {
                }

                @Override
                public void onResponse(HttpCallbResult response) {
                }

                @Override
                public void onProgress(long total, long current) {
                }
            }, 0, params);

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        boolean isNightMode = PreferenceUtils.getPrefBoolean(this, "default_night", false);
        if(isNightMode){
            // The status bar colour follows the same default_night preference as the main screen:
            // black at night, blue otherwise.
            AppContext.setTranslucentStatus(this, R.color.black);
        }else{
            AppContext.setTranslucentStatus(this, R.color.blue);
        }

        setContentView(R.layout.activity_messagedetails);
        Intent i = getIntent();
        from = i.getIntExtra("from", 0);
        id = i.getIntExtra("id", -1);

        // The && checks short-circuit left to right, so without an id neither the network nor the
        // token is checked. An exception from execute is logged rather than thrown.
        if (id != -1 && AppContext.isNetworkConnected(this) && !StringUtils.isBlank(Data.getInstance().getUserBean().getTokenId())) {
            try {
                CurrentTask.threadPool.execute(runnable);

            } catch (Exception e) {
                ExceptionUtil.handleException(e,"MessageDetailsActivity##onCreate");
            }
        }

        String subTitle = i.getStringExtra("subTitle");
        String title = i.getStringExtra("title");
        String text = i.getStringExtra("text");
        String url = i.getStringExtra("url");
        // Example: from 0 with url "a.html" loads Define.NEWS + "a.html"; from -2 loads url
        // unchanged.
        if (from != -1 && from != -2) {
            url = Define.NEWS + url;
        }
        initView(subTitle, title, text, url);
    }

    private void initView(String subTitle, String title, String text, String url) {
        findViewById(R.id.fl_back_50).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView tv_messageDetails_title = (TextView) findViewById(R.id.messageDetails_title);
        // The text extra, not title, is shown as the heading.
        tv_messageDetails_title.setText(text);
        WebView wv = (WebView) findViewById(R.id.wv_message);
        wv.setScrollContainer(false);
        wv.setScrollbarFadingEnabled(false);
        wv.setScrollBarStyle(android.view.View.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings ws = wv.getSettings();//获取到设置
        ws.setJavaScriptEnabled(true);//让WebView支持JavaScript交互
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置排版的
        ws.setAllowFileAccess(true);//允许访问文件
        ws.setSupportMultipleWindows(true);//设置支持多窗体
        ws.setDomStorageEnabled(true);//开启DOM storage API
        if (Build.VERSION.SDK_INT >= 21) {
            // setMixedContentMode exists only from API 21; this mode lets an https page load http
            // resources.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wv.loadUrl(url);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView instead of being handed to another
                // app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // startProgressBar reuses one dialog and skips show() when it is visible, so
                // several page starts show it only once.
                startProgressBar();
            }

            /**
             * 页面加载完成
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                stopProgress();
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Hides the bar so a failed load does not leave it showing.
                stopProgress();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the dialog before the reference is cleared; the isShowing check makes this do
        // nothing when it is already gone.
        stopProgress();
        customProgressBar = null;
    }

    public void startProgressBar() {
        startProgressBar(null);
    }

    /**
     * Built once with the text of the first call and reused afterwards. Skipped while finishing,
     * so no dialog opens on a closing window.
     */
    public void startProgressBar(String text) {
        if (!isFinishing()) {
            if (customProgressBar == null) {
                if (text == null) {
                    customProgressBar = new CustomProgressBar(this, R.style.AlertDialogStyle);
                } else {
                    customProgressBar = new CustomProgressBar(this, text, R.style.AlertDialogStyle);
                }
                customProgressBar.setCancelable(true);
            }
            if (!customProgressBar.isShowing()) {
                customProgressBar.show();
            }
        }
    }

    public void stopProgress() {
        try {
            // Nothing happens when the bar is null or hidden; errors from dismiss are logged
            // rather than thrown.
            if (customProgressBar != null && customProgressBar.isShowing()) {
                customProgressBar.dismiss();
            }
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "MessageDetailsActivity##stopProgress");
        }
    }
}
