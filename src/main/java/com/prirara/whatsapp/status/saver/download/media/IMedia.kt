/*
 * Gives AudioPlayController the list adapter and, optionally, a layout manager for visibility
 * checks; by default there is none.
 */
package com.prirara.whatsapp.status.saver.download.media

import androidx.recyclerview.widget.LinearLayoutManager
import app.media.model.MediaItem
import app.media.model.MediaItemAdapter

interface IMedia<E : MediaItem, A : MediaItemAdapter<E>> {
    val adapter: A

    val layoutManager: LinearLayoutManager?
        get() = null
}
