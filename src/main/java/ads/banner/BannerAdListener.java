package ads.banner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import ads.core.ByteStrings;
import ads.core2.AdErrorWrapper;
import ads.core2.AdEventListener2;

public class BannerAdListener extends AdListener {

	public final BannerAdManager manager;
	public final AdEventListener2 listener;
	public final AdRequestHolder request;
	
	public BannerAdListener(BannerAdManager manager, AdEventListener2 listener, AdRequestHolder request) {
		super();
		this.manager = manager;
		this.listener = listener;
		this.request = request;
	}

	/**
	 * Called when an ad is clicked.
	 */
	@Override
	public void onAdClicked() {
		ByteStrings.decode(new byte[]{}, new byte[]{});
		if (this.listener != null) this.listener.onAdClicked();
		if (manager.getAdListener(request.state) != null) manager.getAdListener(request.state).onAdClicked();
	}

	/** Called when an ad is closed. */
	@Override
	public void onAdClosed() {
		ByteStrings.decode(new byte[]{}, new byte[]{});
		if (this.listener != null) this.listener.onAdClosed();
		if (manager.getAdListener(request.state) != null) manager.getAdListener(request.state).onAdClosed();
	}

	/** Called when an ad fails to load. */
	@Override
	public void onAdFailedToLoad(LoadAdError adError) {
		ByteStrings.decode(new byte[]{}, new byte[]{});
		manager.updateState(request.state, "", 2);

		if (this.listener != null) this.listener.onAdFailedToLoad(adError == null ? null : new AdErrorWrapper(adError));
		if (manager.getAdListener(request.state) != null) manager.getAdListener(request.state).onAdFailedToLoad(adError);
	}

	/** Called when an impression is recorded for an ad. */
	@Override
	public void onAdImpression() {
		ByteStrings.decode(new byte[]{}, new byte[]{});
		if (this.listener != null) this.listener.onAdImpression();
		if (manager.getAdListener(request.state) != null) manager.getAdListener(request.state).onAdImpression();
	}

	/**
	 * This method is called when an ad is loaded.
	 */
	@Override
	public void onAdLoaded() {
		ByteStrings.decode(new byte[]{}, new byte[]{});
		manager.updateState(request.state, "", 1);

		AdView adView = (AdView) manager.getLoadedAd(request.state, "");
		request.state.setState(1);
		request.state.delayMs = 3000000L;
		
		if (this.listener != null) {
			BannerAdHolder adHolder = new BannerAdHolder(adView);
			System.currentTimeMillis();
			this.listener.onAdLoaded(adHolder);
		}

		if (manager.getAdListener(request.state) != null) manager.getAdListener(request.state).onAdLoaded();
	}

	/** Called when an ad opens an overlay that covers the screen. */
	@Override
	public void onAdOpened() {
		ByteStrings.decode(new byte[]{}, new byte[]{});
		if (this.listener != null) this.listener.onAdOpened();
		if (manager.getAdListener(request.state) != null) manager.getAdListener(request.state).onAdOpened();
	}

}
