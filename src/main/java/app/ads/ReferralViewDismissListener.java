/*
 * Each click is passed straight to the stored InternalReferralView's openReferral, with nothing
 * read from the clicked view.
 */
package app.ads;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ad.InternalReferralView;

public final class ReferralViewDismissListener implements View.OnClickListener {
  public final InternalReferralView referralView;

  public ReferralViewDismissListener(InternalReferralView referralView) {
    this.referralView = referralView;
  }

  @Override
  public final void onClick(View v) {
    referralView.openReferral();
  }
}
