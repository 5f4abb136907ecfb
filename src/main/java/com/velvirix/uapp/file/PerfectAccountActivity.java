/*
 * Finishes a quick registration: the token, uid and remark arrive from the launching Intent, and
 * the user supplies a username. The username is checked for emptiness, then for format with Judge,
 * then for network access, and is then posted with those values to Define.QUICK_REGISTER. Response
 * code "105" stores the name and uid in the "user" preferences and starts an OffLineLoginManager
 * login with this activity as its listener, and loginSuccess then opens MainActivity and closes
 * this screen. Codes "103" and "116" and any other code each show their own toast.
 */
package com.velvirix.uapp.file;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.velvirix.uapp.OkHttpClientManager;
import com.velvirix.uapp.R;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.ap.MainActivity;
import com.velvirix.uapp.base.HttpCallbResult;
import com.velvirix.uapp.bn.Judge;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.pu.OffLineLoginManager;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.uo.ToastUtils;
import com.velvirix.uapp.vn.PreferenceUtils;

import java.util.Map;

public class PerfectAccountActivity extends BaseActivity implements View.OnClickListener, OffLineLoginManager.OffLineLoginListener {
    private EditText user_name;
    /**
     * Read from the Intent in onCreate; getStringExtra gives null for a missing extra, and each
     * value is sent as a request parameter exactly as received.
     */
    private String token, uid,remark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only the status bar colour depends on the night preference here; no theme is set.
        boolean booleanValue = PreferenceUtils.getPrefBoolean(this, "default_night", false);
        if (booleanValue) {
            AppContext.setTranslucentStatus(this, R.color.black);
        } else {
            AppContext.setTranslucentStatus(this, R.color.blue);
        }
        setContentView(R.layout.activity_perfectaccount);
        Intent intent = getIntent();
        token = intent.getStringExtra("token");
        uid=intent.getStringExtra("uid");
        remark=intent.getStringExtra("remark");
        initView();
        initEvent();
    }

    private void initView() {
        user_name = findViewById(R.id.perfect_user_name);
    }

    private void initEvent() {
        findViewById(R.id.fl_back).setOnClickListener(this);
        findViewById(R.id.perfect_next_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.perfect_next_btn:
                regist();
                break;
        }
    }

    /**
     * 注册
     */
    private void regist() {
        // Trimming makes a whitespace-only name count as empty.
        String username = user_name.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showNOrmalToast(mContext, getResources().getString(R.string.User_name_cannot_be_empty));
            user_name.requestFocus();
            return;
        }
        // The format check runs only on a non-empty name and keeps focus on the field if it fails.
        if (!Judge.getInstance().isAccount(username)) {
            Toast.makeText(this, "账号格式不对", Toast.LENGTH_SHORT).show();
            user_name.requestFocus();
            return;
        }
        if (!TextUtils.isEmpty(username)) {
            // Without a network the method stops before building the request, and the toast uses
            // the application context.
            if (!AppContext.isNetworkConnected(mContext)) {
                ToastUtils.showNOrmalToast(AppContext.getContextObject(), getResources().getString(R.string.NetworkConnected_Error));
                return;
            }
            OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                    new OkHttpClientManager.Param("username", username),
                    new OkHttpClientManager.Param("token", token),
                    new OkHttpClientManager.Param("uid", uid),
                    new OkHttpClientManager.Param("remark",remark),
                    new OkHttpClientManager.Param("ostype", Constants.RETURNCODE.OSTYPE)};
            OkHttpClientManager.postAsyn(Define.QUICK_REGISTER, new OkHttpClientManager.ResultCallback<HttpCallbResult>() {

                @Override
                public void onError(Request request, Exception e) {
                    // Any transport failure shows the same registration-failed toast, with no
                    // retry.
                    ToastUtils.showNOrmalToast(mContext, getResources().getString(R.string.regist_fail));
                }

                @Override
                public void onProgress(long progress, long total) {

                }

                @Override
                public void onResponse(HttpCallbResult response) {
                    String responseCode = response.getResponseCode();
                    switch (responseCode) {
                        case "105":
                            // The name is stored with an empty password and the uid; commit writes
                            // synchronously, so these values are saved before the login below
                            // starts.
                            SharedPreferences pfs = getSharedPreferences("user", MODE_PRIVATE);
                            SharedPreferences.Editor edit = pfs.edit();
                            edit.putString("oa_name", username);
                            edit.putString("oa_pass", "");
                            edit.putString("oa_account_uid", uid);
                            edit.commit();
                            OffLineLoginManager login = new OffLineLoginManager(PerfectAccountActivity.this);
                            // The listener is set before login is called, so the result reaches
                            // loginSuccess or loginFail in this activity.
                            login.setOffLineLoginListener(PerfectAccountActivity.this);
                            login.login(null);
                            break;
                        case "103":
                            // Each of the other codes only shows a toast and leaves the user on
                            // this screen to try again.
                            ToastUtils.showNOrmalToast(mContext, getResources().getString(R.string.you_have_registered));
                            break;
                        case "116":
                            ToastUtils.showNOrmalToast(mContext, getResources().getString(R.string.overtime));
                            break;
                        default:
                            ToastUtils.showNOrmalToast(mContext, getResources().getString(R.string.other_error));
                            break;
                    }
                }
            }, 0, params);
        }
    }

    /**
     * Maps a platform name to a lower-case key; for example, "QQ" gives "qq", while null or any
     * other name gives "".
     */
    public String getLoginType(String name) {
        return "WEIXIN".equals(name) ? "wechat" : "QQ".equals(name) ? "qq" : "SINA".equals(name) ? "weibo" : "";
    }

    @Override
    public void loginSuccess(Map map) {
        // finish after startActivity removes this screen, so pressing back from MainActivity does
        // not return to registration.
        ToastUtils.showNOrmalToast(mContext, getResources().getString(R.string.regist_succeed));
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void loginFail(Map map) {
    }
}
