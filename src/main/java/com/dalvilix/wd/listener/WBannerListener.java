/*
 * One listener can serve several ads, as GameActivity does for its banner and interstitial, and
 * tells them apart by param.
 */
package com.dalvilix.wd.listener;

/**
 * Ad callbacks, each with the param the ad was built with; failures come as "code,message".
 */
public interface WBannerListener {
    void onAdReady(int param);

    void onAdShow(int param);

    void onAdClick(int param);

    void onAdClose(int param);

    void onAdFailed(int param, String msg);
}
