/*
 * Robolectric tests that drive the race centre screen against the server from StandIn.server():
 * its header figures, the timed refresh through RacingService, the ranking list with paging and
 * search, a pigeon's detail dialog and the screens it opens, and a pigeon's video with its
 * download. Each test builds RacingCenterActivity for a race id and reaches the ranking through
 * its RecordFragment and that fragment's inner ListView, waiting on the screen through
 * StandIn.shows. Screens that a click starts are read with started(), which takes the intent from
 * the application's queue, and are then built from it by hand. Where a test changes the server's
 * race data, it puts the data back in a finally block.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.singleracing;

import android.app.Activity;
import android.app.Service;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.StandIn;
import com.lorletro.jinjin.pigeonracing.common.helper.DownloadHelper;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingRecordBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.fragment.racingcenter.RecordFragment;
import com.lorletro.jinjin.pigeonracing.function.main.home.service.RacingService;
import com.lorletro.jinjin.pigeonracing.function.main.master.VideoDeatilActivityFromRacing;
import com.lorletro.jinjin.pigeonracing.server.StandInServer;
import com.lorletro.jinjin.pigeonracing.widget.MyJCVideoPlayer;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;


import static com.lorletro.jinjin.pigeonracing.StandIn.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The race centre, the arrival ranking and a pigeon's detail, a pigeon's arrival video. */
@RunWith(RobolectricTestRunner.class)
public class RacingCenterJobsTest {
    /**
     * Set for each test in setUp; tests reach the race data through server.data() to change a race
     * and then restore it.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
    }

    /**
     * Builds the race centre with the race id in the riId extra and runs setup, so the screen is
     * created, started and resumed before the test reads it; an id the server lacks, such as 999,
     * still yields a screen.
     */
    private static RacingCenterActivity centre(String riId) {
        return Robolectric.buildActivity(RacingCenterActivity.class, new Intent().putExtra("riId", riId)).setup().get();
    }

