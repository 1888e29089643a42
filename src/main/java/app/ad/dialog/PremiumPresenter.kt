/*
 * Holds a context and an optional listener for premium dialog actions.
 */
package app.ad.dialog

import android.content.Context

/**
 * 对话框管理器
 */
class PremiumPresenter(
    val context: Context
) {
    var premiumListener: PremiumDialogListener? = null
}
