package h.u.a.a.a.adload;

import ads.core.AdLoadState;
import ads.core2.AdData;

/**
 * Load parameters that createAdData builds from a load state and a fallback flag.
 */
public class AdLoadParams extends AdData {

    public AdLoadParams(AdLoadState state, boolean isFallback) {
        super(state, isFallback);
    }

}
