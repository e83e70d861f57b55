/*
 * Handles the result of an interstitial load for its manager. On error it reports
 * "errorCode,errorMessage" to the manager's listener. On success it keeps the first ad in the
 * list, marks the manager ready and calls onAdReady. A null or empty list, or a null first
 * element, is reported as a failure with "-2,返回广告为空".
 */
package com.dalvilix.privacy;

import com.dalvilix.utils.LogUtils;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;

import java.util.List;

public class InterstitialLoadListener implements MMAdInterstitial.InsertAdListener {
    public final InterstitialManager manager;

    public InterstitialLoadListener(InterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public void onInsertAdLoadError(MMAdError error) {
        // Reads errorCode and errorMessage straight from the error, so it expects a non-null error
        // object.
        LogUtils.e("InterstitialManager", new StringBuilder("onInsertAdLoadError, code:").append(error.errorCode).append(", msg:").append(error.errorMessage).toString());
        if (InterstitialManager.getListener(this.manager) != null) {
            InterstitialManager.getListener(this.manager).onAdFailed(InterstitialManager.getParam(this.manager), error.errorCode + "," + error.errorMessage);
        }
    }

    @Override
    public void onInsertAdLoaded(List<MMInterstitialAd> ads) {
        // This one condition covers a null list, an empty list and a null first entry, and each of
        // them goes to the failure branch.
        if (ads != null && !ads.isEmpty() && ads.get(0) != null) {
            LogUtils.e("InterstitialManager", "onInsertAdLoaded---广告加载成功");
            // Only index 0 is kept; any further ads in the list are ignored.
            InterstitialManager.setInterstitialAd(this.manager, ads.get(0));
            // The ad is stored and the ready flag set before onAdReady, so a listener that reacts
            // by showing finds the ad already in place.
            InterstitialManager.setAdReady(this.manager, true);
            if (InterstitialManager.getListener(this.manager) != null) {
                InterstitialManager.getListener(this.manager).onAdReady(InterstitialManager.getParam(this.manager));
            }
        } else {
            LogUtils.e("InterstitialManager", "onInsertAdLoaded---返回广告为空");
            if (InterstitialManager.getListener(this.manager) != null) {
                InterstitialManager.getListener(this.manager).onAdFailed(InterstitialManager.getParam(this.manager), "-2,返回广告为空");
            }
        }

    }
}
