/*
 * Shows a swipeable fullscreen viewer over media files taken from the shared MediaListCache,
 * opening at the position stored in that cache. initView copies the cached list, builds the pager
 * adapter and attaches a page listener. On each page change the listener updates the date and time
 * labels, chooses between the save and delete buttons, resets the zoom and video of every page and
 * posts video events on EventBus. Taps on a photo switch between an immersive mode that hides the
 * toolbar, banner and navigation spacer and a normal mode that restores them. navBarObserver and
 * toggleFullscreen share uiHidden and navBarSpacerShown so the spacer stays consistent. Button
 * clicks act on whichever file the pager currently shows.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.ad.AdmobAdaptiveAdView;
import com.prirara.whatsapp.status.saver.download.ad.InternalReferralView;
import com.prirara.whatsapp.status.saver.download.ad.NativeBannerProvider;
import com.prirara.whatsapp.status.saver.download.adapter.GracePagerAdapter;
import com.prirara.whatsapp.status.saver.download.adapter.ViewPagerFullscreenAdapter;
import com.prirara.whatsapp.status.saver.download.bean.MediaFile;
import com.prirara.whatsapp.status.saver.download.bean.MsgBean;
import com.prirara.whatsapp.status.saver.download.bean.SuccessSaveEvent;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityFullscreenBinding;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.model.helper.ImageHelper;
import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog;
import com.prirara.whatsapp.status.saver.download.ui.view.PhotoViewPager;
import com.prirara.whatsapp.status.saver.download.util.ScreenUtils;

import app.ads.AdResource;
import app.ads.helper.AnalyticsEvents;
import app.ads.helper.PendingDeleteHolder;
import app.settings.SettingsHelper;
import app.config.flags.RemoteConfigKeys;
import app.download.ui.dialog.SaveSuccessDialog;
import app.media.callbacks.MediaFileUtils;
import app.media.state.MediaListCache;
import app.notification.tray.TimeFormatter;
import com.app.sdk.common.util.ActivityHelper;
import app.ui.listeners.AppUpdateDownloadListener;
import app.ui.listeners.FullscreenAdCallbackAdapter;
import app.ui.listeners.FullscreenNavigationListener;
import app.ui.listeners.FullscreenPageSelectedRunnable;
import app.ui.listeners.FullscreenToggleClickListener;
import app.ui.media.MediaPreviewView;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own tap listener for every PhotoView and its own click listener for the five toolbar
 * buttons, so each of those routes into toggleFullscreen or onClick.
 */
public class FullscreenActivity extends BaseActivity<ActivityFullscreenBinding> implements OnPhotoTapListener, OnOutsidePhotoTapListener, View.OnClickListener {
    /**
     * Serves as the lowest valid pager index, the default start position and the fallback for a
     * negative cached position.
     */
    public static final int defaultIndex = 0;
    public List<MediaFile> mediaFiles;
    public ViewPagerFullscreenAdapter adapter;
    /**
     * Seeded from MediaListCache.count in initView and then updated on every page selection.
     */
    public int currentPosition = defaultIndex;
    /**
     * Read from the ENLARGE extra; when true the action layout is hidden for the whole session.
     */
    public boolean enlarge;
    /**
     * True only while toggleFullscreen has the bars hidden; navBarObserver reads it so a settings
     * change cannot show the spacer during immersive mode.
     */
    public boolean uiHidden;

    /**
     * Global setting read by navBarObserver; a value of 1 means the bar is minimized, and a
     * missing setting reads as 0, which means shown.
     */
    private static final String KEY_NAVIGATION_BAR = "navigationbar_is_min";
    public ContentObserver navBarObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            boolean navBarMin = Settings.Global.getInt(getContentResolver(), KEY_NAVIGATION_BAR, 0) == 1;
            if (navBarMin) {
                // Navigation bar is minimized: hide the spacer
                binding.navBarSpacer.setVisibility(View.GONE);
                // Records that there is no bar to pad for, so toggleFullscreen will not restore
                // the spacer later.
                navBarSpacerShown = false;
            } else {
                // Navigation bar is shown: show the spacer unless the UI is hidden
                if (uiHidden) {
                    binding.navBarSpacer.setVisibility(View.GONE);
                } else {
                    // The spacer is resized to the current navigation bar height each time before
                    // it is shown, so a changed bar height is picked up.
                    ViewGroup.LayoutParams params = binding.navBarSpacer.getLayoutParams();
                    params.height = DateHelper.getNavigationBarHeight(FullscreenActivity.this);
                    binding.navBarSpacer.setLayoutParams(params);
                    binding.navBarSpacer.setVisibility(View.VISIBLE);
                }
                // Set even when uiHidden kept the spacer hidden, so that leaving immersive mode
                // later brings the spacer back.
                navBarSpacerShown = true;
            }

