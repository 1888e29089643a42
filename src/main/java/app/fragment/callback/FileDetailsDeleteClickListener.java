/*
 * Click handler for deleting the file the details dialog is currently showing. It ignores rapid
 * repeat taps and pauses playback. It then picks a confirmation message from the current file's
 * web media type and shows a dialog that hands the fragment and the last-item flag to
 * DeleteConfirmListener.
 */
package app.fragment.callback;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.bean.DisplayMediaFile;
import com.prirara.whatsapp.status.saver.download.bean.WebFileExtraData;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.fragment.DeleteConfirmListener;
import com.prirara.whatsapp.status.saver.download.ui.fragment.FileDetailsDialogFragment;
import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog;
import app.chat.model.WebMediaData;

import kotlin.jvm.internal.Intrinsics;

public final class FileDetailsDeleteClickListener implements View.OnClickListener {
    public final FileDetailsDialogFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FileDetailsDialogFragment fragment = this.fragment;
        int defaultType = FileDetailsDialogFragment.defaultType;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Repeated taps in quick succession return here, so only one confirmation dialog opens per
        // burst of clicks.
        if (DateHelper.isFastClick()) {
            return;
        }
        // Playback is paused before the dialog appears, so media does not keep playing behind the
        // confirmation.
        fragment.pausePlayback();
        // This is true when the current page is the final one; with 5 files and position 4, 4 == 5
        // - 1 gives true.
        boolean isLast = fragment.position == fragment.files.size() - 1;
        DisplayMediaFile displayMediaFile = fragment.currentFile;
        WebFileExtraData webExtraData;
        WebMediaData webMediaData;
        // webMediaData ends up null when there is no current file or when the file carries no web
        // extra data.
        if (displayMediaFile != null && (webExtraData = displayMediaFile.getWebExtraData()) != null) {
            webMediaData = webExtraData.getWebMediaData();
        } else {
            webMediaData = null;
        }
        // A file type of 8 or 16 selects status_gone_statuses; any other type, or no web media
        // data at all, selects status_gone.
        String messageText = (webMediaData == null || (webMediaData.getFileData().getFileType() != 8 && webMediaData.getFileData().getFileType() != 16)) ? fragment.getString(R.string.status_gone) : fragment.getString(R.string.status_gone_statuses);
        String message = messageText;
        Intrinsics.checkNotNull(message);
        // The confirmation deletes through DeleteConfirmListener, which also moves the pager on.
        CustomDialog.showMessageDialog(fragment.getContext(), message, new DeleteConfirmListener(fragment, isLast));
    }

    public FileDetailsDeleteClickListener(FileDetailsDialogFragment fileDetailsDialogFragment) {
        this.fragment = fileDetailsDialogFragment;
    }
}
