/*
 * Receives a loaded NativeAd for one NativeAdRequest, records it on the owning NativeAdLoader and
 * then passes it on to the listeners.
 */
package app.ads.nativead;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.core.ByteStrings;
import ads.core2.AdEventListener2;
import ads.core2.AdLoadListener2;

public class NativeAdLoadedForwarder implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdLoader owner;
    public final NativeAdRequest request;
    public final AdEventListener2 listener;
    public NativeAdLoadedForwarder(NativeAdLoader owner , NativeAdRequest request, AdEventListener2 listener){
        this.owner = owner;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {

        // The load time is stamped before the ad is stored. Count 1 marks the request as loaded
        // under the empty key, which the cached-ad branch of loadItem checks for.
        request.request.startTime = System.currentTimeMillis();

        owner.putCount(request.request, "", 1);

        owner.putAd(request.request, "", nativeAd);

        ByteStrings.xorDecode(new byte[]{}, new byte[]{});


        // The constructor listener is cast to AdLoadListener2, so a non-null listener of another
        // type throws ClassCastException here.
        if (listener != null) {
            ((AdLoadListener2)listener).onAdLoaded(new NativeAdWrapper(nativeAd));
        }
        // The owner's native callback for this load state is read directly from nativeListeners
        // rather than through getListener.
        if ( owner.nativeListeners.get(request.request) != null) {
            owner.nativeListeners.get(request.request).onNativeAdLoaded(nativeAd);
        }
    }
}
