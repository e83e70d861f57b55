/*
 * Exercises BannerManager on a plain activity. The helper builds the banner with param 1,
 * registers the recording listener before initAd, and idles the looper so the load callbacks have
 * run before a test looks. The tests cover the placement read from the manifest, the daily counter
 * key, the order of showAd's checks, and the one retry budget that load and render failures share.
 */
package com.dalvilix.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.dalvilix.wd.util.WdUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** Job 8: the banner ad, its showAd checks and its shared retry counter. */
@RunWith(RobolectricTestRunner.class)
public class BannerManagerTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity and listener.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecordingAdListener listener = new RecordingAdListener();

    private BannerManager banner(String adId, String openId) {
        BannerManager banner = new BannerManager.BannerBuilder().setActivity(activity).setAdId(adId).setOpenId(openId).setParam(1).build();
        banner.setListener(listener);
        banner.initAd();
        shadowOf(Looper.getMainLooper()).idle();
        return banner;
    }

    @Test
    public void bannerShowsWhereConfiguredCountsAndCloses() {
        BannerManager banner = banner("banner_demo", "demo_open_id");
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.container.getLayoutParams();
        assertSame(activity.getWindow().getDecorView(), banner.container.getParent());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals(20, params.bottomMargin);
        assertEquals(Arrays.asList(320, 50), Arrays.asList(banner.adWidth, banner.adHeight));

        assertTrue(banner.showAd());
        banner.container.getChildAt(0).performClick();
        assertEquals(Arrays.asList("ready 1", "show 1", "click 1"), listener.events);
        // A successful show raises the counter stored under the day, then _banner_, then the
        // param.
        assertEquals(1, activity.getSharedPreferences("wd_share", 0).getInt(WdUtils.getCurrentDay() + "_banner_1", 0));

        banner.closeBanner();
        assertEquals(0, banner.container.getChildCount());
        banner.destroyAd();
        assertFalse(banner.showAd());
        assertEquals("failed 1 9999992,BannerAd对象为空，'Banner广告'展示失败", listener.last());
    }

    @Test
    public void showAdRefusesAtTheDailyLimitAndWithTheSwitchOff() {
        activity.getSharedPreferences("wd_share", 0).edit().putInt(WdUtils.getCurrentDay() + "_banner_1", 3).commit();
        assertFalse(banner("banner_demo", "demo_open_id").showAd());
        assertEquals("failed 1 9999993,展示次数已达上限，'Banner广告'展示失败", listener.last());
        // The count is still 3 here, yet the switch message wins, which shows that the switch is
        // checked before the limit.
        assertFalse(banner("banner_demo", "unknown_open_id").showAd());
        assertEquals("failed 1 9999992,广告开关未打开或使用了错误的广告开关", listener.last());
    }

    @Test
    public void loadAndRenderFailuresShareThreeRetries() {
        BannerManager banner = banner("", "demo_open_id");
        // An empty ad id fails at once and three retries fail the same way, giving four identical
        // events.
        assertEquals(Collections.nCopies(4, "failed 1 -300,ad id is empty"), listener.events);
        new BannerActionListener(banner).onAdRenderFail(5, "render");
        shadowOf(Looper.getMainLooper()).idle();
        // The render failure is reported once with no retry, since the load failures used up the
        // shared count.
        assertEquals(5, listener.events.size());
        assertEquals("failed 1 5,render", listener.last());
    }
}
