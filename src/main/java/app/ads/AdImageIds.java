/*
 * Keeps two drawable resource IDs together in one public static array.
 */
package app.ads;

import vma.summer.summertimesaga.R;

public final class AdImageIds {
    public static final int[] imageResIds = {
            R.drawable.summertimesaga310004,
            R.drawable.summertimesaga310005
    };
}
