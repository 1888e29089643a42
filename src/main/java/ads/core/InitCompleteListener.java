/*
 * Mobile Ads initialization callback that reports completion to the caller of AdManager.initAds.
 * It wraps the SDK's InitializationStatus in an InitResult built with both flags true. A null
 * callback means the completion is dropped, and requireNonNull fails fast if no manager was
 * supplied.
 */
package ads.core;

import app.ads.flow.AdInitListener;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Objects;

public final class InitCompleteListener implements OnInitializationCompleteListener {
    public final AdManager adManager;
    public final AdInitListener callback;

    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        AdManager adManager = this.adManager;
        AdInitListener callback = this.callback;
        Objects.requireNonNull(adManager);
        if (callback != null) {
            callback.onInitComplete(new InitResult(true, true, initializationStatus));
        }
    }

    public InitCompleteListener(AdManager adManager, AdInitListener callback) {
        this.adManager = adManager;
        this.callback = callback;
    }
}
