package app.ui.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.activity.AddAppsActivity;

import app.ads.helper.PrefConfigCache;

import java.util.Iterator;

/**
 * Confirm button. It saves the pending per-app config values, reports the enabled selected apps,
 * then closes with RESULT_OK.
 */
public final class AddAppsConfirmListener implements View.OnClickListener {
   public final AddAppsActivity activity;

   public AddAppsConfirmListener(AddAppsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      AddAppsActivity activity = this.activity;
      PrefConfigCache config = activity.configCache;
      // Persist only the values that changed
      int gbWa = config.newGbWaValue;
      if (gbWa != config.gbWaValue) {
         config.gbWaValue = gbWa;
         DateHelper.putInt(MyApp.instance, "PRE_GB_WA_CONFIG_VALUE", gbWa);
      }
      int parallelWa = config.newParallelWaValue;
      if (parallelWa != config.parallelWaValue) {
         config.parallelWaValue = parallelWa;
         DateHelper.putInt(MyApp.instance, "PRE_PARALLEL_WA_CONFIG_VALUE", parallelWa);
      }
      int parallelWa4b = config.newParallelWa4bValue;
      if (parallelWa4b != config.parallelWa4bValue) {
         config.parallelWa4bValue = parallelWa4b;
         DateHelper.putInt(MyApp.instance, "PRE_PARALLEL_WA4B_CONFIG_VALUE", parallelWa4b);
      }
      int multipleAccountsWa = config.newMultipleAccountsWaValue;
      if (multipleAccountsWa != config.multipleAccountsWaValue) {
         config.multipleAccountsWaValue = multipleAccountsWa;
         DateHelper.putInt(MyApp.instance, "PRE_MULTIPLE_ACCOUNTS_WA_CONFIG_VALUE", multipleAccountsWa);
      }
      int twoSpaceWa = config.newTwoSpaceWaValue;
      if (twoSpaceWa != config.twoSpaceWaValue) {
         config.twoSpaceWaValue = twoSpaceWa;
         DateHelper.putInt(MyApp.instance, "PRE_2_SPACE_WA_CONFIG_VALUE", twoSpaceWa);
      }
      int cloneAppWa = config.newCloneAppWaValue;
      if (cloneAppWa != config.cloneAppWaValue) {
         config.cloneAppWaValue = cloneAppWa;
         DateHelper.putInt(MyApp.instance, "PRE_CLONE_APP_WA_CONFIG_VALUE", cloneAppWa);
      }
      int twoAccountWa = config.newTwoAccountWaValue;
      if (twoAccountWa != config.twoAccountWaValue) {
         config.twoAccountWaValue = twoAccountWa;
         DateHelper.putInt(MyApp.instance, "PRE_2_ACCOUNT_WA_CONFIG_VALUE", twoAccountWa);
      }
      int dualSpaceWa = config.newDualSpaceWaValue;
      if (dualSpaceWa != config.dualSpaceWaValue) {
         config.dualSpaceWaValue = dualSpaceWa;
         DateHelper.putInt(MyApp.instance, "PRE_DUAL_SPACE_WA_CONFIG_VALUE", dualSpaceWa);
      }
      // Each selected code from 2 to 9 is reported with its label, but only if isAppEnabled says
      // that app is on. Other codes are skipped silently.
      Iterator<Integer> iterator = activity.selectedApps.iterator();
      while (iterator.hasNext()) {
         // Only the codes listed here are reported; add a case when adding an app code.
         switch (iterator.next().intValue()) {
            case 2:
               if (activity.configCache.isAppEnabled(2)) {
                  h.u.a.a.d.a.d("add_app", "GB");
               }
               continue;
            case 3:
               if (activity.configCache.isAppEnabled(3)) {
                  h.u.a.a.d.a.d("add_app", "ParallelWA");
               }
               continue;
            case 4:
               if (activity.configCache.isAppEnabled(4)) {
                  h.u.a.a.d.a.d("add_app", "ParallelWAB");
               }
               continue;
            case 5:
               if (activity.configCache.isAppEnabled(5)) {
                  h.u.a.a.d.a.d("add_app", "Multiple");
               }
               continue;
            case 6:
               if (activity.configCache.isAppEnabled(6)) {
                  h.u.a.a.d.a.d("add_app", "2Space");
               }
               continue;
            case 7:
               if (activity.configCache.isAppEnabled(7)) {
                  h.u.a.a.d.a.d("add_app", "Clone");
               }
               continue;
            case 8:
               if (activity.configCache.isAppEnabled(8)) {
                  h.u.a.a.d.a.d("add_app", "2Account");
               }
               continue;
            case 9:
               if (activity.configCache.isAppEnabled(9)) {
                  h.u.a.a.d.a.d("add_app", "DualSpace");
               }
               continue;
            default:
               continue;
         }
      }
      // -1 is Activity.RESULT_OK. The values are already saved when the screen closes.
      activity.setResult(-1);
      activity.finish();
   }
}
