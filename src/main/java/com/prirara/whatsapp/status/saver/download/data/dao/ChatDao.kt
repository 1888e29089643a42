/*
 * Room data access for chat rows. saveChats is a default method that upserts each chat: it looks
 * the chat up with findByTimestampAndUser, then calls insert or update. The other members are
 * queries and writes that Room generates. Most lookups filter on user and app type together.
 */
package com.prirara.whatsapp.status.saver.download.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.chat.entity.ChatEntity

@Dao
interface ChatDao {
    /**
     * A null list does nothing, and an empty list writes nothing.
     */
    fun saveChats(chats: List<ChatEntity>?) {
        if (chats == null) {
            return
        }
        // A match needs the same timestamp, userId and appType, so a chat with the same timestamp
        // under another user or app gets a new row.
        for (newChat in chats) {
            // A chat is identified by its unix epoch timestamp
            val existingChat: ChatEntity? = findByTimestampAndUser(newChat.unixEpochTimestamp, newChat.userId, newChat.appType)

            if (existingChat == null) {
                // If chat does not exist, insert the full chat object
                insert(newChat)
            } else {
                // If it exists, update with the new full object
                update(newChat)
            }
        }
    }

    @Query("SELECT * FROM chat WHERE unixEpochTimestamp LIKE :timestamp LIMIT 1")
    fun getByTimestamp(timestamp: Long): ChatEntity?

    @Insert
    fun insert(chat: ChatEntity)

    /**
     * Room finds the row to change by the entity's primary key, so update only takes effect if
     * newChat carries that key.
     */
    @Update
    fun update(chat: ChatEntity)

    @Delete
    fun delete(chat: ChatEntity)

    @Query("SELECT * FROM chat WHERE unixEpochTimestamp = :timestamp AND userId = :userId AND appType = :appType LIMIT 1")
    fun findByTimestampAndUser(timestamp: Long, userId: Long, appType: Int): ChatEntity?

    @Query("SELECT * FROM chat WHERE userId = :userId AND appType = :appType AND hasWithdrawn = 1 AND hasRead = 0")
    fun findWithdrawnUnread(userId: Long, appType: Int): List<ChatEntity>

    @Query("SELECT * FROM chat WHERE userId = :userId AND appType = :appType")
    fun findAllByUser(userId: Long, appType: Int): List<ChatEntity>

    @Query("SELECT COUNT(*) FROM chat WHERE userId = :userId AND appType = :appType")
    fun countByUser(userId: Long, appType: Int): Long
}
