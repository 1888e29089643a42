package app.download.data

import com.chad.library.adapter.base.entity.MultiItemEntity

public data class MediaData(var data: List<MultiItemEntity>, val actualDataSize: Int)
