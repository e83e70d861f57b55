/*
 * Result callbacks for WdSDKWrapper.pay, each carrying that call's param.
 */
package com.dalvilix.wd.listener;

public interface WPayListener {
    void paySuccess(int param, String msg);

    void payCancel(int param, String msg);

    void payFailed(int param, String msg);
}
