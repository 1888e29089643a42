/*
 * Leaf node for the tree adapter: a null childNode means it never expands. Its data-class equality
 * includes the mutable isChecked flag.
 */
package app.chat.model

import com.chad.library.adapter.base.entity.node.BaseNode
import com.prirara.whatsapp.status.saver.download.data.db.FileData

data class WebMediaData(
    @JvmField var isChecked: Boolean,
    var fileExist: Boolean,
    val fileData: FileData
) : BaseNode() {
    override val childNode: MutableList<BaseNode>?
        get() = null
}
