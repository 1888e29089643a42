/*
 * Raw ActivityResultCallback, so the result arrives as Object and is cast here; a non-null result
 * that is not a Uri throws ClassCastException.
 */
package app.download.ui.listener;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

public final class ResultCallbackListener implements ActivityResultCallback {
    public final WhatsWebActivity activity;

    public ResultCallbackListener(WhatsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The returned uri is not used.
        Uri uri = (Uri) result;
    }
}
