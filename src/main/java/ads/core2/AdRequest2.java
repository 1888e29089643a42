/*
 * Show request that carries a priority, a dismissable flag, an optional Dialog and a delay in
 * milliseconds.
 */
package ads.core2;

import android.app.Dialog;

import ads.core.AdLoadState;

public class AdRequest2 extends AdShowRequest {
    /**
     * The priority of the show request
     */
    public int priority = 0;

    public boolean dismissable = false;

    public Dialog dialog = null;

    public long delayMillis = 1000L;

    /**
     * Sets every field, including the inherited request, unit id and autoShow, so the field
     * defaults are always overwritten.
     */
    public AdRequest2(AdLoadState request, String unitId, Dialog dialog,
                      long delayMillis, int priority, boolean dismissable, boolean autoShow) {
        this.adRequest = request;
        this.unitId = unitId;
        this.dialog = dialog;
        this.delayMillis = delayMillis;
        this.priority = priority;
        this.dismissable = dismissable;
        this.autoShow = autoShow;
    }

}
