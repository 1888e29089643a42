/*
 * Switches a NativeBannerProvider to its referral look when run. It paints with referralColorRes,
 * raises referralContainer, hides adContainer, shows referralContainer, and invalidates. It is the
 * exact reverse of BannerColorUpdater.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;

import com.prirara.whatsapp.status.saver.download.ad.NativeBannerProvider;

public final class BannerVisibilityUpdater implements Runnable {
  public final NativeBannerProvider banner;

  public BannerVisibilityUpdater(NativeBannerProvider banner) {
    this.banner = banner;
  }

  @Override
  public final void run() {
    // Show the referral container and hide the ad one
    banner.paint.setColor(ResourcesCompat.getColor(banner.getResources(), banner.referralColorRes, null));
    // Bringing the referral container to the front places it above the ad container in drawing
    // order.
    banner.bringChildToFront(banner.referralContainer);
    FrameLayout adContainer = banner.adContainer;
    if (adContainer != null) {
      adContainer.setVisibility(View.GONE);
    }
    ViewGroup referralContainer = banner.referralContainer;
    if (referralContainer != null) {
      referralContainer.setVisibility(View.VISIBLE);
    }
    // The redraw request is what makes the new paint color visible, since setting it alone
    // repaints nothing.
    banner.invalidate();
  }
}
