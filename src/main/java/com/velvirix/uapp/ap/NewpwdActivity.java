/*
 * Lets a user set a new password after an earlier step has supplied a phone number and a token
 * through the intent. onCreate stores those two extras and wires the back button, the submit
 * button and the root view to onClick. Submitting runs a chain of checks, each of which shows a
 * message and stops at the first failure. It then confirms network access, shows a progress dialog
 * and posts the phone, new password and token to the reset endpoint from a background thread. The
 * response code decides which message is shown, and the dialog is closed on every outcome.
 */
package com.velvirix.uapp.ap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.velvirix.uapp.OkHttpClientManager;
import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.base.HttpCallbResult;
import com.velvirix.uapp.bn.Judge;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.uo.ToastUtils;

public class NewpwdActivity extends BaseActivity implements View.OnClickListener {


    private EditText et_new_password;
    private EditText new_user_surepassword;
    private String phone;
    private String tokenId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppContext.setTranslucentStatus(this, R.color.blue);
        setContentView(R.layout.activity_newpwd);

        et_new_password = (EditText) findViewById(R.id.et_new_password);
        new_user_surepassword = (EditText) findViewById(R.id.new_user_surepassword);

        findViewById(R.id.traceroute_rootview).setOnClickListener(this);
        findViewById(R.id.fl_back).setOnClickListener(this);
        findViewById(R.id.findpwdBtn).setOnClickListener(this);

        // Both extras are kept as fields because the submit handler sends them with the request.
        // If either one is blank, submitting stops with a generic error.
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        tokenId = intent.getStringExtra("tokenId");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.findpwdBtn:
                // Declared final so the anonymous Runnable can capture it. Both inputs are
                // trimmed, so leading and trailing spaces are neither compared nor sent.
                final String new_password = et_new_password.getText().toString().trim();
                String confirmPassword = new_user_surepassword.getText().toString().trim();

                // This runs before the field checks, so a screen opened without these extras never
                // reaches the password rules.
                if(StringUtils.isBlank(phone) || StringUtils.isBlank(tokenId)){
                    Toast.makeText(mContext, "未知错误", Toast.LENGTH_SHORT).show();
                   return;
                }

                if (TextUtils.isEmpty(new_password)) {
                    ToastUtils.showNOrmalToast(mContext, getResources().getString(R.string.Password_cannot_be_empty));
                    et_new_password.requestFocus();
                    return;
                }
                //判断密码是否符合
                if (!Judge.getInstance().judgePassword(new_password)) {
                    ToastUtils.showNOrmalToast(this, getResources().getString(R.string.Password_cannot_conform));
                    et_new_password.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(confirmPassword)) {
                    ToastUtils.showNOrmalToast(mContext, getResources().getString(R.string.sure_password_cannot_be_empty));
                    new_user_surepassword.requestFocus();
                    return;
                }
                // On a mismatch, focus goes back to the new-password field rather than the
                // confirmation field.
                if (!new_password.equals(confirmPassword)) {
                    ToastUtils.showNOrmalToast(mContext, getResources().getString(R.string.Two_input_password));
                    et_new_password.requestFocus();
                    return;
                }

                // Every earlier check returns on failure, so at this point the condition always
                // holds and only the network check can still stop the request.
                if (!TextUtils.isEmpty(new_password) && !TextUtils.isEmpty(confirmPassword) && new_password.equals(confirmPassword)) {
                    boolean networkConnected = AppContext.isNetworkConnected(this);
                    if (!networkConnected) {
                        ToastUtils.showNOrmalToast(mContext, getResources().getString(R.string.NetworkConnected_Error));
                        return;
                    } else {
                        //此处显示等待框
                        createProgressBar();
                        // The request is started from a new thread. The progress dialog shown
                        // above stays up until onError or onResponse calls disMissProgress.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                OkHttpClientManager.Param[] params = {
                                        new OkHttpClientManager.Param("phone", phone),
                                        new OkHttpClientManager.Param("password",new_password),
                                        new OkHttpClientManager.Param("tokenId", tokenId)
                                };
                                OkHttpClientManager.postAsyn(Define.RESETPASS_URL, new OkHttpClientManager.ResultCallback<HttpCallbResult>() {
                                    @Override
                                    public void onError(Request request, Exception e) {
                                        // Any failure the client reports lands here. A fixed
                                        // message is shown and the dialog is closed so the screen
                                        // can be used again.
                                        ToastUtils.showNOrmalToast(mContext, "发生错误");
                                        disMissProgress();
                                    }
                                    @Override
                                    public void onResponse(HttpCallbResult result) {
                                        // The code is compared as a string. An empty value and any
                                        // code other than "112" each show their own error message.
                                        String statusCode = result.getResponseCode();
                                        switch (statusCode) {
                                            case "": //返回的是空，
                                                ToastUtils.showNOrmalToast(mContext, getResources().getString(R.string.unknown_error));
                                                break;
                                            // "112" is success: its message is shown and the screen
                                            // stays open.
                                            case "112":
                                                ToastUtils.showNOrmalToast(mContext, getResources().getString(R.string.reset_password_succeed));
                                                break;
                                            default:
                                                ToastUtils.showNOrmalToast(mContext, getResources().getString(R.string.other_error));
                                                break;
                                        }
                                        //隐藏进度条
                                        disMissProgress();
                                    }
                                    @Override
                                    public void onProgress(long total, long current) {

                                    }
                                }, 0, params);
                            }
                        }).start();
                    }
                }
                break;
            case R.id.traceroute_rootview:
                // Tapping the background hides the soft keyboard, using the window token of the
                // tapped view.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
