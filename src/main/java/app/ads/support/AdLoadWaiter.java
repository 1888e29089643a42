package app.ads.support;

import android.os.Handler;

import ads.core.NextStepTask;
import app.ads.flow.AdAction;
import ads.core.primary.PrimaryAdLoader;
import ads.core.secondary.SecondaryAdLoader;
import ads.core.selection.NetworkSelector;

public class AdLoadWaiter implements Runnable {
    public final AdAction action;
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
        if (NetworkSelector.getInstance().isEnabled()) {
            NetworkSelector selector = NetworkSelector.getInstance();
            // Ad of the selected network, otherwise the primary loader's readiness
            if ((selector.getConfig().network == 1 && selector.getConfig().unitId != null
                    ? PrimaryAdLoader.getInstance().isLoaded(selector.getConfig().unitId)
                    : selector.getConfig().network == 2 && selector.getConfig().unitId != null
                            ? SecondaryAdLoader.instance.isLoaded(selector.getConfig().unitId)
                            : PrimaryAdLoader.getInstance().isReady())
                    && (task.adSource.getOptions().placementId == null
                            || PrimaryAdLoader.getInstance().isReady())) {
                isAdLoaded = true;
            }
        } else {
            PrimaryAdLoader loader = PrimaryAdLoader.getInstance();
            if ((loader.getConfig().firstUnitId == null || loader.isLoaded(loader.getConfig().firstUnitId))
                    && (loader.getConfig().secondUnitId == null || loader.isLoaded(loader.getConfig().secondUnitId))) {
                isAdLoaded = true;
            }
        }
        if (isAdLoaded) {
            if (((NextStepTask) action).nextStep != null) {
                ((NextStepTask) action).nextStep.loadAdSuccessInAdvance();
            }
            action.execute();
        } else {
            if ((System.currentTimeMillis() - startTime) >= timeoutMillis) {
                if (((NextStepTask) action).nextStep != null) {
                    ((NextStepTask) action).nextStep.loadAdFailUntilTimeExceed();
                }
                action.execute();
            } else {
                long delay = 500L;
                if (((NextStepTask) action).nextStep != null) {
                    delay = ((NextStepTask) action).nextStep.progressUpdateMillis();
                }
                handler.postDelayed(this, delay);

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
