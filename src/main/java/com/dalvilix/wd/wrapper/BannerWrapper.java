/*
 * Base of the ad managers. init stores the ids, the param and a weak activity, and parses the
 * openId's switch into an AdBean. Subclasses implement the initAd, loadAd, showAd, closeBanner and
 * destroyAd lifecycle on these protected fields. Callback classes report back by setting isAdReady
 * and calling mListener with mParam, and initPosition turns a placement entry into a PositionBean
 * for placing the ad view.
 */
package com.dalvilix.wd.wrapper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import com.dalvilix.utils.AppUtils;
import com.dalvilix.wd.listener.WBannerListener;

import java.lang.ref.WeakReference;

/**
 * What the ad managers share: the ad's ids, the game's listener, the ad switch of the openId and
 * the position read from the manifest.
 */
public abstract class BannerWrapper {
    /**
     * Held weakly so a manager does not keep a finished activity alive; get() can return null once
     * the activity is gone.
     */
    protected WeakReference<Activity> mActivity;
    protected String mAdId;
    protected String mOpenId;
    protected int mParam;
    protected WBannerListener mListener;
    protected PositionBean mPositionBean;
    protected AdBean mAdBean;
    /**
     * Set true by init; InterstitialManager.showAd fails with the switch-not-fetched message while
     * it is false.
     */
    protected boolean canShow;
    protected boolean isAdReady;

    /**
     * Keeps the ad's ids and reads the ad switch of openId, the manifest meta-data
     * "ad_switch_&lt;openId&gt;": "on" or "off", then the daily show limit (-1 for none), as "on,3".
     */
    public void init(Activity activity, String adId, String openId, int param, int index) {
        mActivity = new WeakReference<>(activity);
        mAdId = adId;
        mOpenId = openId;
        mParam = param;
        // A missing meta-data entry gives null, which AdBean treats as off.
        mAdBean = new AdBean(AppUtils.getApplicationMetaData(activity, "ad_switch_" + openId));
        canShow = true;
    }

    public void setListener(WBannerListener listener) {
        mListener = listener;
    }

    /**
     * Reads the meta-data key as "gravity,top,bottom,left,right": an android.view.Gravity value
     * and four margins in px, as "81,0,20,0,0". With no value the ad sits at the bottom centre.
     */
    public PositionBean initPosition(Context context, String key) {
        String value = AppUtils.getApplicationMetaData(context, key);
        if (TextUtils.isEmpty(value)) {
            // The default places the ad the same way as the value 81 in the example above.
            return new PositionBean(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, 0, 0);
        }
        String[] parts = value.split(",");
        // All five parts are required: fewer throws ArrayIndexOutOfBoundsException, and a part
        // that is not a number throws NumberFormatException.
        return new PositionBean(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()),
                Integer.parseInt(parts[3].trim()), Integer.parseInt(parts[4].trim()));
    }

    /**
     * Subclasses expect initAd to run before loadAd and showAd. destroyAd drops the loaded ad, so
     * a later showAd reports a null-object failure.
     */
    public abstract void initAd();

    public abstract void loadAd();

    public abstract boolean showAd();

    public abstract void closeBanner();

    public abstract void destroyAd();

    public static class PositionBean {
        private final int gravity, topMargin, bottomMargin, leftMargin, rightMargin;

        public PositionBean(int gravity, int topMargin, int bottomMargin, int leftMargin, int rightMargin) {
            this.gravity = gravity;
            this.topMargin = topMargin;
            this.bottomMargin = bottomMargin;
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
        }

        public int getGravity() {
            return gravity;
        }

        public int getTopMargin() {
            return topMargin;
        }

        public int getBottomMargin() {
            return bottomMargin;
        }

        public int getLeftMargin() {
            return leftMargin;
        }

        public int getRightMargin() {
            return rightMargin;
        }

        @Override
        public String toString() {
            return "gravity:" + gravity + ", top:" + topMargin + ", bottom:" + bottomMargin + ", left:" + leftMargin + ", right:" + rightMargin;
        }
    }

    /**
     * The ad switch of one openId; no entry counts as off.
     */
    public static class AdBean {
        private final boolean free;
        private final int showLimit;

        public AdBean(String value) {
            // Only the exact lowercase "on", after trimming, turns the ad on. "on,3" gives a limit
            // of 3 and "on" alone gives -1, while "off,3" still counts as off, with a limit of 3.
            String[] parts = value == null ? new String[]{"off"} : value.split(",");
            free = !"on".equals(parts[0].trim());
            showLimit = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : -1;
        }

        public boolean isFree() {
            return free;
        }

        public int getShowLimit() {
            return showLimit;
        }
    }
}
