/*
 * Runnable that triggers logout inside the loaded web page by running a JavaScript URL in the
 * AgentWeb WebView. Each link from agentWeb through its WebCreator to the WebView is null-checked,
 * so the runnable does nothing when any of them is missing.
 */
package app.download.ui.listener;

import android.webkit.WebView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebCreator;
import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebLogoutRunnable implements Runnable {
    public final WhatsWebActivity webActivity;

    public WebLogoutRunnable(WhatsWebActivity webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public final void run() {
        WhatsWebActivity whatsWebActivity = this.webActivity;
        WhatsWebActivity.Companion companion = WhatsWebActivity.Companion;
        Intrinsics.checkNotNullParameter(whatsWebActivity, "this$0");
        AgentWeb agentWeb = whatsWebActivity.agentWeb;
        if (agentWeb != null) {
            WebCreator webCreator = agentWeb.getWebCreator();
            if (webCreator != null) {
                WebView webView = webCreator.getWebView();
                // The script acts only when at least one element carries both class names. If none
                // match, nothing is clicked and parser is never called. The click happens before
                // parser.logoutClicked, so the click still occurs if parser is not defined in the
                // page.
                if (webView != null) {
                    // Clicks the page's last logout entry and notifies the JS bridge
                    webView.loadUrl("javascript:(\n    function() {\n        var elements = document.getElementsByClassName('iWqod _1MZM5');\n        if (elements.length > 0) {\n            var e = elements[elements.length - 1];\n            e.click();\n            parser.logoutClicked();\n        }\n    })()");
                }
            }
        }
    }
}
