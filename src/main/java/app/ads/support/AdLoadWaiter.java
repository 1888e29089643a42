/*
 * Waits for an ad to be ready before running an AdAction, re-posting itself on a Handler until the
 * ad counts as loaded or the timeout has passed. Each run either executes the action, after
 * telling the task's nextStep whether loading succeeded or timed out, or schedules the next poll
 * and reports progress as a fraction of the timeout. The action must be a NextStepTask, because
 * run casts it without checking.
 */
package app.ads.support;

import android.os.Handler;

import ads.core.NextStepTask;
import app.ads.flow.AdAction;
import ads.appopen.AppOpenManager;
import app.ads.admob.interstitial.InterstitialAdManager;
import h.u.a.a.a.adload.AdManager;

public class AdLoadWaiter implements Runnable {
    public final AdAction action;
    /**
     * Wall-clock millis when the wait began, compared with System.currentTimeMillis() on every
     * run.
     */
    public final long startTime;
    public final int timeoutMillis;
    public final Handler handler;
    public AdLoadWaiter(final AdAction action,
                        final long startTime,
                        final int timeoutMillis,
                        final Handler handler) {
        this.action = action;
        this.startTime = startTime;
        this.timeoutMillis = timeoutMillis;
        this.handler = handler;
    }

    @Override
    public void run() {
        NextStepTask task = (NextStepTask) this.action;
        boolean isAdLoaded = false;
        // When AdManager is ready, readiness depends on the controller's adType. Type 1 asks
        // InterstitialAdManager about the controller's request, type 2 asks AppOpenManager, and
        // any other type or a null request falls back to whether any interstitial is loaded. When
        // the network settings have a primaryRequest, some interstitial must also be loaded.
        if (AdManager.getInstance().isReady()) {
            AdManager selector = AdManager.getInstance();
            // Ad of the selected network, otherwise the primary loader's readiness
            if ((selector.getController().adType == 1 && selector.getController().request != null
                    ? InterstitialAdManager.getInstance().isAvailable(selector.getController().request)
                    : selector.getController().adType == 2 && selector.getController().request != null
                            ? AppOpenManager.instance.isAvailable(selector.getController().request)
                            : InterstitialAdManager.getInstance().isAnyAdLoaded())
                    && (task.adManager.getNetworkSettings().primaryRequest == null
                            || InterstitialAdManager.getInstance().isAnyAdLoaded())) {
                isAdLoaded = true;
            }
        } else {
            // Each of the loader's primary and fallback requests that is set must be available; a
            // null request counts as met, so with both null the ad counts as loaded on the first
            // run.
            InterstitialAdManager loader = InterstitialAdManager.getInstance();
            if ((loader.getController().primaryRequest == null || loader.isAvailable(loader.getController().primaryRequest))
                    && (loader.getController().fallbackRequest == null || loader.isAvailable(loader.getController().fallbackRequest))) {
                isAdLoaded = true;
            }
        }
        if (isAdLoaded) {
            if (((NextStepTask) action).nextStep != null) {
                ((NextStepTask) action).nextStep.loadAdSuccessInAdvance();
            }
            action.execute();
        } else {
            // A timeout still executes the action, so the flow goes on without the ad.
            if ((System.currentTimeMillis() - startTime) >= timeoutMillis) {
                if (((NextStepTask) action).nextStep != null) {
                    ((NextStepTask) action).nextStep.loadAdFailUntilTimeExceed();
                }
                action.execute();
            } else {
                // Poll interval: 500 ms by default, or the value that nextStep asks for.
                long delay = 500L;
                if (((NextStepTask) action).nextStep != null) {
                    delay = ((NextStepTask) action).nextStep.progressUpdateMillis();
                }
                handler.postDelayed(this, delay);

                // Example: 1500 ms elapsed with timeoutMillis 3000 gives 0.5; the clamp keeps the
                // value within 0 to 1 if the clock moves back or a run is late.
                float completed =
                        ((System.currentTimeMillis() - startTime) * 1.0f / this.timeoutMillis);
                completed = completed < 0.f ? 0.f: completed > 1.f? 1.f: completed;

                if (((NextStepTask) action).nextStep != null){
                    ((NextStepTask) action).nextStep.onProgressUpdate(completed);
                }
            }
        }
    }


}
