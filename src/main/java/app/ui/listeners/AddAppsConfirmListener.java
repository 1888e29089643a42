/*
 * Commits the add-apps screen's choices when confirm is clicked. Each of eight pending values on
 * the activity's PrefConfigCache is copied into its committed field and written under its own
 * preference key, but only when the two differ. Each selected app index from 2 to 9 whose feature
 * is allowed is then logged as an add_app event with a fixed label. Last, the activity finishes
 * with result code -1. All config writes happen before the logging loop and before finish.
 */
package app.ui.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.activity.AddAppsActivity;

import app.ads.helper.PrefConfigCache;
import com.app.sdk.common.analytics.AnalyticsHelper;

import java.util.Iterator;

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
      int gbWa = config.gbWaConfigCache;
      // For example, pending 1 and committed 0 set the committed value to 1 and store 1 under
      // PRE_GB_WA_CONFIG_VALUE; equal values write nothing. The seven blocks below follow the same
      // pattern.
      if (gbWa != config.gbWaConfig) {
         config.gbWaConfig = gbWa;
         DateHelper.putIntPref(MyApp.instance, "PRE_GB_WA_CONFIG_VALUE", gbWa);
      }
      int parallelWa = config.parallelWaConfigCache;
      if (parallelWa != config.parallelWaConfig) {
         config.parallelWaConfig = parallelWa;
         DateHelper.putIntPref(MyApp.instance, "PRE_PARALLEL_WA_CONFIG_VALUE", parallelWa);
      }
      int parallelWa4b = config.parallelWa4bConfigCache;
      if (parallelWa4b != config.parallelWa4bConfig) {
         config.parallelWa4bConfig = parallelWa4b;
         DateHelper.putIntPref(MyApp.instance, "PRE_PARALLEL_WA4B_CONFIG_VALUE", parallelWa4b);
      }
      int multipleAccountsWa = config.multipleAccountsConfigCache;
      if (multipleAccountsWa != config.multipleAccountsConfig) {
         config.multipleAccountsConfig = multipleAccountsWa;
         DateHelper.putIntPref(MyApp.instance, "PRE_MULTIPLE_ACCOUNTS_WA_CONFIG_VALUE", multipleAccountsWa);
      }
      int twoSpaceWa = config.twoSpaceWaConfigCache;
      if (twoSpaceWa != config.twoSpaceWaConfig) {
         config.twoSpaceWaConfig = twoSpaceWa;
         DateHelper.putIntPref(MyApp.instance, "PRE_2_SPACE_WA_CONFIG_VALUE", twoSpaceWa);
      }
      int cloneAppWa = config.cloneAppWaConfigCache;
      if (cloneAppWa != config.cloneAppWaConfig) {
         config.cloneAppWaConfig = cloneAppWa;
         DateHelper.putIntPref(MyApp.instance, "PRE_CLONE_APP_WA_CONFIG_VALUE", cloneAppWa);
      }
      int twoAccountWa = config.twoAccountWaConfigCache;
      if (twoAccountWa != config.twoAccountWaConfig) {
         config.twoAccountWaConfig = twoAccountWa;
         DateHelper.putIntPref(MyApp.instance, "PRE_2_ACCOUNT_WA_CONFIG_VALUE", twoAccountWa);
      }
      int dualSpaceWa = config.dualSpaceWaConfigCache;
      if (dualSpaceWa != config.dualSpaceWaConfig) {
         config.dualSpaceWaConfig = dualSpaceWa;
         DateHelper.putIntPref(MyApp.instance, "PRE_DUAL_SPACE_WA_CONFIG_VALUE", dualSpaceWa);
      }
      // selectedApps holds Integer indices, each unboxed and matched below; isFeatureAllowed is
      // asked only after the committed values above have been updated.
      Iterator<Integer> iterator = activity.selectedApps.iterator();
      while (iterator.hasNext()) {
         // Each case ends in continue, which moves on to the next index; an allowed 6, for
         // example, logs the label 2Space.
         switch (iterator.next().intValue()) {
            case 2:
               // The check is made per index, so an app that is selected but not allowed produces
               // no event.
               if (activity.configCache.isFeatureAllowed(2)) {
                  AnalyticsHelper.logEventWithLabel("add_app", "GB");
               }
               continue;
            case 3:
               if (activity.configCache.isFeatureAllowed(3)) {
                  AnalyticsHelper.logEventWithLabel("add_app", "ParallelWA");
               }
               continue;
            case 4:
               if (activity.configCache.isFeatureAllowed(4)) {
                  AnalyticsHelper.logEventWithLabel("add_app", "ParallelWAB");
               }
               continue;
            case 5:
               if (activity.configCache.isFeatureAllowed(5)) {
                  AnalyticsHelper.logEventWithLabel("add_app", "Multiple");
               }
               continue;
            case 6:
               if (activity.configCache.isFeatureAllowed(6)) {
                  AnalyticsHelper.logEventWithLabel("add_app", "2Space");
               }
               continue;
            case 7:
               if (activity.configCache.isFeatureAllowed(7)) {
                  AnalyticsHelper.logEventWithLabel("add_app", "Clone");
               }
               continue;
            case 8:
               if (activity.configCache.isFeatureAllowed(8)) {
                  AnalyticsHelper.logEventWithLabel("add_app", "2Account");
               }
               continue;
            case 9:
               if (activity.configCache.isFeatureAllowed(9)) {
                  AnalyticsHelper.logEventWithLabel("add_app", "DualSpace");
               }
               continue;
            // Indices outside 2 to 9 are skipped without logging.
            default:
               continue;
         }
      }
      // The result code is set before finish so that the launching screen receives it.
      activity.setResult(-1);
      activity.finish();
   }
}
