/*
 * Loads the given URL into the given WebView when run, skipping the load if the view passed in was
 * null.
 */
package app.download.ui.listener;

import android.webkit.WebView;

public final class WebViewLoadRunnable implements Runnable {
    public final WebView webView;
    public final String url;

    public WebViewLoadRunnable(WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public final void run() {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }
}
