package dialogs;

/**
 * Told when the user acts on a marked part of a text: the part's text, the view it was shown in
 * and the data attached to it (none so far).
 */
public interface DialogActionCallback {
    void onDialogAction(CharSequence text, DialogView dialogView, Object data);
}
