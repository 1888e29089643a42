/*
 * Posts the service's notifications in one of two modes chosen by deleted. When deleted is true it
 * promotes the service to the foreground with a persistent notification. Otherwise it appends a
 * record for status to a shared per-slot history, keeps the latest seven, groups them by the
 * chat's userId and posts one inbox-style notification per group plus a group summary. Both modes
 * share a lazily cached NotificationManager and a PendingIntent that opens HomeActivity, and on
 * API 26+ the channel is created before anything is posted.
 */
package app.notification.tray

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import app.ad.dialog.NotificationRecord
import app.chat.entity.ChatEntity
import com.prirara.whatsapp.status.saver.download.ui.activity.HomeActivity
import com.prirara.whatsapp.status.saver.download.utils.NotificationUtil
import com.prirara.whatsapp.status.saver.download.R

/**
 * When deleted is false, status must be non-null because it is dereferenced with !!, and slot must
 * index an existing list in NotificationUtil.inBoxesByType. userName is stored with the record and
 * becomes the notification title when that record is its chat's newest.
 */
class NotificationTask(
    val service: Service,
    val deleted: Boolean,
    val status: ChatEntity?,
    val slot: Int,
    val userName: String
) : Runnable {

    override fun run() {
        val intent = Intent(this.service, HomeActivity::class.java)
        var pendingIntent: PendingIntent? = null
        // FLAG_UPDATE_CURRENT makes a repeat request with code 1000 refresh the existing
        // PendingIntent instead of adding another; FLAG_IMMUTABLE, added from API 23, keeps the
        // intent from being altered by whoever fires it.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        pendingIntent = PendingIntent.getActivity(this.service, 1000, intent, flags)

        // The manager is cached in NotificationUtil and shared by every task, so only the first
        // run looks it up.
        if (NotificationUtil.notificationManager == null) {
            val systemService = this.service.getSystemService(Context.NOTIFICATION_SERVICE)
            NotificationUtil.notificationManager =
                systemService as NotificationManager
        }

        // Only the channel for the current mode is created. Creating a channel whose id already
        // exists does not reset settings the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = if (this.deleted) {
                NotificationUtil.permanentNotificationAction
            } else {
                NotificationUtil.withdrawnNotificationAction
            }
            val channel = NotificationChannel(
                channelId, this.service.getString(R.string.app_name),
                android.app.NotificationManager.IMPORTANCE_HIGH
            )
            NotificationUtil.notificationManager?.let {
                it.createNotificationChannel(channel)
            }
            NotificationUtil.notificationManager?.let {
                it.createNotificationChannelGroup(
                    NotificationChannelGroup(
                        NotificationUtil.workRecallAction,
                        "my_group"
                    )
                )
            }
        }

        if (this.deleted) {
            val channelId = if (this.deleted) {
                NotificationUtil.permanentNotificationAction
            } else {
                NotificationUtil.withdrawnNotificationAction
            }

            val builder = NotificationCompat.Builder(this.service, channelId)
                .setContentText(
                    if (this.deleted) "Whats Deleted is running" else NotificationUtil.getNotificationText(
                        this.service.baseContext,
                        this.status?.msgType ?: 0,
                        this.status?.isGroupConversation ?: false,
                        this.status?.senderUser ?: ""
                    )
                )
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        this.service.resources,
                        R.drawable.ic_launcher
                    )
                )
                .setSmallIcon(R.drawable.ic_launcher)
                .setShowWhen(true)
                .setAutoCancel(!this.deleted)

            if (pendingIntent != null) {
                builder.setContentIntent(pendingIntent)
            }

            // Id 123 differs from the per-chat ids starting at 100 and the summary's 32, so this
            // task's other posts never replace it. AutoCancel is off here, so tapping leaves it
            // shown.
            this.service.startForeground(123, builder.build())
        } else {
            // The list lives in NotificationUtil and persists between runs, so records pile up
            // across tasks for the same slot.
            val boxes = NotificationUtil.inBoxesByType[this.slot]!! as ArrayList<NotificationRecord>
            boxes.add(NotificationRecord(this.userName, this.status!!))

            // Only the seven most recent records are kept
            if (boxes.size > 7) {
                // add appends, so index 0 is the oldest record. Example: with seven stored, the
                // eighth add makes the size 8 and the first record is dropped.
                boxes.removeAt(0)
            }

            if (boxes.size > 0) {
                // Group the records per chat, newest first
                val boxList = LinkedHashMap<Long, ArrayList<NotificationUtil.InBox>>()
                // Walking from the end visits records newest first, so index 0 of each chat's list
                // is its newest record. Example: A (user 5), B (user 7), C (user 5) stored in that
                // order give {5: [C, A], 7: [B]}.
                var i = boxes.size - 1
                while (i >= 0) {
                    val record = boxes[i]
                    val chat = record.chatEntity
                    // Records share a notification only when their chats belong to the same
                    // user. LinkedHashMap keeps first-insertion order, so the chat with the
                    // newest record is posted first.
                    if (boxList.containsKey(chat.userId)) {
                        val list = boxList[chat.userId] ?: ArrayList<NotificationUtil.InBox>().also { boxList[chat.userId] = it }
                        list.add(
                            NotificationUtil.InBox(
                                chat.userId, record.userName, chat.avatarPath, NotificationCompat.InboxStyle(),
                                chat.msgType, chat.isGroupConversation, chat.senderUser
                            )
                        )
                    } else {
                        val newList = ArrayList<NotificationUtil.InBox>()
                        newList.add(
                            NotificationUtil.InBox(
                                chat.userId, record.userName, chat.avatarPath, NotificationCompat.InboxStyle(),
                                chat.msgType, chat.isGroupConversation, chat.senderUser
                            )
                        )
                        boxList[chat.userId] = newList
                    }
                    i--
                }

                val notifications = ArrayList<Notification>()
                for ((key, value) in boxList) {
                    val firstBox = value[0]
                    val avatarPath = firstBox.avatarPath
                    // decodeFile returns null when the avatar file is missing or cannot be
                    // decoded, and then no large icon is shown.
                    val bitmap = BitmapFactory.decodeFile(avatarPath)
                    val builder = NotificationCompat.Builder(this.service, NotificationUtil.withdrawnNotificationAction)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle(firstBox.userName)
                        .setContentText(NotificationUtil.getInBoxText(this.service.baseContext, firstBox))
                        .setLargeIcon(bitmap)
                        .setStyle(firstBox.inBoxStyle)
                        .setGroup(NotificationUtil.workRecallAction)
                        .setAutoCancel(true)

                    if (pendingIntent != null) {
                        builder.setContentIntent(pendingIntent)
                    }

                    // Building the style on the builder attaches it and replaces the style set
                    // from firstBox. Its lines make up the expanded view: the newest record first,
                    // then one line for each older record of the same chat.
                    val inboxStyle = NotificationCompat.InboxStyle(builder)
                    inboxStyle.addLine(NotificationUtil.getInBoxText(this.service.baseContext, firstBox))

                    var j = 1
                    val size = value.size
                    while (j < size) {
                        val nextBox = value[j]
                        inboxStyle.addLine(NotificationUtil.getInBoxText(this.service.baseContext, nextBox))
                        j++
                    }

                    val notification = inboxStyle.build()
                    if (notification != null) {
                        notifications.add(notification)
                    }
                }

                // The summary carries the same group key, so the system bundles the per-chat
                // notifications under id 32. Its text gives the number of records shown.
                val summary = NotificationCompat.Builder(this.service, NotificationUtil.withdrawnNotificationAction)
                    .setContentTitle("")
                    .setContentText(if (boxes.size == 1) "One new message" else "${boxes.size} new messages")
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setGroup(NotificationUtil.workRecallAction)
                    .setGroupSummary(true)
                    .build()

                // With no cached manager nothing is posted, but the record has already been stored
                // in the shared list and shows up on a later run.
                val manager = NotificationUtil.notificationManager
                if (manager != null) {
                    // One notification per chat, ids counting up from 100
                    var count = 100
                    // Ids follow the order of the chats, so a chat can change id between runs, and
                    // notify with an id already shown replaces that notification. In the example
                    // above, user 5 is posted as 100 with lines C and A, user 7 as 101, and the
                    // summary reads 3 new messages.
                    for (notif in notifications) {
                        manager.notify(count, notif)
                        count++
                    }
                    manager.notify(32, summary)
                }
            }
        }
    }
}
