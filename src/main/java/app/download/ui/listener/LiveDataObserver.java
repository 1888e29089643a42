/*
 * Adapts a callback object to a LiveData Observer. Each changed value is passed unchanged to the
 * callback's invoke, with no filtering of nulls or repeated values.
 */
package app.download.ui.listener;

import androidx.lifecycle.Observer;

import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

public final class LiveDataObserver implements Observer {  public final b.m0.b.l callback;

    @Override
    public final void onChanged(Object obj) {
        b.m0.b.l callback = this.callback;
        WhatsWebActivity.Companion companion = WhatsWebActivity.Companion;
        b.m0.c.l.f(callback, "$tmp0");
        callback.invoke(obj);
    }

    public LiveDataObserver(b.m0.b.l callback) {
        this.callback = callback;
    }}
