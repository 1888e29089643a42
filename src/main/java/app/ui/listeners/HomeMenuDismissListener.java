/*
 * Menu item handler for the home screen: it closes the popup menu, then enters select mode only
 * when the current tab has items.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.prirara.whatsapp.status.saver.download.ui.activity.HomeActivity;

public final class HomeMenuDismissListener implements View.OnClickListener {
   public final PopupWindow popupWindow;
   public final HomeActivity activity;

   public HomeMenuDismissListener(PopupWindow popupWindow, HomeActivity activity) {
      this.popupWindow = popupWindow;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      PopupWindow popupWindow = this.popupWindow;
      HomeActivity activity = this.activity;
      popupWindow.dismiss();
      // When the tab is empty, the click only closes the menu.
      if (activity.hasItemsInCurrentTab()) {
         activity.enterSelectMode(false);
      }
   }
}
