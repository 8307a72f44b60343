/*
 * Exercises the live-room screens end to end under Robolectric at a 360×1280 dp size. It covers a
 * race room opened from intent extras, a club room reached from the club page, and the screen that
 * names and starts the user's own broadcast. Sign-in is simulated by writing the uid, IM account
 * and password into SPUtil and logging the IM client in. Helpers then walk the fragment and view
 * trees to find the chat, its input field, and its send and gift buttons. Coin balances and stream
 * records are checked in server.data(), tests that edit that JSON restore it in finally blocks,
 * and requests are checked by capturing what System.out prints.
 */
package com.lorletro.jinjin.pigeonracing.function.wangyi;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.SurfaceHolder;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.StandIn;
import com.lorletro.jinjin.pigeonracing.function.login.LoginActivity;
import com.lorletro.jinjin.pigeonracing.function.login.Register1Activity;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingCenterActivityLive;
import com.lorletro.jinjin.pigeonracing.function.wangyi.helper.WangYiIMHelper;
import com.lorletro.jinjin.pigeonracing.function.wangyi.media.NEVideoView;
import com.lorletro.jinjin.pigeonracing.server.StandInServer;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.function.main.mine.MyPigeonMoneyActivity;
import com.lorletro.jinjin.pigeonracing.function.main.master.MasterDetailActivity;
import com.lorletro.jinjin.pigeonracing.function.main.MainActivity;
import com.lorletro.jinjin.pigeonracing.function.main.mine.MineFragmentNew;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nim.uikit.chatroom.fragment.ChatRoomMessageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;

