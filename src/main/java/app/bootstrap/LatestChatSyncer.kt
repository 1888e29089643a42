/*
 * Recomputes a user's last-message preview from the chat table and saves it. Two raw Room queries
 * run synchronously through the generated ChatDao_Impl. One finds the newest regular message
 * (msgType 0), and the other finds the newest withdrawn message of any other type, both for this
 * user and the current storage version. The later of the two supplies the text and UTC timestamp
 * that are written to the user row. When neither query finds a row, nothing is written.
 */
package app.bootstrap

import android.content.Context
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.chat.entity.ChatEntity
import app.chat.entity.UserEntity
import app.storage.paths.StoragePaths
import com.prirara.whatsapp.status.saver.download.data.dao.ChatDao
import com.prirara.whatsapp.status.saver.download.data.dao.ChatDao_Impl
import com.prirara.whatsapp.status.saver.download.data.database.AppDatabase

object LatestChatSyncer {

    @JvmStatic
    fun syncLatestMessage(context: Context, userEntity: UserEntity) {
        val dao = AppDatabase.getInstance(context).chatDao()
        val userId = userEntity.id
        // The storage version is bound to the appType column, so only chats stored under the
        // current version count.
        val storageVersion = StoragePaths.storageVersion

        val topMessage = queryLatestChat(
            dao,
            "SELECT * FROM chat WHERE msgType = 0 AND userId = ? AND appType = ? ORDER BY unixEpochTimestamp DESC LIMIT 1",
            userId,
            storageVersion
        )
        val topWithdrawn = queryLatestChat(
            dao,
            "SELECT * FROM chat WHERE msgType <> 0 AND hasWithdrawn = 1 AND userId = ? AND appType = ? ORDER BY unixEpochTimestamp DESC LIMIT 1",
            userId,
            storageVersion
        )

        // Ties go to the regular message. For example, timestamps 1000 and 1000 pick topMessage,
        // while 900 and 1000 pick topWithdrawn. When both are null, latest is null.
        val latest =
            when {
                topMessage == null -> topWithdrawn
                topWithdrawn == null -> topMessage
                topMessage.unixEpochTimestamp >= topWithdrawn.unixEpochTimestamp -> topMessage
                else -> topWithdrawn
            }

        if (latest != null) {
            userEntity.lastMsg = latest.message
            // Rows are ordered by unixEpochTimestamp, but the value stored on the user is the
            // chat's utcTimestamp.
            userEntity.latestMsgUpdateTimeMillis = latest.utcTimestamp
            // The passed-in userEntity is changed in memory as well as updated in the database.
            AppDatabase.getInstance(context).userDao().update(userEntity)
        }
    }

    // Runs a chat query bound to a user and an app type, and maps its first row (null when nothing matches)
    private fun queryLatestChat(dao: ChatDao, sql: String, userId: Long, appType: Int): ChatEntity? {
        // The cast gives access to the generated __db field, and it throws ClassCastException if
        // the DAO is another implementation.
        val impl = dao as ChatDao_Impl
        // The argument count 2 matches the two ? placeholders, which are bound with 1-based
        // indexes.
        val query = RoomSQLiteQuery.acquire(sql, 2)
        query.bindLong(1, userId)
        query.bindLong(2, appType.toLong())
        // This throws if it is called inside a suspending transaction, because the query blocks
        // the calling thread.
        impl.__db.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(impl.__db, query, false, null)
        try {
            // Column indexes are looked up before moveToFirst, so a missing column throws even
            // when no row matches.
            val idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val unixEpochTimestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "unixEpochTimestamp")
            val utcTimestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "utcTimestamp")
            val userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId")
            val avatarPathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "avatarPath")
            val messageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "message")
            val hasWithdrawnColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hasWithdrawn")
            val hasReadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hasRead")
            val senderUserColumn = CursorUtil.getColumnIndexOrThrow(cursor, "senderUser")
            val isGroupConversationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isGroupConversation")
            val appTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "appType")
            val msgTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "msgType")
            val mediaFilePathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mediaFilePath")
            val mediaIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mediaId")
            val durationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "duration")
            val tagColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tag")
            val isMaskedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isMasked")
            if (!cursor.moveToFirst()) {
                return null
            }
            val chat = ChatEntity()
            chat.id = cursor.getLong(idColumn)
            chat.unixEpochTimestamp = cursor.getLong(unixEpochTimestampColumn)
            chat.utcTimestamp = cursor.getLong(utcTimestampColumn)
            chat.userId = cursor.getLong(userIdColumn)
            chat.avatarPath = cursor.getString(avatarPathColumn)
            chat.message = cursor.getString(messageColumn)
            // Booleans are stored as integers, and any non-zero value reads as true.
            chat.hasWithdrawn = cursor.getInt(hasWithdrawnColumn) != 0
            chat.hasRead = cursor.getInt(hasReadColumn) != 0
            chat.senderUser = cursor.getString(senderUserColumn)
            chat.isGroupConversation = cursor.getInt(isGroupConversationColumn) != 0
            chat.appType = cursor.getInt(appTypeColumn)
            chat.msgType = cursor.getInt(msgTypeColumn)
            chat.mediaFilePath = cursor.getString(mediaFilePathColumn)
            chat.mediaId = cursor.getLong(mediaIdColumn)
            chat.duration = cursor.getLong(durationColumn)
            chat.tag = cursor.getString(tagColumn)
            chat.isMasked = cursor.getInt(isMaskedColumn) != 0
            return chat
        } finally {
            // The finally block runs on every path, including the early null return, so the cursor
            // is closed and the query is returned to Room's pool.
            cursor.close()
            query.release()
        }
    }
}
