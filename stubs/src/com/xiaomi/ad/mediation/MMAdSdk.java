package com.xiaomi.ad.mediation;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

/**
 * Stand-in for the ad mediation SDK's start-up: it succeeds for any app id and fails without one.
 */
public class MMAdSdk {
    public static void init(Context context, String appId, IMediationConfigInitListener listener) {
        if (TextUtils.isEmpty(appId)) {
            listener.onFailed(-1);
        } else {
            listener.onSuccess();
        }
    }
}
