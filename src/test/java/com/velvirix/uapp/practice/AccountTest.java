/*
 * Runs the account screens against a StubServer started before each test and stopped after it,
 * with PracticeSupport.startState resetting shared state first. Each test types into the screen's
 * EditTexts, clicks its submit button, then polls with idleUntil, since server replies arrive
 * asynchronously. Success is checked either by the screen finishing and launching MainActivity
 * (landsOnMain) or by a specific toast text. The logged-in user is read back from the Data
 * singleton or from the "user" shared preferences.
 */
package com.velvirix.uapp.practice;

import static com.velvirix.uapp.practice.PracticeSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.velvirix.uapp.R;
import com.velvirix.uapp.ak.SubmitAccountPasswordActivity;
import com.velvirix.uapp.ap.MainActivity;
import com.velvirix.uapp.ap.NewpwdActivity;
import com.velvirix.uapp.file.PerfectAccountActivity;
import com.velvirix.uapp.stubserver.StubServer;
import com.velvirix.uapp.ua.Data;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The account screens against the stand-in: register, name a social account, set a new password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private Application app;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // State is reset before the server starts, so no earlier test's login or data leaks in.
        PracticeSupport.startState(app);
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so each test gets a new server.
        server.stop();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void landsOnMain(Activity activity) throws InterruptedException {
        // The screen finishes only after the server reply is handled, so the check polls rather
        // than asserting at once.
        idleUntil(activity::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newAccountRegistersLogsInAndLandsOnTheMainScreen() throws Exception {
        SubmitAccountPasswordActivity register = Robolectric.buildActivity(SubmitAccountPasswordActivity.class,
                new Intent(app, SubmitAccountPasswordActivity.class)).setup().get();
        type(register, R.id.userName, "learner01");
        type(register, R.id.password, "abc1234");
        type(register, R.id.confirm_password, "abc1234");
        register.findViewById(R.id.btn_account_password_sure).performClick();
        landsOnMain(register);
        // After registration the Data singleton holds the new user, showing that the app also
        // logged in.
        assertEquals("learner01", Data.getInstance().getUserBean().getUserName());

        // the same name a second time is refused
        SubmitAccountPasswordActivity again = Robolectric.buildActivity(SubmitAccountPasswordActivity.class,
                new Intent(app, SubmitAccountPasswordActivity.class)).setup().get();
        type(again, R.id.userName, "learner01");
        type(again, R.id.password, "abc1234");
        type(again, R.id.confirm_password, "abc1234");
        again.findViewById(R.id.btn_account_password_sure).performClick();
        // A second registration with the same name gets this refusal string as a toast; the test
        // waits until it is the latest toast.
        String refused = app.getString(R.string.you_have_registered);
        idleUntil(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void socialAccountIsNamedAndLoggedIn() throws Exception {
        Intent intent = new Intent(app, PerfectAccountActivity.class)
                .putExtra("token", "social-token").putExtra("uid", "uid-77").putExtra("remark", "QQ");
        PerfectAccountActivity perfect = Robolectric.buildActivity(PerfectAccountActivity.class, intent).setup().get();
        type(perfect, R.id.perfect_user_name, "social77");
        perfect.findViewById(R.id.perfect_next_btn).performClick();
        landsOnMain(perfect);
        assertEquals(app.getString(R.string.regist_succeed), ShadowToast.getTextOfLatestToast());
        // The uid is stored under "oa_account_uid" in the "user" preferences; the "" default makes
        // a missing key fail.
        assertEquals("uid-77", app.getSharedPreferences("user", Context.MODE_PRIVATE).getString("oa_account_uid", ""));
    }

    @Test
    public void newPasswordIsSetAndShown() throws Exception {
        // the reset step before this screen hands over the phone and a token
        PracticeSupport.login(app, "demo01", "demo123");

        Intent intent = new Intent(app, NewpwdActivity.class).putExtra("phone", "13800000001")
                .putExtra("tokenId", Data.getInstance().getUserBean().getTokenId());
        NewpwdActivity reset = Robolectric.buildActivity(NewpwdActivity.class, intent).setup().get();
        type(reset, R.id.et_new_password, "demo456");
        type(reset, R.id.new_user_surepassword, "demo456");
        reset.findViewById(R.id.findpwdBtn).performClick();
        // Success is shown only as a toast, so the test waits for its exact text.
        idleUntil(() -> app.getString(R.string.reset_password_succeed).equals(ShadowToast.getTextOfLatestToast()));
        // Logging in with the new password at the end shows the server accepted the change.
        PracticeSupport.login(app, "demo01", "demo456");
    }
}
