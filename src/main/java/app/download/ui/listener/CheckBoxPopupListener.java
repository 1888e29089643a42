/*
 * Closes the popup and passes the checkbox's current checked state to the activity's view model
 * via updateConfig, always with true as the second argument.
 */
package app.download.ui.listener;

import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.prirara.whatsapp.status.saver.download.ui.activity.web.WebChatViewModel;
import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

public final class CheckBoxPopupListener implements View.OnClickListener {
    public final PopupWindow popWindow;
    public final WhatsWebActivity activity;
    public final CheckBox checkBox;

    public CheckBoxPopupListener(PopupWindow popWindow, WhatsWebActivity activity, CheckBox checkBox) {
        this.popWindow = popWindow;
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        // The popup is dismissed before the config update, so it closes even if updateConfig
        // throws.
        popWindow.dismiss();
        WebChatViewModel viewModel = activity.mViewModel;
        boolean checked = checkBox.isChecked();
        viewModel.updateConfig(checked, true);
    }
}
