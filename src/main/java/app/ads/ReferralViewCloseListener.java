/*
 * Calls openReferral on the stored InternalReferralView for every click, the same call
 * ReferralViewActionListener makes, and ignores the clicked view.
 */
package app.ads;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ad.InternalReferralView;

public final class ReferralViewCloseListener implements View.OnClickListener {
  public final InternalReferralView referralView;

  public ReferralViewCloseListener(InternalReferralView referralView) {
    this.referralView = referralView;
  }

  @Override
  public final void onClick(View v) {
    referralView.openReferral();
  }
}
