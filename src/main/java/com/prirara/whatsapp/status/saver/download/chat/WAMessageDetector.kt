package com.prirara.whatsapp.status.saver.download.chat

import android.app.Notification
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.service.notification.NotificationListenerService
import android.service.notification.NotificationListenerService.RankingMap
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import app.chat.entity.ChatEntity
import app.chat.entity.UserEntity
import app.notification.tray.NotificationTask
import app.storage.paths.StoragePaths
import com.prirara.whatsapp.status.saver.download.bean.ChatMsgChangeEvent
import com.prirara.whatsapp.status.saver.download.data.database.AppDatabase
import com.prirara.whatsapp.status.saver.download.utils.NotificationUtil
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream

/**
 * Reads the conversation notifications of WhatsApp, WhatsApp Business and GBWhatsApp. Each chat
 * partner becomes a user row and each message a chat row. WhatsApp reposts a conversation without
 * a message that its sender deleted: a message that was shown before and is missing from the
 * repost is marked withdrawn and announced when it is not older than what the repost still shows,
 * or when the repost shows fewer messages than before.
 */
class WAMessageDetector(service: NotificationListenerService) : MessageDetector(service) {
    private val notificationData = arrayOf(NotificationData(0), NotificationData(1), NotificationData(2))

    override fun onNotificationPosted(sbn: StatusBarNotification, rankingMap: RankingMap?) {
        val target = classifyTarget(sbn)
        if (!target.isTarget || isSummary(sbn)) return
        val appType = target.targetAppType
        val notification = sbn.notification
        val style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification)
        val title = (style?.conversationTitle ?: notification.extras.getCharSequence(Notification.EXTRA_TITLE))
            ?.toString() ?: return
        val isGroup = style?.isGroupConversation ?: false
        val arrived = System.currentTimeMillis()
        val messages = style?.messages?.map {
            NotificationData.Message(it.timestamp, it.text?.toString() ?: "", it.person?.name?.toString() ?: title, arrived)
        } ?: listOfNotNull(notification.extras.getCharSequence(Notification.EXTRA_TEXT)?.let {
            NotificationData.Message(notification.`when`, it.toString(), title, arrived)
        })
        if (messages.isEmpty()) return
        val tag = sbn.tag ?: title
        val data = notificationData[appType]
        val previous = data.messagesFor(tag)

        val user = saveUser(title, appType, tag, isGroup, notification)
        val db = AppDatabase.getInstance(service)
        for (message in messages) {
            if (db.chatDao().findByTimestampAndUser(message.unixEpochTimestamp, user.id, appType) == null) {
                db.chatDao().insert(ChatEntity().apply {
                    unixEpochTimestamp = message.unixEpochTimestamp
                    utcTimestamp = message.unixEpochTimestamp
                    userId = user.id
                    avatarPath = user.avatarPath
                    this.message = message.text
                    senderUser = message.sender
                    isGroupConversation = isGroup
                    this.appType = appType
                    msgType = msgTypeOf(message.text)
                    this.tag = tag
                })
            }
        }
        val oldest = messages.minOf { it.unixEpochTimestamp }
        var withdrawn = false
        for (old in previous) {
            val gone = messages.none { it.unixEpochTimestamp == old.unixEpochTimestamp && it.sender == old.sender }
            if (gone && (old.unixEpochTimestamp >= oldest || messages.size < previous.size)) {
                withdrawn = markWithdrawn(user, old, appType) || withdrawn
            }
        }
        previous.clear()
        previous.addAll(messages)
        data.lastTag = tag

