/*
 * Covers a race's prize boards, its detail and collection tabs, guessing and tipping, all against
 * the StandIn server. The tests both read that server's JSON data (users' PigeonMoney, bet logs,
 * rewards, competitors) and change it in place, restoring it in finally blocks. Each new screen is
 * opened with the intent the previous one started, taken through next, so the chain follows the
 * app's own navigation onwards from RacingCenterActivity. Logins are set up by writing a uid into
 * SPUtil. Waits use StandIn.shows, which also advances the main looper's clock so the app's
 * delayed posts fall due.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.singleracing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.StandIn;
import com.lorletro.jinjin.pigeonracing.function.login.Login1Activity;
import com.lorletro.jinjin.pigeonracing.function.main.home.GuessActivity;
import com.lorletro.jinjin.pigeonracing.function.main.home.GuessResultActivity;
import com.lorletro.jinjin.pigeonracing.function.main.home.MyGuessActivity;
import com.lorletro.jinjin.pigeonracing.function.main.home.RacingRecordTypeActivity;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.GuessResultListBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingPigeonCollectionBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingRecordBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.fragment.MultiRacingFragment;
import com.lorletro.jinjin.pigeonracing.function.main.home.fragment.SingleRacingFragment;
import com.lorletro.jinjin.pigeonracing.function.main.home.fragment.racingcenter.BaseInfoFragment;
import com.lorletro.jinjin.pigeonracing.function.main.home.fragment.racingcenter.GuessFragment;
import com.lorletro.jinjin.pigeonracing.function.main.home.fragment.racingcenter.PigeonCollectionFragment;
import com.lorletro.jinjin.pigeonracing.function.main.home.fragment.racingcenter.RecordFragment;
import com.lorletro.jinjin.pigeonracing.function.main.home.multiracing.MultiMultiActivity;
import com.lorletro.jinjin.pigeonracing.function.main.home.multiracing.MultiSingleActivity;
import com.lorletro.jinjin.pigeonracing.function.main.home.service.RacingNGet1Service;
import com.lorletro.jinjin.pigeonracing.function.main.home.service.RacingNService;
import com.lorletro.jinjin.pigeonracing.function.main.mine.MyPigeonMoneyActivity;
import com.lorletro.jinjin.pigeonracing.server.StandInServer;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static com.lorletro.jinjin.pigeonracing.StandIn.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Prize rankings, race details, the collection list, guessing, tipping a pigeon. */
@RunWith(RobolectricTestRunner.class)
public class PrizeGuessJobsTest {
    /**
     * Kept to read and change the server's data, such as balances, bet logs and competitors.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Builds the activity with the given intent and takes it through setup to the resumed
        // state.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Takes the next started intent, asserts that it targets type, and opens that screen with the
     * same extras, as the app itself would.
     */
    private static <T extends Activity> T next(Class<T> type) throws Exception {
        Intent intent = RacingCenterJobsTest.started();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        return null;
    }

    /**
     * Opens the race centre for riId and waits until its sRacingInfoBean field has been filled
     * from the server's answer.
     */
    private static RacingCenterActivity centre(String riId) throws Exception {
        RacingCenterActivity centre = Robolectric.buildActivity(RacingCenterActivity.class, new Intent().putExtra("riId", riId)).setup().get();
        assertTrue(shows(() -> centre.sRacingInfoBean != null));
        return centre;
    }

    /**
     * Selects the tab at position, then waits until a fragment of the given type exists and has a
     * view. In these tests position 1 is guessing, 2 details and 3 the collection.
     */
    private static <T extends Fragment> T tab(RacingCenterActivity centre, int position, Class<T> type) throws Exception {
        ((TabLayout) centre.findViewById(R.id.tab_racing)).getTabAt(position).select();
        assertTrue(shows(() -> fragment(centre, type) != null && fragment(centre, type).getView() != null));
        return fragment(centre, type);
    }

    private static ListView list(Activity activity) {
        return ((PullRefreshListView) activity.findViewById(R.id.pLst_racing_center)).getRefreshableView();
    }

