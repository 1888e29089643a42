/*
 * Receives Google Mobile Ads load results for one AdData and reports them to an optional AdSource.
 * On failure it drops the owner's cached ad, sets request state 2, and records the error code. If
 * the request has a name and a context exists, it also schedules another load through
 * loadAdWithTimeout. On success it caches the ad, sets state 1, fills an empty source with a fresh
 * request id, and forwards the ad wrapped in a ValueHolder.
 */
package ads.core2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

import ads.core.ByteStrings;

import java.util.Objects;

public class AdLoadListener extends AdLoadCallback {
    public final AdFlags owner;
    public final AdData adWrapper;
    public final Context context;
    public final AdSource callback;

    public AdLoadListener(AdFlags owner, AdData wrapper, Context context, AdSource listener) {
        this.owner = owner;
        this.adWrapper = wrapper;
        this.context = context;
        this.callback = listener;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError lad) {
        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        owner.removeAd(adWrapper.adRequest);
        adWrapper.adRequest.setState(2);

        if (!TextUtils.isEmpty(adWrapper.adRequest.name) && context != null) {
            Objects.requireNonNull((AdControllerBase) owner.getController());
            lad.getCode();
            lad.getDomain();
            lad.getMessage();
            // The retry is scheduled before the error code is stored and the callback fires. The
            // request is the key, so any earlier pending load for this request is cancelled first.
            owner.loadAdWithTimeout(context, adWrapper, adWrapper.adRequest, callback);
        }

        adWrapper.adRequest.errorCode = lad == null? -1:lad.getCode();
        if (callback != null) {
            callback.onAdFailedToLoad(lad == null ? null : new AdErrorWrapper(lad));
        }
    }


    @Override
    public void onAdLoaded(@NonNull Object ad) {
        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        owner.cacheAd(adWrapper.adRequest, ad);
        adWrapper.adRequest.setState(1);
        if(adWrapper.adRequest.source.isEmpty()) {
            adWrapper.adRequest.source = owner.newRequestId();
        }

        if (callback != null)
            callback.onAdLoaded(new ValueHolder<Object>(ad));
    }

}
