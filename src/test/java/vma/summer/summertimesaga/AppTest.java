/*
 * Robolectric tests that drive the app's activities through their lifecycle, run the main looper
 * so that posted ad answers and timers fire, then check the started intents, the dialogs, the
 * stored interstitials and the views in the ad containers. setUp seeds AppConfig.url with a known
 * link so link intents can be matched, and tearDown resets the static AdRequest.noFill so it
 * cannot carry into the next test. The splash tests poll with real sleeps, because Volley does its
 * network work on its own threads.
 */
package vma.summer.summertimesaga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ads.*;
import config.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The splash tests tell that a config arrived by AppConfig.url no longer equalling this value.
     */
    private static final String URL = "https://example.org/link";
    /**
     * The screens that request an interstitial; each has a public interstitialAd field that
     * startAdScreen reads.
     */
    private static final List<Class<? extends Activity>> AD_SCREENS =
            List.of(Main_Activity.class, Exit.class, Strat_Activity.class, Walkthrough_Activity.class);

    @Before
    public void setUp() {
        AppConfig.url = URL;
    }

    @After
    public void tearDown() {
        // noFill is static and lives beyond one test, so it is switched back off after each.
        AdRequest.noFill = false;
    }

    // --- The build: resources

    @Test
    public void adImageIdsAreTwoDistinctDrawablesInOrder() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // The entry names pin index 0 and index 1 to two particular drawables; the differing
        // top-left pixels show they are not one image under two names.
        assertEquals("summertimesaga310004", resources.getResourceEntryName(AdImageIds.imageResIds[0]));
        assertEquals("summertimesaga310005", resources.getResourceEntryName(AdImageIds.imageResIds[1]));
        assertNotEquals(pixel(resources, AdImageIds.imageResIds[0]), pixel(resources, AdImageIds.imageResIds[1]));
    }

    private static int pixel(Resources resources, int id) {
        // The cast means a drawable at either id that is not a bitmap fails the test with
        // ClassCastException.
        return ((BitmapDrawable) resources.getDrawable(id, null)).getBitmap().getPixel(0, 0);
    }

    // --- Splash: the config fetch

    @Test
    public void splashTakesUrlFromConfigThenOpensMain() throws Exception {
        // The server binds the port named in config_url, so the activity's real request reaches
        // it; stopping it in finally frees the port for the test that expects no server.
        HttpServer server = ConfigServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.config_url)).getPort());
        try {
            // Polls until the listener has stored a new link.
            Splash_Activity splash = startSplashUntil(() -> !AppConfig.url.equals(URL));
            // The expected value is the url field of the same config.json that the server sends.
            assertEquals(new JSONObject(Files.readString(ConfigServer.FILE)).getString("url"), AppConfig.url);
            assertOpensMainAfterDelay(splash);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void splashWithoutServerLogsErrorKeepsUrlAndOpensMain() throws Exception {
        // With nothing listening on the port, the request fails and the error listener logs under
        // the tag "TAG".
        Splash_Activity splash = startSplashUntil(() -> !ShadowLog.getLogsForTag("TAG").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("TAG").get(0).msg.startsWith("onErrorResponse"));
        assertEquals(URL, AppConfig.url);
        assertOpensMainAfterDelay(splash);
    }

    @Test
    public void configThatIsNotJsonIsLoggedAndKeepsUrl() {
        // Called directly with a null activity; the reply is not JSON, so exactly one log line is
        // expected and the seeded link must stay.
        new SplashLoadListener(null).onResponse("<html>not json</html>");
        assertEquals(URL, AppConfig.url);
        assertEquals(1, ShadowLog.getLogsForTag("TAG").size());
    }

    private static Splash_Activity startSplashUntil(BooleanSupplier answered) throws InterruptedException {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // Robolectric's main looper does not run by itself, so each round sleeps 50 ms of real
        // time for Volley's threads and then idles the looper to deliver any posted reply; after
        // 200 rounds (about 10 s) it gives up and returns anyway, leaving the caller's asserts to
        // fail.
        for (int i = 0; i < 200 && !answered.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return splash;
    }

    private static void assertOpensMainAfterDelay(Splash_Activity splash) {
        // Nothing started yet: idling runs only tasks already due, and the looper's clock does not
        // move with real sleeps.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Moving the looper's clock forward 2 s fires the splash timer.
        ShadowLooper.idleMainLooper(2, SECONDS);
        assertEquals(Main_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    // --- Interstitial screens

    @Test
    public void loadedInterstitialIsShownThenBannerAndNativeAdReload() throws Exception {
        // Every screen gets a filled interstitial here, and none is expected to start another
        // activity on that path.
        for (Class<? extends Activity> screen : AD_SCREENS) {
            Activity activity = startAdScreen(screen);
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertBanner(activity);
            // Only Main_Activity and Exit load a native ad, which replaces the container's
            // contents and hides the banner placeholder.
            if (hasNativeAd(screen)) {
                assertTrue(((FrameLayout) activity.findViewById(R.id.nativeAdContainer)).getChildAt(0) instanceof NativeAdView);
                assertEquals(View.GONE, activity.findViewById(R.id.banner).getVisibility());
            }
        }
    }

    @Test
    public void noFillOpensLinkAndLoadsBanner() throws Exception {
        // Every ad request now answers unfilled, so each interstitial load fails and each screen
        // opens the link instead.
        AdRequest.noFill = true;
        for (Class<? extends Activity> screen : AD_SCREENS) {
            Activity activity = startAdScreen(screen);
            assertOpensLink(activity);
            if (hasNativeAd(screen)) {
                // No native ad arrives, so its placeholder stays.
                assertEquals(View.VISIBLE, activity.findViewById(R.id.banner).getVisibility());
            }
        }
        // Without the pinned browser the link can't open, and the banner still loads.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // noFill is still on, so each screen takes the failure path again.
        for (Class<? extends Activity> screen : AD_SCREENS) {
            assertBanner(startAdScreen(screen));
        }
    }

    @Test
    public void failedToShowClearsStoredAd() {
        // Built without setup, so onCreate has not run and no load is pending; only the callback
        // under test touches the field.
        Main_Activity main = Robolectric.buildActivity(Main_Activity.class).get();
        main.interstitialAd = new InterstitialAd();
        // The loader callback gets the activity, a null dialog and the activity again, in the
        // order the screens pass them.
        new MainInterstitialCallback(new MainAdLoaderCallback(main, null, main)).onAdFailedToShowFullScreenContent(new AdError("x"));
        assertNull(main.interstitialAd);
        Strat_Activity.interstitialAd = new InterstitialAd();
        // Strat's ad is static, so null arguments suffice to show that clearing needs no activity.
        new StratInterstitialCallback(new StratAdLoaderCallback(null, null, null)).onAdFailedToShowFullScreenContent(new AdError("x"));
        assertNull(Strat_Activity.interstitialAd);
    }

    @Test
    public void mainOpensEachScreenAndBackOpensExit() {
        Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
        // buttons and screens pair up by index, so their orders must match.
        int[] buttons = {R.id.strat, R.id.walkthrough, R.id.about, R.id.about2};
        List<Class<?>> screens = List.of(Strat_Activity.class, Walkthrough_Activity.class, About_Activity.class, About2_Activity.class);
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens.get(i).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Called directly rather than through a key event.
        main.onBackPressed();
        assertEquals(Exit.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    // Starts the screen, whose interstitial load the looper delivers; the dialog is cancelled and the stored ad cleared either way.
    private static Activity startAdScreen(Class<? extends Activity> screen) throws Exception {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // The latest dialog is the one this screen showed; it must be closed once the ad result is
        // handled.
        assertFalse(screen.getSimpleName(), ShadowDialog.getLatestDialog().isShowing());
        // getField reads the public field; for Strat and Walkthrough it is static, and Field.get
        // then ignores the activity argument.
        assertNull(screen.getSimpleName(), screen.getField("interstitialAd").get(activity));
        return activity;
    }

    private static boolean hasNativeAd(Class<?> screen) {
        // Must list exactly the screens whose callbacks load a native ad, or the checks above go
        // wrong.
        return screen == Main_Activity.class || screen == Exit.class;
    }

    // --- About screens

    @Test
    public void aboutScreensOpenLinkAfterDelay() {
        for (Class<? extends Activity> screen : List.of(About_Activity.class, About2_Activity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog shows until the 1 s delay passes on the looper's clock, and the posted
            // task then closes it.
            assertTrue(dialog.isShowing());
            ShadowLooper.idleMainLooper(1, SECONDS);
            assertFalse(dialog.isShowing());
            assertOpensLink(activity);
            // With checkActivities on, starting an intent that no activity resolves throws, so the
            // second run takes the path where the link cannot open and only the banner loads; the
            // flag is then turned off for the next screen in the loop.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            activity = Robolectric.buildActivity(screen).setup().get();
            ShadowLooper.idleMainLooper(1, SECONDS);
            assertBanner(activity);
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        }
    }

    // The link opens in a Chrome custom tab in colorPrimary, and a banner is loaded in its place.
    private static void assertOpensLink(Activity activity) {
        // getNextStartedActivity takes the oldest intent not yet read, so the link must be the
        // first thing the screen started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(URL), intent.getData());
        // The intent is pinned to the browser package, and no activity in the test environment
        // resolves it.
        assertEquals("com.android.chrome", intent.getPackage());
        // The colour travels as an int extra; 0 is the default when it is missing.
        assertEquals(activity.getColor(R.color.colorPrimary), intent.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));
        assertBanner(activity);
    }

    private static void assertBanner(Activity activity) {
        // Checks only that an AdView is the first child, not that its request was filled.
        assertTrue(((RelativeLayout) activity.findViewById(R.id.bannerAdContainer)).getChildAt(0) instanceof AdView);
    }
}
