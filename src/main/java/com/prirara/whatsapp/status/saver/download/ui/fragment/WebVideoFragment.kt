/*
 * Shows the shared view model's videos in a three-column grid, reusing the image layout binding
 * and reporting file type 2 to the base class. setupViews observes the video list for the life of
 * the view and builds a fresh list and WebVideoAdapter. It requests videos on every call and
 * attaches child-click, item-click and long-click handlers. Tapping an item's option view hands
 * the current video list and the tapped item to FileManagerActivity to show their details.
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
import com.prirara.whatsapp.status.saver.download.adapter.WebVideoAdapter
import com.prirara.whatsapp.status.saver.download.databinding.FragmentImageBinding
import app.chat.model.WebMediaData
import app.fragment.callback.WebVideoItemClickListener
import app.fragment.callback.WebVideoItemLongClickListener
import app.fragment.callback.WebVideoListObserver
import com.prirara.whatsapp.status.saver.download.ui.activity.webfilemanager.FileManagerActivity
import com.prirara.whatsapp.status.saver.download.ui.view.WebFileGridItemDecoration

class WebVideoFragment : AbsFileFragment<FragmentImageBinding, BaseNode>() {
    companion object {
        fun getInstance() = WebVideoFragment()
    }

    lateinit var mAdapter: WebVideoAdapter
    override fun inflateBinding() = FragmentImageBinding.inflate(layoutInflater)

    override fun setupViews(savedInstanceState: Bundle?) {
        // The fragment's view is the lifecycle owner here.
        viewModel.videos.observe(viewLifecycleOwner, WebVideoListObserver(this))
        binding.imageList.run {
            this.layoutManager = GridLayoutManager(this@WebVideoFragment.context, 3)
            this.addItemDecoration(WebFileGridItemDecoration(3, 2F, false))
        }
        // Each setupViews call replaces mData and mAdapter with a new empty list and adapter bound
        // to the grid.
        mData = ArrayList()
        mAdapter = WebVideoAdapter(mData)
        binding.imageList.adapter = mAdapter
        // Unlike the image fragment, this requests videos on every setupViews call, whatever the
        // value of isFirstLoad.
        viewModel.getVideos()
        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                when (view.id) {
                    // The video list may be null before any load, and the item is null if it is
                    // not a WebMediaData; nothing is shown when the host is not a
                    // FileManagerActivity.
                    R.id.fiv_option -> {
                        // 显示信息
                        (activity as? FileManagerActivity)?.showFileDetails(
                            viewModel.videos.value,
                            adapter.getItem(position) as? WebMediaData
                        )
                    }
                }
            }

        })
        mAdapter.setOnItemClickListener(WebVideoItemClickListener(this))
        mAdapter.setOnItemLongClickListener(WebVideoItemLongClickListener(this))
    }

    override fun getFileType(): Int {
        return 2
    }

    override fun getAdapter(): ExpandableListener {
        return mAdapter
    }

    /**
     * Same empty-state layout as the image fragment, with the video text; it is inflated
     * unattached, with the grid as parent for its layout params.
     */
    fun createEmptyView() = layoutInflater.inflate(
        R.layout.view_empty_file_state,
        binding.imageList,
        false
    ).apply {
        this.findViewById<TextView>(R.id.tv_empty_desc).text =
            getString(R.string.empty_video_state)
    }
}
