/*
 * Hosts a two-page pager with the chat-user list on page 0 and media on page 1. A toolbar routes
 * each operation to whichever page is current, and the activity also runs the storage and
 * notification permission flows. initViews sets the compare listener before it starts MediaCenter
 * monitoring, builds the fragments and their custom tabs, wires the listeners and calls switchApp
 * without a loading dialog. A later switchApp call with show set to true opens a loading dialog,
 * and SwitchAppCompareCallback dismisses it once a comparison reports the current storage version.
 * Flags set before leaving for system settings are checked in onResume, and onDestroy unregisters
 * what initViews attached.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.prirara.whatsapp.status.saver.download.MyApp
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.ad.AdmobAdaptiveAdView
import com.prirara.whatsapp.status.saver.download.ad.InternalReferralView
import com.prirara.whatsapp.status.saver.download.adapter.ViewPageAdapter
import com.prirara.whatsapp.status.saver.download.bean.ChatMsgChangeEvent
import com.prirara.whatsapp.status.saver.download.bean.RequestPermissionViewInfo
import com.prirara.whatsapp.status.saver.download.chat.ExpiredTimeInterceptView
import com.prirara.whatsapp.status.saver.download.databinding.ActivityHomeBinding
import com.prirara.whatsapp.status.saver.download.media.MediaCenter
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper
import com.prirara.whatsapp.status.saver.download.model.helper.PermissionHelper
import com.prirara.whatsapp.status.saver.download.ui.dialog.LoadingDialog
import com.prirara.whatsapp.status.saver.download.ui.fragment.ChatUserFragment
import com.prirara.whatsapp.status.saver.download.ui.fragment.BaseFragment
import com.prirara.whatsapp.status.saver.download.ui.fragment.ChatUserDeleteListener
import com.prirara.whatsapp.status.saver.download.ui.fragment.DeleteSelectedListener
import com.prirara.whatsapp.status.saver.download.ui.fragment.MediaFragment
import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog
import com.prirara.whatsapp.status.saver.download.ui.view.HomeToolBar
import com.prirara.whatsapp.status.saver.download.ui.view.TimeExceedView
import app.ad.dialog.CountdownManager
import app.ad.dialog.TimeUpdateListener
import app.ads.AdResource
import app.ads.SuitSelector
import app.config.flags.RemoteConfigKeys
import app.download.data.CompareListener
import app.fragment.callback.MediaFragmentLifecycle
import app.notification.tray.applyMediaPaths
import app.permission.PermissionGuide
import app.storage.paths.StoragePaths
import app.ui.listeners.HomeMenuDismissListener
import app.ui.listeners.HomeSwitchAppListener
import app.ui.listeners.StoragePermissionResultCallback
import app.util.BuildVersion
import app.settings.SettingsHelper
import com.app.sdk.common.analytics.AnalyticsHelper
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus

/**
 * The IUpdater overrides below are the callbacks the pages use to drive select mode, the selected
 * count and permission prompts, and onTimeUpdated is the CountdownManager tick.
 */
class HomeActivity : BaseActivity<ActivityHomeBinding>(), IUpdater, TimeUpdateListener {

    /**
     * The intent carries no FILE_TYPE extra, so an activity started from it opens on page 0.
     */
    companion object { fun getCallingIntent(context: Context): Intent = Intent(context, HomeActivity::class.java) }

    private lateinit var chatFragment: ChatUserFragment
    /**
     * switchApp with show set to true reads this field without an initialization check, so it must
     * be assigned before such a call; initViews assigns it before its own switchApp call, which
     * passes false.
     */
    lateinit var mediaFragment: MediaFragment
    private var pagerAdapter: ViewPageAdapter? = null
    private var openTreeLauncher: ActivityResultLauncher<Uri?>? = null
    /**
     * Set by onChatUpdate just before leaving for listener settings; onResume consumes it once,
     * logging allow or no.
     */
    private var notificationPermissionRequested = false
    /**
     * Recorded when the legacy storage permission is requested, so the result handler can tell how
     * quickly a denial came back.
     */
    private var storagePermissionRequestTime = 0L
    /**
     * Set by openAppPermissionSettings and cleared only when onResume finds storage granted, so
     * the guide dialog is shown again on each resume until then.
     */
    private var awaitingSettingsReturn = false
    /**
     * Both listener fields are kept so initViews can detach an earlier instance before attaching,
     * and onDestroy can remove them.
     */
    private var pageChangeListener: TabLayoutOnPageChangeListener? = null
    private var tabSelectedListener: MediaTabSelectedListener? = null

