/*
 * When run, injects JavaScript into the activity's AgentWeb web view that clicks the first element
 * carrying both given class names, and skips the call if AgentWeb, its WebCreator or the WebView
 * is null.
 */
package app.download.ui.listener;

import android.webkit.WebView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebCreator;
import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

public final class MenuClickRunnable implements Runnable {
    public final WhatsWebActivity activity;

    public MenuClickRunnable(WhatsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AgentWeb agentWeb = activity.mAgentWeb;
        if (agentWeb != null) {
            WebCreator webCreator = agentWeb.getWebCreator();
            if (webCreator != null) {
                WebView webView = webCreator.getWebView();
                // If no element matches, the script returns without clicking and reports nothing
                // back to the app.
                if (webView != null) {
                    // Clicks the first matching element on the page.
                    webView.loadUrl("javascript:(\n     function() {\n     var elements = document.getElementsByClassName('_1M6AF _3QJHf');\n     if (elements.length > 0) {\n       elements[0].click();\n     }\n    }\n    )()");
                }
            }
        }
    }
}
