/*
 * Turns a mixed list of media entries (images, videos, voice messages, audio, documents, stickers,
 * gifs) and date headers into RecyclerView rows. Each entity's integer item type picks both a
 * layout, registered in init, and a convertX method. A full bind passes -1 and redraws everything,
 * including Glide image loads. A partial refresh sent through bindItem carries an Int payload that
 * redraws less: 1 for play progress, 2 for content without thumbnails, 4 for the checkbox. The
 * shared inSelectionMode flag decides which widgets every row shows, and child clicks on selection
 * areas flip an entry's isChecked and adjust selectedCount.
 */
package com.prirara.whatsapp.status.saver.download.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.SeekBar
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prirara.whatsapp.status.saver.download.R
import app.media.model.MediaItem
import app.media.model.MediaItemAdapter
import com.prirara.whatsapp.status.saver.download.audio.VoiceMsgProgressView
import com.prirara.whatsapp.status.saver.download.bean.AudioEntity
import com.prirara.whatsapp.status.saver.download.bean.DateEntity
import com.prirara.whatsapp.status.saver.download.bean.DocsEntity
import com.prirara.whatsapp.status.saver.download.bean.GifEntity
import com.prirara.whatsapp.status.saver.download.bean.ImageEntity
import com.prirara.whatsapp.status.saver.download.bean.MediaBean
import com.prirara.whatsapp.status.saver.download.bean.StickerEntity
import com.prirara.whatsapp.status.saver.download.bean.VideoEntity
import com.prirara.whatsapp.status.saver.download.bean.VoiceMsgEntity
import app.notification.tray.TimeFormatter
import com.bumptech.glide.Glide
import java.util.Date
import java.util.TimeZone

class MediaAdapter(data: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data), MediaItemAdapter<MediaItem> {
    /**
     * Read on every bind and child click. Changing it does not redraw rows by itself, so rows
     * already on screen keep their old look until they are rebound.
     */
    var inSelectionMode = false
    /**
     * Changed in this class only by setOnItemChildClick, by one per toggle.
     */
    var selectedCount = 0
    var pendingCount = 0
    // Implementation of MediaItemAdapter

    override fun getMediaItem(position: Int): MediaItem {
        // A position whose entity is not a MediaItem makes this cast throw ClassCastException.
        return getItem(position) as MediaItem
    }

