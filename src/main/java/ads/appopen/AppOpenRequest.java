/*
 * App open ad request that passes every setting to AdRequest2. The short constructor fills in
 * defaults: no loading dialog, a load start time of 1000 ms, a minimum age of 0, and showing
 * forced once the ad loads.
 */
package ads.appopen;

import android.app.Dialog;

import ads.core.AdLoadState;
import ads.core2.AdRequest2;

public class AppOpenRequest extends AdRequest2 {
	
	public AppOpenRequest(AdLoadState state, String loadId, Dialog loadingDialog, long loadStartTimeMillis, int minAgeMillis, boolean forceLoad, boolean forceShowAfterLoad) {
		super(state, loadId, loadingDialog, loadStartTimeMillis, minAgeMillis, forceLoad, forceShowAfterLoad);
	}

	public AppOpenRequest(AdLoadState state, String loadId, boolean forceLoad) {
		super(state, loadId, null, 1000L, 0, forceLoad, true);
	}
	
}
