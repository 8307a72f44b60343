/*
 * Robolectric tests that walk the club screens: the season-filtered club list in MainActivity,
 * club search, a club's home with follow and unfollow, its notice, race, album and video tabs, and
 * the list of followed clubs. Pages of FragmentPagerAdapter pagers are found by their fragment
 * tag, and lists are read through their adapters so that rows off screen count too. Every wait
 * goes through until, which moves the main looper's clock on by 50 ms for each poll so that
 * delayed loads run. Screens that clicks open are checked with next, which consumes the activity's
 * next started intent and checks its class; the tests then build those screens from that intent.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.StandIn;
import com.lorletro.jinjin.pigeonracing.common.helper.DownloadHelper;
import com.lorletro.jinjin.pigeonracing.function.login.Login1Activity;
import com.lorletro.jinjin.pigeonracing.function.main.MainActivity;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingCenterActivity;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingCenterActivityLive;
import com.lorletro.jinjin.pigeonracing.function.main.mine.FocusActivity;
import com.lorletro.jinjin.pigeonracing.function.main.news.NoticeActivity;
import com.lorletro.jinjin.pigeonracing.server.StandInServer;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.widget.MyJCVideoPlayer;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The clubs, a club's home, its notices, races, albums and videos, and the followed clubs. */
@RunWith(RobolectricTestRunner.class)
public class ClubJobsTest {
    /**
     * Set in setUp; clubHomeFollowsAndListsTheFollowedClub holds its monitor to hold back an
     * answer.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
    }

    private static void logIn(String uid) {
        // Stores uid in SPUtil under the key uidnew2; the follow tests call it first, and user
        // 10001 already has at least two followed clubs.
        SPUtil.getInstance(RuntimeEnvironment.getApplication()).setInfo("uidnew2", uid);
    }

    /** Waits as StandIn.idleUntil does, letting the main looper's clock run too (the lists load after a delay). */
    private static boolean until(Callable<Boolean> condition) throws Exception {
        return StandIn.idleUntil(() -> {
            // Each poll first moves the main looper 50 ms ahead, so work posted with a delay
            // becomes due while StandIn.idleUntil keeps polling.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.call();
        });
    }

    private static boolean shows(View view, String text) throws Exception {
        // A null view counts as not shown instead of throwing.
        return until(() -> view != null && StandIn.texts(view).contains(text));
    }

