/*
 * Handles the result of a banner load request for a BannerManager. A load error clears the ready
 * flag, reports the code and message to the manager's listener and may reload. A non-empty result
 * keeps its first ad, resets the reload counter, marks the manager ready and reports it.
 */
package com.dalvilix.privacy;

import com.dalvilix.utils.LogUtils;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

public class BannerLoadListener implements MMAdBanner.BannerAdListener {

    public final BannerManager manager;

    public BannerLoadListener(BannerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onBannerAdLoadError(MMAdError error) {
        LogUtils.e("BannerManager", new StringBuilder("onBannerAdLoadError, code:").append(error.errorCode).append(", msg: ").append(error.errorMessage).toString());
        BannerManager.setAdReady(this.manager, false);
        if (BannerManager.getListener(this.manager) != null) {
            // The failure text joins the error code and message with a comma; for example, code 5
            // and message "x" give "5,x".
            BannerManager.getListener(this.manager).onAdFailed(BannerManager.getParam(this.manager), error.errorCode + "," + error.errorMessage);
        }
        // retry loading up to 3 times
        if (BannerManager.getShowCount(this.manager) < 3) {
            // This is the same counter that render failures in BannerActionListener use: at 2 it
            // reloads once more and leaves 3, and after that errors stop reloading until a
            // successful load resets it.
            BannerManager.incrementShowCount(this.manager);
            this.manager.loadAd();
        }
    }

    @Override
    public void onBannerAdLoaded(List<MMBannerAd> ads) {
        // Only the first ad in the list is used. A null list, an empty list or a null first entry
        // all count as an empty result.
        if (ads != null && !ads.isEmpty() && ads.get(0) != null) {
            LogUtils.e("BannerManager", "onBannerAdLoaded---广告加载成功");
            // Resetting the counter here gives the next run of failures all of its reloads.
            BannerManager.setShowCount(this.manager, 0);
            BannerManager.setBannerAd(this.manager, ads.get(0));
            BannerManager.setAdReady(this.manager, true);
            if (BannerManager.getListener(this.manager) != null) {
                BannerManager.getListener(this.manager).onAdReady(BannerManager.getParam(this.manager));
            }
        } else {
            LogUtils.e("BannerManager", "onBannerAdLoaded---返回广告为空");
            if (BannerManager.getListener(this.manager) != null) {
                // This case is reported as code -2 with its message, and this branch changes
                // neither the ready flag nor the counter.
                BannerManager.getListener(this.manager).onAdFailed(BannerManager.getParam(this.manager), "-2,返回广告为空");
            }
        }
    }
}
