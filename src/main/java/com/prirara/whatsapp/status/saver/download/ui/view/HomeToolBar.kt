/*
 * Home-screen toolbar that inflates its own layout and routes every button click through one
 * onClick. Each click is reported to a single ToolBarListener as an OperationType. A select-mode
 * flag changes what the back button means: in select mode it leaves select mode and reports
 * CLOSE_SELECT, otherwise it reports BACK. exitSelectMode swaps the select group and the
 * share/repost buttons for the normal group and title. It then re-applies the title from the
 * current storage version.
 */
package com.prirara.whatsapp.status.saver.download.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.databinding.LayoutHomeToolBarBinding
import app.storage.paths.StoragePaths
import app.ui.media.RecoveryDialogLongClickListener

class HomeToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle), View.OnClickListener {
    companion object {
        const val MODE_NORMAL = 0
    }

    enum class OperationType {
        /**
         * 点击了返回按钮
         **/
        BACK,

        ENTER_SELECT,

        /**
         * 关闭选择模式
         **/
        CLOSE_SELECT,

        /**
         * 执行删除操作
         **/
        DELETE,

        /**
         * 执行分享操作
         **/
        SHARE,

        /**
         * 执行转发操作
         **/
        REPOST,

        /**
         * 选择全部
         **/
        SELECT_ALL,

        /**
         * 取消选择全部
         **/
        UNSELECT_ALL,

        /**
         * 点击了内部分享
         **/
        INTERNAL_REFERRAL,

        /**
         * 点击了关于
         **/
        ABOUT,

        /**
         * 点击了更多
         */
        MORE
    }

    interface ToolBarListener {
        /**
         * view is non-null only for MORE, where the ivMore button itself is passed to the
         * receiver.
         */
        fun onOperationType(
            type: OperationType,
            view: View? = null
        )
    }

    /**
     * When this is null, clicks still update the toolbar's own state, such as select mode and the
     * select-all toggle, but nothing is reported.
     */
    var listener: ToolBarListener? = null

    /**
     * Only the back button reads this flag, and exitSelectMode clears it. Nothing in this class
     * sets it to true, so the caller must do that when entering select mode.
     */
    var mIsSelectMode = false

    val binding: LayoutHomeToolBarBinding

    init {
        // inflate with this as the root attaches the layout to the toolbar and returns the
        // toolbar, so bind finds the child views inside it.
        val root = inflate(context, R.layout.layout_home_tool_bar, this)
        binding = LayoutHomeToolBarBinding.bind(root)
        binding.ivBack.setOnClickListener(this)
        binding.ivMore.setOnClickListener(this)
        binding.ivAbout.setOnClickListener(this)
        binding.ivSelectAll.setOnClickListener(this)
        binding.ivDelete.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.ivRepost.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        // ivAbout has two listeners: a click reports ABOUT, and a long click goes to the shared
        // long-click listener instance.
        binding.ivAbout.setOnLongClickListener(RecoveryDialogLongClickListener.INSTANCE)
        binding.ivInternalReferral.setOnClickListener(this)
        // The title is set at construction, so it reflects the storage version before any click
        // happens.
        updateTitle()
    }

    /**
     * Can also be called outside select mode; it then only re-applies the normal layout and the
     * title.
     */
    fun exitSelectMode() {
        mIsSelectMode = false
        binding.selectGroup.visibility = View.GONE
        binding.ivShare.visibility = View.GONE
        binding.ivRepost.visibility = View.GONE
        binding.normalGroup.visibility = View.VISIBLE
        binding.tvTitle.visibility = View.VISIBLE
        // Resets the select-all toggle so the next tap on it reports SELECT_ALL again.
        binding.ivSelectAll.isSelected = false
        updateTitle()
    }

    fun showSelectedCount(count: Int) {
        // count fills the placeholder in the select_title format string.
        binding.tvSelectedCount.text = context.getString(R.string.select_title, count)
    }

    fun updateTitle() {
        // Every branch sets visibility explicitly, because exitSelectMode has just made the title
        // VISIBLE. Any version other than 0 or 1 falls through to the scoped-storage title.
        when (StoragePaths.storageVersion) {
            0 -> {
                binding.tvTitle.visibility = View.GONE
            }
            1 -> {
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvTitle.text = context.getString(R.string.home_page_title_v1)
            }
            else -> {
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvTitle.text = context.getString(R.string.set_on_scoped_storage)
            }
        }
    }

    /**
     * Views are compared by identity against the bound children, so a click from any other view is
     * ignored.
     */
    override fun onClick(v: View?) {
        if (v === binding.ivBack) {
            if (mIsSelectMode) {
                // Local state is reset before the listener is notified, so the listener sees the
                // toolbar already back in normal mode.
                exitSelectMode()
                listener?.onOperationType(OperationType.CLOSE_SELECT)
            } else {
                listener?.onOperationType(OperationType.BACK)
            }
        } else if (v === binding.ivMore) {
            listener?.onOperationType(OperationType.MORE, binding.ivMore)
        } else if (v === binding.ivAbout) {
            listener?.onOperationType(OperationType.ABOUT)
        } else if (v === binding.ivSelectAll) {
            //点击了全选
            binding.ivSelectAll.isSelected = !binding.ivSelectAll.isSelected
            // The toggled selected state picks the event: the first tap reports SELECT_ALL, the
            // next reports UNSELECT_ALL, and so on until exitSelectMode resets it.
            listener?.onOperationType(if (binding.ivSelectAll.isSelected) OperationType.SELECT_ALL else OperationType.UNSELECT_ALL)
        } else if (v === binding.ivDelete) {
            listener?.onOperationType(OperationType.DELETE)
        } else if (v === binding.ivShare) {
            listener?.onOperationType(OperationType.SHARE)
        } else if (v === binding.ivRepost) {
            listener?.onOperationType(OperationType.REPOST)
        } else if (v === binding.ivClose) {
            exitSelectMode()
            listener?.onOperationType(OperationType.CLOSE_SELECT)
        } else if (v === binding.ivInternalReferral) {
            // Like ivClose, the referral button leaves select mode before it reports.
            exitSelectMode()
            listener?.onOperationType(OperationType.INTERNAL_REFERRAL)
        }
    }

}
