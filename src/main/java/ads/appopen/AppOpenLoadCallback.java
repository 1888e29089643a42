package ads.appopen;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.core2.AdLoadListener2;

public class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

	public final AppOpenManager manager;
	public final AdLoadCallback callback;
	
	public AppOpenLoadCallback(AppOpenManager manager, AdLoadCallback callback) {
		super();
		this.manager = manager;
		this.callback = callback;
	}

	/**
	 * Called when an app open ad has failed to load.
	 *
	 * @param loadAdError the error.
	 */
	@Override
	public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
		callback.onAdFailedToLoad(loadAdError);
		manager.onLoadError(loadAdError);
	}

	@Override
	public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
		callback.onAdLoaded(appOpenAd);

		// Hand the loaded ad to the pending listener once, then drop the listener.
		AppOpenAdHolder holder = new AppOpenAdHolder(appOpenAd);
		AdLoadListener2 loadListener = manager.pendingListener;
		if (loadListener != null) {
			loadListener.onAdLoaded(holder);
		}
		manager.pendingListener = null;
	}
}