    init { RequestPermissionViewInfo(-1, -1) }

    private val appCompareCallback = SwitchAppCompareCallback()
    private var loadingDialog: LoadingDialog? = null
    private val compareInProgress = AtomicBoolean(false)
    /**
     * While true, each selection of page 1 logs enter_media; if something sets it to false, the
     * next selection of page 1 only flips it back to true without logging.
     */
    var initialTabSelection = true
    /**
     * Created on the first expiry and then reused; removeTimeExceedView detaches it but leaves it
     * in this field.
     */
    private var timeExceedView: View? = null

    private val homeBinding: ActivityHomeBinding
        get() = binding

    override fun inflateBinding(): ActivityHomeBinding = ActivityHomeBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        // This is cleared in onDestroy. The callback dismisses the loading dialog that switchApp
        // opens, and the first comparison that startMonitoring starts runs only once it is set.
        MediaCenter.compareListener = appCompareCallback
        // hideTrialViews here leaves the trial clock and the expired-intercept view gone and no
        // time-exceeded overlay attached.
        MediaCenter.startMonitoring(); hideTrialViews(); SettingsHelper.getInstance().load()

        // Tab Listener setup
        tabSelectedListener?.let { homeBinding.tabLayout.removeOnTabSelectedListener(it) }
        if (tabSelectedListener == null) tabSelectedListener = MediaTabSelectedListener()
        homeBinding.tabLayout.addOnTabSelectedListener(tabSelectedListener!!)

        chatFragment = ChatUserFragment.getInstance()
        mediaFragment = MediaFragment.getInstance()
        mediaFragment.detailsListener = (object : MediaFragmentLifecycle {
            override fun onShow() {}
            override fun onDestroyView() { homeBinding.bannerProvider.resumeAd() }
        })
        val fragments = arrayListOf<BaseFragment<*>>(chatFragment, mediaFragment)
        pagerAdapter = ViewPageAdapter(this.supportFragmentManager, fragments)

        homeBinding.viewPager.setAdapter(pagerAdapter)

        val icons = listOf(
            R.drawable.main_tab_whatsappstatus_bg,
            R.drawable.main_tab_downloadstatus_bg
        )
        // One custom tab per fragment, with icons indexed by position, so icons needs at least as
        // many entries as fragments.
        fragments.forEachIndexed { i, _ ->
            val tab = homeBinding.tabLayout.newTab()
            val view = layoutInflater.inflate(R.layout.tab_custom_item, null)
            val tv = view.findViewById<TextView>(R.id.tab_background)!!
            tv.setBackgroundResource(icons[i])
            tab.customView = view
            if (i == 0) tv.isFocusable = true
            homeBinding.tabLayout.addTab(tab)
        }

        // With two fragments the limit is 1, which keeps the page that is not shown alive while
        // the other is visible.
        homeBinding.viewPager.offscreenPageLimit = fragments.size - 1
        pageChangeListener?.let { homeBinding.viewPager.removeOnPageChangeListener(it) }
        if (pageChangeListener == null) pageChangeListener = TabLayoutOnPageChangeListener()
        // Clears scroll states left from an earlier attach so the first sync between pager and
        // tabs starts from idle.
        pageChangeListener!!.reset()
        homeBinding.viewPager.addOnPageChangeListener(pageChangeListener!!)
        // A missing extra or 0 opens page 0, and any other value opens page 1; for example
        // FILE_TYPE 2 selects page 1.
        homeBinding.viewPager.setCurrentItem(if (intent.getIntExtra("FILE_TYPE", 0) == 0) 0 else 1)

        // Expired logic handling
        homeBinding.expiredInterceptView.onTimeExpiredIntercept = (object : ExpiredTimeInterceptView.OnTimeExpiredIntercept {
            // Adding time opens the trial clock's watch-ad dialog, and expiry shows the
            // full-screen overlay through showTimeExceedView.
            override fun onAddTime() {
                homeBinding.trialTimeClock.showWatchAdDialog()
            }
            override fun onShowTimeExpiredView() {
                showTimeExceedView()
            }
        })

