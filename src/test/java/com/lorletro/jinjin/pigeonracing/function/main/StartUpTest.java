/*
 * Starts MainActivity against the StandIn server and checks the version check, the APK download
 * and install, the permission request, the tab order, and the IM sign-in with its kick-out
 * handling. To make the server offer a newer version, tests change the version record inside the
 * server's data in place. tearDown restores the defaults and VersionDialog's static
 * isLoadingDialog flag, so the next test starts from the same version and a dialog can open again.
 * Dialogs are found through ShadowDialog's list of shown dialogs. Started intents come from the
 * application shadow's queue, and every lookup drains that queue.
 */
package com.lorletro.jinjin.pigeonracing.function.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.StandIn;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.common.event.PigeonBus;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.VersionDialog;
import com.lorletro.jinjin.pigeonracing.server.StandInServer;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.After;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start-up with the version check, and the IM sign-in and the kick-out that follows a lost session. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    /**
     * Live object inside the server's data; a change here shows in the server's next answer.
     */
    private JsonObject version;

    @Before
    public void setUp() throws Exception {
        StandInServer server = StandIn.server();
        version = server.data().getAsJsonObject("version");
    }

    @After
    public void tearDown() {
        // With v_No back at 1.0, sameVersionOpensNothing expects no dialog at all.
        version.addProperty("v_No", "1.0");
        version.addProperty("v_IsForceUpgrade", "1");
        version.addProperty("v_Update_Url", "http://203.0.113.10:8082/apk/pigeonracing.apk");
        // The flag is a static on VersionDialog, so it is reset together with the data.
        VersionDialog.isLoadingDialog = false;
    }

    private MainActivity start() {
        return launch().get();
    }

    /**
     * Returns the controller rather than the activity, so a test can pause and resume the same
     * activity.
     */
    private ActivityController<MainActivity> launch() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The version dialog shown last, or null. */
    private static Dialog versionDialog() {
        // Keeps the last dialog in the shown list that holds a txt_version view, so a later
        // start's dialog wins over an earlier one.
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.txt_version) != null) {
                found = dialog;
            }
        }
        return found;
    }

    /** Starts the app with a newer version at the address and taps the update dialog's OK. */
    private void update(String url) throws Exception {
        version.addProperty("v_No", "2.0");
        version.addProperty("v_Update_Url", url);
        // Clears the flag, so a second update within one test can open a dialog again.
        VersionDialog.isLoadingDialog = false;
        accept();
    }

    /** Starts the app again and taps OK on the update dialog it opens. */
    private void accept() throws Exception {
        // Remembers the current dialog, so the wait below ends only on a new dialog and not on one
        // left from an earlier start.
        Dialog shown = versionDialog();
        start();
        assertTrue(StandIn.idleUntil(() -> versionDialog() != shown));
        versionDialog().findViewById(R.id.txt_ok).performClick();
    }

    /** The install the app started, if any. */
    private static Intent installed() {
        Intent intent;
        // Drains the started-activity queue up to the first ACTION_VIEW intent and discards the
        // others. The queue is consumed either way, so a second call sees only later starts.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void newerVersionOpensTheForcedUpdateDialog() throws Exception {
        // With v_IsForceUpgrade at 0 the dialog hides its cancel button, as the GONE check below
        // asserts.
        version.addProperty("v_No", "2.0");
        version.addProperty("v_Name", "金金赛鸽 2.0");
        version.addProperty("v_IsForceUpgrade", "0");
        ActivityController<MainActivity> main = launch();
        assertTrue(StandIn.idleUntil(() -> versionDialog() != null));
        Dialog dialog = versionDialog();
        assertTrue(dialog.isShowing());
        assertEquals("金金赛鸽 2.0", ((TextView) dialog.findViewById(R.id.txt_version)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.txt_cancel).getVisibility());

        // A forced update is asked for again on each return to the main screen.
        main.pause().resume();
        // Waits for a dialog other than the first; resuming the activity alone must bring it up.
        assertTrue(StandIn.idleUntil(() -> versionDialog() != dialog));
    }

    @Test
    public void aDeclinedUpdateIsNotOfferedAgainOnReturn() throws Exception {
        version.addProperty("v_No", "2.0");
        ActivityController<MainActivity> main = launch();
        assertTrue(StandIn.idleUntil(() -> versionDialog() != null));
        Dialog declined = versionDialog();
        // After cancel, a pause, a resume and 1.5 s of looper time, the latest version dialog must
        // still be the declined one.
        declined.findViewById(R.id.txt_cancel).performClick();
        main.pause().resume();
        StandIn.idleFor(1500);
        assertSame(declined, versionDialog());
    }

    @Test
    public void updateInstallsOnlyASuccessfulDownload() throws Exception {
        // The file the download writes. A failed download must not leave it behind.
        File apk = new File(Environment.getExternalStorageDirectory(), "1.0Update.apk");
        // First an address the server does not serve: the failure toast must appear, with no
        // install intent and no file.
        update("http://203.0.113.10:8082/apk/missing.apk");
        assertTrue(StandIn.idleUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(installed());
        assertFalse(apk.exists());

        // Then a served APK: the install intent carries the package-archive MIME type, and the
        // file holds the 20000 bytes the server sends.
        update("http://203.0.113.10:8082/apk/pigeonracing.apk");
        // A one-element array lets the lambda hand out the intent it found.
        Intent[] install = new Intent[1];
        assertTrue(StandIn.idleUntil(() -> (install[0] = installed()) != null));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals(20000, apk.length());

        // After the finished download, a later offer's OK installs again.
        accept();
        // A third offer after the finished download must again lead to an install intent.
        assertTrue(StandIn.idleUntil(() -> installed() != null));
    }

    @Test
    public void aMissingPermissionIsAskedOnTheLibrarysDeclaredScreen() throws Exception {
        // CAMERA was granted by StandIn.server and is denied again here. The start must then ask
        // for it through the library's PermissionActivity, and resolveActivity confirms the
        // manifest declares that screen.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        start();
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), request.getComponent().getClassName());
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(request, 0));
    }

    @Test
    public void sameVersionOpensNothing() throws Exception {
        MainActivity activity = start();
        StandIn.idleFor(1500);
        assertNull(versionDialog());
        // Shows that the home feed has loaded a race title from the server data.
        assertTrue(StandIn.texts(activity.getWindow().getDecorView()).contains("2025春季500公里决赛"));

        // The tab buttons run in the order of the pages they open.
        ViewGroup tabs = activity.findViewById(R.id.rdg_main);
        ViewPager pages = activity.findViewById(R.id.vp_main);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            // Tapping the i-th radio button must select page i of the ViewPager.
            assertEquals(i, pages.getCurrentItem());
        }
    }

    @Test
    public void storedImAccountSignsInAndAKickOutLogsOut() throws Exception {
        // Stores a uid and IM credentials as an earlier login would have; on start MainActivity
        // signs the IM client in with them.
        SPUtil sp = SPUtil.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        sp.setInfo("uidnew2", "10002");
        sp.setInfo("wangyiusername2", "10002");
        sp.setInfo("wangyipassword2", "t-10002");
        MainActivity activity = start();
        assertTrue(StandIn.idleUntil(() -> NIMClient.getStatus() == StatusCode.LOGINED));

        // The IM server, not rebuilt here, reports a session taken over elsewhere; the status observer posts this.
        PigeonBus.getPigeonBus().post(new CommonEvent(60, "kicked out"));
        // The kick-out must show a dialog, remove the stored uid and IM user name, and leave the
        // IM client not logged in.
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertNull(sp.getInfo("uidnew2"));
        assertNull(sp.getInfo("wangyiusername2"));
        assertTrue(NIMClient.getStatus() != StatusCode.LOGINED);
    }
}