            int visibility = binding.navBarSpacer.getVisibility();
        }
    };

    /**
     * Builds the view binding by hand, inflating the layout with no parent. missingId is advanced
     * before each lookup, so when a lookup returns null it still holds that view's id. For
     * example, if btn_save is absent the chain stops there and the exception names btn_save's
     * resource name. The later views are then not checked.
     */
    @Override
    public ActivityFullscreenBinding inflateBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_fullscreen, null, false);
        // Look up every required view; report the first missing one by its resource name
        int missingId = R.id.fs_banner;
        NativeBannerProvider bannerProvider = root.findViewById(R.id.fs_banner);
        if (bannerProvider != null) {
            missingId = R.id.btn_back;
            ImageView btnBack = root.findViewById(R.id.btn_back);
            if (btnBack != null) {
                missingId = R.id.btn_del;
                ImageView btnDel = root.findViewById(R.id.btn_del);
                if (btnDel != null) {
                    missingId = R.id.btn_save;
                    ImageView btnSave = root.findViewById(R.id.btn_save);
                    if (btnSave != null) {
                        missingId = R.id.btn_share;
                        ImageView btnShare = root.findViewById(R.id.btn_share);
                        if (btnShare != null) {
                            missingId = R.id.btn_repost;
                            ImageView btnRepost = root.findViewById(R.id.btn_repost);
                            if (btnRepost != null) {
                                missingId = R.id.fs_action_layout;
                                ConstraintLayout actionLayout = root.findViewById(R.id.fs_action_layout);
                                if (actionLayout != null) {
                                    missingId = R.id.fs_toolbar_layout;
                                    LinearLayout toolbarLayout = root.findViewById(R.id.fs_toolbar_layout);
                                    if (toolbarLayout != null) {
                                        missingId = R.id.fs_info_layout;
                                        LinearLayout infoLayout = root.findViewById(R.id.fs_info_layout);
                                        if (infoLayout != null) {
                                            missingId = R.id.fs_nav_spacer;
                                            View navBarSpacer = root.findViewById(R.id.fs_nav_spacer);
                                            if (navBarSpacer != null) {
                                                missingId = R.id.main_tv_date;
                                                TextView tvDate = root.findViewById(R.id.main_tv_date);
                                                if (tvDate != null) {
                                                    missingId = R.id.fs_tv_time;
                                                    TextView tvTime = root.findViewById(R.id.fs_tv_time);
                                                    if (tvTime != null) {
                                                        missingId = R.id.fs_view_pager;
                                                        PhotoViewPager viewPager = root.findViewById(R.id.fs_view_pager);
                                                        if (viewPager != null) {
                                                            // The layout root must be a ConstraintLayout, or
                                                            // this cast throws.
                                                            return new ActivityFullscreenBinding((ConstraintLayout) root,
                                                                    bannerProvider, btnBack, btnDel, btnSave, btnShare, btnRepost,
                                                                    actionLayout, toolbarLayout, infoLayout, navBarSpacer, tvDate,
                                                                    tvTime, viewPager);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public boolean navBarSpacerShown;

    /**
     * The first flag is stored under ENLARGE and the second under FROM_RECENT. These are the keys
     * initView reads back.
     */
    public static Intent createIntent(Context context, boolean intentOrigFlag, boolean intentFlag) {
        Intent intent = new Intent(context, FullscreenActivity.class);
        intent.putExtra("ENLARGE", intentOrigFlag);
        intent.putExtra("FROM_RECENT", intentFlag);
        return intent;
    }

    @Override
    public void onClick(View v) {
        // Every button, including back, is ignored when the pager index falls outside mediaFiles.
        MediaFile file = getCurrentFile();
        if (file == null) {
            return;
        }
        // Analytics receives 1 when the delete button is visible, which means a cached file is
        // shown, and 0 otherwise.
        int visibleValue = 1;

        int id = v.getId();
        if (id == R.id.btn_back) {
            onBackPressed();
        } else if (id == R.id.btn_del) {
            CustomDialog.showConfirmDialog(this, new CustomDialog.SimpleDialogActionListener() {
                @Override
                public void onPositive() {
                    int position = defaultIndex;

                    int pos = MyApp.currentFolder;
                    new ImageHelper.DeleteFileTask(null, file, FullscreenActivity.this, pos).execute();
                    // The pager moves off the page before the item is removed: forward if one
                    // exists, otherwise back. The 250 ms delay lets the animated scroll finish
                    // first. With 3 items at index 2 it goes to index 1 and then removes. A single
                    // item at index 0 is removed at once, and removeFile then finishes the
                    // activity.
                    final int startIndex = binding.viewPager.getCurrentItem();
                    if (startIndex < adapter.getCount() - 1) {
                        binding.viewPager.setCurrentItem(startIndex + 1, true);
                        binding.viewPager.postDelayed(() -> removeFile(file), 250);
                    } else if (startIndex > defaultIndex) {
                        binding.viewPager.setCurrentItem(startIndex - 1, true);
                        binding.viewPager.postDelayed(() -> removeFile(file), 250);
                    } else {
                        removeFile(file);
                    }
                    // The file is queued here right after its removal is scheduled, whether that
                    // removal is immediate or delayed.
                    PendingDeleteHolder.pendingDeleteFiles.add(file);
                }
            });
        } else if (id == R.id.btn_save) {
            // Files already saved stop here with a reminder toast, before any permission check.
            if (file.isDownloaded()) {
                ToastUtil.showToast(R.string.reminder_saved, Toast.LENGTH_SHORT);
                return;
            }
            // The legacy permission is checked before the newer one. Each missing permission
            // triggers a request and ends this click, so saving needs another tap after the grant.
            if (!MediaFileUtils.hasLegacyStoragePermission()) {
                requestLegacyStoragePermission(null);
                return;
            }
            if (!MediaFileUtils.hasStoragePermission()) {
                requestStoragePermission(null);
                return;
            }
            startSave(new AppUpdateDownloadListener(this, file));

        } else if (id == R.id.btn_share) {
            // The single URI is wrapped in a list because the share helper takes several URIs.
            Uri mediaUri = MediaFileUtils.getMediaUri(file);
            ArrayList<Uri> uris = new ArrayList<>();
            uris.add(mediaUri);
            DateHelper.shareMultipleWithAd(FullscreenActivity.this, uris);
            AnalyticsEvents.logShareRepost(binding.btnDel.getVisibility() == View.VISIBLE ? visibleValue : 0);

        } else if (id == R.id.btn_repost) {
            AnalyticsEvents.logShareRepost(binding.btnDel.getVisibility() == View.VISIBLE ? visibleValue : 0);
            DateHelper.shareVideoToApp(this, MediaFileUtils.getMediaUri(file));
        }
    }

    @Override
    public void onDestroy() {
        // The shared list is cleared under the same lock initView used to copy it. This activity
        // keeps working from its own snapshot, but later readers of the cache find it empty.
        synchronized (MediaListCache.lock) {
            MediaListCache.mediaFiles.clear();
        }
        binding.bannerProvider.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The video on the current page is paused through an event rather than directly. onResume
        // posts the matching RESUME_VIDEO.
        binding.bannerProvider.pause();
        MediaFile file = getCurrentFile();
        if (file != null) {
            EventBus.getDefault().post(new MsgBean("PAUSE_VIDEO", file));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MediaFile file = getCurrentFile();
        if (file != null) {
            EventBus.getDefault().post(new MsgBean("RESUME_VIDEO", file));
        }
        // The banner is resumed only in the same state in which initView loaded it.
        if (!MyApp.isReady()) {
            binding.bannerProvider.resume();
        }
    }

    /**
     * Runs on the main thread for each save event and builds a fresh dialog every time. Only the
     * construction is synchronized on the dialog class; show runs outside the lock.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuccessSaveEvent(SuccessSaveEvent event) {
        SaveSuccessDialog saveSuccessDialog;
        synchronized (SaveSuccessDialog.class) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.customView(R.layout.dialog_save_success, false);
            builder.cancelable(true);
            builder.canceledOnTouchOutside(true);
            saveSuccessDialog = new SaveSuccessDialog(builder);
        }
        saveSuccessDialog.show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-apply immersive system UI while the window is fullscreen
        if ((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            getWindow().getDecorView().setSystemUiVisibility(4866);
        }
    }

    /**
     * Returns null when the pager index is out of range. Any exception, such as binding or
     * mediaFiles not yet being set, is printed and also yields null, so callers must handle null.
     */
    public final MediaFile getCurrentFile() {
        try {
            int currentItem = binding.viewPager.getCurrentItem();
            if (currentItem >= 0 && currentItem < mediaFiles.size()) {
                return mediaFiles.get(currentItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Removal goes through the adapter's item list followed by a data-set notification. When the
     * last item goes, the activity closes instead of showing an empty pager.
     */
    public final void removeFile(MediaFile file) {
        GracePagerAdapter gracePagerAdapter = adapter;
        gracePagerAdapter.items.remove(file);
        gracePagerAdapter.notifyDataSetChanged();
        if (adapter.getCount() == 0) {
            finish();
        }
    }

    @Override
    public void initView(Bundle bundle) {
        // Preparation runs before the cache is read and before any window setup below.
        ActivityHelper.prepare(this);

        List list;
        synchronized (MediaListCache.lock) {
            list = new ArrayList(MediaListCache.mediaFiles);
        }
        mediaFiles = list;

        synchronized (MediaListCache.lock) {
            currentPosition = MediaListCache.count;
        }
        this.enlarge = getIntent().getBooleanExtra("ENLARGE", false);
        getIntent().getBooleanExtra("FROM_RECENT", false);
        // Setup runs only when the snapshot is non-empty and storage permission is held; otherwise
        // the activity finishes at once.
        if (!mediaFiles.isEmpty() && MediaFileUtils.hasStoragePermission()) {
            // When MyApp.isReady() is true the banner is hidden. Otherwise it loads with an
            // adaptive ad view and an internal referral view as its two providers.
            if (MyApp.isReady()) {
                binding.bannerProvider.setVisibility(View.GONE);
            } else {
                AdResource adResource = new AdResource(RemoteConfigKeys.configKeyFourth, "Adaptive_StatusDetailBottom");
                AdmobAdaptiveAdView provider = new AdmobAdaptiveAdView(this);
                InternalReferralView provider2 = new InternalReferralView(false, this);
                binding.bannerProvider.loadAd(this, adResource, provider, provider2, !MyApp.isReady());
            }

            Window window = getWindow();
            FullscreenNavigationListener listener = new FullscreenNavigationListener(this);
            // The insets listener is installed only when a window and its context exist. It
            // receives the navigation bar height measured here.
            if (window != null && window.getContext() != null) {
                int height = DateHelper.getNavigationBarHeight(this);
                window.getDecorView().requestApplyInsets();
                window.getDecorView().setOnApplyWindowInsetsListener(new ScreenUtils.NavigationInsetsListener(window, height, listener));
            }

            ActivityHelper.apply(this);
            // The translucent navigation flag follows ActivityHelper.apply, and toggleFullscreen
            // repeats the same pair when it restores the bars.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            // Called before the adapter is set, so getCurrentItem is still 0. That index is valid
            // because the list was checked non-empty. The labels show the first file until a page
            // is selected.
            updateTimeLabels();

            binding.actionLayout.setVisibility(this.enlarge ? View.GONE : View.VISIBLE);
            adapter = new ViewPagerFullscreenAdapter(mediaFiles);
            binding.viewPager.setAdapter(adapter);
            // No animation is used for the initial jump. ViewPager clamps an out-of-range index
            // into 0..count-1.
            binding.viewPager.setCurrentItem(currentPosition, false);

            ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int i) {
                    super.onPageSelected(i);
                    if (i >= mediaFiles.size()) {
                        return;
                    }
                    MediaListCache.setCount(i);
                    FullscreenActivity.this.currentPosition = i;
                    updateTimeLabels();
                    // Every attached page is reset, not just the selected one: zoom returns to
                    // 1.0, video is paused and the screen is no longer kept on. Tap and scale
                    // listeners are then reattached.
                    int childCount = binding.viewPager.getChildCount();
                    for (int index = 0; index < childCount; index++) {
                        // The cast assumes every pager child is a MediaPreviewView.
                        final MediaPreviewView viewGroup = (MediaPreviewView) binding.viewPager.getChildAt(index);
                        viewGroup.binding.photoView.setScale(1.0F);
                        viewGroup.binding.videoView.setKeepScreenOn(false);
                        viewGroup.binding.videoView.pause();
                        viewGroup.setOnClickListener(new FullscreenToggleClickListener(FullscreenActivity.this));
                        PhotoView photoView = viewGroup.getPhotoView();
                        photoView.setOnPhotoTapListener(FullscreenActivity.this);
                        photoView.setOnOutsidePhotoTapListener(FullscreenActivity.this);
                        // Here `this` refers to the anonymous page listener, not the activity.
                        photoView.setOnScaleChangeListener(new FullscreenAdCallbackAdapter(this));
                    }
                    MediaFile file = mediaFiles.get(i);
                    // A cache file offers delete and hides save. Any other file offers save and
                    // hides delete.
                    if (!file.isCacheFile()) {
                        binding.btnSave.setVisibility(View.VISIBLE);
                        binding.btnDel.setVisibility(View.GONE);
                    } else {
                        binding.btnSave.setVisibility(View.GONE);
                        binding.btnDel.setVisibility(View.VISIBLE);
                    }
                    // START_VIDEO is posted for every selected file, whatever its type.
                    EventBus.getDefault().post(new MsgBean("START_VIDEO", file));
                }
            };
            binding.viewPager.addOnPageChangeListener(pageListener);
            if (currentPosition < defaultIndex) {
                currentPosition = defaultIndex;
            }
            // The runnable gets the page listener and is queued on the pager, so it runs after the
            // adapter and starting item above are in place.
            binding.viewPager.post(new FullscreenPageSelectedRunnable(this, pageListener));

            binding.btnBack.setOnClickListener(this);
            binding.btnShare.setOnClickListener(this);
            binding.btnSave.setOnClickListener(this);
            binding.btnDel.setOnClickListener(this);
            binding.btnRepost.setOnClickListener(this);
            return;
        }
        finish();
    }

    /**
     * Reads the file under the pager's current item. For a file modified today the date is hidden
     * and the time is shown at 17sp. For an older file, such as yesterday's, the date is shown and
     * the time shrinks to 13sp.
     */
    public final void updateTimeLabels() {
        MediaFile file = mediaFiles.get(binding.viewPager.getCurrentItem());
        long modifyTime = file.getModifyTime();
        if (DateUtils.isToday(modifyTime)) {
            binding.tvDate.setVisibility(View.GONE);
            binding.tvTime.setTextSize(17f);
        } else {
            binding.tvDate.setVisibility(View.VISIBLE);
            binding.tvTime.setTextSize(13f);
            binding.tvDate.setText(TimeFormatter.formatDate(modifyTime));
        }
        binding.tvTime.setText(TimeFormatter.formatTime(modifyTime));
    }

    /** A tap on the image shows or hides the bars. */
    @Override
    public void onPhotoTap(ImageView view, float x, float y) {
        toggleFullscreen();
    }

    /** A tap beside the image shows or hides the bars too. */
    @Override
    public void onOutsidePhotoTap(ImageView imageView) {
        toggleFullscreen();
    }

    /**
     * The toolbar's visibility decides the direction. Hiding adds layout-no-limits and fullscreen
     * flags, hides toolbar, banner and spacer, and sets uiHidden. Showing clears both flags and
     * shows the toolbar. The banner returns unless the user is ad-free, and the spacer returns
     * only when navBarSpacerShown, resized first. The action layout is left unchanged in both
     * directions.
     */
    public final void toggleFullscreen() {
        if (binding.toolbarLayout.getVisibility() == View.VISIBLE) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            binding.toolbarLayout.setVisibility(View.GONE);
            binding.bannerProvider.setVisibility(View.GONE);
            binding.navBarSpacer.setVisibility(View.GONE);
            DateHelper.setFullScreen(false, FullscreenActivity.this);
            uiHidden = true;
        } else {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            binding.toolbarLayout.setVisibility(View.VISIBLE);
            // The banner's return here depends on the ad-free setting, not on MyApp.isReady() as
            // in initView.
            if (!SettingsHelper.getInstance().isAdFree()) {
                binding.bannerProvider.setVisibility(View.VISIBLE);
            } else {
                binding.bannerProvider.setVisibility(View.GONE);
            }
            DateHelper.setFullScreen(true, FullscreenActivity.this);
            ActivityHelper.apply(this);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            uiHidden = false;
            if (navBarSpacerShown) {
                ViewGroup.LayoutParams params = binding.navBarSpacer.getLayoutParams();
                params.height = DateHelper.getNavigationBarHeight(FullscreenActivity.this);
                binding.navBarSpacer.setLayoutParams(params);
                binding.navBarSpacer.setVisibility(View.VISIBLE);
            }
        }
        int visibility = binding.navBarSpacer.getVisibility();
    }
}
