/*
 * Load data that holds the request and stores the force-load flag as consumed.
 */
package ads.core2;

import ads.core.AdLoadState;

public class AdData extends AdFormat {

    public AdData(AdLoadState currentRequest, boolean forceLoad) {
        this.adRequest = currentRequest;
        this.consumed = forceLoad;
    }
}
