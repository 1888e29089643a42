/*
 * A single shared ValueCallback for WebView results that treats each received value as a String.
 */
package app.download.blob;

import android.webkit.ValueCallback;

import com.prirara.whatsapp.status.saver.download.download.strategy.BlobDownloader;

public final class BlobResultCallback implements ValueCallback {
    public static final BlobResultCallback instance = new BlobResultCallback();

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object value) {
        // The cast accepts only a String or null; any other value type throws ClassCastException.
        String result = (String) value;
        BlobDownloader.Companion companion = BlobDownloader.Companion;
        Thread.currentThread().getName();
    }
}
