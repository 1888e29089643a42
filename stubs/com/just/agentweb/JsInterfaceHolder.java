// Stand-in for the AgentWeb library (com.just.agentweb, not served on Maven Central):
// exposes a Java object to page script under a name
// (WebView.addJavascriptInterface).
package com.just.agentweb;

public interface JsInterfaceHolder {

    void addJavaObject(String name, Object object);
}
