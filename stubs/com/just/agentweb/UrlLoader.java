// Stand-in for the AgentWeb library (com.just.agentweb, not served on Maven Central):
// loads a URL into the WebView or reloads it, on the main thread.
package com.just.agentweb;

public interface UrlLoader {

    void loadUrl(String url);

    void reload();
}
