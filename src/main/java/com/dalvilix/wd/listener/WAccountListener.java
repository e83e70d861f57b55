/*
 * Callback type for WdSDKWrapper.login, nested under an account interface.
 */
package com.dalvilix.wd.listener;

public interface WAccountListener {
    interface LoginListener {
        /**
         * code 301 logged in, 310 failed, 320 cancelled.
         */
        void onLogin(int code, String msg);
    }
}
