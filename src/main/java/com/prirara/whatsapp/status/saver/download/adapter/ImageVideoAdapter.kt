/*
 * Two node providers draw one flat node list: TimeProvider draws headers across the full span, and
 * FileProvider draws file thumbnails. getItemType picks between them by the node's class. editMode
 * is set through the ExpandableListener callbacks and read by FileProvider on each bind, so a full
 * refresh is what shows or hides the check marks.
 */
package com.prirara.whatsapp.status.saver.download.adapter

import android.view.View
import android.widget.ImageView
import app.adapter.listeners.ExpandableListener
import app.chat.model.WebMediaData
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.bean.TimeBean
import java.io.File

/**
 * Grid of saved web images or videos under day headers (TimeBean). In selection mode each file
 * shows its check mark; a tap on fiv_option asks for the file's details.
 */
open class ImageVideoAdapter(data: MutableList<BaseNode>) : BaseNodeAdapter(data), ExpandableListener {
    /**
     * Whether check marks show. A change takes effect only when rows are rebound.
     */
    private var editMode = false

    init {
        // Each provider is registered under the view type that getItemType returns for its nodes.
        addFullSpanNodeProvider(TimeProvider())
        addNodeProvider(FileProvider())
        addChildClickViewIds(R.id.fiv_option)
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // Any node that is not a TimeBean counts as a file, and FileProvider casts it to
        // WebMediaData. The list may therefore hold only these two node kinds.
        return if (data[position] is TimeBean) TYPE_TIME else TYPE_FILE
    }

    override fun onExpandChanged(expandButton: Boolean) {
        // Every row is rebound because each visible file must redraw its check mark.
        editMode = expandButton
        notifyDataSetChanged()
    }

    override fun onCollapseAll() {
        notifyDataSetChanged()
    }

    private class TimeProvider : BaseNodeProvider() {
        override val itemViewType = TYPE_TIME
        override val layoutId = R.layout.item_web_file_time

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            helper.setText(R.id.tv_time, (item as TimeBean).title)
        }
    }

    /**
     * Inner, so that convert can read the adapter's editMode.
     */
    private inner class FileProvider : BaseNodeProvider() {
        override val itemViewType = TYPE_FILE
        override val layoutId = R.layout.item_web_file

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val file = (item as WebMediaData).fileData
            Glide.with(context).load(File(file.filePath)).into(helper.getView<ImageView>(R.id.iv_thumb))
            // Selection shows on the whole item and on the check view. The check view is visible
            // only in edit mode.
            helper.itemView.isSelected = item.isChecked
            helper.getView<View>(R.id.iv_check).visibility = if (editMode) View.VISIBLE else View.GONE
            helper.getView<View>(R.id.iv_check).isSelected = item.isChecked
        }
    }

    companion object {
        const val TYPE_TIME = 0
        const val TYPE_FILE = 1
    }
}
