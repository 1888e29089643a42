/*
 * Loads eight per-app integer settings from preferences once, at construction, and keeps a second
 * cache copy of each that resetCaches restores. isFeatureAllowed turns an app id from 0 to 9 into
 * a yes or no. It combines the stored setting for that id with whether the matching package is
 * installed, plus an Android version limit for one id. Preference changes made later are not seen
 * by an existing instance; a new instance must be built to pick them up.
 */
package app.ads.helper;

import android.os.Build;

import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

public class PrefConfigCache {
    /**
     * Every stored value defaults to 0 when its key is absent, which leaves the decision to the
     * package check.
     */
    public int cloneAppWaConfig = DateHelper.getIntPref(MyApp.appInstance, "PRE_CLONE_APP_WA_CONFIG_VALUE", 0);
    /**
     * isFeatureAllowed never reads the cache fields; they only mirror the stored values until
     * other code changes them.
     */
    public int cloneAppWaConfigCache;
    public int dualSpaceWaConfig = DateHelper.getIntPref(MyApp.appInstance, "PRE_DUAL_SPACE_WA_CONFIG_VALUE", 0);
    public int dualSpaceWaConfigCache;
    public int gbWaConfig = DateHelper.getIntPref(MyApp.appInstance, "PRE_GB_WA_CONFIG_VALUE", 0);
    public int gbWaConfigCache;
    public int multipleAccountsConfig = DateHelper.getIntPref(MyApp.appInstance, "PRE_MULTIPLE_ACCOUNTS_WA_CONFIG_VALUE", 0);
    public int multipleAccountsConfigCache;
    public int parallelWa4bConfig = DateHelper.getIntPref(MyApp.appInstance, "PRE_PARALLEL_WA4B_CONFIG_VALUE", 0);
    public int parallelWa4bConfigCache;
    public int parallelWaConfig = DateHelper.getIntPref(MyApp.appInstance, "PRE_PARALLEL_WA_CONFIG_VALUE", 0);
    public int parallelWaConfigCache;
    public int twoAccountWaConfig = DateHelper.getIntPref(MyApp.appInstance, "PRE_2_ACCOUNT_WA_CONFIG_VALUE", 0);
    public int twoAccountWaConfigCache;
    public int twoSpaceWaConfig = DateHelper.getIntPref(MyApp.appInstance, "PRE_2_SPACE_WA_CONFIG_VALUE", 0);
    public int twoSpaceWaConfigCache;

    public PrefConfigCache() {
        // Fills every cache field, so a fresh instance starts with each cache equal to its stored
        // value.
        resetCaches();
    }

    /** Drops the pending values: each cache takes its stored value again. */
    public void resetCaches() {
        this.gbWaConfigCache = this.gbWaConfig;
        this.parallelWaConfigCache = this.parallelWaConfig;
        this.parallelWa4bConfigCache = this.parallelWa4bConfig;
        this.multipleAccountsConfigCache = this.multipleAccountsConfig;
        this.twoSpaceWaConfigCache = this.twoSpaceWaConfig;
        this.cloneAppWaConfigCache = this.cloneAppWaConfig;
        this.twoAccountWaConfigCache = this.twoAccountWaConfig;
        this.dualSpaceWaConfigCache = this.dualSpaceWaConfig;
    }

    // A config value of 2 allows the entry, 1 blocks it; any other value depends on the package check.
    public boolean isFeatureAllowed(int appId) {
        // Ids 0 and 1 skip every check and are allowed.
        if (appId != 0 && appId != 1) {
            if (appId == 2) {
                int config = this.gbWaConfig;
                // Worked example: with gbWaConfig 0, id 2 is allowed only if the package for id 2
                // is installed. With 1, it is refused without checking the package.
                if (!(config == 2 || (config != 1 && DateHelper.isPackageInstalled(MyApp.appInstance, DateHelper.getAppPackageById(2))))) {
                    return false;
                }
            } else if (appId == 3) {
                int config = this.parallelWaConfig;
                if (!(config == 2 || (config != 1 && DateHelper.isPackageInstalled(MyApp.appInstance, DateHelper.getAppPackageById(3))))) {
                    return false;
                }
            } else if (appId == 4) {
                int config = this.parallelWa4bConfig;
                if (!(config == 2 || (config != 1 && DateHelper.isPackageInstalled(MyApp.appInstance, DateHelper.getAppPackageById(4))))) {
                    return false;
                }
            } else if (appId == 5) {
                int config = this.multipleAccountsConfig;
                if (!(config == 2 || (config != 1 && DateHelper.isPackageInstalled(MyApp.appInstance, DateHelper.getAppPackageById(5))))) {
                    return false;
                }
            } else if (appId == 6) {
                // Id 6 is refused on API level 30 and above before its setting is read, so even a
                // setting of 2 cannot enable it there.
                if (Build.VERSION.SDK_INT >= 30) {
                    return false;
                }
                int config = this.twoSpaceWaConfig;
                if (!(config == 2 || (config != 1 && DateHelper.isPackageInstalled(MyApp.appInstance, DateHelper.getAppPackageById(6))))) {
                    return false;
                }
            } else if (appId == 7) {
                int config = this.cloneAppWaConfig;
                if (!(config == 2 || (config != 1 && DateHelper.isPackageInstalled(MyApp.appInstance, DateHelper.getAppPackageById(7))))) {
                    return false;
                }
            } else if (appId == 8) {
                int config = this.twoAccountWaConfig;
                if (!(config == 2 || (config != 1 && DateHelper.isPackageInstalled(MyApp.appInstance, DateHelper.getAppPackageById(8))))) {
                    return false;
                }
            } else if (appId != 9) {
                return false;
            } else {
                int config = this.dualSpaceWaConfig;
                if (!(config == 2 || (config != 1 && DateHelper.isPackageInstalled(MyApp.appInstance, DateHelper.getAppPackageById(9))))) {
                    return false;
                }
            }
        }
        return true;
    }
}
