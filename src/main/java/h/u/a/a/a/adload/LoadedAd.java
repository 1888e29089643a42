package h.u.a.a.a.adload;

import ads.core2.ValueHolder;

/**
 * Value holder around an AdWrapper, handed to listeners on load and before show.
 */
public class LoadedAd extends ValueHolder<AdWrapper> {

    public LoadedAd(AdWrapper value) {
        super(value);
    }
}
