/*
 * Handles the premium button on a TimeExceedView: it logs no_time_pop labelled premium, then calls
 * onClickPremium on the view's current OnTimeExceed action.
 */
package app.ui.media;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.whatsapp.status.saver.download.ui.view.TimeExceedView;

import com.app.sdk.common.analytics.AnalyticsHelper;

public final class PremiumClickListener implements View.OnClickListener {
    public final TimeExceedView timeExceedView;

    public PremiumClickListener(TimeExceedView timeExceedView) {
        this.timeExceedView = timeExceedView;
    }

    @Override
    public final void onClick(View view) {
        TimeExceedView timeExceedView = this.timeExceedView;
        Intrinsics.checkNotNullParameter(timeExceedView, "this$0");
        AnalyticsHelper.logEventWithLabel("no_time_pop", "premium");
        TimeExceedView.OnTimeExceed onTimeExceed = timeExceedView.getOnTimeExceedAction();
        // The event is logged even when no action is set; in that case the click does nothing
        // more.
        if (onTimeExceed != null) {
            onTimeExceed.onClickPremium();
        }
    }
}
