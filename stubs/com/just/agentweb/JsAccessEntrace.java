// Stand-in for the AgentWeb library (com.just.agentweb, not served on Maven Central):
// runs script in the page (WebView.evaluateJavascript) on the main thread.
package com.just.agentweb;

import android.webkit.ValueCallback;

public interface JsAccessEntrace {

    void callJs(String js, ValueCallback<? super String> callback);
}
