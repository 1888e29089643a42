/*
 * Asks the activity to check the ready state of its AgentWeb web view, passing the fixed tag "AAA"
 * and the reloading flag captured at construction.
 */
package app.download.ui.listener;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebCreator;
import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

public final class ReloadWebRunnable implements Runnable {
    public final WhatsWebActivity activity;
    public final boolean reloading;

    public ReloadWebRunnable(WhatsWebActivity activity, boolean reloading) {
        this.activity = activity;
        this.reloading = reloading;
    }

    @Override
    public final void run() {
        AgentWeb agentWeb = activity.mAgentWeb;
        // mAgentWeb and its WebCreator must be non-null when this runs, as neither is checked
        // here.
        WebCreator webCreator = agentWeb.getWebCreator();
        activity.checkReadyState(webCreator.getWebView(), "AAA", reloading);
    }
}
