package com.lorletro.jinjin.pigeonracing;

import android.support.v4.app.Fragment;

import com.lorletro.jinjin.pigeonracing.function.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start here (not a test; `mvn -q test -Dtest=AppStart`): runs the backend stand-in, starts the app as the
 * launcher does (PigeonApp, then MainActivity), opens each of the five tabs, prints what each shows and writes a
 * screenshot of each to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StandIn.server();
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.rdo_home, R.id.rdo_master, R.id.rdo_store, R.id.rdo_news, R.id.rdo_mine};
        String[] names = {"home", "clubs", "store", "news", "mine"};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            StandIn.idleFor(1500);
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_main + ":" + i);
            System.out.println("=== " + names[i] + " tab ===");
            System.out.println(StandIn.texts(page.getView()));
            System.out.println("screenshot: " + StandIn.screenshot(activity, "main-" + names[i]));
        }
    }
}
