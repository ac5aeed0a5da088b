package t5;

import android.content.Context;

/**
 * Stand-in for the ad service's interstitial (ads are not rebuilt): loading one reports loaded to
 * its listener at once; showing it only records that it was shown.
 */
public final class l_2 {
    public interface Listener {
        void onAdLoaded(l_2 ad);
    }

    public boolean shown;

    public l_2(Context context) {
    }

    public l_2(Context context, s5.a_2 request, Listener listener) {
        listener.onAdLoaded(this);
    }

    public void show() {
        shown = true;
    }
}
