/*
 * Passed to WdSDKWrapper.init, which calls it after consent and SDK start.
 */
package com.dalvilix.wd.listener;

public interface WInitListener {
    /**
     * code 101 when the SDKs started, another code with the reason when they could not.
     */
    void onInit(int code, String msg);
}
