/*
 * Menu item handler that closes the home popup and opens the switch-app dialog, passing
 * StoragePaths.storageVersion as the dialog type and a SwitchAppDialogClickListener bound to the
 * activity as its callback.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.prirara.whatsapp.status.saver.download.ui.activity.HomeActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.SwitchAppDialogClickListener;
import com.prirara.whatsapp.status.saver.download.ui.dialog.SwitchAppDialog2;

import app.storage.paths.StoragePaths;

public final class HomeSwitchAppListener implements View.OnClickListener {
   public final PopupWindow popupWindow;
   public final HomeActivity activity;

   public HomeSwitchAppListener(PopupWindow popupWindow, HomeActivity activity) {
      this.popupWindow = popupWindow;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      PopupWindow popupWindow = this.popupWindow;
      HomeActivity activity = this.activity;
      popupWindow.dismiss();
      // storageVersion is read at click time, so the dialog shows its current value.
      new SwitchAppDialog2.Builder(activity).setType(StoragePaths.storageVersion)
            .setCallback(new SwitchAppDialogClickListener(activity)).show();
   }
}
