package app.ads.helper;

import android.os.Build;

import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

public class PrefConfigCache {
    public int cloneAppWaConfig = DateHelper.getIntPref(MyApp.appInstance, "PRE_CLONE_APP_WA_CONFIG_VALUE", 0);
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
    public boolean isFeatureAllowed(int i) {
        if (i != 0 && i != 1) {
            if (i == 2) {
                int i2 = this.gbWaConfig;
                if (!(i2 == 2 || (i2 != 1 && DateHelper.isPackageInstalled(MyApp.appInstance, DateHelper.getAppPackageById(2))))) {
                    return false;
                }
            } else if (i == 3) {
                int i3 = this.parallelWaConfig;
                if (!(i3 == 2 || (i3 != 1 && DateHelper.isPackageInstalled(MyApp.appInstance, DateHelper.getAppPackageById(3))))) {
                    return false;
                }
            } else if (i == 4) {
                int i4 = this.parallelWa4bConfig;
                if (!(i4 == 2 || (i4 != 1 && DateHelper.isPackageInstalled(MyApp.appInstance, DateHelper.getAppPackageById(4))))) {
                    return false;
                }
            } else if (i == 5) {
                int i5 = this.multipleAccountsConfig;
                if (!(i5 == 2 || (i5 != 1 && DateHelper.isPackageInstalled(MyApp.appInstance, DateHelper.getAppPackageById(5))))) {
                    return false;
                }
            } else if (i == 6) {
                if (Build.VERSION.SDK_INT >= 30) {
                    return false;
                }
                int i6 = this.twoSpaceWaConfig;
                if (!(i6 == 2 || (i6 != 1 && DateHelper.isPackageInstalled(MyApp.appInstance, DateHelper.getAppPackageById(6))))) {
                    return false;
                }
            } else if (i == 7) {
                int i7 = this.cloneAppWaConfig;
                if (!(i7 == 2 || (i7 != 1 && DateHelper.isPackageInstalled(MyApp.appInstance, DateHelper.getAppPackageById(7))))) {
                    return false;
                }
            } else if (i == 8) {
                int i8 = this.twoAccountWaConfig;
                if (!(i8 == 2 || (i8 != 1 && DateHelper.isPackageInstalled(MyApp.appInstance, DateHelper.getAppPackageById(8))))) {
                    return false;
                }
            } else if (i != 9) {
                return false;
            } else {
                int i9 = this.dualSpaceWaConfig;
                if (!(i9 == 2 || (i9 != 1 && DateHelper.isPackageInstalled(MyApp.appInstance, DateHelper.getAppPackageById(9))))) {
                    return false;
                }
            }
        }
        return true;
    }
}
