/*
 * Queue entry that names the AdLoadState to load and whether it was shown.
 */
package ads.core2;

import ads.core.AdLoadState;

public abstract class AdRequestItem {

    public AdLoadState request;
    public boolean shown = false;




}
