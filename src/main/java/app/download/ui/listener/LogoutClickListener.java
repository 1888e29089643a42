/*
 * Confirms a logout: closes the confirm dialog and the activity's popup, logs an analytics event,
 * then resets the activity's and view model's login state, starts a countdown, stamps the logout
 * time and injects JavaScript into the web view.
 */
package app.download.ui.listener;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebCreator;
import com.prirara.whatsapp.status.saver.download.ui.activity.web.WebChatViewModel;
import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;
import com.app.sdk.common.analytics.AnalyticsHelper;

public final class LogoutClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final WhatsWebActivity activity;

    public LogoutClickListener(Dialog dialog, WhatsWebActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        PopupWindow popupWindow = activity.mPopupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        AnalyticsHelper.logEvent("logout", "logout");
        // logoutDetected runs before the fields below are reset, so it still sees the old login
        // values.
        activity.logoutDetected();
        activity.mLogoutCountdown = 240;
        WebChatViewModel viewModel = activity.mViewModel;
        viewModel.loggedIn = false;
        activity.mLoggedIn = false;
        activity.mLoginChecked = false;
        // The logout moment is recorded as wall-clock milliseconds since the epoch.
        activity.mLogoutTime = System.currentTimeMillis();
        activity.mMenuClicked = false;
        AgentWeb agentWeb = activity.mAgentWeb;
        if (agentWeb != null) {
            WebCreator webCreator = agentWeb.getWebCreator();
            if (webCreator != null) {
                WebView webView = webCreator.getWebView();
                // The script is skipped when any link from AgentWeb to the WebView is null; when
                // the menu bar or its entries are absent, the script clicks nothing and never
                // calls parser.menuClicked.
                if (webView != null) {
                    // Opens the page's menu bar and clicks its last entry.
                    webView.loadUrl("javascript:(\n    function() {                   \n        var elementMenu =  document.querySelector(\"div[data-testid='menu-bar-menu']\");\n        if (elementMenu) {\n            var elements = elementMenu.getElementsByClassName('_3ndVb');\n\t\t    if (elements.length > 0) {\n                var e = elements[elements.length - 1];\n                e.click();\n                parser.menuClicked();\n            }\n\t\t}\n    }\n)()");
                }
            }
        }
    }
}
