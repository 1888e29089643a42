/*
 * Reverse of ContentVisibilityRunnable: shows the placeholder layout and hides both the content
 * layout and the keyboard checkbox, without calling updateState.
 */
package app.download.ui.listener;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.databinding.ActivityWebBinding;
import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

public final class ShowContentRunnable implements Runnable {
    public final WhatsWebActivity activity;

    public ShowContentRunnable(WhatsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityWebBinding binding = activity.mBinding;
        binding.placeholderLayout.setVisibility(View.VISIBLE);
        ActivityWebBinding binding1 = activity.mBinding;
        // GONE, unlike INVISIBLE, also removes the hidden views from layout, so they take no
        // space.
        binding1.contentLayout.setVisibility(View.GONE);
        ActivityWebBinding binding2 = activity.mBinding;
        binding2.cbKeyboard.setVisibility(View.GONE);
    }
}
