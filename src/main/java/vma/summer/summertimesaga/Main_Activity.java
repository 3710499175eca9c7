/*
 * Main menu: on creation it shows a loading dialog, requests an interstitial handled by
 * MainAdLoaderCallback, and wires four buttons to the strategy, walkthrough and two about screens.
 * Back starts the Exit screen and closes this one.
 */
package vma.summer.summertimesaga;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.MainAdLoaderCallback;

public class Main_Activity extends Activity {
    public RelativeLayout layout;
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        Dialog dialog = new AlertDialog.Builder(this).setMessage(R.string.loading).show();
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), new AdRequest.Builder().build(),
                new MainAdLoaderCallback(this, dialog, this));

        // The listeners are set right away and do not wait for the ad result; if main.xml lacked
        // one of these ids, findViewById would give null and this line would throw.
        open(R.id.strat, Strat_Activity.class);
        open(R.id.walkthrough, Walkthrough_Activity.class);
        open(R.id.about, About_Activity.class);
        open(R.id.about2, About2_Activity.class);
    }

    private void open(int buttonId, Class<? extends Activity> screen) {
        // Each click builds a new explicit intent for the given screen class.
        findViewById(buttonId).setOnClickListener(view -> startActivity(new Intent(this, screen)));
    }

    // Back leaves through the exit screen.
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Exit.class));
        // finish() closes the menu after Exit is started, so it is not left beneath Exit.
        finish();
    }
}
