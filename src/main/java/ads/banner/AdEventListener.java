/*
 * Base listener for banner AdView events. Each of the click, close, impression and open callbacks
 * logs its event through AdEventDispatcher, passing this listener, so a subclass that overrides
 * one must call super to keep the logging.
 */
package ads.banner;

import com.google.android.gms.ads.AdView;

import ads.core2.AdEventDispatcher;
import ads.core2.AdEventListener2;

public abstract class AdEventListener implements AdEventListener2<AdView> {

	@Override
	public void onAdClicked() {
		AdEventDispatcher.logClick(this);
	}

	@Override
	public void onAdClosed() {
		AdEventDispatcher.logClose(this);
	}

	@Override
	public void onAdImpression() {
		AdEventDispatcher.logImpression(this);
	}

	@Override
	public void onAdOpened() {
		AdEventDispatcher.logOpen(this);
	}


}
