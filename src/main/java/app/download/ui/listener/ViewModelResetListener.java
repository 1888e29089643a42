/*
 * On any click, sets the activity view model's tipVisible to Boolean.FALSE; the clicked view is
 * not consulted and nothing else changes.
 */
package app.download.ui.listener;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.activity.web.WebChatViewModel;
import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

public final class ViewModelResetListener implements View.OnClickListener {
    public final WhatsWebActivity activity;

    public ViewModelResetListener(WhatsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WebChatViewModel viewModel = activity.mViewModel;
        System.currentTimeMillis();
        viewModel.tipVisible.setValue(Boolean.FALSE);
    }
}
