/*
 * Starts two things at once: a Volley GET to the config_url string, answered by SplashLoadListener
 * or SplashErrorListener, and a two-second timer. The timer opens Main_Activity and finishes this
 * screen whether or not the reply has come, so a slow or failed fetch does not hold up the splash.
 */
package vma.summer.summertimesaga;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.ads.SplashErrorListener;
import app.ads.SplashLoadListener;

/**
 * Fetches the app's config, then opens the main screen.
 */
public class Splash_Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET, getString(R.string.config_url),
                new SplashLoadListener(this), new SplashErrorListener(this)));
        // The delay is 2000 ms, posted to the main looper, so the switch runs on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, Main_Activity.class));
            finish();
        }, 2000);
    }
}
