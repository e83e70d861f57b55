package com.xiaomi.ad.mediation.interstitialad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad mediation SDK's interstitial loader: a load answers one ad on the main
 * thread, or an error when there is no ad id.
 */
public class MMAdInterstitial {
    private final String adId;

    public MMAdInterstitial(Context context, String adId) {
        this.adId = adId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, InsertAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adId)) {
                listener.onInsertAdLoadError(new MMAdError(-300, "ad id is empty"));
            } else {
                listener.onInsertAdLoaded(Collections.singletonList(new MMInterstitialAd(config)));
            }
        });
    }

    public interface InsertAdListener {
        void onInsertAdLoadError(MMAdError error);

        void onInsertAdLoaded(List<MMInterstitialAd> ads);
    }
}
