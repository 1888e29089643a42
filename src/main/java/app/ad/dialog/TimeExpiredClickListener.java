/*
 * Forwards a click to the show-time-expired action of an ExpiredTimeInterceptView's intercept
 * callback. The callback is read from the view on each click, so one set later is still honored.
 */
package app.ad.dialog;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.chat.ExpiredTimeInterceptView;

public final class TimeExpiredClickListener implements View.OnClickListener {
    public final ExpiredTimeInterceptView view;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ExpiredTimeInterceptView expiredTimeInterceptView = this.view;
        ExpiredTimeInterceptView.OnTimeExpiredIntercept intercept = expiredTimeInterceptView.getOnTimeExpiredIntercept();
        // A missing callback makes the click a no-op.
        if (intercept != null) {
            intercept.onShowTimeExpiredView();
        }
    }

    public TimeExpiredClickListener(ExpiredTimeInterceptView expiredTimeInterceptView) {
        this.view = expiredTimeInterceptView;
    }
}
