/*
 * Launcher activity that carries the app from consent and SDK start to the game. onCreate starts
 * WdSDKWrapper.init with a SplashInitListener, and the splash ad draws into the activity's
 * FrameLayout. Both checkPermission and the permission result end in jump2NextPage, which reads
 * the game's class name from meta-data, starts it and finishes the splash.
 */
package com.dalvilix.privacy;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.dalvilix.utils.AppUtils;
import com.dalvilix.utils.LogUtils;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: starts the SDKs, shows the splash ad, then opens the game's activity named by the
 * manifest meta-data "game_activity".
 */
public class SplashAdActivity extends Activity {
    public static final String TAG = "SplashAdActivity";
    public FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);
        WdSDKWrapper.getInstance().init(this, new SplashInitListener(this));
    }

    public void loadSplashAd() {
        // The ad id comes from the splash_ad_id meta-data, and the container set on the config is
        // where the splash is drawn.
        MMAdSplash adSplash = new MMAdSplash(this, AppUtils.getApplicationMetaData(this, "splash_ad_id"));
        adSplash.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.setSplashContainer(container);
        adSplash.load(adConfig, new SplashAdCallback(this));
    }

    /**
     * Asks for the declared permissions not yet granted, then goes on whatever the answer.
     */
    public void checkPermission() {
        List<String> missing = new ArrayList<>();
        String[] requested = AppUtils.getPackageInfo(this, getPackageName()).requestedPermissions;
        // requestedPermissions is null when the manifest declares none, so the loop then runs over
        // an empty array and jumps straight on.
        for (String permission : requested == null ? new String[0] : requested) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            jump2NextPage();
        } else {
            requestPermissions(missing.toArray(new String[0]), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        jump2NextPage();
    }

    public void jump2NextPage() {
        String gameActivity = AppUtils.getApplicationMetaData(this, "game_activity");
        LogUtils.e(TAG, "jump2NextPage---" + gameActivity);
        startActivity(new Intent().setClassName(this, gameActivity));
        // finish removes the splash from the back stack, so pressing back in the game does not
        // return to it.
        finish();
    }
}
