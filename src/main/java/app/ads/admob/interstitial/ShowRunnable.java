/*
 * Deferred task that closes the request's dialog and then asks the manager to show the ad with the
 * same activity, request and callback.
 */
package app.ads.admob.interstitial;

import android.app.Activity;

public final class ShowRunnable implements Runnable {

    public final InterstitialAdManager manager;
    public final InterstitialShowRequest params;
    public final Activity activity;
    public final InterstitialShowCallback callback;

    public ShowRunnable(InterstitialAdManager manager, InterstitialShowRequest params, Activity activity, InterstitialShowCallback callback) {
        this.manager = manager;
        this.params = params;
        this.activity = activity;
        this.callback = callback;
    }

    // Closes the progress dialog, then shows the ad.
    @Override
    public final void run() {
        // Dismissal comes first, so the dialog is already closed by the time showAd starts.
        params.dialog.dismiss();
        manager.showAd(activity, params, callback);
    }
}
