/*
 * Drives the Mine tab's store screens under Robolectric against the JSON data of the server from
 * StoreScreens: the auction lists, the deposit and pigeon-coin top-ups, the bean store, and what
 * happens when logged out or without WeChat. fromMine is the usual way in: it logs a user in,
 * opens the Mine tab, waits for the nickname, taps a row and builds the screen that tap started.
 * Tests that pay call weChatInstalled first. That swaps the app's global WeChat API for one that
 * records each PayReq in payRequests. order and user then read the server data to check which
 * order was created and that no balance moved.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.AdapterView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.StandIn;
import com.lorletro.jinjin.pigeonracing.app.PigeonApp;
import com.lorletro.jinjin.pigeonracing.function.login.Login1Activity;
import com.lorletro.jinjin.pigeonracing.function.main.MainActivity;
import com.lorletro.jinjin.pigeonracing.function.main.mine.fragment.StoreOkFragment;
import com.lorletro.jinjin.pigeonracing.function.main.mine.fragment.StoringFragment;
import com.lorletro.jinjin.pigeonracing.function.main.news.NoticeActivity1;
import com.lorletro.jinjin.pigeonracing.function.main.store.PigeonStoreDetailActivity;
import com.lorletro.jinjin.pigeonracing.function.main.store.StoreScreens;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My auctions, the deposit, pigeon coins and the bean store, from the Mine tab against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineStoreJobsTest extends StoreScreens {
    /** What the app handed to WeChat Pay. */
    private final List<PayReq> payRequests = new ArrayList<>();

    /** Logs in as the seed user, opens Mine and waits for the user's balances; then taps the row. */
    private <T extends Activity> T fromMine(String uid, String nickName, int row, Class<T> screen) throws Exception {
        // The login comes before MainActivity is built, so the Mine tab loads this user's profile
        // when it first shows.
        login(uid);
        MainActivity main = open(MainActivity.class, null);
        tap(main, R.id.rdo_mine);
        // Waiting for the nickname makes sure the profile has answered before the row is tapped.
        // Logged out, the same row only shows the login toast, as the last test checks.
        assertTrue(shows(main, nickName));
        tap(main, row);
        // next asserts that the tap started this screen class, and open builds the screen from
        // that intent.
        return open(screen, next(main, screen));
    }

    /** WeChat Pay as a device with WeChat would have it; like the stand-in, it completes no payment. */
    private void weChatInstalled() {
        // Replaces the global API the screens use. Each test that pays installs it before the
        // screen is opened, so the screens find it on the install check.
        PigeonApp.WeixinAPI = new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                // Answering true takes the screens past the install-WeChat toast that the last
                // test sees when this method was not called.
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // The cast assumes the screens send only pay requests; any other request type
                // would throw and fail the test.
                payRequests.add((PayReq) req);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                // Returning false delivers no result to any handler, so no payment ever completes
                // and the balances must stay as seeded.
                return false;
            }
        };
    }

    /**
     * Finds a user by a linear scan comparing UID strings. Returns null when the uid is absent, so
     * a caller's get() would then throw and fail the test.
     */
    private JsonObject user(String uid) {
        for (JsonElement user : server.data().getAsJsonArray("users")) {
            if (uid.equals(user.getAsJsonObject().get("UID").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** The order the app made for the request it handed to WeChat Pay. */
    private JsonObject order(PayReq request) {
        // The order is matched through the prepayId of the request, which the code compares with
        // each order's Transaction_id. Null means no order carries that id.
        for (JsonElement order : server.data().getAsJsonArray("payOrders")) {
            if (request.prepayId.equals(order.getAsJsonObject().get("Transaction_id").getAsString())) {
                return order.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Both auction tabs use the same list id, so the fragment class picks the tab. Returns the
     * inner list of the first fragment of that class, or null if there is none.
     */
    private static AdapterView<?> list(FragmentActivity activity, Class<? extends Fragment> tab) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return ((PullRefreshListView) fragment.getView().findViewById(R.id.pLst_storing)).getRefreshableView();
            }
        }
        return null;
    }

    @Test
    public void myAuctionsListBiddingWonAndEnded() throws Exception {
        MyStorePigeonActivity activity = fromMine("10001", "测试鸽友", R.id.lyt_store, MyStorePigeonActivity.class);
        assertTrue(shows(activity, "秦岭一号"));
        assertTrue(shows(activity, "长安之星"));
        assertTrue(shows(activity, "秦岭二号"));
        assertTrue(shown(activity).contains("等待付款"));

        // Row 0 of the won tab opens a notice rather than the pigeon, and notice 2478 is passed as
        // the extra.
        click(list(activity, StoreOkFragment.class), 0);
        assertEquals("2478", next(activity, NoticeActivity1.class).getStringExtra("noticeId"));
        // Row 0 of the bidding tab opens the pigeon's detail instead, which shows its ring number.
        click(list(activity, StoringFragment.class), 0);
        PigeonStoreDetailActivity detail = open(PigeonStoreDetailActivity.class, next(activity, PigeonStoreDetailActivity.class));
        assertTrue(shows(detail, "2024-26-0123456"));
    }

    @Test
    public void depositTopUpStaysUnpaid() throws Exception {
        weChatInstalled();
        MyStorePromiseActivity activity = fromMine("10001", "测试鸽友", R.id.lyt_promise, MyStorePromiseActivity.class);
        // These are the seed user's balance and the first and fifth amount tiles. StandIn.texts
        // joins the tile's texts, each ending in a newline.
        assertTrue(shows(activity, "保证金：500 元"));
        assertEquals("100元\n", StandIn.texts(activity.findViewById(R.id.lyt_money1)));
        assertEquals("2000元\n", StandIn.texts(activity.findViewById(R.id.lyt_money5)));
        tap(activity, R.id.lyt_money5);
        tap(activity, R.id.lyt_weixin);
        assertTrue(toastIs("拉起微信支付"));
        JsonObject order = order(payRequests.get(0));
        // Picking the 2000 yuan tile gives paymoney 200000, that is 100 times the label. Type 1
        // marks the order as a deposit top-up.
        assertEquals("200000", order.get("paymoney").getAsString());
        assertEquals("1", order.get("type").getAsString());
        // Creating the order does not credit the deposit; it stays at the seeded 500 because no
        // payment comes back.
        assertEquals("500", user("10001").get("Margin").getAsString());

        // The Alipay button is checked only for its toast; no order is looked up for it.
        tap(activity, R.id.lyt_zhifubao);
        assertTrue(toastIs("拉起支付宝支付"));
        tap(activity, R.id.txt_rule);
        // The rule link opens the deposit bill, which lists both the deductions and the top-up
        // records.
        MyStorePromiseBillActivity bill = open(MyStorePromiseBillActivity.class, next(activity, MyStorePromiseBillActivity.class));
        assertTrue(shows(bill, "扣除"));
        assertTrue(shown(bill).contains("充值记录"));
    }

    @Test
    public void coinTopUpStaysUnpaid() throws Exception {
        weChatInstalled();
        MyPigeonMoneyActivity activity = fromMine("10002", "长安主播", R.id.lyt_score, MyPigeonMoneyActivity.class);
        assertTrue(shows(activity, "鸽币：50.00 鸽币"));
        tap(activity, R.id.lyt_weixin);
        assertTrue(toastIs("拉起微信支付"));
        JsonObject order = order(payRequests.get(0));
        // The coin order carries type 2, against 1 for the deposit, and paymoney 1000 for the
        // default choice.
        assertEquals("1000", order.get("paymoney").getAsString());
        assertEquals("2", order.get("type").getAsString());
        // User 10002 keeps the seeded 50 coins, which the screen showed as 50.00.
        assertEquals("50", user("10002").get("PigeonMoney").getAsString());
    }

    @Test
    public void beanStoreListsCommodities() throws Exception {
        ScoreStoreActivity activity = fromMine("10001", "测试鸽友", R.id.lyt_score_store, ScoreStoreActivity.class);
        assertTrue(shows(activity, "鸽粮（5公斤）"));
        assertTrue(shown(activity).contains("我的鸽豆：120"));
        // Tapping the first commodity while logged in only toasts that exchange is not open yet.
        click((AdapterView<?>) activity.findViewById(R.id.grd_score_store), 0);
        assertTrue(toastIs("暂未开通兑换功能，敬请期待"));
    }

    @Test
    public void withoutWeChatOrLoginTheScreensSayWhatTheCodeSays() throws Exception {
        // The count is taken first so the check at the end compares the change, whatever orders
        // the seed data already holds.
        int ordersBefore = server.data().getAsJsonArray("payOrders").size();
        MainActivity main = open(MainActivity.class, null);
        tap(main, R.id.rdo_mine);
        assertTrue(shows(main, "点击登录"));
        tap(main, R.id.lyt_store);
        assertTrue(toastIs("请先登录"));

        // Opened directly with no intent while logged out; the commodities still load, but a tap
        // asks for login and starts the login screen.
        ScoreStoreActivity store = open(ScoreStoreActivity.class, null);
        assertTrue(shows(store, "鸽粮（5公斤）"));
        click((AdapterView<?>) store.findViewById(R.id.grd_score_store), 0);
        assertTrue(toastIs("请先登录"));
        next(store, Login1Activity.class);

        MyStorePromiseActivity deposit = open(MyStorePromiseActivity.class, null);
        // WeixinAPI was not replaced in this test, so both pay screens stop at the install toast
        // and create no order.
        tap(deposit, R.id.lyt_weixin);
        assertTrue(toastIs("请先安装微信"));
        MyPigeonMoneyActivity coins = open(MyPigeonMoneyActivity.class, null);
        tap(coins, R.id.lyt_weixin);
        assertTrue(toastIs("请先安装微信"));
        assertEquals(0, server.data().getAsJsonArray("payOrders").size() - ordersBefore);

        // A stored login the server does not know: the profile fails, and the bean store still opens.
        login("99999");
        MainActivity unknown = open(MainActivity.class, null);
        tap(unknown, R.id.rdo_mine);
        assertTrue(StandIn.idleUntil(() -> StandIn.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("数据异常！")));
        tap(unknown, R.id.lyt_score_store);
        // The bean store row still starts its screen after the failed profile.
        next(unknown, ScoreStoreActivity.class);
    }
}
