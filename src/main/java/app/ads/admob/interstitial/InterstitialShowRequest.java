/*
 * Describes one interstitial show by passing every argument straight to AdRequest2. One
 * constructor takes all fields, and the other fills in defaults.
 */
package app.ads.admob.interstitial;

import android.app.Dialog;

import ads.core.AdLoadState;
import ads.core2.AdRequest2;

public class InterstitialShowRequest extends AdRequest2 {
    public InterstitialShowRequest(AdLoadState adLoadState, String placement, Dialog dialog, long delayMs, int showMode, boolean firstFlag, boolean secondFlag) {
        super(adLoadState, placement, dialog, delayMs, showMode, firstFlag, secondFlag);
    }

    public InterstitialShowRequest(AdLoadState adLoadState, String placement, boolean firstFlag, boolean secondFlag) {
        // The defaults are no dialog, a 1000 ms delay and show mode 0, which dispatchShow shows
        // immediately.
        super(adLoadState, placement, null, 1000L, 0, firstFlag, secondFlag);
    }
}
