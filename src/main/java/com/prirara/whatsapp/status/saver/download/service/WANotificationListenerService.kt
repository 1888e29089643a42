package com.prirara.whatsapp.status.saver.download.service

import android.service.notification.NotificationListenerService

/**
 * Reads the notifications of the WhatsApp apps.
 */
class WANotificationListenerService : NotificationListenerService()
