/*
 * Binds a list of ChatMsgTypeBean rows to a RecyclerView chat screen. Each row's type picks both
 * the layout inflated in onCreateViewHolder and the bind method that fills it. A full bind goes
 * through the two-argument onBindViewHolder, which calls a bind method with payload -1. Partial
 * refreshes arrive as Int payloads from bindItem or notifyItemChanged and take shorter paths
 * through the same bind methods. Selection lives in selectMode and selectedMsgs: the bind methods
 * read them, while the tap handlers, onMsgClick and selectAll change them and then report the new
 * count to selectionListener. Message taps, and taps on rows whose media file path is empty, go
 * out through itemListener.
 */
package com.prirara.whatsapp.status.saver.download.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.audio.VoiceMsgProgressView
import com.prirara.whatsapp.status.saver.download.bean.ChatMsgTypeBean
import com.prirara.whatsapp.status.saver.download.databinding.ItemRvChatAudioBinding
import com.prirara.whatsapp.status.saver.download.databinding.ItemRvChatDateBinding
import com.prirara.whatsapp.status.saver.download.databinding.ItemRvChatDocsBinding
import com.prirara.whatsapp.status.saver.download.databinding.ItemRvChatGifBinding
import com.prirara.whatsapp.status.saver.download.databinding.ItemRvChatImageBinding
import com.prirara.whatsapp.status.saver.download.databinding.ItemRvChatMsgBinding
import com.prirara.whatsapp.status.saver.download.databinding.ItemRvChatStickerBinding
import com.prirara.whatsapp.status.saver.download.databinding.ItemRvChatVideoBinding
import com.prirara.whatsapp.status.saver.download.databinding.ItemRvChatVoiceMsgBinding
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper
import com.prirara.whatsapp.status.saver.download.ui.view.ChatUnknownItemView
import com.makeramen.roundedimageview.RoundedImageView

import app.adapter.listeners.SelectionListener
import app.media.model.MediaItem
import app.media.model.MediaItemAdapter
import app.chat.entity.ChatEntity
import app.notification.tray.TimeFormatter

/**
 * Implements RecyclerView.Adapter and MediaItemAdapter over the same data list, so a MediaItem
 * position and an adapter position are the same index. The bind methods are public, but they
 * expect the holder type that onCreateViewHolder made for the item's type.
 */
class RvChatMsgAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), MediaItemAdapter<MediaItem> {
    /**
     * Receives taps from onMsgClick and from the unknown-content views. While it is null, taps in
     * select mode still change selectedMsgs but reach no one else.
     */
    var itemListener: ChatMsgItemListener? = null

    /**
     * Holder for TYPE_TEXT rows and for any view type without its own layout, because
     * onCreateViewHolder falls back to it in its else branch.
     */
    class ChatMsgViewHolder(binding: ItemRvChatMsgBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Overlay that is visible only in select mode. Taps on it toggle the row's message in
         * selectedMsgs, and every holder type but the date holder has one.
         */
        val vTouchRange: View = binding.vTouchRange
        val tvTime: TextView = binding.tvTime
        /**
         * Shown only in select mode. The bind methods make it non-clickable, so its checked state
         * follows selectedMsgs, not the user's taps.
         */
        val cbFileState: CheckBox = binding.cbFileState

        val tvContent: TextView = binding.tvContent
        val tvFromUser: TextView = binding.tvFromUser
        val clBgBubble: ConstraintLayout = binding.clBgBubble
        /**
         * Visible only when the message has hasWithdrawn set. A full bind hides it again for other
         * messages.
         */
        val gpDeleteInfo: Group = binding.gpDeleteInfo

        val tvDeleteTag: TextView = binding.tvDeletedTag
    }

    /**
     * Holds only the date text, which is formatted from the row's timeMillis. Date rows never take
     * part in selection, and selectAll skips them.
     */
    class ChatDateViewHolder(binding: ItemRvChatDateBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvDate: TextView = binding.tvDate
    }

    /**
     * Audio rows have two alternative bodies: clBg with the player for a message that has a media
     * file, and flUnknown with llUnknownContent for one whose mediaFilePath is empty. A full bind
     * shows one and hides the other.
     */
    class ChatAudioViewHolder(binding: ItemRvChatAudioBinding) : RecyclerView.ViewHolder(binding.root) {
        val vTouchRange: View = binding.vTouchRange
        val tvTime: TextView = binding.tvTime
        val cbFileState: CheckBox = binding.cbFileState

        val tvDuration: TextView = binding.tvDuration
        val ctrlButton: ImageView = binding.ivCtrl
        /**
         * Set from item.progress while the item plays, and reset to 0 when it does not.
         */
        val audioProgressView: SeekBar = binding.seekbarProgress

        val clBg: ConstraintLayout = binding.clBg
        val clRoot: ConstraintLayout = binding.clRootAudio
        val tvDeleteTag: TextView = binding.tvDeletedTag
        val flUnknown: FrameLayout = binding.clUnknown
        val llUnknownContent: ChatUnknownItemView = binding.llUnknownContent
    }

    /**
     * Has the same view roles as ChatAudioViewHolder, but progress goes through
     * VoiceMsgProgressView.updateProgress, which takes both the progress and the duration.
     */
    class ChatVoiceMsgViewHolder(binding: ItemRvChatVoiceMsgBinding) : RecyclerView.ViewHolder(binding.root) {
        val vTouchRange: View = binding.vTouchRange
        val tvTime: TextView = binding.tvTime
        val flContent: FrameLayout = binding.flContent
        val cbFileState: CheckBox = binding.cbFileState
        val tvDuration: TextView = binding.tvDuration
        val ctrlButton: ImageView = binding.ivCtrl
        val audioProgressView: VoiceMsgProgressView = binding.seekbarProgress
        val clBg: ConstraintLayout = binding.clBg
        val clRoot: ConstraintLayout = binding.clRootVoiceMsg
        val tvDeleteTag: TextView = binding.tvDeletedTag
        val flUnknown: FrameLayout = binding.clUnknown
        val llUnknownContent: ChatUnknownItemView = binding.llUnknownContent
    }

