/*
 * Re-authenticates the user from credentials saved in the private "user" SharedPreferences and
 * reports the result to an OffLineLoginListener. login chooses a uid quick login or an
 * account/password login; each posts asynchronously through OkHttpClientManager and decides in its
 * callback from the server's response code. On code "100" the user detail and version go into the
 * Data singleton, a non-blank share URL is saved as "apk_resource", and loginSuccess is called.
 * The caller's uparams map is handed back to the listener unchanged in most outcomes, so set the
 * listener before calling login or results are dropped.
 */
package com.velvirix.uapp.pu;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.velvirix.uapp.OkHttpClientManager;
import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.base.HttpCallbResult;
import com.velvirix.uapp.bn.Judge;
import com.velvirix.uapp.ua.Data;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.uo.ToastUtils;
import com.velvirix.uapp.vn.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;

public class OffLineLoginManager {
    /**
     * Null until setOffLineLoginListener is called; every callback checks it first, so without a
     * listener results are silently dropped instead of throwing.
     */
    private OffLineLoginListener offLineLoginListener = null;
    /**
     * Also used inside the network callbacks for preferences, string resources and toasts, after
     * login has already returned.
     */
    private Context mContext = null;

    public OffLineLoginManager(Context context) {
        mContext = context;
    }

    public void setOffLineLoginListener(OffLineLoginListener offLineLoginListener) {
        this.offLineLoginListener = offLineLoginListener;
    }

    /**
     * Logs in with the account stored in the "user" prefs: by uid when one is stored, otherwise by
     * account and password. With neither stored the listener gets loginFail(uparams) at once.
     */
    public void login(Map uparams) {
        SharedPreferences userSp = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        String userName = userSp.getString("oa_name", "");
        String pwd = userSp.getString("oa_pass", "");
        String userId = userSp.getString("oa_account_uid", "");
        // A stored uid wins even when an account and password are also stored; values
        // StringUtils.isBlank accepts count as not stored.
        if (!StringUtils.isBlank(userId)) {
            loginWithUID(userId, uparams);
        } else if (!StringUtils.isBlank(userName) && !StringUtils.isBlank(pwd)) {
            loginWithAcountAndPassword(userName, pwd, uparams);
        } else if (offLineLoginListener != null) {
            // With nothing stored to log in with, failure is reported synchronously, before login
            // returns, unlike the two network paths.
            offLineLoginListener.loginFail(uparams);
        }
    }

