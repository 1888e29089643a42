/*
 * Click handler for the guide overlay. It removes the popup view from the guide fragment's
 * container and then dismisses the fragment.
 */
package app.fragment.callback;

import android.view.View;

import app.ui.media.ColoredPopupLayout;
import com.prirara.whatsapp.status.saver.download.ui.fragment.GuideFragment;

public final class GuideDismissClickListener implements View.OnClickListener {
    public final ColoredPopupLayout guideView;
    public final GuideFragment guideFragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GuideFragment guideFragment = this.guideFragment;
        ColoredPopupLayout coloredPopupLayout = this.guideView;
        // The popup is detached from the binding's container before dismiss(), so the container no
        // longer holds it when the fragment goes away.
        guideFragment.binding.container.removeView(coloredPopupLayout);
        guideFragment.dismiss();
    }

    public GuideDismissClickListener(GuideFragment guideFragment, ColoredPopupLayout coloredPopupLayout) {
        this.guideFragment = guideFragment;
        this.guideView = coloredPopupLayout;
    }
}
