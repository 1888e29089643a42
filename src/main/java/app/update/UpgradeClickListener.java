/*
 * Handles a click on the update prompt's action button by logging a click event and running the
 * action configured in the shared manager's cached entity. Both the store and the app action open
 * the market URL, and the intent action starts an activity for the download URL. Afterwards the
 * dialog is dismissed unless updates are enabled and retaining is allowed, so a retained prompt
 * stays on screen. Nothing happens when no entity is cached.
 */
package app.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.dialog.AppUpdateDialog;

import ads.core.ByteStrings;

import app.ads.support.IntentLauncher;

import com.app.sdk.common.analytics.AnalyticsHelper;

import java.net.URLDecoder;

public final class UpgradeClickListener implements View.OnClickListener {
    public final UpdateHost dialog;
    public final Activity activity;

    public UpgradeClickListener(UpdateHost dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UpdateHost host = this.dialog;
        Activity activity = this.activity;
        Dialog dialog = (AppUpdateDialog) host;
        AnalyticsHelper.logEventWithLabel("upgrade_retain", "click");
        AppUpdateManager manager = AppUpdateManager.instance;
        AppUpdateEntity info = manager.info;
        if (info != null) {
            String action = manager.info.action;
            // The hash test works like a string switch: a constant matches only when its hash
            // agrees and equals confirms it. An action that matches none still reaches the dismiss
            // check.
            int hashCode = action.hashCode();
            if (hashCode == -1754979095 && action.equals(AppUpdateManager.actionOpenStore)) {
                IntentLauncher.launch(activity, manager.info.marketUrl);
            } else if (hashCode == -1965006719 && action.equals(AppUpdateManager.actionOpenApp)) {
                IntentLauncher.launch(activity, manager.info.marketUrl);
            } else if (hashCode == 86836 && action.equals(AppUpdateManager.actionIntent)) {
                Uri uri;
                try {
                    // When forced is true, the download URL is URL-decoded first.
                    // URLDecoder.decode throws on malformed percent escapes, and the catch then
                    // falls back to parsing the raw URL.
                    uri = Uri.parse(manager.info.forced.booleanValue()
                            ? URLDecoder.decode(manager.info.downloadUrl)
                            : manager.info.downloadUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                    uri = Uri.parse(manager.info.downloadUrl);
                }
                try {
                    // If no activity can be started, for example because nothing handles the
                    // intent, the failure is only logged and the dismiss check below still runs.
                    activity.startActivity(new Intent(ByteStrings.xorDecode(new byte[]{}, new byte[]{}), uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 只有在允许挽留时才保留对话框
            if (!manager.info.enabled || !manager.info.allowRetain) {
                dialog.dismiss();
            }
        }
    }
}