        val last = messages.last()
        user.lastMsg = last.text
        user.latestMsgUpdateTimeMillis = last.unixEpochTimestamp
        user.modifyTime = arrived
        user.notificationMsgCount = messages.size
        user.totalMsgCount = db.chatDao().countByUser(user.id, appType)
        db.userDao().update(user)
        EventBus.getDefault().post(ChatMsgChangeEvent(withdrawn))
    }

    /**
     * A conversation that WhatsApp takes away leaves nothing to compare the next post with.
     */
    override fun onNotificationRemoved(sbn: StatusBarNotification, rankingMap: RankingMap?) {
        val target = classifyTarget(sbn)
        if (!target.isTarget || isSummary(sbn)) return
        sbn.tag?.let { notificationData[target.targetAppType].messagesByTag.remove(it) }
    }

    private fun isSummary(sbn: StatusBarNotification): Boolean =
        sbn.key == rankerGroupKey || sbn.key.startsWith(summaryKey) ||
                sbn.notification.flags and Notification.FLAG_GROUP_SUMMARY != 0

    /**
     * The user row of this conversation, created on its first message. Names from WhatsApp
     * Business and GBWhatsApp carry the suffix that the chat list strips again.
     */
    private fun saveUser(title: String, appType: Int, tag: String, isGroup: Boolean, notification: Notification): UserEntity {
        val userDao = AppDatabase.getInstance(service).userDao()
        val userName = title + when (appType) {
            1 -> "_wa4b"
            2 -> "_gbwa"
            else -> ""
        }
        val user = userDao.queryByNameAppTypeAndTag(userName, appType, tag) ?: run {
            userDao.insert(UserEntity(userName).also {
                it.appType = appType
                it.tag = tag
                it.isGroup = isGroup
            })
            userDao.queryByNameAppTypeAndTag(userName, appType, tag)!!
        }
        saveAvatar(notification, user)
        return user
    }

    private fun saveAvatar(notification: Notification, user: UserEntity) {
        val drawable = notification.getLargeIcon()?.loadDrawable(service) ?: return
        try {
            val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: Bitmap.createBitmap(
                maxOf(drawable.intrinsicWidth, 1), maxOf(drawable.intrinsicHeight, 1), Bitmap.Config.ARGB_8888
            ).also {
                drawable.setBounds(0, 0, it.width, it.height)
                drawable.draw(Canvas(it))
            }
            val file = File(StoragePaths.noMediaPath, "${user.id}_${user.appType}.png")
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            user.avatarPath = file.absolutePath
            user.avatarUpdateTime = System.currentTimeMillis()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Flags the stored message, links the media file that WhatsApp deleted at about the same time,
     * and posts the deleted-message notification. Returns false for a message not stored or
     * already flagged.
     */
    private fun markWithdrawn(user: UserEntity, message: NotificationData.Message, appType: Int): Boolean {
        val db = AppDatabase.getInstance(service)
        val chat = db.chatDao().findByTimestampAndUser(message.unixEpochTimestamp, user.id, appType)
        if (chat == null || chat.hasWithdrawn) return false
        chat.hasWithdrawn = true
        chat.hasRead = false
        if (chat.msgType != 0) {
            val now = System.currentTimeMillis()
            db.mediaDao().getUnsentDeletedByRecallTime(now - 3000, now, appType, chat.msgType).lastOrNull()?.let {
                chat.mediaFilePath = it.absolutePath
                chat.mediaId = it.id
                chat.duration = it.duration
                it.chatId = chat.id
                it.userId = user.id
                it.senderName = chat.senderUser
                it.avatarPath = chat.avatarPath
                db.mediaDao().updateEntity(it)
            }
        }
        db.chatDao().update(chat)
        NotificationUtil.mainHandler.post(NotificationTask(service, false, chat, appType, user.userName))
        return true
    }

    companion object {
        /**
         * WhatsApp starts the text of a media message with an emoji: 📷 image 1, 🎥 video 2,
         * 🎤 voice note 4, 🎵 audio 8, 📄 document 16, 💟 or 👾 sticker 32. Plain text is 0.
         */
        fun msgTypeOf(text: String): Int = when {
            text.startsWith("\uD83D\uDCF7") -> 1
            text.startsWith("\uD83C\uDFA5") -> 2
            text.startsWith("\uD83C\uDFA4") -> 4
            text.startsWith("\uD83C\uDFB5") -> 8
            text.startsWith("\uD83D\uDCC4") -> 16
            text.startsWith("\uD83D\uDC9F") || text.startsWith("\uD83D\uDC7E") -> 32
            else -> 0
        }
    }
}
