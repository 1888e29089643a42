package app.ads.support;

/**
 * Told when the whole app (not a single activity) is created, started, resumed, paused, stopped
 * or destroyed; kept in BaseApplication.stateListeners.
 */
public interface LifecycleCallback {

    default void onAppCreated() {
    }

    default void onAppStarted() {
    }

    default void onAppResumed() {
    }

    default void onAppPaused() {
    }

    default void onAppStopped() {
    }

    default void onAppDestroyed() {
    }
}
