package app.ui.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.activity.AddAppsActivity;
import com.prirara.whatsapp.status.saver.download.ui.view.WaItemView;

/**
 * Switches the app with index 2 (GB) on or off in the add-apps screen.
 */
public final class AddAppCancelListener implements View.OnClickListener {
   public final AddAppsActivity activity;
   public final WaItemView item;

   public AddAppCancelListener(AddAppsActivity activity, WaItemView item) {
      this.activity = activity;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      this.activity.addApp(this.item, 2);
   }
}
