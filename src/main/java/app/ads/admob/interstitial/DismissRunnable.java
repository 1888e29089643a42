/*
 * Deferred task that closes the request's dialog and then, if a callback was given, tells the
 * caller whether an ad was shown.
 */
package app.ads.admob.interstitial;

public final class DismissRunnable implements Runnable {

    public final InterstitialShowRequest params;
    public final InterstitialShowCallback callback;
    /**
     * Passed unchanged to nextActionAfterClosedOrFailed.
     */
    public final boolean adShowed;

    public DismissRunnable(InterstitialShowRequest params, InterstitialShowCallback callback, boolean adShowed) {
        this.params = params;
        this.callback = callback;
        this.adShowed = adShowed;
    }

    // Closes the progress dialog, then hands control back to the caller.
    @Override
    public final void run() {
        params.dialog.dismiss();
        // With a null callback, running this only closes the dialog.
        if (callback != null) {
            callback.nextActionAfterClosedOrFailed(adShowed);
        }
    }
}
