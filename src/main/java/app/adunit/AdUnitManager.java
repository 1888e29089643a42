/*
 * Holds one lazily created, process-wide AdUnitManager with a mutable context, a placement name
 * and three TriState fields, all starting as null.
 */
package app.adunit;

import android.content.Context;

public class AdUnitManager {

    public static AdUnitManager instance;
    public Context context;
    public TriState cacheData = null;
    public TriState requestData = null;
    public TriState responseData = null;
    public String placementName = null;

    public static AdUnitManager getInstance() {
        if (instance == null) {
            instance = new AdUnitManager();
        }
        return instance;
    }
}
