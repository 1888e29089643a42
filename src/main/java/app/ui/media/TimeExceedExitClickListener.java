package app.ui.media;

import android.view.View;

import b.m0.c.l;

import com.prirara.whatsapp.status.saver.download.ui.view.TimeExceedView;

public final class TimeExceedExitClickListener implements View.OnClickListener {
    public final TimeExceedView timeExceedView;

    public TimeExceedExitClickListener(TimeExceedView timeExceedView) {
        this.timeExceedView = timeExceedView;
    }

    @Override
    public final void onClick(View view) {
        TimeExceedView timeExceedView = this.timeExceedView;
        l.f(timeExceedView, "this$0");
        // onTimeExceedAction is read at click time. With no action set, the exit tap does nothing.
        TimeExceedView.OnTimeExceed onTimeExceed = timeExceedView.onTimeExceedAction;
        if (onTimeExceed != null) {
            onTimeExceed.onExit();
        }
    }
}
