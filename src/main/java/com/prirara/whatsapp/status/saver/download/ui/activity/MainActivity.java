/*
 * Hosts the main screen: a three-page pager of recent, saved and tool fragments under a tab strip,
 * a side drawer of folder switches and promoted apps, and a top bar of actions for the current
 * selection. initViews must run first, since it registers the result launchers, creates appConfig,
 * builds the pages and tabs, attaches click listeners and binds the banner ad. Every click goes
 * through onClick, and EventBus selection events turn the save, delete, share and repost icons on
 * or off. The chosen folder lives in MyApp.currentFolder, is saved under CURRENT_FOLDER and is
 * announced as a CHANGE_FOLDER message. Back presses close the drawer first, then leave select
 * mode, and only then exit through the exit-ad activity.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.ad.AdmobAdaptiveAdView;
import com.prirara.whatsapp.status.saver.download.ad.InterAdManager;
import com.prirara.whatsapp.status.saver.download.ad.InternalReferralImageView;
import com.prirara.whatsapp.status.saver.download.ad.InternalReferralView;
import com.prirara.whatsapp.status.saver.download.ad.NativeBannerProvider;
import com.prirara.whatsapp.status.saver.download.adapter.BaseRecyclerMediaAdapter;
import com.prirara.whatsapp.status.saver.download.adapter.ViewPageAdapter;
import com.prirara.whatsapp.status.saver.download.bean.MediaFile;
import com.prirara.whatsapp.status.saver.download.bean.MediaSelect;
import com.prirara.whatsapp.status.saver.download.bean.MsgBean;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityMainBinding;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.model.helper.WhatsAppHelper;
import com.prirara.whatsapp.status.saver.download.ui.dialog.JoinSurveyDialog;
import com.prirara.whatsapp.status.saver.download.ui.dialog.SwitchAppDialog;
import com.prirara.whatsapp.status.saver.download.ui.fragment.BaseFragment;
import com.prirara.whatsapp.status.saver.download.ui.fragment.BaseMediaFragment;
import com.prirara.whatsapp.status.saver.download.ui.fragment.DeleteDialogListener;
import com.prirara.whatsapp.status.saver.download.ui.fragment.SaveAllUpdateListener;
import com.prirara.whatsapp.status.saver.download.ui.fragment.RecentFragment;
import com.prirara.whatsapp.status.saver.download.ui.fragment.SavedFragment;
import com.prirara.whatsapp.status.saver.download.ui.fragment.ToolFragment;
import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog;
import com.prirara.whatsapp.status.saver.download.ui.view.DrawerItemView;
import com.prirara.whatsapp.status.saver.download.ui.view.NoScrollViewPager;
import com.prirara.whatsapp.status.saver.download.ui.view.RecoveryFunctionView;
import com.prirara.whatsapp.status.saver.download.ui.view.StorageTabLayout;
import com.prirara.whatsapp.status.saver.download.ui.view.ToggleImageView;

import ads.core2.AdErrorInfo;
import ads.core2.ValueHolder;
import com.app.sdk.common.analytics.AnalyticsHelper;
import app.ads.AdResource;
import app.ads.SuitSelector;
import app.ads.helper.InterAdHelper;
import app.ads.helper.PrefConfigCache;
import app.ads.helper.AnalyticsEvents;
import app.ads.admob.interstitial.InterstitialShowCallback;
import app.ads.helper.SpeakerBoosterApps;
import app.settings.SettingsHelper;
import app.config.flags.RemoteConfigKeys;
import app.media.callbacks.MediaFileUtils;
import app.state.AddAppsState;
import app.ui.listeners.MainActivityResultCallback;
import app.ui.listeners.MainActivityResultCheckCallback;
import app.ui.listeners.MainEnterAdListener;
import app.ui.listeners.MainPermissionCallback;
import app.ui.listeners.MainResultFinishCallback;
import app.ui.listeners.MainSwitchAppConfirm;
import app.ui.listeners.MainTabSelectionUpdater;
import app.ui.media.NewFunctionBadgeView;
import app.util.BuildVersion;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.prirara.whatsapp.status.saver.download.R;

/**
 * The activity is its own click listener, so every view wired in initViews lands in onClick, which
 * dispatches on the view id. Most handlers act on the page the pager currently shows.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Pager position of the first page, the recent list. DEFAULT_INDEX + 1 is the saved page and
     * the third page is the tool page, so the index checks throughout the class depend on the
     * order in which initViews adds the fragments.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Created in initViews before refreshDrawerItems first reads it, so neither that method nor
     * onActivityResult may run before initViews. Its isFeatureAllowed answer decides which folder
     * items the drawer shows and whether the current folder is still usable. The same instance is
     * handed to AddAppsState and SwitchAppDialog.
     */
    public PrefConfigCache appConfig;
    public boolean switchAppShown = false;
    /**
     * Set by the page listener: true only on the third page, false on the first two.
     * updateBannerVisibility hides the bottom banner while it is true.
     */
    public boolean toolTabSelected = false;

    /**
     * Filled in initViews in the order recent, saved, tool. That order makes these the pager
     * positions 0, 1 and 2 used by the back, page-change and tab code.
     */
    public List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Loaded from PRE_FIRST_TIME_EXIT_APP with a default of true. The first back press that
     * reaches the exit step clears it both in memory and in preferences, so that branch runs at
     * most once per install.
     */
    public boolean firstTimeExit = false;

    /**
     * All three launchers stay null until initViews registers them. onBackPressed tests
     * exitAdLauncher for null and falls back to the default back behaviour, which covers a back
     * press arriving before registration.
     */
    public ActivityResultLauncher<Intent> premiumLauncher = null;
    public ActivityResultLauncher<Intent> surveyLauncher = null;
    public ActivityResultLauncher<Intent> exitAdLauncher = null;

    /**
     * Previous pager position. The page listener compares it with the new position to spot a move
     * off the tool page (position 2), then overwrites it.
     */
    public int lastPagePosition = 0;

    /**
     * The binding is held by the base class under its generic type, so it has to be cast to
     * ActivityMainBinding here, as in every other accessor in this class.
     */
    public View getFloatingButton() {
        return ((ActivityMainBinding)this.binding).floatingButton;
    }

    /**
     * Reads the flag that the vbe drawer click sets. refreshDrawerItems uses the same flag to
     * switch that item to its clicked icon, so the two always agree.
     */
    public static boolean isVbePromoteShown(Context context) {
        return DateHelper.getBooleanPref(context, "PREF_CLICK_DRAWER_PROMOTE_AD_VBE", false);
    }
    public static boolean isEvbPromoteShown(Context context) {
        return DateHelper.getBooleanPref(context, "PREF_CLICK_DRAWER_PROMOTE_AD_EVB", false);
    }

    // Inflates the main layout and binds its views; fails if a required view is missing.
    @Override
    public ViewBinding createBinding() {
        // Inflates with no parent and attachToRoot false; the inflated root itself becomes the
        // binding root.
        View view = this.getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // id always holds the last id looked up. When a lookup fails and breaks out of the block,
        // the code after the block can name exactly the view that was missing.
        int id;
        // Labeled block: any null lookup breaks straight to the throw after it and skips the
        // return. Only when every view is found does the binding get built.
        missingId: {
            id = R.id.main_app_bar;
            AppBarLayout appBar = view.findViewById(id);
            if (appBar == null) break missingId;
            id = R.id.content_layout;
            ConstraintLayout contentLayout = view.findViewById(id);
            if (contentLayout == null) break missingId;
            // The layout root is cast to DrawerLayout without a check; a layout whose root is some
            // other view fails here with ClassCastException. The root is passed to the binding
            // twice, once as the root view and once as the drawer layout.
            DrawerLayout drawerLayout = (DrawerLayout) view;
            id = R.id.main_banner;
            NativeBannerProvider bannerAd = view.findViewById(id);
            if (bannerAd == null) break missingId;
            id = R.id.main_iv_add_apps;
            ImageView addAppsIcon = view.findViewById(id);
            if (addAppsIcon == null) break missingId;
            id = R.id.main_iv_header;
            ImageView headerIcon = view.findViewById(id);
            if (headerIcon == null) break missingId;
            id = R.id.main_iv_delete;
            ImageView deleteIcon = view.findViewById(id);
            if (deleteIcon == null) break missingId;
            id = R.id.main_iv_save;
            ImageView saveIcon = view.findViewById(id);
            if (saveIcon == null) break missingId;
            id = R.id.main_iv_exit_select;
            ImageView exitSelectIcon = view.findViewById(id);
            if (exitSelectIcon == null) break missingId;
            id = R.id.main_iv_referral;
            InternalReferralImageView referralIcon = view.findViewById(id);
            if (referralIcon == null) break missingId;
            id = R.id.main_iv_menu;
            ImageView menuIcon = view.findViewById(id);
            if (menuIcon == null) break missingId;
            id = R.id.main_iv_repost;
            ImageView repostIcon = view.findViewById(id);
            if (repostIcon == null) break missingId;
            id = R.id.main_toggle_all;
            ToggleImageView toggleIcon = view.findViewById(id);
            if (toggleIcon == null) break missingId;
            id = R.id.main_iv_share;
            ImageView shareIcon = view.findViewById(id);
            if (shareIcon == null) break missingId;
            id = R.id.main_iv_premium;
            ImageView premiumIcon = view.findViewById(id);
            if (premiumIcon == null) break missingId;
            id = R.id.main_select_bar;
            LinearLayout selectBar = view.findViewById(id);
            if (selectBar == null) break missingId;
            id = R.id.main_top_bar;
            ConstraintLayout topBar = view.findViewById(id);
            if (topBar == null) break missingId;
            id = R.id.main_drawer_evb;
            DrawerItemView drawerEvb = view.findViewById(id);
            if (drawerEvb == null) break missingId;
            id = R.id.main_drawer_vbe;
            DrawerItemView drawerVbe = view.findViewById(id);
            if (drawerVbe == null) break missingId;
            id = R.id.main_drawer_recovery;
            DrawerItemView drawerRecovery = view.findViewById(id);
            if (drawerRecovery == null) break missingId;
            id = R.id.main_drawer_web;
            DrawerItemView drawerWeb = view.findViewById(id);
            if (drawerWeb == null) break missingId;
            id = R.id.main_drawer_business;
            DrawerItemView drawerBusiness = view.findViewById(id);
            if (drawerBusiness == null) break missingId;
            id = R.id.main_drawer_clone;
            DrawerItemView drawerClone = view.findViewById(id);
            if (drawerClone == null) break missingId;
            id = R.id.main_drawer_contact;
            DrawerItemView drawerContact = view.findViewById(id);
            if (drawerContact == null) break missingId;
            id = R.id.main_drawer_dual_space;
            DrawerItemView drawerDualSpace = view.findViewById(id);
            if (drawerDualSpace == null) break missingId;
            id = R.id.main_drawer_feedback;
            DrawerItemView drawerFeedback = view.findViewById(id);
            if (drawerFeedback == null) break missingId;
            id = R.id.main_drawer_gb;
            DrawerItemView drawerGb = view.findViewById(id);
            if (drawerGb == null) break missingId;
            id = R.id.main_drawer_more_apps;
            DrawerItemView drawerMoreApps = view.findViewById(id);
            if (drawerMoreApps == null) break missingId;
            id = R.id.main_drawer_multiple;
            DrawerItemView drawerMultiple = view.findViewById(id);
            if (drawerMultiple == null) break missingId;
            id = R.id.main_drawer_parallel_wa;
            DrawerItemView drawerParallelWa = view.findViewById(id);
            if (drawerParallelWa == null) break missingId;
            id = R.id.main_drawer_parallel_wab;
            DrawerItemView drawerParallelWab = view.findViewById(id);
            if (drawerParallelWab == null) break missingId;
            id = R.id.main_drawer_rate;
            DrawerItemView drawerRate = view.findViewById(id);
            if (drawerRate == null) break missingId;
            id = R.id.main_drawer_share;
            DrawerItemView drawerShare = view.findViewById(id);
            if (drawerShare == null) break missingId;
            id = R.id.main_drawer_whatsapp;
            DrawerItemView drawerWhatsApp = view.findViewById(id);
            if (drawerWhatsApp == null) break missingId;
            id = R.id.main_drawer_tutorial;
            DrawerItemView drawerTutorial = view.findViewById(id);
            if (drawerTutorial == null) break missingId;
            id = R.id.main_drawer_two_account;
            DrawerItemView drawerTwoAccount = view.findViewById(id);
            if (drawerTwoAccount == null) break missingId;
            id = R.id.main_drawer_two_space;
            DrawerItemView drawerTwoSpace = view.findViewById(id);
            if (drawerTwoSpace == null) break missingId;
            id = R.id.main_tabs;
            StorageTabLayout storageTabs = view.findViewById(id);
            if (storageTabs == null) break missingId;
            id = R.id.main_tv_premium;
            TextView premiumText = view.findViewById(id);
            if (premiumText == null) break missingId;
            id = R.id.main_tv_app_name;
            TextView appNameText = view.findViewById(id);
            if (appNameText == null) break missingId;
            id = R.id.main_tv_folder;
            TextView folderText = view.findViewById(id);
            if (folderText == null) break missingId;
            id = R.id.premium_space_2;
            TextView hintText = view.findViewById(id);
            if (hintText == null) break missingId;
            id = R.id.premium_space_3;
            TextView subHintText = view.findViewById(id);
            if (subHintText == null) break missingId;
            id = R.id.main_divider;
            View dividerView = view.findViewById(id);
            if (dividerView == null) break missingId;
            id = R.id.main_mask;
            View maskView = view.findViewById(id);
            if (maskView == null) break missingId;
            id = R.id.main_status_bar;
            View statusBarView = view.findViewById(id);
            if (statusBarView == null) break missingId;
            id = R.id.main_floating_button;
            View floatingButton = view.findViewById(id);
            if (floatingButton == null) break missingId;
            id = R.id.main_pager;
            NoScrollViewPager mainPager = view.findViewById(id);
            if (mainPager == null) break missingId;
            // The arguments are positional and must follow the ActivityMainBinding constructor's
            // parameter order exactly. Swapping two views of the same type would compile but wire
            // the wrong view.
            return new ActivityMainBinding(drawerLayout, appBar,
                    contentLayout, drawerLayout, bannerAd, addAppsIcon,
                    headerIcon, deleteIcon, saveIcon, exitSelectIcon, referralIcon,
                    menuIcon, repostIcon, toggleIcon, shareIcon, premiumIcon,
                    selectBar, topBar, drawerEvb, drawerVbe,
                    drawerRecovery, drawerWeb, drawerBusiness, drawerClone, drawerContact,
                    drawerDualSpace, drawerFeedback, drawerGb, drawerMoreApps, drawerMultiple,
                    drawerParallelWa, drawerParallelWab, drawerRate, drawerShare, drawerWhatsApp,
                    drawerTutorial, drawerTwoAccount, drawerTwoSpace, storageTabs, premiumText,
                    appNameText, folderText, hintText, subHintText, dividerView,
                    maskView, statusBarView, floatingButton, mainPager);
        }
        // Reached only through a break, so the resource name is always the one that failed, for
        // example main_tabs when the tab layout is absent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Brings the drawer up to date. It queues the tab and drawer updater, shows the clicked icon
     * for each of the four promoted items whose click flag is set, and shows each folder item only
     * when appConfig allows its id. Each feature id equals the index that item passes to
     * switchFolder in onClick, for example gb with 2 and dual space with 9. The WhatsApp and
     * business items are never hidden here.
     */
    public final void refreshDrawerItems() {
        // A zero delay still posts the updater to the message queue, so it runs after this method
        // returns and after the icon and visibility changes below.
        refreshDrawerDelayed(0L);

        int notif_recovery = R.drawable.main_ic_recovery;
        if (DateHelper.getBooleanPref(MainActivity.this, "PREF_CLICK_DRAWER_PROMOTE_AD_RECOVERY", false)) {
            notif_recovery = R.drawable.main_ic_recovery_clicked;
        }
        ((ActivityMainBinding)this.binding).drawerRecovery.setIcon(notif_recovery);

        int webresid = R.drawable.main_ic_web;
        if (DateHelper.getBooleanPref(MainActivity.this, "PREF_CLICK_DRAWER_PROMOTE_AD_WEB", false)) {
            webresid = R.drawable.main_ic_web_clicked;
        }
        ((ActivityMainBinding)this.binding).drawerWeb.setIcon(webresid);

        int evBResid = R.drawable.main_ic_evb;
        if (DateHelper.getBooleanPref(MainActivity.this, "PREF_CLICK_DRAWER_PROMOTE_AD_EVB", false)) {
            evBResid = R.drawable.main_ic_evb_clicked;
        }
        ((ActivityMainBinding)this.binding).drawerEvb.setIcon(evBResid);

        int vbResid = R.drawable.main_ic_vbe;
        if (DateHelper.getBooleanPref(MainActivity.this, "PREF_CLICK_DRAWER_PROMOTE_AD_VBE", false)) {
            vbResid = R.drawable.main_ic_vbe_clicked;
        }
        ((ActivityMainBinding)this.binding).drawerVbe.setIcon(vbResid);

        ((ActivityMainBinding)this.binding).drawerGb.setVisibility(appConfig.isFeatureAllowed(2) ? View.VISIBLE : View.GONE);
        ((ActivityMainBinding)this.binding).drawerParallelWa.setVisibility(appConfig.isFeatureAllowed(3) ? View.VISIBLE : View.GONE);
        ((ActivityMainBinding)this.binding).drawerParallelWab.setVisibility(appConfig.isFeatureAllowed(4) ? View.VISIBLE : View.GONE);
        ((ActivityMainBinding)this.binding).drawerMultiple.setVisibility(appConfig.isFeatureAllowed(5) ? View.VISIBLE : View.GONE);
        ((ActivityMainBinding)this.binding).drawerTwoSpace.setVisibility(appConfig.isFeatureAllowed(6) ? View.VISIBLE : View.GONE);
        ((ActivityMainBinding)this.binding).drawerClone.setVisibility(appConfig.isFeatureAllowed(7) ? View.VISIBLE : View.GONE);
        ((ActivityMainBinding)this.binding).drawerTwoAccount.setVisibility(appConfig.isFeatureAllowed(8) ? View.VISIBLE : View.GONE);
        ((ActivityMainBinding)this.binding).drawerDualSpace.setVisibility(appConfig.isFeatureAllowed(9) ? View.VISIBLE : View.GONE);
    }

    /**
     * Walks every tab of the strip. Any tab that getTabAt returns as null is skipped, so the loop
     * never dereferences a missing tab.
     */
    public final void setTabsClickable(boolean enabled) {
        for (int i = 0; i < ((ActivityMainBinding)this.binding).storageTabs.getTabCount(); i++) {
            TabLayout.Tab tab = ((ActivityMainBinding)this.binding).storageTabs.getTabAt(i);
            if (tab != null) {
                tab.view.setClickable(enabled);
            }
        }
    }

    /**
     * Works only on the start-side drawer: it closes the drawer when open and opens it otherwise,
     * so one call always flips the state.
     */
    public final void toggleDrawer() {
        if (((ActivityMainBinding)this.binding).drawerLayout.isDrawerOpen(GravityCompat.START)) {
            ((ActivityMainBinding)this.binding).drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            ((ActivityMainBinding)this.binding).drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Back handling has three layers checked in order: an open drawer is closed, a media page in
     * select mode leaves select mode, and only otherwise does the app exit through the exit-ad
     * screen. Each earlier layer returns and stops the later ones.
     */
    @Override
    public void onBackPressed() {
        if (((ActivityMainBinding)this.binding).drawerLayout.isDrawerOpen(GravityCompat.START)) {
            toggleDrawer();
            return;
        }

        // Only the recent and saved pages have selection, so the tool page skips straight to the
        // exit steps.
        if (getCurrentFragment() instanceof RecentFragment || getCurrentFragment() instanceof SavedFragment) {
            BaseMediaFragment current = (BaseMediaFragment) getCurrentFragment();
            BaseRecyclerMediaAdapter mediaAdapter = current.adapter;
            boolean exitedSelectMode;
            if (mediaAdapter != null && mediaAdapter.selectMode) {
                current.exitSelectMode(true);
                exitedSelectMode = true;
            } else {
                exitedSelectMode = false;
            }
            // Example: on page 0 in select mode, back exits select mode there, then also checks
            // page 1 (and the reverse from page 1), so both media pages leave select mode and the
            // app does not exit.
            if (exitedSelectMode) {

                ViewPageAdapter adapter = (ViewPageAdapter) ((ActivityMainBinding)this.binding).mainPager.getAdapter();
                BaseMediaFragment fragment = null;

                // Only positions 0 and 1 map to the other media page. The cast in the instanceof
                // branch above guarantees the current page is one of these.
                if (((ActivityMainBinding)this.binding).mainPager.getCurrentItem() == 0) {
                    fragment = (BaseMediaFragment) adapter.getItem(1);
                } else if (((ActivityMainBinding)this.binding).mainPager.getCurrentItem() == 1) {
                    fragment = (BaseMediaFragment) adapter.getItem(0);
                }

                if (fragment == null) {
                    return;
                }

                // Select mode is exited on the other page only if its adapter still reports it. In
                // either case back ends here without exiting.
                BaseMediaFragment currentAgain = fragment;
                BaseRecyclerMediaAdapter currentAdapter = currentAgain.adapter;
                if (currentAdapter != null && currentAdapter.selectMode) {
                    currentAgain.exitSelectMode(true);
                }
                return;
            }
        }


        // The first exit clears the flag in memory and in preferences before launching, so a later
        // exit takes the plain path below.
        if (this.firstTimeExit) {
            this.firstTimeExit = false;
            SharedPreferences.Editor editor = DateHelper.getPrefsEditor(MainActivity.this);
            editor.putBoolean("PRE_FIRST_TIME_EXIT_APP", false);
            editor.commit();

            ViewPageAdapter adapter = (ViewPageAdapter) ((ActivityMainBinding)this.binding).mainPager.getAdapter();
            if (adapter != null && adapter.getItem(MainActivity.DEFAULT_INDEX + 1) instanceof SavedFragment) {
                BaseQuickAdapter savedAdapter = ((SavedFragment) adapter.getItem(MainActivity.DEFAULT_INDEX + 1)).adapter;
                if (savedAdapter != null) {
                    List<?> medias = savedAdapter.getData();
                    if (medias.isEmpty()) {

                    }
                }
            }

            // Exit goes through ExitAdActivity via the launcher. The result is handled by the
            // MainResultFinishCallback registered in initViews, and without a launcher the default
            // back behaviour finishes the activity.
            if (this.exitAdLauncher != null) this.exitAdLauncher.launch(new Intent(MainActivity.this, ExitAdActivity.class));
            else super.onBackPressed();
            return;
        }

        if (this.exitAdLauncher != null) this.exitAdLauncher.launch(new Intent(MainActivity.this, ExitAdActivity.class));
        else super.onBackPressed();
    }

    /**
     * Request code 1 is the AddAppsActivity launch from the add-apps icon. On RESULT_OK the drawer
     * is refreshed, and if the current folder is no longer allowed the screen falls back to folder
     * 0 with no ad and no drawer toggle.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            refreshDrawerItems();

            if (!this.appConfig.isFeatureAllowed(MyApp.currentFolder)) {
                switchFolder(0, false, false);
            }
        }
    }

    /**
     * Posts MainTabSelectionUpdater on the drawer layout's handler, so it runs on the UI thread
     * after delay milliseconds.
     */
    public final void refreshDrawerDelayed(long delay) {
        ((ActivityMainBinding)this.binding).drawerLayout.postDelayed(new MainTabSelectionUpdater(this), delay);
    }

    /**
     * Returns false without changing anything when the target app isn't installed; the drawer is
     * refreshed after 100 ms and a toast is shown only when MyApp.instance exists. Otherwise the
     * folder is switched and true is returned, which the drawer handlers use to decide whether to
     * log the switch.
     */
    public final boolean switchFolder(int index, boolean withAd, boolean withReopenDrawer) {
        if (!DateHelper.isPackageInstalled(this, DateHelper.getAppPackageById(index)) ) {
            refreshDrawerDelayed(100L);
            String message = getString(R.string.switch_app_not_installed);
            if (MyApp.instance != null) {
                ToastUtil.showToast(message, Toast.LENGTH_SHORT);
            }
            return false;
        }

        // The launch intent is looked up for the target folder index. A null intent only shows a
        // toast and does not stop the switch.
        Intent launchIntent = this.getPackageManager().getLaunchIntentForPackage(DateHelper.getAppPackageById(index));
        if (launchIntent == null) {
            String message = getString(R.string.toast_not_installed, DateHelper.getAppNameById(index));
            if (MyApp.instance != null) {
                ToastUtil.showToast(message, Toast.LENGTH_SHORT);
            }
        }

        // Drawer clicks pass true here, and since the drawer is open at that moment, the toggle
        // closes it.
        if (withReopenDrawer) {
            toggleDrawer();
        }

        // Only a real change saves the index and posts CHANGE_FOLDER. Choosing the current folder
        // again still refreshes the drawer and may still show the ad.
        if (MyApp.currentFolder != index) {
            MyApp.currentFolder = index;
            SharedPreferences.Editor editor = DateHelper.getPrefsEditor(MainActivity.this);
            editor.putInt("CURRENT_FOLDER", index);
            editor.commit();

            EventBus.getDefault().post(new MsgBean("CHANGE_FOLDER", null));
        }
        refreshDrawerDelayed(0L);

        // The callback ignores every event, so nothing follows the ad closing or failing. The ad
        // shows under the placement Inter_SwitchWA.
        if (withAd) {
            InterstitialShowCallback callback = new InterstitialShowCallback() {
                @Override
                public void beforeShowIfLoaded(@NonNull ValueHolder holder) {}

                @Override
                public void nextActionAfterClosedOrFailed(boolean success) {}

                @Override
                public void onAdClicked() {}

                @Override
                public void onAdClosed() {}

                @Override
                public void onAdFailedToShow(AdErrorInfo adErrorInfo) {}

                @Override
                public void onAdImpression() {}

                @Override
                public void onAdShowed() {}
            };
            InterAdManager interAdManager = InterAdHelper.interAdManager;
            interAdManager.showInterAd(this, "Inter_SwitchWA", true, callback);
        }

        // Also reached when the launch intent was null, so callers log a switch even after the
        // not-installed toast.
        return true;
    }

    /**
     * Returns early when no page is current. That applies to every id, drawer items included, not
     * just the selection actions.
     */
    @Override
    public void onClick(View v) {
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.main_iv_add_apps: // add apps
                AnalyticsHelper.logEvent("side_click_add");
                AddAppsState.config = this.appConfig;
                // Request code 1 is matched in onActivityResult. AddAppsState.config is set first
                // so the started activity sees the same config instance.
                startActivityForResult(new Intent(this, AddAppsActivity.class), 1);
                break;
            case R.id.main_iv_delete: { // delete selected files
                if (!(currentFragment instanceof RecentFragment) && !(currentFragment instanceof SavedFragment)) {
                    break;
                }
                BaseMediaFragment fragment = (BaseMediaFragment) currentFragment;
                if (fragment.adapter == null) {
                    break;
                }
                // Copies the selection so the list given to the dialog does not change when the
                // adapter's selection later changes.
                ArrayList<MediaFile> files = new ArrayList<>(fragment.adapter.getSelectedFiles());
                // An empty selection only leaves select mode, so no dialog is ever opened for zero
                // files.
                if (files.isEmpty()) {
                    fragment.exitSelectMode(true);
                    break;
                }
                CustomDialog.showConfirmDialog(fragment.activity, new DeleteDialogListener(fragment, files));
                break;
            }
            // Permissions are checked before the page type. A missing legacy permission is
            // requested first, then folder access; either request ends the click without saving,
            // so the user must tap save again afterwards.
            case R.id.main_iv_save: { // save selected files, needs storage access
                if (!MediaFileUtils.hasLegacyStoragePermission()) {
                    requestLegacyPermission(null);
                    return;
                }
                if (!MediaFileUtils.hasStoragePermission()) {
                    requestFolderAccess(null);
                    return;
                }
                if (!(currentFragment instanceof RecentFragment) && !(currentFragment instanceof SavedFragment)) {
                    break;
                }
                BaseMediaFragment fragment = (BaseMediaFragment) currentFragment;
                if (fragment.adapter == null) {
                    break;
                }
                ArrayList<MediaFile> files = new ArrayList<>(fragment.adapter.getSelectedFiles());
                if (files.isEmpty()) {
                    fragment.exitSelectMode(true);
                    break;
                }
                // The save runs through checkPendingResult on the fragment's activity with a
                // SaveAllUpdateListener carrying the copied files.
                fragment.activity.checkPendingResult(new SaveAllUpdateListener(fragment, files));
                break;
            }
            case R.id.main_iv_exit_select:
                if (currentFragment instanceof RecentFragment || currentFragment instanceof SavedFragment) {
                    ((BaseMediaFragment) currentFragment).exitSelectMode(true);
                }
                break;
            case R.id.main_iv_menu:
                toggleDrawer();
                break;
            case R.id.main_iv_repost:
                if (!(currentFragment instanceof RecentFragment || currentFragment instanceof SavedFragment)) {
                    break;
                }
                // The pager position is passed on and ends up as the analytics value for the
                // repost.
                shareRepostImp(currentFragment, ((ActivityMainBinding)this.binding).mainPager.getCurrentItem());
                break;
            case R.id.main_toggle_all: {
                if (!(currentFragment instanceof RecentFragment || currentFragment instanceof SavedFragment)) {
                    break;
                }

                BaseMediaFragment fragment = (BaseMediaFragment) currentFragment;
                // The toggle's state is read after the click, so checked means select all. The
                // selection is cleared before all media files are added, which keeps it free of
                // duplicates; both notifications refresh the rows and the selection listeners.
                boolean checked = ((ActivityMainBinding)this.binding).toggleIcon.isChecked();
                if (fragment.adapter != null) {
                    if (checked) {
                        fragment.adapter.selectedFiles.clear();
                        fragment.adapter.selectedFiles.addAll(fragment.adapter.getMediaFiles());
                        fragment.adapter.notifyDataSetChanged();
                        fragment.adapter.notifySelectChanged();
                    } else {
                        // Unchecked removes every selection through the adapter's own clear method
                        // instead of the manual path above.
                        fragment.adapter.clearSelection();
                    }
                }
                break;
            }
            case R.id.main_iv_share:
                if (currentFragment instanceof RecentFragment || currentFragment instanceof SavedFragment) {
                    shareHelp(currentFragment);
                }
                break;
            case R.id.main_iv_premium:
                startActivity(new Intent(this, PremiumActivity.class));
                break;
            case R.id.tv_selected_num:
                DateHelper.openSelectedApp(this);
                AnalyticsHelper.sendEventWithLabel(this, "top_click", "click_wsapp");
                break;
            case R.id.main_tv_premium:
                AnalyticsHelper.logEventWithLabel("side_click", "premium");
                startActivity(new Intent(this, PremiumActivity.class));
                break;
            // Opens the switch-app dialog with appConfig as both its config and its app checker.
            // The user's confirmation is delivered to MainSwitchAppConfirm.
            case R.id.main_floating_button: {
                PrefConfigCache config = this.appConfig;
                MainSwitchAppConfirm listener = new MainSwitchAppConfirm(this);
                SwitchAppDialog dialog = new SwitchAppDialog(this, config);
                dialog.callback = listener;
                dialog.appChecker = config;
                dialog.show();
                break;
            }
            // Promoted-app pattern shared by the four promo items: close the drawer, set the click
            // flag once, refresh so the clicked icon appears, then open the app or its store page.
            case R.id.main_drawer_evb:
                toggleDrawer();
                if (!DateHelper.getBooleanPref(this, "PREF_CLICK_DRAWER_PROMOTE_AD_EVB", false)) {
                    SharedPreferences.Editor editor = DateHelper.getPrefsEditor(MainActivity.this);
                    editor.putBoolean("PREF_CLICK_DRAWER_PROMOTE_AD_EVB", true);
                    editor.commit();
                }
                refreshDrawerItems();
                DateHelper.openAppOrStore(this, SpeakerBoosterApps.equalizerBoosterPackage, "drawer");
                break;
            case R.id.main_drawer_vbe:
                toggleDrawer();
                if (!DateHelper.getBooleanPref(this, "PREF_CLICK_DRAWER_PROMOTE_AD_VBE", false)) {
                    SharedPreferences.Editor editor = DateHelper.getPrefsEditor(MainActivity.this);
                    editor.putBoolean("PREF_CLICK_DRAWER_PROMOTE_AD_VBE", true);
                    editor.commit();
                }
                refreshDrawerItems();
                DateHelper.openAppOrStore(this, SpeakerBoosterApps.volumeBoosterPackage, "drawer");
                break;
            case R.id.main_drawer_recovery:
                AnalyticsHelper.logEventWithLabel("click_98_recovery", "sidebar");
                toggleDrawer();
                if (!DateHelper.getBooleanPref(MainActivity.this, "PREF_CLICK_DRAWER_PROMOTE_AD_RECOVERY", false)) {
                    SharedPreferences.Editor editor = DateHelper.getPrefsEditor(MainActivity.this);
                    editor.putBoolean("PREF_CLICK_DRAWER_PROMOTE_AD_RECOVERY", true);
                    editor.commit();
                }
                refreshDrawerItems();
                DateHelper.openAppOrStore(this, SuitSelector.INSTANCE.getRecoverSuit().getPackageName(), "98status_sidebar");
                break;
            case R.id.main_drawer_web:
                AnalyticsHelper.logEventWithLabel("click_98_web", "sidebar");
                toggleDrawer();
                if (!DateHelper.getBooleanPref(MainActivity.this, "PREF_CLICK_DRAWER_PROMOTE_AD_WEB", false)) {
                    SharedPreferences.Editor editor = DateHelper.getPrefsEditor(MainActivity.this);
                    editor.putBoolean("PREF_CLICK_DRAWER_PROMOTE_AD_WEB", true);
                    editor.commit();
                }
                refreshDrawerItems();
                DateHelper.openAppOrStore(MainActivity.this, SuitSelector.INSTANCE.getDualSpaceSuit().getPackageName(), "98status_sidebar");
                break;
            // Folder items call switchFolder with their index, an ad and the drawer toggle. The
            // analytics event is logged only when the switch succeeded.
            case R.id.main_drawer_business:
                if (switchFolder(1, true, true))
                    AnalyticsHelper.logEventWithLabel("switch_app", "Business_side");
                break;
            case R.id.main_drawer_clone:
                if (switchFolder(7, true, true))
                    AnalyticsHelper.logEventWithLabel("switch_app", "Clone_side");
                break;
            case R.id.main_drawer_contact:
                toggleDrawer();
                AnalyticsHelper.logEventWithLabel("enter_contact", "side");
                startActivity(CustomerServiceActivity.createIntent(this, 0));
                break;
            case R.id.main_drawer_dual_space:
                if (switchFolder(9, true, true))
                    AnalyticsHelper.logEventWithLabel("switch_app", "DualSpace_side");
                break;
            case R.id.main_drawer_feedback:
                toggleDrawer();
                startActivity(CustomerServiceActivity.createIntent(this, 4));
                AnalyticsHelper.sendEventWithLabel(this, "click_side", "click_feedback");
                break;
            case R.id.main_drawer_gb:
                if (switchFolder(2, true, true))
                    AnalyticsHelper.logEventWithLabel("switch_app", "GB_side");
                break;
            case R.id.main_drawer_more_apps:
                toggleDrawer();
                try {
                    // With no app able to handle the store URI, startActivity throws
                    // ActivityNotFoundException, and the user gets a long toast instead.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Publisher"));
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(this, R.string.main_no_market, Toast.LENGTH_LONG).show();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.main_drawer_multiple:
                if (switchFolder(5, true, true))
                    AnalyticsHelper.logEventWithLabel("switch_app", "Multiple_side");
                break;
            case R.id.main_drawer_parallel_wa:
                if (switchFolder(3, true, true))
                    AnalyticsHelper.logEventWithLabel("switch_app", "ParallelWA_side");
                break;
            case R.id.main_drawer_parallel_wab:
                if (switchFolder(4, true, true))
                    AnalyticsHelper.logEventWithLabel("switch_app", "ParallelWAB_side");
                break;
            case R.id.main_drawer_rate:
                toggleDrawer();
                DateHelper.openPrivacyPolicy(this);
                break;
            // The shared text is the app's share string, a newline, then the store details URL
            // built from this app's package name. Any failure is only printed.
            case R.id.main_drawer_share: // share this app
                toggleDrawer();

                String shareString = getString(R.string.main_share_text);
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    String ShareBody = shareString + "\n";
                    ShareBody = ShareBody + "https://play.google.com/store/apps/details?id=" + getPackageName();
                    intent.putExtra(Intent.EXTRA_TEXT, ShareBody);
                    startActivity(Intent.createChooser(intent, "Share to"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.main_drawer_whatsapp:
                if (switchFolder(0, true, true))
                    AnalyticsHelper.logEventWithLabel("switch_app", "WA_side");
                break;
            case R.id.main_drawer_tutorial:
                toggleDrawer();
                startActivity(new Intent(this, TutorialActivity.class));
                break;
            case R.id.main_drawer_two_account:
                if (switchFolder(8, true, true))
                    AnalyticsHelper.logEventWithLabel("switch_app", "2Account_side");
                break;
            case R.id.main_drawer_two_space:
                if (switchFolder(6, true, true))
                    AnalyticsHelper.logEventWithLabel("switch_app", "2Space_side");
                break;
            default:
                break;
        }
    }

    /**
     * Turns the selected files into media URIs, shares them through the helper, leaves select mode
     * and logs 0 for the recent page or 1 otherwise. A null adapter returns before anything is
     * logged.
     */
    private void shareHelp(Fragment currentFragment) {
        ArrayList<Uri> fileUriList;
        BaseMediaFragment fragment = (BaseMediaFragment)currentFragment;
        fileUriList = new ArrayList<Uri>();
        BaseRecyclerMediaAdapter adapter = fragment.adapter;
        if (adapter == null) {
            return;
        }
        for (MediaFile m : adapter.getSelectedFiles()) {
            fileUriList.add(MediaFileUtils.getMediaUri(m));
        }

        DateHelper.shareMultipleWithAd(fragment.activity, fileUriList);
        fragment.exitSelectMode(true);
        if (fragment instanceof RecentFragment) {
            AnalyticsEvents.logShareRepost(0);
        } else {
            AnalyticsEvents.logShareRepost(1);
        }
    }

    /**
     * Unlike shareHelp, it logs pos even when the adapter is null. A failure while showing the
     * repost ad shows a not-installed toast naming the current folder's app, and select mode is
     * exited either way.
     */
    private void shareRepostImp(Fragment currentFragment, int pos) {
        ArrayList<Uri> fileUriList;
        BaseMediaFragment fragment = (BaseMediaFragment)currentFragment;
        fileUriList = new ArrayList<Uri>();
        BaseRecyclerMediaAdapter adapter = fragment.adapter;
        if (adapter != null) {

            for (MediaFile m : adapter.getSelectedFiles()) {
                fileUriList.add(MediaFileUtils.getMediaUri(m));
            }

            Activity activity = fragment.activity;
            try {
                InterAdHelper.showRepostShareAd(activity, false, new WhatsAppHelper.RepostShareCallback(fileUriList, activity));
            } catch (Exception e) {
                e.printStackTrace();
                String message = activity.getString(R.string.toast_not_installed, DateHelper.getAppNameById(MyApp.currentFolder));
                if (MyApp.instance != null) {
                    ToastUtil.showToast(message, Toast.LENGTH_SHORT);
                }
            }

            fragment.exitSelectMode(true);
        }
        AnalyticsEvents.logShareRepost(pos);
    }

    /**
     * Destroys the banner and removes the tab listener added in initViews before the base class
     * tears the activity down, while the binding is still usable.
     */
    @Override
    public void onDestroy() {
        ((ActivityMainBinding)this.binding).bannerAd.destroyAd();

        StorageTabLayout storageTabLayout = ((ActivityMainBinding)this.binding).storageTabs;
        storageTabLayout.removeOnTabSelectedListener(storageTabLayout.tabSelectedListener);
        super.onDestroy();
    }

    /**
     * Pauses the banner on every pause. onResume only resumes it for non-premium users.
     */
    @Override
    public void onPause() {
        super.onPause();
        ((ActivityMainBinding)this.binding).bannerAd.pauseAd();
    }

    /**
     * The banner is visible only when the user is not premium and the tool page is not showing;
     * every other case hides it.
     */
    public final void updateBannerVisibility() {
        if (!SettingsHelper.getInstance().isPremium()) {
            if (this.toolTabSelected) {
                ((ActivityMainBinding)this.binding).bannerAd.setVisibility(View.GONE);
            } else {
                ((ActivityMainBinding)this.binding).bannerAd.setVisibility(View.VISIBLE);
            }
        } else {
            ((ActivityMainBinding)this.binding).bannerAd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!SettingsHelper.getInstance().isPremium()) {
            ((ActivityMainBinding)this.binding).bannerAd.resumeAd();
        }
        StorageTabLayout storageTabLayout = ((ActivityMainBinding)this.binding).storageTabs;
        // tabItems index 2 is the tool tab; its badge is refreshed each time the screen returns.
        storageTabLayout.tabItems.get(1 + 1).refreshVisibility();
        updateBannerVisibility();
        // Called with null, so pending results are checked with no listener attached.
        checkPendingResult(null);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // transparent status bar drawn by the activity
        Window window = getWindow();
        // Clearing the translucent flag and drawing the system bar background lets the status bar
        // colour apply; colour 0 is fully transparent.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);

        // The launchers are registered here. The AndroidX rule requires registration before the
        // activity reaches STARTED, so this must stay in the creation path.
        this.premiumLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainActivityResultCallback(MainActivity.this));
        this.surveyLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainActivityResultCheckCallback(MainActivity.this));
        this.exitAdLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainResultFinishCallback(MainActivity.this));

        // Must come before refreshDrawerItems on the next lines, which dereferences appConfig.
        this.appConfig = new PrefConfigCache();
        RecoveryFunctionView.Companion.scheduleShowReminder(false);
        refreshDrawerItems();

        // Order fixes the pager positions 0, 1 and 2 that the back, tab and page-change code
        // assume.
        fragments.add(new RecentFragment());
        fragments.add(new SavedFragment());
        fragments.add(new ToolFragment());
        ViewPageAdapter adapter = new ViewPageAdapter(this.getSupportFragmentManager(), fragments);
        ((ActivityMainBinding)this.binding).mainPager.setAdapter(adapter);
        ((ActivityMainBinding)this.binding).mainPager.setOffscreenPageLimit(3);

        ((ActivityMainBinding)this.binding).storageTabs.setupWithViewPager(((ActivityMainBinding)this.binding).mainPager);

        // Replaces each tab's view with its badge item and title. index pairs tabItems,
        // tabTitleIds and the pager tabs, so all three must have the same order and length.
        StorageTabLayout storageTabLayout = ((ActivityMainBinding)this.binding).storageTabs;
        int index = 0;
        for (NewFunctionBadgeView item : storageTabLayout.tabItems) {
            TabLayout.Tab tab = storageTabLayout.getTabAt(index);
            if (tab != null) {
                item.setText(storageTabLayout.tabTitleIds[index]);
                tab.setCustomView(item);
            }
            index++;
        }
        // Highlights the first tab before the listener is attached; onDestroy later removes that
        // same listener.
        storageTabLayout.highlightTab(DEFAULT_INDEX);
        storageTabLayout.addOnTabSelectedListener(storageTabLayout.tabSelectedListener);

        //new function reminder - tool tab
        storageTabLayout.tabItems.get(1 + 1).setShowNewFunctionReminder(RecoveryFunctionView.Companion.showNewFunctionReminder());
        // The tool tab's badge takes the reminder flag from RecoveryFunctionView and redraws right
        // away.
        storageTabLayout.tabItems.get(1 + 1).refreshVisibility();

        if (storageTabLayout.tabItems.get(1 + 1).getShowNewFunctionReminder()) {

        }

        // Each page change logs the entered page, sets toolTabSelected, updates the banner, and
        // counts exits from the tool page.
        ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == DEFAULT_INDEX) {
                    AnalyticsHelper.sendEvent(MainActivity.this, "enter_recent");
                    toolTabSelected = false;
                } else if (DEFAULT_INDEX + 1 == position) {
                    AnalyticsHelper.sendEvent(MainActivity.this, "enter_saved");
                    toolTabSelected = false;
                } else {
                    AnalyticsHelper.sendEvent(MainActivity.this, "enter_tool");
                    toolTabSelected = true;
                }

                updateBannerVisibility();

                // Every move off the tool page adds one to EXIT_TOOL. The survey dialog opens only
                // when the count equals exactly 2; for example the third exit stores 3 and shows
                // nothing.
                if (lastPagePosition == 2 && position != 2) {
                    /*退出工具栏*/
                    int OPEN_TOOL = DateHelper.getIntPref(MainActivity.this, "EXIT_TOOL", 0);
                    OPEN_TOOL++;
                    SharedPreferences.Editor editor = DateHelper.getPrefsEditor(MainActivity.this);
                    editor.putInt("EXIT_TOOL", OPEN_TOOL);
                    editor.commit();

                    if (DateHelper.getIntPref(MainActivity.this, "EXIT_TOOL", 0) == 2) {
                        JoinSurveyDialog.show(MainActivity.this, false, null);
                    }
                }
                lastPagePosition = position;
            }
        };

        ((ActivityMainBinding)this.binding).mainPager.addOnPageChangeListener(pageChangeListener);
        // Called by hand for the first page, because addOnPageChangeListener does not report the
        // page already showing. This sets the analytics, toolTabSelected, the banner state and
        // lastPagePosition = 0.
        pageChangeListener.onPageSelected(DEFAULT_INDEX);

        ((ActivityMainBinding)this.binding).menuIcon.setOnClickListener(this);
        ((ActivityMainBinding)this.binding).exitSelectIcon.setOnClickListener(this);
        ((ActivityMainBinding)this.binding).toggleIcon.setOnClickListener(this);
        ((ActivityMainBinding)this.binding).repostIcon.setOnClickListener(this);
        ((ActivityMainBinding)this.binding).shareIcon.setOnClickListener(this);
        ((ActivityMainBinding)this.binding).saveIcon.setOnClickListener(this);
        ((ActivityMainBinding)this.binding).deleteIcon.setOnClickListener(this);
        ((ActivityMainBinding)this.binding).floatingButton.setOnClickListener(this);
        ((ActivityMainBinding)this.binding).premiumIcon.setOnClickListener(this);
        ((ActivityMainBinding)this.binding).addAppsIcon.setOnClickListener(this);
        ((ActivityMainBinding)this.binding).premiumText.setOnClickListener(this);
        ((ActivityMainBinding)this.binding).drawerTutorial.setOnClickListener(this);
        ((ActivityMainBinding)this.binding).drawerContact.setOnClickListener(this);
        ((ActivityMainBinding)this.binding).drawerWhatsApp.setOnClickListener(this);
        ((ActivityMainBinding)this.binding).drawerBusiness.setOnClickListener(this);
        ((ActivityMainBinding)this.binding).drawerGb.setOnClickListener(this);
        ((ActivityMainBinding)this.binding).drawerParallelWa.setOnClickListener(this);
        ((ActivityMainBinding)this.binding).drawerParallelWab.setOnClickListener(this);
        ((ActivityMainBinding)this.binding).drawerMultiple.setOnClickListener(this);
        ((ActivityMainBinding)this.binding).drawerTwoSpace.setOnClickListener(this);
        ((ActivityMainBinding)this.binding).drawerClone.setOnClickListener(this);
        ((ActivityMainBinding)this.binding).drawerTwoAccount.setOnClickListener(this);
        ((ActivityMainBinding)this.binding).drawerDualSpace.setOnClickListener(this);
        ((ActivityMainBinding)this.binding).drawerShare.setOnClickListener(this);
        ((ActivityMainBinding)this.binding).drawerFeedback.setOnClickListener(this);
        ((ActivityMainBinding)this.binding).drawerRate.setOnClickListener(this);
        ((ActivityMainBinding)this.binding).drawerMoreApps.setOnClickListener(this);
        ((ActivityMainBinding)this.binding).drawerRecovery.setOnClickListener(this);
        ((ActivityMainBinding)this.binding).drawerWeb.setOnClickListener(this);
        ((ActivityMainBinding)this.binding).drawerEvb.setOnClickListener(this);
        ((ActivityMainBinding)this.binding).drawerVbe.setOnClickListener(this);

        // Counts how many times this screen has been created, adding one on each initViews.
        int OPEN_MAIN_ACTIVITY = DateHelper.getIntPref(this, "OPEN_MAIN_ACTIVITY", 0);
        OPEN_MAIN_ACTIVITY++;
        SharedPreferences.Editor editor = DateHelper.getPrefsEditor(this);
        editor.putInt("OPEN_MAIN_ACTIVITY", OPEN_MAIN_ACTIVITY);
        editor.commit();

        switchAppShown = DateHelper.getBooleanPref(this, "PRE_SWITCH_APP_SHOWN ", false);

        // Shows the entry interstitial; MainEnterAdListener handles what follows it.
        InterAdHelper.showEnterAd(this, false, new MainEnterAdListener(this));

        ((ActivityMainBinding)this.binding).bannerAd.bindAd(this,
                new AdResource(RemoteConfigKeys.configKeyFourth, "Adaptive_MainBottom"),
                new AdmobAdaptiveAdView(this), new InternalReferralView(false, this)
        , !SettingsHelper.getInstance().isPremium()
        );

        // Read last; onBackPressed relies on it to decide whether this is the first exit.
        this.firstTimeExit = DateHelper.getBooleanPref(this, "PRE_FIRST_TIME_EXIT_APP", true);

    }

    /**
     * Both branches return the same pager item. The second cast throws ClassCastException for any
     * page that is neither a ToolFragment nor a BaseMediaFragment, and the adapter is assumed to
     * be set.
     */
    public final Fragment getCurrentFragment() {
        ViewPageAdapter adapter = (ViewPageAdapter) ((ActivityMainBinding)this.binding).mainPager.getAdapter();
        if (adapter.getItem(((ActivityMainBinding)this.binding).mainPager.getCurrentItem()) instanceof ToolFragment) {
            return adapter.getItem(((ActivityMainBinding)this.binding).mainPager.getCurrentItem());
        }
        return (BaseMediaFragment) adapter.getItem(((ActivityMainBinding)this.binding).mainPager.getCurrentItem());
    }

    /**
     * Delivered on the main thread. A null or empty file list switches the four action icons to
     * their off images and makes them unclickable; any selected file turns them on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectMode(MediaSelect selection) {
        if (null == selection.files || 0 == selection.files.size()) {
            //关闭多选模式
            ((ActivityMainBinding)this.binding).saveIcon.setImageResource(R.drawable.main_ic_save_off);
            ((ActivityMainBinding)this.binding).saveIcon.setClickable(false);

            ((ActivityMainBinding)this.binding).deleteIcon.setImageResource(R.drawable.main_ic_delete_off);
            ((ActivityMainBinding)this.binding).deleteIcon.setClickable(false);

            ((ActivityMainBinding)this.binding).shareIcon.setImageResource(R.drawable.main_ic_share_off);
            ((ActivityMainBinding)this.binding).shareIcon.setClickable(false);

            ((ActivityMainBinding)this.binding).repostIcon.setImageResource(R.drawable.main_ic_repost_off);
            ((ActivityMainBinding)this.binding).repostIcon.setClickable(false);

        } else {
            //开启多选模式
            ((ActivityMainBinding)this.binding).saveIcon.setImageResource(R.drawable.main_ic_save_on);
            ((ActivityMainBinding)this.binding).deleteIcon.setImageResource(R.drawable.main_ic_delete_on);
            ((ActivityMainBinding)this.binding).shareIcon.setImageResource(R.drawable.main_ic_share_on);
            ((ActivityMainBinding)this.binding).shareIcon.setClickable(true);
            ((ActivityMainBinding)this.binding).deleteIcon.setClickable(true);
            ((ActivityMainBinding)this.binding).saveIcon.setClickable(true);
            ((ActivityMainBinding)this.binding).repostIcon.setImageResource(R.drawable.main_ic_repost_on);
            ((ActivityMainBinding)this.binding).repostIcon.setClickable(true);
        }
    }

    /**
     * The survey offer appears only when OPEN_APP is exactly 5. Closing it requests folder
     * permission below Android 11 and joining opens SurveyActivity through surveyLauncher; any
     * other count goes straight to the permission step.
     */
    public final void showJoinSurveyIfDue() {

        if (DateHelper.getIntPref(this, "OPEN_APP", 0) == 5) {
            JoinSurveyDialog.show(MainActivity.this, true, new JoinSurveyDialog.JoinSurveyDialogListener() {
                @Override
                public void onClose() {
                    if (!BuildVersion.isAndroid11OrLater()) {
                        requestFolderPermission();
                    }
                }

                @Override
                public void onJoin() {
                    surveyLauncher.launch(new Intent(MainActivity.this, SurveyActivity.class));
                }
            });
        } else {
            if (!BuildVersion.isAndroid11OrLater()) {
                requestFolderPermission();
            }
        }
    }

    /**
     * On API 30 and above it posts CHANGE_FOLDER, then asks for folder access only when no
     * persisted URI permission exists. Below API 30 it requests legacy storage permission with
     * MainPermissionCallback, and only when that permission is missing.
     */
    public void requestFolderPermission() {

        if (Build.VERSION.SDK_INT >= 30) {
            EventBus.getDefault().post(new MsgBean("CHANGE_FOLDER", null));
            if (!MediaFileUtils.hasPersistedUriPermission()) {
                requestFolderAccess(null);
            }
        } else {
            if (!MediaFileUtils.hasLegacyStoragePermission()) {
                requestLegacyPermission(new MainPermissionCallback(this));
            }
        }
    }

}
