package app.ads;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import vma.summer.summertimesaga.Splash_Activity;

/**
 * Takes the splash activity but keeps no reference to it.
 */
public class SplashLoadListener implements Response.Listener<String> {

    public SplashLoadListener(Splash_Activity activity) {
    }

    // Takes the link from the config; a body that is not such JSON leaves AppConfig.url as it was.
    @Override
    public void onResponse(String response) {
        try {
            AppConfig.url = new JSONObject(response).getString("url");
        } catch (JSONException e) {
            Log.e("TAG", "onResponse: " + e.getMessage());
        }
    }
}
