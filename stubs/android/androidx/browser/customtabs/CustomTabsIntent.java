// Stand-in for androidx.browser's custom tabs (Google's repository can't be reached here): a plain
// ACTION_VIEW intent that carries the toolbar colour, with only the members that the app calls.
package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class CustomTabsIntent {
    public static final String EXTRA_TOOLBAR_COLOR = "android.support.customtabs.extra.TOOLBAR_COLOR";

    public final Intent intent;

    private CustomTabsIntent(Intent intent) {
        this.intent = intent;
    }

    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        context.startActivity(intent);
    }

    public static final class Builder {
        /**
         * Unlike androidx.browser, build() adds no session extra to this intent.
         */
        private final Intent intent = new Intent(Intent.ACTION_VIEW);

        /** Takes the session that the tab belongs to; the stand-in has none. */
        public Builder(Object session) {
        }

        public Builder setToolbarColor(int color) {
            intent.putExtra(EXTRA_TOOLBAR_COLOR, color);
            return this;
        }

        public CustomTabsIntent build() {
            return new CustomTabsIntent(intent);
        }
    }
}
