/*
 * Calls show from inside onAdLoaded, so the ad appears the moment loading ends, with no other
 * condition.
 */
package translation;

import avm.androiddukkan.ism.activty.FileDown;

import t5.InterstitialAd;

/** FileDown's interstitial listener: shows the ad once it has loaded. */
public class InterstitialAdListener implements InterstitialAd.Listener {
    public InterstitialAdListener(FileDown activity) {
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        ad.show();
    }
}
