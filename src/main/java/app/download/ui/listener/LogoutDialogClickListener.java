/*
 * Handles the logout menu item: closes the popup, logs that the confirm dialog was shown, then
 * builds a borderless, cancelable dialog from a layout resource sized to about 81% of screen
 * width, wiring its two text views to LogoutClickListener and LogoutCancelClickListener.
 */
package app.download.ui.listener;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;
import com.app.sdk.common.analytics.AnalyticsHelper;

public final class LogoutDialogClickListener implements View.OnClickListener {
    public final WhatsWebActivity activity;
    public final PopupWindow popWindow;

    public LogoutDialogClickListener(PopupWindow popWindow, WhatsWebActivity activity) {
        this.popWindow = popWindow;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        popWindow.dismiss();
        AnalyticsHelper.logEvent("logout", "show");
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(2131558549);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own drawing show instead of the
            // default dialog background.
            window.setBackgroundDrawable(ResourcesCompat.getDrawable(activity.getResources(), android.R.color.transparent,
                    null));
        }
        dialog.setCancelable(true);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        // For example, a 1080-pixel-wide screen gives 1080 × 0.80833334 ≈ 873 pixels after
        // truncation.
        params.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.80833334F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        ((TextView) dialog.findViewById(2131363105)).setOnClickListener(new LogoutClickListener(dialog, activity));
        ((TextView) dialog.findViewById(2131363045)).setOnClickListener(new LogoutCancelClickListener(dialog, activity));
        dialog.show();
        // Applied after show(), so the computed width replaces the window's size once it is
        // displayed.
        dialog.getWindow().setAttributes(params);
    }
}
