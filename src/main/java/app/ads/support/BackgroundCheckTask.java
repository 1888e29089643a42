/*
 * Runs after the pause delay. If still no activity is resumed, it marks the app backgrounded,
 * sends onAppPaused to non-null listeners and sets state 3, then re-checks the stopped and
 * destroyed conditions.
 */
package app.ads.support;

import ads.core.ByteStrings;

public final class BackgroundCheckTask implements Runnable {
    public final BaseApplication app;
    public BackgroundCheckTask(BaseApplication app) {
        this.app = app;
    }
    @Override
    public final void run() {
        if (app.resumedActivityCount == 0) {
            app.backgrounded = true;
            ByteStrings.xorDecode(new byte[]{}, new byte[]{});
            for (LifecycleCallback callback : app.stateListeners) {
                if (callback != null) {
                    callback.onAppPaused();
                }
            }
            BaseApplication.state = 3;
        }
        app.notifyForeground();
        app.notifyBackground();
    }
}
