/*
 * Shows the banner screen under a loading dialog, then posts AboutLinkTask, given this activity
 * and that dialog, to run on the main looper.
 */
package vma.summer.summertimesaga;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import app.ads.AboutLinkTask;

public class About_Activity extends Activity {
    public RelativeLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.banner_screen);
        Dialog dialog = new AlertDialog.Builder(this).setMessage(R.string.loading).show();
        // The delay is 1000 ms, and onCreate returns with the dialog still showing; any later step
        // is the task's.
        new Handler(Looper.getMainLooper()).postDelayed(new AboutLinkTask(this, dialog), 1000);
    }
}
