/*
 * Binds a list of chat users to rows showing avatar, display name, last-message preview,
 * last-activity time and an unread badge, with an optional selection mode. Callers fill userList
 * and selectedUsers directly, and selection is keyed by userName, so two entries with the same
 * name share one selected state. Full binds go through the two-argument onBindViewHolder. Partial
 * updates with payload 1 or a UserEntity only refresh the selection marker. Each row's click and
 * long-click handlers are ChatUserClickListener and ChatUserLongClickListener objects built from
 * this adapter, the bound position and the user.
 */
package com.prirara.whatsapp.status.saver.download.adapter

import android.content.Context
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.MyApp
import app.chat.entity.UserEntity
import com.prirara.whatsapp.status.saver.download.databinding.ItemRvChatUserBinding
import app.adapter.listeners.ChatUserClickListener
import app.adapter.listeners.ChatUserLongClickListener
import app.notification.tray.TimeFormatter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlin.math.abs

class RvChatUserAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Shows or hides the selection marker on every row. After changing it, rows already on screen
     * need a rebind, such as the payload-1 update from clearSelection.
     */
    var selectionMode = false
    @JvmField
    var itemClickListener: ItemClickListener? = null
    var userList: java.util.ArrayList<UserEntity> = arrayListOf()
    /**
     * Selected users keyed by userName. Binding checks membership by that name, not by object
     * identity.
     */
    var selectedUsers = ArrayMap<String, UserEntity>()


    interface ItemClickListener {
        fun onItemClick(position: Int, chat: View, switch: UserEntity)
        fun onItemLongClick(
            position: Int,
            isSelected: Boolean,
            chat: View,
            switch: UserEntity
        ): Boolean
    }

    fun clearSelection() {
        selectedUsers.clear()
        // Payload 1 takes the partial path in the three-argument onBindViewHolder. Rows then
        // refresh only the marker's state and visibility instead of rebinding avatar and text.
        notifyItemRangeChanged(0, userList.size, 1)
    }

    /**
     * Returns a new list, so callers can change it without touching selectedUsers. Its order
     * follows the ArrayMap's internal order, not userList.
     */
    fun getSelectedUsers(): ArrayList<UserEntity> {
        val users = arrayListOf<UserEntity>()
        selectedUsers.entries.map {
            users.add(it.value)
        }
        return users
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    /**
     * There is only one row type, so onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    /**
     * Maps each selected user back to its index in userList by equality. Users no longer in the
     * list give -1 and are skipped, and the Set drops duplicate indexes.
     */
    fun getSelectedPositions(): Set<Int> {
        val indexes = hashSetOf<Int>()
        selectedUsers.entries.map {
            val selectedIndex = userList.indexOf(it.value)
            if (selectedIndex >= 0) {
                indexes.add(selectedIndex)
            }
        }
        return indexes
    }


    class ChatViewHolder(binding: ItemRvChatUserBinding) : RecyclerView.ViewHolder(binding.root) {
        val civAvatar = binding.civAvatar
        val tvUserName = binding.tvUserName
        val cbSelected = binding.cbFileState
        val tvMsg = binding.tvMsg
        val tvMsgCount = binding.tvMsgCount
        val tvTime = binding.tvTime
    }


    /**
     * Shows the part of msg after the first occurrence of icon. Example: "📷 Photo" with icon "📷"
     * gives " Photo". icon.length counts UTF-16 units, so a surrogate-pair emoji is cut whole. An
     * empty icon gives indexOf 0, so the whole message is shown.
     */
    fun setMessageText(tvMsgCount: TextView, msg: String, icon: String) {
        tvMsgCount.text =
            msg.substring(msg.indexOf(icon) + icon.length)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as ChatViewHolder
        // An empty payload list means a full bind; otherwise only the first payload is read.
        if (payloads.isNotEmpty()) {
            val switch = userList[position]
            // Payload 1 comes from clearSelection and also reapplies selectionMode visibility. Any
            // other payload is treated as the UserEntity whose selection changed, and only the row
            // with that userName updates its marker.
            if (payloads[0] == 1) {
                viewHolder.cbSelected.isSelected = selectedUsers.containsKey(switch.userName)
                viewHolder.cbSelected.visibility = if (selectionMode) VISIBLE else GONE
            } else (payloads[0] as UserEntity).let {
                if (it.userName == switch.userName) {
                    viewHolder.cbSelected.isSelected =
                        selectedUsers.containsKey(switch.userName)
                }
            }

        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChatViewHolder(ItemRvChatUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (itemCount > 0) {
            val viewHolder = holder as ChatViewHolder
            // The marker takes no taps itself, so taps reach the row's click listeners set below.
            viewHolder.cbSelected.isClickable = false
            viewHolder.cbSelected.visibility = if (selectionMode) VISIBLE else GONE
            val user = userList[position]

            // An empty avatarPath loads the placeholder resource instead. The memory cache is
            // skipped, and the cache signature combines avatarUpdateTime and appType, so a new
            // update time forces a fresh load of the same path.
            Glide.with(context).load(user.avatarPath.ifEmpty { R.drawable.no_media_placeholder }).error(R.drawable.no_media_placeholder).skipMemoryCache(true)
                .signature(ObjectKey("${user.avatarUpdateTime}_${user.appType}")).into(viewHolder.civAvatar)

            // A zero timestamp leaves the time blank. A message from the same day shows only its
            // time of day.
            viewHolder.tvTime.text = if (user.latestMsgUpdateTimeMillis == 0L) "" else {
                val today = System.currentTimeMillis()
                val isSameToday = TimeFormatter.formatDay(today) == TimeFormatter.formatDay(
                    user.latestMsgUpdateTimeMillis
                )


                if (isSameToday) TimeFormatter.formatTime(user.latestMsgUpdateTimeMillis) else {
                    val format: SimpleDateFormat = TimeFormatter.dateFormat
                    // Both instants go through TimeFormatter.dateFormat and back, which drops
                    // whatever that format doesn't keep; the gap is then floored to whole days.
                    // Example: with a date-only pattern, 23:00 yesterday and 09:00 today both
                    // become midnight values 86,400,000 ms apart, giving 1 and the "yesterday"
                    // string. A ParseException yields 0 and falls back to formatDay.
                    val days: Int = try {
                        val todayStartDate: Date = format.parse(format.format(Date(today)))
                        val yesterdayEndDate: Date = format.parse(format.format(Date(user.latestMsgUpdateTimeMillis)))

                        val differenceInMillis = abs(todayStartDate.time - yesterdayEndDate.time)
                        (differenceInMillis / (1000 * 60 * 60 * 24)).toInt()
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        0
                    }

                    if (days == 1) MyApp.appInstance.getString(R.string.yesterday) else TimeFormatter.formatDay(user.latestMsgUpdateTimeMillis)
                }

            }
            // appType 1 removes every "_wa4b" and appType 2 removes every "_gbwa" from the stored
            // name for display. Other types show the name unchanged.
            viewHolder.tvUserName.text = user.userName.run {
                when (user.appType) {
                    1 -> replace(
                        "_wa4b",
                        ""
                    )
                    2 -> replace("_gbwa", "")
                    else -> this
                }
            }

            // The first matching icon in this order decides where the preview is cut, so a message
            // holding two icons is cut after the one listed earlier. The 👤, 📌 and fallback cases
            // pass an empty icon and show the full text.
            user.lastMsg.run {
                when {
                    contains("📷") -> setMessageText(viewHolder.tvMsg, this, "📷")
                    contains("📄") -> setMessageText(viewHolder.tvMsg, this, "📄")
                    contains("🎵") -> setMessageText(viewHolder.tvMsg, this, "🎵")
                    contains("🎥") -> setMessageText(viewHolder.tvMsg, this, "🎥")
                    contains("🎤") -> setMessageText(viewHolder.tvMsg, this, "🎤")
                    contains("💟") -> setMessageText(viewHolder.tvMsg, this, "💟")
                    contains("👾") -> setMessageText(viewHolder.tvMsg, this, "👾")
                    contains("😄") -> setMessageText(viewHolder.tvMsg, this, "😄")
                    contains("👤") -> setMessageText(viewHolder.tvMsg, this, "")
                    contains("📌") -> setMessageText(viewHolder.tvMsg, this, "")
                    else -> setMessageText(viewHolder.tvMsg, this, "")
                }
            }


            // Badge rules: 1–9 has no padding, 10–99 gets 15px side padding, and 100 or more shows
            // "99+" with the same padding. Padding is reset first because recycled views keep
            // their earlier padding.
            if (user.unreadCount > 0) {
                viewHolder.tvMsgCount.visibility = VISIBLE
                viewHolder.tvMsgCount.text = user.unreadCount.toString()
                viewHolder.tvMsgCount.setPadding(0, 0, 0, 0)
                if (user.unreadCount < 10) {
                } else if (user.unreadCount >= 100) {
                    viewHolder.tvMsgCount.text = "99+"
                    viewHolder.tvMsgCount.setPadding(15, 0, 15, 0)
                } else {
                    viewHolder.tvMsgCount.setPadding(15, 0, 15, 0)
                }
            } else {
                viewHolder.tvMsgCount.visibility = GONE
            }

            // The time label's selected state tracks whether the user has unread messages.
            viewHolder.tvTime.isSelected = user.unreadCount > 0

            viewHolder.cbSelected.isSelected = selectedUsers.containsKey(user.userName)

            // The listeners capture the position at bind time and keep it until the row is bound
            // again.
            holder.itemView.setOnLongClickListener(
                ChatUserLongClickListener(
                    this,
                    position, user
                )
            )
            holder.itemView.setOnClickListener(
                ChatUserClickListener(
                    this,
                    position, user
                )
            )

        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
