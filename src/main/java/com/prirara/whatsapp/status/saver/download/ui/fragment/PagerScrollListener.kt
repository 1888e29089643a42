package com.prirara.whatsapp.status.saver.download.ui.fragment

import androidx.recyclerview.widget.RecyclerView

internal class PagerScrollListener(private val owner: FileDetailsDialogFragment<*>) : RecyclerView.OnScrollListener() {
    private var currentPage = -1  // 记录当前页面索引

    /**
     * Ignores every state except idle, so the snap lookup runs once per settled scroll.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return
        }
        owner.pagerSnapHelper.findSnapView(owner.layoutManager)
    }
}
