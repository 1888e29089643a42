package com.prirara.whatsapp.status.saver.download.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.ui.dialog.AppUpdateDialog;
import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog;
import com.app.sdk.common.executor.TaskExecutorProxy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import store.callback.DataLoadCallback;

import app.media.callbacks.MediaFileUtils;
import app.settings.SettingsHelper;
import app.update.AppUpdateManager;
import app.update.UpdateCheckTask;
import app.ui.activities.ActivityStack;
import app.ui.listeners.CachingLoadCallback;
import app.ui.listeners.PathPermissionResultCallback;
import app.ui.listeners.PermissionResultCallback;

/**
 * The base of the app's screens: it builds the screen's view binding, then runs its init hook,
 * registers it with EventBus, and asks for storage access for it.
 * <p>
 * Screens name their hooks in several ways: the binding comes from createBinding, inflateBinding or
 * setViewBinding (or a layout id from getLayoutId), and the views are set up in initViews,
 * initView, setupViews or setupWebView.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public VB binding;
    /** Told the outcome of the storage or folder request in progress. */
    public PermissionCallback permissionCallback;

    public ActivityResultLauncher<String[]> permissionLauncher;
    public ActivityResultLauncher<Uri> pathLauncher;
    public ActivityResultLauncher<Intent> resultLauncher;

    public interface PermissionCallback {
        void onCallback(boolean granted, boolean second);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(this));
        pathLauncher = registerForActivityResult(
                new ActivityResultContracts.OpenDocumentTree(), new PathPermissionResultCallback(this));
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), this::onResultReceived);
        binding = createBinding();
        if (binding == null) {
            binding = inflateBinding();
        }
        if (binding == null) {
            binding = setViewBinding();
        }
        if (binding != null) {
            setContentView(binding.getRoot());
        } else if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        ActivityStack.addActivity(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews(savedInstanceState);
        initView(savedInstanceState);
        setupViews(savedInstanceState);
        setupWebView(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public VB createBinding() {
        return null;
    }

    public VB inflateBinding() {
        return null;
    }

    public VB setViewBinding() {
        return null;
    }

    public int getLayoutId() {
        return 0;
    }

    public void initViews(@Nullable Bundle savedInstanceState) {
    }

    public void initView(@Nullable Bundle savedInstanceState) {
    }

    public void setupViews(@Nullable Bundle savedInstanceState) {
    }

    public void setupWebView(@Nullable Bundle savedInstanceState) {
    }

    /** Events posted on EventBus reach the screen here. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }

    /** The result of a screen opened through resultLauncher, e.g. the app's settings page. */
    public void onResultReceived(ActivityResult activityResult) {
    }

    /**
     * Loads the premium plans' details from billing into MyApp.processList.skuDetailsCache, then
     * tells the callback (may be null) on the main thread.
     */
    public void loadSkuDetails(@Nullable DataLoadCallback callback) {
        SettingsHelper.getInstance().billing.querySkuDetails(MyApp.processList.skuIds, new CachingLoadCallback(callback));
    }

    /**
     * The update gate before a download: shows the update prompt when an update is due; otherwise
     * the listener (may be null) goes on. Remote Config is read off the main thread.
     */
    public void startSave(@Nullable AppUpdateDialog.OnAppUpdateListener listener) {
        AppUpdateDialog dialog = AppUpdateDialog.Companion.createDialog(this, listener);
        TaskExecutorProxy.getInstance().execute(new UpdateCheckTask(AppUpdateManager.instance, this, dialog));
    }

    public void checkPendingResult(@Nullable AppUpdateDialog.OnAppUpdateListener listener) {
        startSave(listener);
    }

    /** Goes on to the next screen unless this one is already closing. */
    public void navigateNext(Runnable next) {
        if (!isFinishing()) {
            next.run();
        }
    }

    /** Asks for the storage permission (granted by default from Android 11). */
    public void requestLegacyPermission(@Nullable PermissionCallback callback) {
        permissionCallback = callback;
        permissionLauncher.launch(STORAGE_PERMISSIONS);
    }

    public void requestLegacyStoragePermission(@Nullable PermissionCallback callback) {
        requestLegacyPermission(callback);
    }

    public void requestPermission(@Nullable PermissionCallback callback) {
        requestLegacyPermission(callback);
    }

    /** Asks for the status folder through the system's folder picker. */
    public void requestFolderAccess(@Nullable PermissionCallback callback) {
        permissionCallback = callback;
        pathLauncher.launch(Uri.parse(MediaFileUtils.getStatusTreeUri()));
    }

    public void requestPersistedUriPermission(@Nullable PermissionCallback callback) {
        requestFolderAccess(callback);
    }

    public void requestPathPermission(@Nullable PermissionCallback callback) {
        requestFolderAccess(callback);
    }

    /** Asks for whichever storage access is still missing: the permission first, then the folder. */
    public void requestStoragePermission(@Nullable PermissionCallback callback) {
        if (!MediaFileUtils.hasLegacyStoragePermission()) {
            requestLegacyPermission(callback);
        } else {
            requestFolderAccess(callback);
        }
    }

    /** The "go to settings" answer of the dialog shown when storage access was denied for good. */
    public static class SettingsDialogListener implements CustomDialog.OnDialogActionListener {
        public final BaseActivity<?> activity;

        public SettingsDialogListener(BaseActivity<?> activity) {
            this.activity = activity;
        }

        @Override
        public void onPositive() {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            activity.resultLauncher.launch(intent);
        }

        @Override
        public void onNegative() {
        }
    }
}
