/*
 * Shows a banner ad through the Xiaomi mediation SDK in a container laid over the activity window,
 * and limits how often it shows per day and per param. The constructor reads the banner's position
 * and size from keys built from mParam, then attaches a wrap-content container to the decor view.
 * initAd creates the SDK banner and loads at once. Each load clears the container and sends a
 * fresh config. showAd runs its checks, persists the raised count, then shows bannerAd, which in
 * this class is set only through the static setBannerAd accessor.
 */
package com.dalvilix.privacy;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalvilix.utils.AppUtils;
import com.dalvilix.utils.LogUtils;
import com.dalvilix.utils.SharedPrefsUtils;
import com.dalvilix.wd.listener.WBannerListener;
import com.dalvilix.wd.util.WdUtils;
import com.dalvilix.wd.wrapper.BannerWrapper;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

public class BannerManager extends BannerWrapper {
    public static final String TAG = "BannerManager";
    public FrameLayout container;
    public MMAdBanner adBanner;
    public MMBannerAd bannerAd;
    public MMBannerAd.AdBannerActionListener actionListener;
    /**
     * In-memory counter changed only through the static accessors below; it is separate from the
     * per-day count that showAd persists in shared preferences.
     */
    public int showCount = 0;
    /**
     * Fallback size in dp, kept when the banner_size_ metadata is missing or has no '*'.
     */
    public int adWidth = 600, adHeight = 90;

    /**
     * Mutable fluent builder whose unset fields stay null or 0; build() passes them unchanged to
     * the five-argument constructor.
     */
    public static class BannerBuilder {
        public Activity activity;
        public String adId;
        public String openId;
        public int param;
        public int index;

        public static Activity getActivity(BannerBuilder builder) {
            return builder.activity;
        }

        public static String getAdId(BannerBuilder builder) {
            return builder.adId;
        }

        public static String getOpenId(BannerBuilder builder) {
            return builder.openId;
        }

        public static int getParam(BannerBuilder builder) {
            return builder.param;
        }

        public static int getIndex(BannerBuilder builder) {
            return builder.index;
        }

        public BannerBuilder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public BannerBuilder setOpenId(String openId) {
            this.openId = openId;
            return this;
        }

        public BannerBuilder setAdId(String adId) {
            this.adId = adId;
            return this;
        }

        public BannerBuilder setIndex(int index) {
            this.index = index;
            return this;
        }

        public BannerBuilder setParam(int param) {
            this.param = param;
            return this;
        }

        public BannerManager build() {
            return new BannerManager(this);
        }
    }

    public BannerManager(BannerBuilder builder) {
        this(builder.activity, builder.adId, builder.openId, builder.param, builder.index);
    }

    public BannerManager(Activity activity, String adId, String openId, int param, int index) {
        // init() must run first: initBannerPosition() and initSize() read mParam and mActivity,
        // which it sets.
        init(activity, adId, openId, param, index);
        initBannerPosition();
        initSize();
        // The container wraps its content and takes its gravity and margins from the position
        // bean, so the banner's place on screen comes from that configuration.
        container = new FrameLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = mPositionBean.getGravity();
        params.topMargin = mPositionBean.getTopMargin();
        params.bottomMargin = mPositionBean.getBottomMargin();
        params.leftMargin = mPositionBean.getLeftMargin();
        params.rightMargin = mPositionBean.getRightMargin();
        container.setLayoutParams(params);
        // Adding to the decor view overlays the banner on the activity's content; closeBanner only
        // empties the container, which stays attached.
        ViewGroup vg = (ViewGroup) activity.getWindow().getDecorView();
        vg.addView(container);
    }

    private void initBannerPosition() {
        // With mParam 2 the key is "banner_position_2", so each param can have its own placement.
        mPositionBean = initPosition(mActivity.get(), "banner_position_" + mParam);
        LogUtils.e(TAG, "'Banner广告'(param=" + mParam + ") 位置:" + mPositionBean.toString());
    }

    @Override
    public void initAd() {
        // mActivity.get() can yield null, so initialization stops here instead of failing in the
        // SDK constructor.
        if (mActivity.get() == null) {
            LogUtils.e(TAG, "activity对象为空，'Banner广告'初始化失败");
            return;
        }
        // The SDK banner gets the Application context, while the Activity itself is given per load
        // through setBannerActivity.
        adBanner = new MMAdBanner(mActivity.get().getApplication(), mAdId);
        //初始化调用
        adBanner.onCreate();
        loadAd();
    }

    @Override
    public void loadAd() {
        // Calling loadAd before initAd does nothing except log, because adBanner is still null.
        if (adBanner == null) {
            LogUtils.e(TAG, "'Banner广告'没有初始化");
            return;
        }
        //每次加载广告之前要释放原有的广告控件
        container.removeAllViews();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        //图片拉取尺寸
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        //设置广告容身之处宽高（单位：dp)
        adConfig.viewWidth = adWidth;
        adConfig.viewHeight = adHeight;
        //设置广告容器
        adConfig.setBannerContainer(container);
        //设置上下文
        adConfig.setBannerActivity(mActivity.get());
        // A new load callback and a new action listener are created on every load; showAd passes
        // the latest actionListener to bannerAd.show.
        adBanner.load(adConfig, new BannerLoadListener(this));
        actionListener = new BannerActionListener(this);
    }

