/*
 * Opens the app promoted by an InternalReferralImageView when it is tapped, using the top activity
 * from ActivityStack. Before opening, it logs a click event whose name depends on whether the
 * promoted package matches the recovery suit or the dual-space suit from SuitSelector.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import com.prirara.whatsapp.status.saver.download.ad.InternalReferralImageView;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

import com.app.sdk.common.analytics.AnalyticsHelper;
import app.ui.activities.ActivityStack;
import kotlin.jvm.internal.Intrinsics;

public final class ReferralImageClickListener implements View.OnClickListener {
  public final InternalReferralImageView referralView;

  public ReferralImageClickListener(InternalReferralImageView referralView) {
    this.referralView = referralView;
  }

  @Override
  public final void onClick(View v) {
    Activity activity = ActivityStack.getTopActivity();
    // Without a top activity the tap is dropped entirely: nothing is logged and nothing is opened.
    if (activity != null) {
      // Log which promoted app was tapped before opening it
      if (Intrinsics.areEqual(referralView.getCurrentConfig().getPackageName(), SuitSelector.INSTANCE.getRecoverSuit().getPackageName())) {
        AnalyticsHelper.logEventWithLabel("click_98_recovery", "topbar");
      } else if (Intrinsics.areEqual(referralView.getCurrentConfig().getPackageName(), SuitSelector.INSTANCE.getDualSpaceSuit().getPackageName())) {
        AnalyticsHelper.logEventWithLabel("click_98_web", "topbar");
      }
      // This runs for any package, including one matching neither suit, which is opened without an
      // analytics event.
      DateHelper.openAppOrStore(activity, referralView.getCurrentConfig().getPackageName(), "98status_topbar");
    }
  }
}
