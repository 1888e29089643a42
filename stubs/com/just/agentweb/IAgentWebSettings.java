// Stand-in for the AgentWeb library (com.just.agentweb, not served on Maven Central):
// gives the settings of AgentWeb's WebView.
package com.just.agentweb;

import android.webkit.WebSettings;

public interface IAgentWebSettings {

    WebSettings getWebSettings();
}
