/*
 * Relays clicks to whatever click listener the PermissionView holds at click time, passing the
 * clicked view on.
 */
package app.ui.media;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.view.PermissionView;

public final class PermissionViewClickDelegate implements View.OnClickListener {
    public final PermissionView permissionView;

    public PermissionViewClickDelegate(PermissionView permissionView) {
        this.permissionView = permissionView;
    }

    @Override
    public final void onClick(View view) {
        // The field is read on each click, so a listener set later still receives clicks; while it
        // is null, clicks are dropped.
        View.OnClickListener onClickListener = this.permissionView.clickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }
}
