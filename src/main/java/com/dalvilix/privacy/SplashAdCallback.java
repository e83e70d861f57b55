/*
 * Listens to a splash ad and moves the splash activity on when the ad ends. Dismiss, skip and
 * error each call jump2NextPage, so the user leaves the splash whether or not an ad was shown.
 * Show and click are only logged.
 */
package com.dalvilix.privacy;

import com.dalvilix.utils.LogUtils;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

public class SplashAdCallback implements MMAdSplash.SplashAdInteractionListener {

    public final SplashAdActivity activity;

    public SplashAdCallback(SplashAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShow() {
        LogUtils.e("SplashAdActivity", "onAdShow");
    }

    @Override
    public void onAdClicked() {
        LogUtils.e("SplashAdActivity", "onAdClick");
    }

    @Override
    public void onAdDismissed() {
        LogUtils.e("SplashAdActivity", "onAdDismissed");
        activity.jump2NextPage();
    }

    @Override
    public void onAdSkip() {
        LogUtils.e("SplashAdActivity", "onAdSkip");
        activity.jump2NextPage();
    }

    @Override
    public void onError(MMAdError error) {
        // The log text says load failed, but this handler runs for any error the SDK reports for
        // the splash.
        LogUtils.e("SplashAdActivity", new StringBuilder("onAdLoadFailed--code:").append(error.errorCode).append(", msg:").append(error.errorMessage).toString());
        activity.jump2NextPage();
    }
}
