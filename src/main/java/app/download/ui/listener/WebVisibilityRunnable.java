/*
 * Runnable that shows or hides the activity's banner image according to the visible flag it was
 * built with. It first records the flag in the static WhatsWebActivity.bannerVisible, which all
 * activity instances share. It then sets the view to VISIBLE (0) or GONE (8).
 */
package app.download.ui.listener;

import com.prirara.whatsapp.status.saver.download.databinding.ActivityWebBinding;
import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebVisibilityRunnable implements Runnable {
    public final boolean $visible;
    // passed in but not read by run()
    public final boolean $extraFlag;
    public final WhatsWebActivity webActivity;

    public WebVisibilityRunnable(boolean visible, boolean extraFlag, WhatsWebActivity webActivity) {
        this.$visible = visible;
        this.$extraFlag = extraFlag;
        this.webActivity = webActivity;
    }

    @Override
    public final void run() {
        boolean visible = this.$visible;
        WhatsWebActivity whatsWebActivity = this.webActivity;
        WhatsWebActivity.Companion companion = WhatsWebActivity.Companion;
        Intrinsics.checkNotNullParameter(whatsWebActivity, "this$0");
        // The static flag is written before the binding check, so it changes even when the binding
        // is missing and the method throws.
        WhatsWebActivity.bannerVisible = visible;
        if (visible) {
            ActivityWebBinding activityWebBinding = whatsWebActivity.binding;
            if (activityWebBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            activityWebBinding.bannerImage.setVisibility(0);
            // The return keeps the hide branch below from running after a show.
            return;
        }
        ActivityWebBinding activityWebBinding2 = whatsWebActivity.binding;
        if (activityWebBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        activityWebBinding2.bannerImage.setVisibility(8);
    }
}
