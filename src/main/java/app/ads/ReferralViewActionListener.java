/*
 * Turns a tap into a call to the stored InternalReferralView's openReferral. The clicked view
 * itself is not used.
 */
package app.ads;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ad.InternalReferralView;

public final class ReferralViewActionListener implements View.OnClickListener {
  public final InternalReferralView referralView;

  public ReferralViewActionListener(InternalReferralView referralView) {
    this.referralView = referralView;
  }

  @Override
  public final void onClick(View v) {
    referralView.openReferral();
  }
}
