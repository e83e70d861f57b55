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
        BannerManager.access$setAdReadyB(manager, false);
        if (BannerManager.access$getListenerG(this.manager) != null) {
            BannerManager.access$getListenerH(this.manager).onAdShow(BannerManager.access$getParamI(this.manager));
        }
    }

    @Override
    public void onAdClicked() {
        LogUtils.e("BannerManager", "onAdClicked");
        if (BannerManager.access$getListenerJ(this.manager) != null) {
            BannerManager.access$getListenerK(this.manager).onAdClick(BannerManager.access$getParamL(this.manager));
        }
    }

    @Override
    public void onAdDismissed() {
        LogUtils.e("BannerManager", "onAdDismiss");
        BannerManager.access$setAdReadyC(manager, false);
        if (BannerManager.access$getListenerM(this.manager) != null) {
            BannerManager.access$getListenerN(this.manager).onAdClose(BannerManager.access$getParamO(this.manager));
        }
    }

    @Override
    public void onAdRenderFail(int code, String msg) {
        LogUtils.e("BannerManager", "onAdRenderFail, code:" + code + ", msg: " + msg);
        // A render failure clears readiness, reports code and message joined by a comma, then
        // retries loading.
        BannerManager.access$setAdReadyD(this.manager, false);
        if (BannerManager.access$getListenerP(this.manager) != null) {
            BannerManager.access$getListenerQ(this.manager).onAdFailed(BannerManager.access$getParamR(this.manager), code +"," + msg);
        }
        // retry loading up to 3 times
        if (BannerManager.access$getShowCount(this.manager) < 3) {
            // This counter is the one BannerLoadListener uses, so render and load failures share
            // the three retries.
            BannerManager.access$incrementShowCount(this.manager);
            this.manager.loadAd();
        }
    }
}
