/*
 * Stateless no-op task passed to BannerAdManager.loadQueue when an interstitial fails to load.
 */
package ads.core;

public final class FailedNoOpRunnable implements Runnable {
    public static final FailedNoOpRunnable instance = new FailedNoOpRunnable();

    @Override
    public final void run() {}
}
