// Stand-in for the AgentWeb library (com.just.agentweb, not served on Maven Central): the base of
// the app's WebViewClient; its super calls reach AgentWeb's DefaultWebClient.
package com.just.agentweb;

public class WebViewClient extends WebViewClientDelegate {
}
