/*
 * Back button handler for the tutorial screen; it passes the click to onBackPressed, matching the
 * system back action.
 */
package app.ui.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.activity.TutorialActivity;

public final class TutorialBackListener implements View.OnClickListener {
   public final TutorialActivity activity;

   public TutorialBackListener(TutorialActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.onBackPressed();
   }
}
