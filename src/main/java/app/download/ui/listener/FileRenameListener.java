/*
 * Confirm-button handler for a rename dialog: when the given text view is selected, reads the
 * edited name, stores it in the shared newFileName reference and asks the activity to rename the
 * download bean's file, passing the dialog along.
 */
package app.download.ui.listener;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.prirara.whatsapp.status.saver.download.bean.DownloadBean;
import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

import kotlin.jvm.internal.Ref;

public final class FileRenameListener implements View.OnClickListener {
    public final WhatsWebActivity activity;
    public final TextView textView;
    /**
     * Kotlin Ref.ObjectRef holder passed in by the dialog's creator, so the name written here is
     * visible to that code after the click.
     */
    public final Ref.ObjectRef<String> newFileName;
    public final AppCompatEditText editText;
    public final DownloadBean downloadBean;
    public final Dialog dialog;

    public FileRenameListener(WhatsWebActivity activity, TextView textView, Ref.ObjectRef<String> newFileName, AppCompatEditText editText, DownloadBean downloadBean, Dialog dialog) {
        this.activity = activity;
        this.textView = textView;
        this.newFileName = newFileName;
        this.editText = editText;
        this.downloadBean = downloadBean;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String message = "showFileRenameDialog mDownloading: " + activity.mDownloading + " isSelected: " + textView + ".isSelected";
        // An unselected text view makes the click do nothing, and this listener itself never
        // closes the dialog.
        if (textView.isSelected()) {
            String fileName = String.valueOf(editText.getText());
            newFileName.element = fileName;
            activity.renameFile(fileName, downloadBean, dialog);
        }
    }
}
