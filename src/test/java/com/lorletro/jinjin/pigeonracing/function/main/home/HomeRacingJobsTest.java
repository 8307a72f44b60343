/*
 * Checks the home feed, the all-races and upcoming-races lists and the race search against the
 * StandIn server's race data. Each time it taps an entry and checks which race-centre screen
 * starts and with which riId. The lists are PullRefreshListViews and are reached through their
 * inner ListView. Where a header row shifts positions, rows are found by race id instead of by
 * position. started, imported from RacingCenterJobsTest, supplies the intent that each tap
 * started.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.StandIn;
import com.lorletro.jinjin.pigeonracing.function.main.MainActivity;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.HomeListBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingCenterActivity;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingCenterActivityLive;
import com.lorletro.jinjin.pigeonracing.function.main.master.MasterDetailActivity;
import com.lorletro.jinjin.pigeonracing.function.main.racing.SearchRacingActivity;
import com.lorletro.jinjin.pigeonracing.widget.FlyBanner;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingCenterJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home feed and the race lists and the race search, each ending in a race centre. */
@RunWith(RobolectricTestRunner.class)
public class HomeRacingJobsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.server();
    }

    private static ListView list(Activity activity, int id) {
        // Unwraps the PullRefreshListView to the ListView that holds the adapter and handles item
        // clicks.
        return ((PullRefreshListView) activity.findViewById(id)).getRefreshableView();
    }

    private static void assertOpens(Class<?> screen, String riId, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Checks both the target screen and the riId extra it was given.
        assertEquals(riId, intent.getStringExtra("riId"));
    }

    /**
     * Returns the position of the race row with this id, skipping items that are not race beans,
     * such as the banner header. It returns -1 when the race is absent or not loaded yet.
     */
    private static int row(ListView list, String riId) {
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof HomeListBean.ResultInfoBean && riId.equals(((HomeListBean.ResultInfoBean) item).getRIid())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void homeFeedOpensTheRaceCentres() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView hot = list(main, R.id.plst_home);
        // Uses > 0 because position 0 is the banner header, so a loaded race never sits at 0 and
        // -1 means not yet loaded.
        assertTrue(StandIn.idleUntil(() -> row(hot, "302") > 0 && row(hot, "301") > 0));
        String shown = StandIn.texts(main.getWindow().getDecorView());
        assertTrue(shown.contains("2025春季500公里决赛"));
        assertTrue(shown.contains("【长安公棚】2031春季200公里预赛"));

        // A tap on the banner header row starts nothing; the next screen started is the tapped race's.
        hot.performItemClick(null, 0, 0);
        hot.performItemClick(null, row(hot, "302"), 0);
        assertOpens(RacingCenterActivity.class, "302", started());
        hot.performItemClick(null, row(hot, "301"), 0);
        // Race 301 opens the live centre, which also gets the room id from the feed row.
        Intent live = started();
        assertOpens(RacingCenterActivityLive.class, "301", live);
        assertEquals("90001", live.getStringExtra("roomId"));

        // Banners by Sort, highest first: 2474 (club 680), 2601 (race 301), 2602 (a notice).
        ViewPager banners = (ViewPager) ((FlyBanner) hot.findViewById(R.id.fly_home)).getChildAt(0);
        // The banner pages arrive after the feed, so the test waits for at least two before
        // tapping.
        assertTrue(StandIn.idleUntil(() -> banners.getChildCount() >= 2));
        banners.getChildAt(1).performClick();
        assertOpens(RacingCenterActivityLive.class, "301", started());
        banners.getChildAt(0).performClick();
        Intent club = started();
        assertEquals(MasterDetailActivity.class.getName(), club.getComponent().getClassName());
        assertEquals("680", club.getStringExtra("ciId"));
    }

    @Test
    public void allAndUpcomingRacesAndSearch() throws Exception {
        HomeMoreActivity all = Robolectric.buildActivity(HomeMoreActivity.class).setup().get();
        ListView races = list(all, R.id.pLst_racing);
        // Four races in all; the one at position 2 is race 302.
        assertTrue(StandIn.idleUntil(() -> races.getCount() == 4));
        races.performItemClick(null, 2, 0);
        assertOpens(RacingCenterActivity.class, "302", started());

        HomeMoreForwardRacingActivity forward = Robolectric.buildActivity(HomeMoreForwardRacingActivity.class).setup().get();
        // The upcoming list holds two races and must leave out the 2025 final.
        assertTrue(StandIn.idleUntil(() -> list(forward, R.id.pLst_racing).getCount() == 2));
        String upcoming = StandIn.texts(forward.getWindow().getDecorView());
        assertTrue(upcoming.contains("2031春季200公里预赛"));
        assertFalse(upcoming.contains("2025春季500公里决赛"));

        SearchRacingActivity search = Robolectric.buildActivity(SearchRacingActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edv_search)).setText("秦岭");
        search.findViewById(R.id.txt_search).performClick();
        ListView found = list(search, R.id.plst_search);
        // A search on this word finds exactly one race, 302.
        assertTrue(StandIn.idleUntil(() -> found.getCount() == 1));
        found.performItemClick(null, 0, 0);
        assertOpens(RacingCenterActivity.class, "302", started());

        // A later search that finds nothing leaves no earlier rows to tap.
        ((EditText) search.findViewById(R.id.edv_search)).setText("没有这场比赛");
        search.findViewById(R.id.txt_search).performClick();
        assertTrue(StandIn.idleUntil(() -> "未搜到相关比赛".equals(ShadowToast.getTextOfLatestToast())));
        // The empty answer must also empty the list, not keep the earlier hit.
        assertEquals(0, found.getCount());
    }

    @Test
    public void searchRefusals() throws Exception {
        SearchRacingActivity search = Robolectric.buildActivity(SearchRacingActivity.class).setup().get();
        search.findViewById(R.id.txt_search).performClick();
        // An empty field is refused at once, so the toast is checked without idling.
        assertEquals("输入内容为空", ShadowToast.getTextOfLatestToast());
        // Lets ButterKnife's posted runnable run so the second tap is not dropped.
        StandIn.idleFor(100);
        ((EditText) search.findViewById(R.id.edv_search)).setText("没有这场比赛");
        search.findViewById(R.id.txt_search).performClick();
        assertTrue(StandIn.idleUntil(() -> "未搜到相关比赛".equals(ShadowToast.getTextOfLatestToast())));
    }
}
