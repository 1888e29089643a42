/*
 * Banner slot that records a load state, a load ID, a requested size and the container view. The
 * container is held only through a WeakReference, so a cached entry does not keep the view alive.
 */
package ads.banner;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;

import ads.core.AdLoadState;
import ads.core2.AdSlotBase;

import java.lang.ref.WeakReference;

public class CachedAdEntry extends AdSlotBase {

	public AdSize adSize = null;

	public CachedAdEntry(AdLoadState state, String loadId, ViewGroup bannerContainer, AdSize adSize) {
		this.adRequest = state;
		this.unitId = loadId;
		this.container = new WeakReference<ViewGroup>(bannerContainer);
		this.adSize = adSize;
	}

}
