package s5;

import java.util.List;

/** Stand-in for the ad service's ad request: the ad unit and the test devices. */
public final class AdRequest {
    public final String adUnitId;
    public final List<String> testDevices;

    public AdRequest(String adUnitId, List<String> testDevices) {
        this.adUnitId = adUnitId;
        this.testDevices = testDevices;
    }
}
