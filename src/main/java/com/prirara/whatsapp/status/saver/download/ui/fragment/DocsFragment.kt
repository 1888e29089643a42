/*
 * Shows the documents list of the shared WebFileManagerViewModel as a flat list of rows.
 * setupViews registers DocsListObserver on the model's documents, gives WebDocsAdapter the mData
 * list, and requests the documents on the first load only. Taps check or uncheck items and tell
 * the model to recount. The host and the base class reach the list through getAdapter, getItems
 * and getEmptyView.
 */
package com.prirara.whatsapp.status.saver.download.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.listeners.ExpandableListener
import app.chat.model.WebMediaData
import app.fragment.callback.DocsListObserver
import com.chad.library.adapter.base.entity.node.BaseNode
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.adapter.WebDocsAdapter
import com.prirara.whatsapp.status.saver.download.databinding.FragmentImageBinding
import com.prirara.whatsapp.status.saver.download.ui.activity.webfilemanager.FileManagerActivity

/**
 * The document tab of the web file manager, type code 4: a plain list of the saved documents.
 * In selection mode a tap checks or unchecks a document; a long press starts selection mode.
 */
class DocsFragment : AbsFileFragment<FragmentImageBinding, BaseNode>() {
    companion object {
        fun getInstance() = DocsFragment()
    }

    @JvmField
    var adapter: WebDocsAdapter? = null

    override fun inflateBinding() = FragmentImageBinding.inflate(layoutInflater)

    override fun setupViews(savedInstanceState: Bundle?) {
        // Observed with the view lifecycle, so the observer stops when the view is destroyed and a
        // recreated view registers a fresh one.
        viewModel.documents.observe(viewLifecycleOwner, DocsListObserver(this))
        binding.imageList.layoutManager = LinearLayoutManager(context)
        // The adapter holds this same list, which getItems also returns.
        mData = ArrayList()
        val docsAdapter = WebDocsAdapter(mData)
        adapter = docsAdapter
        binding.imageList.adapter = docsAdapter
        // When the view is created again, the observer is handed the list the model already holds,
        // so no new load is requested.
        if (isFirstLoad) {
            viewModel.getDocuments()
        }
        docsAdapter.setOnItemClickListener { quickAdapter, _, position ->
            val item = quickAdapter.getItem(position) as? WebMediaData
            // A tap changes nothing unless the row is a file, the host is a FileManagerActivity in
            // edit mode and the selection boxes are shown.
            if (item != null && (activity as? FileManagerActivity)?.isEditMode() == true && isSelectionShown) {
                item.isChecked = !item.isChecked
                // Only that row is redrawn, then the model recounts the checked documents.
                quickAdapter.notifyItemChanged(position)
                viewModel.updateSelectionState(getFileType())
            }
        }
        docsAdapter.setOnItemLongClickListener { _, _, _ ->
            if (!isInFileManager()) {
                setSelectionMode(true)
            }
            // Returning true consumes the long press in every case, even inside the file manager,
            // where it does nothing.
            true
        }
    }

    override fun getFileType(): Int {
        return 4
    }

    override fun getAdapter(): ExpandableListener {
        // Throws if called before setupViews has created the adapter.
        return adapter!!
    }

    fun getItems(): MutableList<BaseNode> = mData

    /** Refreshes the selection count when the host's current tab (its type code) is this one. */
    fun updateCount(currentType: Int) {
        if (currentType == getFileType()) {
            viewModel.updateSelectionState(getFileType())
        }
    }

    /**
     * Inflated against the list for its layout parameters but not attached to it.
     */
    fun getEmptyView(): View = layoutInflater.inflate(
        R.layout.view_empty_file_state,
        binding.imageList,
        false
    ).apply {
        this.findViewById<TextView>(R.id.tv_empty_desc).text = getString(R.string.empty_doc_state)
    }
}
