/*
 * Renders date title rows in a node-based adapter. Nodes of view type 1 inflate layout_item_date,
 * and each shows its TimeBean title in txtDate.
 */
package app.adapter.listeners

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.bean.TimeBean

class TimeTitleProvider() : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.layout_item_date

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val message = "convert time title: $item"
        // Any node given view type 1 must be a TimeBean, or this cast throws.
        val bean = item as TimeBean
        helper.setText(R.id.txtDate, bean.title)
    }
}
