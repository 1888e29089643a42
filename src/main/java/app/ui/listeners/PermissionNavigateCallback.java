/*
 * Second step after PermissionCheckCallback requests the persisted URI permission. When that is
 * granted, it refreshes the permission UI, opens MainActivity and finishes the customer service
 * screen. A denial leaves the screen open and unchanged, and the second boolean is not read.
 */
package app.ui.listeners;

import android.content.Intent;

import com.prirara.whatsapp.status.saver.download.ui.activity.BaseActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.CustomerServiceActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.MainActivity;

public final class PermissionNavigateCallback implements BaseActivity.PermissionCallback {
    public final CustomerServiceActivity serviceActivity;

    public PermissionNavigateCallback(CustomerServiceActivity serviceActivity) {
        this.serviceActivity = serviceActivity;
    }

    @Override
    public final void onCallback(boolean granted, boolean otherResult) {
        CustomerServiceActivity customerServiceActivity = this.serviceActivity;
        if (granted) {
            customerServiceActivity.updatePermissionUi();
            customerServiceActivity.startActivity(new Intent(customerServiceActivity, MainActivity.class));
            customerServiceActivity.finish();
        }
    }
}
