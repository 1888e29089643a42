/*
 * Runnable that hides the soft keyboard for the activity and then removes focus from its URL text
 * field. If the activity's binding has not been set, it throws an
 * UninitializedPropertyAccessException naming mBinding instead of touching the view.
 */
package app.download.ui.listener;

import com.prirara.whatsapp.status.saver.download.databinding.ActivityWebBinding;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebClearFocusRunnable implements Runnable {
    public final WhatsWebActivity webActivity;

    public WebClearFocusRunnable(WhatsWebActivity webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public final void run() {
        WhatsWebActivity whatsWebActivity = this.webActivity;
        WhatsWebActivity.Companion companion = WhatsWebActivity.Companion;
        Intrinsics.checkNotNullParameter(whatsWebActivity, "this$0");
        DateHelper.hideKeyboard(whatsWebActivity);
        ActivityWebBinding activityWebBinding = whatsWebActivity.binding;
        if (activityWebBinding != null) {
            activityWebBinding.urlEditText.clearFocus();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            // This throw is never reached, because the helper above always throws. It only marks
            // the branch as ending.
            throw null;
        }
    }
}
