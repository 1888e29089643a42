package app.ui.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.activity.AddAppsActivity;
import com.prirara.whatsapp.status.saver.download.ui.view.WaItemView;

/**
 * Forwards a click on the item with code 2. The add and reset listeners use 4 and 5.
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
      this.activity.onItemClick(this.item, 2);
   }
}
