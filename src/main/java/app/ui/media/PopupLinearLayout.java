package app.ui.media;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import com.prirara.whatsapp.status.saver.download.R;

/**
 * A LinearLayout that inflates the indeterminate progress stub into itself on construction;
 * ColoredPopupLayout uses it as its header.
 */
public class PopupLinearLayout extends LinearLayout {
    public PopupLinearLayout(@NonNull Context context) {
        super(context, null, 0);
        inflate(getContext(), R.layout.md_stub_progress_indeterminate, this);
    }
}
