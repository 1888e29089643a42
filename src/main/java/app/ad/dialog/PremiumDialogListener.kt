/*
 * Callbacks for the premium dialog: buy premium, dismiss, or watch.
 */
package app.ad.dialog

/**
 * 对话框监听器
 */
interface PremiumDialogListener {
    fun onClickPremium()
    fun onDismiss()
    fun onWatch()
}
