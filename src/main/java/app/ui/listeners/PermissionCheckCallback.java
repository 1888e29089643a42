/*
 * Handles a permission result on the customer service screen. When it is granted and the device is
 * below API 30 or already holds a persisted URI permission, it refreshes the permission UI and
 * moves on to MainActivity. Otherwise it requests that permission and lets
 * PermissionNavigateCallback finish the move. A denied result, or an unread otherResult, changes
 * nothing.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Build;

import com.prirara.whatsapp.status.saver.download.ui.activity.BaseActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.CustomerServiceActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.MainActivity;

import app.media.callbacks.MediaFileUtils;

public final class PermissionCheckCallback implements BaseActivity.PermissionCallback {
    public final CustomerServiceActivity serviceActivity;

    public PermissionCheckCallback(CustomerServiceActivity serviceActivity) {
        this.serviceActivity = serviceActivity;
    }

    @Override
    public final void onCallback(boolean granted, boolean otherResult) {
        CustomerServiceActivity customerServiceActivity = this.serviceActivity;
        if (granted) {
            // On Android 11+ the folder permission is needed as well before moving on
            if (Build.VERSION.SDK_INT < 30 || MediaFileUtils.hasPersistedUriPermission()) {
                customerServiceActivity.updatePermissionUi();
                // Calling finish after startActivity removes this screen from the back stack, so
                // pressing back in MainActivity does not return here.
                customerServiceActivity.startActivity(new Intent(customerServiceActivity, MainActivity.class));
                customerServiceActivity.finish();
                return;
            }
            customerServiceActivity.requestPersistedUriPermission(new PermissionNavigateCallback(customerServiceActivity));
        }
    }
}
