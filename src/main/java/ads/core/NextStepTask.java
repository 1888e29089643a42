/*
 * Flow action that starts an interstitial load with an InterstitialLoadListener, whose outcome
 * drives the banner and native queues. It then advances to nextStep without waiting for the load.
 * The interstitial and app-open config checks throw NullPointerException if the config lacks them,
 * and a null nextStep ends the chain here.
 */
package ads.core;

import app.ads.flow.AdAction;
import app.ads.flow.AdProgressTask;

import app.ads.admob.interstitial.InterstitialAdManager;

import java.util.Objects;

public class NextStepTask extends AdAction {
    public final AdManager adManager;
    public final AdProgressTask nextStep;

    public NextStepTask(AdManager adManager, AdProgressTask nextStep) {
        this.adManager = adManager;
        this.nextStep = nextStep;
    }

    @Override
    public void execute() {
        AdManager adManager = this.adManager;
        Objects.requireNonNull(adManager);
        InterstitialAdManager.getInstance().loadAdWithCallback(adManager.application, new InterstitialLoadListener(adManager));
        Objects.requireNonNull(adManager.getInterstitialConfig());
        Objects.requireNonNull(adManager.getAppOpenConfig());
        AdProgressTask nextStep = this.nextStep;
        if (nextStep != null) {
            nextStep.next();
        }
    }
}
