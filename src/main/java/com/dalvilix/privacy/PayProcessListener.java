/*
 * Hands the pay result code to the wrapper's handler as the message's what; arg1 stays 0.
 */
package com.dalvilix.privacy;

import com.xiaomi.gamecenter.sdk.OnPayProcessListener;

public class PayProcessListener implements OnPayProcessListener {

    public final WdSDKWrapper wrapper;

    public PayProcessListener(WdSDKWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void finishPayProcess(int code) {
        wrapper.handler.sendEmptyMessage(code);
    }
}
