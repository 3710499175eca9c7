// Stand-in for the ad service's banner view: a filled request shows a plain grey bar.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setMinWidth(Math.round(adSize.width * density));
        setMinHeight(Math.round(adSize.height * density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * In this stub a filled request only paints a grey bar; the library loads real ads.
     */
    public void loadAd(AdRequest adRequest) {
        adRequest.answer(() -> {
            setBackgroundColor(Color.DKGRAY);
            setTextColor(Color.WHITE);
            setText("Ad: " + adUnitId);
        }, () -> { });
    }
}
