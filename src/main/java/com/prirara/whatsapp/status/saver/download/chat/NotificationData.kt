/*
 * Holds notification messages grouped by tag, with tags kept in first-inserted order by a
 * LinkedHashMap.
 */
package com.prirara.whatsapp.status.saver.download.chat

class NotificationData(appType: Int) {
    @JvmField
    var lastTag: String = ""
    val messagesByTag: MutableMap<String, ArrayList<Message>> = LinkedHashMap()

    /**
     * Creates and stores an empty list on a tag's first lookup, so callers can append to it
     * directly.
     */
    fun messagesFor(tag: String): ArrayList<Message> {
        var list = messagesByTag[tag]
        if (list == null) {
            list = ArrayList()
            messagesByTag[tag] = list
        }
        return list
    }


    data class Message(
        val unixEpochTimestamp: Long,
        val text: String,
        val sender: String,
        val arrivedTimestamp: Long
    )
}
