/*
 * Base screen for a grid of media files, with subclasses supplying the folder path, adapter,
 * header view and loading. It builds its view binding by hand and shows a permission prompt until
 * storage access is granted. It fills a three-column RecyclerView and reloads on resume, or when a
 * CHANGE_FOLDER event arrives. Below Android R it also watches the folder and passes added or
 * removed files straight to the adapter. Selection mode is shared with the host MainActivity:
 * entering or leaving it swaps the activity's top and select bars, locks or unlocks the pager,
 * tabs and drawer, and clears the adapter's selection.
 */
package com.prirara.whatsapp.status.saver.download.ui.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.adapter.BaseRecyclerMediaAdapter;
import com.prirara.whatsapp.status.saver.download.bean.MediaHeadEntity;
import com.prirara.whatsapp.status.saver.download.bean.MsgBean;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityMainBinding;
import com.prirara.whatsapp.status.saver.download.databinding.FragmentMediaBinding;
import com.prirara.whatsapp.status.saver.download.databinding.RecyclerItemTipBinding;
import com.prirara.whatsapp.status.saver.download.listener.LocalCollectionsListener;
import com.prirara.whatsapp.status.saver.download.ui.activity.MainActivity;
import com.prirara.whatsapp.status.saver.download.ui.view.PermissionView;