        homeBinding.toolBar.listener = (object : HomeToolBar.ToolBarListener {
            override fun onOperationType(type: HomeToolBar.OperationType, v: View?) {
                when(type) {
                    HomeToolBar.OperationType.BACK -> onBackPressed()
                    HomeToolBar.OperationType.ENTER_SELECT -> disableSwipeAndRefresh()
                    HomeToolBar.OperationType.CLOSE_SELECT -> enableSwipeAndRefresh()
                    HomeToolBar.OperationType.DELETE -> {
                        when(homeBinding.viewPager.currentItem) {
                            // On page 0 the delete confirmation appears only when at least one
                            // user is selected; on page 1 it appears whenever the fragment is
                            // initialized.
                            0 -> if (this@HomeActivity::chatFragment.isInitialized && chatFragment.mAdapter.getSelectedUsers().size != 0) CustomDialog.showMessageDialog(chatFragment.context, chatFragment.getString(R.string.delete), ChatUserDeleteListener(chatFragment))
                            1 -> if (this@HomeActivity::mediaFragment.isInitialized) mediaFragment.let { CustomDialog.showMessageDialog(it.context, it.getString(R.string.delete), DeleteSelectedListener(it)) }
                        }
                    }
                    HomeToolBar.OperationType.SELECT_ALL -> {
                        when(homeBinding.viewPager.currentItem) {
                            // SELECT_ALL passes true and UNSELECT_ALL passes false to the current
                            // page's mode setter.
                            0 -> if (this@HomeActivity::chatFragment.isInitialized) chatFragment.setEditMode(true)
                            1 -> if (this@HomeActivity::mediaFragment.isInitialized) mediaFragment.setSelectionMode(true)
                        }
                    }
                    HomeToolBar.OperationType.UNSELECT_ALL -> {
                        when(homeBinding.viewPager.currentItem) {
                            0 -> if (this@HomeActivity::chatFragment.isInitialized) chatFragment.setEditMode(false)
                            1 -> if (this@HomeActivity::mediaFragment.isInitialized) mediaFragment.setSelectionMode(false)
                        }
                    }
                    HomeToolBar.OperationType.INTERNAL_REFERRAL ->{
                        AnalyticsHelper.logEventWithLabel("click_98_recovery", "recovery_topbar")
                        // Opens the app with recoverSuit's package name, or its store listing,
                        // tagged with a top-bar source label.
                        DateHelper.openAppOrStore(this@HomeActivity, SuitSelector.recoverSuit.packageName,"98status_recovery_topbar")
                    }
                    HomeToolBar.OperationType.ABOUT -> {
                        AnalyticsHelper.logEvent("click_how")
                        startActivity(InstructionActivity.getCallingIntent(this@HomeActivity))
                    }
                    HomeToolBar.OperationType.MORE -> {
                        // MORE needs the clicked view as the anchor; onBackPressed sends null only
                        // with CLOSE_SELECT.
                        val anchor = v!!
                        val popupView = layoutInflater.inflate(R.layout.layout_float_menu, null, false)
                        // -2 is WRAP_CONTENT for both width and height, and the popup is created
                        // focusable.
                        val param = PopupWindow(popupView, -2, -2, true)
                        val tvSwitchApp = popupView.findViewById<TextView>(R.id.tv_menu_switch_app)!!
                        val tvCancel = popupView.findViewById<TextView>(R.id.btn_menu_cancel)!!

                        // The cancel entry gets a different colour depending on whether the
                        // current page has any items.
                        tvCancel.setTextColor(ResourcesCompat.getColor(
                            resources,
                            if (hasItemsInCurrentTab()) R.color.backup_text else R.color.setting_row_bg,
                            theme
                        ))

                        tvSwitchApp.setOnClickListener(HomeSwitchAppListener(param, this@HomeActivity))
                        tvCancel.setOnClickListener(HomeMenuDismissListener(param, this@HomeActivity))

                        val location = IntArray(2)
                        anchor.getLocationInWindow(location)
                        val x = location[0]
                        val y = location[1]
                        // Measuring with UNSPECIFIED gives measuredWidth before the popup is
                        // shown, which the offset below needs.
                        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                        // Aligns the popup's right edge with the anchor's right edge, just below
                        // it; for example an anchor at x 900 that is 100 wide and a popup 300 wide
                        // gives x 700 and y equal to the anchor top plus its height.
                        param.showAtLocation(anchor, Gravity.NO_GRAVITY, x - popupView.measuredWidth + anchor.width, y + anchor.height)
                    }
                    else -> {}
                }
            }
        })
        val storageDenied = !PermissionHelper.hasStoragePermission()
        val notificationDenied = !PermissionHelper.isNotificationListenerEnabled()
        // The tree picker launcher exists only on Android 11 and later while media-folder access
        // is missing; launchStorageTreePicker does nothing when it is null.
        if (BuildVersion.isAndroid11OrLater() && !PermissionHelper.hasMediaFolderPermission()) { openTreeLauncher = registerForActivityResult(ActivityResultContracts.OpenDocumentTree(), StoragePermissionResultCallback(this@HomeActivity)) }
        if (!notificationDenied && !storageDenied) PermissionHelper.hasMediaFolderPermission()

