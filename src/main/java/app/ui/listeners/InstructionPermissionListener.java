/*
 * Click handler on the instruction screen that asks PermissionHelper to open the notification
 * listener settings, then starts NotificationGuideActivity.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prirara.whatsapp.status.saver.download.model.helper.PermissionHelper;
import com.prirara.whatsapp.status.saver.download.ui.activity.InstructionActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.NotificationGuideActivity;

public final class InstructionPermissionListener implements View.OnClickListener {
   public final InstructionActivity activity;

   public InstructionPermissionListener(InstructionActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      Activity activity = this.activity;
      PermissionHelper.openNotificationListenerSettings(activity);
      // The guide is started after the settings request, from the same activity context.
      activity.startActivity(new Intent(activity, NotificationGuideActivity.class));
   }
}
