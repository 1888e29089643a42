/*
 * Popup menu handler that closes the popup and opens a FileDeleteDialog for the captured document.
 * The dialog's callback is a DocsFragment$showMorePopupWindow$4$1 built from the dialog, the
 * fragment, the item and the activity, so the dialog's outcome is handled there rather than in
 * this class.
 */
package app.fragment.callback;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import app.chat.model.WebMediaData;
import com.prirara.whatsapp.status.saver.download.ui.dialog.FileDeleteDialog;
import com.prirara.whatsapp.status.saver.download.ui.fragment.DocsFragment;
import com.prirara.whatsapp.status.saver.download.ui.fragment.DocsFragment$showMorePopupWindow$4$1;

public final class ShowMoreMenuListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final DocsFragment docsFragment;
    public final WebMediaData webMediaData;

    public ShowMoreMenuListener(PopupWindow popupWindow, DocsFragment docsFragment, WebMediaData webMediaData) {
        this.popupWindow = popupWindow;
        this.docsFragment = docsFragment;
        this.webMediaData = webMediaData;
    }

    @Override
    public final void onClick(View view) {
        PopupWindow popupWindow = this.popupWindow;
        DocsFragment docsFragment = this.docsFragment;
        WebMediaData webMediaData = this.webMediaData;
        DocsFragment.Companion companion = DocsFragment.Companion;
        b.m0.c.l.f(popupWindow, "$popWindow");
        b.m0.c.l.f(docsFragment, "this$0");
        b.m0.c.l.f(webMediaData, "$webMediaData");
        popupWindow.dismiss();
        // A fragment that has no activity gets no dialog, though the popup has already been
        // dismissed.
        FragmentActivity activity = docsFragment.getActivity();
        if (activity != null) {
            FileDeleteDialog fileDeleteDialog = new FileDeleteDialog(activity);
            DocsFragment$showMorePopupWindow$4$1 docsFragment$showMorePopupWindow$4$1 = new DocsFragment$showMorePopupWindow$4$1(fileDeleteDialog, docsFragment, webMediaData, activity);
            b.m0.c.l.f(docsFragment$showMorePopupWindow$4$1, "callback");
            // The callback is set before show, so it is in place for whatever choice the user
            // makes in the dialog.
            fileDeleteDialog.callback = docsFragment$showMorePopupWindow$4$1;
            fileDeleteDialog.show();
        }
    }
}
