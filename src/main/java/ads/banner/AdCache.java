/*
 * Banner request cache that starts enabled and empty and reports a timeout of 50 minutes, which is
 * 3,000,000 ms.
 */
package ads.banner;

public class AdCache extends ads.core2.AdCache<AdRequestHolder> {
	
	public boolean enabled;

	public AdCache() {
		this.enabled = true;
		items.clear();
	}
	
	@Override
	public long getTimeout() {
		long shortCacheDuration = 50 * 60 * 1000L;
		return shortCacheDuration;
	}

}
