/*
 * Forwards Google Mobile Ads full-screen events for one AdShowRequest to an optional
 * AdEventListener and keeps the shared AdFlags fields in step. Showing sets sLoading. Dismissal
 * and show failure both clear sLoading, may stamp sLastLoadTime, drop the cached ad, and set the
 * request state to -1. When autoShow is set and a context exists, they also start a new load from
 * createAdData(request, true). The two exit paths differ in the order of state reset and cache
 * removal, the callback they fire, and the boolean passed to nextActionAfterClosedOrFailed.
 */
package ads.core2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.core.ByteStrings;

public class FullScreenListener extends FullScreenContentCallback {
    public final AdFlags owner;
    public final AdEventListener callback;
    public final AdShowRequest showRequest;
    public final Context context;

    public FullScreenListener(AdFlags owner, AdEventListener l, AdShowRequest wrapper, Context context) {
        this.owner = owner;
        this.callback = l;
        this.showRequest = wrapper;
        this.context = context;
    }

    @Override
    public void onAdClicked() {
        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        if (callback != null) callback.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        ByteStrings.xorDecode(new byte[]{}, new byte[]{});

        // sLastLoadTime is stamped only when the request is still available and getAdState() is 0,
        // 1 or 2. Any other state leaves the previous time in place.
        if(owner.isAvailable(showRequest.adRequest) && (owner.getAdState() == 0 || owner.getAdState() == 1 || owner.getAdState() == 2)) {
            AdFlags.sLastLoadTime = System.currentTimeMillis();
        }
        AdFlags.sLoading = false;
        owner.removeAd(showRequest.adRequest);
        showRequest.adRequest.setState(-1);
        if (showRequest.autoShow && context != null) {
            // The reload starts before the listener is told, passes no load listener, and uses the
            // application context.
            owner.performLoad(context.getApplicationContext(), owner.createAdData(showRequest.adRequest,  true), null);
        }
        if (callback != null) {
            callback.onAdClosed();
            callback.nextActionAfterClosedOrFailed(true);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError ade) {
        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        if(owner.isAvailable(showRequest.adRequest) && (owner.getAdState() == 0 || owner.getAdState() == 1 || owner.getAdState() == 2)) {
            AdFlags.sLastLoadTime = System.currentTimeMillis();
        }
        AdFlags.sLoading = false;

        showRequest.adRequest.setState(-1);
        owner.removeAd(showRequest.adRequest);
        if (showRequest.autoShow && context != null) {
            owner.performLoad(context.getApplicationContext(), owner.createAdData(showRequest.adRequest,  true), null);
        }

        if (callback != null) {
            callback.onAdFailedToShow(ade == null ? null : new AdErrorWrapper(ade));

            // Passes false here against true on dismissal, so the listener can tell a failed show
            // from a normal close.
            callback.nextActionAfterClosedOrFailed(false);
        }
    }

    @Override
    public void onAdImpression() {

        ByteStrings.xorDecode(new byte[]{}, new byte[]{});

        if (callback != null) callback.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        AdFlags.sLoading = true;

        if (callback != null) callback.onAdShowed();
    }
}
