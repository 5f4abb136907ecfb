/*
 * Registers an account on StubServer through OkHttpClientManager.postAsyn, then logs in through
 * TestSupport.login, which returns the outcome string and the map passed to the login result. A
 * server is started before and stopped after each test. Successful logins are checked through the
 * user bean held by the Data singleton, and failures through the outcome, the returned map and the
 * latest toast.
 */
package com.velvirix.uapp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.squareup.okhttp.Request;
import com.velvirix.uapp.OkHttpClientManager;
import com.velvirix.uapp.R;
import com.velvirix.uapp.TestSupport;
import com.velvirix.uapp.base.HttpCallbResult;
import com.velvirix.uapp.stubserver.StubServer;
import com.velvirix.uapp.ua.Data;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.ui.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Accounts on the stand-in server, through the app's register request and OffLineLoginManager. */
@RunWith(RobolectricTestRunner.class)
public class ServerLoginTest {

    private StubServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Outcome and map of the most recent login call; each call to login overwrites both.
     */
    private String outcome;
    private Map outcomeMap;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registeredAccountLogsInByNameOrPhone() throws Exception {
        // A one-element array lets the anonymous callback store the response code. A null value
        // means no callback has run yet.
        final String[] code = new String[1];
        OkHttpClientManager.postAsyn(Define.REGIST_URL, new OkHttpClientManager.ResultCallback<HttpCallbResult>() {
            @Override
            public void onError(Request request, Exception e) {
                code[0] = "error " + e;
            }

            @Override
            public void onResponse(HttpCallbResult response) {
                code[0] = response.getResponseCode();
            }

            @Override
            public void onProgress(long total, long current) {
            }
        }, 0, new OkHttpClientManager.Param("username", "reader01"), new OkHttpClientManager.Param("password", "read123"),
                new OkHttpClientManager.Param("phone", "13912345678"), new OkHttpClientManager.Param("ostype", Constants.RETURNCODE.OSTYPE));
        // Idles the main looper every 20 ms for at most 10 seconds until a code arrives. If time
        // runs out, code[0] stays null and the assertion below fails.
        for (long end = System.currentTimeMillis() + 10000; code[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(Constants.RETURNCODE.USER_REGISTER_SUCCESS, code[0]);

        // The same account must be able to log in both by its user name and by the phone number
        // given at registration.
        login("reader01", "read123");
        assertEquals("success", outcome);
        assertEquals("reader01", Data.getInstance().getUserBean().getUserName());
        assertFalse(Data.getInstance().getUserBean().getTokenId().isEmpty());

        login("13912345678", "read123");
        assertEquals("success", outcome);
        assertEquals("13912345678", Data.getInstance().getUserBean().getPhoneNumber());
    }

    @Test
    public void wrongPasswordUnknownUserAndLockedAccountFail() throws Exception {
        // "101" hands the start screen's marker map to loginFail in place of the missing one
        login("demo01", "wrong123");
        assertEquals("fail", outcome);
        assertEquals("APPStart", outcomeMap.get("APPStart"));

        // An unknown user fails with no map at all and shows the User_not_exsit toast.
        login("nobody01", "read123");
        assertEquals("fail", outcome);
        assertNull(outcomeMap);
        assertEquals(context.getString(R.string.User_not_exsit), ShadowToast.getTextOfLatestToast());

        // A locked account fails and shows the User_account_locked toast.
        login("locked01", "lock123");
        assertEquals("fail", outcome);
        assertEquals(context.getString(R.string.User_account_locked), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Passes an empty uid and a null map, so only the account and password can drive the login.
     */
    private void login(String name, String password) throws InterruptedException {
        TestSupport.LoginOutcome result = TestSupport.login(context, name, password, "", null);
        outcome = result.outcome;
        outcomeMap = result.map;
    }
}
