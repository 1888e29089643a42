package app.ui.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.activity.AddAppsActivity;
import com.prirara.whatsapp.status.saver.download.ui.view.WaItemView;

/**
 * Forwards a click on the item with code 5. The add and cancel listeners use 4 and 2.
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
      this.activity.onItemClick(this.item, 5);
   }
}
