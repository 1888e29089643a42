/*
 * Click listener that dismisses the popup window it was built with. WebMenuClickListener attaches
 * it to a FrameLayout in its menu layout, so tapping that view closes the menu.
 */
package app.download.ui.listener;

import android.view.View;
import android.widget.PopupWindow;

import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissListener implements View.OnClickListener {
    public final PopupWindow popWindow;

    public PopupDismissListener(PopupWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public final void onClick(View view) {
        PopupWindow popupWindow = this.popWindow;
        WhatsWebActivity.Companion companion = WhatsWebActivity.Companion;
        Intrinsics.checkNotNullParameter(popupWindow, "$popWindow");
        popupWindow.dismiss();
    }
}
