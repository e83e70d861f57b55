package com.xiaomi.ad.mediation;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in helper: the plain coloured box with a word that the ad stand-ins show for an ad.
 */
public class AdPlaceholder {
    public static TextView create(Context context, String text, int backgroundColor) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(backgroundColor);
        return view;
    }
}
