package i1;

import android.content.Context;

/**
 * Stand-in for the ad SDK's initialiser that AdsApplication calls; the SDK can't be had here, so
 * it does nothing.
 */
public final class c_2 {
    public static void e(Context context) {
    }
}
