/*
 * Applies the keyboard checkbox's new state: logs an on or off analytics event, publishes the
 * value to the view model's keyboardEnabled, tells the activity via setKeyboardEnabled, then shows
 * one of two toast messages.
 */
package app.download.ui.listener;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.activity.web.WebChatViewModel;
import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;
import app.util.ToastUtil;
import com.app.sdk.common.analytics.AnalyticsHelper;

public final class KeyboardToggleListener implements View.OnClickListener {
    public final WhatsWebActivity activity;

    public KeyboardToggleListener(WhatsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WebChatViewModel viewModel = activity.mViewModel;
        // Read after the click has already toggled the checkbox, so this is the new state.
        boolean checked = activity.mBinding.cbKeyboard.isChecked();
        if (!checked) {
            AnalyticsHelper.logEvent("keyboard", "off");
        } else {
            AnalyticsHelper.logEvent("keyboard", "on");
        }
        viewModel.keyboardEnabled.setValue(checked);
        activity.setKeyboardEnabled(activity.mBinding.cbKeyboard.isChecked());
        if (activity.mBinding.cbKeyboard.isChecked()) {
            ToastUtil.showTextRes(2131886081, 1);
        } else {
            ToastUtil.showTextRes(2131886417, 1);
        }
    }
}
