// Stand-in for the AgentWeb library (com.just.agentweb, not served on Maven Central): the frame that
// AgentWeb adds to the app's parent; it holds the WebView, the optional progress bar and the main
// frame error view.
package com.just.agentweb;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

class WebParentLayout extends FrameLayout {

    private final WebView mWebView;
    private View mErrorView;
    private int mErrorLayout;
    private int mReloadId = -1;
    private View mShownErrorView;

    WebParentLayout(Context context, WebView webView) {
        super(context);
        mWebView = webView;
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    ProgressBar addIndicator() {
        ProgressBar indicator = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        indicator.setMax(100);
        indicator.setVisibility(GONE);
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        return indicator;
    }

    void setErrorView(View errorView, int errorLayout, int reloadId) {
        mErrorView = errorView;
        mErrorLayout = errorLayout;
        mReloadId = reloadId;
    }

    void showPageMainFrameError() {
        if (mShownErrorView == null) {
            View errorView = mErrorView;
            if (errorView == null && mErrorLayout != 0) {
                errorView = LayoutInflater.from(getContext()).inflate(mErrorLayout, this, false);
                View reloadView = mReloadId != -1 ? errorView.findViewById(mReloadId) : null;
                if (reloadView != null) {
                    reloadView.setOnClickListener(v -> mWebView.reload());
                }
            }
            if (errorView == null) {
                return;
            }
            addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mShownErrorView = errorView;
        }
        mShownErrorView.setVisibility(VISIBLE);
        mShownErrorView.bringToFront();
    }

    void hideErrorLayout() {
        if (mShownErrorView != null) {
            mShownErrorView.setVisibility(GONE);
        }
    }
}
