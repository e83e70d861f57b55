package com.xiaomi.ad.mediation.interstitialad;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.AdPlaceholder;
import com.xiaomi.ad.mediation.MMAdConfig;

/**
 * Stand-in for a loaded interstitial ad: show lays a placeholder over the whole activity; a tap
 * on it is a click, its close button dismisses it.
 */
public class MMInterstitialAd {
    private final MMAdConfig config;
    private FrameLayout overlay;

    public MMInterstitialAd(MMAdConfig config) {
        this.config = config;
    }

    public void show(AdInsertActionListener listener) {
        overlay = new FrameLayout(config.activity);
        View ad = AdPlaceholder.create(config.activity, "插屏广告", Color.rgb(120, 40, 160));
        ad.setOnClickListener(v -> listener.onAdClicked());
        overlay.addView(ad);
        Button close = new Button(config.activity);
        close.setText("关闭");
        close.setOnClickListener(v -> {
            destroy();
            listener.onAdDismissed();
        });
        overlay.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        ((ViewGroup) config.activity.getWindow().getDecorView()).addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
    }

    public void destroy() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    public interface AdInsertActionListener {
        void onAdShow();

        void onAdRenderFail(int code, String msg);

        void onAdClicked();

        void onAdDismissed();
    }
}
