/*
 * Click listener that forwards a tap to the activity's onBackPressed, so the on-screen control
 * behaves like the system back key. A null activity fails the parameter check with a
 * NullPointerException.
 */
package app.download.ui.listener;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebBackClickListener implements View.OnClickListener {
    public final WhatsWebActivity webActivity;

    public WebBackClickListener(WhatsWebActivity webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public final void onClick(View view) {
        WhatsWebActivity whatsWebActivity = this.webActivity;
        WhatsWebActivity.Companion companion = WhatsWebActivity.Companion;
        Intrinsics.checkNotNullParameter(whatsWebActivity, "this$0");
        whatsWebActivity.onBackPressed();
    }
}
