// Stand-in for the AgentWeb library (com.just.agentweb, not served on Maven Central): the built
// AgentWeb before use; ready() applies settings and clients once, go(url) also loads the page.
package com.just.agentweb;

public class PreAgentWeb {

    private final AgentWeb mAgentWeb;
    private boolean mIsReady;

    PreAgentWeb(AgentWeb agentWeb) {
        mAgentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        if (!mIsReady) {
            mAgentWeb.ready();
            mIsReady = true;
        }
        return this;
    }

    public AgentWeb go(String url) {
        ready();
        mAgentWeb.getUrlLoader().loadUrl(url);
        return mAgentWeb;
    }

    public AgentWeb get() {
        ready();
        return mAgentWeb;
    }
}
