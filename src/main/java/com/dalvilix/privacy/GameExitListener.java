/*
 * Reacts to the game center's exit callback: code 10001 ends the app by killing its own process,
 * and any other code is ignored.
 */
package com.dalvilix.privacy;

import com.xiaomi.gamecenter.sdk.OnExitListner;

public class GameExitListener implements OnExitListner {

    public final WdSDKWrapper wrapper;

    public GameExitListener(WdSDKWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onExit(int code) {
        if (code == 10001) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
