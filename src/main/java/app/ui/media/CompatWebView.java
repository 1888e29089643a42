/*
 * Builds a WebView on a context from createConfigurationContext with an empty Configuration below
 * API 23, and on the caller's context otherwise.
 */
package app.ui.media;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CompatWebView extends WebView {
    public CompatWebView(Context context, AttributeSet attributeSet) {
        super(Build.VERSION.SDK_INT < 23 ? context.createConfigurationContext(new Configuration()) : context, attributeSet);
    }
}
