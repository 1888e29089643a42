/*
 * Shows a full-width, non-cancelable loading dialog with a spinning image that closes itself after
 * a time limit. showDialog configures a MaterialDialog builder with the loading layout and shows
 * the dialog. The init block sizes the window and binds the custom view, and onCreate then arms
 * the timeout and starts the rotation. If the dialog is still showing when the timeout fires,
 * onExceed runs before dismiss. Each dismiss clears any pending timeout, stops the animation and
 * calls onDismiss.
 */
package com.prirara.whatsapp.status.saver.download.ui.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.databinding.LayoutLoadingBinding
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper
import com.afollestad.materialdialogs.MaterialDialog

class AdLoadingDialog2(
    context: Context, builder: MaterialDialog.Builder,
    private val maxLoadingTimeMillis: Long,
    private val loadingCallBack: OnLoadingCallBack?
) : MaterialDialog(builder) {
    private lateinit var binding: LayoutLoadingBinding
    private val handler = Handler(Looper.getMainLooper())
    private var animator: ObjectAnimator? = null

    interface OnLoadingCallBack {
        fun onExceed()
        fun onDismiss()
    }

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
            // customView!! relies on the builder having been given a custom view, as showDialog
            // does, and binding has to be set here because onCreate reads it.
            binding = LayoutLoadingBinding.bind(customView!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removing the handler callbacks here means a dismiss before the limit keeps onExceed from
        // firing afterwards.
        setOnDismissListener {
            handler.removeCallbacksAndMessages(null)
            animator?.cancel()
            loadingCallBack?.onDismiss()
        }
        // With 5000 ms, for example, a dialog still open after five seconds reports onExceed, then
        // dismisses, which also triggers the onDismiss listener above.
        handler.postDelayed({
            if (isShowing) {
                loadingCallBack?.onExceed()
                dismiss()
            }
        }, maxLoadingTimeMillis)
        // Rotates one full turn per second and repeats until the dismiss listener cancels it.
        animator = ObjectAnimator.ofFloat(binding.loadingImage, "rotation", 0f, 360f).apply {
            duration = 1000 // 动画持续时间，例如1秒
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    companion object {

        /**
         * 显示loading
         */
        fun showDialog(
            context: Context,
            maxLoadingTimeMillis: Long,
            loadingCallBack: OnLoadingCallBack?
        ): AdLoadingDialog2 {
            with(MaterialDialog.Builder(context)) {
                customView(R.layout.layout_loading, false)
                canceledOnTouchOutside(true)
                val loadingDialog =
                    AdLoadingDialog2(context, this, maxLoadingTimeMillis, loadingCallBack)
                loadingDialog.show()
                return loadingDialog
            }
        }
    }
}
