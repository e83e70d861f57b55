/*
 * Picks the splash activity's next step from the init result. Code 101 loads the splash ad, and
 * any other code goes to the permission check instead. Both branches log the same text.
 */
package com.dalvilix.privacy;

import com.dalvilix.utils.LogUtils;
import com.dalvilix.wd.listener.WInitListener;

public class SplashInitListener implements WInitListener {

    public final SplashAdActivity activity;

    public SplashInitListener(SplashAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int code, String msg) {
        if (code == 101) {
            LogUtils.e("SplashAdActivity", "onInit---initState:" + code + ", msg:" + msg);
            activity.loadSplashAd();
        }else{
            LogUtils.e("SplashAdActivity", "onInit---initState:" + code + ", msg:" + msg);
            activity.checkPermission();
        }
    }
}
