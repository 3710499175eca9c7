/*
 * Handles the outcome of an interstitial ad load for the Exit screen, with a waiting dialog open.
 * On success it stores the ad in the screen's interstitialAd field, closes the dialog, shows the
 * ad and attaches an ExitInterstitialCallback, which reloads the banner and native ads after the
 * ad is dismissed. On failure it clears that field, closes the dialog, opens AppConfig.url in
 * Chrome and loads the banner and native ads right away.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads2.AdManager;
import vma.summer.summertimesaga.Exit;
import vma.summer.summertimesaga.R;

public class ExitAdLoaderCallback extends InterstitialAdLoadCallback {
    public final Exit exit;
    public final Dialog dialog;
    /**
     * This context is cast to Activity when the ad is shown, so it must be an Activity instance.
     */
    public final Context context;

    public ExitAdLoaderCallback(Exit exit, Dialog dialog, Context context) {
        this.exit = exit;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("TAG", "onAdFailedToLoad: " + loadAdError.getMessage());

        // Cleared so that no ad from an earlier load stays on the screen after this failure.
        this.exit.interstitialAd = null;
        dialog.cancel();
        // Falls back to opening the configured link in a Chrome custom tab
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
        builder.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        try {
            customTabsIntent.launchUrl(context, Uri.parse(AppConfig.url));
        } catch (ActivityNotFoundException e) {
            Log.e("TAG", "launchUrl: " + e);
        }

        // The banner and native ads load even when the Chrome launch above has failed, because
        // that failure is caught.
        exit.layout = exit.findViewById(R.id.bannerAdContainer);
        new AdManager(exit).loadBanner(exit.layout);

        FrameLayout frameLayout = exit.findViewById(R.id.nativeAdContainer);
        new AdManager(exit).loadNativeAd(frameLayout, exit.findViewById(R.id.banner));
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        exit.interstitialAd = interstitialAd;
        dialog.cancel();
        exit.interstitialAd.show((Activity) context);
        // The new callback reaches the Exit screen through this loader's exit field.
        exit.interstitialAd.setFullScreenContentCallback(new ExitInterstitialCallback(this));
    }
}
