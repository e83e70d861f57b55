/*
 * Drives SplashAdActivity under Robolectric from launch to GameActivity. On first launch it shows
 * a consent dialog, stores the agreement, shows the splash in the container, waits for the timed
 * dismissal and then starts the game. Declining kills the process. A failed SDK init skips the
 * splash, asks for two permissions when they are missing, and opens the game whatever the answer.
 */
package com.dalvilix.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import com.dalvilix.example.GameActivity;
import com.dalvilix.utils.ResourceUtils;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.Arrays;

/** Jobs 1-4: launch, privacy consent, SDK init, splash ad, then the game. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private SplashAdActivity launch() {
        return Robolectric.buildActivity(SplashAdActivity.class).setup().get();
    }

    private void click(Dialog dialog, String button) {
        dialog.findViewById(ResourceUtils.getViewId(app, button)).performClick();
        // Idles the main looper so that work posted by the click has run before the test checks
        // the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextActivity(SplashAdActivity splash) {
        // Robolectric removes the intent it returns from the started queue, so each call sees the
        // next start; with none queued it returns null and this line throws NullPointerException.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchAsksConsentThenShowsTheSplashAndOpensTheGame() {
        SplashAdActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(ResourceUtils.getViewId(app, "tv_uniform_dialog_title"));
        assertEquals("《Demo》隐私声明", title.getText().toString());
        // No splash is loaded before the player agrees.
        assertEquals(0, splash.container.getChildCount());

        click(dialog, "btn_uniform_dialog_confirm");
        assertFalse(dialog.isShowing());
        assertTrue(app.getSharedPreferences("xiaomi_wd_sdk", 0).getBoolean("agree_protocol", false));
        assertEquals(1, splash.container.getChildCount());
        // While the splash shows, nothing has been started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Advances looper time by the stub splash's display time, which runs its delayed dismissal
        // and so starts the game.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MMAdSplash.SHOW_MILLIS));
        assertEquals(GameActivity.class.getName(), nextActivity(splash));
        assertTrue(splash.isFinishing());

        SplashAdActivity second = launch();
        // The latest dialog is still the first one, so with the agreement stored the second launch
        // opens no dialog and shows the splash at once.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertEquals(1, second.container.getChildCount());
    }

    @Test
    public void declineEndsTheProcess() {
        launch();
        click(ShadowDialog.getLatestDialog(), "btn_uniform_dialog_cancel");
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void failedInitSkipsTheSplashAndOpensTheGameOnceAskedForPermissions() {
        SplashAdActivity splash = launch();
        // Calls the init listener by hand with a failure code.
        new SplashInitListener(splash).onInit(102, "no app id");
        assertEquals(0, splash.container.getChildCount());
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE), Arrays.asList(request.requestedPermissions));
        // Robolectric logs the permission request as a started activity; taking it off the queue
        // here lets the check below read the game start.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        assertFalse(splash.isFinishing());
        // Result 0 means granted and -1 means denied, so INTERNET is granted and READ_PHONE_STATE
        // is denied; the game still opens.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, -1});
        assertEquals(GameActivity.class.getName(), nextActivity(splash));

        // With both permissions granted beforehand, the failed init below opens the game without
        // any request being answered.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        SplashAdActivity granted = launch();
        new SplashInitListener(granted).onInit(102, "no app id");
        assertEquals(GameActivity.class.getName(), nextActivity(granted));
    }
}
