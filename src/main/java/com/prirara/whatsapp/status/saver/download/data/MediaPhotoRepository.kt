/*
 * Loads rows from the Room "media" table that are marked deleted and not sent for one app type,
 * and turns them into list items for a multi-type adapter. getMediaData picks one of three SQL
 * statements from the requested type, binds its arguments and passes the query to queryEntities.
 * queryEntities maps every cursor row to a MediaEntity and releases the query. wrapEntities then
 * wraps each entity in a type-specific item and returns the items with their count in a MediaData.
 * The per-type seen flags are shared across calls on the same instance, so each type's analytics
 * call happens at most once for the life of the repository.
 */
package com.prirara.whatsapp.status.saver.download.data

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.prirara.whatsapp.status.saver.download.MyApp
import app.ads.helper.AnalyticsEvents
import com.prirara.whatsapp.status.saver.download.bean.AudioEntity
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.prirara.whatsapp.status.saver.download.bean.DocsEntity
import com.prirara.whatsapp.status.saver.download.bean.GifEntity
import com.prirara.whatsapp.status.saver.download.bean.ImageEntity
import com.prirara.whatsapp.status.saver.download.bean.StickerEntity
import com.prirara.whatsapp.status.saver.download.bean.VideoEntity
import com.prirara.whatsapp.status.saver.download.bean.VoiceMsgEntity
import com.prirara.whatsapp.status.saver.download.data.database.AppDatabase
import com.prirara.whatsapp.status.saver.download.data.entity.MediaEntity
import app.download.data.MediaData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 相册相关仓库类
 * 包含数据库里的查询和转换
 *
 */
class MediaPhotoRepository {
    /**
     * Each flag starts true and is cleared the first time wrapEntities meets a row of its type, so
     * logShowImage is called at most once per type per repository instance. Nothing in this class
     * sets a flag back to true.
     */
    private var videoSeen = true
    private var voiceSeen = true
    private var audioSeen = true
    private var imageSeen = true
    private var stickerSeen = true
    private var gifSeen = true
    private var docsSeen = true

