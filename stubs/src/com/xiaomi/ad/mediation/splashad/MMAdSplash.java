package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.xiaomi.ad.mediation.AdPlaceholder;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

/**
 * Stand-in for the ad mediation SDK's splash ad: a load shows a placeholder in the container,
 * which a tap skips and which is dismissed by itself after three seconds.
 */
public class MMAdSplash {
    public static final long SHOW_MILLIS = 3000;
    private final Context context;
    private final String adId;

    public MMAdSplash(Context context, String adId) {
        this.context = context;
        this.adId = adId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        if (TextUtils.isEmpty(adId)) {
            listener.onError(new MMAdError(-300, "ad id is empty"));
            return;
        }
        View ad = AdPlaceholder.create(context, "开屏广告 · 点击跳过", Color.rgb(0, 90, 160));
        config.container.addView(ad);
        listener.onAdShow();
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable dismiss = () -> {
            config.container.removeView(ad);
            listener.onAdDismissed();
        };
        ad.setOnClickListener(v -> {
            handler.removeCallbacks(dismiss);
            config.container.removeView(ad);
            listener.onAdSkip();
        });
        handler.postDelayed(dismiss, SHOW_MILLIS);
    }

    public interface SplashAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdSkip();

        void onError(MMAdError error);
    }
}
