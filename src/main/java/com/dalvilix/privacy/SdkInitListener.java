/*
 * Receives the ad mediation SDK's init result and only logs it, with the code on failure. Neither
 * outcome changes any state or calls the wrapper.
 */
package com.dalvilix.privacy;

import com.dalvilix.utils.LogUtils;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class SdkInitListener implements IMediationConfigInitListener {

    public final WdSDKWrapper wrapper;

    public SdkInitListener(WdSDKWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onSuccess() {
        LogUtils.e("WdSDKWrapper", "小米广告SDK初始化成功");
    }

    @Override
    public void onFailed(int code) {
        LogUtils.e("WdSDKWrapper", "小米广告SDK初始化失败:" + code);
    }
}