import app.settings.SettingsHelper;
import app.media.callbacks.MediaFileUtils;
import app.fragment.callback.StartWatchingRunnable;
import app.fragment.callback.EnterAdClickListener;
import app.fragment.callback.SelectionChangedListener;
import app.fragment.callback.LongPressSelectListener;
import app.util.BuildVersion;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseMediaFragment extends BaseFragment implements LocalCollectionsListener.OnFilesChangedListener {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Host activity, set in onAttach and again in onViewReady if still null; checkPermissionState
     * and switchToolbarMode return early while it is null.
     */
    public MainActivity activity;
    /**
     * Created in setupRecyclerView, so it is null until the view is ready; changeFolder and the
     * file callbacks check for that.
     */
    public BaseRecyclerMediaAdapter adapter;
    /**
     * Exists only below Android R; it is stopped and cleared in onDestroyView and when the folder
     * changes.
     */
    public LocalCollectionsListener fileListener;


    @Override
    public ViewBinding inflateBinding() {

        View view = getLayoutInflater().inflate(R.layout.fragment_media, null, false);
        // viewId tracks the lookup in progress, so if any findViewById returns null the exception
        // below names the first missing view.
        int viewId;

        viewId = R.id.empty_layout;
        View emptyView = view.findViewById(R.id.empty_layout);
        if (emptyView != null) {
            // The empty-state layout is wrapped in its own RecyclerItemTipBinding rather than
            // passed as a bare view.
            RecyclerItemTipBinding itemListEmpty = RecyclerItemTipBinding.bind(emptyView);

            viewId = R.id.frame_container;
            FrameLayout frameContainer = view.findViewById(R.id.frame_container);
            if (frameContainer != null) {

                viewId = R.id.permission_view;
                PermissionView permissionView = view.findViewById(R.id.permission_view);
                if (permissionView != null) {

                    viewId = R.id.medialist;
                    RecyclerView mediaList = view.findViewById(R.id.medialist);
                    if (mediaList != null) {

                        return new FragmentMediaBinding(
                                (ConstraintLayout) view,
                                itemListEmpty,
                                frameContainer,
                                permissionView,
                                mediaList);

                    }
                }
            }
        }

        // Reached only when one of the four lookups failed; the message carries that view's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {

    }

    @Override
    public void onViewReady(Bundle savedInstanceState, View root) {
        // Fallback for when onAttach has not already set the activity.
        if (activity ==null && getActivity() != null)
            activity = (MainActivity) getActivity();

        // Shows or hides the permission prompt before the list is built, using the
        // API-level-dependent checks in refreshPermissionView.
        refreshPermissionView();

        ((FragmentMediaBinding) binding).permissionView.clickListener = new EnterAdClickListener(this);

        // Creates the adapter, which changeFolder and the file callbacks need before they do
        // anything.
        setupRecyclerView();

        // Below Android R the folder is watched directly, so additions and removals reach the
        // adapter without a reload; on R and later no watcher is created.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            fileListener = new LocalCollectionsListener(getFolderPath(), this);
            fileListener.startWatching();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeFolder(MsgBean bean) {
        // Reacts only to the CHANGE_FOLDER message, and only once setupRecyclerView has created
        // the adapter.
        if (TextUtils.equals(bean.msg, "CHANGE_FOLDER") && adapter != null) {
            // Any selection is dropped with a full refresh before the header, prompt and data are
            // rebuilt for the new folder.
            if (adapter.selectMode) {
                exitSelectMode(true);
            }
            refreshHeaderView();
            refreshPermissionView();
            loadData();

            // The old watcher is stopped and cleared here, and StartWatchingRunnable is posted on
            // the list 500 ms later, after the reload has begun.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                if (fileListener != null) {
                    fileListener.stopWatching();
                    fileListener = null;
                }
            }
            ((FragmentMediaBinding) binding).mediaList.postDelayed(new StartWatchingRunnable(this), 500);
        }
    }

    /**
     * Restores the normal toolbar, then clears the adapter's selection flag and selected set and
     * notifies the selection listener. Pass false when the caller changes the data itself right
     * after, as the file callbacks and the batch delete do.
     */
    public void exitSelectMode(boolean needRefresh) {
        switchToolbarMode(false);
        if (adapter != null) {
            adapter.selectMode = false;
            adapter.selectedFiles.clear();
            adapter.notifySelectChanged();
            if (needRefresh) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Called after an ad closes or fails. With full storage access the prompt is hidden; with only
     * the legacy permission the activity is asked for folder access; with neither it requests the
     * folder permission.
     */
    public final void checkPermissionState() {
        if (activity == null)
            return;

        if (MediaFileUtils.hasStoragePermission()) {
            ((FragmentMediaBinding) binding).permissionView.setVisibility(View.GONE);
        } else if (MediaFileUtils.hasLegacyStoragePermission()) {
            activity.requestFolderAccess(null);
        } else {
            activity.requestFolderPermission();
        }
    }

    public final void refreshPermissionView() {
        // On Android 11 and later the full-access check decides visibility, and before that the
        // legacy check does; the boolean tells the prompt which case applies.
        if (BuildVersion.isAndroid11OrLater()) {
            if (MediaFileUtils.hasStoragePermission()) {
                ((FragmentMediaBinding) binding).permissionView.setVisibility(View.GONE);
            } else {
                ((FragmentMediaBinding) binding).permissionView.setVisibility(View.VISIBLE);
                ((FragmentMediaBinding) binding).permissionView.updateMessage(true);
            }
        } else {
            if (MediaFileUtils.hasLegacyStoragePermission()) {
                ((FragmentMediaBinding) binding).permissionView.setVisibility(View.GONE);
            } else {
                ((FragmentMediaBinding) binding).permissionView.setVisibility(View.VISIBLE);
                ((FragmentMediaBinding) binding).permissionView.updateMessage(false);
            }
        }
    }

    /**
     * Three-column grid where the span lookup gives MediaHeadEntity items a full row of 3 and
     * media items 1. For items header, a, b, c, d the rows are [header], [a b c], [d].
     */
    public void setupRecyclerView() {
        ((FragmentMediaBinding) binding).mediaList.setLayoutManager(new GridLayoutManager(activity, 3));

        adapter = createAdapter();
        ((FragmentMediaBinding) binding).mediaList.setAdapter(adapter);
        refreshHeaderView();

        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(@NonNull GridLayoutManager gridLayoutManager, int viewType, int position) {
                BaseNode item = adapter.getItem(position);
                if (item instanceof MediaHeadEntity)
                    return 3;

                return 1;
            }
        });
        // Long presses and selection changes are routed back to this fragment; notifySelectChanged
        // then reports the initial empty selection.
        adapter.setOnItemLongClickListener(new LongPressSelectListener(this));
        adapter.selectChangedListener = new SelectionChangedListener(this);
        adapter.notifySelectChanged();
    }

    public abstract BaseRecyclerMediaAdapter createAdapter();

    /**
     * createHeaderView may return a view that is already attached, so it is detached first,
     * because Android's addView throws if the child already has a parent. This runs on setup, on
     * folder change and after a delete empties the list.
     */
    public void refreshHeaderView() {
        View headerView = createHeaderView();
        if (headerView.getParent() != null)
            ((ViewGroup) headerView.getParent()).removeView(headerView);

        ((FragmentMediaBinding) binding).frameContainer.addView(headerView, -1, -1);
    }

    /**
     * Switches the host's chrome between normal and selection mode. Selection hides the top bar,
     * shows the select bar and stops pager swiping and tab clicks. It shows save on RecentFragment
     * and delete on other tabs, leaving the icons untouched on ToolFragment. Normal mode reverses
     * this and shows the premium icon only to non-premium users. Any exception from the binding
     * cast or the views is printed and swallowed.
     */
    public final void switchToolbarMode(boolean selectMode) {
        if (activity == null)
            return;

        try {
            ActivityMainBinding mainBinding = (ActivityMainBinding) activity.binding;
            // The toggle is unchecked on both entry and exit.
            mainBinding.toggleIcon.setChecked(false);
            if (selectMode) {
                mainBinding.topBar.setVisibility(View.GONE);
                mainBinding.selectBar.setVisibility(View.VISIBLE);
                mainBinding.mainPager.setScrolled(false);
                activity.setTabsClickable(false);
                if (!(activity.getCurrentFragment() instanceof ToolFragment)) {
                    if (activity.getCurrentFragment() instanceof RecentFragment) {
                        mainBinding.saveIcon.setVisibility(View.VISIBLE);
                        mainBinding.deleteIcon.setVisibility(View.GONE);
                    } else {
                        mainBinding.saveIcon.setVisibility(View.GONE);
                        mainBinding.deleteIcon.setVisibility(View.VISIBLE);
                    }
                }
                // 1: drawer locked closed
                mainBinding.drawerLayout.setDrawerLockMode(1);
                mainBinding.premiumIcon.setVisibility(View.GONE);
            } else {
                mainBinding.topBar.setVisibility(View.VISIBLE);
                mainBinding.selectBar.setVisibility(View.GONE);
                mainBinding.mainPager.setScrolled(true);
                activity.setTabsClickable(true);
                // 0: drawer unlocked
                mainBinding.drawerLayout.setDrawerLockMode(0);
                if (!SettingsHelper.getInstance().isPremium()) {
                    mainBinding.premiumIcon.setVisibility(View.VISIBLE);
                } else {
                    mainBinding.premiumIcon.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract String getFolderPath();

    public abstract View createHeaderView();

    public abstract void loadData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast means the fragment can only be attached to a MainActivity; any other host
        // throws ClassCastException.
        this.activity = (MainActivity) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the creation condition in onViewReady, so the watcher does not outlive the view.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && this.fileListener != null) {
            this.fileListener.stopWatching();
            this.fileListener = null;
        }
    }

    @Override
    public void onFileAdded(File file) {
        if (this.adapter == null)
            return;

        // Selection is dropped without a full refresh because the adapter change follows
        // immediately.
        if (adapter.selectMode) {
            exitSelectMode(false);
        }
        this.adapter.addFile(MediaFileUtils.createMediaFile(file));
    }

    @Override
    public void onFileRemoved(File file) {
        if (this.adapter == null)
            return;

        if (adapter.selectMode) {
            exitSelectMode(false);
        }
        // The true flag differs from the batch delete, which passes false and then calls
        // notifyDataSetChanged once itself.
        this.adapter.removeFile(MediaFileUtils.createMediaFile(file), true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The prompt follows the API-level-dependent check, but loadData runs only when
        // hasStoragePermission passes, whatever the API level.
        refreshPermissionView();
        if (MediaFileUtils.hasStoragePermission()) {
            loadData();
        }
    }
}
