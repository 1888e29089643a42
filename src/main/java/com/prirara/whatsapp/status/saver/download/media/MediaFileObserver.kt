/*
 * Watches every folder in a list and turns each file event into database work on a background
 * coroutine. Files that are written or moved in go through handleSingleFileAdd, which resolves the
 * source URI and save target and calls MediaCenter.processSingleFileAdd. Files that are deleted or
 * moved out go through handleSingleFileDelete, which flags the row, can link it to a recalled chat
 * message, and notifies MediaCenter.fileCallbackHandler. Observers start idle until
 * MediaCenter.startWatching starts them, and each event runs in its own coroutine, so events are
 * handled in no fixed order.
 */
package com.prirara.whatsapp.status.saver.download.media

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.FileObserver
import android.text.TextUtils
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.prirara.whatsapp.status.saver.download.MyApp
import app.storage.paths.StoragePaths
import com.prirara.whatsapp.status.saver.download.data.database.AppDatabase
import app.chat.entity.ChatEntity
import app.download.data.FileDataInfo
import app.download.data.ObserverCaps
import app.download.data.SavedInfo
import app.notification.tray.buildMediaPaths
import app.notification.tray.getFolderName
import app.notification.tray.loadMediaPaths
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * Holds one FileObserver per folder in the list. Building it starts nothing.
 */
class MediaFileObserver(folderList: MutableList<ObserverCaps>) {
    /**
     * MediaCenter starts and stops these observers as a group; the list is filled only in init.
     */
    val observers: ArrayList<FileObserver> = ArrayList()

    init {
        // 将所有目录都watch
        folderList.forEach {
            // The type and variant are kept with each observer, so each event knows which folder
            // it came from.
            observers.add(SinglePathFileObserver(it.path, it.type, it.appType))
        }
    }

    companion object

    /**
     * Gets events for file writes, moves in or out, and deletions in a single folder; events from
     * subfolders are not received.
     */
    inner class SinglePathFileObserver(
        private val folderPath: String,
        private val type: Int,
        private val appType: Int
    ) : FileObserver(
        folderPath,
        FileObserver.CLOSE_WRITE or FileObserver.MOVED_FROM or FileObserver.MOVED_TO or
                FileObserver.DELETE or FileObserver.DELETE_SELF or FileObserver.MOVE_SELF
    ) {


        // Type codes: 1 image, 2 video, 4 voice note, 8 audio, 16 document, 32 sticker, 64 gif
        private fun getSaveInfo(observerPath: String, fileName: String, appType: Int): SavedInfo {
            // The save target is chosen by exact string match of the folder against the variant's
            // watch paths, so a path that differs even by a trailing separator falls through to
            // the sticker case.
            val watchFolders = buildMediaPaths(appType)
            val saveFolders = loadMediaPaths(appType)
            return when (observerPath) {
                watchFolders.imagesDir -> SavedInfo(1, saveFolders.imagesDir, fileName, false, watchFolders.rootPath)
                watchFolders.imagesSentDir -> SavedInfo(1, saveFolders.imagesSentDir, fileName, true, watchFolders.rootPath)
                watchFolders.videoDir -> SavedInfo(2, saveFolders.videoDir, fileName, false, watchFolders.rootPath)
                watchFolders.videoSentDir -> SavedInfo(2, saveFolders.videoSentDir, fileName, true, watchFolders.rootPath)
                watchFolders.gifsDir -> SavedInfo(64, saveFolders.gifsDir, fileName, false, watchFolders.rootPath)
                "${watchFolders.gifsDir}${File.separator}Sent" -> SavedInfo(64, "${saveFolders.gifsDir}${File.separator}Sent", fileName, true, watchFolders.rootPath)
                watchFolders.audioDir -> SavedInfo(8, saveFolders.audioDir, fileName, false, watchFolders.rootPath)
                watchFolders.voiceNotesDir -> SavedInfo(4, saveFolders.voiceNotesDir, fileName, false, watchFolders.rootPath)
                watchFolders.documentsDir -> SavedInfo(16, saveFolders.documentsDir, fileName, false, watchFolders.rootPath)
                watchFolders.documentsSentDir -> SavedInfo(16, saveFolders.documentsSentDir, fileName, true, watchFolders.rootPath)
                else -> {
                    // This is the last path segment: ".../stickers/abc" saves into
                    // saveFolders.stickersDir/abc. With no "/", lastIndexOf gives -1 and the
                    // whole path is used.
                    val stickersRootSubFolderName = observerPath.substring(observerPath.lastIndexOf("/")+1)
                    // Every path that matches no known folder ends here and is saved as type 32,
                    // not only sticker subfolders.
                    SavedInfo(
                        32,
                        "${saveFolders.stickersDir}${File.separator}$stickersRootSubFolderName",
                        fileName,
                        false,
                        watchFolders.rootPath
                    )
                }
            }
        }


        /**
         * 根据不同的SDK版本，获取不同的Uri
         */
        private fun handleSingleFileAdd(
            observerPath: String,
            fileName: String,
            file: File,
            type: Int,
            appType: Int
        ) {
            // Runs on IO. The watched folder's last segment is used to build the Android 11+ tree
            // path, and the event is dropped when that path cannot be resolved.
            GlobalScope.launch(Dispatchers.IO) {
                val fileUri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val stickersRootSubFolderName = observerPath.substring(observerPath.lastIndexOf("/")+1)
                    // Sticker files sit one level down, so their path is the stickers folder name,
                    // then the subfolder, then the file.
                    if (type == 32) {
                        MediaCenter.buildTreeUri(
                            listOf(
                                getFolderName(32, appType),
                                stickersRootSubFolderName,
                                fileName
                            ),
                            appType
                        )
                    } else if (stickersRootSubFolderName == "Sent") {
                        // A Sent folder sits inside its type folder, which names the tree path.
                        MediaCenter.buildTreeUri(listOf(File(observerPath).parentFile!!.name, "Sent", fileName), appType)
                    } else {
                        // For ".../Media/Images" and "a.jpg", the path is listOf("Images",
                        // "a.jpg") below Media.
                        MediaCenter.buildTreeUri(listOf(stickersRootSubFolderName, fileName), appType)
                    }
                } else {
                    // Before Android 11 a file URI is enough, since copyFile reads the File there.
                    Uri.fromFile(file)
                }
                if (fileUri == null) return@launch
                // Size and timestamp come from java.io.File on every version, and
                // processSingleFileAdd compares this lastModified with the stored one.
                val fileDataInfo = FileDataInfo(
                    file.path, fileUri, file, file.name, file.lastModified(), file.length()
                )
                val savedInfo = getSaveInfo(observerPath, fileName, appType)

                val metaRetriever = MediaMetadataRetriever()
                try {
                    // The variant is passed as the row's status, and the Sent flag as
                    // processSingleFileAdd's deleted argument, which stores it as isSent.
                    MediaCenter.processSingleFileAdd(
                        savedInfo.saveFolder, savedInfo.saveType, fileDataInfo, metaRetriever,
                        savedInfo.isSent, appType, savedInfo.mediaPathRoot
                    )
                } finally {
                    metaRetriever.release()
                }
            }
        }

