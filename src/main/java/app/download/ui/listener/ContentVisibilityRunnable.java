/*
 * Swaps the activity's placeholder for the content layout, shows the keyboard checkbox, then asks
 * the activity to update its state.
 */
package app.download.ui.listener;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.databinding.ActivityWebBinding;
import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

public final class ContentVisibilityRunnable implements Runnable {
    public final WhatsWebActivity activity;

    public ContentVisibilityRunnable(WhatsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityWebBinding binding = activity.mBinding;
        binding.placeholderLayout.setVisibility(View.GONE);
        ActivityWebBinding binding1 = activity.mBinding;
        binding1.contentLayout.setVisibility(View.VISIBLE);
        ActivityWebBinding binding2 = activity.mBinding;
        binding2.cbKeyboard.setVisibility(View.VISIBLE);
        // The first argument is true only when mPendingCount is zero or negative, e.g. 0 gives
        // true and 3 gives false; the second is always false.
        activity.updateState(activity.mPendingCount <= 0, false);
    }
}
