/*
 * Handles the result of an interstitial load for the Strat screen. On success it stores the ad,
 * closes the waiting dialog, shows the ad and attaches a StratInterstitialCallback. On failure it
 * clears the ad, closes the dialog, opens AppConfig.url in Chrome and loads only a banner.
 * Strat_Activity.interstitialAd is a static field, so every Strat_Activity instance shares the
 * same ad slot.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads2.AdManager;
import vma.summer.summertimesaga.R;
import vma.summer.summertimesaga.Strat_Activity;

public class StratAdLoaderCallback extends InterstitialAdLoadCallback {
    public final Strat_Activity stratActivity;
    public final Dialog dialog;
    /**
     * This context must be an Activity, because it is cast to one to show the ad.
     */
    public final Context context;

    public StratAdLoaderCallback(Strat_Activity stratActivity, Dialog dialog, Context context) {
        this.stratActivity = stratActivity;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("TAG", "onAdFailedToLoad: " + loadAdError.getMessage());

        // This resets the static slot, and that affects every Strat_Activity, not only this one.
        Strat_Activity.interstitialAd = null;
        dialog.cancel();
        // Falls back to opening the configured link in a Chrome custom tab
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
        builder.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        // A missing Chrome install is logged, and the banner below still loads.
        try {
            customTabsIntent.launchUrl(context, Uri.parse(AppConfig.url));
        } catch (ActivityNotFoundException e) {
            Log.e("TAG", "launchUrl: " + e);
        }

        // Unlike the Main and Exit paths, only a banner is loaded here, with no native ad.
        stratActivity.layout = stratActivity.findViewById(R.id.bannerAdContainer);
        new AdManager(stratActivity).loadBanner(stratActivity.layout);
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Strat_Activity.interstitialAd = interstitialAd;
        dialog.cancel();
        Strat_Activity.interstitialAd.show((Activity) context);
        // The attached callback receives this loader so that it can reach the activity later.
        Strat_Activity.interstitialAd.setFullScreenContentCallback(new StratInterstitialCallback(this));
    }
}
