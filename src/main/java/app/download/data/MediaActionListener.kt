/*
 * Callback that reports whether the MediaEntity at a list index was downloaded or failed, along
 * with a type code.
 */
package app.download.data

import com.prirara.whatsapp.status.saver.download.data.entity.MediaEntity

public interface MediaActionListener {
    public fun onMediaDownloaded(index: Int, entity: MediaEntity, type: Int)
    public fun onMediaFailed(index: Int, entity: MediaEntity, type: Int)
}
