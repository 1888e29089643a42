/*
 * Contact button handler on the tutorial screen: it logs an enter_contact event labelled tutorial,
 * then opens the customer service screen with the intent that CustomerServiceActivity.createIntent
 * builds from argument 1.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.activity.CustomerServiceActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.TutorialActivity;

import com.app.sdk.common.analytics.AnalyticsHelper;

public final class TutorialContactListener implements View.OnClickListener {
   public final TutorialActivity activity;

   public TutorialContactListener(TutorialActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      Activity activity = this.activity;
      AnalyticsHelper.logEventWithLabel("enter_contact", "tutorial");
      activity.startActivity(CustomerServiceActivity.createIntent(activity, 1));
   }
}
