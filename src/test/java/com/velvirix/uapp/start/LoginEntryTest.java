/*
 * Checks how OffLineLoginManager.login, called through TestSupport.login, picks between a stored
 * uid and a stored account and password. It also checks that the map the caller passes in reaches
 * the result as the same instance. Before each test a StubServer is started and the Data singleton
 * is cleared, so user details can come only from the login being tested.
 */
package com.velvirix.uapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.squareup.okhttp.Request;
import com.velvirix.uapp.OkHttpClientManager;
import com.velvirix.uapp.base.HttpCallbResult;
import com.velvirix.uapp.TestSupport;
import com.velvirix.uapp.stubserver.StubServer;
import com.velvirix.uapp.ua.Data;
import com.velvirix.uapp.ua.Define;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** OffLineLoginManager.login: which stored account it uses, and the caller's map coming back. */
@RunWith(RobolectricTestRunner.class)
public class LoginEntryTest {

    private StubServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    private String outcome;
    private Map outcomeMap;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // Clears the Data singleton so that a user bean left by an earlier test cannot satisfy the
        // user-name assertions.
        Data.instance = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void storedUidWinsOverAccountAndPassword() throws Exception {
        final String[] code = new String[1];
        // Quick registration ties account social01 to uid-01, and this server is expected to
        // answer it with code "105".
        OkHttpClientManager.postAsyn(Define.QUICK_REGISTER, new OkHttpClientManager.ResultCallback<HttpCallbResult>() {
            @Override
            public void onError(Request request, Exception e) {
                code[0] = "error";
            }

            @Override
            public void onResponse(HttpCallbResult response) {
                code[0] = response.getResponseCode();
            }

            @Override
            public void onProgress(long total, long current) {
            }
        }, 0, new OkHttpClientManager.Param("username", "social01"), new OkHttpClientManager.Param("uid", "uid-01"),
                new OkHttpClientManager.Param("token", "t"));
        waitFor(code);
        assertEquals("105", code[0]);

        // the stored password is wrong: only the uid login can succeed
        Map uparams = login("social01", "wrong123", "uid-01");
        assertEquals("success", outcome);
        // assertSame requires the very map the caller built, not a copy that only holds equal
        // entries.
        assertSame(uparams, outcomeMap);
        assertEquals("social01", Data.getInstance().getUserBean().getUserName());
    }

    @Test
    public void accountPasswordFailuresAndNoAccountReachLoginFailWithTheCallersMap() throws Exception {
        // "101", wrong password
        Map uparams = login("demo01", "wrong123", "");
        assertEquals("fail", outcome);
        assertSame(uparams, outcomeMap);

        // nothing usable stored: no request, loginFail at once
        uparams = login("demo01", "", "");
        assertEquals("fail", outcome);
        assertSame(uparams, outcomeMap);

        // The right password for the same account succeeds, which shows the earlier failures came
        // from the input and not from the server.
        login("demo01", "demo123", "");
        assertEquals("success", outcome);
        assertEquals("demo01", Data.getInstance().getUserBean().getUserName());
    }

    private Map login(String name, String password, String uid) throws InterruptedException {
        // Each call builds a fresh map with a tpoNum entry, so the identity check cannot pass by
        // reusing an older map.
        Map uparams = new HashMap();
        uparams.put("tpoNum", "1");
        TestSupport.LoginOutcome result = TestSupport.login(context, name, password, uid, uparams);
        outcome = result.outcome;
        outcomeMap = result.map;
        return uparams;
    }

    private static void waitFor(String[] value) throws InterruptedException {
        // Idles the main looper every 20 ms for at most 10 seconds, or until the callback fills
        // value[0].
        for (long end = System.currentTimeMillis() + 10000; value[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