        /**
         * Runs on IO. A row whose origin path, type and variant match is flagged deleted and
         * stamped with the current time; when no row matches, nothing happens.
         */
        private fun handleSingleFileDelete(observerPath: String, fileName: String, file: File, appType: Int) {
            GlobalScope.launch(Dispatchers.IO) {
                val savedInfo = getSaveInfo(observerPath, fileName, appType)
                val path: String = "$observerPath${File.separator}$fileName"
                // The root is removed so the path has the same form as the stored originAbsPath,
                // for example "/Media/Images/a.jpg".
                val filePath = path.replace(StoragePaths.sdcardRoot, "")
                val saveType = savedInfo.saveType
                val mediaEntity = AppDatabase.getInstance(MyApp.getAppContext()).mediaDao()
                    .getByOriginAbsPath(filePath, saveType, appType)

                if (mediaEntity != null) {
                    // A deleted source marks the copy deleted at this time.
                    mediaEntity.deleted = true
                    val nowTime = System.currentTimeMillis()
                    mediaEntity.recallTimeMillis = nowTime

                    // 3s内如果有撤回消息，且msgType一致，则进行替换
                    if (mediaEntity.senderName.isEmpty() && mediaEntity.avatarPath.isEmpty()) {
                        // Only a row not yet linked to a sender is matched against recalled chat
                        // messages of the same type and variant.
                        val database = AppDatabase.getInstance(MyApp.getAppContext()!!)
                        val query = RoomSQLiteQuery.acquire(
                            "SELECT * FROM chat WHERE appType = ? AND hasWithdrawn = 1 AND msgType = ? AND unixEpochTimestamp BETWEEN ? AND ?",
                            4
                        )
                        query.bindLong(1, appType.toLong())
                        query.bindLong(2, saveType.toLong())
                        // A deletion at 10000 ms searches chat timestamps from 7000 to 10000
                        // inclusive.
                        query.bindLong(3, nowTime - 3000) // 3s
                        query.bindLong(4, nowTime)
                        database.assertNotSuspendingTransaction()
                        val cursor = DBUtil.query(database, query, false, null)
                        val chatEntities = try {
                            val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                            val unixEpochTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unixEpochTimestamp")
                            val utcTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "utcTimestamp")
                            val userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId")
                            val avatarPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarPath")
                            val messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message")
                            val hasWithdrawnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasWithdrawn")
                            val hasReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasRead")
                            val senderUserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderUser")
                            val isGroupConversationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isGroupConversation")
                            val appTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appType")
                            val msgTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msgType")
                            val mediaFilePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaFilePath")
                            val mediaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaId")
                            val durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration")
                            val tagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag")
                            val isMaskedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMasked")
                            // Maps each column by hand into a ChatEntity; every column listed here
                            // must exist in the chat table, or getColumnIndexOrThrow throws.
                            val result = ArrayList<ChatEntity>(cursor.count)
                            while (cursor.moveToNext()) {
                                val chat = ChatEntity()
                                chat.id = cursor.getLong(idIndex)
                                chat.unixEpochTimestamp = cursor.getLong(unixEpochTimestampIndex)
                                chat.utcTimestamp = cursor.getLong(utcTimestampIndex)
                                chat.userId = cursor.getLong(userIdIndex)
                                chat.avatarPath = cursor.getString(avatarPathIndex)
                                chat.message = cursor.getString(messageIndex)
                                chat.hasWithdrawn = cursor.getInt(hasWithdrawnIndex) != 0
                                chat.hasRead = cursor.getInt(hasReadIndex) != 0
                                chat.senderUser = cursor.getString(senderUserIndex)
                                chat.isGroupConversation = cursor.getInt(isGroupConversationIndex) != 0
                                chat.appType = cursor.getInt(appTypeIndex)
                                chat.msgType = cursor.getInt(msgTypeIndex)
                                chat.mediaFilePath = cursor.getString(mediaFilePathIndex)
                                chat.mediaId = cursor.getLong(mediaIdIndex)
                                chat.duration = cursor.getLong(durationIndex)
                                chat.tag = cursor.getString(tagIndex)
                                chat.isMasked = cursor.getInt(isMaskedIndex) != 0
                                result.add(chat)
                            }
                            result
                        } finally {
                            // The cursor and the pooled query are released even if the mapping
                            // throws.
                            cursor.close()
                            query.release()
                        }
                        // A link is made only when exactly one message matches; with zero or
                        // several, the row is left without a sender. A single match is linked both
                        // ways, from the row to the chat and back.
                        if (chatEntities.size == 1) {
                            val chatEntity = chatEntities[0]
                            mediaEntity.senderName = chatEntity.senderUser
                            mediaEntity.avatarPath = chatEntity.avatarPath
                            mediaEntity.chatId = chatEntity.id
                            chatEntity.mediaFilePath = mediaEntity.absolutePath
                            chatEntity.duration = mediaEntity.duration
                            chatEntity.mediaId = mediaEntity.id
                            database.chatDao().update(chatEntity)
                        }
                    }

                    // The update result is passed to the UI callback as the entity id.
                    val entityId = mediaEntity.let {AppDatabase.getInstance(MyApp.getAppContext()).mediaDao()
                        .updateEntity(it)
                    }

                    // 刷新界面UI
                    if ((!mediaEntity.isSent || saveType == 8 || saveType == 16) && appType == StoragePaths.storageVersion) {
                        // The UI is told only about the selected variant, and only for files not
                        // sent or for audio and documents of any kind.
                        MediaCenter.fileCallbackHandler?.singleFileDelete(entityId, mediaEntity, saveType)
                    }
                }
            }
        }

        /**
         * 监听到这个目录下的变化才被调用
         */
        override fun onEvent(event: Int, filename: String?) {
            // Events without a name are ignored. A deleted entry no longer exists, so isDirectory
            // is false for it and the event still gets through.
            if (filename == null) return
            val file = File(folderPath, filename)
            if (file.isDirectory) return

            when (event) {
                CLOSE_WRITE, MOVED_TO -> {
                    // Empty files, ".nomedia" and names ending in ".hwbk" are never copied;
                    // CLOSE_WRITE fires after the writer closes the file, so a non-empty length
                    // means content has been written.
                    if (file.length() <= 0 || TextUtils.equals(file.name, ".nomedia") || file.name.endsWith(
                            ".hwbk"
                        )
                    ) {
                        return
                    }
                    handleSingleFileAdd(folderPath, filename, file, type, appType)
                }

                // A move out is handled the same way as a delete, so renaming a file out of the
                // folder flags its row as deleted.
                MOVED_FROM, DELETE, DELETE_SELF, MOVE_SELF -> {
                    handleSingleFileDelete(folderPath, filename, file, appType)
                }

                else -> {}
            }
        }
    }


}
