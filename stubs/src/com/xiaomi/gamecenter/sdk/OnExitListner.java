package com.xiaomi.gamecenter.sdk;

/**
 * Stand-in for the game centre SDK's exit callback.
 */
public interface OnExitListner {
    void onExit(int code);
}
