/*
 * Final registration step. The user's username, password and confirmation are validated locally,
 * then posted together with the phone number from the "PhoneNumber" extra to the registration URL.
 * On response code "105", the credentials are saved to the "user" preferences and
 * OffLineLoginManager logs in, reporting back through loginSuccess or loginFail. loginSuccess
 * either goes straight to MainActivity or first runs a DownloadOrUploadDB download, and that
 * download's handleSuccess and handleFail both open MainActivity and finish this activity. The
 * progress dialog is dismissed when the request's response or error arrives, and again in
 * handleSuccess or handleFail.
 */
package com.velvirix.uapp.ak;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.velvirix.uapp.UserBean;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.ap.MainActivity;
import com.velvirix.uapp.base.DownloadOrUploadDB;
import com.velvirix.uapp.base.HttpCallbResult;
import com.velvirix.uapp.bn.Judge;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.pu.OffLineLoginManager;
import com.velvirix.uapp.ua.Data;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.uo.ToastUtils;
import com.velvirix.uapp.vn.PreferenceUtils;

import java.util.Map;

public class SubmitAccountPasswordActivity extends BaseActivity implements View.OnClickListener, OffLineLoginManager.OffLineLoginListener,
        DownloadOrUploadDB.DownloadDataListener {

    private EditText userName, password, confirm_password;
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppContext.setTranslucentStatus(this, R.color.blue);
        setContentView(R.layout.activity_account_password);
        // Passed on unchanged as the "phone" request parameter; it is null if the extra was not
        // supplied.
        phoneNumber = getIntent().getStringExtra("PhoneNumber");
        initView();
        initEvent();
    }

    private void initView() {
        userName = findViewById(R.id.userName);
        password = findViewById(R.id.password);
        confirm_password = findViewById(R.id.confirm_password);

    }

    private void initEvent() {
        findViewById(R.id.fl_back).setOnClickListener(this);
        // Tapping empty space on the root layout hides the soft keyboard, which is handled in
        // onClick.
        findViewById(R.id.accountPassword_rootview).setOnClickListener(this);
        findViewById(R.id.btn_account_password_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Read before the switch and declared final so the response callback can capture them and
        // pass them on to loginMainActivity.
        final String strUsername = userName.getText().toString().trim();
        final String strPassword = password.getText().toString().trim();
        String strConfirmPassword = confirm_password.getText().toString().trim();
        switch (v.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.accountPassword_rootview:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
            case R.id.btn_account_password_sure:

                // Checks run in order, and the first failure shows its message and stops. For
                // example, a valid password with an empty confirmation stops at the confirmation
                // check, and the mismatch check is never reached.
                if (TextUtils.isEmpty(strUsername)) {
                    ToastUtils.showNOrmalToast(this, getResources().getString(R.string.User_name_cannot_be_empty));
                    userName.requestFocus();
                    return;
                }
                // Account and password format rules come from Judge. They run only after the
                // emptiness test for the same field.
                if (!Judge.getInstance().isAccount(strUsername)) {
                    ToastUtils.showNOrmalToast(this, getResources().getString(R.string.account_nonormal));
                    return;
                }
                if (TextUtils.isEmpty(strPassword)) {
                    ToastUtils.showNOrmalToast(this, getResources().getString(R.string.Password_cannot_be_empty));
                    password.requestFocus();
                    return;
                }
                if (!Judge.getInstance().judgePassword(strPassword)) {
                    ToastUtils.showNOrmalToast(this, getResources().getString(R.string.Password_cannot_conform));
                    password.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(strConfirmPassword)) {
                    ToastUtils.showNOrmalToast(this, getResources().getString(R.string.Confirm_password_cannot_be_empty));
                    confirm_password.requestFocus();
                    return;
                }
                if (!strPassword.equals(strConfirmPassword)) {
                    ToastUtils.showNOrmalToast(this, getResources().getString(R.string.Two_input_password));
                    return;
                }
                // The network check is reached only when every earlier check passed. With no
                // connection, the method returns before the progress dialog opens or any request
                // is sent.
                if (TextUtils.isEmpty(strUsername) || TextUtils.isEmpty(strPassword) || !Judge.getInstance().judgePassword(strPassword) || TextUtils.isEmpty(strConfirmPassword) ||
                        !strPassword.equals(strConfirmPassword)) {
                    return;
                } else {
                    if (!AppContext.isNetworkConnected(this)) {
                        ToastUtils.showNOrmalToast(AppContext.getContextObject(), getResources().getString(R.string.NetworkConnected_Error));
                        return;
                    }
                }
                //  开启进度对话框
                createProgressBar("正在注册中，请稍后...");
                // Four form fields; ostype comes from Constants and is the same on every request.
                OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[4];
                params[0] = new OkHttpClientManager.Param("username", strUsername);
                params[1] = new OkHttpClientManager.Param("password", strPassword);
                params[2] = new OkHttpClientManager.Param("phone", phoneNumber);
                params[3] = new OkHttpClientManager.Param("ostype", Constants.RETURNCODE.OSTYPE);
                OkHttpClientManager.ResultCallback<HttpCallbResult> resultCallback = new OkHttpClientManager.ResultCallback<HttpCallbResult>() {
                    @Override
                    public void onProgress(long total, long current) {

                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showNOrmalToast(mContext, "注册失败");
                        disMissProgress();
                    }

                    @Override
                    public void onResponse(HttpCallbResult httpCallbResult) {
                        String code = httpCallbResult.getResponseCode();
                        // The code is compared as a string. "105" leads to login, "103" means
                        // already registered, "113" means the account or password is illegal, and
                        // any other value shows a generic error.
                        switch (code) {
                            case "105":
                                //  注册成功,执行默认登录操作
                                loginMainActivity(strUsername, strPassword);
                                break;
                            case "103":
                                //  你已经注册过了
                                ToastUtils.showNOrmalToast(SubmitAccountPasswordActivity.this, getResources().getString(R.string.you_have_registered));
                                break;
                            case "113":
                                //  账号或密码不合法
                                ToastUtils.showNOrmalToast(SubmitAccountPasswordActivity.this, getResources().getString(R.string.account_password_illegal));
                                break;
                            default:
                                ToastUtils.showNOrmalToast(SubmitAccountPasswordActivity.this, getResources().getString(R.string.other_error));
                                break;
                        }
                        // Runs after every branch, including "105" once loginMainActivity has
                        // started the login.
                        disMissProgress();
                    }
                };
                OkHttpClientManager.postAsyn(Define.REGIST_URL, resultCallback, 0, params);
                break;
        }
    }

    public void loginMainActivity(String oaName, String oaPass) {

        // commit() writes synchronously, so the credentials are stored before login(null) is
        // called on the next lines.
        SharedPreferences sp = getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("oa_name", oaName);
        editor.putString("oa_pass", oaPass);
        editor.commit();
        final OffLineLoginManager loginManager = new OffLineLoginManager(this);
        // This activity receives loginSuccess or loginFail from the manager.
        loginManager.setOffLineLoginListener(this);
        loginManager.login(null);
    }

    @Override
    public void loginSuccess(Map map) {
        try {
            UserBean userBean = Data.getInstance().getUserBean();
            // A null exam time is stored as an empty string, so "test_time" always holds a string.
            PreferenceUtils.setPrefString(this, "test_time", userBean.getExamTime() == null ? "" : userBean
                    .getExamTime());
            String last_login_name = PreferenceUtils.getPrefString(this, "last_username", "");
            String now_login_name = Data.getInstance().getUserBean().getUserName();
            boolean is_forced_out = PreferenceUtils.getPrefBoolean(this, "forced_out", false);
            // A forced-out flag combined with the same username as last time clears the flag and
            // skips the backup download. Any other case downloads only when the user bean has a
            // non-blank backup.
            if (is_forced_out && now_login_name.equals(last_login_name)) {
                PreferenceUtils.setPrefBoolean(this, "forced_out", false);
                handleSuccess();
            } else {
                if (!StringUtils.isBlank(Data.getInstance().getUserBean().getBackup())) {
                    DownloadOrUploadDB orUploadDB = new DownloadOrUploadDB(this);
                    orUploadDB.setDownloadDataListener(this);
                    // The download reports through handleSuccess or handleFail on this activity.
                    orUploadDB.Download();
                } else {
                    handleSuccess();
                }
            }
        } catch (Exception e) {
            // If anything in this block throws, the exception goes to ExceptionUtil and neither
            // handler runs, so this screen stays open.
            ExceptionUtil.handleException(e,"SubmitAccountPasswordActivity##loginSuccess");
        }

    }

    @Override
    public void loginFail(Map map) {
        // Only a toast is shown here, so the user stays on this screen and can submit again.
        Toast.makeText(mContext, "注册失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void handleSuccess() {
        disMissProgress();
        startActivity(new Intent(SubmitAccountPasswordActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void handleFail() {
        disMissProgress();
        // A failed download still opens MainActivity, so it does not block entry to the app.
        startActivity(new Intent(SubmitAccountPasswordActivity.this, MainActivity.class));
        finish();
    }
}
