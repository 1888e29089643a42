/*
 * WebView with a transparent background and no scroll bars, with JavaScript, DOM storage and media
 * playback without a user gesture turned on. destroy detaches it from its parent before the
 * platform teardown.
 */
package app.adunit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.adunit.io.WebViewGestureListener;

public class TransparentWebView extends WebView {
    @SuppressLint({"SetJavaScriptEnabled"})
    public TransparentWebView(Context context) {
        super(context);
        this.setScrollContainer(false);
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
        new GestureDetector(new WebViewGestureListener());
        // The settings are configured only when getSettings returns non-null.
        if (this.getSettings() != null) {
            this.getSettings().setJavaScriptEnabled(true);
            this.getSettings().setDomStorageEnabled(true);
            this.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        this.setBackgroundColor(0);
    }

    @Override
    public void destroy() {
        this.removeAllViews();
        ViewGroup parent;
        // Removing the view from its parent first keeps a destroyed view out of the hierarchy.
        if ((parent = (ViewGroup) this.getParent()) != null) {
            parent.removeView(this);
        }
        super.destroy();
    }
}
