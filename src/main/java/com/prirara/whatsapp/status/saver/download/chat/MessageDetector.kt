/*
 * Checks whether a notification comes from one of the first three packages in
 * StoragePaths.whatsAppPackages and records that package's index. Concrete subclasses handle
 * posted and removed notifications through the service they are given.
 */
package com.prirara.whatsapp.status.saver.download.chat

import android.service.notification.NotificationListenerService
import android.service.notification.NotificationListenerService.RankingMap
import android.service.notification.StatusBarNotification
import app.storage.paths.StoragePaths

abstract class MessageDetector(protected var service: NotificationListenerService) {
    abstract fun onNotificationPosted(sbn: StatusBarNotification, rankingMap: RankingMap?)
    abstract fun onNotificationRemoved(sbn: StatusBarNotification, rankingMap: RankingMap?)

    protected val rankerGroupKey = "0|com.whatsapp|g:ranker_group3"
    protected val summaryKey = "0|com.whatsapp|3|null|"

    /**
     * One Target is reused: every classifyTarget call overwrites and returns this same object, so
     * a caller must read the result before the next call.
     */
    protected val target = Target(false, -1)

    fun classifyTarget(sbn: StatusBarNotification): Target {
        val packageName = sbn.packageName
        val packages = StoragePaths.whatsAppPackages
        if (packageName == packages[0] || packageName == packages[1] || packageName == packages[2]) {
            target.isTarget = true
            val packageName = sbn.packageName
            // indexOf yields 0, 1 or 2 here, the first position holding that name.
            target.targetAppType = packages.indexOf(packageName)
            return target
        }
        target.isTarget = false
        target.targetAppType = -1
        return target
    }

    data class Target(var isTarget: Boolean, var targetAppType: Int)
}
