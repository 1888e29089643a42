package app.media.callbacks;

import android.app.Activity;

import com.prirara.whatsapp.status.saver.download.ad.InterAdManager;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.model.helper.ImageHelper$3;
import com.prirara.whatsapp.status.saver.download.model.helper.ImageHelper$3$1;
import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog;

import app.ads.helper.InterAdHelper;
import h.d.utils.a;

/**
 * Save-dialog dismissal for a multi-item save. It shares CLICK_SAVE_COUNT with single saves but
 * leaves the single-save counters alone.
 */
public final class MultiSaveDismissListener implements CustomDialog.OnDismissListener {
   public final ImageHelper$3 saveTask;
   public final Activity activity;

   public MultiSaveDismissListener(ImageHelper$3 saveTask, Activity activity) {
      this.saveTask = saveTask;
      this.activity = activity;
   }

   @Override
   public final void onDismiss() {
      ImageHelper$3 saveTask = this.saveTask;
      Activity activity = this.activity;
      ImageHelper$3$1 callback = new ImageHelper$3$1(saveTask, activity);
      InterAdManager interAdManager = InterAdHelper.interAdManager;
      a.L0(activity, "CLICK_SAVE_COUNT",
            InterAdManager.clickSaveCount = DateHelper.getInt(activity, "CLICK_SAVE_COUNT", 0) + 1);
      // Unlike a single save, every multi save asks for an interstitial, with no every-third rule.
      interAdManager.showInterAd(activity, "Inter_MultiDownload", true, callback);
   }
}
