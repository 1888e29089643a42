package com.prirara.whatsapp.status.saver.download.utils

import android.app.NotificationManager
import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.core.app.NotificationCompat

import app.ad.dialog.NotificationRecord

import com.prirara.whatsapp.status.saver.download.MyApp

object NotificationUtil {
    @JvmField
    var notificationManager: NotificationManager? = null
    /**
     * Only keys 0, 1 and 2 exist, so any other key returns null. The map is read-only, but its
     * lists are mutable.
     */
    @JvmField
    val inBoxesByType: Map<Int, ArrayList<NotificationRecord>> = mapOf(
        0 to ArrayList<NotificationRecord>(),
        1 to ArrayList<NotificationRecord>(),
        2 to ArrayList<NotificationRecord>()
    )
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Evaluated on first access to NotificationUtil, so MyApp.appInstance must already be set. The
     * package-name prefix keeps these actions distinct from other apps' actions.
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
         * Later calls do nothing until a new manager is assigned.
         */
        notificationManager = null
    }


    // Group conversations get a text that includes the sender
    fun getNotificationText(context: Context, msgType: Int, isGroupConversation: Boolean, senderUser: String): String {
        return if (isGroupConversation) {
            // A msgType not listed here, such as 0 or 3, gets the default text. The same holds
            // below.
            when (msgType) {
                1 -> context.getString(2131886520, senderUser)
                2 -> context.getString(2131886523, senderUser)
                4 -> context.getString(2131886524, senderUser)
                8 -> context.getString(2131886517, senderUser)
                16 -> context.getString(2131886518, senderUser)
                32 -> context.getString(2131886522, senderUser)
                64 -> context.getString(2131886519, senderUser)
                else -> context.getString(2131886521, senderUser)
            }
        } else {
            when (msgType) {
                1 -> context.getString(2131886407)
                2 -> context.getString(2131886934)
                4 -> context.getString(2131886936)
                8 -> context.getString(2131886254)
                16 -> context.getString(2131886322)
                32 -> context.getString(2131886690)
                64 -> context.getString(2131886388)
                else -> context.getString(2131886920)
            }
        }
    }

    fun getInBoxText(context: Context, box: InBox): String = getNotificationText(context, box.msgType, box.isGroupConversation, box.senderUser)
}
