/*
 * Responds to events of the Strat interstitial while it is on screen. The static ad slot on
 * Strat_Activity is cleared once the ad shows or fails to show. After the ad is dismissed, a
 * banner is loaded into the activity held by the loader callback. Impressions are ignored.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads2.AdManager;
import vma.summer.summertimesaga.R;
import vma.summer.summertimesaga.Strat_Activity;

public class StratInterstitialCallback extends FullScreenContentCallback {
    public final StratAdLoaderCallback loadCallback;

    public StratInterstitialCallback(StratAdLoaderCallback stratAdLoaderCallback) {
        this.loadCallback = stratAdLoaderCallback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("TAG", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        // After a show failure the static field is cleared and no banner is reloaded.
        Strat_Activity.interstitialAd = null;
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Cleared once the ad is showing, so the shared slot does not keep an ad that has been
        // used.
        Strat_Activity.interstitialAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The activity comes from the loader, because the ad field itself is static and holds no
        // activity.
        Strat_Activity stratActivity = this.loadCallback.stratActivity;
        stratActivity.layout = stratActivity.findViewById(R.id.bannerAdContainer);
        new AdManager(stratActivity).loadBanner(stratActivity.layout);
    }
}
