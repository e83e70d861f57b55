/*
 * Passes banner display events from the ad SDK to the listener held by a BannerManager, with the
 * manager's param on each call. Show, dismiss and render failure clear the manager's ready flag. A
 * render failure also reports its code and message, and it may ask for a new load. The reload
 * counter it raises is shared with BannerLoadListener, which sets it back to zero after a
 * successful load.
 */
package com.dalvilix.privacy;

import com.dalvilix.utils.LogUtils;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

public class BannerActionListener implements MMBannerAd.AdBannerActionListener {

    public final BannerManager manager;

    public BannerActionListener(BannerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShow() {
        LogUtils.e("BannerManager", "onAdShow");
        // A banner that has been shown counts as used, so the manager reports no ad ready until
        // the next successful load.
        BannerManager.setAdReady(manager, false);
        if (BannerManager.getListener(this.manager) != null) {
            BannerManager.getListener(this.manager).onAdShow(BannerManager.getParam(this.manager));
        }
    }

    @Override
    public void onAdClicked() {
        LogUtils.e("BannerManager", "onAdClicked");
        if (BannerManager.getListener(this.manager) != null) {
            BannerManager.getListener(this.manager).onAdClick(BannerManager.getParam(this.manager));
        }
    }

    @Override
    public void onAdDismissed() {
        LogUtils.e("BannerManager", "onAdDismiss");
        BannerManager.setAdReady(manager, false);
        if (BannerManager.getListener(this.manager) != null) {
            BannerManager.getListener(this.manager).onAdClose(BannerManager.getParam(this.manager));
        }
    }

    @Override
    public void onAdRenderFail(int code, String msg) {
        LogUtils.e("BannerManager", "onAdRenderFail, code:" + code + ", msg: " + msg);
        BannerManager.setAdReady(this.manager, false);
        if (BannerManager.getListener(this.manager) != null) {
            BannerManager.getListener(this.manager).onAdFailed(BannerManager.getParam(this.manager), code +"," + msg);
        }
        // retry loading up to 3 times
        if (BannerManager.getShowCount(this.manager) < 3) {
            // The counter is shared with load errors and only reset by a load that succeeds.
            // Starting from 0, three failures raise it to 1, 2 and 3 with a reload each time, and
            // a fourth failure only reports.
            BannerManager.incrementShowCount(this.manager);
            this.manager.loadAd();
        }
    }
}
