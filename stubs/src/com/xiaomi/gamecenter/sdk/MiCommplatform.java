package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

/**
 * Stand-in for the game centre SDK (sign-in, billing, exit), which no registry serves. Sign-in
 * makes a new account for each login; billing answers unpaid (-18003) unless a test sets another
 * result; exit answers 10001, as when the player confirms.
 */
public class MiCommplatform {
    private static final String TAG = "MiCommplatform";
    private static final MiCommplatform INSTANCE = new MiCommplatform();
    private String appId;
    private int loginResult = 0;
    private int payResult = -18003;

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appKey) {
        Log.i(TAG, "init appId:" + appId);
        this.appId = appId;
    }

    public void onUserAgreed(Activity activity) {
        Log.i(TAG, "onUserAgreed");
    }

    /** For tests only: the code that the next logins answer. */
    public void setLoginResult(int code) {
        loginResult = code;
    }

    /** For tests only: the code that the next purchases answer. */
    public void setPayResult(int code) {
        payResult = code;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        // A login before init fails as the real service does (-102).
        if (appId == null || loginResult != 0) {
            listener.finishLoginProcess(appId == null ? -102 : loginResult, null);
            return;
        }
        String uid = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()));
        listener.finishLoginProcess(0, new MiAccountInfo(uid, UUID.randomUUID().toString(), "player_" + uid.substring(0, 4)));
    }

    public void miUniPay(Activity activity, MiBuyInfo info, OnPayProcessListener listener) {
        Log.i(TAG, "miUniPay " + info + " -> " + payResult);
        listener.finishPayProcess(payResult);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(10001);
    }
}