    // 4096 loads every deleted file of the app, 32 and 64 (stickers and GIFs) share one list,
    // any other type is loaded by its own file type
    suspend fun getMediaData(mediaType: Int, appType: Int): MediaData = withContext(Dispatchers.IO) {
        // Runs inside withContext(Dispatchers.IO), so the blocking cursor reads in queryEntities
        // happen off the caller's thread, and the suspend call resumes with the finished
        // MediaData.
        val database = AppDatabase.getInstance(MyApp.getAppContext())
        when (mediaType) {
            4096 -> {
                // The second argument of acquire is the number of ? placeholders and must match
                // the bindLong calls below, whose positions are 1-based.
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM media WHERE isSent = 0 AND deleted = ? AND appType = ? ORDER BY lastModifiedTime DESC",
                    2
                )
                // Position 1 is the deleted flag, bound as 1 so that only rows with deleted set
                // come back. Position 2 limits the result to the caller's app type.
                query.bindLong(1, 1L)
                query.bindLong(2, appType.toLong())
                wrapEntities(queryEntities(database, query), true)
            }
            // Stickers and GIFs come back in one list sorted by lastModifiedTime. wrapEntities
            // still turns each row into a StickerEntity or a GifEntity by that row's own fileType.
            32, 64 -> {
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM media WHERE isSent = 0 AND (fileType = 32 OR fileType = 64) AND deleted = ? AND appType = ? ORDER BY lastModifiedTime DESC",
                    2
                )
                query.bindLong(1, 1L)
                query.bindLong(2, appType.toLong())
                wrapEntities(queryEntities(database, query), true)
            }
            else -> {
                // Any other value, including DEFAULT_MEDIA_TYPE 0, is matched against fileType
                // directly. For example, mediaType 2 with appType 1 binds fileType = 2, deleted =
                // 1 and appType = 1.
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM media WHERE isSent = 0 AND fileType = ? AND deleted = ? AND appType = ? ORDER BY lastModifiedTime DESC",
                    3
                )
                query.bindLong(1, mediaType.toLong())
                query.bindLong(2, 1L)
                query.bindLong(3, appType.toLong())
                wrapEntities(queryEntities(database, query), true)
            }
        }
    }

    private fun queryEntities(database: AppDatabase, query: RoomSQLiteQuery): List<MediaEntity> {
        // Room throws here if the call comes from inside a suspending transaction, so this read
        // must be made outside such a transaction block.
        database.assertNotSuspendingTransaction()
        // maybeCopy is false and no cancellation signal is passed, so the cursor is read directly
        // and the query cannot be cancelled partway through.
        val cursor = DBUtil.query(database, query, false, null)
        try {
            // Column indexes are looked up once, before the loop. getColumnIndexOrThrow throws if
            // the result lacks any of these names, so renaming a column requires changing the
            // matching string here.
            val fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName")
            val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val absolutePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "absolutePath")
            val originAbsPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originAbsPath")
            val fileTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileType")
            val durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration")
            val authorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author")
            val copiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "copied")
            val downloadSucIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadSuc")
            val mimeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mimeType")
            val createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime")
            val lastModifiedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModifiedTime")
            val fileHashCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileHashCode")
            val lengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "length")
            val isSentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSent")
            val deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted")
            val appTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appType")
            val unreadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unread")
            val recallTimeMillisIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recallTimeMillis")
            val avatarPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarPath")
            val userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId")
            val senderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderName")
            val chatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatId")
            // Presized to the row count, so adding every row needs no regrowth. An empty result
            // gives an empty list.
            val list = ArrayList<MediaEntity>(cursor.count)
            while (cursor.moveToNext()) {
                // fileName goes through the constructor and every other column is assigned
                // afterwards. Booleans are stored as integers, so any nonzero value reads as true.
                val entity = MediaEntity(cursor.getString(fileNameIndex))
                entity.id = cursor.getLong(idIndex)
                entity.absolutePath = cursor.getString(absolutePathIndex)
                entity.originAbsPath = cursor.getString(originAbsPathIndex)
                entity.fileType = cursor.getInt(fileTypeIndex)
                entity.duration = cursor.getLong(durationIndex)
                entity.author = cursor.getString(authorIndex)
                entity.copied = cursor.getInt(copiedIndex) != 0
                entity.downloadSuc = cursor.getInt(downloadSucIndex) != 0
                entity.mimeType = cursor.getString(mimeTypeIndex)
                entity.createTime = cursor.getLong(createTimeIndex)
                entity.lastModifiedTime = cursor.getLong(lastModifiedTimeIndex)
                entity.fileHashCode = cursor.getInt(fileHashCodeIndex)
                entity.length = cursor.getLong(lengthIndex)
                entity.isSent = cursor.getInt(isSentIndex) != 0
                entity.deleted = cursor.getInt(deletedIndex) != 0
                entity.appType = cursor.getInt(appTypeIndex)
                entity.unread = cursor.getInt(unreadIndex) != 0
                entity.recallTimeMillis = cursor.getLong(recallTimeMillisIndex)
                entity.avatarPath = cursor.getString(avatarPathIndex)
                entity.userId = cursor.getLong(userIdIndex)
                entity.senderName = cursor.getString(senderNameIndex)
                entity.chatId = cursor.getLong(chatIdIndex)
                list.add(entity)
            }
            return list
        } finally {
            // Runs on success and on any exception. The cursor is closed and the query is handed
            // back to Room's shared pool, so the RoomSQLiteQuery must not be used after this
            // method returns.
            cursor.close()
            query.release()
        }
    }

    /**
     * Returns the wrapped items in input order, which is newest lastModifiedTime first, with total
     * equal to the input size. An empty input gives an empty list and a total of 0.
     */
    private fun wrapEntities(entities: List<MediaEntity>, refresh: Boolean): MediaData {
        val total = entities.size
        val mediaPreviewList = mutableListOf<MultiItemEntity>()
        if (entities.isNotEmpty()) {
            val list = ArrayList<MultiItemEntity>()
            // Each entity passes two switches on fileType: the first makes the once-per-type
            // analytics call, and the second builds the adapter item.
            entities.forEach { entity ->
                when (entity.fileType) {
                    1 -> {
                        if (imageSeen) {
                            imageSeen = false
                            AnalyticsEvents.logShowImage()
                        }
                    }
                    2 -> {
                        if (videoSeen) {
                            videoSeen = false
                            AnalyticsEvents.logShowImage()
                        }
                    }
                    8 -> {
                        if (audioSeen) {
                            audioSeen = false
                            AnalyticsEvents.logShowImage()
                        }
                    }
                    32 -> {
                        if (stickerSeen) {
                            stickerSeen = false
                            AnalyticsEvents.logShowImage()
                        }
                    }
                    64 -> {
                        if (gifSeen) {
                            gifSeen = false
                            AnalyticsEvents.logShowImage()
                        }
                    }
                    4 -> {
                        if (voiceSeen) {
                            voiceSeen = false
                            AnalyticsEvents.logShowImage()
                        }
                    }
                    else -> {
                        // Every fileType outside 1, 2, 4, 8, 32 and 64 shares the docs flag, so
                        // all such types together trigger a single call.
                        if (docsSeen) {
                            docsSeen = false
                            AnalyticsEvents.logShowImage()
                        }
                    }
                }
                // The three trailing constructor arguments are the same for every type, and only
                // the wrapper class changes. Any unlisted fileType becomes a DocsEntity.
                val item = when (entity.fileType) {
                    1 -> {
                        ImageEntity(entity, false, true, null)
                    }
                    4 -> {
                        VoiceMsgEntity(entity, false, true, null)
                    }
                    2 -> {
                        VideoEntity(entity, false, true, null)
                    }
                    8 -> {
                        AudioEntity(entity, false, true, null)
                    }
                    32 -> {
                        StickerEntity(entity, false, true, null)
                    }
                    64 -> {
                        GifEntity(entity, false, true, null)
                    }
                    else -> {
                        DocsEntity(entity, false, true, null)
                    }
                }
                list.add(item)
            }
            // Items are gathered in a local list and copied in with one addAll, so
            // mediaPreviewList holds exactly one item per entity.
            mediaPreviewList.addAll(list)
        }
        mediaPreviewList.size

        return MediaData(mediaPreviewList, total)
    }


    companion object {
        /**
         * 0 matches neither special case in getMediaData, so passing it falls to the else branch
         * and queries rows whose fileType is 0.
         */
        const val DEFAULT_MEDIA_TYPE = 0
    }
}
