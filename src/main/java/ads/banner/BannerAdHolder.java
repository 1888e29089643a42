/*
 * Holder that carries a loaded banner AdView to load listeners.
 */
package ads.banner;

import com.google.android.gms.ads.AdView;

import ads.core2.ValueHolder;

public class BannerAdHolder extends ValueHolder<AdView> {
	
	public BannerAdHolder(AdView value) {
		super(value);
	}
	
}
