/*
 * Click listener that calls the activity's reload method with the argument true, after checking
 * that the activity reference is not null.
 */
package app.download.ui.listener;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebReloadListener implements View.OnClickListener {
    public final WhatsWebActivity webActivity;

    public WebReloadListener(WhatsWebActivity webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public final void onClick(View view) {
        WhatsWebActivity whatsWebActivity = this.webActivity;
        WhatsWebActivity.Companion companion = WhatsWebActivity.Companion;
        Intrinsics.checkNotNullParameter(whatsWebActivity, "this$0");
        whatsWebActivity.reload(true);
    }
}
