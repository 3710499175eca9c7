// Stand-in for androidx.core's ContextCompat (Google's repository can't be reached here).
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
