/*
 * Holds the settings a media details view is opened with. Every field except the activity and
 * media type has a default and can be changed after construction.
 */
package com.prirara.whatsapp.status.saver.download.ui.fragment

import androidx.fragment.app.FragmentActivity
import com.prirara.whatsapp.status.saver.download.bean.DisplayMediaFile
import app.fragment.callback.DefaultMediaActionListener
import app.fragment.callback.MediaActionListener
import app.fragment.callback.MediaFragmentLifecycle

class DetailsParams(val activity: FragmentActivity, val mediaType: Int) {


    var position = 0

    var showDelete = true
    var showShare = true
    var mediaFiles: ArrayList<DisplayMediaFile> = ArrayList()
    /**
     * The default callback gives onDelete an empty body; the other actions come from
     * DefaultMediaActionListener.
     */
    var operationCallback: MediaActionListener = object : DefaultMediaActionListener() {
        override fun onDelete(index: Int, item: DisplayMediaFile) {}
    }
    var selectionListener: MediaFragmentLifecycle? = null
}