import static com.lorletro.jinjin.pigeonracing.StandIn.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A race's live room (also after an account login or an SMS registration), a club's live room, broadcasting my room. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class LiveRoomJobsTest {
    private StandInServer server;
    private SPUtil sp;

    @Before
    public void setUp() throws Exception {
        // Each test gets the server from StandIn.server() before any screen is built, because the
        // screens load from it as soon as they are set up.
        server = StandIn.server();
        sp = SPUtil.getInstance(RuntimeEnvironment.getApplication());
        // The shadow media player only prepares data sources it has media info for. Each stream is
        // registered with a duration of 3600000 ms, which is one hour, and a preparation delay of
        // 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("rtmp://live.example/680"), new ShadowMediaPlayer.MediaInfo(3600000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("rtmp://live.example/682"), new ShadowMediaPlayer.MediaInfo(3600000, 0));
    }

    /** Signed in as the login does it: the stored uid and IM account, and the IM login with that account. */
    private void logIn(String uid) {
        // The uid is stored under uidnew2, the key the screens read as the signed-in user. The IM
        // account and password are stored under their own keys.
        sp.setInfo("uidnew2", uid);
        sp.setInfo("wangyiusername2", uid);
        sp.setInfo("wangyipassword2", "t-" + uid);
        // The IM password is "t-" followed by the uid, the same value that is stored in
        // wangyipassword2.
        WangYiIMHelper.getInstance().login(new LoginInfo(uid, "t-" + uid));
    }

    /** Holds when the step holds and the stand-in, which prints every request, printed the text meanwhile. */
    private static boolean printsWhile(String text, Callable<Boolean> step) throws Exception {
        // The real stream is kept so that the finally block can put it back even when the step
        // throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The print stream autoflushes and encodes as UTF-8, so printed JSON bodies with Chinese
        // text can be matched after they are decoded as UTF-8.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            // The step runs first, and the printed text is checked only if the step holds.
            // Everything printed while the step waits counts, not just output from the tap.
            return step.call() && printed.toString("UTF-8").contains(text);
        } finally {
            System.setOut(out);
        }
    }

    private JsonObject user(String uid) {
        // This scans the server's users array on each call and compares by the UID field as a
        // string. It returns null when no user matches, and callers that chain get on the result
        // would then fail.
        for (JsonElement user : server.data().getAsJsonArray("users")) {
            if (uid.equals(user.getAsJsonObject().get("UID").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private static RacingCenterActivityLive raceRoom() {
        Intent intent = new Intent().putExtra("riId", "301").putExtra("roomId", "90001")
                .putExtra("pullUrl", "rtmp://live.example/680").putExtra("status", "1");
        // setup() runs the activity through create, start, resume and visible. The room and stream
        // come entirely from the extras: race 301, room 90001, and status "1".
        return Robolectric.buildActivity(RacingCenterActivityLive.class, intent).setup().get();
    }

    /** The surface comes up as the window system would bring it. */
    private static void surfaceCreated(NEVideoView view) {
        // The fake holder that Robolectric attaches to the SurfaceView is fetched, and each
        // callback registered on it is invoked. Without this call the view's callbacks never see a
        // surface.
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) org.robolectric.shadow.api.Shadow.extract(view)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }

    private static ChatRoomMessageFragment chat(FragmentActivity activity) {
        // Only the direct children of each top-level fragment are searched, so the chat fragment
        // must sit exactly one level down. The method returns null until it has been attached.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof ChatRoomMessageFragment) {
                    return (ChatRoomMessageFragment) child;
                }
            }
        }
        return null;
    }

    /** The first view of the type under root whose text is the text (any, for null). */
    private static View find(View root, Class<? extends View> type, String text) {
        // The search is depth-first and pre-order, and the first match wins. The cast to TextView
        // runs only when text is non-null, so a search for EditText with null text matches any
        // view of that type, while a search by text needs a TextView type.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A gift of the chat's gift row, by its name and price. */
    private static View gift(View chat, String text) {
        // The gift cell is the parent of the label whose text is the name and price on separate
        // lines. The method throws a NullPointerException if no label matches.
        return (View) find(chat, TextView.class, text).getParent();
    }

    private static String nextStarted() {
        // getNextStartedActivity removes the intent it returns, so each start can be seen only
        // once, and this returns null when none is queued.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void raceLiveRoomChatAndGifts() throws Exception {
        logIn("10805");
        sp.setInfo("userpigeonmoney2", "15");
        RacingCenterActivityLive room = raceRoom();
        // The title comes from a load that finishes after setup, so the test polls until it
        // arrives.
        assertTrue(shows(() -> "【长安公棚】2025春季500公里决赛".equals(text(room, R.id.txt_title))));
        NEVideoView video = room.findViewById(R.id.video_view);
        surfaceCreated(video);
        assertTrue(shows(video::isPlaying));
        // The count of the room's other members (rooms live on in process between tests).
        assertTrue(shows(() -> chat(room) != null && ("人气：" + room.getMemberCount()).equals(text(room, R.id.txt_memberCount))));

        View chat = chat(room).getView();
        ((EditText) find(chat, EditText.class, null)).setText("开笼了吗");
        // The send button is found by its label, the first Button under the chat whose text
        // matches.
        find(chat, Button.class, "发送").performClick();
        assertTrue(shows(() -> StandIn.texts(chat).contains("开笼了吗")));

        // Gifts: 鸽粮 costs 10 of the 15 coins; the second one is too dear and opens the top-up screen.
        find(chat, Button.class, "礼物").performClick();
        // The gift row appears only after the gift button is pressed.
        assertTrue(shows(() -> StandIn.texts(chat).contains("鸽粮\n10")));
        // It goes to the stream's owner, the room's creator.
        assertTrue(printsWhile("\"getuid\":\"10002\"", () -> {
            gift(chat, "鸽粮\n10").performClick();
            return shows(() -> StandIn.texts(chat).contains("送出 鸽粮 x1"));
        }));
        // 15 coins minus the gift's price of 10 leaves 5. Both the server's user record and the
        // locally stored balance must show 5.
        assertEquals("5", user("10805").get("PigeonMoney").getAsString());
        assertEquals("5", sp.getInfo("userpigeonmoney2"));
        assertTrue(StandIn.texts(chat).contains("余额：5.00"));
        // A second gift would cost 10 while only 5 remain, so the top-up screen opens and the
        // server balance stays at 5.
        gift(chat, "鸽粮\n10").performClick();
        assertTrue(shows(() -> MyPigeonMoneyActivity.class.getName().equals(nextStarted())));
        assertEquals("5", user("10805").get("PigeonMoney").getAsString());

        // Full screen: the same room's chat over the same stream.
        room.findViewById(R.id.img_fullscreen).performClick();
        Intent[] next = new Intent[1];
        // Assigning to a one-slot array lets the lambda hand the intent back out, since a lambda
        // can only read local variables that are effectively final.
        assertTrue(shows(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        // The full-screen activity gets the same stream through the videoPath extra.
        assertEquals("rtmp://live.example/680", next[0].getStringExtra("videoPath"));
        VideoAllScreenActivity full = Robolectric.buildActivity(VideoAllScreenActivity.class, next[0]).setup().get();
        NEVideoView fullVideo = full.findViewById(R.id.video_view);
        surfaceCreated(fullVideo);
        assertTrue(shows(fullVideo::isPlaying));
        View fullChat = chat(full).getView();
        ((EditText) find(fullChat, EditText.class, null)).setText("全屏看直播");
        find(fullChat, Button.class, "发送").performClick();
        // A message sent from full screen must also appear in the first screen's chat, which shows
        // that both screens are in the same room.
        assertTrue(shows(() -> StandIn.texts(fullChat).contains("全屏看直播") && StandIn.texts(chat).contains("全屏看直播")));
    }

    @Test
    public void guestGiftNeedsLoginAndImLogoutKicksOut() throws Exception {
        // A guest enters through the room's link address (RequestAddr); a gift asks to log in first.
        RacingCenterActivityLive guest = raceRoom();
        // With no IM login the room is still entered, and the polling waits for the entry notice
        // in the chat.
        assertTrue(shows(() -> chat(guest) != null && StandIn.texts(chat(guest).getView()).contains("进入了直播间")));
        View chat = chat(guest).getView();
        find(chat, Button.class, "礼物").performClick();
        assertTrue(shows(() -> StandIn.texts(chat).contains("鸽粮\n10")));
        gift(chat, "鸽粮\n10").performClick();
        // The toast is read straight away, without polling, so the gift tap must show it
        // synchronously.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        Dialog login = ShadowDialog.getLatestDialog();
        // The login dialog is recognised by its img_wx view.
        assertTrue(login.isShowing() && login.findViewById(R.id.img_wx) != null);
        login.dismiss();
        // Backing out of the guest room comes before logIn so that the member room is a fresh
        // activity.
        guest.onBackPressed();

        // Logged in to the IM, the room is entered as that account; logging out of the IM kicks it out.
        logIn("10805");
        RacingCenterActivityLive member = raceRoom();
        // The chat shows the member's uid once the room is entered as that account.
        assertTrue(shows(() -> chat(member) != null && StandIn.texts(chat(member).getView()).contains("10805")));
        // Logging out of the IM client makes the room report the kick reason IM_LOGOUT in a toast.
        NIMClient.getService(AuthService.class).logout();
        assertTrue(shows(() -> ShadowToast.showedToast("被踢出聊天室，原因:IM_LOGOUT")));
    }

    /** The race room is entered as the member, who sends a message there. */
    private static void chatsInTheRaceRoomAs(String uid, String message) throws Exception {
        // The IM login is not done here, so it must already have been done by the login or
        // registration screen that ran before.
        RacingCenterActivityLive room = raceRoom();
        assertTrue(shows(() -> chat(room) != null && StandIn.texts(chat(room).getView()).contains(uid)));
        View chat = chat(room).getView();
        ((EditText) find(chat, EditText.class, null)).setText(message);
        find(chat, Button.class, "发送").performClick();
        assertTrue(shows(() -> StandIn.texts(chat).contains(message)));
    }

    @Test
    public void accountLoginAndSmsRegistrationSignInToTheIm() throws Exception {
        // The test starts logged out of the IM, so that entering a room as 11001 later shows the
        // login screen signed in itself.
        NIMClient.getService(AuthService.class).logout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_user)).setText("guess01");
        ((EditText) login.findViewById(R.id.edt_pwd)).setText("abc123");
        login.findViewById(R.id.txt_login).performClick();
        // The login screen finishes once the login succeeds. The account then maps to uid 11001,
        // which is the uid the room must show.
        assertTrue(shows(login::isFinishing));
        chatsInTheRaceRoomAs("11001", "账号登录来看直播");

        NIMClient.getService(AuthService.class).logout();
        Intent phone = new Intent().putExtra("phone", "13512340001");
        Register1Activity register = Robolectric.buildActivity(Register1Activity.class, phone).setup().get();
        register.findViewById(R.id.txt_code).performClick();
        // The server keeps the last code it sent for each phone number. The test polls because the
        // request for a code is asynchronous.
        assertTrue(shows(() -> server.lastCode("13512340001") != null));
        ((EditText) register.findViewById(R.id.edt_pwd)).setText(server.lastCode("13512340001"));
        register.findViewById(R.id.txt_register).performClick();
        // Registration has succeeded when the stored uid is set and differs from the account
        // login's 11001.
        assertTrue(shows(() -> sp.getInfo("uidnew2") != null && !"11001".equals(sp.getInfo("uidnew2"))));
        chatsInTheRaceRoomAs(sp.getInfo("uidnew2"), "新用户来看直播");
    }

    @Test
    public void aRoomNeverCreatedIsNotEntered() throws Exception {
        // Room 99999 is one the server never created, so the room screen shows the "chat room does
        // not exist" toast.
        logIn("10805");
        Intent intent = new Intent().putExtra("riId", "301").putExtra("roomId", "99999")
                .putExtra("pullUrl", "rtmp://live.example/680").putExtra("status", "1");
        Robolectric.buildActivity(RacingCenterActivityLive.class, intent).setup();
        assertTrue(shows(() -> ShadowToast.showedToast("聊天室不存在")));
    }

    @Test
    public void clubLiveRoomChatGiftsAndFullScreen() throws Exception {
        logIn("10807");
        sp.setInfo("userpigeonmoney2", "20");
        // The club page is opened by its ciId. Tab index 2 is where grd_live lists the club's
        // streams.
        Intent clubIntent = new Intent(RuntimeEnvironment.getApplication(), MasterDetailActivity.class).putExtra("ciId", "682");
        MasterDetailActivity club = Robolectric.buildActivity(MasterDetailActivity.class, clubIntent).setup().get();
        ((TabLayout) club.findViewById(R.id.tab_master)).getTabAt(2).select();
        assertTrue(shows(() -> StandIn.texts(club.findViewById(R.id.grd_live)).contains("渭河公棚训放直播")));
        ((AdapterView<?>) club.findViewById(R.id.grd_live)).performItemClick(null, 0, 0);
        Intent[] next = new Intent[1];
        assertTrue(shows(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        // Live grid item 0 must open MasterLiveActivity.
        assertEquals(MasterLiveActivity.class.getName(), next[0].getComponent().getClassName());

        MasterLiveActivity live = Robolectric.buildActivity(MasterLiveActivity.class, next[0]).setup().get();
        surfaceCreated((NEVideoView) live.findViewById(R.id.video_view));
        assertTrue(shows(((NEVideoView) live.findViewById(R.id.video_view))::isPlaying));
        // The club room's chat is ready once its gift button is shown.
        assertTrue(shows(() -> chat(live) != null && StandIn.texts(chat(live).getView()).contains("礼物")));
        View chat = chat(live).getView();
        find(chat, Button.class, "礼物").performClick();
        assertTrue(shows(() -> StandIn.texts(chat).contains("鲜花\n1")));
        // The club gift is sent to uid 10806, the owner of the club's stream, as the request body
        // printed by the server shows.
        assertTrue(printsWhile("\"getuid\":\"10806\"", () -> {
            gift(chat, "鲜花\n1").performClick();
            return shows(() -> StandIn.texts(chat).contains("送出 鲜花 x1"));
        }));
        // A gift priced 1 out of 20 coins leaves 19.
        assertEquals("19", user("10807").get("PigeonMoney").getAsString());

        ((TabLayout) live.findViewById(R.id.tab_live)).getTabAt(1).select();
        // Tab index 1 of tab_live shows the host's name, which is loaded from the server.
        assertTrue(shows(() -> "渭河主播".equals(text(live, R.id.txt_master_name))));

        live.findViewById(R.id.img_fullscreen).performClick();
        assertTrue(shows(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        // The club's full-screen activity is built from the intent that the full-screen tap
        // started.
        VideoAllScreenActivityMaster full = Robolectric.buildActivity(VideoAllScreenActivityMaster.class, next[0]).setup().get();
        View fullChat = chat(full).getView();
        ((EditText) find(fullChat, EditText.class, null)).setText("训放顺利");
        find(fullChat, Button.class, "发送").performClick();
        // Text sent from full screen must appear in both chats, which shows the two screens share
        // the club room.
        assertTrue(shows(() -> StandIn.texts(fullChat).contains("训放顺利") && StandIn.texts(chat).contains("训放顺利")));
        // The full screen's share button offers the share choices.
        full.findViewById(R.id.img_share).performClick();
        assertTrue(shows(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.share_qq) != null));
    }

    @Test
    public void broadcastMyRoomRenamedAndBoundToTheClubsRace() throws Exception {
        logIn("10804");
        // The Mine tab loads the user's stream info as soon as it is selected.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rdo_mine).performClick();
        // The button shows by default; wait for the answer of GetLiverStreamInfoByUID.
        java.lang.reflect.Field answer = MineFragmentNew.class.getDeclaredField("mMyVideoInfoBean");
        answer.setAccessible(true);
        // The field is read by reflection because nothing visible changes when the answer arrives.
        // A non-null value shows the load has finished.
        assertTrue(shows(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MineFragmentNew && answer.get(fragment) != null) {
                    return true;
                }
            }
            return false;
        }));
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_live).getVisibility());
        main.findViewById(R.id.img_live).performClick();
        Intent[] next = new Intent[1];
        assertTrue(shows(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        // The live button passes the stream's nCid "nc681" on to the setting screen.
        assertEquals("nc681", next[0].getStringExtra("nCid"));

        // Index 2 of liveStreams is the record the setting screen updates. It is held before the
        // change so that the finally block can restore it.
        JsonObject stream = server.data().getAsJsonArray("liveStreams").get(2).getAsJsonObject();
        try {
            MineLiveSettingActivity setting = Robolectric.buildActivity(MineLiveSettingActivity.class, next[0]).setup().get();
            // The setting screen opens with the room name the server holds.
            assertEquals("秦岭鸽友直播", text(setting, R.id.edt_name));
            // The club's first race (GetClubRacingInfo) is what a race broadcast binds.
            java.lang.reflect.Field riid = MineLiveSettingActivity.class.getDeclaredField("riid");
            riid.setAccessible(true);
            // riid is filled in by an asynchronous load of the club's races. Starting before it
            // arrives would bind no race.
            assertTrue(shows(() -> riid.get(setting) != null));
            ((EditText) setting.findViewById(R.id.edt_name)).setText("秦岭预赛直播");
            setting.findViewById(R.id.type_racing).performClick();
            // A short idle lets the race-type choice be handled before the start tap.
            StandIn.idleFor(100);
            setting.findViewById(R.id.txt_begin).performClick();
            assertTrue(shows(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
            assertEquals(ConfigActivity.class.getName(), next[0].getComponent().getClassName());
            assertEquals("秦岭预赛直播", next[0].getStringExtra("roomName"));
            // Starting writes the new name and the bound race into the server's stream record, not
            // just into the next screen's extras.
            assertEquals("秦岭预赛直播", stream.get("RoomName").getAsString());
            assertEquals(riid.get(setting), stream.get("RID").getAsString());
        } finally {
            // The name and RID are restored whether or not the asserts passed, so later readers of
            // the server data see the original record.
            stream.addProperty("RoomName", "秦岭鸽友直播");
            stream.addProperty("RID", "0");
        }
    }

    @Test
    public void broadcastRefusesAnEmptyNameAndARaceAnotherStreamHas() throws Exception {
        logIn("10804");
        Intent intent = new Intent().putExtra("roomId", "90003").putExtra("pushUrl", "rtmp://push.example/681")
                .putExtra("roomName", "秦岭鸽友直播").putExtra("cid", "681").putExtra("nCid", "nc681");
        // The extras describe the user's own stream, the same one the Mine tab opens.
        MineLiveSettingActivity setting = Robolectric.buildActivity(MineLiveSettingActivity.class, intent).setup().get();
        ((EditText) setting.findViewById(R.id.edt_name)).setText("");
        setting.findViewById(R.id.txt_begin).performClick();
        // An empty name is refused before any race is bound.
        assertTrue(shows(() -> "房间名称不能为空".equals(ShadowToast.getTextOfLatestToast())));

        java.lang.reflect.Field riid = MineLiveSettingActivity.class.getDeclaredField("riid");
        riid.setAccessible(true);
        assertTrue(shows(() -> riid.get(setting) != null));
        // Binding the same race to stream index 1 makes the start look like a clash with another
        // host's stream.
        JsonObject other = server.data().getAsJsonArray("liveStreams").get(1).getAsJsonObject();
        try {
            other.addProperty("RID", (String) riid.get(setting));
            ((EditText) setting.findViewById(R.id.edt_name)).setText("秦岭鸽友直播");
            setting.findViewById(R.id.type_racing).performClick();
            StandIn.idleFor(100);
            setting.findViewById(R.id.txt_begin).performClick();
            assertTrue(shows(() -> "已经有主播关联该赛事".equals(ShadowToast.getTextOfLatestToast())));
            // The refusal leaves the user's own stream record, index 2, unbound, with RID still
            // "0".
            assertEquals("0", server.data().getAsJsonArray("liveStreams").get(2).getAsJsonObject().get("RID").getAsString());
        } finally {
            // Index 1's RID goes back to "0" even if an assertion failed, so the borrowed race
            // binding does not leak into later tests.
            other.addProperty("RID", "0");
        }
    }
}
