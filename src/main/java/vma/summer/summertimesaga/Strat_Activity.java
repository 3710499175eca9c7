/*
 * Shows the banner screen under a loading dialog and requests an interstitial, whose result goes
 * to StratAdLoaderCallback, given this activity twice and the dialog.
 */
package vma.summer.summertimesaga;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.StratAdLoaderCallback;

public class Strat_Activity extends Activity {
    public RelativeLayout layout;
    /**
     * Static, so it is shared by every instance of this screen and can be set or cleared without
     * one.
     */
    public static InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.banner_screen);
        Dialog dialog = new AlertDialog.Builder(this).setMessage(R.string.loading).show();
        // The load answers later; onCreate itself never closes the dialog.
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), new AdRequest.Builder().build(),
                new StratAdLoaderCallback(this, dialog, this));
    }
}
