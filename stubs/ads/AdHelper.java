package ads;

import android.content.Context;

/**
 * Stand-in for the ad service's helper (ads are not rebuilt). The app is unpaid, so ads are
 * enabled; the statuses are not "0" unless a test sets them.
 */
public class AdHelper {
    public static String bannerStatus = "1";
    public static String interstitialStatus = "1";

    public final Context context;

    public AdHelper(Context context) {
        this.context = context;
    }

    public boolean isEnabled() {
        return true;
    }

    /** Adds one to the long "count" in the shared preferences named key. */
    public void incrementCount(String key) {
        android.content.SharedPreferences prefs = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        prefs.edit().putLong("count", prefs.getLong("count", 0) + 1).commit();
    }
}
