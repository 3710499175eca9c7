// Stand-in for the ad service (no ad network here). Every request is answered on the main looper,
// filled unless noFill is on: only a test's own call or the system property ads.nofill turns it on.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    public static boolean noFill = Boolean.getBoolean("ads.nofill");

    public void answer(Runnable filled, Runnable unfilled) {
        new Handler(Looper.getMainLooper()).post(noFill ? unfilled : filled);
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
