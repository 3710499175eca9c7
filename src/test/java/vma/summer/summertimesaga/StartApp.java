/*
 * Runs screens in a chain: start() picks the first intent and calls show() again and again, each
 * call returning the first intent that the screen started into the app's own package, until a
 * screen starts none. The local config server stays up for the whole chain so the splash fetch can
 * succeed, and finally stops it even if a screen throws. Screenshots are written to target/, which
 * must already exist, since FileOutputStream does not create folders.
 */
package vma.summer.summertimesaga;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.OutputStream;

import app.ads.AppConfig;
import config.ConfigServer;

/**
 * The start, not part of the test suite: does a device's part in Robolectric. Starts the launcher
 * (or -Dscreen=NAME), runs the main looper until it is quiet, follows intents to the app's own
 * screens, and prints each screen's dialogs and intents and saves its screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpServer server = ConfigServer.start(Uri.parse(app.getString(R.string.config_url)).getPort());
        try {
            String screen = System.getProperty("screen");
            // With -Dscreen=Exit, for example, the class name becomes the app's package name
            // followed by ".Exit".
            Intent intent = screen == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                    : new Intent().setClassName(app, app.getPackageName() + "." + screen);
            // Stops once show returns null, or at once if there is no launcher intent.
            while (intent != null) {
                // The class name is taken from the intent's component, so only explicit intents
                // can be followed; show returns nothing else.
                intent = show(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            }
        } finally {
            server.stop(0);
        }
    }

    // Runs one screen; returns the intent to the next screen of the app, if it started one.
    private static Intent show(Class<? extends Activity> screen, Intent intent) throws Exception {
        // Clears the dialogs of earlier screens, so the list printed below holds only this
        // screen's.
        ShadowDialog.reset();
        // visible() attaches and lays out the window, so the decor view has a size for the
        // screenshot.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Twenty rounds of a 50 ms real sleep, about 1 s in all, give Volley's threads time to
        // post a reply before each idle.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            looper.idle();
        }
        // Then runs every queued task, delayed ones included, moving the looper's clock forward,
        // so the 1 s and 2 s timers fire.
        looper.runToEndOfTasks();

        System.out.println("== " + screen.getSimpleName() + " (AppConfig.url=" + AppConfig.url + ")");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            System.out.println("dialog: " + shadowOf((AlertDialog) dialog).getMessage() + (dialog.isShowing() ? " (showing)" : " (closed)"));
        }
        Intent next = null;
        // Reads every started intent and prints it; only the first with a component in the app's
        // package is kept, so a link to another package is printed but not followed.
        for (Intent sent; (sent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("intent: action=" + sent.getAction() + " data=" + sent.getData() + " package=" + sent.getPackage()
                    + " component=" + (sent.getComponent() == null ? null : sent.getComponent().getClassName()));
            if (next == null && sent.getComponent() != null && sent.getComponent().getPackageName().equals(activity.getPackageName())) {
                next = sent;
            }
        }

        View root = activity.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException if layout left a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = "target/" + screen.getSimpleName() + ".png";
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
        return next;
    }
}
