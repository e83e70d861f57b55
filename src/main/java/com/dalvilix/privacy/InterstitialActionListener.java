/*
 * Forwards interstitial show, render-failure, click and dismiss events to the manager's listener,
 * tagged with the manager's param, and skips the call when the listener is null. Showing clears
 * the ready flag. Dismissal notifies the listener first and then calls loadAd, so the next
 * interstitial starts loading after each close.
 */
package com.dalvilix.privacy;

import com.dalvilix.utils.LogUtils;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;

public class InterstitialActionListener implements MMInterstitialAd.AdInsertActionListener {
    public final InterstitialManager manager;

    public InterstitialActionListener(InterstitialManager manager) {
        this.manager = manager;
    }


    @Override
    public void onAdShow() {
        LogUtils.e("InterstitialManager", "onAdShow");
        // Cleared on show so the ad just shown is not reported as ready; InterstitialLoadListener
        // sets it again after a successful load.
        InterstitialManager.setAdReady(this.manager, false);
        if (InterstitialManager.getListener(this.manager) != null) {
            InterstitialManager.getListener(this.manager).onAdShow(InterstitialManager.getParam(this.manager));
        }
    }

    @Override
    public void onAdRenderFail(int code, String msg) {
        LogUtils.e("InterstitialManager", "onInsertAdLoadError, code:" + code + ", msg:" + msg);
        if (InterstitialManager.getListener(this.manager) != null) {
            // The failure text is "code,msg", so code 5 with msg "x" becomes "5,x".
            InterstitialManager.getListener(this.manager).onAdFailed(InterstitialManager.getParam(this.manager),
                    code + "," + msg);
        }
    }

    @Override
    public void onAdClicked() {
        LogUtils.e("InterstitialManager", "onAdClicked");
        if (InterstitialManager.getListener(this.manager) != null) {
            InterstitialManager.getListener(this.manager).onAdClick(InterstitialManager.getParam(this.manager));
        }
    }

    @Override
    public void onAdDismissed() {
        LogUtils.e("InterstitialManager", "onAdClosed");
        if (InterstitialManager.getListener(this.manager) != null) {
            InterstitialManager.getListener(this.manager).onAdClose(InterstitialManager.getParam(this.manager));
        }
        // Reloading after the close callback means the listener sees onAdClose before the next
        // load begins.
        this.manager.loadAd();
    }
}
