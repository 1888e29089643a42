/*
 * Runs when a video split finishes. While the fragment's activity exists and its progress dialog
 * is still showing, it closes that dialog, logs a success event and opens SplitedVideoPlayActivity
 * with the fragment's split bean, waiting for a result.
 */
package app.fragment.callback;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.app.sdk.common.analytics.AnalyticsHelper;
import com.prirara.whatsapp.status.saver.download.bean.SplitVideoBean;
import com.prirara.whatsapp.status.saver.download.ui.activity.SplitedVideoPlayActivity;
import com.prirara.whatsapp.status.saver.download.ui.fragment.SplitFragment;

public final class SplitResultRunnable implements Runnable {
    public final SplitFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        SplitFragment fragment = this.fragment;
        // It does nothing if the activity is gone or the dialog is null or already closed, so the
        // result screen opens at most once per dialog shown.
        if (fragment.getActivity() == null || fragment.progressDialog == null || !fragment.progressDialog.isShowing()) {
            return;
        }
        fragment.progressDialog.dismiss();
        AnalyticsHelper.logEvent("success_split");
        ComponentActivity activity = fragment.getActivity();
        SplitVideoBean splitVideoBean = fragment.splitBean;
        Intent intent = new Intent(activity, SplitedVideoPlayActivity.class);
        // The extra key and request code 77 are the same ones VideoItemClickListener uses, so both
        // paths open the player the same way.
        intent.putExtra("SplitVideoBean", splitVideoBean);
        activity.startActivityForResult(intent, 77);
    }

    public SplitResultRunnable(SplitFragment splitFragment) {
        this.fragment = splitFragment;
    }
}
