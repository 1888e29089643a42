/*
 * Holds adapter items in a mutable list plus an actual data size that is kept apart from the
 * list's own size.
 */
package app.download.data

import com.chad.library.adapter.base.entity.MultiItemEntity

public data class MediaData(var data: MutableList<MultiItemEntity>, val actualDataSize: Int)