    /**
     * Searches the activity's support fragments for the ranking page; null means no RecordFragment
     * is attached, and the callers use the result at once.
     */
    private static RecordFragment ranking(RacingCenterActivity centre) {
        for (Fragment fragment : centre.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RecordFragment) {
                return (RecordFragment) fragment;
            }
        }
        return null;
    }

    private static ListView rows(RecordFragment fragment) {
        // The ranking's PullRefreshListView wraps a ListView; the inner list is the one whose
        // items are the ranking rows that row reads.
        return ((PullRefreshListView) fragment.getView().findViewById(R.id.pLst_racing_center)).getRefreshableView();
    }

    private static RacingRecordBean.ResultInfoBean row(ListView list, int position) {
        // Casts the adapter item at position and throws ClassCastException if the list holds any
        // other type.
        return (RacingRecordBean.ResultInfoBean) list.getItemAtPosition(position);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Dialog pigeonDialog() {
        // Only a dialog that is still showing and contains txt_record counts as the pigeon's
        // detail, so a share dialog or a dismissed dialog gives null and the callers keep waiting.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.txt_record) != null ? dialog : null;
    }

    /** The next activity the app starts, waited for. */
    public static Intent started() throws Exception {
        // A one-element array lets the lambda store the intent, since a lambda can only capture
        // effectively final locals; getNextStartedActivity removes the intent it returns, so each
        // call yields the next start.
        final Intent[] next = new Intent[1];
        assertTrue(shows(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        return next[0];
    }

    /** The service a screen bound with these extras, run as the system would run it (Robolectric records a bind
     *  but runs no service). */
    public static <S extends Service> S bound(Class<S> type, String... extras) {
        Intent bind;
        // getNextStartedService consumes each recorded intent, so services of other classes met
        // along the way are dropped; a null ends the loop once the queue is empty.
        do {
            bind = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (bind != null && !type.getName().equals(bind.getComponent().getClassName()));
        // Fails when no bind for type was recorded, and for each listed extra the bind lacks,
        // naming that extra in the failure.
        assertTrue(bind != null);
        for (String extra : extras) {
            assertTrue(extra, bind.hasExtra(extra));
        }
        // Robolectric builds the service from the bind intent and calls onCreate; onBind is then
        // called by hand with the same intent, as the system would do after creation.
        S service = Robolectric.buildService(type, bind).create().get();
        service.onBind(bind);
        return service;
    }

    @Test
    public void raceCentreHeaderRefreshAndShare() throws Exception {
        RacingCenterActivity centre = centre("302");
        assertTrue(shows(() -> "【秦岭】2025秋季300公里预赛".equals(text(centre, R.id.txt_title))));
        // 300 km flown from 08:00 to the 18:00 close: 600 minutes; 11 of 12 homed.
        assertEquals("参考分速：500.00 米/分", text(centre, R.id.txt_speed_reference));
        assertEquals("归巢率：91.67%", text(centre, R.id.txt_back_rate));

        // RacingService asks every 30 s.
        RacingService service = bound(RacingService.class, "riId");
        // bound fails unless the centre bound RacingService with a riId extra; index 1 of the
        // races array is the race that centre 302 shows, as the change below and its effect on the
        // header bear out.
        JsonObject race = server.data().getAsJsonArray("races").get(1).getAsJsonObject();
        // With 12 of 12 homed, the rate becomes 12 / 12 = 100.00%, which is the value awaited
        // after the next poll.
        race.addProperty("ReturnAmount", "12");
        try {
            StandIn.idleFor(30000);
            assertTrue(shows(() -> "归巢率：100.00%".equals(text(centre, R.id.txt_back_rate))));
        } finally {
            // The finally block unbinds and restores ReturnAmount to 11 even when the wait fails,
            // so the race goes back to 11 of 12 for the steps that follow.
            service.onUnbind(null);
            race.addProperty("ReturnAmount", "11");
        }

        centre.findViewById(R.id.lyt_menu_mine).performClick();
        // The menu click opens the share dialog; the share target's app is not installed in the
        // test environment, so the click ends in the failure toast.
        assertTrue(shows(() -> ShadowDialog.getLatestDialog().findViewById(R.id.share_qq) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.share_qq).performClick();
        assertEquals("分享失败:未安装QQ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rankingPagesSearchesAndOpensAPigeon() throws Exception {
        // The reference speed for race 301 is 500000 m / 1380 min = 362.318..., shown rounded to
        // 362.32.
        RacingCenterActivity centre = centre("301");
        // 500 km over two days' flying: 07:30 to 18:00, then 05:30 to 18:00, 1380 minutes.
        assertTrue(shows(() -> "参考分速：362.32 米/分".equals(text(centre, R.id.txt_speed_reference))));
        RecordFragment record = ranking(centre);
        ListView list = rows(record);
        // The first page holds 10 rows ranked from 1; a pull-up loads 10 more, giving 20.
        assertTrue(shows(() -> list.getCount() == 10));
        assertEquals("1", row(list, 0).getRanking());
        assertEquals("张伟", row(list, 0).getPigeonMaster());
        record.onPullUpToRefresh(null);
        assertTrue(shows(() -> list.getCount() == 20));
        assertEquals("14", row(list, 13).getRanking());
        // Not every row has a ranking: the last row of the second page has an empty one.
        assertEquals("", row(list, 19).getRanking());

        ((EditText) record.getView().findViewById(R.id.edt_search)).setText("王建国");
        record.getView().findViewById(R.id.img_search).performClick();
        // Searching an owner's name narrows the list to that owner's 3 birds, and txt_search_count
        // shows the count in brackets.
        assertTrue(shows(() -> list.getCount() == 3));
        assertEquals("(3)", ((TextView) record.getView().findViewById(R.id.txt_search_count)).getText().toString());

        // Position 0 is now the owner's first bird, ranked 2 with a 30000 prize; its detail opens
        // as a dialog, not as an activity.
        list.performItemClick(null, 0, 0);
        assertTrue(shows(() -> pigeonDialog() != null));
        Dialog dialog = pigeonDialog();
        String detail = StandIn.texts(dialog.getWindow().getDecorView());
        assertTrue(detail, detail.contains("关赛名次：2") && detail.contains("奖励：30000") && detail.contains("2024-26-0000111"));

        dialog.findViewById(R.id.txt_all).performClick();
        // started() takes the intent that the txt_all click fired, and the activity is built from
        // it by hand.
        RecordAllActivity all = Robolectric.buildActivity(RecordAllActivity.class, started()).setup().get();
        assertTrue(shows(() -> StandIn.texts(all.getWindow().getDecorView()).contains("30000")));
        assertTrue(StandIn.texts(all.getWindow().getDecorView()).contains("关赛奖金"));

        dialog.findViewById(R.id.txt_pigeon_all).performClick();
        MasterAllPigeonActivity owner = Robolectric.buildActivity(MasterAllPigeonActivity.class, started()).setup().get();
        ListView birds = ((PullRefreshListView) owner.findViewById(R.id.pLst_racing_center)).getRefreshableView();
        assertTrue(shows(() -> birds.getCount() == 3));
        // The owner's list holds the same 3 birds as the search, with the one ranked 2 first.
        assertEquals("2", row(birds, 0).getRanking());
        assertEquals("王建国", row(birds, 2).getPigeonMaster());
    }

    @Test
    public void pigeonVideoPlaysAndDownloads() throws Exception {
        RacingCenterActivity centre = centre("301");
        ListView list = rows(ranking(centre));
        assertTrue(shows(() -> list.getCount() == 10));
        list.performItemClick(null, 0, 0);
        assertTrue(shows(() -> pigeonDialog() != null));
        View video = pigeonDialog().findViewById(R.id.txt_video);
        // Row 0 of race 301 has a video, so txt_video is visible in its detail dialog.
        assertEquals(View.VISIBLE, video.getVisibility());
        video.performClick();
        Intent intent = started();
        // The loop number travels with dashes in the loopNo extra, while DownloadHelper keys the
        // same bird by its digits alone, 2024260000103.
        assertEquals("2024-26-0000103", intent.getStringExtra("loopNo"));

        VideoDeatilActivityFromRacing player = Robolectric.buildActivity(VideoDeatilActivityFromRacing.class, intent).setup().get();
        assertTrue(shows(() -> "C680-003".equals(text(player, R.id.txt_member_no))));
        assertEquals("张伟", text(player, R.id.txt_master));
        String file = "http://h5.app.example/video/2024260000103.mp4";
        assertEquals(file, ((MyJCVideoPlayer) player.findViewById(R.id.videoPlayer)).getCurrentUrl());
        shadowOf(player).clickMenuItem(R.id.download);
        DownloadManager downloads = (DownloadManager) player.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download menu item queues exactly one DownloadManager request, whose id
        // DownloadHelper keeps as a string.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        long id = Long.parseLong(DownloadHelper.getInstance().getDownloadId("2024260000103"));
        assertEquals(file, shadowOf(shadowOf(downloads).getRequest(id)).getUri().toString());

        // The system's completion broadcast reaches DownloadManagerReceiver, which ends the download's record.
        player.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        assertTrue(shows(() -> !DownloadHelper.getInstance().checkDownloadLoopNoExist("2024260000103")));
    }

    @Test
    public void rankingRules() throws Exception {
        // An unknown race still gets a header: not released, no return rate.
        RacingCenterActivity unknown = centre("999");
        assertTrue(shows(() -> "参考分速：暂未放飞".equals(text(unknown, R.id.txt_speed_reference))));
        assertEquals("归巢率：0.00%", text(unknown, R.id.txt_back_rate));

        // Released yesterday at 19:30 with no close set: the speed counts from the release up to now.
        JsonObject race = server.data().getAsJsonArray("races").get(1).getAsJsonObject();
        // Only hour and minute are set, so seconds and milliseconds keep the current values; if
        // the test runs at 10:00, the release lies 4.5 + 10 = 14.5 hours, or 870 minutes, back.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        yesterday.set(Calendar.HOUR_OF_DAY, 19);
        yesterday.set(Calendar.MINUTE, 30);
        // Both values are saved first so that the finally block can put them back after the change
        // and the removal.
        String start = race.get("RIRacingStartTime").getAsString();
        String firstDayEnd = race.get("FirstDayEndTime").getAsString();
        try {
            race.addProperty("RIRacingStartTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(yesterday.getTime()));
            race.remove("FirstDayEndTime");
            RacingCenterActivity late = centre("302");
            assertTrue(shows(() -> text(late, R.id.txt_speed_reference).endsWith("米/分")));
            String speed = text(late, R.id.txt_speed_reference);
            // The value depends on when the test runs, so only its shape is checked: digits, a
            // point and two decimals.
            assertTrue(speed, speed.matches("参考分速：\\d+\\.\\d\\d 米/分"));
        } finally {
            race.addProperty("RIRacingStartTime", start);
            race.addProperty("FirstDayEndTime", firstDayEnd);
        }

        // A search without a match empties the list; a bird not homed has no detail.
        RacingCenterActivity centre = centre("302");
        RecordFragment record = ranking(centre);
        ListView list = rows(record);
        assertTrue(shows(() -> list.getCount() == 10));
        ((EditText) record.getView().findViewById(R.id.edt_search)).setText("无此鸽");
        record.getView().findViewById(R.id.img_search).performClick();
        assertTrue(shows(() -> list.getCount() == 0));

        // Extras for an owner's bird list: the race under riid in lower case, the owner's name, a
        // maxRanking and the owner's club id; this owner has one bird in race 302.
        Intent owner = new Intent().putExtra("riid", "302").putExtra("pigeonMaster", "何刚").putExtra("maxRanking", "3")
                .putExtra("masterCiId", "681");
        MasterAllPigeonActivity birds = Robolectric.buildActivity(MasterAllPigeonActivity.class, owner).setup().get();
        ListView rows = ((PullRefreshListView) birds.findViewById(R.id.pLst_racing_center)).getRefreshableView();
        assertTrue(shows(() -> rows.getCount() == 1));
        rows.performItemClick(null, 0, 0);
        // Clicking that bird gives the not-homed toast instead of opening the detail dialog.
        assertEquals("未归巢", ShadowToast.getTextOfLatestToast());
    }
}
