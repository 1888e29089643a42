/*
 * Pairs an ad load state with a unit id, both null at first; logErrorCode reads them.
 */
package ads.core2;

import ads.core.AdLoadState;

public abstract class AdSlotInfo {
    public AdLoadState adRequest = null;
    public String unitId = null;
}
