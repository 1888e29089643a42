/*
 * Shared, stateless result callback for scripts. It casts each result to String and does nothing
 * more with it, so every result handed to it is dropped.
 */
package app.download.ui.listener;

import android.webkit.ValueCallback;

import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

public final class JsResultCallback implements ValueCallback<Object> {  public static final JsResultCallback INSTANCE = new JsResultCallback();

    @Override
    public final void onReceiveValue(Object result) {
        String resultText = (String) result;
        WhatsWebActivity.Companion companion = WhatsWebActivity.Companion;
    }}
