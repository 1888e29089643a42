/*
 * Timeout config for interstitial ads that reports a 50-minute cache duration, which is 3,000,000
 * ms.
 */
package ads.timeout;

public class InterstitialConfig extends TimeoutConfig {

	@Override
	public long getTimeout() {
		long interstitialCacheDurationConfig = 50 * 60 * 1000L;
		return interstitialCacheDurationConfig;
	}

}
