package com.prirara.whatsapp.status.saver.download.service

import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import app.ad.dialog.DetectorHolder
import com.prirara.whatsapp.status.saver.download.chat.WAMessageDetector

/**
 * Reads the notifications of the WhatsApp apps. The system binds it once the user grants
 * notification access; every posted or removed notification goes to the message detector.
 */
class WANotificationListenerService : NotificationListenerService() {
    private val detectorHolder = DetectorHolder(WAMessageDetector(this))

    override fun onNotificationPosted(sbn: StatusBarNotification, rankingMap: RankingMap?) {
        detectorHolder.detector.onNotificationPosted(sbn, rankingMap)
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification, rankingMap: RankingMap?) {
        detectorHolder.detector.onNotificationRemoved(sbn, rankingMap)
    }
}
