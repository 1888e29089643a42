/*
 * Banner cache item that pairs a load state with its requested ad size and starts out marked as
 * not shown.
 */
package ads.banner;

import com.google.android.gms.ads.AdSize;

import ads.core.AdLoadState;
import ads.core2.AdRequestItem;

public class AdRequestHolder extends AdRequestItem {
	
	public AdSize size = null;
	
    public AdRequestHolder(AdLoadState state, AdSize size) {
    	this.request = state;
		this.size = size;
		this.shown = false;
    }
    
}
