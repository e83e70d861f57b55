/*
 * Runs one Xiaomi mediation interstitial through the BannerWrapper lifecycle. initAd builds the
 * loader on the application context and loads, and loadAd hands InterstitialLoadListener this
 * manager. showAd checks the switch, the daily limit and the loaded ad before showing it with
 * InterstitialActionListener. The callback classes write back the loaded ad and the ready flag
 * through the static accessors at the end.
 */
package com.dalvilix.privacy;

import android.app.Activity;

import com.dalvilix.utils.LogUtils;
import com.dalvilix.utils.SharedPrefsUtils;
import com.dalvilix.wd.listener.WBannerListener;
import com.dalvilix.wd.util.WdUtils;
import com.dalvilix.wd.wrapper.BannerWrapper;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;

/**
 * Interstitial ad wrapper around the Xiaomi mediation interstitial. It shares the ad switch,
 * daily limit and listener of BannerWrapper; closing an ad loads the next one.
 */
public class InterstitialManager extends BannerWrapper {
    public static final String TAG = "InterstitialManager";
    public MMAdInterstitial adInterstitial;
    public MMInterstitialAd interstitialAd;

    /**
     * The switch and the daily limit come from the manifest entry for openId, read once in init.
     * param is passed back in every listener call.
     */
    public InterstitialManager(Activity activity, String adId, String openId, int param) {
        init(activity, adId, openId, param, 0);
    }

    @Override
    public void initAd() {
        if (mActivity.get() == null) {
            LogUtils.e(TAG, "activity对象为空，'插屏广告'初始化失败");
            return;
        }
        adInterstitial = new MMAdInterstitial(mActivity.get().getApplication(), mAdId);
        adInterstitial.onCreate();
        loadAd();
    }

    @Override
    public void loadAd() {
        // Calling loadAd before initAd only logs, because adInterstitial is created in initAd.
        if (adInterstitial == null) {
            LogUtils.e(TAG, "'插屏广告'没有初始化");
            return;
        }
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.setInsertActivity(mActivity.get());
        adInterstitial.load(adConfig, new InterstitialLoadListener(this));
    }

    /**
     * The checks of BannerManager.showAd(), in its order, with the daily count under an
     * interstitial key.
     */
    @Override
    public boolean showAd() {
        // Counts are kept per day and per param in the wd_share file, as <yyyyMMdd>_interstitial_2
        // for param 2, so a new day starts at zero. With a limit of 3 and a stored 2 the show
        // passes and stores 3; the next call finds 3 and fails with 9999993. A limit of -1 never
        // blocks.
        String key = WdUtils.getCurrentDay() + "_interstitial_" + mParam;
        int currentCount = (int) SharedPrefsUtils.get(mActivity.get(), "wd_share", key, 0);
        int showLimit = mAdBean.getShowLimit();
        String failure = null;
        if (mAdBean.isFree()) {
            failure = "9999992,广告开关未打开或使用了错误的广告开关";
        } else if (currentCount >= showLimit && showLimit != -1) {
            failure = "9999993,展示次数已达上限，'插屏广告'展示失败";
        } else if (mActivity.get() == null) {
            failure = "9999992,activity对象为空，'插屏广告'展示失败";
        } else if (!canShow) {
            failure = "9999992,广告开关数据还未请求到，'插屏广告'展示失败";
        } else if (interstitialAd == null) {
            failure = "9999992,InterstitialAd对象为空，'插屏广告'展示失败";
        }
        if (failure != null) {
            LogUtils.e(TAG, "showAd---openId:" + mOpenId + ", " + failure);
            if (mListener != null)
                mListener.onAdFailed(mParam, failure);
            return false;
        }
        // The count is raised before show is called, so an ad that later fails in its show
        // callback still uses up one of the day's shows.
        SharedPrefsUtils.put(mActivity.get(), "wd_share", key, ++currentCount);
        interstitialAd.show(new InterstitialActionListener(this));
        return true;
    }

    @Override
    public void closeBanner() {
        // An interstitial has no banner to close: the player closes it on the ad itself.
    }

    @Override
    public void destroyAd() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    // 供加载/展示回调类读写父类字段的静态访问方法
    public static boolean setAdReady(InterstitialManager manager, boolean ready) {
        // These fields are protected members of a class in another package, which Java lets only
        // subclasses reach, so the callback classes in this package go through these methods.
        return manager.isAdReady = ready;
    }

    public static MMInterstitialAd setInterstitialAd(InterstitialManager manager, MMInterstitialAd ad) {
        return manager.interstitialAd = ad;
    }

    public static WBannerListener getListener(InterstitialManager manager) {
        return manager.mListener;
    }

    public static int getParam(InterstitialManager manager) {
        return manager.mParam;
    }
}