    /**
     * GIF rows reuse the video-style cover group gpVideo and a duration label. A full bind
     * switches these against flUnknown.
     */
    class GifViewHolder(binding: ItemRvChatGifBinding) : RecyclerView.ViewHolder(binding.root) {
        val vTouchRange: View = binding.vTouchRange
        val tvTime: TextView = binding.tvTime
        val ivCover: RoundedImageView = binding.ivVideoCover
        val gpVideo: Group = binding.gpVideo
        val cbFileState: CheckBox = binding.cbFileState
        val tvDuration: TextView = binding.tvVideoDuration
        val tvDeleteTag: TextView = binding.tvDeletedTag
        val flUnknown: FrameLayout = binding.clUnknown
        val llUnknownContent: ChatUnknownItemView = binding.llUnknownContent
    }

    /**
     * For documents, clBg carries the file name and is swapped with flUnknown when mediaFilePath
     * is empty. Taps go to clRoot rather than to a cover.
     */
    class ChatDocsViewHolder(binding: ItemRvChatDocsBinding) : RecyclerView.ViewHolder(binding.root) {
        val vTouchRange: View = binding.vDocsTouchRange
        val tvTime: TextView = binding.tvTime
        val cbFileState: CheckBox = binding.cbFileState
        val tvName: TextView = binding.tvName
        val clBg: LinearLayout = binding.clBg
        val clRoot: ConstraintLayout = binding.clRootDocs
        val tvDeleteTag: TextView = binding.tvDeletedTag
        val flUnknown: FrameLayout = binding.clUnknown
        val llUnknownContent: ChatUnknownItemView = binding.llUnknownContent
    }

    /**
     * flContent wraps the cover, so image rows switch the whole content frame against flUnknown.
     */
    class ChatImageViewHolder(binding: ItemRvChatImageBinding) : RecyclerView.ViewHolder(binding.root) {
        val vTouchRange: View = binding.vTouchRangeImg
        val tvTime: TextView = binding.tvTime
        val flContent: FrameLayout = binding.flContent
        val ivCover: RoundedImageView = binding.ivCover
        val cbFileState: CheckBox = binding.cbFileState

        val tvDeleteTag: TextView = binding.tvDeletedTag
        val flUnknown: FrameLayout = binding.clUnknown
        val llUnknownContent: ChatUnknownItemView = binding.llUnknownContent
    }

    /**
     * Video rows hide the gpVideo group, not flContent, when there is no media file.
     */
    class ChatVideoViewHolder(binding: ItemRvChatVideoBinding) : RecyclerView.ViewHolder(binding.root) {
        val vTouchRange: View = binding.vTouchRange
        val tvTime: TextView = binding.tvTime
        val flContent: ConstraintLayout = binding.flContent
        val ivCover: RoundedImageView = binding.ivVideoCover
        val gpVideo: Group = binding.gpVideo
        val cbFileState: CheckBox = binding.cbFileState
        val tvDuration: TextView = binding.tvVideoDuration
        val tvDeleteTag: TextView = binding.tvDeletedTag
        val flUnknown: FrameLayout = binding.clUnknown
        val llUnknownContent: ChatUnknownItemView = binding.llUnknownContent
    }

    /**
     * Sticker rows have no content wrapper, so the cover view itself is the part that gets hidden.
     */
    class StickerViewHolder(binding: ItemRvChatStickerBinding) : RecyclerView.ViewHolder(binding.root) {
        val vTouchRange: View = binding.vTouchRangeImg
        val tvTime: TextView = binding.tvTime
        val ivCover: RoundedImageView = binding.ivCover
        val cbFileState: CheckBox = binding.cbFileState

        val tvDeleteTag: TextView = binding.tvDeletedTag
        val flUnknown: FrameLayout = binding.clUnknown
        val llUnknownContent: ChatUnknownItemView = binding.llUnknownContent
    }

    /**
     * Rows in display order, replaced through setItems. Every bind, dispatch and getter reads it
     * by adapter position.
     */
    var data: ArrayList<ChatMsgTypeBean> = arrayListOf()
    /**
     * ChatEntity objects chosen in select mode. A toggle removes the entity when an equal one is
     * present and adds it otherwise, so a single tap never adds a second copy.
     */
    @JvmField
    var selectedMsgs: ArrayList<ChatEntity> = arrayListOf()
    /**
     * Every bind method reads this to show or hide the check boxes and touch overlays. Setting it
     * triggers no refresh, so rows change only when they are next rebound, for example after
     * notifyDataSetChanged.
     */
    @JvmField
    var selectMode = false
    /**
     * Told the size of selectedMsgs after each change made by the tap handlers, onMsgClick or
     * selectAll.
     */
    @JvmField
    var selectionListener: SelectionListener? = null

    /**
     * Zero, so positions handed to bindItem and getMediaItem are used directly as data indexes.
     */
    override val headerLayoutCount: Int
        get() = 0

    /**
     * The payload reaches the three-argument onBindViewHolder. It changes a row only if it is the
     * Int 1, 2, 4 or 8. A null payload arrives there as an empty list and so causes a full bind.
     */
    override fun bindItem(position: Int, payload: Any?) {
        // refresh item view
        notifyItemChanged(position, payload)
    }

