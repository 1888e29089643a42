// Stand-in for the AgentWeb library (com.just.agentweb, not served on Maven Central):
// gives the WebView that AgentWeb placed in its parent.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {

    WebView getWebView();
}
