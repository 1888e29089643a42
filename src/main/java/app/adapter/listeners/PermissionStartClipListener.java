/*
 * Acts as a permission callback that starts ClipVideoActivity. The activity is reached through the
 * stored ToolAdCallback's adapter and serves both as the Intent's context and as the object that
 * starts it. When the result is not granted, nothing happens.
 */
package app.adapter.listeners;

import android.content.Intent;

import com.prirara.whatsapp.status.saver.download.ui.activity.ClipVideoActivity;

// Opens the clip screen once the permission request was granted.
public final class PermissionStartClipListener implements com.prirara.whatsapp.status.saver.download.ui.activity.BaseActivity.PermissionCallback {
    /**
     * Used only to reach the adapter's activity when the permission result arrives.
     */
    public final com.prirara.whatsapp.status.saver.download.adapter.ToolAdCallback adCallback;

    public PermissionStartClipListener(com.prirara.whatsapp.status.saver.download.adapter.ToolAdCallback toolsRvAdapter1) {
        this.adCallback = toolsRvAdapter1;
    }

    @Override // com.prirara.whatsapp.status.saver.download.ui.activity.BaseActivity.PermissionCallback
    public final void onCallback(boolean granted, boolean flag) {
        // Only the granted flag decides; the second boolean is not consulted.
        if (granted) {
            adCallback.adapter.activity.startActivity(new Intent(adCallback.adapter.activity, ClipVideoActivity.class));
        }
    }
}
