/*
 * Switches a NativeBannerProvider to its ad look when run. It paints with adColorRes, raises
 * adContainer above its siblings, shows it, hides referralContainer, then invalidates.
 * BannerVisibilityUpdater performs the mirror switch.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;

import com.prirara.whatsapp.status.saver.download.ad.NativeBannerProvider;

public final class BannerColorUpdater implements Runnable {
  public final NativeBannerProvider banner;

  public BannerColorUpdater(NativeBannerProvider banner) {
    this.banner = banner;
  }

  @Override
  public final void run() {
    // Show the ad container and hide the referral one
    banner.paint.setColor(ResourcesCompat.getColor(banner.getResources(), banner.adColorRes, null));
    // Raising the ad container keeps it drawn above the referral container inside the banner.
    banner.bringChildToFront(banner.adContainer);
    FrameLayout adContainer = banner.adContainer;
    if (adContainer != null) {
      adContainer.setVisibility(View.VISIBLE);
    }
    ViewGroup referralContainer = banner.referralContainer;
    if (referralContainer != null) {
      referralContainer.setVisibility(View.GONE);
    }
    // Changing the Paint color does not by itself redraw the view; invalidate schedules the redraw
    // with the new color.
    banner.invalidate();
  }
}
