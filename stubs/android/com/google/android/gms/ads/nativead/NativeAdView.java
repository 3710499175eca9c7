// Stand-in for the ad service's native ad view: shows a plain block once it holds an ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
        setMinimumHeight(Math.round(100 * getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.rgb(0xFF, 0xB3, 0x00));
    }
}
