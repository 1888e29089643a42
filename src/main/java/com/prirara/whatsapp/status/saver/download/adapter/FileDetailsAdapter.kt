package com.prirara.whatsapp.status.saver.download.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.bean.DisplayMediaFile

/**
 * The pages of FileDetailsDialogFragment, one file each: the picture, or for a video or GIF its
 * cover under the overlay that the player hides once it plays. A tap on the page is a child click
 * on full_screen_button.
 */
class FileDetailsAdapter<T : DisplayMediaFile>(files: ArrayList<T>) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_file_details, files) {

    init {
        addChildClickViewIds(R.id.full_screen_button)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        val isVideo = item.type == 2 || item.type == 64
        val image = holder.getView<ImageView>(if (isVideo) R.id.file_video else R.id.full_screen_button)
        holder.getView<View>(R.id.video_player_overlay).visibility = if (isVideo) View.VISIBLE else View.GONE
        Glide.with(context).load(item.filePath).error(R.drawable.recovery_cover_placeholder).into(image)
    }
}
