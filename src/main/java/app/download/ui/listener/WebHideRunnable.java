/*
 * Runnable that marks the activity's link group as hidden and sets that view to GONE (visibility
 * 8).
 */
package app.download.ui.listener;

import com.prirara.whatsapp.status.saver.download.databinding.ActivityWebBinding;
import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebHideRunnable implements Runnable {
    public final WhatsWebActivity webActivity;

    public WebHideRunnable(WhatsWebActivity webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public final void run() {
        WhatsWebActivity whatsWebActivity = this.webActivity;
        WhatsWebActivity.Companion companion = WhatsWebActivity.Companion;
        Intrinsics.checkNotNullParameter(whatsWebActivity, "this$0");
        // The flag is cleared before the binding check, so it is already false even when the
        // binding is missing and the method throws.
        whatsWebActivity.linkGroupShown = false;
        ActivityWebBinding activityWebBinding = whatsWebActivity.binding;
        if (activityWebBinding != null) {
            activityWebBinding.linkGroup.setVisibility(8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }
}
