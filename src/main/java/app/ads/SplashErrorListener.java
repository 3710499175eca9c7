package app.ads;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vma.summer.summertimesaga.Splash_Activity;

/**
 * Takes the splash activity but keeps no reference to it.
 */
public class SplashErrorListener implements Response.ErrorListener {

    public SplashErrorListener(Splash_Activity activity) {
    }

    // The config could not be fetched: AppConfig.url stays as it was.
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", "onErrorResponse: " + error);
    }
}
