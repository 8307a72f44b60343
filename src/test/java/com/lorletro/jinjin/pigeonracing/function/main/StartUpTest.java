package com.lorletro.jinjin.pigeonracing.function.main;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.StandIn;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.common.event.PigeonBus;
import com.lorletro.jinjin.pigeonracing.server.StandInServer;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J1 start-up with the version check, and J2 the IM sign-in and the kick-out that follows a lost session. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    private JsonObject version;

    @Before
    public void setUp() throws Exception {
        StandInServer server = StandIn.server();
        version = server.data().getAsJsonObject("version");
    }

    @After
    public void tearDown() {
        version.addProperty("v_No", "1.0");
        version.addProperty("v_IsForceUpgrade", "1");
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Dialog versionDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.txt_version) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void newerVersionOpensTheForcedUpdateDialog() throws Exception {
        version.addProperty("v_No", "2.0");
        version.addProperty("v_Name", "金金赛鸽 2.0");
        version.addProperty("v_IsForceUpgrade", "0");
        start();
        assertTrue(StandIn.idleUntil(() -> versionDialog() != null));
        Dialog dialog = versionDialog();
        assertTrue(dialog.isShowing());
        assertEquals("金金赛鸽 2.0", ((TextView) dialog.findViewById(R.id.txt_version)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.txt_cancel).getVisibility());
    }

    @Test
    public void sameVersionOpensNothing() throws Exception {
        MainActivity activity = start();
        StandIn.idleFor(1500);
        assertNull(versionDialog());
        assertTrue(StandIn.texts(activity.getWindow().getDecorView()).contains("2025春季500公里决赛"));

        // The tab buttons run in the order of the pages they open.
        ViewGroup tabs = activity.findViewById(R.id.rdg_main);
        ViewPager pages = activity.findViewById(R.id.vp_main);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            assertEquals(i, pages.getCurrentItem());
        }
    }

    @Test
    public void storedImAccountSignsInAndAKickOutLogsOut() throws Exception {
        SPUtil sp = SPUtil.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        sp.setInfo("uidnew2", "10002");
        sp.setInfo("wangyiusername2", "10002");
        sp.setInfo("wangyipassword2", "t-10002");
        MainActivity activity = start();
        assertTrue(StandIn.idleUntil(() -> NIMClient.getStatus() == StatusCode.LOGINED));

        // The IM server, not rebuilt here, reports a session taken over elsewhere; the status observer posts this.
        PigeonBus.getPigeonBus().post(new CommonEvent(60, "kicked out"));
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertNull(sp.getInfo("uidnew2"));
        assertNull(sp.getInfo("wangyiusername2"));
        assertTrue(NIMClient.getStatus() != StatusCode.LOGINED);
    }
}
