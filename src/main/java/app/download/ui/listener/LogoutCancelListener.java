/*
 * Handles the cancel button of a logout dialog. It dismisses the dialog, then the activity's menu
 * popup if one is stored, and logs a logout event labelled cancel.
 */
package app.download.ui.listener;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

import com.app.sdk.common.analytics.AnalyticsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutCancelListener implements View.OnClickListener {
    public final Dialog $dialog;
    public final WhatsWebActivity webActivity;

    public LogoutCancelListener(Dialog dialog, WhatsWebActivity webActivity) {
        this.$dialog = dialog;
        this.webActivity = webActivity;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.$dialog;
        WhatsWebActivity whatsWebActivity = this.webActivity;
        WhatsWebActivity.Companion companion = WhatsWebActivity.Companion;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(whatsWebActivity, "this$0");
        dialog.dismiss();
        // menuWindow is assigned by WebMenuClickListener and may still be null, so it is dismissed
        // only when present.
        PopupWindow popupWindow = whatsWebActivity.menuWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // The event is logged after both dismissals and regardless of whether a popup existed.
        AnalyticsHelper.logEventWithLabel("logout", "cancel");
    }
}
