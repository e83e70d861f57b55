/*
 * Robolectric walk-through of a first launch. It resolves the launcher activity from the manifest
 * and taps the agree button on the privacy dialog. It then lets the main looper run until the
 * splash hands over and builds the game activity from the intent the splash started. Views are
 * found by their exact on-screen text, so the labels used here must match the rendered views. The
 * last print shows the game's callback log and whether exit killed the process.
 */
package com.dalvilix.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvilix.utils.ResourceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

/**
 * Starts the app under Robolectric as Android does (the manifest's launcher activity) and plays
 * the player: agree to the privacy notice, watch the splash, then in the game tap the ads and
 * leave with the back key. Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is read from the launch intent rather than named, so the test follows
        // whichever activity the manifest marks as launcher.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(ResourceUtils.getViewId(app, "tv_uniform_dialog_title"));
        System.out.println("[player] sees: " + title.getText() + ", taps 同意");
        find(dialog.getWindow().getDecorView(), "同意").performClick();
        System.out.println("[player] sees the splash ad, waits");
        // Four seconds of fake time lets the splash's queued work run until it starts the next
        // activity, which the next step reads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        // Robolectric records startActivity but does not launch the activity, so the game activity
        // is built by hand from that recorded intent.
        GameActivity game = Robolectric.buildActivity(GameActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("[player] taps the interstitial, closes it, taps the banner");
        find(game.getWindow().getDecorView(), "插屏广告").performClick();
        find(game.getWindow().getDecorView(), "关闭").performClick();
        find(game.getWindow().getDecorView(), "Banner 广告").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("[player] presses back");
        game.onBackPressed();
        System.out.println("[game screen]\n" + game.screen.getText() + "[process ended] " + ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    /**
     * Depth-first search that returns the first view, in child order, whose text equals text
     * exactly, or null when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
