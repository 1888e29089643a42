package dialogs;

import android.view.View;

/**
 * The view in which a marked part of a text was acted on.
 */
public final class DialogView {
    public final View view;

    public DialogView(View view) {
        this.view = view;
    }
}
