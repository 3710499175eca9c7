/*
 * Tracks the Exit interstitial once it is on screen. The stored ad is cleared when it shows or
 * fails to show, so the Exit screen's field never keeps an ad that has been used. After the user
 * closes the ad, the banner and the native ad are loaded into the Exit screen. Impressions are
 * ignored.
 */
package app.ads;

import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads2.AdManager;
import vma.summer.summertimesaga.Exit;
import vma.summer.summertimesaga.R;

public class ExitInterstitialCallback extends FullScreenContentCallback {
    public final ExitAdLoaderCallback loadCallback;

    public ExitInterstitialCallback(ExitAdLoaderCallback exitAdLoaderCallback) {
        this.loadCallback = exitAdLoaderCallback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("TAG", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        // A show failure only clears the field and logs; no banner or native ad is loaded on this
        // path.
        this.loadCallback.exit.interstitialAd = null;
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.loadCallback.exit.interstitialAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The Exit screen is taken from the load callback, which holds it.
        Exit exit = this.loadCallback.exit;
        exit.layout = exit.findViewById(R.id.bannerAdContainer);
        new AdManager(exit).loadBanner(exit.layout);

        FrameLayout frameLayout = exit.findViewById(R.id.nativeAdContainer);
        // The native ad goes into nativeAdContainer, and the view with id banner is passed as the
        // second argument.
        new AdManager(exit).loadNativeAd(frameLayout, exit.findViewById(R.id.banner));
    }
}
