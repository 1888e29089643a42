/*
 * Binds web document entries to rows showing a file name, a selection check and a copy button, and
 * switches between check and copy by an edit-mode flag. ExpandableListener callbacks drive the
 * flag. onExpandChanged only stores it, and rows redraw when onCollapseAll refreshes the whole
 * list.
 */
package com.prirara.whatsapp.status.saver.download.adapter

import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prirara.whatsapp.status.saver.download.R
import app.chat.model.WebMediaData
import app.adapter.listeners.ExpandableListener

class WebDocsAdapter(
    fileData: MutableList<BaseNode>
) :
    BaseQuickAdapter<BaseNode, BaseViewHolder>(
        R.layout.item_rv_web_docs,
        fileData
    ), ExpandableListener {
    
    /**
     * Taps on close_layout and ivCopy, and long presses on close_layout, are reported through the
     * base adapter's child listeners.
     */
    init {
        addChildClickViewIds(R.id.close_layout, R.id.ivCopy)
        addChildLongClickViewIds(R.id.close_layout)
    }
    
    override fun setOnItemChildClick(v: View, position: Int) {
        super.setOnItemChildClick(v, position)
    }
    
    private var editMode = false
    
    override fun onExpandChanged(editMode: Boolean) {
        this.editMode = editMode
    }
    
    override fun onCollapseAll() {
        notifyDataSetChanged()
    }
    
    /**
     * Every node is cast to WebMediaData. In edit mode the check mirrors isChecked and the copy
     * button is gone. Otherwise the check is INVISIBLE, so it keeps its layout space.
     */
    override fun convert(holder: BaseViewHolder, item: BaseNode) {
        val fileData = (item as WebMediaData)
        val ivCheck = holder.getView<ImageView>(R.id.ivCheck)
        val ivCopy = holder.getView<ImageView>(R.id.ivCopy)
        
        
        if (editMode) {
            ivCheck.visibility = VISIBLE
            ivCheck.isSelected = fileData.isChecked
            ivCopy.visibility = GONE
        } else {
            ivCheck.visibility = INVISIBLE
            ivCopy.visibility = VISIBLE
        }
        
        holder.setText(R.id.tvFileName, fileData.fileData.fileName)
    }
}
