/*
 * Shows a full-width loading dialog with the loading string and an image rotating one turn per
 * second. showLoadingDialog configures the builder with the loading layout and shows the dialog.
 * The init block sizes the window, binds the custom view and sets the text, onCreate starts the
 * animation, and the dismiss override stops it. Unlike AdLoadingDialog2, it has no time limit and
 * no callbacks.
 */
package com.prirara.whatsapp.status.saver.download.ui.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.databinding.LayoutLoadingBinding
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper
import com.afollestad.materialdialogs.MaterialDialog

class LoadingDialog(context: Context, builder: MaterialDialog.Builder) : MaterialDialog(builder) {
    private lateinit var binding: LayoutLoadingBinding
    private var animator: ObjectAnimator? = null

    init {
        window?.run {
            attributes = attributes?.also {
                // 根据你的设计修改对话框的宽度
                it.width = DateHelper.getScreenWidth()
            }
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(android.R.color.transparent)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // customView!! relies on the builder holding a custom view, and binding must be ready
            // before onCreate starts the animator on it.
            binding = LayoutLoadingBinding.bind(customView!!).also {
                it.loadingText.text = context.getText(R.string.loading)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animator = ObjectAnimator.ofFloat(binding.loadingImage, "rotation", 0f, 360f).apply {
            duration = 1000 // 动画持续时间，例如1秒
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    /**
     * The animator is cancelled only through this override, and the null-safe call covers a
     * dismiss that happens before onCreate has run.
     */
    override fun dismiss() {
        super.dismiss()
        animator?.cancel()
    }

    companion object {

        /**
         * 显示loading
         */
        fun showLoadingDialog(
            context: Context,
        ): LoadingDialog {
            with(MaterialDialog.Builder(context)) {
                customView(R.layout.layout_loading, false)
                cancelable(true)
                val loadingDialog = LoadingDialog(context, this)
                loadingDialog.show()
                return loadingDialog
            }
        }
    }
}
