/*
 * Deferred step for the web activity. When run, it raises the activity's retryCount and reruns the
 * activity's script routine on the agent's web view, using the enabled flag and time captured at
 * construction.
 */
package app.download.ui.listener;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebCreator;
import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

public final class WebViewReloadTask implements Runnable {  public final WhatsWebActivity activity;
    public final boolean enabled;
    public final long time;

    @Override
    public final void run() {
        WhatsWebActivity activity = this.activity;
        boolean enabled = this.enabled;
        long time = this.time;
        WhatsWebActivity.Companion companion = WhatsWebActivity.Companion;
        b.m0.c.l.f(activity, "this$0");
        // The counter rises before the rerun, so each execution of this task counts as one retry
        // whatever runScript then does.
        activity.retryCount++;
        AgentWeb webAgent = activity.webAgent;
        b.m0.c.l.c(webAgent);
        WebCreator webCreator = webAgent.getWebCreator();
        b.m0.c.l.c(webCreator);
        // mask 16 lets the last argument take its default value
        WhatsWebActivity.runScript(activity, webCreator.getWebView(), "ddd", enabled, time, false, 16);
    }

    public WebViewReloadTask(WhatsWebActivity activity, boolean enabled, long time) {
        this.activity = activity;
        this.enabled = enabled;
        this.time = time;
    }}
