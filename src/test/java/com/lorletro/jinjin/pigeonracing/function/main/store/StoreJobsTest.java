/*
 * Drives the store's auction screens through Robolectric against the StandInServer. The specials
 * list on the main screen leads to a special's pigeon grid, and from there to a detail screen
 * where bids go through the confirm dialog. Each test signs in by writing a uid into SPUtil, opens
 * screens with the inherited open helper so that tearDown can stop their polling, and then waits
 * on shown text or toasts. Bids change what the server holds, so the tests check, in call order,
 * the bid's toast, then the log count, then the price.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.StandIn;
import com.lorletro.jinjin.pigeonracing.function.main.MainActivity;
import com.lorletro.jinjin.pigeonracing.function.main.master.PhotoPreviewActivityTransparent;
import com.lorletro.jinjin.pigeonracing.function.main.mine.MyStorePromiseActivity;
import com.lorletro.jinjin.pigeonracing.function.main.news.NoticeActivity1;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Auction specials and an auction pigeon and bidding, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest extends StoreScreens {
    /**
     * RUNNING is the start time given to a running auction, and RUNNING_END is its end time. The
     * specials test expects the grid to pass exactly this end value to the detail screen.
     */
    private static final String RUNNING = "/Date(1735689600000)/", RUNNING_END = "/Date(1956528000000)/";
    /** Opens the detail screen the way the special's grid does. */
    private PigeonStoreDetailActivityNew1 pigeon(int apid, String start, String end) {
        // Every extra is a String, including apid, which is built by concatenating with an empty
        // string, because the tests read them back with getStringExtra. atid is always "1" here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PigeonStoreDetailActivityNew1.class);
        intent.putExtra("apid", "" + apid).putExtra("atid", "1").putExtra("startTime", start).putExtra("endTime", end);
        return open(PigeonStoreDetailActivityNew1.class, intent);
    }

    /** Taps the bid button and confirms in BidOklDialog. */
    private static void bid(Activity activity) throws Exception {
        // tap idles the looper only once, and the dialog can appear later, so the method waits for
        // a showing dialog before it looks up txt_ok. Otherwise it could click on an older dialog,
        // or hit a null one.
        tap(activity, R.id.lyt_buy);
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_ok).performClick();
    }

    @Test
    public void specialsListTheirPigeons() throws Exception {
        // A null intent opens MainActivity as a launcher start would.
        MainActivity main = open(MainActivity.class, null);
        tap(main, R.id.rdo_store);
        assertTrue(shows(main, "长安公棚决赛精品专场"));
        assertTrue(shown(main).contains("秦岭俱乐部春拍专场"));
        // Position 0 is the first special listed, and it is the one whose pigeon count and names
        // are asserted below.
        click((AdapterView<?>) main.findViewById(R.id.grd_store), 0);

        StoreHomeActivityNew special = open(StoreHomeActivityNew.class, next(main, StoreHomeActivityNew.class));
        assertTrue(shows(special, "拍鸽总数：4羽"));
        assertTrue(shows(special, "终南飞燕"));
        assertTrue(shown(special).contains("长安之星"));
        tap(special, R.id.txt_detail);
        // The detail tap opens a dialog, so its text is read from that dialog's decor view and not
        // from the activity.
        assertTrue(StandIn.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("2025春季决赛前十名鸽拍卖"));
        tap(special, R.id.lyt_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_qq).performClick();
        // Sharing to QQ fails under the test runtime, and the test only checks that the failure
        // toast is reached.
        assertTrue(StandIn.idleUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("分享失败")));

        click((AdapterView<?>) special.findViewById(R.id.grd_pigeon), 0);
        Intent detail = next(special, PigeonStoreDetailActivityNew1.class);
        // Grid item 0 of this special is the pigeon with apid 11, the same pigeon the older detail
        // screens bid on later.
        assertEquals("11", detail.getStringExtra("apid"));
        assertEquals(RUNNING_END, detail.getStringExtra("endTime"));
    }

    @Test
    public void aBidShowsInTheLogAndRaisesThePrice() throws Exception {
        login("10002");
        PigeonStoreDetailActivityNew1 activity = pigeon(13, RUNNING, RUNNING_END);
        assertTrue(shows(activity, "终南飞燕"));
        assertEquals("2,000", ((TextView) activity.findViewById(R.id.txt_price)).getText().toString());
        assertTrue(shown(activity).contains("(0条)"));
        StandIn.idleFor(500); // the screen loads the pigeon twice at start; the second answer resets the bid

        // txt_add is tapped before the bid. Afterwards the price reads 2,200 and the bid field
        // reads 2400, one 200 step above the new price.
        tap(activity, R.id.txt_add);
        bid(activity);
        assertTrue(toastIs("竞价成功"));
        assertTrue(shows(activity, "(1条)"));
        assertTrue(StandIn.idleUntil(() -> "2,200".equals(((TextView) activity.findViewById(R.id.txt_price)).getText().toString())));
        assertTrue(StandIn.idleUntil(() -> "2400".equals(((TextView) activity.findViewById(R.id.txt_money)).getText().toString())));
        assertTrue(shown(activity).contains("139****0002"));

        tap(activity, R.id.lyt_record);
        PigeonBuyRecordActivity record = open(PigeonBuyRecordActivity.class, next(activity, PigeonBuyRecordActivity.class));
        assertTrue(shows(record, "139****0002"));
        AdapterView<?> photos = (AdapterView<?>) activity.findViewById(R.id.lst_pigeon_info);
        assertEquals(1, photos.getAdapter().getCount());
        click(photos, 0);
        next(activity, PhotoPreviewActivityTransparent.class);
        // The help menu item leads to the notice screen for notice 2476.
        shadowOf(activity).clickMenuItem(R.id.help);
        NoticeActivity1 help = open(NoticeActivity1.class, next(activity, NoticeActivity1.class));
        assertEquals("2476", help.getIntent().getStringExtra("noticeId"));
        // The notice page, fetched over plain HTTP, gets no access to the phone's files.
        assertFalse(((WebView) help.findViewById(R.id.wv_notice)).getSettings().getAllowFileAccess());
    }

    @Test
    public void refusedBidsShowWhatTheCodeShows() throws Exception {
        login("10001");
        PigeonStoreDetailActivityNew1 first = pigeon(14, RUNNING, RUNNING_END);
        assertTrue(shows(first, "灞桥白羽"));
        // A second detail screen for the same pigeon keeps the price it loaded, so it plays a
        // bidder whose view has gone out of date.
        PigeonStoreDetailActivityNew1 stale = pigeon(14, RUNNING, RUNNING_END);
        assertTrue(shows(stale, "灞桥白羽"));
        // Paused, so it does not poll: another bidder who still sees the old price.
        ActivityController<?> staleScreen = opened.remove(1).pause();
        // The first bid succeeds. The second bid, from the same leading user, is refused with the
        // "already leading" toast.
        bid(first);
        assertTrue(toastIs("竞价成功"));
        assertTrue(shows(first, "(1条)"));
        bid(first);
        assertTrue(toastIs("您已经领先 不需要再次出价"));

        // Switching the stored uid makes the stale screen's next bid come from user 10002.
        login("10002");
        bid(stale);
        assertTrue(toastIs("当前价已过时，请重新提交"));
        // After the out-of-date refusal, the stale screen's bid field is refreshed to 700.
        assertEquals("700", ((TextView) stale.findViewById(R.id.txt_money)).getText().toString());
        // The controller was removed from opened, so tearDown will not close it and the test has
        // to finish its lifecycle here.
        staleScreen.stop().destroy();

        // User 10003 has no deposit. The refusal opens the deposit screen with promiseMoney "0".
        login("10003");
        bid(first);
        assertTrue(toastIs("保证金不足，请先充值"));
        assertEquals("0", next(first, MyStorePromiseActivity.class).getStringExtra("promiseMoney"));
    }

    @Test
    public void beforeTheStartTheDepositIsChecked() throws Exception {
        // This start is later than RUNNING's, so the server refuses the bid because the auction
        // has not started.
        String start = "/Date(1950000000000)/";
        login("10002");
        PigeonStoreDetailActivityNew1 activity = pigeon(12, start, RUNNING_END);
        assertTrue(shows(activity, "秦川雨点"));
        bid(activity);
        assertTrue(toastIs("拍卖未开始，不能出价"));

        login("10003");
        bid(activity);
        assertTrue(toastIs("保证金不足，请先充值"));
        next(activity, MyStorePromiseActivity.class);

        // Clearing the stored info removes the uid. No confirm dialog then appears, so the button
        // is tapped directly instead of through bid.
        SPUtil.getInstance(activity).clearInfo();
        tap(activity, R.id.lyt_buy);
        assertTrue(toastIs("请先登录"));
    }

    @Test
    public void olderDetailScreensBidTheSameWay() throws Exception {
        // From a store message (apid and atid only), then from my auctions (apid only).
        login("10002");
        // This older screen takes only apid and atid, and one tap of lyt_buy places the bid with
        // no confirm dialog.
        Intent message = new Intent(RuntimeEnvironment.getApplication(), PigeonStoreDetailActivityNew.class);
        PigeonStoreDetailActivityNew fromMessage = open(PigeonStoreDetailActivityNew.class,
                message.putExtra("apid", "11").putExtra("atid", "1"));
        assertTrue(shows(fromMessage, "长安之星"));
        tap(fromMessage, R.id.lyt_buy);
        assertTrue(toastIs("竞价成功"));
        assertTrue(shows(fromMessage, "1,600"));

        // The second older screen gets only apid. It must already show the 1,600 price left by the
        // first bid, and its own bid raises the price to 1,700.
        login("10001");
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), PigeonStoreDetailActivity.class);
        PigeonStoreDetailActivity fromMyAuctions = open(PigeonStoreDetailActivity.class, mine.putExtra("apid", "11"));
        assertTrue(shows(fromMyAuctions, "1,600"));
        StandIn.idleFor(500); // let the start-up loads finish, and take the first bid's toast out of the way
        ShadowToast.reset();
        tap(fromMyAuctions, R.id.lyt_buy);
        assertTrue(toastIs("竞价成功"));
        assertTrue(shows(fromMyAuctions, "1,700"));
    }
}
