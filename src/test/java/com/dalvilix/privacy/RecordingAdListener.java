/*
 * Records each ad callback as one string in call order, so a test can compare a whole sequence
 * with one list.
 */
package com.dalvilix.privacy;

import com.dalvilix.wd.listener.WBannerListener;

import java.util.ArrayList;
import java.util.List;

/** The game's side of an ad: each callback recorded as "what param [message]". */
class RecordingAdListener implements WBannerListener {
    final List<String> events = new ArrayList<>();

    @Override
    public void onAdReady(int param) {
        events.add("ready " + param);
    }

    @Override
    public void onAdShow(int param) {
        events.add("show " + param);
    }

    @Override
    public void onAdClick(int param) {
        events.add("click " + param);
    }

    @Override
    public void onAdClose(int param) {
        events.add("close " + param);
    }

    @Override
    public void onAdFailed(int param, String msg) {
        // For example, onAdFailed(2, "-300,ad id is empty") records "failed 2 -300,ad id is
        // empty".
        events.add("failed " + param + " " + msg);
    }

    /**
     * With no events recorded, get(-1) throws IndexOutOfBoundsException.
     */
    String last() {
        return events.get(events.size() - 1);
    }
}