    @Override
    public boolean showAd() {
        //使用sp存储展示次数
        String key = WdUtils.getCurrentDay() + "_banner_" + mParam;
        //获取当前展示次数
        int currentCount = (int) SharedPrefsUtils.get(mActivity.get(), "wd_share", key, 0);
        //获取展示次数上限
        int showLimit = mAdBean.getShowLimit();
        LogUtils.e(TAG, "showAd---openId:" + mOpenId + ", limit:" + showLimit);
        // Checks run in this order, and the first one that fails reports a "code,message" string
        // to the listener and returns false without changing the stored count.
        if (mAdBean.isFree()) {
            LogUtils.e(TAG, "广告开关未打开或使用了错误的广告开关");
            if (mListener != null)
                mListener.onAdFailed(mParam, "9999992,广告开关未打开或使用了错误的广告开关");
            return false;
        }
        // A limit of -1 means no limit; with limit 3, a stored count of 3 is refused, and a count
        // of 2 passes and is stored as 3.
        if (currentCount >= showLimit && showLimit != -1) {
            LogUtils.e(TAG, "展示次数已达上限，'Banner广告'展示失败---已展示次数:" + currentCount);
            if (mListener != null)
                mListener.onAdFailed(mParam, "9999993,展示次数已达上限，'Banner广告'展示失败");
            return false;
        }
        if (mActivity.get() == null) {
            LogUtils.e(TAG, "activity对象为空，'Banner广告'展示失败");
            if (mListener != null)
                mListener.onAdFailed(mParam, "9999992,activity对象为空，'Banner广告'展示失败");
            return false;
        }
        if (!canShow) {
            LogUtils.e(TAG, "广告开关数据还未请求到，'Banner广告'展示失败");
            if (mListener != null)
                mListener.onAdFailed(mParam, "9999992,广告开关数据还未请求到，'Banner广告'展示失败");
            return false;
        }
        if (bannerAd == null) {
            LogUtils.e(TAG, "BannerAd对象为空，'Banner广告'展示失败");
            if (mListener != null)
                mListener.onAdFailed(mParam, "9999992,BannerAd对象为空，'Banner广告'展示失败");
            return false;
        }
        // The count is persisted before bannerAd.show, so it counts show calls made, whatever the
        // SDK then renders.
        SharedPrefsUtils.put(mActivity.get(), "wd_share", key, ++currentCount);
        LogUtils.e(TAG, "showAd方法调用成功");
        bannerAd.show(actionListener);
        return true;
    }

    @Override
    public void closeBanner() {
        // Only the banner views are removed; bannerAd stays set, so destroyAd can still release
        // it.
        container.removeAllViews();
    }


    @Override
    public void destroyAd() {
        // Only bannerAd is released; adBanner and the container remain, and showAd fails on the
        // null check until bannerAd is set again.
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    /**
     * Metadata "banner_size_<param>" is read as "W*H", for example "640*100" gives width 640 and
     * height 100. The '*' is escaped because split takes a regex. A non-numeric part makes
     * Integer.parseInt throw out of the constructor.
     */
    private void initSize() {
        String metaName = "banner_size_" + mParam;
        LogUtils.e(TAG, "initSize---metaName:" + metaName);
        String sizeStr = AppUtils.getApplicationMetaData(mActivity.get().getApplicationContext(), metaName);
        if (TextUtils.isEmpty(sizeStr)) {
            LogUtils.e(TAG, "'AndroidManifest.xml'中的'" + metaName + "'属性不能为空");
        } else if (!sizeStr.contains("*")) {
            LogUtils.e(TAG, "'AndroidManifest.xml'中的'" + metaName + "'属性配置错误: 宽高必须以'*'分隔");
        } else {
            String[] sizes = sizeStr.split("\\*");
            adWidth = Integer.parseInt(sizes[0]);
            adHeight = Integer.parseInt(sizes[1]);
        }
        LogUtils.e(TAG, "'Banner广告'(param=" + mParam + ") 尺寸(dp) width:" + adWidth + ", height:" + adHeight);
    }

    // 供加载/展示回调类读写父类字段的静态访问方法
    public static WBannerListener getListener(BannerManager manager) {
        return manager.mListener;
    }

    public static int getParam(BannerManager manager) {
        return manager.mParam;
    }

    /**
     * Each setter returns the value it assigned, and incrementShowCount returns the count after
     * increasing it.
     */
    public static int setShowCount(BannerManager manager, int count) {
        return manager.showCount = count;
    }

    public static int getShowCount(BannerManager manager) {
        return manager.showCount;
    }

    public static int incrementShowCount(BannerManager manager) {
        return ++manager.showCount;
    }

    /**
     * Writes the isAdReady field inherited from the parent class.
     */
    public static boolean setAdReady(BannerManager manager, boolean ready) {
        return manager.isAdReady = ready;
    }

    public static MMBannerAd setBannerAd(BannerManager manager, MMBannerAd ad) {
        return manager.bannerAd = ad;
    }
}
