package app.fragment.callback;

import android.content.Context;
import android.view.View;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.bean.DisplayMediaFile;
import com.prirara.whatsapp.status.saver.download.bean.WebFileExtraData;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.fragment.FileDetailsDialogFragment;
import com.prirara.whatsapp.status.saver.download.ui.fragment.FileDetailsDialogFragment$delete$1;
import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog;
import app.chat.model.WebMediaData;
import app.ui.media.DialogNegativeAction;
import app.ui.media.DialogPositiveListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a confirmation dialog before deleting the current file. Both dialog actions are built from
 * the same delete callback.
 */
public final class FileDetailsDeleteClickListener implements View.OnClickListener {
    public final FileDetailsDialogFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FileDetailsDialogFragment fragment = this.fragment;
        int i = FileDetailsDialogFragment.defaultType;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Rapid repeat taps are dropped, so only one dialog opens.
        if (DateHelper.isFastClick()) {
            return;
        }
        fragment.pausePlayback();
        // True when the current item is the last one. For example, position 4 with 5 files gives
        // true. The value is handed to the delete callback.
        boolean z = fragment.currentPosition == fragment.files.size() - 1;
        DisplayMediaFile displayMediaFile = fragment.currentFile;
        WebFileExtraData webExtraData;
        WebMediaData webMediaData;
        if (displayMediaFile != null && (webExtraData = displayMediaFile.getWebExtraData()) != null) {
            webMediaData = webExtraData.getWebMediaData();
        } else {
            webMediaData = null;
        }
        // File type 8 or 16 selects status_gone_statuses. Any other type, or a file without web
        // media data, selects status_gone.
        String string = (webMediaData == null || (webMediaData.fileData.getFileType() != 8 && webMediaData.fileData.getFileType() != 16)) ? fragment.getString(R.string.status_gone) : fragment.getString(R.string.status_gone_statuses);
        String str = string;
        Intrinsics.checkNotNull(str);
        Context context = fragment.getContext();
        FileDetailsDialogFragment$delete$1 callback = new FileDetailsDialogFragment$delete$1(fragment, z);
        // A restricted context gets no dialog, so nothing is deleted.
        if (context.isRestricted()) {
            return;
        }
        CustomDialog customDialog = new CustomDialog(context);
        customDialog.b(str);
        customDialog.A = false;
        customDialog.B = false;
        customDialog.B = false;
        // The buttons read Cancel and Delete. The positive and negative actions both wrap the same
        // callback.
        h.b.a.f_2.b_2 builder = customDialog.f(android.R.string.cancel);
        builder.g(R.string.delete);
        builder.v = new DialogPositiveListener(callback);
        builder.w = new DialogNegativeAction(callback);
        builder.h();
    }

    public FileDetailsDeleteClickListener(FileDetailsDialogFragment fileDetailsDialogFragment) {
        this.fragment = fileDetailsDialogFragment;
    }
}
