/*
 * Does the same job as the About task, for the second About screen: it dismisses the dialog, opens
 * AppConfig.url in a Chrome custom tab with the primary colour as toolbar, and then loads a banner
 * into that screen's bannerAdContainer. A launch failure is only logged, so the banner step runs
 * in every case.
 */
package app.ads;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import app.ads2.AdManager;
import vma.summer.summertimesaga.About2_Activity;
import vma.summer.summertimesaga.R;

public class AboutTwoLinkTask implements Runnable {
    public final About2_Activity activity;
    public final Dialog dialog;

    public AboutTwoLinkTask(About2_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // The dialog is dismissed before the tab opens so that it does not remain on screen behind
        // it.
        dialog.dismiss();

        // Opens the configured link in a Chrome custom tab
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
        builder.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        CustomTabsIntent customTabsIntent = builder.build();
        // Because the package is fixed to Chrome, a device without it throws
        // ActivityNotFoundException, which is caught and logged below.
        customTabsIntent.intent.setPackage("com.android.chrome");
        try {
            customTabsIntent.launchUrl(activity, Uri.parse(AppConfig.url));
        } catch (ActivityNotFoundException e) {
            Log.e("TAG", "launchUrl: " + e);
        }

        // The container is stored on the activity's layout field before it is passed to the banner
        // loader.
        activity.layout = activity.findViewById(R.id.bannerAdContainer);
        new AdManager(activity).loadBanner(activity.layout);
    }
}
