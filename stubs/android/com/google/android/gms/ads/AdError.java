// Stand-in for the ad service's error: b holds the message.
package com.google.android.gms.ads;

public class AdError {
    public final String b;

    public AdError(String message) {
        this.b = message;
    }
}
