package com.lorletro.jinjin.pigeonracing.function.main.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;

import com.lorletro.jinjin.pigeonracing.StandIn;
import com.lorletro.jinjin.pigeonracing.server.StandInServer;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the store and Mine job tests share: opening the app's screens against the stand-in, tapping, and reading. */
public abstract class StoreScreens {
    protected StandInServer server;
    protected final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
    }

    @After
    public void tearDown() {
        // The auction detail screens poll every 5 s until paused.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    protected static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps a view and lets the main looper run, as between a user's taps (ButterKnife ignores a tap that comes
     *  before the previous one is handled). */
    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(AdapterView<?> list, int position) {
        list.performItemClick(null, position, position);
    }

    protected static String shown(Activity activity) {
        return StandIn.texts(activity.getWindow().getDecorView());
    }

    protected static boolean shows(Activity activity, String text) throws Exception {
        return StandIn.idleUntil(() -> shown(activity).contains(text));
    }

    protected static boolean toastIs(String text) throws Exception {
        return StandIn.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void login(String uid) {
        SPUtil.getInstance(RuntimeEnvironment.getApplication()).setInfo("uidnew2", uid);
    }
}
