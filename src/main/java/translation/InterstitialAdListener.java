package translation;

import avm.androiddukkan.ism.activty.FileDown;

import t5.l_2;

/** FileDown's interstitial listener: shows the ad once it has loaded. */
public class InterstitialAdListener implements l_2.Listener {
    public InterstitialAdListener(FileDown activity) {
    }

    @Override
    public void onAdLoaded(l_2 ad) {
        ad.show();
    }
}