    private static String texts(Activity activity) {
        return StandIn.texts(activity.getWindow().getDecorView());
    }

    /**
     * Waits for the latest dialog to be showing, then returns all the texts in its window.
     */
    private static String dialogTexts() throws Exception {
        assertTrue(shows(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        return StandIn.texts(dialog.getWindow().getDecorView());
    }

    private static void click(AdapterView<?> grid, int position) throws Exception {
        // After the click, 100 ms of looper time lets posted work run, such as the next screen's
        // start or ButterKnife's re-enabling of clicks.
        grid.performItemClick(null, position, 0);
        StandIn.idleFor(100);
    }

    private static void login(String uid) {
        // Stores the uid as the logged-in user; an empty string is used below to act as logged
        // out.
        SPUtil.getInstance(RuntimeEnvironment.getApplication()).setInfo("uidnew2", uid);
    }

    /**
     * Returns the user's PigeonMoney as a string from the server data, or null when no user has
     * that UID.
     */
    private String coins(String uid) {
        for (com.google.gson.JsonElement user : server.data().getAsJsonArray("users")) {
            if (uid.equals(user.getAsJsonObject().get("UID").getAsString())) {
                return user.getAsJsonObject().get("PigeonMoney").getAsString();
            }
        }
        return null;
    }

    /** The ranking board of a race, opened from its ranking tab. */
    private static RacingRecordTypeActivity board(String riId) throws Exception {
        RacingCenterActivity centre = centre(riId);
        RecordFragment record = fragment(centre, RecordFragment.class);
        record.getView().findViewById(R.id.txt_score).performClick();
        return next(RacingRecordTypeActivity.class);
    }

    @Test
    public void singleRacePrizeRankings() throws Exception {
        RacingRecordTypeActivity board = board("301");
        SingleRacingFragment single = fragment(board, SingleRacingFragment.class);
        AdapterView<?> lucky = single.getView().findViewById(R.id.gv_lucky);
        AdapterView<?> topN = single.getView().findViewById(R.id.gv_prize1);
        AdapterView<?> nGet1 = single.getView().findViewById(R.id.gv_prize2);
        // Race 301 has two lucky prizes, one top-N group and one N-get-1 group.
        assertTrue(shows(() -> lucky.getCount() == 2 && topN.getCount() == 1 && nGet1.getCount() == 1));
        assertTrue(StandIn.texts(single.getView()).contains("取前N名"));

        // Top 3 of the group's four homed entries (赵磊's is not home): 王建国 (3rd overall) comes first and wins 6000.
        click(topN, 0);
        RacingNCenterActivity top = next(RacingNCenterActivity.class);
        assertTrue(shows(() -> list(top).getCount() == 4));
        // The board heading names the group: top 3, with 500 in brackets.
        assertTrue(texts(top).contains("取前3名(500)排名详情"));
        click(list(top), 0);
        String detail = dialogTexts();
        assertTrue(detail, detail.contains("取前3名(500)排名：1") && detail.contains("6000") && detail.contains("2024-26-0000101"));
        // The fourth row must still be listed, and its dialog must show rank 4 even though it is
        // past the top 3.
        click(list(top), 3);
        assertTrue(shows(() -> StandIn.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("取前3名(500)排名：4")));

        click(nGet1, 0);
        RacingNGet1Activity one = next(RacingNGet1Activity.class);
        // The N-get-1 group lists three entries; its first row's dialog must show rank 1 and a
        // prize of 4000.
        assertTrue(shows(() -> list(one).getCount() == 3));
        click(list(one), 0);
        detail = dialogTexts();
        assertTrue(detail, detail.contains("前3中取1(300)排名：1") && detail.contains("4000") && detail.contains("杨帆"));

        // The lucky prize on 8th place goes to 张伟's bird with its 888 bonus.
        click(lucky, 0);
        RacingLuckyPrizeActivity luckyPrize = next(RacingLuckyPrizeActivity.class);
        ListView winners = luckyPrize.findViewById(R.id.lst_lucky);
        // The adapter is set only when the answer arrives, so the wait checks it for null before
        // counting rows.
        assertTrue(shows(() -> winners.getAdapter() != null && winners.getAdapter().getCount() == 1));
        assertTrue(shows(() -> texts(luckyPrize).contains("888")));
        assertTrue(texts(luckyPrize).contains("2024-26-0000119"));

        // A race without prize groups or stage totals says so instead of showing an empty board.
        RacingRecordTypeActivity empty = board("302");
        SingleRacingFragment none = fragment(empty, SingleRacingFragment.class);
        assertTrue(shows(() -> StandIn.texts(none.getView()).contains("暂无奖项")));
        // The multi tab is a radio button; its fragment and view exist only after the click, hence
        // the wait.
        empty.findViewById(R.id.rdo_multi).performClick();
        assertTrue(shows(() -> fragment(empty, MultiRacingFragment.class).getView() != null));
        View noStages = fragment(empty, MultiRacingFragment.class).getView();
        assertTrue(shows(() -> StandIn.texts(noStages).contains("暂无多关奖项")));
    }

    @Test
    public void multiRaceTotals() throws Exception {
        RacingRecordTypeActivity board = board("301");
        board.findViewById(R.id.rdo_multi).performClick();
        // Lets the fragment switch run before the fragment is looked up.
        StandIn.idleFor(100);
        MultiRacingFragment multi = fragment(board, MultiRacingFragment.class);
        AdapterView<?> two = multi.getView().findViewById(R.id.gv_shuang);
        AdapterView<?> three = multi.getView().findViewById(R.id.gv_san);
        // The 2024 team total is not of the race's year.
        assertTrue(shows(() -> two.getCount() == 1 && three.getCount() == 1));
        assertTrue(StandIn.texts(multi.getView()).contains("双关"));

        click(two, 0);
        MultiSingleActivity single = next(MultiSingleActivity.class);
        assertTrue(shows(() -> list(single).getCount() == 2));
        // The two-stage board lists the better combined speed first.
        assertTrue(texts(single).indexOf("张伟") < texts(single).indexOf("王建国"));
        // The first row's dialog shows the combined speed in metres per minute: 800000 / 712 =
        // 1123.595506.
        click(list(single), 0);
        // 800 km in 712 minutes.
        assertTrue(dialogTexts().contains("综合分速：1123.595506"));

        click(three, 0);
        MultiMultiActivity team = next(MultiMultiActivity.class);
        assertTrue(shows(() -> list(team).getCount() == 2));
        // The team board keeps the same order check and shows each team's bird count.
        assertTrue(texts(team).indexOf("杨帆") < texts(team).indexOf("李秀英"));
        assertTrue(texts(team).contains("3羽"));
    }

    @Test
    public void raceDetailsAndClubLink() throws Exception {
        RacingCenterActivity centre = centre("301");
        BaseInfoFragment details = tab(centre, 2, BaseInfoFragment.class);
        String shown = StandIn.texts(details.getView());
        // The details tab lists weather, wind, distance, coordinates and organiser for race 301.
        assertTrue(shown, shown.contains("天气：晴") && shown.contains("风力：东南风2级") && shown.contains("风向：东南")
                && shown.contains("空距：500KM") && shown.contains("经纬度：114.02 | 32.98") && shown.contains("主办方名称：长安公棚"));
        String other = StandIn.texts(tab(centre("302"), 2, BaseInfoFragment.class).getView());
        // Another race's tab must show its own weather and no literal null text anywhere.
        assertTrue(other, other.contains("天气：多云") && !other.contains("null"));
        // The organiser link must start the club screen with the race's club id 680.
        details.getView().findViewById(R.id.txt_master_enter).performClick();
        assertEquals("680", RacingCenterJobsTest.started().getStringExtra("ciId"));
    }

    @Test
    public void collectionListAndSearch() throws Exception {
        RacingCenterActivity centre = centre("301");
        PigeonCollectionFragment collection = tab(centre, 3, PigeonCollectionFragment.class);
        ListView birds = ((PullRefreshListView) collection.getView().findViewById(R.id.pLst_pigeon_collection)).getRefreshableView();
        // Ten birds unfiltered, with ring 2024-26-0000101 first.
        assertTrue(shows(() -> birds.getCount() == 10));
        assertEquals("2024-26-0000101", ((RacingPigeonCollectionBean.ResultInfoBean) birds.getItemAtPosition(0)).getRCILoopNo());
        ((EditText) collection.getView().findViewById(R.id.edt_search)).setText("王建国");
        // Searching by owner name narrows the same list to that owner's three birds, with the
        // owner's name in each row.
        collection.getView().findViewById(R.id.img_search).performClick();
        assertTrue(shows(() -> birds.getCount() == 3));
        assertEquals("王建国", ((RacingPigeonCollectionBean.ResultInfoBean) birds.getItemAtPosition(2)).getPigeonMaster());
    }

    /** The guess screen of race 303's open group. */
    private static GuessActivity guessScreen(int row) throws Exception {
        RacingCenterActivity centre = centre("303");
        GuessFragment guesses = tab(centre, 1, GuessFragment.class);
        ListView groups = ((PullRefreshListView) guesses.getView().findViewById(R.id.pLst_guess)).getRefreshableView();
        assertTrue(shows(() -> groups.getCount() == 2));
        click(groups, row);
        GuessActivity guess = next(GuessActivity.class);
        assertTrue(shows(() -> ((AdapterView<?>) guess.findViewById(R.id.grd_guess)).getCount() == 2));
        return guess;
    }

    private static void confirm() throws Exception {
        // Waits for an AlertDialog to show and presses its positive button, which confirms the
        // bet.
        assertTrue(shows(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void guessingPlacesABetAndShowsResults() throws Exception {
        // Fakes a login for 11001 and records its server balance before the bet.
        login("11001");
        String before = coins("11001");
        GuessActivity guess = guessScreen(0);
        assertTrue(texts(guess).contains("总奖池：40鸽币"));
        click((AdapterView<?>) guess.findViewById(R.id.grd_guess), 0);
        guess.findViewById(R.id.gsv_guess).findViewById(R.id.txt_ok).performClick();
        confirm();
        assertTrue(shows(() -> "下注成功，进入我的竞猜查看".equals(ShadowToast.getTextOfLatestToast())));
        // The bet costs 10 coins: the user's balance drops by 10, and the pool must then grow from
        // 40 to 50.
        assertEquals(Integer.parseInt(before) - 10, Integer.parseInt(coins("11001")));
        assertTrue(shows(() -> texts(guess).contains("总奖池：50鸽币")));

        guess.findViewById(R.id.txt_mine).performClick();
        MyGuessActivity mine = next(MyGuessActivity.class);
        assertTrue(shows(() -> texts(mine).contains("长安一号")));

        // The drawn group lists its winner, who takes 90% of the pool.
        GuessActivity drawn = guessScreen(1);
        // The drawn group's pool is 60; at 90 % the winner gets 60 × 0.9 = 54, which the result
        // screen must show.
        assertTrue(texts(drawn).contains("开奖结果：晴") && texts(drawn).contains("总奖池：60鸽币"));
        drawn.findViewById(R.id.txt_detail).performClick();
        GuessResultActivity result = next(GuessResultActivity.class);
        assertTrue(shows(() -> texts(result).contains("54")));

        // With eleven winners the second page comes after the first.
        JsonArray logs = server.data().getAsJsonArray("betLogs");
        // The seeded log count is kept so the finally block can trim back to it.
        int seeded = logs.size();
        try {
            for (int i = 1; i <= 10; i++) {
                // Adds ten copies of the first bet log with prizes 1 to 10, giving eleven winners
                // in all.
                JsonObject winner = logs.get(0).getAsJsonObject().deepCopy();
                winner.addProperty("AwardsPigeonMoney", String.valueOf(i));
                logs.add(winner);
            }
            ListView winners = ((PullRefreshListView) result.findViewById(R.id.pLst_guess_result)).getRefreshableView();
            // Page one holds ten rows, and the pull-up loads the eleventh. Rows keep the order of
            // the logs, so position 0 holds the original 54 and position 10 holds the last copy,
            // 10.
            result.onPullDownRefresh(null);
            assertTrue(shows(() -> winners.getCount() == 10));
            result.onPullUpToRefresh(null);
            assertTrue(shows(() -> winners.getCount() == 11));
            assertEquals("54", ((GuessResultListBean.ResultInfoBean) winners.getItemAtPosition(0)).getAwardsPigeonMoney());
            assertEquals("10", ((GuessResultListBean.ResultInfoBean) winners.getItemAtPosition(10)).getAwardsPigeonMoney());
        } finally {
            // Removes the copies from the end back to the seeded count, even after a failed
            // assertion, so later tests see the original logs.
            while (logs.size() > seeded) {
                logs.remove(seeded);
            }
        }
    }

    @Test
    public void theNBoardsRefreshThemselves() throws Exception {
        SingleRacingFragment single = fragment(board("301"), SingleRacingFragment.class);
        AdapterView<?> topN = single.getView().findViewById(R.id.gv_prize1);
        AdapterView<?> nGet1 = single.getView().findViewById(R.id.gv_prize2);
        assertTrue(shows(() -> topN.getCount() > 0 && nGet1.getCount() == 1));
        click(topN, 0);
        RacingNCenterActivity top = next(RacingNCenterActivity.class);
        assertTrue(shows(() -> list(top).getCount() == 4));
        // Keeps the services behind each board, looked up by the gid and ngoid extras, so they can
        // be unbound at the end.
        RacingNService topService = RacingCenterJobsTest.bound(RacingNService.class, "gid", "ngoid");
        click(nGet1, 0);
        RacingNGet1Activity one = next(RacingNGet1Activity.class);
        assertTrue(shows(() -> list(one).getCount() == 3));
        RacingNGet1Service oneService = RacingCenterJobsTest.bound(RacingNGet1Service.class, "gid", "ngoid");

        // 赵磊's bird (top 3) and 杨帆's second bird (3 get 1) home; both boards ask again within 30 s.
        JsonObject late = competitor("5009");
        JsonObject second = competitor("5014");
        try {
            // Setting HomingTime on the two competitor rows marks them as homed in the server's
            // next answers.
            late.addProperty("HomingTime", "2025-04-21 09:10:00");
            second.addProperty("HomingTime", "2025-04-21 09:20:00");
            // Runs the main looper for 30 s of real time; shows then advances the looper clock as
            // well, so the boards' repeated requests fall due.
            StandIn.idleFor(30000);
            assertTrue(shows(() -> list(top).getCount() == 5 && list(one).getCount() == 4));
            // The newly homed birds join at the end: at position 4 on the top-N board and position
            // 3 on the N-get-1 board.
            assertEquals("5009", ((RacingRecordBean.ResultInfoBean) list(top).getItemAtPosition(4)).getRCIid());
            assertEquals("5014", ((RacingRecordBean.ResultInfoBean) list(one).getItemAtPosition(3)).getRCIid());
        } finally {
            // Calls onUnbind on both services and clears the two HomingTime values, even on
            // failure, so later tests see the seeded rows.
            topService.onUnbind(null);
            oneService.onUnbind(null);
            late.addProperty("HomingTime", "");
            second.addProperty("HomingTime", "");
        }
    }

    /**
     * Returns the live competitor row with this RCIid from the server data, or null; changes to it
     * reach the server's answers.
     */
    private JsonObject competitor(String rciid) {
        for (JsonElement row : server.data().getAsJsonArray("competitors")) {
            if (rciid.equals(row.getAsJsonObject().get("RCIid").getAsString())) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void tippingAPigeon() throws Exception {
        login("11002");
        // The record screen is opened directly with the extras a ranking row would pass for ring
        // 2024-26-0000103.
        RecordAllActivity all = open(RecordAllActivity.class, new Intent().putExtra("riid", "301").putExtra("rciid", "5003")
                .putExtra("ranking", "1").putExtra("rciloopno", "2024-26-0000103").putExtra("master", "张伟"));
        // Lets the screen's start-up posts run before the tap.
        StandIn.idleFor(100);
        all.findViewById(R.id.txt_reward).performClick();
        RewardRecordActivity reward = next(RewardRecordActivity.class);
        // A preset row holds its label and replaces a typed amount.
        ((EditText) reward.findViewById(R.id.edt_money)).setText("7");
        // The second preset row's text starts with its 300 label.
        assertTrue(StandIn.texts(reward.findViewById(R.id.lyt_money2)).startsWith("300鸽币"));
        // Tapping that row must replace the typed 7, as the stored price of 300 shows below.
        reward.findViewById(R.id.lyt_money2).performClick();
        reward.findViewById(R.id.txt_reward).performClick();
        assertTrue(shows(() -> "打赏成功,谢谢您对赛鸽助手APP的支持".equals(ShadowToast.getTextOfLatestToast())));
        // After the 300 tip the user's balance is 100, both on the server and in the locally
        // stored userpigeonmoney2.
        assertEquals("100", coins("11002"));
        assertEquals("100", SPUtil.getInstance(reward).getInfo("userpigeonmoney2"));
        // The first reward record holds the tipped price and the bird's ring number.
        assertEquals("300", server.data().getAsJsonArray("rewards").get(0).getAsJsonObject().get("price").getAsString());
        assertEquals("2024-26-0000103", server.data().getAsJsonArray("rewards").get(0).getAsJsonObject().get("loopno").getAsString());
    }

    @Test
    public void guessAndTipRules() throws Exception {
        // Not logged in: choosing an option leads to the login screen.
        GuessActivity guess = guessScreen(0);
        click((AdapterView<?>) guess.findViewById(R.id.grd_guess), 0);
        // No uid is stored, because StandIn.server cleared the login, so choosing an option must
        // start the login screen.
        assertEquals(Login1Activity.class.getName(), RacingCenterJobsTest.started().getComponent().getClassName());

        // An empty choice places nothing; too few coins stores the balance and leads to the top-up.
        login("11003");
        guess = guessScreen(0);
        View ok = guess.findViewById(R.id.gsv_guess).findViewById(R.id.txt_ok);
        ok.performClick();
        // With nothing chosen, OK is refused with a toast at once and no confirmation dialog
        // appears.
        assertEquals("未进行任何下注", ShadowToast.getTextOfLatestToast());
        click((AdapterView<?>) guess.findViewById(R.id.grd_guess), 1);
        ok.performClick();
        confirm();
        assertTrue(shows(() -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast())));
        // The refused bet must start the top-up screen, store the balance locally, and leave the
        // server balance at 5.
        assertEquals(MyPigeonMoneyActivity.class.getName(), RacingCenterJobsTest.started().getComponent().getClassName());
        assertEquals("5", SPUtil.getInstance(guess).getInfo("userpigeonmoney2"));
        assertEquals("5", coins("11003"));

        // A drawn group takes no more bets.
        GuessActivity drawn = guessScreen(1);
        click((AdapterView<?>) drawn.findViewById(R.id.grd_guess), 0);
        drawn.findViewById(R.id.gsv_guess).findViewById(R.id.txt_ok).performClick();
        // The drawn group refuses at OK with the closed toast, without any confirmation dialog.
        assertEquals("已经截止", ShadowToast.getTextOfLatestToast());

        // A tip above the balance leads to the top-up; without a login the login dialog shows.
        RewardRecordActivity reward = open(RewardRecordActivity.class, new Intent().putExtra("rid", "301").putExtra("loopno", "2024-26-0000103"));
        reward.findViewById(R.id.txt_reward).performClick();
        assertTrue(shows(() -> "鸽币余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(MyPigeonMoneyActivity.class.getName(), RacingCenterJobsTest.started().getComponent().getClassName());
        assertEquals("5", coins("11003"));
        // Clearing the uid makes the app treat the user as logged out. The 100 ms lets posted work
        // from the last tap run first.
        login("");
        StandIn.idleFor(100);
        reward.findViewById(R.id.txt_reward).performClick();
        // The login dialog is recognised by its img_wx view.
        assertTrue(shows(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.img_wx) != null));
    }
}
