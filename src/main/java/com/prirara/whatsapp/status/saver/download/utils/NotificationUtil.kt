/*
 * Keeps notification state in one singleton: a nullable NotificationManager, three record lists
 * keyed 0 to 2, a main-looper Handler and action strings built from the app package name.
 * getInBoxText passes an InBox's fields to getNotificationText, which maps a message-type code to
 * a localized string. cancelAll clears fixed ids and sets the manager to null, so the manager must
 * be assigned again before later notifications can be posted.
 */
package com.prirara.whatsapp.status.saver.download.utils

import android.app.NotificationManager
import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.core.app.NotificationCompat

import app.ad.dialog.NotificationRecord

import com.prirara.whatsapp.status.saver.download.MyApp
import com.prirara.whatsapp.status.saver.download.R

object NotificationUtil {
    @JvmField
    var notificationManager: NotificationManager? = null
    @JvmField
    val inBoxesByType: Map<Int, ArrayList<NotificationRecord>> = mapOf(
        0 to ArrayList<NotificationRecord>(),
        1 to ArrayList<NotificationRecord>(),
        2 to ArrayList<NotificationRecord>()
    )
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * These strings read MyApp.appInstance when the object is first initialized, so that instance
     * must exist before any member of NotificationUtil is used.
     */
    @JvmField
    val withdrawnNotificationAction: String = MyApp.appInstance.packageName + ".notification.withdrawn"
    @JvmField
    val permanentNotificationAction: String = MyApp.appInstance.packageName + ".notification.permanent"
    @JvmField
    val workRecallAction: String = MyApp.appInstance.packageName + ".WORK_RECALL"

    data class InBox(
        val userId: Long, val userName: String, val avatarPath: String,
        val inBoxStyle: NotificationCompat.InboxStyle, val msgType: Int,
        val isGroupConversation: Boolean, val senderUser: String
    )


    // Cancels notification ids 100 to 106 and id 32, then drops the manager
    fun cancelAll() {
        for (type in 100 until 107) {
            notificationManager?.cancel(type)
        }
        notificationManager?.cancel(32)
        /**
         * Every later ?. call on the manager is skipped until a new manager is assigned.
         */
        notificationManager = null
    }


    // Group conversations get a text that includes the sender
    fun getNotificationText(context: Context, msgType: Int, isGroupConversation: Boolean, senderUser: String): String {
        return if (isGroupConversation) {
            // Codes match only as single values from 1 to 64; a combined value such as 3 matches
            // no branch and gets the generic message text.
            when (msgType) {
                1 -> context.getString(R.string.recovery_group_deleted_photo, senderUser)
                2 -> context.getString(R.string.recovery_group_deleted_video, senderUser)
                4 -> context.getString(R.string.recovery_group_deleted_voice, senderUser)
                8 -> context.getString(R.string.recovery_group_deleted_audio, senderUser)
                16 -> context.getString(R.string.recovery_group_deleted_doc, senderUser)
                32 -> context.getString(R.string.recovery_group_deleted_sticker, senderUser)
                64 -> context.getString(R.string.recovery_group_deleted_gif, senderUser)
                else -> context.getString(R.string.recovery_group_deleted_msg, senderUser)
            }
        } else {
            when (msgType) {
                1 -> context.getString(R.string.recovery_deleted_photo)
                2 -> context.getString(R.string.recovery_deleted_video)
                4 -> context.getString(R.string.recovery_deleted_voice)
                8 -> context.getString(R.string.recovery_deleted_audio)
                16 -> context.getString(R.string.recovery_deleted_doc)
                32 -> context.getString(R.string.recovery_deleted_sticker)
                64 -> context.getString(R.string.recovery_deleted_gif)
                else -> context.getString(R.string.recovery_deleted_msg)
            }
        }
    }

    /**
     * Uses only msgType, isGroupConversation and senderUser; the other InBox fields play no part
     * in the text.
     */
    fun getInBoxText(context: Context, box: InBox): String = getNotificationText(context, box.msgType, box.isGroupConversation, box.senderUser)
}
