// Stand-in for the AgentWeb library (com.just.agentweb, not served on Maven Central): a wrapper that
// puts a real android.webkit.WebView into the parent that the app gives, with an optional top
// progress bar and a main frame error view, and hands out its loader, JS bridge and settings.
package com.just.agentweb;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import java.lang.reflect.Method;

public final class AgentWeb {

    public enum SecurityType {
        STRICT_CHECK
    }

    private final AgentBuilder mBuilder;
    private final WebView mWebView;
    private final WebParentLayout mWebParentLayout;
    private final ProgressBar mIndicator;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private final WebCreator mWebCreator;
    private final UrlLoader mUrlLoader;
    private final JsInterfaceHolder mJsInterfaceHolder;
    private final JsAccessEntrace mJsAccessEntrace;
    private final IAgentWebSettings mAgentWebSettings;

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    private AgentWeb(AgentBuilder builder) {
        mBuilder = builder;
        mWebView = builder.mWebView != null ? builder.mWebView : new WebView(builder.mActivity);
        mWebParentLayout = new WebParentLayout(builder.mActivity, mWebView);
        mIndicator = builder.mEnableIndicator ? mWebParentLayout.addIndicator() : null;
        mWebParentLayout.setErrorView(builder.mErrorView, builder.mErrorLayout, builder.mReloadId);
        builder.mViewGroup.addView(mWebParentLayout, builder.mIndex, builder.mLayoutParams);

        mWebCreator = () -> mWebView;
        mUrlLoader = new UrlLoader() {
            @Override
            public void loadUrl(String url) {
                runOnMain(() -> mWebView.loadUrl(url));
            }

            @Override
            public void reload() {
                runOnMain(mWebView::reload);
            }
        };
        mJsInterfaceHolder = (name, object) -> {
            if (mBuilder.mSecurityType == SecurityType.STRICT_CHECK && !hasJavascriptInterface(object)) {
                throw new IllegalArgumentException(name + ": the object has no @JavascriptInterface method");
            }
            mWebView.addJavascriptInterface(object, name);
        };
        mJsAccessEntrace = (js, callback) -> {
            // evaluateJavascript takes script text, so a "javascript:" URL prefix is dropped.
            String script = js.startsWith("javascript:") ? js.substring("javascript:".length()) : js;
            ValueCallback<String> resultCallback = callback == null ? null : callback::onReceiveValue;
            runOnMain(() -> mWebView.evaluateJavascript(script, resultCallback));
        };
        mAgentWebSettings = mWebView::getSettings;
    }

    /**
     * Applies the default settings and installs the clients; PreAgentWeb calls it once.
     */
    void ready() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        DefaultWebClient defaultWebClient = new DefaultWebClient(mBuilder.mActivity, mWebParentLayout,
                mBuilder.mOpenOtherPageWays, mBuilder.mInterceptUnknownUrl);
        android.webkit.WebViewClient client = mBuilder.mWebViewClient;
        if (client instanceof WebViewClient) {
            // The app's client comes first and its super calls reach the default client.
            ((WebViewClient) client).setDelegate(defaultWebClient);
            mWebView.setWebViewClient(client);
        } else {
            defaultWebClient.setDelegate(client);
            mWebView.setWebViewClient(defaultWebClient);
        }

        android.webkit.WebChromeClient chromeClient = mBuilder.mWebChromeClient;
        if (chromeClient == null) {
            chromeClient = new WebChromeClient();
        }
        if (chromeClient instanceof WebChromeClient) {
            ((WebChromeClient) chromeClient).mIndicator = mIndicator;
        }
        mWebView.setWebChromeClient(chromeClient);
    }

    public WebCreator getWebCreator() {
        return mWebCreator;
    }

    public UrlLoader getUrlLoader() {
        return mUrlLoader;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return mJsInterfaceHolder;
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return mJsAccessEntrace;
    }

    public IAgentWebSettings getAgentWebSettings() {
        return mAgentWebSettings;
    }

    public void destroy() {
        mWebView.stopLoading();
        ViewGroup parent = (ViewGroup) mWebParentLayout.getParent();
        if (parent != null) {
            parent.removeView(mWebParentLayout);
        }
        mWebParentLayout.removeAllViews();
        mWebView.destroy();
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    private static boolean hasJavascriptInterface(Object object) {
        for (Method method : object.getClass().getMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                return true;
            }
        }
        return false;
    }

    public static final class AgentBuilder {
        private final Activity mActivity;
        private ViewGroup mViewGroup;
        private int mIndex = -1;
        private ViewGroup.LayoutParams mLayoutParams;
        private boolean mEnableIndicator;
        private View mErrorView;
        private int mErrorLayout;
        private int mReloadId = -1;
        private WebView mWebView;
        private android.webkit.WebViewClient mWebViewClient;
        private android.webkit.WebChromeClient mWebChromeClient;
        private SecurityType mSecurityType;
        private DefaultWebClient.OpenOtherPageWays mOpenOtherPageWays;
        private boolean mInterceptUnknownUrl;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams) {
            return setAgentWebParent(viewGroup, -1, layoutParams);
        }

        public AgentBuilder setAgentWebParent(ViewGroup viewGroup, int index, ViewGroup.LayoutParams layoutParams) {
            mViewGroup = viewGroup;
            mIndex = index;
            mLayoutParams = layoutParams;
            return this;
        }

        public AgentBuilder closeIndicator() {
            mEnableIndicator = false;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            mEnableIndicator = true;
            return this;
        }

        /**
         * A view given here is shown on a main frame error in preference to a layout given by
         * {@link #setMainFrameErrorView(int, int)}; the caller wires its buttons.
         */
        public AgentBuilder setMainFrameErrorView(View errorView) {
            mErrorView = errorView;
            return this;
        }

        /**
         * The layout is inflated on the first main frame error; a click on reloadId (-1 for none)
         * reloads the page.
         */
        public AgentBuilder setMainFrameErrorView(@LayoutRes int errorLayout, @IdRes int reloadId) {
            mErrorLayout = errorLayout;
            mReloadId = reloadId;
            return this;
        }

        public AgentBuilder setWebView(WebView webView) {
            mWebView = webView;
            return this;
        }

        public AgentBuilder setWebViewClient(android.webkit.WebViewClient webViewClient) {
            mWebViewClient = webViewClient;
            return this;
        }

        public AgentBuilder setWebChromeClient(android.webkit.WebChromeClient webChromeClient) {
            mWebChromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType securityType) {
            mSecurityType = securityType;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            mOpenOtherPageWays = openOtherPageWays;
            return this;
        }

        public AgentBuilder interceptUnkownUrl() {
            mInterceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
