/*
 * Robolectric tests drive the Mine tab's screens end to end against the server object from
 * StandIn.server(), then read that server's JSON data back to check what the screens sent. Each
 * test stores a login in SPUtil, builds activities, types into fields and clicks views, then waits
 * for a toast or a view's text before asserting. The helpers chain: click drains the main looper
 * after each click, next checks and builds the screen the previous one started, and shows and
 * toastIs poll through StandIn.idleUntil because server answers arrive asynchronously. Server data
 * is read only after the success toast has appeared.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.StandIn;
import com.lorletro.jinjin.pigeonracing.function.main.MainActivity;
import com.lorletro.jinjin.pigeonracing.function.main.mine.account.AccountSafeActivity;
import com.lorletro.jinjin.pigeonracing.function.main.mine.account.EditAccountActivity;
import com.lorletro.jinjin.pigeonracing.function.main.mine.account.EditPasswordByOldPasswordActivity;
import com.lorletro.jinjin.pigeonracing.function.main.mine.account.EditPhoneActivity;
import com.lorletro.jinjin.pigeonracing.function.main.mine.account.MineInfoActivity;
import com.lorletro.jinjin.pigeonracing.server.StandInServer;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile and log out, account security, WeChat login, share, feedback, about: from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * Fetched before each test. Tests read its data() JSON to see what the screens stored, and
     * lastCode to get the verification code it issued.
     */
    private StandInServer server;
    /**
     * Preference store of the current application. logIn writes to it, and the logout and WeChat
     * tests check that "uidnew2" is absent.
     */
    private SPUtil sp;

    /**
     * Runs before every test, so each test starts with the server and preferences of the
     * application Robolectric created for it.
     */
    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        sp = SPUtil.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Marks uid as logged in by writing the three keys the app reads. The IM password is "t-" plus
     * the uid, for example "t-10801". Tests call this before building a screen so that the screen
     * starts logged in.
     */
    private void logIn(String uid) {
        sp.setInfo("uidnew2", uid);
        sp.setInfo("wangyiusername2", uid);
        sp.setInfo("wangyipassword2", "t-" + uid);
    }

    /**
     * Scans the server's "users" array for a string "UID" match. It returns null when no user
     * matches, so a chained get() on the result would throw a NullPointerException.
     */
    private JsonObject user(String uid) {
        for (JsonElement user : server.data().getAsJsonArray("users")) {
            if (uid.equals(user.getAsJsonObject().get("UID").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** Starts the app and opens the Mine tab. */
    private MainActivity mineTab() {
        // setup() runs create, start and resume. The radio click then switches the main screen to
        // the Mine tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rdo_mine);
        return main;
    }

    /** Opens the screen the activity started last, with the intent it was started with. */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent from the queue, so successive calls see
        // successive starts. The assert fails if a different screen was started, and building with
        // the same intent passes its extras along.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Clicks the view and runs what the click posted (ButterKnife's click listeners re-enable themselves by a post). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Same as the activity version. The dialog must not be null, so a failed dialogWith lookup
     * ends in a NullPointerException here.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Needs an exact match of the whole TextView text. It returns false if idleUntil gives up
     * before the async answer fills the view.
     */
    private static boolean shows(Activity activity, int id, String text) throws Exception {
        return StandIn.idleUntil(() -> text.equals(text(activity, id)));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Only the latest toast counts. Consecutive checks in a test use different texts, so a stale
     * toast cannot satisfy the next check.
     */
    private static boolean toastIs(String text) throws Exception {
        return StandIn.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Returns the latest dialog only while it is showing and contains the given view. This tells
     * the login, sex, photo and share dialogs apart.
     */
    private static Dialog dialogWith(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null ? dialog : null;
    }

    /**
     * Needs the latest dialog to be an AppCompat AlertDialog, or the cast fails. It does not idle
     * the looper; the toastIs that follows does the waiting.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Nickname and location both edit through EditActivity's ev_nickname field. A successful save
     * must show its toast and finish the screen.
     */
    private static void edit(Activity from, String value, String toast) throws Exception {
        EditActivity edit = next(from, EditActivity.class).get();
        type(edit, R.id.ev_nickname, value);
        click(edit, R.id.txt_save);
        assertTrue(toastIs(toast));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void profileIsShownEditedAndLoggedOut() throws Exception {
        logIn("10801");
        // A profile that answers after its screen is closed doesn't reach the closed screen. The stand-in answers
        // under its own lock, so holding it keeps the answer back.
        synchronized (server) {
            Robolectric.buildActivity(MineInfoActivity.class).setup().pause().stop().destroy();
        }
        // Runs after the lock is released, so the held answer is delivered while only the
        // destroyed screen was waiting for it.
        StandIn.settle();
        MainActivity main = mineTab();
        assertTrue(shows(main, R.id.txt_user, "宝鸡鸽友"));
        // The tab shows the balance without a fraction, while the coin screen below shows the same
        // balance as 12.50.
        assertEquals("鸽币：12", text(main, R.id.txt_phone));
        assertEquals("保证金：300", text(main, R.id.txt_score));
        // The coin screen shows the stored balance with its fraction.
        click(main, R.id.lyt_score);
        assertEquals("鸽币：12.50 鸽币", text(next(main, MyPigeonMoneyActivity.class).get(), R.id.txt_money));
        // Waits for the IM login made with logIn's credentials, so the later not-LOGINED check
        // really comes from logging out.
        assertTrue(StandIn.idleUntil(() -> NIMClient.getStatus() == StatusCode.LOGINED));

        click(main, R.id.rlt_login);
        ActivityController<MineInfoActivity> controller = next(main, MineInfoActivity.class);
        Activity info = controller.get();
        assertTrue(shows(info, R.id.txt_nickname, "宝鸡鸽友"));
        // Before any edit, the account name is unset and the safety line shows the account as
        // protected.
        assertEquals("未设置", text(info, R.id.txt_account));
        assertEquals("陕西宝鸡", text(info, R.id.txt_location));
        assertEquals("已保护", text(info, R.id.txt_account_safe));

        click(info, R.id.rlt_nickname);
        edit(info, "渭水鸽友", "昵称修改成功");
        click(info, R.id.rlt_location);
        edit(info, "陕西汉中", "地址更新成功");

        // The sex choice is made in a dialog rather than a screen, and the women option is clicked
        // inside it.
        click(info, R.id.rlt_sex);
        click(dialogWith(R.id.txt_sex_women), R.id.txt_sex_women);
        assertTrue(toastIs("更新性别成功"));

        click(info, R.id.rlt_account);
        Activity account = next(info, EditAccountActivity.class).get();
        type(account, R.id.ev_nickname, "baoji8801");
        click(account, R.id.txt_save);
        // Saving an account name first asks for confirmation. The success toast only follows the
        // positive button.
        confirm();
        assertTrue(toastIs("用户名设置成功"));

        // Avatar from the album: the pick, then the system crop writing a 100x100 picture to the file the app names.
        click(info, R.id.rlt_icon);
        assertTrue(StandIn.idleUntil(() -> dialogWith(R.id.lyt_photo) != null));
        click(dialogWith(R.id.lyt_photo), R.id.lyt_photo);
        // The album pick goes out as ACTION_PICK. Its result carries a content Uri, which the app
        // passes on to a crop request.
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        Intent crop = shadowOf(info).getNextStartedActivity();
        // No crop app runs, so the test writes a 100x100 PNG itself to the output file the app put
        // in the crop intent.
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
        assertTrue(toastIs("头像上传成功"));
        // After upload, the server stores an image URL under a path made from the uid.
        assertTrue(user("10801").get("Img").getAsString().startsWith("http://203.0.113.10:8082/images/u10801-"));

        // Pausing and resuming makes the screen show the profile again. The checks then expect all
        // four edits made above.
        controller.pause().resume();
        assertTrue(shows(info, R.id.txt_nickname, "渭水鸽友"));
        assertEquals("陕西汉中", text(info, R.id.txt_location));
        assertEquals("女", text(info, R.id.txt_sex));
        assertEquals("baoji8801", text(info, R.id.txt_account));

        click(info, R.id.btn_exit);
        assertTrue(toastIs("退出账号成功"));
        // Logging out removes the uid preference, ends the IM login and closes the profile screen.
        assertNull(sp.getInfo("uidnew2"));
        assertTrue(NIMClient.getStatus() != StatusCode.LOGINED);
        assertTrue(info.isFinishing());
    }

    @Test
    public void accountSecuritySetsPhoneAndPassword() throws Exception {
        // User 10803 starts with no phone and no password, which is why the screen shows it as
        // unprotected.
        logIn("10803");
        Activity info = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        assertTrue(shows(info, R.id.txt_account_id, "10803"));
        assertEquals("未保护", text(info, R.id.txt_account_safe));
        click(info, R.id.rlt_account_safe);
        Activity safe = next(info, AccountSafeActivity.class).get();
        assertEquals("未设置", text(safe, R.id.txt_phone_edit));
        assertEquals("未设置", text(safe, R.id.txt_password_edit));

        click(safe, R.id.lyt_phone);
        // Peeking leaves the started intent queued for next() to consume. It is kept so the result
        // can be handed back to safe.
        Intent toPhone = shadowOf(safe).peekNextStartedActivityForResult().intent;
        Activity phone = next(safe, EditPhoneActivity.class).get();
        assertEquals("设置手机", text(phone, R.id.txt_title));
        type(phone, R.id.edt_phone, "13600008803");
        click(phone, R.id.txt_code);
        assertTrue(toastIs("验证码获取成功"));
        // The typed code is the one the server issued for this number, so the check cannot pass on
        // a guessed code.
        type(phone, R.id.edt_code, server.lastCode("13600008803"));
        click(phone, R.id.txt_edit);
        assertTrue(toastIs("设置手机成功"));
        // Separately built activities are not linked, so the phone screen's result intent is
        // delivered to the account screen by hand.
        shadowOf(safe).receiveResult(toPhone, Activity.RESULT_OK, shadowOf(phone).getResultIntent());
        // The mask keeps the first three and last four digits: 13600008803 becomes 136****8803.
        assertEquals("手机号码：136****8803", text(safe, R.id.txt_phone));

        click(safe, R.id.lyt_password);
        Intent toPassword = shadowOf(safe).peekNextStartedActivityForResult().intent;
        Activity password = next(safe, EditPasswordByOldPasswordActivity.class).get();
        assertEquals("设置密码", text(password, R.id.txt_title));
        type(password, R.id.edt_password_new, "new8803");
        type(password, R.id.edt_password_new1, "new8803");
        click(password, R.id.txt_edit);
        assertTrue(toastIs("密码设置成功"));
        shadowOf(safe).receiveResult(toPassword, Activity.RESULT_OK, shadowOf(password).getResultIntent());
        assertEquals("修改", text(safe, R.id.txt_password_edit));
        // The server's record must now hold exactly the phone and password typed above.
        assertEquals("13600008803", user("10803").get("Phone").getAsString());
        assertEquals("new8803", user("10803").get("UserPassword").getAsString());
    }

    @Test
    public void accountSecurityRefusals() throws Exception {
        // User 10802 already has a phone. The extras pass its current number directly, and the top
        // line shows it masked.
        logIn("10802");
        Intent toPhone = new Intent().putExtra("type", "2").putExtra("phone", "13600008802");
        Activity phone = Robolectric.buildActivity(EditPhoneActivity.class, toPhone).setup().get();
        assertEquals("当前手机号码：136****8802", text(phone, R.id.txt_phone_top));
        // This number belongs to another user, so the code request is refused with an "already
        // exists" toast.
        type(phone, R.id.edt_phone, "13800000000");
        click(phone, R.id.txt_code);
        assertTrue(toastIs("手机号码已存在"));
        type(phone, R.id.edt_phone, "13600008812");
        // "0000" is not the issued code, so the change is refused.
        type(phone, R.id.edt_code, "0000");
        click(phone, R.id.txt_edit);
        assertTrue(toastIs("验证码错误"));

        Intent toPassword = new Intent().putExtra("type", "2");
        Activity password = Robolectric.buildActivity(EditPasswordByOldPasswordActivity.class, toPassword).setup().get();
        type(password, R.id.edt_password_old, "wrong8802");
        type(password, R.id.edt_password_new, "new8802");
        // The two new passwords differ by one character, so the mismatch toast comes first. The
        // old password is only judged once both match.
        type(password, R.id.edt_password_new1, "new8802x");
        click(password, R.id.txt_edit);
        assertTrue(toastIs("两次输入的密码不一致"));
        type(password, R.id.edt_password_new1, "new8802");
        click(password, R.id.txt_edit);
        assertTrue(toastIs("原密码错误"));
        type(password, R.id.edt_password_old, "old8802");
        click(password, R.id.txt_edit);
        assertTrue(toastIs("密码修改成功"));
        assertEquals("new8802", user("10802").get("UserPassword").getAsString());
        // Both phone attempts were refused, so the stored phone must be unchanged.
        assertEquals("13600008802", user("10802").get("Phone").getAsString());
    }

    @Test
    public void profileEditRefusals() throws Exception {
        logIn("10802");
        Intent toNickname = new Intent().putExtra("type", "1").putExtra("nickname", "安全鸽友");
        Activity edit = Robolectric.buildActivity(EditActivity.class, toNickname).setup().get();
        // An empty nickname and then one containing a flagged word are both refused, and the
        // screen stays open.
        type(edit, R.id.ev_nickname, "");
        click(edit, R.id.txt_save);
        assertTrue(toastIs("输入昵称不能为空"));
        type(edit, R.id.ev_nickname, "鸽棚管理员");
        click(edit, R.id.txt_save);
        assertTrue(toastIs("内容包含敏感字符"));
        assertFalse(edit.isFinishing());

        logIn("10803");
        Activity account = Robolectric.buildActivity(EditAccountActivity.class).setup().get();
        // "ab12" has four characters, below the six-character minimum.
        type(account, R.id.ev_nickname, "ab12");
        click(account, R.id.txt_save);
        assertTrue(toastIs("账号为6-16位数字字母组合"));
        // "tester01" is accepted locally, but the server refuses it after confirmation because
        // that user already exists.
        type(account, R.id.ev_nickname, "tester01");
        click(account, R.id.txt_save);
        confirm();
        assertTrue(toastIs("该用户已存在"));
        assertEquals("安全鸽友", user("10802").get("NickName").getAsString());
    }

    @Test
    public void weChatLoginReportsWeChatMissing() throws Exception {
        // No logIn call, so the header shows the login prompt, and clicking it opens a dialog with
        // a WeChat button.
        MainActivity main = mineTab();
        assertTrue(shows(main, R.id.txt_user, "点击登录"));
        click(main, R.id.rlt_login);
        Dialog login = dialogWith(R.id.img_wx);
        click(login, R.id.img_wx);
        assertTrue(toastIs("请先安装微信客户端"));
        assertFalse(login.isShowing());
        assertNull(sp.getInfo("uidnew2"));
    }

    @Test
    public void shareReportsQqAndWeChatMissing() throws Exception {
        logIn("10801");
        MainActivity main = mineTab();
        // Without QQ, sharing shows a failure toast and closes the dialog. WeChat is only checked
        // for closing the dialog, with no toast asserted.
        click(main, R.id.lyt_share);
        Dialog share = dialogWith(R.id.share_qq);
        click(share, R.id.share_qq);
        assertTrue(toastIs("分享失败:未安装QQ"));
        assertFalse(share.isShowing());

        click(main, R.id.lyt_share);
        share = dialogWith(R.id.share_weixin);
        click(share, R.id.share_weixin);
        assertFalse(share.isShowing());
    }

    @Test
    public void feedbackIsSent() throws Exception {
        MainActivity main = mineTab();
        click(main, R.id.lyt_reward);
        Activity reward = next(main, RewardActivity.class).get();
        type(reward, R.id.edt_name, "王鸽友");
        type(reward, R.id.edt_phone, "13600008899");
        click(reward, R.id.btn_commit);
        // Name and phone are filled but the feedback text is empty, so nothing is sent.
        assertTrue(toastIs("反馈信息为空"));
        type(reward, R.id.edt_reward, "希望增加赛事提醒");
        click(reward, R.id.btn_commit);
        assertTrue(toastIs("反馈成功"));
        assertTrue(reward.isFinishing());
        JsonArray feedbacks = server.data().getAsJsonArray("feedbacks");
        // The last entry in the server's feedbacks array is taken as the one this screen just
        // sent.
        JsonObject sent = feedbacks.get(feedbacks.size() - 1).getAsJsonObject();
        assertEquals("希望增加赛事提醒", sent.get("feedback").getAsString());
        assertEquals("13600008899", sent.get("usertel").getAsString());
    }

    @Test
    public void aboutShowsTheLocalVersion() throws Exception {
        MainActivity main = mineTab();
        click(main, R.id.lyt_about_mine);
        // The about screen shows the app's local version name, with no server call awaited.
        assertEquals("当前版本号：1.0", text(next(main, AboutUsActivity.class).get(), R.id.txt_version));
    }
}
