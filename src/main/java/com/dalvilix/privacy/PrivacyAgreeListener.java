/*
 * Handles agreement in the privacy dialog: it records consent, closes the dialog and tells the
 * game center SDK that the user agreed.
 */
package com.dalvilix.privacy;

import android.app.Activity;
import android.app.Dialog;

import com.dalvilix.utils.LogUtils;
import com.dalvilix.utils.SharedPrefsUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

public class PrivacyAgreeListener implements PrivacyDialog.ConfirmListener {

    public final WdSDKWrapper wrapper;
    public final PrivacyDialog dialog;
    public final Activity activity;

    public PrivacyAgreeListener(WdSDKWrapper wrapper, PrivacyDialog dialog, Activity activity) {
        this.wrapper = wrapper;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        LogUtils.e("WdSDKWrapper", "同意隐私协议");
        // The flag goes into the xiaomi_wd_sdk preferences before the SDK is told, so it is
        // already stored if that later call throws.
        SharedPrefsUtils.put(wrapper.mContext, "xiaomi_wd_sdk", "agree_protocol", true);
        this.dialog.dismiss();
        MiCommplatform.getInstance().onUserAgreed(activity);
    }
}
