// Stand-in for the AgentWeb library (com.just.agentweb, not served on Maven Central): AgentWeb's own
// WebViewClient. It shows the main frame error view on a failed page load and hides it once a
// started page finishes without error, and handles links to non-web schemes: with
// OpenOtherPageWays.ASK it offers to open them in the app that handles them; a link that is not
// opened is swallowed after interceptUnkownUrl(), else left to the WebView.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class DefaultWebClient extends WebViewClientDelegate {

    public enum OpenOtherPageWays {
        ASK
    }

    private static final List<String> WEB_SCHEMES =
            Arrays.asList("http", "https", "about", "data", "blob", "file", "javascript");

    private final Activity mActivity;
    private final WebParentLayout mWebParentLayout;
    private final OpenOtherPageWays mOpenOtherPageWays;
    private final boolean mInterceptUnknownUrl;
    /** Pages started and not finished yet. */
    private final Set<String> mWaittingFinishSet = new HashSet<>();
    /** Pages whose main frame failed since they were last finished. */
    private final Set<String> mErrorUrlSet = new HashSet<>();

    DefaultWebClient(Activity activity, WebParentLayout webParentLayout,
                     OpenOtherPageWays openOtherPageWays, boolean interceptUnknownUrl) {
        mActivity = activity;
        mWebParentLayout = webParentLayout;
        mOpenOtherPageWays = openOtherPageWays;
        mInterceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleOtherScheme(url) || super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleOtherScheme(request.getUrl().toString()) || super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mWaittingFinishSet.add(url);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        boolean failed = mErrorUrlSet.remove(url);
        if (mWaittingFinishSet.remove(url) && !failed) {
            mWebParentLayout.hideErrorLayout();
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        onMainFrameError(failingUrl);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            onMainFrameError(request.getUrl().toString());
        }
        super.onReceivedError(view, request, error);
    }

    private void onMainFrameError(String url) {
        mErrorUrlSet.add(url);
        mWebParentLayout.showPageMainFrameError();
    }

    /**
     * Returns true when the link is not for the WebView: it was offered to another app or
     * swallowed.
     */
    private boolean handleOtherScheme(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null || WEB_SCHEMES.contains(scheme.toLowerCase(Locale.ROOT))) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        PackageManager packageManager = mActivity.getPackageManager();
        ResolveInfo resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (mOpenOtherPageWays != OpenOtherPageWays.ASK || resolveInfo == null) {
            return mInterceptUnknownUrl;
        }
        new AlertDialog.Builder(mActivity)
                .setTitle(resolveInfo.loadLabel(packageManager))
                .setMessage(url)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> mActivity.startActivity(intent))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        return true;
    }
}
