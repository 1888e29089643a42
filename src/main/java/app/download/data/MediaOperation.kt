/*
 * Immutable value that pairs a MediaEntity with its index.
 */
package app.download.data

import com.prirara.whatsapp.status.saver.download.data.entity.MediaEntity

data class MediaOperation(
    val index: Int,
    val mediaEntity: MediaEntity
)