    override fun convert(
        holder: BaseViewHolder,
        item: MultiItemEntity,
        payloads: List<Any>
    ) {
        // Each payload is cast to Int, so a payload of any other type throws. Int values other
        // than 1, 2 and 4 are skipped, and when several payloads were merged each one is applied
        // in turn.
        for (payload in payloads) {
            val p: Int = payload as Int
            if (p == 1 || p == 2 || p == 4) {
                // Same dispatch as the full bind, but with the payload value passed on. Any
                // unlisted type, such as the date header, is fully rebound whatever the payload.
                when (item.itemType) {
                    1 -> convertImage(holder, item, p)
                    2 -> convertVideo(holder, item, p)
                    4 -> convertVoiceMsg(holder, item, p)
                    8 -> convertAudio(holder, item, p)
                    16 -> convertDocs(holder, item, p)
                    32 -> convertSticker(holder, item, p)
                    64 -> convertGif(holder, item, p)
                    else -> convertDate(holder, item)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            // -1 tells each convert method to redraw everything, including the thumbnail and
            // avatar loads.
            1 -> convertImage(holder, item, -1)
            2 -> convertVideo(holder, item, -1)
            4 -> convertVoiceMsg(holder, item, -1)
            8 -> convertAudio(holder, item, -1)
            16 -> convertDocs(holder, item, -1)
            32 -> convertSticker(holder, item, -1)
            64 -> convertGif(holder, item, -1)
            else -> convertDate(holder, item)
        }
    }

    /**
     * 更新指定的Item.
     *
     * @param position item的位置.
     * @param payload  Refresh data: 1 playback progress, 2 content without thumbnails, 4 selection state; null refreshes the whole item
     */
    override fun bindItem(position: Int, payload: Any?) {
        // A non-null payload reaches convert(holder, item, payloads) for a partial redraw. A null
        // payload goes through the two-argument convert and rebinds the whole row.
        if (payload != null) {
            notifyItemChanged(position, payload)
        } else {
            notifyItemChanged(position)
        }
    }

    fun convertDate(helper: BaseViewHolder, item: MultiItemEntity?) {
        // Only reached for types without their own branch, so the cast assumes every such item is
        // a DateEntity.
        val bean = item as DateEntity
        val timeString = TimeFormatter.formatDate(context, bean.timeMillis)
        helper.setText(R.id.file_date_title, timeString)
    }

    fun convertImage(helper: BaseViewHolder, item: MultiItemEntity?, payload: Int) {
        val bean = item as ImageEntity
        val controller = helper.getView<CheckBox>(R.id.file_cb)
        // The checkbox never toggles itself on touch. Its checked state is set only from
        // bean.isChecked here and in bindDateAndSelection.
        controller.isClickable = false
        when (payload) {
            -1, 2 -> {
                if (inSelectionMode) {
                    // file_file_type is one of the ids setOnItemChildClick treats as a selection
                    // tap, so this makes the tap target appear only while selecting.
                    helper.setVisible(R.id.file_file_type, true)
                } else {
                    helper.setGone(R.id.file_file_type, true)
                }
                bindDateAndSelection(helper, item, controller)
                if (payload == -1) {
                    loadThumbnails(helper, item)
                }
            }
            // Payload 4 touches only the checkbox. Outside selection mode it is forced unchecked
            // whatever the entity says.
            4 -> controller.isChecked = if (inSelectionMode) bean.isChecked else false
        }
    }

    fun convertVideo(helper: BaseViewHolder, item: MultiItemEntity?, payload: Int) {
        val bean = item as VideoEntity
        val controller = helper.getView<CheckBox>(R.id.file_cb)
        controller.isClickable = false
        when (payload) {
            -1, 2 -> {
                if (inSelectionMode) {
                    // For videos the tap target that toggles selection is file_cb_container.
                    helper.setVisible(R.id.file_cb_container, true)
                } else {
                    helper.setGone(R.id.file_cb_container, true)
                }
                bindDateAndSelection(helper, item, controller)
                if (payload == -1) {
                    loadThumbnails(helper, item)
                    val timeString =
                        TimeFormatter.formatDuration(bean.mediaEntity.duration)
                    // The duration text changes only on a full bind. Payload 2 leaves the text
                    // drawn earlier in place.
                    helper.setText(R.id.file_video_duration, timeString)
                }
            }
            4 -> controller.isChecked = if (inSelectionMode) bean.isChecked else false
        }
    }

    fun convertVoiceMsg(helper: BaseViewHolder, item: MultiItemEntity?, payload: Int) {
        val entity = item as VoiceMsgEntity
        val selection = helper.getView<ImageView>(R.id.file_voice)
        val fileFile_type = helper.getView<VoiceMsgProgressView>(R.id.file_seek_bar)
        val cb = helper.getView<CheckBox>(R.id.file_cb)
        cb.isClickable = false
        when (payload) {
            -1, 1, 2 -> {
                if (payload != 1) {
                    val timeString = TimeFormatter.formatDuration(entity.mediaEntity.duration)
                    helper.setText(R.id.file_duration, timeString)
                }
                // Both branches pass the same progress and duration to the progress view. Only the
                // play icon's selected state differs.
                if (entity.isPlaying) {
                    selection.setSelected(true)
                    fileFile_type.updateProgress(entity.progress, entity.duration)
                } else {
                    selection.setSelected(false)
                    fileFile_type.updateProgress(entity.progress, entity.duration)
                }
                if (payload == 1) {
                    return
                }
                if (inSelectionMode) {
                    // For voice messages and audio, file_selection is the tap target that
                    // setOnItemChildClick uses to toggle selection.
                    helper.setVisible(R.id.file_selection, true)
                } else {
                    helper.setGone(R.id.file_selection, true)
                }
                bindDateAndSelection(helper, item, cb)
                if (payload == -1) {
                    loadThumbnails(helper, item)
                }
            }
            4 -> cb.isChecked = if (inSelectionMode) entity.isChecked else false
        }
    }

    fun convertAudio(helper: BaseViewHolder, item: MultiItemEntity?, payload: Int) {
        val entity = item as AudioEntity
        val selection = helper.getView<ImageView>(R.id.file_voice)
        // Same id as the voice layout's progress view, but the audio layout holds a plain SeekBar
        // there.
        val seekBar = helper.getView<SeekBar>(R.id.file_seek_bar)
        val cb = helper.getView<CheckBox>(R.id.file_cb)
        cb.isClickable = false
        when (payload) {
            -1, 1, 2 -> {
                if (payload != 1) {
                    val timeString = TimeFormatter.formatDuration(entity.mediaEntity.duration)
                    helper.setText(R.id.file_duration, timeString)
                }
                if (entity.isPlaying) {
                    selection.setSelected(true)
                    seekBar.progress = entity.progress
                } else {
                    selection.setSelected(false)
                    // A track that is not playing always shows an empty bar, unlike voice
                    // messages, which keep their stored progress.
                    seekBar.progress = 0
                }
                if (payload == 1) {
                    return
                }
                if (inSelectionMode) {
                    helper.setVisible(R.id.file_selection, true)
                } else {
                    helper.setGone(R.id.file_selection, true)
                }
                bindDateAndSelection(helper, item, cb)
                if (payload == -1) {
                    loadThumbnails(helper, item)
                }
            }
            4 -> cb.isChecked = if (inSelectionMode) entity.isChecked else false
        }
    }

    fun convertDocs(helper: BaseViewHolder, item: MultiItemEntity?, payload: Int) {
        val bean = item as DocsEntity
        val cb = helper.getView<CheckBox>(R.id.file_cb)
        cb.isClickable = false
        when (payload) {
            -1, 2 -> {
                var fileName = bean.mediaEntity.fileName
                val start = 0
                val len = 13
                // Computed even for short names, where it can be negative, but it is only used
                // once the length exceeds 26. A 40-character name becomes characters 0–12, "...",
                // then characters 27–39, which is 29 characters in all.
                val start2 = fileName.length - 13
                val len2 = fileName.length
                // Long names keep their first and last 13 characters
                if (fileName.length > 13 + 13) {
                    fileName = (fileName.subSequence(start, len).toString() + "..."
                            + fileName.subSequence(start2, len2))
                }
                // The shortened name goes into the file_file_size view.
                helper.setText(R.id.file_file_size, fileName)
                if (inSelectionMode) {
                    // For documents the selection tap target is file_cb_side.
                    helper.setVisible(R.id.file_cb_side, true)
                } else {
                    helper.setGone(R.id.file_cb_side, true)
                }
                bindDateAndSelection(helper, item, cb)
                if (payload == -1) {
                    loadThumbnails(helper, item)
                }
            }
            4 -> cb.isChecked = if (inSelectionMode) bean.isChecked else false
        }
    }

    fun convertSticker(helper: BaseViewHolder, item: MultiItemEntity?, payload: Int) {
        val bean = item as StickerEntity
        val cb = helper.getView<CheckBox>(R.id.file_cb)
        cb.isClickable = false
        when (payload) {
            -1, 2 -> {
                if (inSelectionMode) {
                    // Stickers share the image layout (see init), so they use the same
                    // file_file_type tap target.
                    helper.setVisible(R.id.file_file_type, true)
                } else {
                    helper.setGone(R.id.file_file_type, true)
                }
                bindDateAndSelection(helper, item, cb)
                if (payload == -1) {
                    loadThumbnails(helper, item)
                }
            }
            4 -> cb.isChecked = if (inSelectionMode) bean.isChecked else false
        }
    }

    fun convertGif(helper: BaseViewHolder, item: MultiItemEntity?, payload: Int) {
        val bean = item as GifEntity
        val cb = helper.getView<CheckBox>(R.id.file_cb)
        cb.isClickable = false
        when (payload) {
            -1, 2 -> {
                if (inSelectionMode) {
                    // Gifs use file_cb_container as their tap target, like videos.
                    helper.setVisible(R.id.file_cb_container, true)
                } else {
                    helper.setGone(R.id.file_cb_container, true)
                }
                bindDateAndSelection(helper, item, cb)
                if (payload == -1) {
                    loadThumbnails(helper, item)
                }
            }
            4 -> cb.isChecked = if (inSelectionMode) bean.isChecked else false
        }
    }

    // Bind date and selection state
    fun bindDateAndSelection(
        helper: BaseViewHolder,
        item: MultiItemEntity?,
        controller: CheckBox
    ) {
        val contentContext = context
        // Only media entries reach this method. A DateEntity would fail the cast.
        val bean = item as MediaBean
        val millis = bean.mediaEntity.lastModifiedTime
        val currentTimeMillis = System.currentTimeMillis()
        val dateString: String
        // Today's items show only the time, older ones the date
        dateString = if (millis >= currentTimeMillis - (TimeZone.getDefault().rawOffset + currentTimeMillis) % 86400000L) {
            TimeFormatter.formatTime(millis)
        } else {
            val date = Date(millis)
            TimeFormatter.dateFormat.format(date)
        }
        helper.setText(R.id.file_date, dateString)
        if (inSelectionMode) {
            // setVisible(false) leaves menu and play invisible but still taking space. setGone
            // below removes the checkbox from the layout outside selection mode.
            helper.setVisible(R.id.file_menu, false)
            helper.setVisible(R.id.file_play, false)
            helper.setVisible(R.id.file_cb, true)
            // This is where selection mode shows the stored check state. Outside selection mode
            // the box is always cleared, so a recycled view never shows a stale tick.
            controller.setChecked(bean.isChecked)
        } else {
            helper.setVisible(R.id.file_menu, true)
            helper.setVisible(R.id.file_play, true)
            helper.setGone(R.id.file_cb, true)
            controller.setChecked(false)
        }
    }

    fun loadThumbnails(helper: BaseViewHolder, item: MultiItemEntity?) {
        var bean: MediaBean? = null

        // Date headers and other non-MediaBean items fall through, and nothing is loaded.
        if (item is MediaBean) {
            bean = item
        }

        if (bean != null) {
            val entity = bean.mediaEntity
            if (entity != null) {
                val isImageFile = item is ImageEntity
                // Only visual media get a content preview. Voice, audio and document rows load
                // just the avatar below.
                if (isImageFile || item is VideoEntity || item is StickerEntity || item is GifEntity) {
                    val container = helper.getView<ImageView>(R.id.file_thumbnail_container)
                    // Glide tied to the view cancels any earlier request on this recycled
                    // ImageView. A failed load shows the media placeholder.
                    Glide.with(context).load(entity.absolutePath)
                        .error(R.drawable.whatsapp_status_saver_media_item_place_holder)
                        .into(container)
                }

                val container = helper.getView<ImageView>(R.id.file_thumbnail)
                // Every media row loads the sender avatar, with its own placeholder when loading
                // fails.
                Glide.with(context).load(entity.avatarPath)
                    .error(R.drawable.whatsapp_status_saver_thumbnail_place_holder)
                    .into(container)
                // With no sender linked, the content text view is hidden.
                if (entity.senderName.length <= 0) {
                    helper.setGone(R.id.file_content_tv, true)
                } else {
                    // The string resource is chosen by entity type and formatted with the sender
                    // name. Stickers, gifs and any other type share the generic resource.
                    val resId = if (isImageFile) R.string.whatsapp_status_saver_content_uri_image else if (item is VideoEntity) R.string.whatsapp_status_saver_content_uri_video else if (item is VoiceMsgEntity) R.string.whatsapp_status_saver_content_uri_voice else if (item is AudioEntity) R.string.whatsapp_status_saver_content_uri_audio else if (item is DocsEntity) R.string.whatsapp_status_saver_content_uri_docs else if (item is StickerEntity) R.string.whatsapp_status_saver_content_uri else R.string.whatsapp_status_saver_content_uri
                    helper.setVisible(R.id.file_content_tv, true)
                    helper.setText(R.id.file_content_tv, context.getString(resId, entity.senderName))
                }
            }
        }
    }

    override fun setOnItemChildClick(v: View, position: Int) {
        if (inSelectionMode) {
            val id = v.id
            // Taps count as selection toggles only on the four tap-target ids that the convert
            // methods show in selection mode. Taps on other ids, or any tap outside selection
            // mode, only reach super.
            if (id == R.id.file_selection || id == R.id.file_file_type || id == R.id.file_cb_container || id == R.id.file_cb_side) {
                val item = getItem(position)
                val bean = item as MediaBean
                bean.isChecked = !bean.isChecked
                if (bean.isChecked) {
                    selectedCount++
                } else {
                    selectedCount--
                }
                // The header count is added because notifyItemChanged takes an adapter position.
                // Payload 4 redraws just the checkbox.
                notifyItemChanged(headerLayoutCount + position, 4)
            }
        }
        // Reached in both modes, so the outside child-click listener also receives selection taps.
        super.setOnItemChildClick(v, position)
    }

    companion object {}

    init {
        // Each key matches a branch in convert. Stickers (32) reuse the image layout, and 100 is
        // the date header layout.
        addItemType(1, R.layout.whatsapp_status_saver_item_image_files)
        addItemType(2, R.layout.whatsapp_status_saver_item_video_files)
        addItemType(4, R.layout.whatsapp_status_saver_item_voice)
        addItemType(8, R.layout.whatsapp_status_saver_item_music)
        addItemType(16, R.layout.whatsapp_status_saver_item_docs)
        addItemType(100, R.layout.whatsapp_status_saver_item_date)
        addItemType(32, R.layout.whatsapp_status_saver_item_image_files)
        addItemType(64, R.layout.whatsapp_status_saver_item_gif)
        // Only views registered here send taps to setOnItemChildClick. This includes the four
        // selection tap targets it checks.
        addChildClickViewIds(
            R.id.file_thumbnail_container,
            R.id.file_cb,
            R.id.file_voice,
            R.id.file_selection,
            R.id.file_file_type,
            R.id.file_cb_container,
            R.id.file_cb_side,
            R.id.file_content_iv,
            R.id.file_menu,
            R.id.file_play
        )
    }
}
