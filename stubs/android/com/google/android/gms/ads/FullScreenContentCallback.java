// Stand-in for the ad service's full-screen callback: d() shown, c() impression, a() dismissed.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void a() {
    }

    public void c() {
    }

    public void d() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
