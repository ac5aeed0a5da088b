package t5;

import android.content.Context;

/**
 * Stand-in for the ad service's interstitial (ads are not rebuilt): loading one reports loaded to
 * its listener at once; showing it only records that it was shown.
 */
public final class InterstitialAd {
    public interface Listener {
        void onAdLoaded(InterstitialAd ad);
    }

    public boolean shown;

    public InterstitialAd(Context context) {
    }

    public InterstitialAd(Context context, s5.AdRequest request, Listener listener) {
        listener.onAdLoaded(this);
    }

    public void show() {
        shown = true;
    }
}
