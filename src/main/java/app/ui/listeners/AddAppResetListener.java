package app.ui.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.activity.AddAppsActivity;
import com.prirara.whatsapp.status.saver.download.ui.view.WaItemView;

/**
 * Switches the app with index 5 (Multiple Accounts) on or off in the add-apps screen.
 */
public final class AddAppResetListener implements View.OnClickListener {
   public final AddAppsActivity activity;
   public final WaItemView item;

   public AddAppResetListener(AddAppsActivity activity, WaItemView item) {
      this.activity = activity;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      this.activity.addApp(this.item, 5);
   }
}