    override fun getMediaItem(position: Int): MediaItem {
        return data[position]
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The stored type also serves as the view type, so onCreateViewHolder and both bind
     * dispatchers key on the same TYPE_ constants.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].type
    }

    /**
     * The holder class chosen here must match the casts in both onBindViewHolder methods. Those
     * pick by the same data[position].type, so a row always gets the holder built for its type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_IMAGE -> ChatImageViewHolder(
                ItemRvChatImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            TYPE_VIDEO -> ChatVideoViewHolder(
                ItemRvChatVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            TYPE_VOICE_MSG -> ChatVoiceMsgViewHolder(
                ItemRvChatVoiceMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            TYPE_AUDIO -> ChatAudioViewHolder(
                ItemRvChatAudioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            TYPE_DOCS -> ChatDocsViewHolder(
                ItemRvChatDocsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            TYPE_STICKER -> StickerViewHolder(
                ItemRvChatStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            TYPE_GIF -> GifViewHolder(
                ItemRvChatGifBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            TYPE_DATE -> ChatDateViewHolder(
                ItemRvChatDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            else -> ChatMsgViewHolder(
                ItemRvChatMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    /**
     * Binds a text row. Payload 4 only updates the check mark. Payloads -1 and 2 refresh the
     * selection state and the touch listener. Only -1 also sets the sender line, content, colours
     * and deleted tag. Every other payload stops once the time is written.
     */
    fun bindText(
        holder: ChatMsgViewHolder,
        item: ChatMsgTypeBean,
        position: Int,
        payload: Int = -1
    ) {
        // Returns before touching any view when chatMsg is null, so the holder keeps whatever it
        // showed before.
        val chatMsg = item.chatMsg ?: return
        // The check box only mirrors the selection. Taps on the row are caught by vTouchRange.
        holder.cbFileState.isClickable = false
        holder.tvTime.text = TimeFormatter.formatTime(item.timeMillis)

        // Example: payload 4 on a row in select mode whose message is in selectedMsgs checks the
        // box and returns, and the same payload outside select mode clears it. This path leaves
        // visibility alone, so it relies on an earlier full bind having shown or hidden the box.
        when (payload) {
            4 -> {
                holder.cbFileState.isChecked = selectMode && selectedMsgs.contains(item.chatMsg!!)
                return
            }

            -1, 2 -> {}

            else -> return
        }

        // Unlike the media bind methods, the text row attaches its overlay listener inside this
        // block, so payload 2 renews the listener as well as the visibility.
        if (selectMode) {
            holder.cbFileState.visibility = View.VISIBLE
            holder.cbFileState.isChecked = selectedMsgs.contains(item.chatMsg!!)
            holder.vTouchRange.visibility = View.VISIBLE
            // Toggles the captured entity, reports the new count (for example 3 becomes 2 when a
            // selected message is tapped), and then refreshes only this row.
            holder.vTouchRange.setOnClickListener {
                if (selectedMsgs.contains(chatMsg)) {
                    selectedMsgs.remove(chatMsg)
                } else {
                    selectedMsgs.add(chatMsg)
                }
                //设置选择框的索引
                selectionListener?.onSelectedStateChanged(selectedMsgs.size)
                // Without a payload this becomes an empty payload list, which runs the full bind
                // and redraws the check mark.
                notifyItemChanged(position)
            }
        } else {
            holder.cbFileState.visibility = View.GONE
            holder.cbFileState.isChecked = false
            holder.vTouchRange.visibility = View.GONE
        }

        when (payload) {
            -1 -> {
                // A group conversation gets the sender-named string only when isDeletable also
                // holds for the row's type. Otherwise the plain deleted-message string is used.
                holder.tvDeleteTag.text = if (chatMsg.isGroupConversation && isDeletable(item)) {
                    context.getString(R.string.recovery_group_deleted_msg, chatMsg.senderUser)
                } else {
                    context.getString(R.string.recovery_deleted_msg)
                }
                // Group messages show the sender above the content and indent the content by
                // DateHelper.dpToPxSystem(17f). Other messages hide the sender and reset the
                // padding, so a recycled holder does not keep the indent.
                if (chatMsg.isGroupConversation) {
                    holder.tvFromUser.visibility = View.VISIBLE
                    holder.tvFromUser.text = chatMsg.senderUser
                    holder.tvContent.setPadding(DateHelper.dpToPxSystem(17f), 0, 0, 0)
                } else {
                    holder.tvFromUser.visibility = View.GONE
                    holder.tvContent.setPadding(0, 0, 0, 0)
                }
                holder.tvContent.text = chatMsg.message
                // Withdrawn and other rows set text colors, bubble background and the delete info
                // group in both branches, so a recycled holder never keeps the other style.
                if (chatMsg.hasWithdrawn) {
                    val textColorWhite = ResourcesCompat.getColor(context.resources, R.color.white, null)
                    holder.tvContent.setTextColor(textColorWhite)
                    holder.tvFromUser.setTextColor(textColorWhite)
                    holder.clBgBubble.setBackgroundResource(R.drawable.recovery_bubble_withdrawn)
                    holder.gpDeleteInfo.visibility = View.VISIBLE
                } else {
                    val tintColor = ResourcesCompat.getColor(context.resources, R.color.recovery_msg_sender, null)
                    val contentTextColor = ResourcesCompat.getColor(context.resources, R.color.recovery_msg_text, null)
                    holder.clBgBubble.setBackgroundResource(R.drawable.recovery_bubble_normal)
                    holder.tvContent.setTextColor(contentTextColor)
                    holder.tvFromUser.setTextColor(tintColor)
                    holder.gpDeleteInfo.visibility = View.GONE
                }
            }
            else -> {}
        }
    }

    /**
     * Besides the shared payloads, payload 1 refreshes only the play button and progress. In a
     * full bind (-1), an empty mediaFilePath swaps the player for the unknown-content view.
     */
    fun bindAudio(
        holder: ChatAudioViewHolder,
        item: ChatMsgTypeBean,
        position: Int,
        payload: Int = -1
    ) {
        // The same early return on a null chatMsg as in bindText.
        val chatMsg = item.chatMsg ?: return
        val ctrlView = holder.ctrlButton
        val checkBox = holder.cbFileState
        checkBox.isClickable = false
        holder.tvTime.text = TimeFormatter.formatTime(item.timeMillis)
        // Example: with isPlaying true and progress 40, payload 1 selects the control, sets the
        // bar to 40 and returns. Once playback stops, the same payload puts the bar back at 0.
        when (payload) {
            4 -> {
                holder.cbFileState.isChecked = selectMode && selectedMsgs.contains(item.chatMsg!!)
                return
            }

            1 -> {
                if (item.isPlaying) {
                    ctrlView.isSelected = true
                    holder.audioProgressView.progress = item.progress
                } else {
                    ctrlView.isSelected = false
                    holder.audioProgressView.progress = 0
                }
                return
            }

            -1, 2 -> {}

            else -> return
        }

        // The duration is shown through formatDuration here.
        holder.tvDuration.text = TimeFormatter.formatDuration(chatMsg.duration)
        if (item.isPlaying) {
            ctrlView.isSelected = true
            holder.audioProgressView.progress = item.progress
        } else {
            ctrlView.isSelected = false
            holder.audioProgressView.progress = 0
        }
        // For payload 2 this block is the last step. The check box and overlay follow selectMode,
        // but the listeners stay as the last full bind left them.
        if (selectMode) {
            holder.cbFileState.visibility = View.VISIBLE
            holder.cbFileState.isChecked = selectedMsgs.contains(item.chatMsg!!)
            holder.vTouchRange.visibility = View.VISIBLE
        } else {
            holder.cbFileState.visibility = View.GONE
            holder.cbFileState.isChecked = false
            holder.vTouchRange.visibility = View.GONE
        }

        when (payload) {
            -1 -> {
                holder.tvDeleteTag.text = if (chatMsg.isGroupConversation && isDeletable(item)) {
                    context.getString(R.string.recovery_group_deleted_audio, chatMsg.senderUser)
                } else {
                    context.getString(R.string.recovery_deleted_audio)
                }
                // Attached only on payload -1. Each listener captures the chatMsg and position
                // from that bind.
                holder.vTouchRange.setOnClickListener {
                    if (selectedMsgs.contains(chatMsg)) {
                        selectedMsgs.remove(chatMsg)
                    } else {
                        selectedMsgs.add(chatMsg)
                    }
                    //设置选择框的索引
                    selectionListener?.onSelectedStateChanged(selectedMsgs.size)
                    notifyItemChanged(position)
                }
                // Both the row root and the play control go through onMsgClick. In select mode
                // that toggles the selection before itemListener hears of the tap.
                holder.clRoot.setOnClickListener {
                    onMsgClick(chatMsg, position, it)
                }
                holder.ctrlButton.setOnClickListener {
                    onMsgClick(chatMsg, position, it)
                }
                if (chatMsg.mediaFilePath.isEmpty()) {
                    holder.clBg.visibility = View.GONE
                    holder.flUnknown.visibility = View.VISIBLE
                    // The unknown-content view reports through onDeletedMsgClick instead of
                    // onMsgClick, so tapping it never changes the selection.
                    holder.llUnknownContent.setOnClickListener {
                        itemListener?.onDeletedMsgClick(position, chatMsg)
                    }
                } else {
                    holder.clBg.visibility = View.VISIBLE
                    holder.flUnknown.visibility = View.GONE
                }
            }
            else -> {}
        }
    }

    /**
     * Binds a voice message row with the same payload paths as bindAudio. The difference is that
     * both branches pass item.progress and item.duration to updateProgress, so isPlaying changes
     * only the control's selected state and the bar is not reset to 0.
     */
    fun bindVoice(
        holder: ChatVoiceMsgViewHolder,
        item: ChatMsgTypeBean,
        position: Int,
        payload: Int = -1
    ) {
        val chatMsg = item.chatMsg ?: return
        val ctrlView = holder.ctrlButton
        val checkBox = holder.cbFileState
        checkBox.isClickable = false
        holder.tvTime.text = TimeFormatter.formatTime(item.timeMillis)

        when (payload) {
            4 -> {
                holder.cbFileState.isChecked = selectMode && selectedMsgs.contains(item.chatMsg!!)
                return
            }

            // Payload 1 refreshes only the control and the progress view, then returns before
            // duration, selection or listeners are touched.
            1 -> {
                if (item.isPlaying) {
                    ctrlView.isSelected = true
                    holder.audioProgressView.updateProgress(item.progress, item.duration)
                } else {
                    ctrlView.isSelected = false
                    holder.audioProgressView.updateProgress(item.progress, item.duration)
                }
                return
            }

            -1, 2 -> {}

            else -> return
        }

        // The label uses chatMsg.duration, while the progress view above gets item.duration.
        holder.tvDuration.text = TimeFormatter.formatDuration(chatMsg.duration)
        if (item.isPlaying) {
            ctrlView.isSelected = true
            holder.audioProgressView.updateProgress(item.progress, item.duration)
        } else {
            ctrlView.isSelected = false
            holder.audioProgressView.updateProgress(item.progress, item.duration)
        }
        // Payload 2 ends after this block, refreshing only the visibility and check state.
        if (selectMode) {
            holder.cbFileState.visibility = View.VISIBLE
            holder.cbFileState.isChecked = selectedMsgs.contains(item.chatMsg!!)
            holder.vTouchRange.visibility = View.VISIBLE
        } else {
            holder.cbFileState.visibility = View.GONE
            holder.cbFileState.isChecked = false
            holder.vTouchRange.visibility = View.GONE
        }

        when (payload) {
            -1 -> {
                // isDeletable holds for this media type, so a group conversation always gets the
                // sender-named deleted string.
                holder.tvDeleteTag.text = if (chatMsg.isGroupConversation && isDeletable(item)) {
                    context.getString(R.string.recovery_group_deleted_voice, chatMsg.senderUser)
                } else {
                    context.getString(R.string.recovery_deleted_voice)
                }

                // Same toggle as the other overlay handlers. It is bound only on a full bind and
                // captures that bind's position.
                holder.vTouchRange.setOnClickListener {
                    if (selectedMsgs.contains(chatMsg)) {
                        selectedMsgs.remove(chatMsg)
                    } else {
                        selectedMsgs.add(chatMsg)
                    }
                    //设置选择框的索引
                    selectionListener?.onSelectedStateChanged(selectedMsgs.size)
                    notifyItemChanged(position)
                }
                holder.clRoot.setOnClickListener {
                    onMsgClick(chatMsg, position, it)
                }
                holder.ctrlButton.setOnClickListener {
                    onMsgClick(chatMsg, position, it)
                }
                // As in bindAudio, an empty mediaFilePath swaps clBg for the unknown-content view,
                // and a tap there goes to onDeletedMsgClick.
                if (chatMsg.mediaFilePath.isEmpty()) {
                    holder.clBg.visibility = View.GONE
                    holder.flUnknown.visibility = View.VISIBLE
                    holder.llUnknownContent.setOnClickListener {
                        itemListener?.onDeletedMsgClick(position, chatMsg)
                    }
                } else {
                    holder.clBg.visibility = View.VISIBLE
                    holder.flUnknown.visibility = View.GONE
                }
            }
            else -> {}
        }
    }

    /**
     * Same payload rules as bindText. The cover and duration are set only on a full bind, and an
     * empty mediaFilePath hides the video group for the unknown-content view.
     */
    fun bindVideo(
        holder: ChatVideoViewHolder,
        item: ChatMsgTypeBean,
        position: Int,
        payload: Int = -1
    ) {
        // The same early return on a null chatMsg as in the other bind methods. A video row never
        // reacts to payload 1.
        val chatMsg = item.chatMsg ?: return
        holder.cbFileState.isClickable = false
        holder.tvTime.text = TimeFormatter.formatTime(item.timeMillis)
        // Payload 4 updates only the check mark. Payloads -1 and 2 continue. Any other payload,
        // such as 8, stops after the time.
        when (payload) {
            4 -> {
                holder.cbFileState.isChecked = selectMode && selectedMsgs.contains(item.chatMsg!!)
                return
            }

            -1, 2 -> {}

            else -> return
        }

        // Payload 2 ends after this block, so the selection state refreshes but the cover,
        // duration and listeners stay as they were.
        if (selectMode) {
            holder.cbFileState.visibility = View.VISIBLE
            holder.cbFileState.isChecked = selectedMsgs.contains(item.chatMsg!!)
            holder.vTouchRange.visibility = View.VISIBLE
        } else {
            holder.cbFileState.visibility = View.GONE
            holder.cbFileState.isChecked = false
            holder.vTouchRange.visibility = View.GONE
        }
        when (payload) {
            -1 -> {
                holder.tvDeleteTag.text = if (chatMsg.isGroupConversation && isDeletable(item)) {
                    context.getString(R.string.recovery_group_deleted_video, chatMsg.senderUser)
                } else {
                    context.getString(R.string.recovery_deleted_video)
                }

                // Payload 2 does not reach this point, so this listener stays as the last full
                // bind of this holder set it.
                holder.vTouchRange.setOnClickListener {
                    if (selectedMsgs.contains(chatMsg)) {
                        selectedMsgs.remove(chatMsg)
                    } else {
                        selectedMsgs.add(chatMsg)
                    }
                    //设置选择框的索引
                    selectionListener?.onSelectedStateChanged(selectedMsgs.size)
                    notifyItemChanged(position)
                }

                // Only the cover passes taps to onMsgClick on video rows. Elsewhere on the row,
                // only the overlay reacts, and only in select mode.
                holder.ivCover.setOnClickListener {
                    onMsgClick(chatMsg, position, it)
                }

                holder.tvDuration.text = TimeFormatter.formatDuration(chatMsg.duration)
                if (chatMsg.mediaFilePath.isEmpty()) {
                    holder.gpVideo.visibility = View.GONE
                    holder.flUnknown.visibility = View.VISIBLE
                    holder.llUnknownContent.setOnClickListener {
                        itemListener?.onDeletedMsgClick(position, chatMsg)
                    }
                } else {
                    holder.gpVideo.visibility = View.VISIBLE
                    holder.flUnknown.visibility = View.GONE
                    // mediaFilePath is the load source; the placeholder shows until Glide finishes
                    // or when it fails.
                    Glide.with(context).load(item.chatMsg!!.mediaFilePath)
                        .placeholder(R.drawable.recovery_cover_placeholder).into(holder.ivCover)
                }
            }
            else -> {}
        }
    }

    /**
     * Binds an image row. The payloads work as in bindText. On a full bind, Glide loads the cover
     * and cover taps go to onMsgClick.
     */
    fun bindImage(
        holder: ChatImageViewHolder,
        item: ChatMsgTypeBean,
        position: Int,
        payload: Int = -1
    ) {
        val chatMsg = item.chatMsg ?: return
        holder.cbFileState.isClickable = false
        holder.tvTime.text = TimeFormatter.formatTime(item.timeMillis)
        // Example: payload 1 reaches the else branch and returns, so an image row only gets its
        // time refreshed by it.
        when (payload) {
            4 -> {
                holder.cbFileState.isChecked = selectMode && selectedMsgs.contains(item.chatMsg!!)
                return
            }

            -1, 2 -> {}

            else -> return
        }

        // Payload 2 stops after this block, as in the other media bind methods.
        if (selectMode) {
            holder.cbFileState.visibility = View.VISIBLE
            holder.cbFileState.isChecked = selectedMsgs.contains(item.chatMsg!!)
            holder.vTouchRange.visibility = View.VISIBLE
        } else {
            holder.cbFileState.visibility = View.GONE
            holder.cbFileState.isChecked = false
            holder.vTouchRange.visibility = View.GONE
        }
        when (payload) {
            -1 -> {
                holder.tvDeleteTag.text = if (chatMsg.isGroupConversation && isDeletable(item)) {
                    context.getString(R.string.recovery_group_deleted_photo, chatMsg.senderUser)
                } else {
                    context.getString(R.string.recovery_deleted_photo)
                }
                // The overlay handler here is the same toggle-and-refresh used by every other row
                // type.
                holder.vTouchRange.setOnClickListener {
                    if (selectedMsgs.contains(chatMsg)) {
                        selectedMsgs.remove(chatMsg)
                    } else {
                        selectedMsgs.add(chatMsg)
                    }
                    //设置选择框的索引
                    selectionListener?.onSelectedStateChanged(selectedMsgs.size)
                    notifyItemChanged(position)
                }

                holder.ivCover.setOnClickListener {
                    onMsgClick(chatMsg, position, it)
                }

                // Hiding flContent removes the whole image area in favour of the unknown-content
                // view.
                if (chatMsg.mediaFilePath.isEmpty()) {
                    holder.flContent.visibility = View.GONE
                    holder.flUnknown.visibility = View.VISIBLE
                    holder.llUnknownContent.setOnClickListener {
                        itemListener?.onDeletedMsgClick(position, chatMsg)
                    }
                } else {
                    holder.flContent.visibility = View.VISIBLE
                    holder.flUnknown.visibility = View.GONE
                    // Runs only on a full bind, so payloads 2, 4 and 8 keep the image already
                    // shown.
                    Glide.with(context).load(item.chatMsg!!.mediaFilePath)
                        .placeholder(R.drawable.recovery_cover_placeholder).into(holder.ivCover)
                }
            }
            else -> {}
        }
    }

    /**
     * Same flow as bindImage. The cover itself is hidden when mediaFilePath is empty.
     */
    fun bindSticker(
        holder: StickerViewHolder,
        item: ChatMsgTypeBean,
        position: Int,
        payload: Int = -1
    ) {
        // Returns without touching the holder when chatMsg is null, as every bind method does.
        val chatMsg = item.chatMsg ?: return
        holder.cbFileState.isClickable = false
        holder.tvTime.text = TimeFormatter.formatTime(item.timeMillis)
        when (payload) {
            4 -> {
                holder.cbFileState.isChecked = selectMode && selectedMsgs.contains(item.chatMsg!!)
                return
            }

            -1, 2 -> {}

            else -> return
        }

        // Shows or hides the check box and overlay for payloads -1 and 2.
        if (selectMode) {
            holder.cbFileState.visibility = View.VISIBLE
            holder.cbFileState.isChecked = selectedMsgs.contains(item.chatMsg!!)
            holder.vTouchRange.visibility = View.VISIBLE
        } else {
            holder.cbFileState.visibility = View.GONE
            holder.cbFileState.isChecked = false
            holder.vTouchRange.visibility = View.GONE
        }

        when (payload) {
            -1 -> {
                // isDeletable holds for stickers, so a group conversation picks the sender-named
                // string.
                holder.tvDeleteTag.text = if (chatMsg.isGroupConversation && isDeletable(item)) {
                    context.getString(R.string.recovery_group_deleted_sticker, chatMsg.senderUser)
                } else {
                    context.getString(R.string.recovery_deleted_sticker)
                }
                holder.vTouchRange.setOnClickListener {
                    if (selectedMsgs.contains(chatMsg)) {
                        selectedMsgs.remove(chatMsg)
                    } else {
                        selectedMsgs.add(chatMsg)
                    }
                    //设置选择框的索引
                    selectionListener?.onSelectedStateChanged(selectedMsgs.size)
                    notifyItemChanged(position)
                }
                holder.ivCover.setOnClickListener {
                    onMsgClick(chatMsg, position, it)
                }
                if (chatMsg.mediaFilePath.isEmpty()) {
                    // Unlike bindImage, this hides the cover itself. A recycled holder therefore
                    // depends on the VISIBLE branch below to show the cover again.
                    holder.ivCover.visibility = View.GONE
                    holder.flUnknown.visibility = View.VISIBLE
                    holder.llUnknownContent.setOnClickListener {
                        itemListener?.onDeletedMsgClick(position, chatMsg)
                    }
                } else {
                    holder.ivCover.visibility = View.VISIBLE
                    holder.flUnknown.visibility = View.GONE
                    // The same Glide load and placeholder as the image and video rows, done only
                    // on a full bind.
                    Glide.with(context).load(item.chatMsg!!.mediaFilePath)
                        .placeholder(R.drawable.recovery_cover_placeholder).into(holder.ivCover)
                }
            }
            else -> {}
        }
    }

    /**
     * Binds a GIF row the way bindVideo binds a video. The time is always set, the selection state
     * on -1 and 2, and the cover, duration, listeners and unknown-content switch only on -1.
     */
    fun bindGif(
        holder: GifViewHolder,
        item: ChatMsgTypeBean,
        position: Int,
        payload: Int = -1
    ) {
        val chatMsg = item.chatMsg ?: return
        holder.cbFileState.isClickable = false
        holder.tvTime.text = TimeFormatter.formatTime(item.timeMillis)
        // Payload 4 updates only the check mark. Payloads other than -1 and 2 stop after the time.
        when (payload) {
            4 -> {
                holder.cbFileState.isChecked = selectMode && selectedMsgs.contains(item.chatMsg!!)
                return
            }

            -1, 2 -> {}

            else -> return
        }

        // Payload 2 ends after this visibility refresh.
        if (selectMode) {
            holder.cbFileState.visibility = View.VISIBLE
            holder.cbFileState.isChecked = selectedMsgs.contains(item.chatMsg!!)
            holder.vTouchRange.visibility = View.VISIBLE
        } else {
            holder.cbFileState.visibility = View.GONE
            holder.cbFileState.isChecked = false
            holder.vTouchRange.visibility = View.GONE
        }

        when (payload) {
            -1 -> {
                holder.tvDeleteTag.text = if (chatMsg.isGroupConversation && isDeletable(item)) {
                    context.getString(R.string.recovery_group_deleted_gif, chatMsg.senderUser)
                } else {
                    context.getString(R.string.recovery_deleted_gif)
                }
                // Captures the position from this full bind. A later payload-only refresh does not
                // replace it.
                holder.vTouchRange.setOnClickListener {
                    if (selectedMsgs.contains(chatMsg)) {
                        selectedMsgs.remove(chatMsg)
                    } else {
                        selectedMsgs.add(chatMsg)
                    }
                    //设置选择框的索引
                    selectionListener?.onSelectedStateChanged(selectedMsgs.size)
                    notifyItemChanged(position)
                }

                holder.ivCover.setOnClickListener {
                    onMsgClick(chatMsg, position, it)
                }

                // Duration text comes from chatMsg.duration and is set only on a full bind.
                holder.tvDuration.text = TimeFormatter.formatDuration(chatMsg.duration)
                if (chatMsg.mediaFilePath.isEmpty()) {
                    holder.gpVideo.visibility = View.GONE
                    holder.flUnknown.visibility = View.VISIBLE
                    holder.llUnknownContent.setOnClickListener {
                        itemListener?.onDeletedMsgClick(position, chatMsg)
                    }
                } else {
                    holder.gpVideo.visibility = View.VISIBLE
                    holder.flUnknown.visibility = View.GONE
                    // Loads the cover from mediaFilePath, with the placeholder shown until Glide
                    // delivers.
                    Glide.with(context).load(item.chatMsg!!.mediaFilePath)
                        .placeholder(R.drawable.recovery_cover_placeholder).into(holder.ivCover)
                }
            }

            else -> {}
        }

    }

    /**
     * Binds a document row. Besides the shared payload paths, the displayed file name is derived
     * from mediaFilePath on both -1 and 2. An empty mediaFilePath gives an empty name, and the
     * full bind then hides clBg.
     */
    fun bindDocs(
        holder: ChatDocsViewHolder,
        item: ChatMsgTypeBean,
        position: Int,
        payload: Int = -1
    ) {
        val chatMsg = item.chatMsg ?: return
        holder.cbFileState.isClickable = false
        holder.tvTime.text = TimeFormatter.formatTime(item.timeMillis)
        // Payload 4 updates only the check mark and returns before the name is rebuilt.
        when (payload) {
            4 -> {
                holder.cbFileState.isChecked = selectMode && selectedMsgs.contains(item.chatMsg!!)
                return
            }

            -1, 2 -> {}

            else -> return
        }

        // Runs for payloads -1 and 2, before the name is derived.
        if (selectMode) {
            holder.cbFileState.visibility = View.VISIBLE
            holder.cbFileState.isChecked = selectedMsgs.contains(item.chatMsg!!)
            holder.vTouchRange.visibility = View.VISIBLE
        } else {
            holder.cbFileState.visibility = View.GONE
            holder.cbFileState.isChecked = false
            holder.vTouchRange.visibility = View.GONE
        }

        // long names keep their first and last 13 characters
        holder.tvName.text =
            chatMsg.mediaFilePath.substring(chatMsg.mediaFilePath.lastIndexOf("/") + 1).let {
                // With no "/" in mediaFilePath, lastIndexOf gives -1 and the whole string is used. A
                // 30-character name becomes 13 + "..." + 13 = 29 characters; 26 or fewer stay
                // whole.
                if (it.length > 26) {
                    // With a length over 26, the head (indexes 0 to 12) and the tail (the last 13)
                    // never overlap. Example: a 27-character name loses only its 14th character
                    // and comes out 29 characters long.
                    it.subSequence(0, 13).toString() + "..." + it.subSequence(
                        it.length - 13,
                        it.length
                    ).toString()
                } else it
            }

        when (payload) {
            -1 -> {
                holder.tvDeleteTag.text = if (chatMsg.isGroupConversation && isDeletable(item)) {
                    context.getString(R.string.recovery_group_deleted_doc, chatMsg.senderUser)
                } else {
                    context.getString(R.string.recovery_deleted_doc)
                }
                // Bound only on a full bind, like the other media overlay handlers.
                holder.vTouchRange.setOnClickListener {
                    if (selectedMsgs.contains(chatMsg)) {
                        selectedMsgs.remove(chatMsg)
                    } else {
                        selectedMsgs.add(chatMsg)
                    }
                    //设置选择框的索引
                    selectionListener?.onSelectedStateChanged(selectedMsgs.size)
                    notifyItemChanged(position)
                }

                // The whole row root, not a cover, passes taps to onMsgClick.
                holder.clRoot.setOnClickListener {
                    onMsgClick(chatMsg, position, it)
                }

                if (chatMsg.mediaFilePath.isEmpty()) {
                    holder.clBg.visibility = View.GONE
                    holder.flUnknown.visibility = View.VISIBLE
                    holder.llUnknownContent.setOnClickListener {
                        itemListener?.onDeletedMsgClick(position, chatMsg)
                    }
                } else {
                    holder.clBg.visibility = View.VISIBLE
                    holder.flUnknown.visibility = View.GONE
                }
            }
            else -> {}
        }
    }


    /**
     * True for every TYPE_ constant except TYPE_TEXT and TYPE_DATE. The bind methods combine it
     * with isGroupConversation to choose the sender-named deleted string.
     */
    fun isDeletable(item: ChatMsgTypeBean) =
        item.type == TYPE_IMAGE || item.type == TYPE_VIDEO || item.type == TYPE_VOICE_MSG || item.type == TYPE_AUDIO || item.type == TYPE_DOCS || item.type == TYPE_STICKER || item.type == TYPE_GIF

    /**
     * In select mode this toggles the entity and reports the new count, but unlike the vTouchRange
     * handlers it asks for no row refresh. itemListener.onClick is called in both modes.
     */
    fun onMsgClick(chatMsg: ChatEntity, position: Int, view: View) {
        if (selectMode) {
            if (selectedMsgs.contains(chatMsg)) {
                selectedMsgs.remove(chatMsg)
            } else {
                selectedMsgs.add(chatMsg)
            }
            //设置选择框的索引
            selectionListener?.onSelectedStateChanged(selectedMsgs.size)
        }
        itemListener?.onClick(position, view, item = chatMsg)
    }

    /**
     * Clears the selection and, when select is true, refills it with the chatMsg of every row
     * except date headers. Example: 5 rows with 2 date headers give a count of 3. Non-date rows
     * must carry a chatMsg, because the !! throws on null.
     */
    fun selectAll(select: Boolean) {
        selectedMsgs.clear()
        if (select) {
            //全选
            for (bean in data) {
                if (bean.type != TYPE_DATE) {
                    selectedMsgs.add(bean.chatMsg!!)
                }
            }
        }
        // A full rebind is needed here because every visible check mark may have changed.
        notifyDataSetChanged()
        //更新选择框索引
        selectionListener?.onSelectedStateChanged(selectedMsgs.size)
    }

    /**
     * Payloads are applied one after another in list order. Each must be an Int, since the cast
     * throws on anything else. Values other than 1, 2, 4 and 8 are skipped entirely and do not
     * even refresh the time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty list comes from a notifyItemChanged without a payload or with a null one, so
        // the full bind runs.
        if (payloads.isNullOrEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (payload in payloads) {
                // -1 is a full bind; 4 refreshes the check box, 1 the playback state,
                // 2 the state without new listeners, other payloads only the time
                when (payload as Int) {
                    // Payload 8 passes this filter, but no bind method has a case for it, so it
                    // refreshes only the time, or the date for a header row.
                    1, 2, 4, 8 -> {
                        val item = data[position]
                        when (item.type) {
                            TYPE_TEXT -> {
                                bindText(holder as ChatMsgViewHolder, item, position, payload as Int)
                            }

                            TYPE_AUDIO -> {
                                bindAudio(holder as ChatAudioViewHolder, item, position, payload as Int)
                            }

                            TYPE_VIDEO -> {
                                bindVideo(holder as ChatVideoViewHolder, item, position, payload as Int)
                            }

                            TYPE_IMAGE -> {
                                bindImage(holder as ChatImageViewHolder, item, position, payload as Int)
                            }

                            TYPE_VOICE_MSG -> {
                                bindVoice(holder as ChatVoiceMsgViewHolder, item, position, payload as Int)
                            }

                            TYPE_DOCS -> {
                                bindDocs(holder as ChatDocsViewHolder, item, position, payload as Int)
                            }

                            TYPE_STICKER -> {
                                bindSticker(holder as StickerViewHolder, item, position, payload as Int)
                            }

                            TYPE_GIF -> {
                                bindGif(holder as GifViewHolder, item, position, payload as Int)
                            }

                            // Date rows rebuild their text on any of these payloads, just as on a
                            // full bind.
                            TYPE_DATE -> {
                                val vh = (holder as ChatDateViewHolder)
                                vh.tvDate.text = TimeFormatter.formatDate(context, item.timeMillis)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Full bind: dispatches by item type and lets each bind method use its default payload of -1.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (data.isNotEmpty()) {
            val item = data[position]
            // Each cast matches the holder onCreateViewHolder built for the same type, since both
            // read data[position].type.
            when (item.type) {
                TYPE_TEXT -> {
                    bindText(holder as ChatMsgViewHolder, item, position)
                }

                TYPE_AUDIO -> {
                    bindAudio(holder as ChatAudioViewHolder, item, position)
                }

                TYPE_VIDEO -> {
                    bindVideo(holder as ChatVideoViewHolder, item, position)
                }

                TYPE_IMAGE -> {
                    bindImage(holder as ChatImageViewHolder, item, position)
                }

                TYPE_VOICE_MSG -> {
                    bindVoice(holder as ChatVoiceMsgViewHolder, item, position)
                }

                TYPE_DOCS -> {
                    bindDocs(holder as ChatDocsViewHolder, item, position)
                }

                TYPE_STICKER -> {
                    bindSticker(holder as StickerViewHolder, item, position)
                }

                TYPE_GIF -> {
                    bindGif(holder as GifViewHolder, item, position)
                }

                TYPE_DATE -> {
                    val vh = (holder as ChatDateViewHolder)
                    vh.tvDate.text = TimeFormatter.formatDate(context, item.timeMillis)
                }
            }
        }
    }

    /**
     * View types: TYPE_TEXT is 0, the media types are distinct powers of two (1, 2, 4, 8, 16, 32
     * and 64, with TYPE_VOICE_MSG at 4 and TYPE_AUDIO at 8), and TYPE_DATE is 100. Here they are
     * only compared with == and used as view-type keys.
     */
    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_IMAGE = 1
        const val TYPE_VIDEO = 1 shl 1
        const val TYPE_AUDIO = 1 shl 3
        const val TYPE_VOICE_MSG = 1 shl 2
        const val TYPE_DOCS = 1 shl 4
        const val TYPE_STICKER = 1 shl 5
        const val TYPE_GIF = 1 shl 6
        const val TYPE_DATE = 100
    }

    /**
     * A null list empties the adapter. Otherwise the rows are replaced and fully rebound only when
     * the new list differs element by element under ChatMsgTypeBean equality, so an equal list
     * leaves data and the screen untouched. selectedMsgs is never cleared here.
     */
    fun setItems(items: List<ChatMsgTypeBean>?) {
        if (items == null) {
            data.clear()
            notifyDataSetChanged()
        } else {
            // contentEquals compares in order, so the same elements in another order count as
            // different and trigger a reload.
            if (!data.toTypedArray().contentEquals(items.toTypedArray())) {
                data.clear()
                data.addAll(items)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns the row at the adapter position. Like data[position] elsewhere, it throws
     * IndexOutOfBoundsException outside the list.
     */
    fun getItem(position: Int): ChatMsgTypeBean {
        return data[position]
    }

    /**
     * Callbacks to the screen that hosts the list. onClick comes from onMsgClick, and
     * onDeletedMsgClick from the unknown-content views of rows without a media file.
     */
    interface ChatMsgItemListener {
        fun onClick(position: Int, view: View, item: ChatEntity)
        fun onDeletedMsgClick(position: Int, item: ChatEntity)
        fun onLongTouch(position: Int, view: View, selectMode: Boolean)
    }
}
