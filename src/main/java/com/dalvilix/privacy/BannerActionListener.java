package com.dalvilix.privacy;

import com.dalvilix.utils.LogUtils;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

/**
 * Show, dismiss and render failure each clear the ready flag; a click leaves it as it is.
 */
public class BannerActionListener implements MMBannerAd.AdBannerActionListener {

    public final BannerManager manager;

    public BannerActionListener(BannerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShow() {
        LogUtils.e("BannerManager", "onAdShow");
        BannerManager.setReadyAfterShow(manager, false);
        if (BannerManager.getShowListener(this.manager) != null) {
            BannerManager.getShowCallback(this.manager).onAdShow(BannerManager.getShowParam(this.manager));
        }
    }

    @Override
    public void onAdClicked() {
        LogUtils.e("BannerManager", "onAdClicked");
        if (BannerManager.getClickListener(this.manager) != null) {
            BannerManager.getClickCallback(this.manager).onAdClick(BannerManager.getClickParam(this.manager));
        }
    }

    @Override
    public void onAdDismissed() {
        LogUtils.e("BannerManager", "onAdDismiss");
        BannerManager.setReadyAfterDismiss(manager, false);
        if (BannerManager.getDismissListener(this.manager) != null) {
            BannerManager.getDismissCallback(this.manager).onAdClose(BannerManager.getDismissParam(this.manager));
        }
    }

    @Override
    public void onAdRenderFail(int code, String msg) {
        LogUtils.e("BannerManager", "onAdRenderFail, code:" + code + ", msg: " + msg);
        // A render failure clears readiness, reports code and message joined by a comma, then
        // retries loading.
        BannerManager.setReadyAfterRenderFail(this.manager, false);
        if (BannerManager.getRenderFailListener(this.manager) != null) {
            BannerManager.getRenderFailCallback(this.manager).onAdFailed(BannerManager.getRenderFailParam(this.manager), code +"," + msg);
        }
        // retry loading up to 3 times
        if (BannerManager.getShowCount(this.manager) < 3) {
            // This counter is the one BannerLoadListener uses, so render and load failures share
            // the three retries.
            BannerManager.incrementShowCount(this.manager);
            this.manager.loadAd();
        }
    }
}
