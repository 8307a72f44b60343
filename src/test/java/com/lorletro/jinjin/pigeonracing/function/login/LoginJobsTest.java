/*
 * Drives the login, registration and password-reset screens through their own widgets against the
 * StandIn server. It checks what the app stores in SPUtil, which toasts it shows and which screens
 * it starts. Each test builds a fresh activity, types into its EditTexts, taps a button, then runs
 * the main looper with StandIn.idleUntil until the stored uid or the expected toast appears. setUp
 * runs StandIn.server before each test, and that call clears the stored login, so every test
 * begins logged out. SMS codes are read back from the server with lastCode, so a test can type the
 * code the server actually issued for that phone.
 */
package com.lorletro.jinjin.pigeonracing.function.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.StandIn;
import com.lorletro.jinjin.pigeonracing.function.main.mine.ScoreStoreActivity;
import com.lorletro.jinjin.pigeonracing.server.StandInServer;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in and registering against the backend stand-in, through the login screens themselves. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Kept so tests can read back the SMS code the server issued for a phone number.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Besides returning the server, this grants the runtime permissions, re-enables
        // ButterKnife clicks and clears the stored login, so it must run before any activity is
        // built.
        server = StandIn.server();
    }

    /**
     * Sets the text directly, without key events; the screens read the fields only when a button
     * is tapped, so this is enough.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Waits up to ten seconds for the latest toast to equal text. An older toast with the same
     * text would satisfy it at once, so each step in a test expects a toast that differs from the
     * one before it.
     */
    private static boolean toastIs(String text) throws Exception {
        return StandIn.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Reads the stored user id under uidnew2 and turns a missing entry into an empty string, so
     * callers can use equals and isEmpty without a null check.
     */
    private String uid(Activity activity) {
        String uid = SPUtil.getInstance(activity).getInfo("uidnew2");
        return uid == null ? "" : uid;
    }

    /**
     * Builds a new LoginActivity, fills both fields and taps login without waiting; callers idle
     * the looper themselves to see the answer.
     */
    private LoginActivity login(String user, String password) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.edt_user, user);
        type(activity, R.id.edt_pwd, password);
        activity.findViewById(R.id.txt_login).performClick();
        return activity;
    }

    @Test
    public void accountLoginStoresTheUser() throws Exception {
        // The server data maps tester01 with abc123 to uid 10001. A successful login also stores
        // the user name and finishes the activity.
        LoginActivity activity = login("tester01", "abc123");
        assertTrue(StandIn.idleUntil(() -> "10001".equals(uid(activity))));
        assertEquals("tester01", SPUtil.getInstance(activity).getInfo("usernamenew2"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void accountLoginRefusals() throws Exception {
        // A wrong password must leave no uid stored. The two empty-field cases each use a fresh
        // activity, and each must produce its own refusal toast.
        LoginActivity activity = login("tester01", "wrong-password");
        assertTrue(toastIs("用户名或密码错误"));
        assertEquals("", uid(activity));
        login("", "abc123");
        assertTrue(toastIs("用户名为空"));
        login("tester01", "");
        assertTrue(toastIs("密码为空"));
    }

    @Test
    public void registeredAccountCanLogIn() throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity, R.id.edt_user, "newflyer7");
        type(activity, R.id.edt_pwd, "fly7777");
        activity.findViewById(R.id.txt_register).performClick();
        // The new uid comes from the server, so only that it is not empty is checked, and it is
        // kept for the login below.
        assertTrue(StandIn.idleUntil(() -> !uid(activity).isEmpty()));
        String registered = uid(activity);

        // A second tap with the same name must be refused, because the account now exists.
        activity.findViewById(R.id.txt_register).performClick();
        assertTrue(toastIs("该用户已存在"));

        // Logging in with the new name and password must store the same uid that registration
        // stored.
        LoginActivity login = login("newflyer7", "fly7777");
        assertTrue(StandIn.idleUntil(() -> registered.equals(uid(login))));
    }

    @Test
    public void codeLoginStoresTheUser() throws Exception {
        // Signs the IM client out first, so the account check below reflects this login and not an
        // earlier one.
        NIMClient.getService(AuthService.class).logout();
        Login1Activity activity = Robolectric.buildActivity(Login1Activity.class).setup().get();
        type(activity, R.id.edt_phone, "13800000000");
        activity.findViewById(R.id.txt_code).performClick();
        assertTrue(toastIs("验证码获取成功"));

        // wrong returns a four-digit code that cannot equal the issued one, so this tap must be
        // refused with the wrong-code toast.
        type(activity, R.id.edt_code, wrong(server.lastCode("13800000000")));
        activity.findViewById(R.id.txt_login).performClick();
        assertTrue(toastIs("验证码错误"));

        type(activity, R.id.edt_code, server.lastCode("13800000000"));
        activity.findViewById(R.id.txt_login).performClick();
        assertTrue(StandIn.idleUntil(() -> "10001".equals(uid(activity))));
        // The login is finished as the login dialog finishes one: IM signs in with the user's account.
        assertTrue(StandIn.idleUntil(activity::isFinishing));
        assertEquals("10001", NIMClient.getService(AuthService.class).getAccount());
        // The score store must show the balance of the user who just logged in, which is 120 for
        // this account.
        ScoreStoreActivity store = Robolectric.buildActivity(ScoreStoreActivity.class).setup().get();
        assertTrue(StandIn.texts(store.getWindow().getDecorView()).contains("我的鸽豆：120"));
    }

    @Test
    public void codeForAnUnknownPhoneIsRefused() throws Exception {
        // The first number is well formed but unknown to the server. The second has only seven
        // digits and gets the format refusal.
        Login1Activity activity = Robolectric.buildActivity(Login1Activity.class).setup().get();
        type(activity, R.id.edt_phone, "13811112222");
        activity.findViewById(R.id.txt_code).performClick();
        assertTrue(toastIs("手机号码不存在"));
        type(activity, R.id.edt_phone, "1380000");
        activity.findViewById(R.id.txt_code).performClick();
        assertTrue(toastIs("请输入正确的手机号码"));
    }

    @Test
    public void smsRegistrationThenPassword() throws Exception {
        Login1Activity entry = Robolectric.buildActivity(Login1Activity.class).setup().get();
        // Tapping register on the code-login screen starts Register1Activity and carries the typed
        // phone along; the next screen's user field must show it.
        type(entry, R.id.edt_phone, "13512345678");
        entry.findViewById(R.id.txt_register).performClick();
        // Lets the runnable ButterKnife posts after a click run, so the next tap on this activity
        // is not dropped.
        StandIn.idleFor(100);
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(Register1Activity.class.getName(), next.getComponent().getClassName());
        // getNextStartedActivity takes intents off the queue, so this call sees only the
        // account-login link's intent.
        entry.findViewById(R.id.txt_account).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());

        Register1Activity activity = Robolectric.buildActivity(Register1Activity.class, next).setup().get();
        assertEquals("13512345678", ((EditText) activity.findViewById(R.id.edt_user)).getText().toString());
        activity.findViewById(R.id.txt_code).performClick();
        assertTrue(toastIs("验证码获取成功"));
        // On this screen the SMS code goes into the field with id edt_pwd.
        type(activity, R.id.edt_pwd, server.lastCode("13512345678"));
        activity.findViewById(R.id.txt_register).performClick();
        // Waits for the password screen to be started instead of for a toast; by then the uid must
        // already be stored.
        assertTrue(StandIn.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertTrue(!uid(activity).isEmpty());
        Intent passwordScreen = shadowOf(activity).getNextStartedActivity();
        assertEquals(PasswordSetActivity.class.getName(), passwordScreen.getComponent().getClassName());

        // The password screen gets the intent the registration started. Both fields must match,
        // and afterwards the phone number and the new password must log in.
        PasswordSetActivity password = Robolectric.buildActivity(PasswordSetActivity.class, passwordScreen).setup().get();
        type(password, R.id.edt_pwd, "sms5678");
        type(password, R.id.edt_pwd1, "sms5678");
        password.findViewById(R.id.txt_commit).performClick();
        assertTrue(toastIs("注册成功"));
        LoginActivity login = login("13512345678", "sms5678");
        assertTrue(StandIn.idleUntil(() -> !uid(login).isEmpty()));
    }

    @Test
    public void forgottenPasswordIsResetBySms() throws Exception {
        ForgetPasswordByPhoneActivity activity = Robolectric.buildActivity(ForgetPasswordByPhoneActivity.class).setup().get();
        type(activity, R.id.edt_user, "13900000002");
        activity.findViewById(R.id.txt_code).performClick();
        assertTrue(toastIs("验证码获取成功"));
        // While the countdown runs a second tap sends no new code, which would void the first.
        String code = server.lastCode("13900000002");
        // The server's latest code for this phone must be unchanged after the second tap and half
        // a second of looper time.
        activity.findViewById(R.id.txt_code).performClick();
        StandIn.idleFor(500);
        assertEquals(code, server.lastCode("13900000002"));
        type(activity, R.id.edt_code, server.lastCode("13900000002"));
        type(activity, R.id.edt_pwd, "newpass9");
        // The confirmation differs from the password, so the reset must be refused before anything
        // changes.
        type(activity, R.id.edt_pwd1, "newpass8");
        activity.findViewById(R.id.txt_commit).performClick();
        assertTrue(toastIs("两次输入的密码不一致"));

        type(activity, R.id.edt_pwd1, "newpass9");
        activity.findViewById(R.id.txt_commit).performClick();
        assertTrue(toastIs("修改密码成功，请前往登录"));
        // The reset was made by phone number, but the login uses the account name anchor02. It
        // must succeed with the new password as uid 10002.
        LoginActivity login = login("anchor02", "newpass9");
        assertTrue(StandIn.idleUntil(() -> "10002".equals(uid(login))));
    }

    /**
     * Returns 4321 when the code is 1234 and 1234 otherwise, so the result never matches the given
     * code.
     */
    private static String wrong(String code) {
        return code.equals("1234") ? "4321" : "1234";
    }
}
