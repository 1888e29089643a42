/*
 * Singleton ValueCallback that casts the received value to String and does nothing else with it. A
 * non-String value makes the cast throw.
 */
package app.download.ui.listener;

import android.webkit.ValueCallback;

import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

public final class WebIgnoreCallback implements ValueCallback {
    public static final WebIgnoreCallback INSTANCE = new WebIgnoreCallback();

    @Override
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
        WhatsWebActivity.Companion companion = WhatsWebActivity.Companion;
    }
}
