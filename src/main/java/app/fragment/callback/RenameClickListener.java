/*
 * Confirm handler for a document rename dialog in DocsFragment. When the name view is selected, it
 * reads the typed name and keeps it in a shared Kotlin ObjectRef. A blank name shows a toast;
 * otherwise it launches the view model's rename coroutine on the main dispatcher with the old file
 * name and the new name joined to the kept suffix.
 */
package app.fragment.callback;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelKt;

import app.chat.model.WebMediaData;
import app.util.ToastUtil;

import com.prirara.whatsapp.status.saver.download.ui.activity.webfilemanager.DocRenameData;
import com.prirara.whatsapp.status.saver.download.ui.activity.webfilemanager.WebFileManagerViewModel;
import com.prirara.whatsapp.status.saver.download.ui.activity.webfilemanager.WebFileManagerViewModel$renameFile$1;
import com.prirara.whatsapp.status.saver.download.ui.fragment.DocsFragment;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class RenameClickListener implements View.OnClickListener {

    /**
     * Shared with the code that created this listener, so the last typed name stays visible
     * outside the click.
     */
    public final Ref.ObjectRef   newFileName;
    public final TextView nameView;
    public final AppCompatEditText editText;
    public final DocsFragment fragment;
    public final WebMediaData webMedia;
    /**
     * Appended as is to the typed name; for example, "report" with suffix ".pdf" gives
     * "report.pdf".
     */
    public final String      suffix;

    public RenameClickListener(TextView textView, Ref.ObjectRef objectRef, AppCompatEditText appCompatEditText, DocsFragment docsFragment, WebMediaData webMediaData, String str) {
        this.nameView = textView;
        this.newFileName = objectRef;
        this.editText = appCompatEditText;
        this.fragment = docsFragment;
        this.webMedia = webMediaData;
        this.suffix = str;
    }

    @Override
    public final void onClick(View view) {
        TextView nameView = this.nameView;
        Ref.ObjectRef newFileName = this.newFileName;
        AppCompatEditText editText = this.editText;
        DocsFragment fragment = this.fragment;
        WebMediaData webMedia = this.webMedia;
        String suffix = this.suffix;
        // When nameView is not selected, the click does nothing.
        if (nameView.isSelected()) {
            String name = String.valueOf(editText.getText());
            // The text is stored in the shared ref before the blank check, so blank input is kept
            // there too.
            newFileName.element = name;
            // isBlank treats whitespace-only text as empty, so input of three spaces is rejected
            // too.
            if (StringsKt.isBlank(name)) {
                ToastUtil.show(fragment.getString(2131886408), 0);
            } else {
                DocRenameData data = new DocRenameData(webMedia.fileInfo.getFileName(),
                        (String) newFileName.element + suffix, 1);
                String message = "showFileRenameDialog docRenameData: " + data;
                WebFileManagerViewModel model = fragment.getViewModel();
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(model);
                // The coroutine runs in viewModelScope, so it is cancelled when the view model is
                // cleared, not when the fragment's view goes away.
                BuildersKt.launch(viewModelScope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                        new WebFileManagerViewModel$renameFile$1(model, data, null));
            }
        }
    }
}
