/*
 * Forwards app-open show events to an optional AdEventListener. Before showing, it wraps the ad
 * held in the ValueHolder as a LoadedAd of type 2. Every other event is passed on unchanged.
 */
package h.u.a.a.a.adload;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.appopen.AppOpenEventListener;
import ads.core2.AdErrorInfo;
import ads.core2.AdEventListener;
import ads.core2.ValueHolder;

public class AppOpenShowCallback extends AppOpenEventListener {

    /**
     * May be null; each override checks it, so a null listener silences all events.
     */
    public final AdEventListener listener;

    /**
     * The manager argument is accepted but not kept.
     */
    public AppOpenShowCallback(AdManager manager, AdEventListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void beforeShowIfLoaded(@NonNull ValueHolder value) {
        if (listener != null) {
            // Casts the held value to AppOpenAd; a holder with another type throws
            // ClassCastException.
            listener.beforeShowIfLoaded(new LoadedAd(new AdWrapper(2, (AppOpenAd) value.value)));
        }
    }

    @Override
    public void nextActionAfterClosedOrFailed(boolean adShowed) {
        if (listener != null) {
            // adShowed is passed through as received.
            listener.nextActionAfterClosedOrFailed(adShowed);
        }
    }

    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToShow(AdErrorInfo adError) {
        if (listener != null) {
            listener.onAdFailedToShow(adError);
        }
    }

    @Override
    public void onAdImpression() {
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public void onAdShowed() {
        if (listener != null) {
            listener.onAdShowed();
        }
    }
}