        // On Android 13 and later, with notifications disabled for the app, POST_NOTIFICATIONS is
        // requested with code 2; onRequestPermissionsResult acts only on code 1.
        if (isNotificationSoundEnabled()) {
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                2
            )
        }
        // With show false this persists and applies the current storage version and refreshes the
        // title, without a dialog, analytics, path setup or any use of mediaFragment.
        switchApp(StoragePaths.storageVersion, false)

        // The banner is bound only while MyApp.isReady returns false; otherwise the banner
        // container is hidden.
        if (!MyApp.isReady()) {
            homeBinding.bannerProvider.bindAd(
                this,
                AdResource(RemoteConfigKeys.configKeyFourth, "Adaptive_MainBottom"),
                AdmobAdaptiveAdView(this),
                InternalReferralView(false, this),
                true
            )
        } else {
            homeBinding.bannerProvider.visibility = View.GONE
        }

        // commit writes synchronously, so both flags are stored before initViews returns.
        val editor = DateHelper.getPrefsEditor(this)
        editor.putBoolean("HAS_ENTERED_RECOVERY", true)
        editor.commit()

        val reminderEditor = DateHelper.getPrefsEditor(this)
        reminderEditor.putBoolean("SHOW_FUN_RECOVERY_REMINDER", false)
        reminderEditor.commit()
    }

    /**
     * Returns the system notification setting on Android 13 and later, true when the service is
     * unavailable, and true on earlier versions, so the request above can only happen on 13 and
     * later.
     */
    private fun isNotificationSoundEnabled(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.areNotificationsEnabled()
            (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.areNotificationsPaused()
            val nm = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            return nm?.areNotificationsEnabled() ?: true
        }
        return true
    }

    /**
     * Persists target as the storage version and refreshes the toolbar title. With show set to
     * true, a call for the version already active returns at once; otherwise it shows the loading
     * dialog, logs the switch, prepares media paths if they are not ready, stops audio playback
     * and posts ChatMsgChangeEvent.
     */
    fun switchApp(target: Int, show: Boolean = true) {
        if (show && StoragePaths.storageVersion == target) return
        val editor = DateHelper.getPrefsEditor(this)
        editor.putInt("current_position", target)
        editor.commit()
        // Reads back the value just committed, with target as the default, so storageVersion ends
        // up equal to target.
        StoragePaths.storageVersion = DateHelper.getIntPref(this, "current_position", target)
        homeBinding.toolBar.updateTitle()
        if (show) {
            // Keeps a dialog that is still showing and creates a new one when there is none or the
            // old one is no longer showing; SwitchAppCompareCallback dismisses it.
            loadingDialog?.let { if (!it.isShowing) loadingDialog = LoadingDialog.showLoadingDialog(this) } ?: run { loadingDialog = LoadingDialog.showLoadingDialog(this) }
            // The analytics label depends on the version: 0 and 1 each have their own label, and
            // any other value shares a third.
            AnalyticsHelper.logEventWithLabel("reco_switch", when(StoragePaths.storageVersion) { 0 -> "WA"; 1 -> "WAB"; else -> "GBWA" })
            // Paths are applied and monitoring restarted only when mediaPathsReady is false; the
            // comparison that follows ends in SwitchAppCompareCallback.
            if (!StoragePaths.mediaPathsReady.get()) { applyMediaPaths(StoragePaths.storageVersion); MediaCenter.startMonitoring() }
            mediaFragment.audioPlayController.stopCurrent()
            EventBus.getDefault().post(ChatMsgChangeEvent())
        }
    }

    /**
     * Leaves select mode: unlocks swiping, shows the tabs and turns off selection on the current
     * page, with page 0 also clearing its selected users.
     */
    private fun enableSwipeAndRefresh() {
        homeBinding.viewPager.scrollable = true
        homeBinding.tabLayout.visibility = View.VISIBLE
        when(homeBinding.viewPager.currentItem) {
            0 -> if (::chatFragment.isInitialized) chatFragment.mAdapter.apply { selectionMode = false; clearSelection() }
            1 -> if (::mediaFragment.isInitialized) mediaFragment.setEditMode(false)
        }
        hideTrialViews()
    }

    /**
     * Enters select mode: locks swiping and hides the tabs so the page cannot change while items
     * are selected, and redraws page 0 so selection controls appear.
     */
    private fun disableSwipeAndRefresh() {
        homeBinding.viewPager.scrollable = false
        homeBinding.tabLayout.visibility = View.GONE
        when(homeBinding.viewPager.currentItem) {
            0 -> if (::chatFragment.isInitialized) chatFragment.mAdapter.apply { selectionMode = true; notifyDataSetChanged() }
            1 -> if (::mediaFragment.isInitialized) mediaFragment.setEditMode(true)
        }
        hideTrialViews()
    }

    /**
     * Does nothing if select mode is already on. showActions controls only the delete and
     * select-all icons, the count starts at 0, and the pager is then locked.
     */
    fun enterSelectMode(showActions: Boolean) {
        if (!homeBinding.toolBar.mIsSelectMode) {
            val toolBar = homeBinding.toolBar
            toolBar.mIsSelectMode = true
            toolBar.binding.selectGroup.visibility = View.VISIBLE
            toolBar.binding.normalGroup.visibility = View.GONE
            toolBar.binding.ivInternalReferral.visibility = View.GONE
            toolBar.binding.ivDelete.visibility = if (showActions) View.VISIBLE else View.GONE
            toolBar.binding.ivSelectAll.visibility = if (showActions) View.VISIBLE else View.GONE
            toolBar.binding.ivInternalReferral.visibility = View.GONE
            toolBar.showSelectedCount(0)
            disableSwipeAndRefresh()
        }
    }

    /**
     * indexOfChild returning -1 means the view is not attached, so a reused view is added again
     * only then and the show event is logged once per attach; -1 for both sizes is MATCH_PARENT.
     */
    private fun showTimeExceedView() {
        if (timeExceedView != null) {
            if (homeBinding.rootView.indexOfChild(timeExceedView) == -1) {
                AnalyticsHelper.logEventWithLabel("no_time_pop", "show")
                homeBinding.rootView.addView(timeExceedView, -1, -1)
            }
        } else {
            timeExceedView = TimeExceedView(this)
            AnalyticsHelper.logEventWithLabel("no_time_pop", "show")
            homeBinding.rootView.addView(timeExceedView, -1, -1)
            (timeExceedView as TimeExceedView).onTimeExceedAction = HomeOnTimeExceed()
        }
    }

    /**
     * Clears the overlay's action callback before detaching it; the view stays in timeExceedView
     * for the next showTimeExceedView.
     */
    private fun removeTimeExceedView() { timeExceedView?.let { (it as? TimeExceedView)?.onTimeExceedAction = null; homeBinding.rootView.removeView(it) } }
    /**
     * Removes the time-exceeded overlay, then hides the trial clock and the expired-intercept
     * view.
     */
    private fun hideTrialViews() { removeTimeExceedView(); if (homeBinding.toolBar.mIsSelectMode) { homeBinding.trialTimeClock.visibility = View.GONE; homeBinding.expiredInterceptView.visibility = View.GONE } else { homeBinding.trialTimeClock.visibility = View.GONE; homeBinding.expiredInterceptView.visibility = View.GONE } }

    /**
     * Page 0 and page 1 each have their own on and off drawables. Selecting page 1 also goes
     * through the initialTabSelection check before the enter_media event is logged.
     */
    private fun updateTabBackground(position: Int, fromScroll: Boolean, selected: Boolean, view: TextView?) {
        if (view != null) {
            if (position == 0) {
                view.setBackgroundResource(if (selected) R.drawable.main_tab_whatsappstatus_bg else R.drawable.recovery_tab_chat_off)
            } else {
                view.setBackgroundResource(if (selected) R.drawable.recovery_tab_media_on else R.drawable.main_tab_downloadstatus_bg)
            }
        }
        if (position == 1 && selected) {
            if (!initialTabSelection) initialTabSelection = true
            else AnalyticsHelper.logEventWithLabel("enter_media", "click_tab")
        }
    }

    /**
     * Mirrors pager scrolling onto the TabLayout by tracking the current and previous scroll
     * state, so a tap on a tab can be told apart from a finger drag.
     */
    private inner class TabLayoutOnPageChangeListener : ViewPager.OnPageChangeListener {
        private var previousScrollState = 0; private var scrollState = 0
        override fun onPageScrollStateChanged(state: Int) { previousScrollState = scrollState; scrollState = state }
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // During a tab tap the states go from IDLE 0 to SETTLING 2, so both flags are false
            // and neither the selected text nor the indicator is moved mid-scroll; a drag from
            // DRAGGING 1 to SETTLING gives true for both.
            val update = scrollState != ViewPager.SCROLL_STATE_SETTLING || previousScrollState == ViewPager.SCROLL_STATE_DRAGGING
            homeBinding.tabLayout.setScrollPosition(position, positionOffset, update, scrollState != 2 || previousScrollState != 0)
        }
        override fun onPageSelected(position: Int) {
            // The indicator is updated when the pager is idle or settling straight from idle, and
            // not when settling after a drag, because onPageScrolled has already moved it.
            val update = scrollState == 0 || (scrollState == 2 && previousScrollState == 0)
            homeBinding.tabLayout.selectTab(homeBinding.tabLayout.getTabAt(position), update)
        }
        fun reset() { scrollState = 0; previousScrollState = 0 }
    }

    /**
     * Turning edit mode on enters select mode with the delete and select-all icons hidden; turning
     * it off goes through onBackPressed, which leaves select mode if active but otherwise opens
     * MainActivity and finishes.
     */
    override fun editMode(mode: Boolean, multiSelect: Boolean) { if (mode) enterSelectMode(false) else this.onBackPressed() }
    /**
     * The select-all icon is selected only when range is at least total; 3 of 5 clears it, while 5
     * of 5 and 0 of 0 set it.
     */
    override fun updateRange(range: Int, total: Int) { homeBinding.toolBar.showSelectedCount(range); if (range < total) homeBinding.toolBar.binding.ivSelectAll.setSelected(false) else homeBinding.toolBar.binding.ivSelectAll.setSelected(true) }
    /**
     * On Android 11 and later this opens the folder-tree picker; on older versions it requests
     * WRITE_EXTERNAL_STORAGE with code 1 and records the request time for the 800 ms check.
     */
    override fun onMediaUpdate() { AnalyticsHelper.logEventWithLabel("storage_permission", "show"); if (BuildVersion.isAndroid11OrLater()) launchStorageTreePicker() else { storagePermissionRequestTime = System.currentTimeMillis(); ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1) } }
    /**
     * Opens listener settings with a guide activity started on top, and sets the flag that
     * onResume reads on return.
     */
    override fun onChatUpdate() { AnalyticsHelper.logEventWithLabel("noti_permission", "show"); notificationPermissionRequested = true; PermissionHelper.openNotificationListenerSettings(this); startActivity(Intent(this, NotificationGuideActivity::class.java)) }
    override fun deleteSelected() {}
    override fun updateUnreadRange(start: Int, end: Int) {}
    override fun onChatUsersUpdated() {}
    override fun onTimeUpdated(digit1: String, digit2: String, digit3: String, digit4: String, time: String) { hideTrialViews(); if (homeBinding.trialTimeClock.visibility == View.VISIBLE) homeBinding.trialTimeClock.onTimeUpdated(digit1, digit2, digit3, digit4, time) }
    /**
     * Only false is acted on, leaving select mode and restoring swiping; true is ignored.
     */
    override fun setAllChecked(checked: Boolean) { if (!checked) { homeBinding.toolBar.exitSelectMode(); enableSwipeAndRefresh() } }
    fun isTransparentStatusBar(): Boolean = true

    /**
     * Returns false when the current page's fragment is not initialized; page 1 also returns false
     * when the live data value or its data is null or empty.
     */
    fun hasItemsInCurrentTab(): Boolean {
        return if (homeBinding.viewPager.currentItem == 0) {
            ::chatFragment.isInitialized && chatFragment.mAdapter.userList.isNotEmpty()
        } else {
            ::mediaFragment.isInitialized && !mediaFragment.viewModel.mediaLiveData.value?.data.isNullOrEmpty()
        }
    }

    /**
     * Only forwards the state while the media page is current and its fragment is added.
     */
    fun updateMediaPermissionState(granted: Boolean) {
        if (homeBinding.viewPager.currentItem == 1 && ::mediaFragment.isInitialized && mediaFragment.isAdded) {
            mediaFragment.updateEmptyState(granted)
        }
    }

    override fun onResume() {
        super.onResume()
        val storageGranted = PermissionHelper.hasStoragePermission(); val notifGranted = PermissionHelper.isNotificationListenerEnabled()
        if (notificationPermissionRequested) {
            notificationPermissionRequested = false
            // On return from listener settings, granted access logs allow, adds
            // finish_all_permission when both storage checks also pass, and updates the chat
            // page's visibility.
            if (notifGranted) { AnalyticsHelper.logEventWithLabel("noti_permission", "allow"); if (PermissionHelper.hasMediaFolderPermission() && PermissionHelper.hasStoragePermission()) AnalyticsHelper.logEvent("finish_all_permission"); if (::chatFragment.isInitialized) chatFragment.updateVisibility(true) } else AnalyticsHelper.logEventWithLabel("noti_permission", "no")
        }
        // Android 11 and later judge by media-folder access, and earlier versions by the storage
        // permission.
        updateMediaPermissionState(if (BuildVersion.isAndroid11OrLater()) PermissionHelper.hasMediaFolderPermission() else PermissionHelper.hasStoragePermission())
        // Until storage is granted, each resume after a trip to app settings shows the permission
        // guide dialog again; once granted, monitoring restarts and the flag is cleared.
        if (awaitingSettingsReturn) { if (storageGranted) { awaitingSettingsReturn = false; AnalyticsHelper.logEventWithLabel("storage_permission", "allow"); MediaCenter.startMonitoring(); if (PermissionHelper.hasMediaFolderPermission() && PermissionHelper.hasStoragePermission()) AnalyticsHelper.logEvent("finish_all_permission") } else PermissionGuide.applyPermissionProductDialog() }
        CountdownManager.resetCountdown(); hideTrialViews(); homeBinding.bannerProvider.resumeAd()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // For code 1: a grant restarts monitoring. An empty permissions array shows the guide
            // and marks media as denied. A denial without rationale that comes back within 800 ms,
            // for example 300 ms, means no dialog was shown, so app settings open; a slower one,
            // for example 2 s, shows the guide.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) { MediaCenter.startMonitoring(); updateMediaPermissionState(true); AnalyticsHelper.logEventWithLabel("storage_permission", "allow"); if (PermissionHelper.hasMediaFolderPermission() && PermissionHelper.hasStoragePermission()) AnalyticsHelper.logEvent("finish_all_permission") }
            else if (permissions.isEmpty()) { PermissionGuide.applyPermissionProductDialog(); updateMediaPermissionState(false) }
            else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) { if (System.currentTimeMillis() - storagePermissionRequestTime < 800L) openAppPermissionSettings() else PermissionGuide.applyPermissionProductDialog() }
            else { PermissionGuide.applyPermissionProductDialog(); updateMediaPermissionState(false) }
        }
    }

    /**
     * Select mode is left first. On the media page a visible details dialog takes the press and
     * closes after its exit ad. Otherwise MainActivity is started and this activity finishes.
     */
    override fun onBackPressed() {
        if (homeBinding.toolBar.mIsSelectMode) {
            homeBinding.toolBar.exitSelectMode()
            // Sending CLOSE_SELECT with a null view runs enableSwipeAndRefresh through the toolbar
            // listener.
            homeBinding.toolBar.listener?.onOperationType(HomeToolBar.OperationType.CLOSE_SELECT, null)
        } else {
            if (homeBinding.viewPager.currentItem == 1 && ::mediaFragment.isInitialized) {
                mediaFragment.let { fragment ->
                    fragment.detailsDialog?.let { if (it.isVisible) { it.showExitAdThenClose(); return } }
                }
            }
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    /**
     * The banner is paused before the superclass pause.
     */
    override fun onPause() { homeBinding.bannerProvider.pauseAd(); super.onPause() }
    /**
     * Unregisters from CountdownManager, dismisses both loading dialogs, clears the compare
     * listener set in initViews, destroys the banner and detaches the tab and pager listeners.
     */
    override fun onDestroy() {
        removeTimeExceedView(); CountdownManager.listeners.remove(this); homeBinding.trialTimeClock.dismissLoadingDialog()
        loadingDialog?.dismiss(); MediaCenter.compareListener = null; homeBinding.bannerProvider.destroyAd()
        tabSelectedListener?.let { homeBinding.tabLayout.removeOnTabSelectedListener(it) }
        pageChangeListener?.let { homeBinding.viewPager.removeOnPageChangeListener(it) }
        super.onDestroy()
    }

    /**
     * Does nothing when the launcher was not registered in initViews. The URI is passed as the
     * picker's initial location, a guide activity is started on top, and any exception is printed
     * and swallowed.
     */
    private fun launchStorageTreePicker() {
        openTreeLauncher?.let {
            try {
                AnalyticsHelper.logEventWithLabel("path_permission", "show")
                it.launch(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia"))
                startActivity(Intent(this, UriPermissionActivity::class.java))
            } catch (e: Exception) { e.printStackTrace(); e.message }
        }
    }

    /**
     * Sets awaitingSettingsReturn so onResume rechecks storage, opens this package's app-details
     * settings, then starts a guide activity on top.
     */
    private fun openAppPermissionSettings() {
        awaitingSettingsReturn = true
        Intent().apply {
            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.parse("package:$packageName")
            startActivity(this)
        }
        startActivity(Intent(this, SystemPermissionActivity::class.java))
    }

    /**
     * If the reported type differs from the current storage version, the user switched again
     * before the comparison ended, so paths are reapplied and monitoring restarts while the dialog
     * stays open. A match clears compareInProgress and posts the dismissal to the main looper so
     * the dialog is touched on the UI thread.
     */
    private inner class SwitchAppCompareCallback : CompareListener {
        override fun onCompareFinished(appType: Int) {
            if (appType != StoragePaths.storageVersion) {
                applyMediaPaths(StoragePaths.storageVersion)
                MediaCenter.startMonitoring()
            } else {
                compareInProgress.set(false)
                Handler(Looper.getMainLooper()).post { loadingDialog?.let { it.dismiss(); loadingDialog = null } }
            }
        }
    }

    /**
     * Selecting a tab swaps its background, makes its view focusable and moves the pager;
     * unselecting reverses the background and focus, and reselecting does nothing.
     */
    private inner class MediaTabSelectedListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.apply {
                customView?.findViewById<TextView?>(R.id.tab_background)?.run { isFocusable = true; updateTabBackground(position, false, true, this) }
                homeBinding.viewPager.setCurrentItem(position)
            }
        }
        override fun onTabUnselected(tab: TabLayout.Tab?) { tab?.apply { customView?.findViewById<TextView?>(R.id.tab_background)?.run { isFocusable = false; updateTabBackground(position, false, false, this) } } }
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    /**
     * Actions of the time-exceeded overlay: exit goes through onBackPressed, premium opens
     * PremiumActivity, and watch ad tries the trial clock's reward ad.
     */
    private inner class HomeOnTimeExceed : TimeExceedView.OnTimeExceed {
        override fun onExit() { onBackPressed() }
        override fun onClickPremium() { startActivity(Intent(this@HomeActivity, PremiumActivity::class.java)) }
        override fun onWatchAd() { homeBinding.trialTimeClock.tryShowRewardAd() }
    }
}
