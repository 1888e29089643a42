/*
 * Loads the stored URL into the activity's AgentWeb web view when run, doing nothing if the
 * AgentWeb instance, its WebCreator or the WebView is not available.
 */
package app.download.ui.listener;

import android.webkit.WebView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebCreator;
import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

public final class LoadUrlRunnable implements Runnable {
    public final WhatsWebActivity activity;
    public final String url;

    public LoadUrlRunnable(WhatsWebActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void run() {
        // Reading mAgentWeb at run time rather than at construction picks up whatever instance the
        // activity holds when the runnable executes.
        AgentWeb agentWeb = activity.mAgentWeb;
        if (agentWeb != null) {
            WebCreator webCreator = agentWeb.getWebCreator();
            if (webCreator != null) {
                WebView webView = webCreator.getWebView();
                if (webView != null) {
                    webView.loadUrl(url);
                }
            }
        }
    }
}
