package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.AdPlaceholder;
import com.xiaomi.ad.mediation.MMAdConfig;

/**
 * Stand-in for a loaded banner ad: show puts a placeholder of the configured size (dp) into the
 * configured container; a tap on it is a click.
 */
public class MMBannerAd {
    private final MMAdConfig config;
    private View view;

    public MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    public void show(AdBannerActionListener listener) {
        float density = config.container.getResources().getDisplayMetrics().density;
        view = AdPlaceholder.create(config.activity, "Banner 广告", Color.rgb(200, 80, 0));
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (config.viewWidth * density), (int) (config.viewHeight * density)));
        view.setOnClickListener(v -> listener.onAdClicked());
        config.container.addView(view);
        listener.onAdShow();
    }

    public void destroy() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String msg);
    }
}
