/*
 * AdInitListener wrapper that first initializes AppOpenManager when ads are enabled, using the
 * application host and the app-open setting from AdPreferences. It then forwards the same result
 * to the wrapped callback. With ads disabled it only forwards. A null callback is allowed in both
 * branches.
 */
package ads.core;

import app.ads.flow.AdInitListener;
import app.ads.support.BaseApplication;

import ads.appopen.AppOpenManager;

public final class InitCallbackChain implements AdInitListener {
    public final AdManager adManager;
    public final AdInitListener callback;
    public final BaseApplication appHost;

    @Override
    public final void onInitComplete(InitResult result) {
        AdManager adManager = this.adManager;
        AdInitListener callback = this.callback;
        BaseApplication appHost = this.appHost;
        if (!adManager.isAdsEnabled()) {
            if (callback != null) {
                callback.onInitComplete(result);
            }
        } else {
            AppOpenManager.instance.init(appHost, adManager.getAdPreferences().appOpenSetting);
            if (callback != null) {
                callback.onInitComplete(result);
            }
        }
    }

    public InitCallbackChain(AdManager adManager, AdInitListener callback, BaseApplication appHost) {
        this.adManager = adManager;
        this.callback = callback;
        this.appHost = appHost;
    }
}
