package com.dalvilix.privacy;

import com.dalvilix.utils.LogUtils;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;

/**
 * Show-time callbacks for the interstitial, forwarded to the manager's listener with its param.
 */
public class InterstitialActionListener implements MMInterstitialAd.AdInsertActionListener {
    public final InterstitialManager manager;

    public InterstitialActionListener(InterstitialManager manager) {
        this.manager = manager;
    }


    @Override
    public void onAdShow() {
        LogUtils.e("InterstitialManager", "onAdShow");
        // Clears the ready flag as soon as the ad appears, so the same ad is not reported as ready
        // again.
        InterstitialManager.access$setAdReady(this.manager, false);
        if (InterstitialManager.access$getListenerG(this.manager) != null) {
            InterstitialManager.access$getListenerI(this.manager).onAdShow(InterstitialManager.access$getParamH(this.manager));
        }
    }

    @Override
    public void onAdRenderFail(int code, String msg) {
        LogUtils.e("InterstitialManager", "onInsertAdLoadError, code:" + code + ", msg:" + msg);
        if (InterstitialManager.access$getListenerP(this.manager) != null) {
            InterstitialManager.access$getListenerR(this.manager).onAdFailed(InterstitialManager.access$getParamQ(this.manager),
                    code + "," + msg);
        }
    }

    @Override
    public void onAdClicked() {
        LogUtils.e("InterstitialManager", "onAdClicked");
        if (InterstitialManager.access$getListenerJ(this.manager) != null) {
            InterstitialManager.access$getListenerL(this.manager).onAdClick(InterstitialManager.access$getParamK(this.manager));
        }
    }

    @Override
    public void onAdDismissed() {
        LogUtils.e("InterstitialManager", "onAdClosed");
        if (InterstitialManager.access$getListenerM(this.manager) != null) {
            InterstitialManager.access$getListenerO(this.manager).onAdClose(InterstitialManager.access$getParamN(this.manager));
        }
        // Runs after the close callback, so the next ad starts loading once the current one is
        // dismissed.
        this.manager.loadAd();
    }
}
