/*
 * Builds and shows the web activity's options menu as a new full-screen PopupWindow on each click.
 * It inflates the menu layout against the activity's top layout and stores the popup in menuWindow
 * so other listeners can dismiss it. It then wires a FrameLayout that closes the popup, a
 * dark-mode checkbox seeded from the view model, and a logout checkbox, and shows the popup
 * centred on the top layout.
 */
package app.download.ui.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.prirara.whatsapp.status.saver.download.databinding.ActivityWebBinding;
import com.prirara.whatsapp.status.saver.download.ui.activity.web.WebChatViewModel;
import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebMenuClickListener implements View.OnClickListener {
    public final WhatsWebActivity webActivity;

    public WebMenuClickListener(WhatsWebActivity webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public final void onClick(View view) {
        WhatsWebActivity whatsWebActivity = this.webActivity;
        WhatsWebActivity.Companion companion = WhatsWebActivity.Companion;
        Intrinsics.checkNotNullParameter(whatsWebActivity, "this$0");
        LayoutInflater layoutInflater = LayoutInflater.from(whatsWebActivity);
        ActivityWebBinding activityWebBinding = whatsWebActivity.binding;
        if (activityWebBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Passing the parent with attachToRoot false gives the inflated view layout params for
        // that parent without adding it to the parent. The popup hosts it instead.
        View contentView = layoutInflater.inflate(2131558586, activityWebBinding.topLayout, false);
        Intrinsics.checkNotNullExpressionValue(contentView, "inflate(...)");
        // -1 is MATCH_PARENT for both width and height. true makes the popup focusable, so it
        // takes input until it is dismissed.
        PopupWindow popupWindow = new PopupWindow(contentView, -1, -1, true);
        // Each click replaces menuWindow with the new popup. An earlier popup is not dismissed
        // here.
        whatsWebActivity.menuWindow = popupWindow;
        ((FrameLayout) contentView.findViewById(2131362048)).setOnClickListener(new PopupDismissListener(popupWindow));
        CheckBox checkBox = (CheckBox) contentView.findViewById(2131362007);
        WebChatViewModel webChatViewModel = whatsWebActivity.viewModel;
        if (webChatViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        // darkMode must already hold a Boolean. If it is null, checkNotNull throws before the
        // checkbox is changed.
        Object value = webChatViewModel.darkMode.getValue();
        Intrinsics.checkNotNull(value);
        checkBox.setChecked(((Boolean) value).booleanValue());
        // The label follows the checked state, with one string resource for checked and another
        // for unchecked.
        if (checkBox.isChecked()) {
            checkBox.setText(2131886710);
        } else {
            checkBox.setText(2131886696);
        }
        // Both menu listeners receive the popup and the activity, so each can close the menu and
        // act on the activity.
        checkBox.setOnClickListener(new CheckBoxPopupListener(popupWindow, whatsWebActivity, checkBox));
        ((CheckBox) contentView.findViewById(2131362010)).setOnClickListener(new LogoutDialogClickListener(popupWindow, whatsWebActivity));
        ActivityWebBinding activityWebBinding2 = whatsWebActivity.binding;
        if (activityWebBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Gravity 17 is CENTER, and the zero offsets keep the popup exactly centred on the top
        // layout.
        popupWindow.showAtLocation(activityWebBinding2.topLayout, 17, 0, 0);
    }
}
