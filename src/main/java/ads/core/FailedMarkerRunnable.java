/*
 * Stateless no-op task passed to NativeAdLoader.loadQueue when an interstitial fails to load.
 */
package ads.core;

public final class FailedMarkerRunnable implements Runnable {
    public static final FailedMarkerRunnable instance = new FailedMarkerRunnable();

    @Override
    public final void run() {
    }
}
