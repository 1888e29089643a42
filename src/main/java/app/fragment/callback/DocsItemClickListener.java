/*
 * Click handler for the delete entry of a document's popup menu: it closes the popup and then
 * hands the media item captured at construction to the fragment's deleteFile.
 */
package app.fragment.callback;

import android.view.View;
import android.widget.PopupWindow;

import app.chat.model.WebMediaData;
import com.prirara.whatsapp.status.saver.download.ui.fragment.DocsFragment;

public final class DocsItemClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final DocsFragment docsFragment;
    public final WebMediaData webMediaData;

    public DocsItemClickListener(PopupWindow popupWindow, DocsFragment docsFragment, WebMediaData webMediaData) {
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
        // The popup is closed first. Deletion is then left entirely to the fragment, which
        // receives the same item the popup was opened for, so this class keeps no state of its own
        // beyond the three references.
        popupWindow.dismiss();
        docsFragment.deleteFile(webMediaData);
    }
}
