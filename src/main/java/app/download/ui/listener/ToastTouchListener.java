/*
 * Shows a toast from a string resource each time a touch begins on the view; returning false
 * leaves the event unconsumed, so the view still handles it normally.
 */
package app.download.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import app.util.ToastUtil;
import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

public final class ToastTouchListener implements View.OnTouchListener {
    public final WhatsWebActivity activity;

    public ToastTouchListener(WhatsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN triggers it, so one gesture gives one toast, not one per move.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ToastUtil.showText(activity.getString(2131886709), 0);
        }
        return false;
    }
}
