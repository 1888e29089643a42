/*
 * Click handler that dismisses whichever dialog the docs fragment's dialog field holds at the
 * moment of the click, not one captured when the listener was built; RenameDialogListener attaches
 * it to its cancel button, so it closes the rename dialog stored there.
 */
package app.fragment.callback;

import android.app.Dialog;
import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.fragment.DocsFragment;

public final class DialogDismissListener implements View.OnClickListener {
    public final DocsFragment docsFragment;

    public DialogDismissListener(DocsFragment docsFragment) {
        this.docsFragment = docsFragment;
    }

    @Override
    public final void onClick(View view) {
        DocsFragment docsFragment = this.docsFragment;
        DocsFragment.Companion companion = DocsFragment.Companion;
        b.m0.c.l.f(docsFragment, "this$0");
        Dialog dialog = docsFragment.dialog;
        b.m0.c.l.c(dialog);
        dialog.dismiss();
    }
}
