package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the ad mediation SDK's load settings: the sizes and the place an ad is shown in.
 */
public class MMAdConfig {
    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public ViewGroup container;
    public Activity activity;

    public void setBannerContainer(ViewGroup container) {
        this.container = container;
    }

    public void setBannerActivity(Activity activity) {
        this.activity = activity;
    }

    public void setSplashContainer(ViewGroup container) {
        this.container = container;
    }

    public void setInsertActivity(Activity activity) {
        this.activity = activity;
    }
}
