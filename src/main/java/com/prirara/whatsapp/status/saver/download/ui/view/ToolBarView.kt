/*
 * A toolbar that switches between a home group and a selection group, and turns each icon tap into
 * one OperationType sent to a single ToolBarListener. initStyle picks the mode and decides whether
 * the action icon reports DOWNLOAD or DELETE. updateSelectedCount then enables or dims that icon,
 * and exitSelectMode returns to the home group. The selecting flag mirrors which group is visible.
 */
package com.prirara.whatsapp.status.saver.download.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.databinding.LayoutWebToolBarBinding

class ToolBarView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs), View.OnClickListener {
    /**
     * Taps made while this is null are dropped.
     */
    var listener: ToolBarListener? = null

    enum class OperationType {
        BACK, SHARE, HELP,
        REPOST, ENTER_SELECT, CLOSE_SELECT, DELETE,
        DOWNLOAD, SELECT_ALL, UNSELECT_ALL, SELECTING
    }

    enum class ButtonType {
        DELETE, DOWNLOAD
    }

    lateinit var mBinding: LayoutWebToolBarBinding
    var selecting = false
    private lateinit var mContext: Context

    init {
        val customView = inflate(context, R.layout.layout_web_tool_bar, this)
        mContext = this.context

        // inflate with this as root attaches the layout and returns this view, so the binding is
        // made on the toolbar itself.
        mBinding = LayoutWebToolBarBinding.bind(customView)
        mBinding.ivBack.setOnClickListener(this)
        mBinding.ivHelp.setOnClickListener(this)
        mBinding.ivCloseSelect.setOnClickListener(this)
        mBinding.ivSelectAll.setOnClickListener(this)
        mBinding.ivShare.setOnClickListener(this)
        mBinding.ivRepost.setOnClickListener(this)
        mBinding.ivDownload.setOnClickListener(this)
    }

    /**
     * Shows the title and the home group (state DEFAULT_STATE) and sets the action button for the
     * given type: selected reports DOWNLOAD, unselected DELETE.
     */
    fun initStyle(title: String, state: Int, buttonType: ButtonType) {
        mBinding.tvTitle.text = title
        // Any state other than DEFAULT_STATE means selection mode; for example, state 1 shows
        // groupSelecting and hides groupHome.
        selecting = state != DEFAULT_STATE
        mBinding.groupHome.visibility = if (selecting) GONE else VISIBLE
        mBinding.groupSelecting.visibility = if (selecting) VISIBLE else GONE
        // onClick later reads this selected flag to send DOWNLOAD or DELETE.
        mBinding.ivDownload.isSelected = buttonType == ButtonType.DOWNLOAD
    }

    fun updateSelectedCount(count: Int) {
        mBinding.tvSelectCount.text = mContext.getString(R.string.toolbar_selected_count, count)
        // With count 0 the icon is half transparent and disabled, and a disabled view does not
        // deliver its click to onClick.
        if (count > 0) {
            mBinding.ivDownload.alpha = 1f
            mBinding.ivDownload.isEnabled = true
        } else {
            mBinding.ivDownload.alpha = 0.5f
            mBinding.ivDownload.isEnabled = false
        }
    }

    fun exitSelectMode() {
        selecting = false
        mBinding.groupSelecting.visibility = GONE
        mBinding.groupHome.visibility = VISIBLE
    }

    interface ToolBarListener {
        fun onOperationType(actionType: OperationType)
    }

    override fun onClick(v: View?) {
        if (v == mBinding.ivBack) {
            listener?.onOperationType(OperationType.BACK)
        } else if (v == mBinding.ivHelp) {
            listener?.onOperationType(OperationType.HELP)
        } else if (v == mBinding.ivCloseSelect) {
            listener?.onOperationType(OperationType.CLOSE_SELECT)
        } else if (v == mBinding.ivSelectAll) {
            // The icon toggles first and then reports its new state: an unselected icon becomes
            // selected and sends SELECT_ALL, and a second tap sends UNSELECT_ALL.
            mBinding.ivSelectAll.isSelected = !mBinding.ivSelectAll.isSelected
            mBinding.ivSelectAll.isSelected
            listener?.onOperationType(
                if (mBinding.ivSelectAll.isSelected) OperationType.SELECT_ALL
                else OperationType.UNSELECT_ALL
            )
        } else if (v == mBinding.ivShare) {
            listener?.onOperationType(OperationType.SHARE)
        } else if (v == mBinding.ivRepost) {
            listener?.onOperationType(OperationType.REPOST)
        } else if (v == mBinding.ivDownload) {
            listener?.onOperationType(
                if (mBinding.ivDownload.isSelected) OperationType.DOWNLOAD
                else OperationType.DELETE
            )
        }
    }

    companion object {
        /**
         * initStyle treats this state value as the home, non-selecting mode.
         */
        const val DEFAULT_STATE = 0
    }

}
