/*
 * Drives Mine-tab jobs under Robolectric against the StandInServer data: pigeon status and
 * following, the paged search of followed birds, ring-number lookup, and JPush messages from
 * broadcast to the message centre and the pages they lead to. A test logs in by storing the uid in
 * SPUtil, opens screens through mine and mineClick, then follows each started intent with next.
 * next checks the class, builds the activity and lets its list load. follows reads the server's
 * pigeonFollows to confirm a follow change reached the data. The search test adds extra birds to
 * the shared data and removes them in finally.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.StandIn;
import com.lorletro.jinjin.pigeonracing.function.login.Login1Activity;
import com.lorletro.jinjin.pigeonracing.function.main.MainActivity;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingCenterActivityLive;
import com.lorletro.jinjin.pigeonracing.function.main.master.PigeonStateActivity;
import com.lorletro.jinjin.pigeonracing.function.main.master.PigeonStateDetailActivity;
import com.lorletro.jinjin.pigeonracing.function.main.master.SearchPigeonStateActivity;
import com.lorletro.jinjin.pigeonracing.function.main.message.MessageActivity;
import com.lorletro.jinjin.pigeonracing.function.main.message.RacingMessageActivity;
import com.lorletro.jinjin.pigeonracing.function.main.message.StoreMessageActivity;
import com.lorletro.jinjin.pigeonracing.function.main.message.SystemMessageActivity;
import com.lorletro.jinjin.pigeonracing.function.main.message.WebMessageActivity;
import com.lorletro.jinjin.pigeonracing.function.main.store.PigeonStoreDetailActivityNew;
import com.lorletro.jinjin.pigeonracing.jpush.TestActivity;
import com.lorletro.jinjin.pigeonracing.server.StandInServer;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the Mine tab: my pigeons' status and following, ring-number lookup, push messages. */
@RunWith(RobolectricTestRunner.class)
public class PigeonAndMessageJobsTest {
    /**
     * Set in setUp for each test; the follow and search checks read and edit its data directly.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Polls with the looper running until the latest toast has exactly this text. The result goes
     * to assertTrue, so a timeout fails the test.
     */
    private static boolean toastIs(String text) throws Exception {
        return StandIn.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Same wait, but on all texts under the activity's window, for content that arrives after a
     * server answer.
     */
    private static boolean shows(Activity activity, String text) throws Exception {
        return StandIn.idleUntil(() -> StandIn.texts(activity.getWindow().getDecorView()).contains(text));
    }

    /** Clicks and lets the click's follow-ups run (ButterKnife takes the next click only after that). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Consumes the next started intent from the activity. It fails if that intent is for another
     * class, and otherwise builds that class through create, start and resume with setup().
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // The pull-to-refresh lists load 100 ms after the screen shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    private static void clickRow(ListView list, int position) {
        // The row view comes from the adapter with no view to reuse. Position doubles as the item
        // id, so listeners that read either value see the same index.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Opens the Mine tab of a fresh start; returns the main screen. */
    private static MainActivity mine() throws Exception {
        // Each call builds a fresh MainActivity, so pushes sent earlier are already stored when
        // the Mine tab reads its message count.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rdo_mine);
        // The extra 300 ms lets the tab's own loading, such as the unread count, finish before
        // callers look at it.
        StandIn.idleFor(300);
        return main;
    }

    private static Fragment mineTab(MainActivity main) {
        // FragmentPagerAdapter tags its fragments "android:switcher:" plus the pager id and
        // position, and position 4 of the main pager is Mine.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_main + ":4");
    }

    private static void mineClick(MainActivity main, int id) {
        // Mine rows live inside the tab fragment's view, not the activity's own layout, so they
        // are found through mineTab.
        mineTab(main).getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean follows(String uid, String pdbdid) {
        // True only when one entry has both this UID and this PDBDID, so a follow by another user
        // of the same bird does not count.
        for (JsonElement e : server.data().getAsJsonArray("pigeonFollows")) {
            if (uid.equals(e.getAsJsonObject().get("UID").getAsString())
                    && pdbdid.equals(e.getAsJsonObject().get("PDBDID").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void myPigeonsShowTheirStatusAndCanBeUnfollowedAndFollowed() throws Exception {
        // Storing the uid under uidnew2 is how these tests log in; the Mine tab and the detail's
        // follow button read it.
        SPUtil.getInstance(app).setInfo("uidnew2", "10001");
        MainActivity main = mine();
        mineClick(main, R.id.lyt_pigeon);
        PigeonStateActivity list = next(main, PigeonStateActivity.class);
        // Waiting for the second ring number means the list has loaded, so one read of the text
        // serves the checks that follow.
        assertTrue(shows(list, "2025-26-0012346"));
        String shown = StandIn.texts(list.getWindow().getDecorView());
        assertTrue(shown.contains("2025-26-0012345") && shown.contains("正常") && shown.contains("异常"));

        click(list, R.id.lyt_search);
        SearchPigeonStateActivity search = next(list, SearchPigeonStateActivity.class);
        // A pull with an empty box says so and closes its header again.
        PullRefreshListView pull = search.findViewById(R.id.plst_search_pigeon_state);
        // Starts a pull-down with the search box still empty, without a real drag.
        pull.doAutoPullRefreshing(false, 0);
        assertTrue(toastIs("搜索内容为空"));
        // Child 0 of the pull widget is its header, and height 0 means the header closed after the
        // empty-box toast.
        assertEquals(0, pull.getChildAt(0).getLayoutParams().height);
        // Eleven followed birds match "0020". After a full first page, a pull-up brings the eleventh,
        // even when the box has been edited meanwhile.
        JsonArray pigeons = server.data().getAsJsonArray("pigeons");
        JsonArray followed = server.data().getAsJsonArray("pigeonFollows");
        // The sizes are saved before any birds are added, so finally can cut the shared arrays
        // back to exactly the seeded entries.
        int seededPigeons = pigeons.size();
        int seededFollows = followed.size();
        try {
            // i runs from 10 to 20, which is 11 birds with PDBDID 910 to 920 and ring numbers
            // 2025-26-0020010 to 2025-26-0020020, each containing 0020. Every field not set here
            // is copied from the first seeded pigeon or follow.
            for (int i = 10; i <= 20; i++) {
                JsonObject pigeon = pigeons.get(0).getAsJsonObject().deepCopy();
                pigeon.addProperty("PDBDID", "9" + i);
                pigeon.addProperty("LoopNo", "2025-26-00200" + i);
                pigeons.add(pigeon);
                JsonObject follow = followed.get(0).getAsJsonObject().deepCopy();
                follow.addProperty("PDBDID", "9" + i);
                followed.add(follow);
            }
            ListView rows = pull.getRefreshableView();
            ((EditText) search.findViewById(R.id.edv_search)).setText("0020");
            click(search, R.id.txt_search);
            // Ten rows after the first search shows a first page of ten, which leaves the eleventh
            // bird for the next page.
            assertTrue(StandIn.idleUntil(() -> rows.getCount() == 10));
            ((EditText) search.findViewById(R.id.edv_search)).setText("0012346");
            // Called directly, without a drag. Reaching 11 rows means the next page still used
            // 0020 from the last search, not 0012346 now in the box.
            search.onPullUpToRefresh(null);
            assertTrue(StandIn.idleUntil(() -> rows.getCount() == 11));
        } finally {
            // Removing at the saved index until the size matches drops only the added entries,
            // even when an assertion above has failed.
            while (pigeons.size() > seededPigeons) {
                pigeons.remove(seededPigeons);
            }
            while (followed.size() > seededFollows) {
                followed.remove(seededFollows);
            }
        }
        ((EditText) search.findViewById(R.id.edv_search)).setText("0012346");
        // After cleanup only the seeded birds remain, and this query matches 0012346 but not
        // 0012345.
        click(search, R.id.txt_search);
        assertTrue(shows(search, "2025-26-0012346"));
        assertFalse(StandIn.texts(search.getWindow().getDecorView()).contains("2025-26-0012345"));

        // Row 0 is the only match, so the detail opened is for that bird.
        clickRow(((PullRefreshListView) search.findViewById(R.id.plst_search_pigeon_state)).getRefreshableView(), 0);
        PigeonStateDetailActivity detail = next(search, PigeonStateDetailActivity.class);
        assertTrue(shows(detail, "训放未归"));
        assertTrue(shows(detail, "已关注"));
        assertTrue(shows(detail, "所属公棚：长安公棚"));

        // The button toggles. The first tap removes the follow for user 10001 and bird 502 from
        // the server data, and the second adds it back, with the label switching each time.
        click(detail, R.id.lyt_focus);
        assertTrue(toastIs("取消关注成功"));
        assertFalse(follows("10001", "502"));
        assertEquals("关注", ((TextView) detail.findViewById(R.id.txt_focus)).getText().toString());
        click(detail, R.id.lyt_focus);
        assertTrue(toastIs("关注成功"));
        assertTrue(follows("10001", "502"));
        assertEquals("已关注", ((TextView) detail.findViewById(R.id.txt_focus)).getText().toString());
    }

    @Test
    public void ringNumberLookupShowsTheRaceHistory() throws Exception {
        SPUtil.getInstance(app).setInfo("uidnew2", "10001");
        MainActivity main = mine();
        mineClick(main, R.id.lyt_loop_no);
        // The ring-number search is reached from its own Mine row and shows the owner with the
        // number.
        SearchLoopNoActivity search = next(main, SearchLoopNoActivity.class);
        ((EditText) search.findViewById(R.id.edv_search)).setText("2024-26-0123456");
        click(search, R.id.txt_search);
        assertTrue(shows(search, "足环号：2024-26-0123456"));
        assertTrue(StandIn.texts(search.getWindow().getDecorView()).contains("赵长安"));

        clickRow((ListView) search.findViewById(R.id.lst_search), 0);
        SearchLoopNoRacingListActivity history = next(search, SearchLoopNoRacingListActivity.class);
        String shown = StandIn.texts(history.getWindow().getDecorView());
        assertTrue(shown.contains("【长安公棚】2025春季500公里决赛"));
        // The history for this ring lists two races, and the 500 km final is among them.
        assertEquals(2, ((ListView) history.findViewById(R.id.lst_racing)).getAdapter().getCount());
        assertTrue(shown.contains("空距：500"));
    }

    /**
     * Builds the broadcast JPush would send, with notification id 7, a fixed alert and the JSON
     * extras. It is limited to the app's package so only the app's own receivers get it.
     */
    private void push(String action, String extra) {
        Intent intent = new Intent(action).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7)
                .putExtra(JPushInterface.EXTRA_ALERT, "您有一条新消息")
                .putExtra(JPushInterface.EXTRA_EXTRA, extra);
        app.sendBroadcast(intent);
        // Idling lets the receiver finish storing the message before the test reads anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushedRaceNoticeReachesTheMessageCentreAndTheRaceCentre() throws Exception {
        // Type 4 is a race notice. Its extras carry the race id, name and distance that the race
        // page later shows.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":\"4\",\"title\":\"春季决赛开赛\",\"time\":\"2025-04-20 07:30\","
                + "\"riid\":\"301\",\"riracingname\":\"【长安公棚】2025春季500公里决赛\",\"clubname\":\"长安公棚\","
                + "\"entryamount\":\"20\",\"site\":\"河南驻马店\",\"ullage\":\"500\"}");
        MainActivity main = mine();
        // The received push counts as one unread message on the Mine tab of the activity built
        // afterwards.
        assertEquals("1", ((TextView) mineTab(main).getView().findViewById(R.id.txt_msg_count)).getText().toString());

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"4\"}");
        // Opening the notification starts the message centre from the application context, so the
        // intent is read from the application's shadow, not an activity's.
        assertEquals(MessageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        mineClick(main, R.id.lyt_msg);
        MessageActivity centre = next(main, MessageActivity.class);
        assertTrue(shows(centre, "春季决赛开赛"));

        // Position 0 of the message pager holds the system list, where the race notice appears.
        Fragment sys = centre.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_master + ":0");
        clickRow((ListView) sys.getView().findViewById(R.id.lst_msg), 0);
        RacingMessageActivity race = next(centre, RacingMessageActivity.class);
        assertTrue(shows(race, "赛事名称：【长安公棚】2025春季500公里决赛"));
        assertTrue(StandIn.texts(race.getWindow().getDecorView()).contains("空距：500"));
        click(race, R.id.txt_skip);
        // The room id 90001 is not in the pushed extras, so the race centre starts only after that
        // lookup. The test waits until an intent is queued.
        assertTrue(StandIn.idleUntil(() -> shadowOf(race).peekNextStartedActivity() != null));
        Intent live = shadowOf(race).getNextStartedActivity();
        assertEquals(RacingCenterActivityLive.class.getName(), live.getComponent().getClassName());
        assertEquals("301", live.getStringExtra("riId"));
        assertEquals("90001", live.getStringExtra("roomId"));
    }

    @Test
    public void otherMessagesAndRefusals() throws Exception {
        // A custom message opens TestActivity.
        Intent custom = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, "hello");
        // A custom message uses a different action and extra from the notification pushes, and it
        // starts TestActivity.
        app.sendBroadcast(custom);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TestActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // System (1), activity (2) and notice (3) messages open their pages, a club message (6) lists on the "mine"
        // tab and leads to the pigeon; an unknown type opens nothing.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":\"2\",\"title\":\"收鸽活动\",\"id\":\"71\"}");
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":\"9\",\"title\":\"未知消息\"}");
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":\"1\",\"title\":\"系统维护\",\"content\":\"今晚停机维护\"}");
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":\"3\",\"title\":\"收鸽公告\",\"id\":\"2620\",\"cid\":\"680\"}");
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":\"6\",\"title\":\"拍卖提醒\",\"apid\":\"11\",\"atid\":\"1\"}");
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        Fragment sys = centre.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_master + ":0");
        Fragment mine = centre.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_master + ":1");
        ListView sysList = sys.getView().findViewById(R.id.lst_msg);
        clickRow(sysList, 0);
        WebMessageActivity web = next(centre, WebMessageActivity.class);
        // The type 3 notice loads its article by the pushed id with type=1.
        assertEquals("http://203.0.113.10:8082/H5Page/NoticeInfoContent.aspx?id=2620&type=1",
                shadowOf((WebView) web.findViewById(R.id.wv_msg)).getLastLoadedUrl());
        click(web, R.id.txt_skip);
        // The jump button forwards the pushed cid as the ciId extra.
        assertEquals("680", shadowOf(web).getNextStartedActivity().getStringExtra("ciId"));
        clickRow(sysList, 1);
        assertTrue(shows(next(centre, SystemMessageActivity.class), "今晚停机维护"));
        clickRow(sysList, 2);
        // The unknown type 9 row starts nothing.
        assertNull(shadowOf(centre).getNextStartedActivity());
        clickRow(sysList, 3);
        String page = shadowOf((WebView) next(centre, WebMessageActivity.class).findViewById(R.id.wv_msg)).getLastLoadedUrl();
        // The type 2 activity page is loaded with its pushed id 71 and type=2.
        assertEquals("http://203.0.113.10:8082/H5Page/NoticeInfoContent.aspx?id=71&type=2", page);
        // Fetches the loaded page for real, to check the server serves that article text at that
        // address.
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("长安公棚2031春季收鸽活动"));
        }
        clickRow((ListView) mine.getView().findViewById(R.id.lst_msg), 0);
        StoreMessageActivity store = next(centre, StoreMessageActivity.class);
        assertTrue(shows(store, "去竞拍"));
        click(store, R.id.txt_skip);
        Intent pigeon = shadowOf(store).getNextStartedActivity();
        assertEquals(PigeonStoreDetailActivityNew.class.getName(), pigeon.getComponent().getClassName());
        // The auction message's jump button passes the pushed apid on to the pigeon detail.
        assertEquals("11", pigeon.getStringExtra("apid"));

        // Following while logged out leads to the SMS login.
        Intent intent = new Intent(app, PigeonStateDetailActivity.class).putExtra("pdbdid", "503");
        PigeonStateDetailActivity detail = Robolectric.buildActivity(PigeonStateDetailActivity.class, intent).setup().get();
        assertTrue(shows(detail, "鸽主：李秦川"));
        click(detail, R.id.lyt_focus);
        assertTrue(toastIs("请先登录"));
        assertEquals(Login1Activity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // A ring number without races is not found.
        SPUtil.getInstance(app).setInfo("uidnew2", "10001");
        // The uid is stored before the search screen is built, so the search runs as user 10001.
        SearchLoopNoActivity search = Robolectric.buildActivity(SearchLoopNoActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edv_search)).setText("2025-26-0000000");
        click(search, R.id.txt_search);
        assertTrue(toastIs("未查到相关信息"));
    }
}
