/*
 * Handles dismissal of the single-save dialog by updating three stored click counters, each copied
 * into an InterAdManager static. It then either requests the single-download interstitial or
 * continues the save flow at once through the SavedCallback.
 */
package app.media.callbacks;

import android.app.Activity;

import com.prirara.whatsapp.status.saver.download.ad.InterAdManager;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.model.helper.ImageHelper;
import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog;

import app.ads.helper.InterAdHelper;

public final class SingleSaveDismissListener implements CustomDialog.OnDismissListener {
   public final android.os.AsyncTask saveTask;
   public final Activity activity;

   public SingleSaveDismissListener(android.os.AsyncTask saveTask, Activity activity) {
      this.saveTask = saveTask;
      this.activity = activity;
   }

   @Override
   public final void onDismiss() {
      android.os.AsyncTask saveTask = this.saveTask;
      Activity activity = this.activity;
      ImageHelper.SavedCallback callback = new ImageHelper.SavedCallback(saveTask, activity);
      InterAdManager interAdManager = InterAdHelper.interAdManager;
      DateHelper.putIntPref(activity, "CLICK_SAVE_COUNT",
            InterAdManager.clickSaveCount = DateHelper.getIntPref(activity, "CLICK_SAVE_COUNT", 0) + 1);
      // This counter stops growing once its static copy reaches 5; the check reads the static, not
      // the stored preference.
      if (InterAdManager.clickSingleSaveCountV26 < 5) {
         DateHelper.putIntPref(activity, "CLICK_SINGLE_SAVE_COUNT_FOR_V2_6",
               InterAdManager.clickSingleSaveCountV26 = DateHelper.getIntPref(activity, "CLICK_SINGLE_SAVE_COUNT_FOR_V2_6", 0) + 1);
      }
      DateHelper.putIntPref(activity, "CLICK_SINGLE_SAVE_COUNT",
            InterAdManager.clickSingleSaveCount = DateHelper.getIntPref(activity, "CLICK_SINGLE_SAVE_COUNT", 0) + 1);
      // Interstitial ad on every third single save
      if (InterAdManager.clickSingleSaveCount % 3 == 0) {
         // For example, counts 3 and 6 reach this branch, while 4 and 5 take the else branch.
         interAdManager.showInterAd(activity, "Inter_SingleDownload", true, callback);
      } else {
         // With no ad shown, the callback is invoked directly with false so that saving continues.
         callback.nextActionAfterClosedOrFailed(false);
      }
   }
}
