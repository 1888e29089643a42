/*
 * Receives the string result of a script evaluation in the web page and decides whether the login
 * view is showing. On a match it loads four script URLs into the AgentWeb WebView and clears the
 * activity's handler queue. Otherwise it lowers the activity's retry counter and asks the activity
 * to check again. Both outcomes set the activity's loginChecked flag, so once it is true, later
 * results are ignored.
 */
package app.download.ui.listener;

import android.webkit.ValueCallback;

import com.just.agentweb.AgentWeb;
import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginCheckCallback implements ValueCallback {
    public final AgentWeb $this_apply;
    public final String $hideElement1;
    public final String $hideElement2;
    public final String $hideElement3;
    public final String $marginElement;
    public final WhatsWebActivity webActivity;

    public LoginCheckCallback(WhatsWebActivity webActivity, AgentWeb agentWeb, String hideElement1, String hideElement2, String hideElement3, String marginElement) {
        this.webActivity = webActivity;
        this.$this_apply = agentWeb;
        this.$hideElement1 = hideElement1;
        this.$hideElement2 = hideElement2;
        this.$hideElement3 = hideElement3;
        this.$marginElement = marginElement;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        WhatsWebActivity whatsWebActivity = this.webActivity;
        AgentWeb agentWeb = this.$this_apply;
        String hideElement1 = this.$hideElement1;
        String hideElement2 = this.$hideElement2;
        String hideElement3 = this.$hideElement3;
        String marginElement = this.$marginElement;
        // A non-String value throws here on the cast, and a null result throws at the equals call
        // below.
        String result = (String) obj;
        WhatsWebActivity.Companion companion = WhatsWebActivity.Companion;
        Intrinsics.checkNotNullParameter(whatsWebActivity, "this$0");
        Intrinsics.checkNotNullParameter(agentWeb, "$this_apply");
        Intrinsics.checkNotNullParameter(hideElement1, "$hideElement1");
        Intrinsics.checkNotNullParameter(hideElement2, "$hideElement2");
        Intrinsics.checkNotNullParameter(hideElement3, "$hideElement3");
        Intrinsics.checkNotNullParameter(marginElement, "$marginElement");
        // Once the login view shows, apply the page tweaks; otherwise check again
        if (!whatsWebActivity.loginChecked) {
            // The literal includes the double quotes, so only a result whose text is the quoted
            // word matches. For example, "IS_LOGIN_VIEW" with quotes matches, while IS_LOGIN_VIEW
            // without them does not.
            boolean equals = result.equals("\"IS_LOGIN_VIEW\"");
            whatsWebActivity.loginChecked = equals;
            if (equals) {
                // The four URLs run in this order on the same WebView, with the margin script
                // last.
                agentWeb.getWebCreator().getWebView().loadUrl(hideElement1);
                agentWeb.getWebCreator().getWebView().loadUrl(hideElement2);
                agentWeb.getWebCreator().getWebView().loadUrl(hideElement3);
                agentWeb.getWebCreator().getWebView().loadUrl(marginElement);
                // Passing null removes every pending callback and message on the activity's
                // handler, not only those this class posted.
                whatsWebActivity.getHandler().removeCallbacksAndMessages(null);
            } else {
                // Each failed match lowers retryCount by one before checkLoginStatus is called
                // again.
                whatsWebActivity.retryCount--;
                whatsWebActivity.checkLoginStatus();
            }
        }
    }
}
