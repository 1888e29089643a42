/*
 * Clears the selection, sets mode 0, then reloads the chat messages.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity

internal fun refreshAfterDeleteMsgList(activity: ChatMsgActivity) {
    activity.resetSelection()
    activity.setMode(0)
    activity.updateChatMsg()
}
