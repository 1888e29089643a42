/*
 * Callback for a dialog's two buttons; only the positive click carries a type code.
 */
package app.download.ui.dialog

public interface DialogClickListener {
    public fun onNegativeClick()
    public fun onPositiveClick(type: Int)
}
