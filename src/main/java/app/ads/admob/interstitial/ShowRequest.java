/*
 * Ad data built from a load state and a second-request flag, both passed to the superclass.
 */
package app.ads.admob.interstitial;

import ads.core.AdLoadState;
import ads.core2.AdData;

public class ShowRequest extends AdData {

    public ShowRequest(AdLoadState adLoadState, boolean isSecondRequest) {
        super(adLoadState, isSecondRequest);
    }
}
