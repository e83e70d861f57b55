/*
 * Process-wide singleton shared by the splash, the game and the tests. init stores the activity,
 * the application context and a new PayResultHandler, then either starts the SDKs at once or first
 * shows the privacy dialog. login, pay and exit each replace the stored activity with the one
 * passed in and send results to listener classes built with this wrapper. pay needs init to have
 * run first, because it posts to the handler that init creates.
 */
package com.dalvilix.privacy;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.dalvilix.utils.AppUtils;
import com.dalvilix.utils.LogUtils;
import com.dalvilix.utils.SharedPrefsUtils;
import com.dalvilix.wd.listener.WAccountListener;
import com.dalvilix.wd.listener.WInitListener;
import com.dalvilix.wd.listener.WPayListener;
import com.xiaomi.ad.mediation.MMAdSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * The game's one entry to the game centre (privacy consent, login, pay, exit) and the ad SDK.
 */
public class WdSDKWrapper {
    public static final String TAG = "WdSDKWrapper";
    private static final WdSDKWrapper INSTANCE = new WdSDKWrapper();
    public Context mContext;
    public WeakReference<Activity> mActivity;
    public WPayListener mPayListener;
    public final PayProcessListener mOnPayProcessListener = new PayProcessListener(this);
    public PayResultHandler handler;
    public String session;

    public static WdSDKWrapper getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the SDKs once the user has agreed to the privacy notice, asking first while no
     * consent is stored; the result goes to listener.
     */
    public void init(Activity activity, WInitListener listener) {
        mActivity = new WeakReference<>(activity);
        // The application context is kept for SDK start and prefs because it outlives the
        // activity, which is only held weakly.
        mContext = activity.getApplicationContext();
        handler = new PayResultHandler(this);
        if ((boolean) SharedPrefsUtils.get(mContext, "xiaomi_wd_sdk", "agree_protocol", false)) {
            // Consent stored on an earlier run skips the dialog; AccountTest writes this flag to
            // start without it.
            startSdk(listener);
            return;
        }
        PrivacyDialog dialog = new PrivacyDialog(activity);
        dialog.setConfirmListener(new PrivacyAgreeListener(this, dialog, activity)).setCancelListener(new PrivacyDeclineListener(this));
        // Only PrivacyAgreeListener dismisses the dialog; a decline ends the process.
        dialog.setOnDismissListener(d -> startSdk(listener));
        dialog.show();
    }

    private void startSdk(WInitListener listener) {
        String appId = AppUtils.getApplicationMetaData(mContext, "mi_app_id");
        String appKey = AppUtils.getApplicationMetaData(mContext, "mi_app_key");
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            String msg = "'AndroidManifest.xml'中的'mi_app_id'和'mi_app_key'不能为空";
            LogUtils.e(TAG, msg);
            listener.onInit(102, msg);
            return;
        }
        MiCommplatform.getInstance().init(mContext, appId, appKey);
        MMAdSdk.init(mContext, appId, new SdkInitListener(this));
        // 101 is reported as soon as both init calls return. The ad SDK's own outcome goes to
        // SdkInitListener instead.
        listener.onInit(101, "初始化成功");
    }

    public void login(Activity activity, WAccountListener.LoginListener listener) {
        mActivity = new WeakReference<>(activity);
        MiCommplatform.getInstance().miLogin(activity, new LoginProcessListener(this, listener));
    }

    /**
     * Buys productCode; the result reaches listener through PayResultHandler.
     */
    public void pay(Activity activity, int param, String productCode, WPayListener listener) {
        mActivity = new WeakReference<>(activity);
        mPayListener = listener;
        MiBuyInfo buyInfo = new MiBuyInfo();
        // Each call gets a new random order id, even when the same product is bought again.
        buyInfo.setCpOrderId(UUID.randomUUID().toString());
        buyInfo.setProductCode(productCode);
        // The purchase goes to the handler as message 10000, with param in arg1 and the buy info
        // as obj. Its result therefore arrives only after the looper runs the message, which is
        // why the tests idle after each pay.
        Message msg = handler.obtainMessage(10000, param, 0, buyInfo);
        handler.sendMessage(msg);
    }

    public void exit(Activity activity) {
        MiCommplatform.getInstance().miAppExit(activity, new GameExitListener(this));
    }
}
