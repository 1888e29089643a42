/*
 * Refreshes the premium screen's prices on every load result, ignoring both the success flag and
 * the list.
 */
package app.ui.listeners;

import com.prirara.whatsapp.status.saver.download.ui.activity.PremiumActivity;

import store.callback.DataLoadCallback;

import java.util.List;

public final class PremiumLoadCallback implements DataLoadCallback {
    public final PremiumActivity premiumActivity;

    @Override
    public final void onDataLoaded(boolean z, List list) {
        this.premiumActivity.updatePrices();
    }

    public PremiumLoadCallback(PremiumActivity premiumActivity2) {
        this.premiumActivity = premiumActivity2;
    }
}
