/*
 * Shows the shared view model's images in a three-column grid inside the file manager screen and
 * reports file type 1 to the base class. setupViews observes the image list for the life of the
 * fragment's view. It then builds a fresh list and WebImageAdapter, asks the view model to load
 * images on a first load, and wires item, child and long clicks on the adapter. Tapping an item's
 * option view sends the current image list and the tapped item to FileManagerActivity to show
 * their details.
 */
package com.prirara.whatsapp.status.saver.download.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.prirara.whatsapp.status.saver.download.R
import app.adapter.listeners.ExpandableListener
import com.prirara.whatsapp.status.saver.download.adapter.WebImageAdapter
import com.prirara.whatsapp.status.saver.download.databinding.FragmentImageBinding
import app.chat.model.WebMediaData
import app.fragment.callback.ImageItemClickListener
import app.fragment.callback.ImageItemLongClickListener
import app.fragment.callback.ImageListObserver
import com.prirara.whatsapp.status.saver.download.ui.activity.webfilemanager.FileManagerActivity
import com.prirara.whatsapp.status.saver.download.ui.view.WebFileGridItemDecoration

class ImageFragment : AbsFileFragment<FragmentImageBinding, BaseNode>() {
    companion object {
        fun getInstance(): ImageFragment {
            return ImageFragment()
        }
    }

    lateinit var mAdapter: WebImageAdapter

    override fun inflateBinding(): FragmentImageBinding {
        return FragmentImageBinding.inflate(layoutInflater)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // The observer uses the view lifecycle owner, so it lives as long as this view.
        viewModel.images.observe(viewLifecycleOwner, ImageListObserver(this))
        binding.imageList.run {
            this.layoutManager = GridLayoutManager(this@ImageFragment.context, 3)
            this.addItemDecoration(WebFileGridItemDecoration(3, 2F, false))
        }
        // Each setupViews call replaces mData and mAdapter with a new empty list and adapter bound
        // to the grid.
        mData = ArrayList()
        mAdapter = WebImageAdapter(mData)
        binding.imageList.adapter = mAdapter
        // Images are requested only while isFirstLoad is true.
        if (isFirstLoad) {
            viewModel.getImages()
        }
        mAdapter.setOnItemClickListener(ImageItemClickListener(this))
        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                when (view.id) {
                    // The list value may be null before any load, and the item is null if it is
                    // not a WebMediaData; both are passed through as they are. Nothing happens if
                    // the host is not a FileManagerActivity.
                    R.id.fiv_option -> {
                        // 显示信息
                        (activity as? FileManagerActivity)?.showFileDetails(
                            viewModel.images.value,
                            adapter.getItem(position) as? WebMediaData
                        )
                    }
                }
            }

        })
        mAdapter.setOnItemLongClickListener(ImageItemLongClickListener(this))
    }

    /**
     * The base class passes this to viewModel.updateSelectionState; the video fragment uses 2.
     */
    override fun getFileType(): Int {
        return 1
    }

    override fun getAdapter(): ExpandableListener {
        return mAdapter
    }

    /**
     * The view is inflated with the grid as parent for its layout params but is not attached, so
     * the caller decides where it goes. getString needs the fragment to be attached to a context.
     */
    fun createEmptyView() = layoutInflater.inflate(
        R.layout.view_empty_file_state,
        binding.imageList,
        false
    ).apply {
        this.findViewById<TextView>(R.id.tv_empty_desc).text =
            getString(R.string.empty_image_state)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
