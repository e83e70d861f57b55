/*
 * Turns the game center's login result code into a code and message for the caller's login
 * listener, and on success keeps the session id on the wrapper.
 */
package com.dalvilix.privacy;

import com.dalvilix.utils.LogUtils;
import com.dalvilix.wd.listener.WAccountListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class LoginProcessListener implements OnLoginProcessListener {

    public final WdSDKWrapper wrapper;
    public final WAccountListener.LoginListener listener;

    public LoginProcessListener(WdSDKWrapper wrapper, WAccountListener.LoginListener loginListener) {
        this.wrapper = wrapper;
        this.listener = loginListener;
    }

    @Override
    public void finishLoginProcess(int code, MiAccountInfo info) {
        String result = "";
        switch (code) {
            case 0:

                // The assignment inside the string stores the session id in wrapper.session as a
                // side effect. info is only read in this case, so it must be non-null when the
                // code is 0.
                result = "登录成功, uid:" + info.getUid() + ", session:" + (wrapper.session = info.getSessionId()) + ", nickname:" + info.getNikename();
                LogUtils.e("WdSDKWrapper", "login---finishLoginProcess---" + result);
                listener.onLogin(301, result);
                break;
            case -102:
                LogUtils.e("WdSDKWrapper", "login---finishLoginProcess---登录失败1");
                listener.onLogin(310, "登录失败1");
                break;
            case -12:
                LogUtils.e("WdSDKWrapper", "login---finishLoginProcess---登录取消");
                listener.onLogin(320, "登录取消");
                break;
            case -18006:
                // This code is only logged, and the listener gets no call for it.
                LogUtils.e("WdSDKWrapper", "login---finishLoginProcess---登录中");
                break;
            default:
                // Any code not matched above is reported as 310, the same code that -102 gets.
                LogUtils.e("WdSDKWrapper", "login---finishLoginProcess---登录失败2");
                listener.onLogin(310, "登录失败2");
        }

    }

}
