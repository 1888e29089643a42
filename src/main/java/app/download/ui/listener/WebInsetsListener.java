/*
 * Sizes a divider view to the display cutout's safe left inset and shows it whenever that inset
 * changes. The last applied width is kept in the activity's lastSafeInsetLeft, so the layout is
 * touched only on a change. Every call then returns a copy of the insets with the system window
 * insets consumed.
 */
package app.download.ui.listener;

import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.prirara.whatsapp.status.saver.download.databinding.ActivityWebBinding;
import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebInsetsListener implements View.OnApplyWindowInsetsListener {
    public final WhatsWebActivity webActivity;

    public WebInsetsListener(WhatsWebActivity webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        ViewGroup.LayoutParams layoutParams;
        WhatsWebActivity whatsWebActivity = this.webActivity;
        WhatsWebActivity.Companion companion = WhatsWebActivity.Companion;
        Intrinsics.checkNotNullParameter(whatsWebActivity, "this$0");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(windowInsets, "insets");
        // Pad the left side by the display cutout width whenever it changes
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        // Without a cutout the divider is neither resized nor hidden, and lastSafeInsetLeft keeps
        // its old value.
        if (displayCutout != null) {
            int safeInsetLeft = displayCutout.getSafeInsetLeft();
            // Example: with lastSafeInsetLeft at 0 and a cutout inset of 80 px, the divider
            // becomes 80 px wide and visible. A later call that again reports 80 changes nothing.
            if (safeInsetLeft != whatsWebActivity.lastSafeInsetLeft) {
                ActivityWebBinding activityWebBinding = whatsWebActivity.binding;
                if (activityWebBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                layoutParams = activityWebBinding.divider.getLayoutParams();
                // The stored value is updated first, and the width is then read back from it, so
                // the two always match.
                whatsWebActivity.lastSafeInsetLeft = safeInsetLeft;
                layoutParams.width = whatsWebActivity.lastSafeInsetLeft;
                ActivityWebBinding activityWebBinding2 = whatsWebActivity.binding;
                if (activityWebBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Reassigning the layout params makes the view request a new layout with the new
                // width.
                activityWebBinding2.divider.setLayoutParams(layoutParams);
                ActivityWebBinding activityWebBinding3 = whatsWebActivity.binding;
                if (activityWebBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Visibility 0 is VISIBLE. It is set on every change, including a change to an
                // inset of 0, which leaves a visible zero-width view.
                activityWebBinding3.divider.setVisibility(0);
            }
        }
        windowInsets = windowInsets.consumeSystemWindowInsets();
        // The returned insets must be non-null, or this check throws.
        Intrinsics.checkNotNull(windowInsets);
        return windowInsets;
    }
}
