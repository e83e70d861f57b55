/*
 * Demo game screen that drives the SDK wrapper from start to finish. onCreate starts login and a
 * purchase through the WdSDKWrapper singleton, then builds two ad managers that both report to
 * this activity. Every callback goes through show(), which logs the line and appends it to the
 * TextView that StartApp reads back at the end.
 */
package com.dalvilix.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.dalvilix.privacy.BannerManager;
import com.dalvilix.privacy.InterstitialManager;
import com.dalvilix.privacy.WdSDKWrapper;
import com.dalvilix.wd.listener.WAccountListener;
import com.dalvilix.wd.listener.WBannerListener;
import com.dalvilix.wd.listener.WPayListener;

/**
 * The README's example: the game's activity that the splash opens. It logs in, buys a gem pack,
 * shows a banner (param 1) and an interstitial (param 2), and leaves the game on the back key.
 */
public class GameActivity extends Activity implements WAccountListener.LoginListener, WPayListener, WBannerListener {
    public BannerManager banner;
    public InterstitialManager interstitial;
    public TextView screen;
    private boolean interstitialShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen = new TextView(this);
        setContentView(screen);
        // Login and pay only start here. Their results arrive later through onLogin and the pay
        // callbacks, and pay's result comes through WdSDKWrapper's message handler.
        WdSDKWrapper.getInstance().login(this, this);
        WdSDKWrapper.getInstance().pay(this, 1, "gem_pack_60", this);
        banner = new BannerManager.BannerBuilder().setActivity(this).setAdId("banner_demo").setOpenId("demo_open_id").setParam(1).build();
        // The listener is set before initAd because initAd can already report ready or failed, and
        // InterstitialManager drops a callback while its listener is null.
        banner.setListener(this);
        banner.initAd();
        interstitial = new InterstitialManager(this, "interstitial_demo", "demo_open_id", 2);
        interstitial.setListener(this);
        interstitial.initAd();
    }

    @Override
    public void onBackPressed() {
        WdSDKWrapper.getInstance().exit(this);
    }

    private void show(String line) {
        Log.i("Game", line);
        screen.append(line + "\n");
    }

    @Override
    public void onLogin(int code, String msg) {
        show("login " + code + ": " + msg);
    }

    @Override
    public void paySuccess(int param, String msg) {
        show("pay success: " + msg);
    }

    @Override
    public void payCancel(int param, String msg) {
        show("pay cancelled: " + msg);
    }

    @Override
    public void payFailed(int param, String msg) {
        show("pay failed: " + msg);
    }

    @Override
    public void onAdReady(int param) {
        show("ad " + param + " ready");
        if (param == 1) {
            banner.showAd();
        } else if (!interstitialShown) {
            // The flag turns true only when showAd succeeds, so a refused attempt lets a later
            // ready try again. Once an ad has shown, the ad reloaded after it closes is not opened
            // again.
            interstitialShown = interstitial.showAd();
        }
    }

    @Override
    public void onAdShow(int param) {
        show("ad " + param + " shown");
    }

    @Override
    public void onAdClick(int param) {
        show("ad " + param + " clicked");
    }

    @Override
    public void onAdClose(int param) {
        show("ad " + param + " closed");
    }

    @Override
    public void onAdFailed(int param, String msg) {
        show("ad " + param + " failed: " + msg);
    }
}
