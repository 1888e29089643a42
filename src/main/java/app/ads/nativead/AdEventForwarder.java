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
        ByteStrings.decode(new byte[]{}, new byte[]{});
        if (listener != null) {
            listener.onAdClicked();
        }

        if ( owner.getAdListener(request.loadState) != null) {
            owner.getAdListener(request.loadState).onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        ByteStrings.decode(new byte[]{}, new byte[]{});
        if (listener != null) {
            listener.onAdClosed();
        }
        if ( owner.getAdListener(request.loadState) != null) {
            owner.getAdListener(request.loadState).onAdClosed();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        ByteStrings.decode(new byte[]{}, new byte[]{});
        owner.updateState(request.loadState, "", 2);
        if (listener != null) {
            listener.onAdFailedToLoad(loadAdError == null ? null : new AdErrorWrapper(loadAdError));
        }
        if ( owner.getAdListener(request.loadState) != null) {
            owner.getAdListener(request.loadState).onAdFailedToLoad(loadAdError);
        }
    }

    @Override
    public void onAdImpression() {
        ByteStrings.decode(new byte[]{}, new byte[]{});
        if (listener != null) {
            listener.onAdImpression();
        }
        if ( owner.getAdListener(request.loadState) != null) {
            owner.getAdListener(request.loadState).onAdImpression();
        }
    }

    @Override
    public void onAdLoaded() {
        request.loadState.setState(1);
        request.loadState.cacheExpiry = 3000000L;
        if ( owner.getAdListener(request.loadState) != null) {
            owner.getAdListener(request.loadState).onAdLoaded();
        }
    }

    @Override
    public void onAdOpened() {
        ByteStrings.decode(new byte[]{}, new byte[]{});
        if (listener != null) {
            listener.onAdOpened();
        }
        if ( owner.getAdListener(request.loadState) != null) {
            owner.getAdListener(request.loadState).onAdOpened();
        }
    }
}
