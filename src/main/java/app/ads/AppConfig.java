package app.ads;

/**
 * The app's configuration, fetched by Splash_Activity.
 */
public final class AppConfig {
    // The link that the link tasks and the ad callbacks open; empty until a config arrives.
    public static String url = "";
}
