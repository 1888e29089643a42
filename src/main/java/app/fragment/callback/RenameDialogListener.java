/*
 * Opens the rename dialog for a document from its popup menu. The click closes the popup and
 * records the item as the fragment's selected media. It then builds a new Dialog and stores it in
 * the fragment's dialog field, so DialogDismissListener and other handlers act on this instance.
 * The file name fills the edit field and the extension label. The rename button gets a
 * RenameClickListener, and the cancel button gets a dismiss listener. The window size is applied
 * only after the dialog is shown.
 */
package app.fragment.callback;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import app.chat.model.WebMediaData;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.fragment.DocsFragment;
import com.prirara.whatsapp.status.saver.download.ui.fragment.DocsFragment$showFileRenameDialog$2;
import h.d.utils.MessageHelper;


public final class RenameDialogListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final DocsFragment docsFragment;
    public final WebMediaData webMediaData;

    public RenameDialogListener(PopupWindow popupWindow, DocsFragment docsFragment, WebMediaData webMediaData) {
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
        docsFragment.selectedMedia = webMediaData;
        Dialog dialog = new Dialog(docsFragment.requireContext());
        docsFragment.dialog = dialog;
        b.m0.c.l.c(dialog);
        // 1 is Window.FEATURE_NO_TITLE, which removes the title bar; requestWindowFeature has to
        // be called before setContentView.
        dialog.requestWindowFeature(1);
        Dialog dialog2 = docsFragment.dialog;
        b.m0.c.l.c(dialog2);
        dialog2.setContentView(R.layout.rename_file_dialog);
        Dialog dialog3 = docsFragment.dialog;
        b.m0.c.l.c(dialog3);
        dialog3.setCancelable(true);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Dialog dialog4 = docsFragment.dialog;
        b.m0.c.l.c(dialog4);
        Window window = dialog4.getWindow();
        if (window != null) {
            // Copying the window's current attributes first keeps its other settings when the new
            // size is applied later.
            layoutParams.copyFrom(window.getAttributes());
            // Width is about 80.6% of the screen: on a 1080 px screen, 1080 * 0.8055556 = 870.0,
            // cast to 870. The height of -2 is WRAP_CONTENT.
            layoutParams.width = (int) (((float) DateHelper.getScreenWidth(docsFragment.requireContext())) * 0.8055556f);
            layoutParams.height = -2;
            window.setBackgroundDrawable(ResourcesCompat.getDrawable(docsFragment.getResources(), android.R.color.transparent, null));
        }
        webMediaData.mediaFile.getFileName();
        Dialog dialog5 = docsFragment.dialog;
        b.m0.c.l.c(dialog5);
        AppCompatEditText appCompatEditText = dialog5.findViewById(R.id.edt_doc_name);
        Dialog dialog6 = docsFragment.dialog;
        b.m0.c.l.c(dialog6);
        TextView textView = dialog6.findViewById(R.id.txt_extname);
        Dialog dialog7 = docsFragment.dialog;
        b.m0.c.l.c(dialog7);
        TextView textView2 = dialog7.findViewById(R.id.btn_rename);
        // The name is split at its last dot. The part before it fills the edit field, and the
        // extension feeds the fixed label. A name without a dot has no extension.
        String fileName = webMediaData.mediaFile.getFileName();
        int lastDot = fileName.lastIndexOf('.');
        String str = lastDot >= 0 ? fileName.substring(0, lastDot) : fileName;
        // Example: "report.v2.pdf" splits at the last dot into "report.v2" and ".pdf"; "notes"
        // gives "notes" and an empty extension.
        String newBuilderFromChar = lastDot >= 0 ? MessageHelper.newBuilderFromChar('.').append(fileName.substring(lastDot + 1)).toString() : "";
        textView.setText(newBuilderFromChar);
        appCompatEditText.setText(str);
        // The cursor starts at the end of the base name, and select-all-on-focus then selects the
        // whole base name when the field gains focus; the extension is never in the field.
        appCompatEditText.setSelection(str.length());
        appCompatEditText.setSelectAllOnFocus(true);
        b.m0.c.c0 c0Var = new b.m0.c.c0();
        appCompatEditText.addTextChangedListener(new DocsFragment$showFileRenameDialog$2(textView2));
        textView2.setSelected(true);
        // The listener receives the extension string computed above, which the edit field does not
        // contain, together with the field, the item and the fragment.
        textView2.setOnClickListener(new RenameClickListener(textView2, c0Var, appCompatEditText, docsFragment, webMediaData, newBuilderFromChar));
        Dialog dialog8 = docsFragment.dialog;
        b.m0.c.l.c(dialog8);
        TextView textView3 = dialog8.findViewById(R.id.btn_cancel);
        textView3.setOnClickListener(new DialogDismissListener(docsFragment));
        Dialog dialog9 = docsFragment.dialog;
        b.m0.c.l.c(dialog9);
        // The size computed earlier takes effect only here, after show, on the window fetched
        // again from the stored dialog.
        dialog9.show();
        Dialog dialog10 = docsFragment.dialog;
        b.m0.c.l.c(dialog10);
        Window window2 = dialog10.getWindow();
        if (window2 != null) {
            window2.setAttributes(layoutParams);
        }
    }
}
