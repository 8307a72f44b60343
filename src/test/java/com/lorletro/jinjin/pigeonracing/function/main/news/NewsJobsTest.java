/*
 * Covers the News tab under Robolectric against the StandInServer data. It lists articles,
 * refreshes them by pulling down with and without a network, and opens an article, which loads its
 * page and offers a share dialog. From an article the user can sign up for an event on the
 * CommitInfoActivity form. That form is filled by text, MaterialDialog pickers and direct setText
 * calls. The test reads the stored appointment back from the server data and also checks the
 * form's refusals in order.
 */
package com.lorletro.jinjin.pigeonracing.function.main.news;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.StandIn;
import com.lorletro.jinjin.pigeonracing.function.login.LoginActivity;
import com.lorletro.jinjin.pigeonracing.function.main.MainActivity;
import com.lorletro.jinjin.pigeonracing.function.main.mine.CommitInfoActivity;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading the news and sharing an article, signing up for an event from the article. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {
    /**
     * Set in setUp for each test; only the sign-up test reads it, to find the stored appointment.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
    }

    private static boolean toastIs(String text) throws Exception {
        return StandIn.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String started(Activity activity) {
        // Consumes the next started intent of the activity and returns its target class name.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Clicks and lets the click's follow-ups run (ButterKnife takes the next click only after that). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NoticeActivity notice(String nid) {
        // The noticeId extra picks the article, and the built screen uses it for both its page and
        // its sign-up.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeActivity.class).putExtra("noticeId", nid);
        return Robolectric.buildActivity(NoticeActivity.class, intent).setup().get();
    }

    @Test
    public void newsTabListsArticlesThatOpenAndShare() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rdo_news);
        // Position 3 of the main pager is the News tab, found by the FragmentPagerAdapter tag.
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_main + ":3");
        assertTrue(StandIn.idleUntil(() -> StandIn.texts(tab.getView()).contains("长安公棚决赛冠军专访")));
        String shown = StandIn.texts(tab.getView());
        assertTrue(shown.contains("冠军鸽主分享育种心得"));
        // The tab lists some notices but leaves out the one with this title.
        assertTrue(!shown.contains("平台公告"));

        // A pull-down refresh lists the same notices as the first load (the header closes when the answer is in).
        PullRefreshListView pull = tab.getView().findViewById(R.id.pLst_news);
        ListView list = pull.getRefreshableView();
        // The row count is taken before the pull, so the refresh is shown to give the same rows
        // instead of appending them again.
        int rows = list.getCount();
        pull.doAutoPullRefreshing(false, 0);
        View header = pull.getChildAt(0);
        // The header drops to height 0 only once the refresh answer is in, so this also waits for
        // the new list.
        assertTrue(StandIn.idleUntil(() -> header.getLayoutParams().height == 0));
        assertEquals(rows, list.getCount());

        // The listener only needs the position here, so a null view is enough; row 0 sends its id
        // and title as extras.
        list.performItemClick(null, 0, 0);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("2620", opened.getStringExtra("noticeId"));
        assertEquals("长安公棚收鸽公告", opened.getStringExtra("title"));

        NoticeActivity article = Robolectric.buildActivity(NoticeActivity.class, opened).setup().get();
        assertEquals("资讯详情", ((TextView) article.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("http://203.0.113.10:8082/H5Page/NoticeInfoContent.aspx?id=2620&type=1",
                shadowOf((android.webkit.WebView) article.findViewById(R.id.wv_notice)).getLastLoadedUrl());
        // The article's WebView is set up without file access.
        assertFalse(((android.webkit.WebView) article.findViewById(R.id.wv_notice)).getSettings().getAllowFileAccess());
        click(article, R.id.lyt_share);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.share_qq).performClick();
        assertTrue(toastIs("分享失败:未安装QQ"));
    }

    @Test
    public void newsMissedOfflineComeWithAPullOnceOnline() throws Exception {
        // The active network is saved here so it can be restored after the offline part.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network makes the app treat the device as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rdo_news);
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_main + ":3");
        PullRefreshListView pull = tab.getView().findViewById(R.id.pLst_news);
        View header = pull.getChildAt(0);
        // A pull while still offline closes its header again.
        pull.doAutoPullRefreshing(false, 0);
        assertTrue(StandIn.idleUntil(() -> header.getLayoutParams().height == 0));

        shadowOf(network).setActiveNetworkInfo(online);
        pull.doAutoPullRefreshing(false, 0);
        assertTrue(StandIn.idleUntil(() -> StandIn.texts(tab.getView()).contains("长安公棚决赛冠军专访")));
        assertTrue(StandIn.idleUntil(() -> header.getLayoutParams().height == 0));
    }

    @Test
    public void signUpFromAnArticleStoresTheAppointment() throws Exception {
        SPUtil.getInstance(RuntimeEnvironment.getApplication()).setInfo("uidnew2", "10001");
        NoticeActivity article = notice("2612");
        click(article, R.id.txt_join);
        Intent next = shadowOf(article).getNextStartedActivity();
        assertEquals(CommitInfoActivity.class.getName(), next.getComponent().getClassName());

        CommitInfoActivity form = Robolectric.buildActivity(CommitInfoActivity.class, next).setup().get();
        fill(form);
        // setSelectedIndex(1) picks the second transport option, which is stored below as
        // TrafficMode 2.
        click(form, R.id.edt_traffic_type);
        MaterialDialog traffic = (MaterialDialog) ShadowDialog.getLatestDialog();
        traffic.setSelectedIndex(1);
        traffic.getActionButton(DialogAction.POSITIVE).performClick();
        click(form, R.id.edt_arrive_time);
        MaterialDialog date = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) date.findViewById(R.id.datePicker)).updateDate(2031, 3, 9);
        ((TimePicker) date.findViewById(R.id.timePicker)).setHour(18);
        ((TimePicker) date.findViewById(R.id.timePicker)).setMinute(5);
        date.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("2031-4-9 18:05", ((TextView) form.findViewById(R.id.edt_arrive_time)).getText().toString());

        click(form, R.id.txt_commit);
        assertTrue(toastIs("提交成功，请到我的行程中查看相关的信息"));
        assertTrue(form.isFinishing());
        // Goes through every appointment and keeps the last one for user 10001.
        JsonObject stored = null;
        for (JsonElement e : server.data().getAsJsonArray("appointments")) {
            if ("10001".equals(e.getAsJsonObject().get("UID").getAsString())) {
                stored = e.getAsJsonObject();
            }
        }
        assertEquals("2", stored.get("TrafficMode").getAsString());
        assertEquals("2031-4-9 18:05", stored.get("ArrivalTime").getAsString());
        assertEquals("G87", stored.get("FlightNumber").getAsString());
        // The form never fills the departure time, so it is stored as an empty string.
        assertEquals("", stored.get("DepartTime").getAsString());
    }

    /**
     * Fills every text field except transport and arrival time, which come from the dialogs or
     * direct setText calls.
     */
    private static void fill(Activity form) {
        ((EditText) form.findViewById(R.id.edt_name)).setText("王建国");
        ((EditText) form.findViewById(R.id.edt_phone)).setText("13800000000");
        ((EditText) form.findViewById(R.id.edt_count)).setText("3");
        ((EditText) form.findViewById(R.id.edt_traffic_id)).setText("G87");
        ((EditText) form.findViewById(R.id.edt_begin_location)).setText("北京");
    }

    @Test
    public void signUpRefusals() throws Exception {
        // No uid is stored at this point, so joining refuses and starts LoginActivity, not the SMS
        // login used elsewhere.
        NoticeActivity article = notice("2612");
        click(article, R.id.txt_join);
        assertTrue(toastIs("请先登录"));
        assertEquals(LoginActivity.class.getName(), started(article));

        SPUtil.getInstance(RuntimeEnvironment.getApplication()).setInfo("uidnew2", "10002");
        // Built with no intent; the checks before submitting show one toast at a time, in the
        // order count, transport, arrival time.
        CommitInfoActivity form = Robolectric.buildActivity(CommitInfoActivity.class).setup().get();
        fill(form);
        ((EditText) form.findViewById(R.id.edt_count)).setText("");
        click(form, R.id.txt_commit);
        assertTrue(toastIs("随行人数不能为空"));
        ((EditText) form.findViewById(R.id.edt_count)).setText("2");
        click(form, R.id.txt_commit);
        assertTrue(toastIs("交通方式不能为空"));
        ((TextView) form.findViewById(R.id.edt_traffic_type)).setText("高铁");
        click(form, R.id.txt_commit);
        assertTrue(toastIs("到达时间不能为空"));
        ((TextView) form.findViewById(R.id.edt_arrive_time)).setText("2031-4-9 18:00");
        click(form, R.id.txt_commit);
        // With every field filled, the refusal now comes from the server side: it treats user
        // 10002 as having signed up already, so the form stays open.
        assertTrue(toastIs("不能重复提交信息，请到我的行程中编辑相关信息"));
        assertTrue(!form.isFinishing());
    }
}
