/*
 * Handles the result of a multi-permission request for BaseActivity. It logs analytics for a grant
 * or refusal and reports to the activity's permissionCallback. If a refused permission can no
 * longer be asked for, it shows a warning dialog that leads to settings instead.
 */
package app.ui.listeners;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;

import com.app.sdk.common.analytics.AnalyticsHelper;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.model.helper.PermissionHelper;
import com.prirara.whatsapp.status.saver.download.ui.activity.BaseActivity;
import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog;

import java.util.Map;
import java.util.Set;

public final class PermissionResultCallback implements ActivityResultCallback {
    public final BaseActivity activity;

    @Override
    public final void onActivityResult(Object result) {
        BaseActivity baseActivity = this.activity;
        Map results = (Map) result;
        // The result maps each permission to whether it was granted. Any FALSE value means not all
        // were granted, and an empty map counts as all granted.
        boolean allGranted = !results.containsValue(Boolean.FALSE);
        Set<String> keySet = results.keySet();
        boolean noRationale = false;
        // noRationale turns true at the first permission for which the system would not show a
        // rationale, and later permissions no longer change it.
        for (String permission : keySet) {
            if (!noRationale) {
                noRationale = !ActivityCompat.shouldShowRequestPermissionRationale(baseActivity, permission);
            }
        }
        // Example: {camera: false} with a rationale still shown gives allGranted false and
        // noRationale false, so the callback gets (false, false). With no rationale, the dialog
        // below opens instead and the callback is not called.
        if (allGranted || !noRationale) {
            if (allGranted) {
                AnalyticsHelper.logEventWithLabel("storage_permission", "allow");
                // finish_all_permission is logged only when storage access and the notification
                // listener are both enabled.
                if (PermissionHelper.hasStoragePermission() && PermissionHelper.isNotificationListenerEnabled()) {
                    AnalyticsHelper.logEvent("finish_all_permission");
                }
            } else {
                AnalyticsHelper.logEventWithLabel("storage_permission", "no");
            }
            BaseActivity.PermissionCallback permissionCallback = baseActivity.permissionCallback;
            if (permissionCallback != null) {
                permissionCallback.onCallback(allGranted, false);
            }
            return;
        }
        // Permission permanently denied: point the user to the settings dialog
        CustomDialog.showWarningDialog(baseActivity, baseActivity.getString(R.string.permission_denied_settings), new BaseActivity.SettingsDialogListener(baseActivity));
    }

    public PermissionResultCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }
}