    /**
     * 账号密码登录
     *
     * @param acount
     * @param password
     */
    private void loginWithAcountAndPassword(String acount, String password, final Map uparams) {
        // Three slots: identifier, password and OS type; the identifier's key depends on which
        // format the account matches.
        OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[3];
        // The account check runs first, so a string that passes both checks is sent as username,
        // not phone.
        if (Judge.getInstance().isAccount(acount)) {
            params[0] = new OkHttpClientManager.Param("username", acount);
        } else if (Judge.getInstance().judgePhoneNums(acount)) {//判断是否是手机号
            params[0] = new OkHttpClientManager.Param("phone", acount);
        }
        params[1] = new OkHttpClientManager.Param("password", password);
        params[2] = new OkHttpClientManager.Param("ostype", Constants.RETURNCODE.OSTYPE);
        // Posting is asynchronous: login returns before any listener call, and every outcome
        // arrives through the callback below.
        OkHttpClientManager.postAsyn(Define.LOGIN_URL, new OkHttpClientManager.ResultCallback<HttpCallbResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A failed request is reported to the listener exactly like a rejected
                        // login.
                        if (offLineLoginListener != null) {
                            offLineLoginListener.loginFail(uparams);
                        }
                    }

                    @Override
                    public void onResponse(HttpCallbResult response) {
                        // Codes are matched as strings; any code not listed here falls to default
                        // and only calls loginFail.
                        switch (response.getResponseCode()) {
                            case "100"://登陆成功
                                //1本地存储User信息
                                Data.getInstance().setUserBean(response.getDetail());
                                // getVersion is dereferenced right after, so a success response is
                                // expected to carry version data.
                                Data.getInstance().setVersion(response.getVersion());
                                String url = response.getVersion().getShareUrl();
                                // When the URL is null or blank, the previously saved apk_resource
                                // value is left in place.
                                if (url != null && !StringUtils.isBlank(url)) {
                                    PreferenceUtils.setPrefString(mContext, "apk_resource", url);
                                }
                                if (offLineLoginListener != null) {
                                    offLineLoginListener.loginSuccess(uparams);
                                }
                                break;
                            case "101":
                                // With no caller map, a fresh map holding APPStart=APPStart is
                                // passed instead, so the listener still gets a non-null map
                                // marking a startup login; otherwise uparams goes through as in
                                // other failures.
                                if (uparams == null) {
                                    Map params = new HashMap<>();
                                    params.put("APPStart", "APPStart");
                                    if (offLineLoginListener != null) {
                                        offLineLoginListener.loginFail(params);
                                    }
                                } else {
                                    if (offLineLoginListener != null) {
                                        offLineLoginListener.loginFail(uparams);
                                    }
                                }
                                break;
                            case "110"://账户被锁定
                                if (offLineLoginListener != null) {
                                    offLineLoginListener.loginFail(uparams);
                                }
                                // The listener is called before the toast, and the toast text
                                // comes from the context's string resources.
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.User_account_locked), Toast.LENGTH_SHORT).show();
                                break;
                            case "102"://该用户不存在
                                if (offLineLoginListener != null) {
                                    offLineLoginListener.loginFail(uparams);
                                }
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.User_not_exsit), Toast.LENGTH_SHORT).show();
                                break;
                            case "118":
                                // Only a toast naming the login type derived from the response
                                // message is shown; neither listener callback runs in this case.
                                ToastUtils.showCustomToast(mContext, "您选择的登陆方式错误，请选择" + StringUtils.getLoginType(response.getMessage()) + "快速登陆!");
                                break;
                            default:
                                if (offLineLoginListener != null) {
                                    offLineLoginListener.loginFail(uparams);
                                }
                                break;
                        }
                    }

                    // Progress updates are ignored.
                    @Override
                    public void onProgress(long total, long current) {

                    }
                }, 0, params
        );
    }

    /**
     * uid快速登陆
     *
     * @param uid
     */
    private void loginWithUID(String uid, final Map uparams) {
        // The quick login sends only the uid and the OS type; no password is sent on this path.
        OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[2];
        params[0] = new OkHttpClientManager.Param("uid", uid);
        params[1] = new OkHttpClientManager.Param("ostype", Constants.RETURNCODE.OSTYPE);
        OkHttpClientManager.postAsyn(Define.QUICK_LOGIN, new OkHttpClientManager.ResultCallback<HttpCallbResult>() {
                                         @Override
                                         public void onError(Request request, Exception e) {
                                             if (offLineLoginListener != null) {
                                                 offLineLoginListener.loginFail(uparams);
                                             }
                                         }

                                         @Override
                                         public void onResponse(HttpCallbResult response) {
                                             // Same handling as the account path, except that 101
                                             // and 118 have no case here, so they fall to default
                                             // and call loginFail with uparams unchanged.
                                             switch (response.getResponseCode()) {
                                                 case "100"://登陆成功
                                                     //1本地存储User信息
                                                     Data.getInstance().setUserBean(response.getDetail());
                                                     Data.getInstance().setVersion(response.getVersion());
                                                     String url = response.getVersion().getShareUrl();
                                                     if (url != null && !StringUtils.isBlank(url)) {
                                                         PreferenceUtils.setPrefString(mContext, "apk_resource", url);
                                                     }
                                                     if (offLineLoginListener != null) {
                                                         offLineLoginListener.loginSuccess(uparams);
                                                     }
                                                     break;
                                                 case "110"://登陆账户被锁定
                                                     if (offLineLoginListener != null) {
                                                         offLineLoginListener.loginFail(uparams);
                                                     }
                                                     Toast.makeText(mContext, mContext.getResources().getString(R.string.User_account_locked), Toast.LENGTH_SHORT).show();
                                                     break;
                                                 case "102"://该用户不存在
                                                     if (offLineLoginListener != null) {
                                                         offLineLoginListener.loginFail(uparams);
                                                     }
                                                     Toast.makeText(mContext, mContext.getResources().getString(R.string.User_not_exsit), Toast.LENGTH_SHORT).show();
                                                     break;
                                                 default:
                                                     if (offLineLoginListener != null) {
                                                         offLineLoginListener.loginFail(uparams);
                                                     }
                                                     break;
                                             }
                                         }

                                         @Override
                                         public void onProgress(long total, long current) {

                                         }
                                     }, 0, params
        );
    }

    /**
     * Implemented by the caller; both methods receive the map given to login, except for the
     * substituted APPStart map on account-login code 101.
     */
    public interface OffLineLoginListener {
        public void loginSuccess(Map params);

        public void loginFail(Map params);
    }
}
