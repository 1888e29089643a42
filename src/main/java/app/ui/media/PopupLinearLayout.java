package app.ui.media;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public class PopupLinearLayout extends LinearLayout {
    public PopupLinearLayout(@NonNull Context context) {
        super(context, null, 0);
        // Inflates its fixed layout into itself on construction.
        inflate(getContext(), 2131558556, this);
    }
}
