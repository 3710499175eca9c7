/*
 * Handles the outcome of loading an interstitial ad for the main screen, with a waiting dialog
 * open. When the ad loads, it is stored in Main_Activity.interstitialAd, the dialog is closed, and
 * the ad is shown with a MainInterstitialCallback attached. When the load fails, the field is
 * cleared, the dialog is closed, AppConfig.url is opened in a Chrome custom tab, and the banner
 * and native ads are loaded straight away. In both cases the dialog is cancelled before anything
 * else appears.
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
import vma.summer.summertimesaga.Main_Activity;
import vma.summer.summertimesaga.R;

public class MainAdLoaderCallback extends InterstitialAdLoadCallback {
    public final Main_Activity mainActivity;
    public final Dialog dialog;
    /**
     * This context is used for the toolbar colour and the URL launch, and it is cast to Activity
     * to show the ad, so it must be an Activity.
     */
    public final Context context;

    public MainAdLoaderCallback(Main_Activity mainActivity, Dialog dialog, Context context) {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("TAG", "onAdFailedToLoad: " + loadAdError.getMessage());

        // Cleared so that the screen holds no ad after a failed load.
        this.mainActivity.interstitialAd = null;
        dialog.cancel();
        // Falls back to opening the configured link in a Chrome custom tab
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
        builder.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        // If Chrome is not installed, the pinned intent cannot start. The exception is logged, and
        // the ads below still load.
        try {
            customTabsIntent.launchUrl(context, Uri.parse(AppConfig.url));
        } catch (ActivityNotFoundException e) {
            Log.e("TAG", "launchUrl: " + e);
        }

        mainActivity.layout = mainActivity.findViewById(R.id.bannerAdContainer);
        new AdManager(mainActivity).loadBanner(mainActivity.layout);

        FrameLayout frameLayout = mainActivity.findViewById(R.id.nativeAdContainer);
        // Each load uses its own AdManager, built on the same activity.
        new AdManager(mainActivity).loadNativeAd(frameLayout, mainActivity.findViewById(R.id.banner));
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        mainActivity.interstitialAd = interstitialAd;
        dialog.cancel();
        mainActivity.interstitialAd.show((Activity) context);
        // The callback keeps this loader so that it can reach the main screen when the ad's state
        // changes.
        mainActivity.interstitialAd.setFullScreenContentCallback(new MainInterstitialCallback(this));
    }
}
