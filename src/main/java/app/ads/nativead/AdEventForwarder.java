/*
 * Relays Google Mobile Ads AdListener events for one NativeAdRequest to two receivers: the
 * listener passed at construction and the listener the owning NativeAdLoader holds for the
 * request's load state. Each callback checks both receivers for null before calling them. The
 * owner's listener is looked up again on every call, so a listener replaced on the owner later
 * still gets events. A load failure also records count 2 for the request on the owner before
 * either receiver is told.
 */
package app.ads.nativead;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import ads.core.ByteStrings;
import ads.core2.AdErrorWrapper;
import ads.core2.AdEventListener2;

public class AdEventForwarder extends AdListener {
    public final NativeAdLoader owner;
    public final AdEventListener2 listener;
    public final NativeAdRequest request;

    public AdEventForwarder(NativeAdLoader owner, AdEventListener2 listener, NativeAdRequest request) {
        this.owner = owner;
        this.listener = listener;
        this.request = request;
    }



    @Override
    public void onAdClicked() {
        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        if (listener != null) {
            listener.onAdClicked();
        }

        if ( owner.getListener(request.request) != null) {
            owner.getListener(request.request).onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        if (listener != null) {
            listener.onAdClosed();
        }
        if ( owner.getListener(request.request) != null) {
            owner.getListener(request.request).onAdClosed();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        // Count 2 marks the load state as failed under the empty key; loadItem treats any nonzero
        // count as permission to start a new load.
        owner.putCount(request.request, "", 2);
        if (listener != null) {
            // The constructor listener gets the error wrapped in AdErrorWrapper, or null, while
            // the owner's listener gets the raw LoadAdError.
            listener.onAdFailedToLoad(loadAdError == null ? null : new AdErrorWrapper(loadAdError));
        }
        if ( owner.getListener(request.request) != null) {
            owner.getListener(request.request).onAdFailedToLoad(loadAdError);
        }
    }

    @Override
    public void onAdImpression() {
        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        if (listener != null) {
            listener.onAdImpression();
        }
        if ( owner.getListener(request.request) != null) {
            owner.getListener(request.request).onAdImpression();
        }
    }

    @Override
    public void onAdLoaded() {
        // Only the owner's listener is told of a load here. State 1 and a delay of 3,000,000 ms
        // (50 minutes) are set on the load state first.
        request.request.setState(1);
        request.request.delayMs = 3000000L;
        if ( owner.getListener(request.request) != null) {
            owner.getListener(request.request).onAdLoaded();
        }
    }

    @Override
    public void onAdOpened() {
        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        if (listener != null) {
            listener.onAdOpened();
        }
        if ( owner.getListener(request.request) != null) {
            owner.getListener(request.request).onAdOpened();
        }
    }
}
