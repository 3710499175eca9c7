/*
 * Follows the Walkthrough interstitial while it is on screen. The static ad slot is cleared when
 * the ad shows or fails to show, so it never keeps an ad that has been used. After the ad is
 * dismissed, a banner is loaded into the activity taken from the loader callback. Impressions are
 * ignored.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads2.AdManager;
import vma.summer.summertimesaga.R;
import vma.summer.summertimesaga.Walkthrough_Activity;

public class WalkthroughInterstitialCallback extends FullScreenContentCallback {
    public final WalkthroughAdLoaderCallback loadCallback;

    public WalkthroughInterstitialCallback(WalkthroughAdLoaderCallback walkthroughAdLoaderCallback) {
        this.loadCallback = walkthroughAdLoaderCallback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("TAG", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        // The static slot is cleared after a show failure, and the failure is logged; no banner is
        // loaded here.
        Walkthrough_Activity.interstitialAd = null;
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Walkthrough_Activity.interstitialAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The activity is read from the loader because the ad slot is static and carries no
        // instance.
        Walkthrough_Activity walkthroughActivity = this.loadCallback.walkthroughActivity;
        walkthroughActivity.layout = walkthroughActivity.findViewById(R.id.bannerAdContainer);
        new AdManager(walkthroughActivity).loadBanner(walkthroughActivity.layout);
    }
}
