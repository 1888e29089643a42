/*
 * A stateless shared Runnable whose only job, when run, is to make CountdownManager dispatch the
 * remaining time.
 */
package app.ad.dialog;

public final class DeferredRunnable implements Runnable {
    public static final DeferredRunnable instance = new DeferredRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        CountdownManager countdownManager = CountdownManager.INSTANCE;
        CountdownManager.dispatchRemainingTime();
    }
}
