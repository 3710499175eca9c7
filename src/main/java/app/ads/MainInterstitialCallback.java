/*
 * Follows the main screen's interstitial while it is on screen. The ad field is cleared when the
 * ad shows or fails to show, and after the ad is dismissed the banner and native ads are loaded
 * again. The activity is reached through the loader callback that created this object. Impression
 * events are accepted and ignored.
 */
package app.ads;

import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads2.AdManager;
import vma.summer.summertimesaga.Main_Activity;
import vma.summer.summertimesaga.R;

public class MainInterstitialCallback extends FullScreenContentCallback {
    public final MainAdLoaderCallback loadCallback;

    public MainInterstitialCallback(MainAdLoaderCallback mainAdLoaderCallback) {
        this.loadCallback = mainAdLoaderCallback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("TAG", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        // On a show failure the field is only cleared and logged; no ads are reloaded on this
        // path.
        this.loadCallback.mainActivity.interstitialAd = null;
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Cleared as soon as the ad is on screen, so the field no longer refers to an ad that has
        // been shown.
        this.loadCallback.mainActivity.interstitialAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Main_Activity mainActivity = this.loadCallback.mainActivity;
        // The banner container is looked up again and stored on the activity before the banner is
        // loaded.
        mainActivity.layout = mainActivity.findViewById(R.id.bannerAdContainer);
        new AdManager(mainActivity).loadBanner(mainActivity.layout);

        FrameLayout frameLayout = mainActivity.findViewById(R.id.nativeAdContainer);
        new AdManager(mainActivity).loadNativeAd(frameLayout, mainActivity.findViewById(R.id.banner));
    }
}
