/*
 * Handles the exit button on a TimeExceedView by calling onExit on the view's current OnTimeExceed
 * action.
 */
package app.ui.media;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.whatsapp.status.saver.download.ui.view.TimeExceedView;

public final class TimeExceedExitClickListener implements View.OnClickListener {
    public final TimeExceedView timeExceedView;

    public TimeExceedExitClickListener(TimeExceedView timeExceedView) {
        this.timeExceedView = timeExceedView;
    }

    @Override
    public final void onClick(View view) {
        TimeExceedView timeExceedView = this.timeExceedView;
        Intrinsics.checkNotNullParameter(timeExceedView, "this$0");
        TimeExceedView.OnTimeExceed onTimeExceed = timeExceedView.getOnTimeExceedAction();
        // Unlike the premium and watch-ad buttons, no event is logged here; with no action set,
        // the click does nothing.
        if (onTimeExceed != null) {
            onTimeExceed.onExit();
        }
    }
}
