/*
 * Click handler in the web activity that logs an enter_saved_files analytics event and opens the
 * file manager screen for a result.
 */
package app.download.ui.listener;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.webfilemanager.FileManagerActivity;

import com.app.sdk.common.analytics.AnalyticsHelper;

import kotlin.jvm.internal.Intrinsics;

public final class EnterSavedFilesClick implements View.OnClickListener {  public final WhatsWebActivity activity;

    @Override
    public final void onClick(View view) {
        WhatsWebActivity activity = this.activity;
        WhatsWebActivity.Companion companion = WhatsWebActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AnalyticsHelper.logEvent("enter_saved_files");
        // Android hands request code 4 back to this activity's onActivityResult when the file
        // manager finishes, which lets the activity tell this launch apart from others.
        activity.startActivityForResult(FileManagerActivity.Companion.getCallingIntent(activity), 4);
    }

    public EnterSavedFilesClick(WhatsWebActivity activity) {
        this.activity = activity;
    }}
