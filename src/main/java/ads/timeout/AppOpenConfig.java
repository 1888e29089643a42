/*
 * Timeout config for app open ads that reports a 50-minute cache duration, which is 3,000,000 ms.
 */
package ads.timeout;

public class AppOpenConfig extends TimeoutConfig {

	@Override
	public long getTimeout() {
		long appOpenCacheDurationConfig = 50 * 60 * 1000L;
		return  appOpenCacheDurationConfig;
	}

}
