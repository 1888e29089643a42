package app.ui.media;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class PopupFrameLayout extends FrameLayout {
    public PopupFrameLayout(@NonNull Context context) {
        super(context, null, 0);
        // Inflates its fixed layout into itself on construction.
        inflate(getContext(), 2131558557, this);
    }
}
