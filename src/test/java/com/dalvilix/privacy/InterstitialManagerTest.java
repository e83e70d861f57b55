/*
 * Checks interstitial ads with param 2 against the stub SDK: a helper builds a manager, loads it
 * and idles the looper, then the tests compare the recorded callbacks for a show, click and close,
 * and for each way a show fails.
 */
package com.dalvilix.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.dalvilix.wd.util.WdUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Job 9: the interstitial ad and the failures it reports. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialManagerTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity and an empty
     * listener.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecordingAdListener listener = new RecordingAdListener();

    private InterstitialManager interstitial(String adId, String openId) {
        InterstitialManager interstitial = new InterstitialManager(activity, adId, openId, 2);
        interstitial.setListener(listener);
        interstitial.initAd();
        // The stub loader answers through a main-looper post, so without this idle the ad is not
        // loaded yet and showAd would fail.
        shadowOf(Looper.getMainLooper()).idle();
        return interstitial;
    }

    @Test
    public void interstitialShowsIsClickedClosedAndLoadsTheNext() {
        assertTrue(interstitial("interstitial_demo", "demo_open_id").showAd());
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The stub adds its overlay as the decor view's last child; child 0 is the ad and child 1
        // is the close button.
        ViewGroup overlay = (ViewGroup) decor.getChildAt(decor.getChildCount() - 1);
        overlay.getChildAt(0).performClick();
        overlay.getChildAt(1).performClick();
        // Lets the reload that follows the close run, which gives the second ready event.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("ready 2", "show 2", "click 2", "close 2", "ready 2"), listener.events);
        assertFalse(overlay.isAttachedToWindow());
    }

    @Test
    public void failuresReachTheGame() {
        assertFalse(interstitial("", "demo_open_id").showAd());
        assertEquals(Arrays.asList("failed 2 -300,ad id is empty", "failed 2 9999992,InterstitialAd对象为空，'插屏广告'展示失败"), listener.events);
        // Stores a count of 3 under today's key for interstitial 2 in wd_share; with it, the next
        // show is expected to fail with 9999993.
        activity.getSharedPreferences("wd_share", 0).edit().putInt(WdUtils.getCurrentDay() + "_interstitial_2", 3).commit();
        assertFalse(interstitial("interstitial_demo", "demo_open_id").showAd());
        // The shared listener keeps the earlier failures, so only the newest event is compared.
        assertEquals("failed 2 9999993,展示次数已达上限，'插屏广告'展示失败", listener.last());
        assertFalse(interstitial("interstitial_demo", "unknown_open_id").showAd());
        assertEquals("failed 2 9999992,广告开关未打开或使用了错误的广告开关", listener.last());
    }
}
