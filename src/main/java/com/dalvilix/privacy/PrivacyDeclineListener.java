/*
 * Handles refusal in the privacy dialog by logging it and ending the game through AppUtils with
 * the wrapper's context; nothing is stored.
 */
package com.dalvilix.privacy;

import android.app.Dialog;

import com.dalvilix.utils.AppUtils;
import com.dalvilix.utils.LogUtils;

public class PrivacyDeclineListener implements PrivacyDialog.CancelListener {

    public final WdSDKWrapper wrapper;

    public PrivacyDeclineListener(WdSDKWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onCancel(Dialog dialog) {
        LogUtils.e("WdSDKWrapper", "不同意隐私协议，退出游戏");
        AppUtils.exitGameProcess(wrapper.mContext);
    }
}
