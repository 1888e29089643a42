package h.u.a.a.a.adload;

import android.app.Dialog;

import ads.core.AdLoadState;
import ads.core2.AdRequest2;

/**
 * Show parameters passed unchanged to the superclass. AdManager.showAd reads unitId, dialog,
 * delayMillis, priority and autoShow from them.
 */
public class ShowParams extends AdRequest2 {

    public ShowParams(AdLoadState state, String placement, Dialog dialog, long delayMs, int flags, boolean forceShow, boolean isFallback) {
        super(state, placement, dialog, delayMs, flags, forceShow, isFallback);
    }
}
