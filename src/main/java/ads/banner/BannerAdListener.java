/*
 * Relays banner ad callbacks from the ads SDK to two listeners per event: first the listener given
 * at construction, if it is non-null, then the listener the manager returns for the request's load
 * state, which is looked up again on every call. Load success and load failure first record a
 * count with the manager. A successful load also updates the request's state and delay before the
 * ad is passed on. Each instance is bound to one AdRequestHolder, so it serves a single banner
 * request.
 */
package ads.banner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import ads.core.ByteStrings;
import ads.core2.AdErrorWrapper;
import ads.core2.AdEventListener2;

public class BannerAdListener extends AdListener {

	public final BannerAdManager manager;
	/**
	 * May be null, so every callback checks it before forwarding.
	 */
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
		ByteStrings.xorDecode(new byte[]{}, new byte[]{});
		if (this.listener != null) this.listener.onAdClicked();
		if (manager.getListener(request.request) != null) manager.getListener(request.request).onAdClicked();
	}

	/** Called when an ad is closed. */
	@Override
	public void onAdClosed() {
		ByteStrings.xorDecode(new byte[]{}, new byte[]{});
		if (this.listener != null) this.listener.onAdClosed();
		if (manager.getListener(request.request) != null) manager.getListener(request.request).onAdClosed();
	}

	/** Called when an ad fails to load. */
	@Override
	public void onAdFailedToLoad(LoadAdError adError) {
		ByteStrings.xorDecode(new byte[]{}, new byte[]{});
		manager.putCount(request.request, "", 2);

		// The constructor-supplied listener gets an AdErrorWrapper copy of the error, or null when
		// the error is null, while the manager's listener gets the raw LoadAdError.
		if (this.listener != null) this.listener.onAdFailedToLoad(adError == null ? null : new AdErrorWrapper(adError));
		if (manager.getListener(request.request) != null) manager.getListener(request.request).onAdFailedToLoad(adError);
	}

	/** Called when an impression is recorded for an ad. */
	@Override
	public void onAdImpression() {
		ByteStrings.xorDecode(new byte[]{}, new byte[]{});
		if (this.listener != null) this.listener.onAdImpression();
		if (manager.getListener(request.request) != null) manager.getListener(request.request).onAdImpression();
	}

	/**
	 * This method is called when an ad is loaded.
	 */
	@Override
	public void onAdLoaded() {
		ByteStrings.xorDecode(new byte[]{}, new byte[]{});
		manager.putCount(request.request, "", 1);

		// The SDK's load callback carries no ad, so the view is fetched back from the manager
		// using the request's state.
		AdView adView = (AdView) manager.getAd(request.request, "");
		request.request.setState(1);
		// 3,000,000 ms is 50 × 60 × 1000, the same 50 minutes the banner cache reports as its
		// timeout.
		request.request.delayMs = 3000000L;
		
		if (this.listener != null) {
			BannerAdHolder adHolder = new BannerAdHolder(adView);
			System.currentTimeMillis();
			this.listener.onAdLoaded(adHolder);
		}

		if (manager.getListener(request.request) != null) manager.getListener(request.request).onAdLoaded();
	}

	/** Called when an ad opens an overlay that covers the screen. */
	@Override
	public void onAdOpened() {
		ByteStrings.xorDecode(new byte[]{}, new byte[]{});
		if (this.listener != null) this.listener.onAdOpened();
		if (manager.getListener(request.request) != null) manager.getListener(request.request).onAdOpened();
	}

}
