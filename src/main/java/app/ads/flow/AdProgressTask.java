/*
 * Base class for a progress-driven task: subclasses must implement next, may override the optional
 * hooks, and get updates every 500 ms by default.
 */
package app.ads.flow;

public abstract class AdProgressTask {
    public long progressUpdateMillis() {
        return 500;
    }

    public abstract void next();

    public void onProgressUpdate(float progress) {

    }

    public void loadAdFailUntilTimeExceed() {

    }

    public void loadAdSuccessInAdvance() {

    }

}