    /** The texts of every row of a list, as its adapter draws them (rows below the visible part included). */
    private static String rows(View view, int listId) {
        View found = view.findViewById(listId);
        // A PullRefreshListView is unwrapped to its inner list; any other view must itself be an
        // AdapterView, or the cast throws.
        AdapterView<?> list = found instanceof PullRefreshListView ? ((PullRefreshListView) found).getRefreshableView() : (AdapterView<?>) found;
        StringBuilder out = new StringBuilder();
        // Each row is made with a null convertView, so every position gets its own view whether or
        // not it is on screen; a missing adapter gives an empty string.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            out.append(StandIn.texts(list.getAdapter().getView(i, null, list)));
        }
        return out.toString();
    }

    private static boolean listShows(View view, int listId, String text) throws Exception {
        return until(() -> rows(view, listId).contains(text));
    }

    private static boolean toastIs(String text) throws Exception {
        return until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The page of a pager adapter (FragmentPagerAdapter tags it by the pager id and position). */
    private static Fragment page(FragmentManager fm, int pager, int position) {
        // For position 2 the tag is android:switcher:, then the pager id, a colon and 2; the
        // result is null until the adapter has made that page.
        return fm.findFragmentByTag("android:switcher:" + pager + ":" + position);
    }

    private static MasterDetailActivity clubHome(String ciId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MasterDetailActivity.class).putExtra("ciId", ciId);
        return Robolectric.buildActivity(MasterDetailActivity.class, intent).setup().get();
    }

    /** Selects a tab of the club home and returns the page's view once it exists. */
    private static View clubTab(MasterDetailActivity home, int tab) throws Exception {
        ((TabLayout) home.findViewById(R.id.tab_master)).getTabAt(tab).select();
        // The page fragment exists only after the adapter makes it, so the wait comes before
        // getView; the tab index doubles as the page position.
        until(() -> page(home.getSupportFragmentManager(), R.id.vp_master, tab) != null);
        return page(home.getSupportFragmentManager(), R.id.vp_master, tab).getView();
    }

    private static void clickRow(View page, int listId, int position) {
        AdapterView<?> list = ((PullRefreshListView) page.findViewById(listId)).getRefreshableView();
        // The click goes to the inner list at position, with a null row view and id 0.
        list.performItemClick(null, position, 0);
    }

    /** Where the view is drawn in its window: {left, top}. */
    private static int[] at(View view) {
        int[] at = new int[2];
        // getLocationInWindow fills index 0 with the left and index 1 with the top.
        view.getLocationInWindow(at);
        return at;
    }

    private static Intent next(Activity activity, Class<?> screen) {
        // getNextStartedActivity removes the intent from the queue, so each call checks the next
        // start, and the class name must match screen exactly.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void browseTheSeasonsAndSearch() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rdo_master switches the vp_main pager to page 1, the club list.
        main.findViewById(R.id.rdo_master).performClick();
        assertTrue(until(() -> page(main.getSupportFragmentManager(), R.id.vp_main, 1) != null));
        Fragment clubs = page(main.getSupportFragmentManager(), R.id.vp_main, 1);
        View seasonsBar = clubs.getView().findViewById(R.id.rdg_racing);
        View pager = clubs.getView().findViewById(R.id.vp_master);
        // Waits for layout: the pager has a height and the season bar ends at or above the pager's
        // top, so the two don't overlap.
        assertTrue(until(() -> pager.getHeight() > 0 && seasonsBar.getBottom() <= pager.getTop()));
        // Parallel arrays by button index: shown[i] must appear in that page's list and
        // notShown[i] must not, while the empty entry for rdo_all skips the negative check.
        int[] seasons = {R.id.rdo_shed_qiu, R.id.rdo_shed_chun, R.id.rdo_all};
        String[] shown = {"北方翔翼公棚", "渭河公棚", "渭河公棚"};
        String[] notShown = {"渭河公棚", "秦岭赛鸽俱乐部", ""};
        for (int i = 0; i < seasons.length; i++) {
            clubs.getView().findViewById(seasons[i]).performClick();
            // A copy of i, because the lambda can only capture an effectively final local.
            int position = i;
            assertTrue(until(() -> page(clubs.getChildFragmentManager(), R.id.vp_master, position) != null));
            View season = page(clubs.getChildFragmentManager(), R.id.vp_master, i).getView();
            assertTrue(listShows(season, R.id.pLst_all, shown[i]));
            // One club name is expected on every season page.
            assertTrue(rows(season, R.id.pLst_all).contains("长安公棚"));
            if (!notShown[i].isEmpty()) {
                assertFalse(rows(season, R.id.pLst_all).contains(notShown[i]));
            }
        }
        // The first row of the third page is club 683.
        clickRow(page(clubs.getChildFragmentManager(), R.id.vp_master, 2).getView(), R.id.pLst_all, 0);
        assertEquals("683", next(main, MasterDetailActivity.class).getStringExtra("ciId"));
        // Runs pending main-looper work before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        clubs.getView().findViewById(R.id.lyt_search).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next(main, SearchActivity.class)).setup().get();
        ((EditText) search.findViewById(R.id.edv_search)).setText("秦岭");
        search.findViewById(R.id.txt_search).performClick();
        // The search text matches club 681, whose row comes first.
        assertTrue(listShows(search.getWindow().getDecorView(), R.id.plst_search, "秦岭赛鸽俱乐部"));
        clickRow(search.getWindow().getDecorView(), R.id.plst_search, 0);
        assertEquals("681", next(search, MasterDetailActivity.class).getStringExtra("ciId"));
    }

    @Test
    public void clubHomeFollowsAndListsTheFollowedClub() throws Exception {
        logIn("10002");
        // A follow status asked on return, that answers after the home page is closed, doesn't reach the closed page.
        ActivityController<MasterDetailActivity> closed = Robolectric.buildActivity(MasterDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MasterDetailActivity.class).putExtra("ciId", "683")).setup();
        // For user 10002, club 683 first reads as not followed.
        assertTrue(shows(closed.get().findViewById(R.id.txt_focus_mine), "未关注"));
        // The tabs' lists load 100 ms after the page shows; let them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        StandIn.settle();
        // The stand-in answers under its own lock, so holding it keeps the answer back.
        synchronized (server) {
            // The pause and resume ask for the follow status again; the page is then stopped and
            // destroyed while the server's lock is held, so that answer can only come after the
            // destroy.
            closed.pause().resume().pause().stop().destroy();
        }
        // Once the lock is released, settling lets the held answer arrive while the page is
        // already destroyed; the rest of the test uses a fresh page.
        StandIn.settle();
        MasterDetailActivity home = clubHome("683");
        assertTrue(shows(home.findViewById(R.id.txt_name), "北方翔翼公棚"));
        // No user follows club 683 yet, so the count is 0; after the follow, a new page shows 1.
        assertEquals("关注人数：0", ((TextView) home.findViewById(R.id.txt_focus_num)).getText().toString());
        assertEquals("电话：0311-8888683", ((TextView) home.findViewById(R.id.txt_tel)).getText().toString());
        // The header's texts each have their place: the follower count under the name, the back button before them.
        View name = home.findViewById(R.id.txt_name);
        View back = home.findViewById(R.id.lyt_back);
        // at(...)[1] is a top and at(...)[0] a left: the count's top is at or below the name's
        // bottom, and the name starts at or to the right of the back button's right edge.
        assertTrue(until(() -> at(home.findViewById(R.id.txt_focus_num))[1] >= at(name)[1] + name.getHeight()
                && at(name)[0] >= at(back)[0] + back.getWidth()));
        assertTrue(shows(home.findViewById(R.id.txt_focus_mine), "未关注"));

        // The same control toggles: this click follows, the later click unfollows, and the label
        // changes along with each toast.
        home.findViewById(R.id.lyt_focus).performClick();
        assertTrue(toastIs("关注成功"));
        assertEquals("已关注", ((TextView) home.findViewById(R.id.txt_focus_mine)).getText().toString());
        // A second page for club 683 reads the server's new state: one follower, and followed.
        MasterDetailActivity other = clubHome("683");
        assertTrue(shows(other.findViewById(R.id.txt_focus_num), "关注人数：1"));
        assertTrue(shows(other.findViewById(R.id.txt_focus_mine), "已关注"));

        FocusActivity focus = Robolectric.buildActivity(FocusActivity.class).setup().get();
        assertTrue(listShows(focus.getWindow().getDecorView(), R.id.pLst_focus, "北方翔翼公棚"));

        home.findViewById(R.id.lyt_focus).performClick();
        assertTrue(toastIs("取消关注成功"));
        assertEquals("未关注", ((TextView) home.findViewById(R.id.txt_focus_mine)).getText().toString());
        // A new FocusActivity loads the list again, now without club 683 while the club the user
        // already followed stays.
        FocusActivity again = Robolectric.buildActivity(FocusActivity.class).setup().get();
        assertTrue(listShows(again.getWindow().getDecorView(), R.id.pLst_focus, "长安公棚"));
        assertFalse(rows(again.getWindow().getDecorView(), R.id.pLst_focus).contains("北方翔翼公棚"));
        // A second home page opened while followed still offers to unfollow; the server refuses.
        other.findViewById(R.id.lyt_focus).performClick();
        assertTrue(toastIs("取消关注失败"));
    }

    @Test
    public void followedClubsOpenTheirHome() throws Exception {
        logIn("10001");
        FocusActivity focus = Robolectric.buildActivity(FocusActivity.class).setup().get();
        assertTrue(listShows(focus.getWindow().getDecorView(), R.id.pLst_focus, "长安公棚"));
        assertTrue(rows(focus.getWindow().getDecorView(), R.id.pLst_focus).contains("秦岭赛鸽俱乐部"));
        // Row 1 of user 10001's followed list is club 681.
        clickRow(focus.getWindow().getDecorView(), R.id.pLst_focus, 1);
        assertEquals("681", next(focus, MasterDetailActivity.class).getStringExtra("ciId"));
    }

    @Test
    public void clubNoticesOpenTheNotice() throws Exception {
        MasterDetailActivity home = clubHome("680");
        View notices = clubTab(home, 0);
        assertTrue(listShows(notices, R.id.pLst_rule, "长安公棚收鸽公告"));
        clickRow(notices, R.id.pLst_rule, 0);
        // Row 0 of the notices tab carries notice id 2620, which the notice screen puts into the
        // id parameter of the URL that its WebView loads.
        Intent intent = next(home, NoticeActivity.class);
        assertEquals("2620", intent.getStringExtra("noticeId"));
        NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class, intent).setup().get();
        assertEquals("http://203.0.113.10:8082/H5Page/NoticeInfoContent.aspx?id=2620&type=1",
                shadowOf((WebView) notice.findViewById(R.id.wv_notice)).getLastLoadedUrl());
    }

    @Test
    public void clubRacesOpenTheRaceCentre() throws Exception {
        MasterDetailActivity home = clubHome("680");
        View races = clubTab(home, 1);
        assertTrue(listShows(races, R.id.pLst_racing, "2031春季200公里预赛"));
        assertTrue(rows(races, R.id.pLst_racing).contains("2025春季500公里决赛"));
        clickRow(races, R.id.pLst_racing, 0);
        // peekNextStartedActivity waits without consuming the intent, so next can still check its
        // class.
        assertTrue(until(() -> shadowOf(home).peekNextStartedActivity() != null));
        Intent plain = next(home, RacingCenterActivity.class);
        assertEquals("303", plain.getStringExtra("riId"));
        // Row 0, race 303, opens the plain race centre; row 1, race 301, opens
        // RacingCenterActivityLive, which also gets a roomId.
        clickRow(races, R.id.pLst_racing, 1);
        assertTrue(until(() -> shadowOf(home).peekNextStartedActivity() != null));
        Intent live = next(home, RacingCenterActivityLive.class);
        assertEquals("301", live.getStringExtra("riId"));
        assertEquals("90001", live.getStringExtra("roomId"));
    }

    @Test
    public void clubAlbumsAndPhotos() throws Exception {
        MasterDetailActivity home = clubHome("680");
        View albums = clubTab(home, 3);
        assertTrue(listShows(albums, R.id.grd_album, "2031春季收鸽"));
        ((AdapterView<?>) albums.findViewById(R.id.grd_album)).performItemClick(null, 0, 0);
        Intent intent = next(home, AlbumDetailActivity.class);
        AlbumDetailActivity album = Robolectric.buildActivity(AlbumDetailActivity.class, intent).setup().get();
        AdapterView<?> grid = album.findViewById(R.id.grd_album_detail);
        assertTrue(until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3));
        grid.performItemClick(null, 1, 1);
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class, next(album, PhotoPreviewActivity.class))
                .setup().get();
        // Photo index 1 of 3 is shown one-based as 2/3, and the preview pager starts at item 1.
        assertEquals("2/3", ((TextView) preview.findViewById(R.id.txt_position)).getText().toString());
        ViewPager pager = preview.findViewById(R.id.vp_photo_preview);
        assertTrue(until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void clubVideosPlayDownloadAndWatchOffline() throws Exception {
        MasterDetailActivity home = clubHome("680");
        View videos = clubTab(home, 4);
        assertTrue(listShows(videos, R.id.pLst_video, "王建国"));
        assertEquals("训放视频", ((TextView) videos.findViewById(R.id.txt_video2)).getText().toString());
        // txt_video starts an intent whose data is a web page for club 680, with the club id in
        // its cid parameter.
        videos.findViewById(R.id.txt_video).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        assertEquals("http://h5.video-host.example/h5system/Club/Live.aspx?cid=680",
                shadowOf(home).getNextStartedActivity().getDataString());

        ((EditText) videos.findViewById(R.id.edt_search)).setText("0000202");
        videos.findViewById(R.id.img_search).performClick();
        // Searching 0000202 leaves one video, so the count shows (1) and the owner listed before
        // drops out.
        assertTrue(until(() -> "(1)".equals(((TextView) videos.findViewById(R.id.txt_search_count)).getText().toString())));
        assertFalse(rows(videos, R.id.pLst_video).contains("王建国"));
        clickRow(videos, R.id.pLst_video, 0);
        assertTrue(until(() -> shadowOf(home).peekNextStartedActivity() != null));
        VideoDeatilActivity1 detail = Robolectric.buildActivity(VideoDeatilActivity1.class, next(home, VideoDeatilActivity1.class))
                .setup().get();
        assertTrue(StandIn.texts(detail.getWindow().getDecorView()).contains("李秋生"));
        assertEquals("http://h5.video-host.example/video/2031260000202.mp4",
                ((MyJCVideoPlayer) detail.findViewById(R.id.videoPlayer)).getCurrentUrl());

        shadowOf(detail).clickMenuItem(R.id.share);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_qq).performClick();
        assertTrue(toastIs("分享失败:未安装QQ"));

        // The download goes to Android's DownloadManager; its service, not run here, is played by the test: it writes
        // the requested file and announces the completion.
        shadowOf(detail).clickMenuItem(R.id.download);
        // DownloadHelper keeps the request id as a string keyed by the loop number's digits; it is
        // parsed back to the DownloadManager id.
        String id = DownloadHelper.getInstance().getDownloadId("2031260000202");
        DownloadManager downloads = (DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE);
        File file = new File(shadowOf(shadowOf(downloads).getRequest(Long.parseLong(id))).getDestination().getPath());
        // One byte is enough for a file to exist at the request's destination.
        Files.write(file.toPath(), new byte[] {0});
        detail.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, Long.parseLong(id)));
        // The pending record is gone once the broadcast is handled, and the file written above is
        // what the download list shows next.
        assertTrue(until(() -> !DownloadHelper.getInstance().checkDownloadLoopNoExist("2031260000202")));

        videos.findViewById(R.id.txt_download).performClick();
        assertTrue(until(() -> shadowOf(home).peekNextStartedActivity() != null));
        VideoDownloadListActivity list = Robolectric.buildActivity(VideoDownloadListActivity.class,
                next(home, VideoDownloadListActivity.class)).setup().get();
        // The download list shows the saved file by name: the loop digits followed by .mp4.
        assertTrue(rows(list.getWindow().getDecorView(), R.id.lst_video).contains("2031260000202.mp4"));
        ((AdapterView<?>) list.findViewById(R.id.lst_video)).performItemClick(null, 0, 0);
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, next(list, VideoPreviewActivity.class))
                .setup().get();
        // The preview shows the owner and member number of the downloaded video.
        assertEquals("李秋生", ((TextView) preview.findViewById(R.id.txt_master)).getText().toString());
        assertEquals("A102", ((TextView) preview.findViewById(R.id.txt_member_no)).getText().toString());
        ((EditText) list.findViewById(R.id.edt_search)).setText("0000999");
        list.findViewById(R.id.img_search).performClick();
        // A search that matches no download shows the empty-list text.
        assertTrue(StandIn.texts(list.getWindow().getDecorView()).contains("暂无下载视频"));
    }

    @Test
    public void followWhileLoggedOutSearchWithoutMatchAndEmptyClub() throws Exception {
        // Club 682, with no logIn call in this test.
        MasterDetailActivity home = clubHome("682");
        assertTrue(shows(home.findViewById(R.id.txt_name), "渭河公棚"));
        home.findViewById(R.id.lyt_focus).performClick();
        // Following without a logged-in user shows the log-in prompt and opens Login1Activity;
        // next fails if any other screen starts.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        next(home, Login1Activity.class);

        View albums = clubTab(home, 3);
        // Club 682 has no albums, so the tab shows its empty text.
        assertTrue(shows(albums, "暂无相册"));

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edv_search)).setText("黄河");
        search.findViewById(R.id.txt_search).performClick();
        // A name that matches no club gives the not-found toast, and the one-character search
        // after it is refused as too short.
        assertTrue(toastIs("该公棚不存在或未入驻"));
        ((EditText) search.findViewById(R.id.edv_search)).setText("黄");
        search.findViewById(R.id.txt_search).performClick();
        assertTrue(toastIs("搜索内容过短，请重新输入"));
    }
}
