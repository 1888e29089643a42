/*
 * Overrides loadInterAd to show an interstitial through the shared InterstitialAdManager, choosing
 * the controller's primary or fallback request by availability. When MyApp.isReady() is true, no
 * ad is shown and the callback is told to continue at once.
 */
package app.ads;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.ad.InterAdManager;

import app.ads.admob.interstitial.InterstitialAdManager;
import app.ads.admob.interstitial.InterstitialShowCallback;
import app.ads.admob.interstitial.InterstitialShowRequest;

public class StartupInterAdManager extends InterAdManager {
  @Override
  public void loadInterAd(@NonNull Activity activity, @NonNull String adSource, @Nullable InterstitialShowCallback callback) {
    if (MyApp.isReady()) {
      // The early exit still calls nextActionAfterClosedOrFailed(false), so the caller's next step
      // runs without an ad; a null callback is simply skipped.
      if (callback != null) callback.nextActionAfterClosedOrFailed(false);
      return;
    }
    InterstitialAdManager adManager = InterstitialAdManager.getInstance();
    // Prefer the primary unit, then the backup one, else fall back to the primary
    if (adManager.isAvailable(adManager.getController().primaryRequest)) {
      // Every branch builds its request with the same adSource and the flags false and true; only
      // the chosen controller request differs.
      adManager.showAd(activity, new InterstitialShowRequest(adManager.getController().primaryRequest, adSource, false, true), callback);
    } else if (adManager.isAvailable(adManager.getController().fallbackRequest)) {
      adManager.showAd(activity, new InterstitialShowRequest(adManager.getController().fallbackRequest, adSource, false, true), callback);
    } else {
      // When neither request is available, the primary request is still handed to showAd.
      adManager.showAd(activity, new InterstitialShowRequest(adManager.getController().primaryRequest, adSource, false, true), callback);
    }
  }
}
