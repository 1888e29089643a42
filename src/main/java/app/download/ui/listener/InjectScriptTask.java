/*
 * Runs a login check script in the web activity's page. It hands the result to a
 * LoginCheckCallback, together with four further scripts: three hide page elements and one resets
 * an element's left margin. Nothing runs if the activity has no web agent yet.
 */
package app.download.ui.listener;

import com.just.agentweb.AgentWeb;
import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

public final class InjectScriptTask implements Runnable {  public final WhatsWebActivity activity;

    @Override
    public final void run() {
        WhatsWebActivity activity = this.activity;
        WhatsWebActivity.Companion companion = WhatsWebActivity.Companion;
        b.m0.c.l.f(activity, "this$0");
        AgentWeb webAgent = activity.webAgent;
        if (webAgent != null) {
            // The check script returns the string IS_LOGIN_VIEW, after calling
            // parser.qrCodeShowed, when either of two elements is present, and null otherwise. The
            // callback receives that value later, not during this call.
            webAgent.getWebCreator().getWebView().evaluateJavascript(
                    "javascript:(\n    function getElement() {\n       var isLoginView = null;\n       var e = document.getElementsByClassName('_2WuPw')[0];\n       var e1 = document.getElementsByClassName('_2I5ox')[0];\n       if(e != null || e1 != null){\n            parser.qrCodeShowed();\n            isLoginView = \"IS_LOGIN_VIEW\";\n       }\n       return isLoginView;\n    }\n)()",
                    new LoginCheckCallback(activity, webAgent, "javascript:(\n    function hideElement1() {\n       document.getElementsByClassName('_2WuPw')[0].style.display=\"none\";\n    }\n)()", "javascript:(\n    function hideElement2() {\n       document.getElementsByClassName('_3aF8K')[0].style.display=\"none\";\n    }\n)()", "javascript:(\n    function hideElement3() {\n       document.getElementsByClassName('_3-soo')[0].style.display=\"none\";\n    }\n)()", "javascript:(\n    function marginElement() {\n       var ele = document.getElementsByClassName('_25pwu')[0];\n       ele.style.marginLeft = \"0px\";\n    }\n)()"));
        }
    }

    public InjectScriptTask(WhatsWebActivity activity) {
        this.activity = activity;
    }}
