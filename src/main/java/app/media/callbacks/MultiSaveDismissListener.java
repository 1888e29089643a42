/*
 * Runs when the multi-save dialog is dismissed: it adds one to the stored save-click counter, then
 * requests the multi-download interstitial with a SavedCallback that wraps the save task and the
 * activity.
 */
package app.media.callbacks;

import android.app.Activity;

import com.prirara.whatsapp.status.saver.download.ad.InterAdManager;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.model.helper.ImageHelper;
import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog;

import app.ads.helper.InterAdHelper;

public final class MultiSaveDismissListener implements CustomDialog.OnDismissListener {
   public final ImageHelper.SaveTask saveTask;
   public final Activity activity;

   public MultiSaveDismissListener(ImageHelper.SaveTask saveTask, Activity activity) {
      this.saveTask = saveTask;
      this.activity = activity;
   }

   @Override
   public final void onDismiss() {
      ImageHelper.SaveTask saveTask = this.saveTask;
      Activity activity = this.activity;
      ImageHelper.SavedCallback callback = new ImageHelper.SavedCallback(saveTask, activity);
      InterAdManager interAdManager = InterAdHelper.interAdManager;
      // Reads the stored count, adds one, copies it into InterAdManager.clickSaveCount and writes
      // it back, so the static and the preference stay equal; a stored 4 becomes 5.
      DateHelper.putIntPref(activity, "CLICK_SAVE_COUNT",
            InterAdManager.clickSaveCount = DateHelper.getIntPref(activity, "CLICK_SAVE_COUNT", 0) + 1);
      // Unlike the single-save path, this requests the ad on every dismiss.
      interAdManager.showInterAd(activity, "Inter_MultiDownload", true, callback);
   }
}
