package app.ui.media;

import android.view.View;

import b.m0.c.l;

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
        l.f(timeExceedView, "this$0");
        // The event is logged even when no action is set and the tap otherwise does nothing.
        AnalyticsHelper.logEventWithLabel("no_time_pop", "premium");
        TimeExceedView.OnTimeExceed onTimeExceed = timeExceedView.onTimeExceedAction;
        if (onTimeExceed != null) {
            onTimeExceed.onClickPremium();
        }
    }
}
