/*
 * Builds ad views for an activity and fills them from the ad service: a banner placed into a
 * RelativeLayout, and a native ad that, once it arrives, replaces a FrameLayout's contents and
 * hides a given placeholder. Both methods read their ad unit ids from the activity's string
 * resources and send a plain request; the views fill later, through the ad library's callbacks,
 * not when the method returns.
 */
package app.ads2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;

import vma.summer.summertimesaga.R;

/**
 * Loads the banner and native ads of a screen.
 */
public class AdManager {
    public final Activity activity;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    public void loadBanner(RelativeLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
        // Clearing first means a repeated call leaves one banner in the container rather than
        // stacking them.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    // The banner view holds the native ad's place until one arrives, then is hidden.
    public void loadNativeAd(FrameLayout container, View banner) {
        // Only a loaded listener is set, so if no native ad arrives nothing runs and the
        // placeholder keeps its visibility.
        AdLoader adLoader = new AdLoader.Builder(activity, activity.getString(R.string.native_ad_unit_id))
                .forNativeAd(nativeAd -> {
                    NativeAdView nativeAdView = new NativeAdView(activity);
                    nativeAdView.setNativeAd(nativeAd);
                    container.removeAllViews();
                    container.addView(nativeAdView);
                    banner.setVisibility(View.GONE);
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
