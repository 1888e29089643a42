/*
 * Click handler for the delete dialog's confirm action: it closes the dialog first, then asks the
 * dialog's callback, if one is set, to carry out the deletion.
 */
package app.download.ui.dialog;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.dialog.FileDeleteDialog;

public final class FileDeleteConfirmClick implements View.OnClickListener {  public final FileDeleteDialog dialog;

    @Override
    public final void onClick(View view) {
        FileDeleteDialog dialog = this.dialog;
        b.m0.c.l.f(dialog, "this$0");
        dialog.dismiss();
        FileDeleteDialog.Callback callback = dialog.callback;
        // A null callback means the dialog closes and nothing is deleted.
        if (callback != null) {
            callback.onDelete();
        }
    }

    public FileDeleteConfirmClick(FileDeleteDialog dialog) {
        this.dialog = dialog;
    }}
