/*
 * Keeps the media list for a screen of saved media and runs its refresh, select-all and delete
 * operations. Reads go from MediaPhotoRepository into mediaLiveData. Deletes start in deleteFiles
 * or deleteData and reach deleteEntity, which updates or removes Room media and chat rows and the
 * file on disk on an IO dispatcher. deleteFiles reports the removed list items through
 * deleteResult, while deleteData reloads the list through updateFully. The shared lock guards the
 * edits to originList in deleteFiles and the mediaLiveData write in queryData.
 */
package com.prirara.whatsapp.status.saver.download.ui.fragment

import android.database.Cursor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.node.BaseNode
import app.bootstrap.LatestChatSyncer
import com.prirara.whatsapp.status.saver.download.MyApp
import com.prirara.whatsapp.status.saver.download.bean.DateEntity
import com.prirara.whatsapp.status.saver.download.bean.DisplayMediaFile
import com.prirara.whatsapp.status.saver.download.bean.MediaBean
import com.prirara.whatsapp.status.saver.download.bean.MediaOperationResultBean
import com.prirara.whatsapp.status.saver.download.bean.OperationInfo
import com.prirara.whatsapp.status.saver.download.data.MediaPhotoRepository
import com.prirara.whatsapp.status.saver.download.data.dao.ChatDao
import com.prirara.whatsapp.status.saver.download.data.dao.ChatDao_Impl
import com.prirara.whatsapp.status.saver.download.data.database.AppDatabase
import app.chat.entity.ChatEntity
import com.prirara.whatsapp.status.saver.download.data.entity.MediaEntity
import app.fragment.callback.UpdateTask
import app.download.data.MediaData
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper
import app.storage.paths.StoragePaths
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaViewModel : ViewModel() {

    @JvmField
    var dialogShown = false

    @JvmField
    val mediaRepository = MediaPhotoRepository()

    /**
     * Monitor shared by deleteFiles (while it edits originList) and queryData (while it replaces
     * mediaLiveData), so those two steps never run at the same time.
     */
    @JvmField
    val lock = Any()

    /**
     * Current list for the screen. queryData replaces it and select re-posts the same object after
     * toggling check marks.
     */
    @JvmField
    val mediaLiveData = MutableLiveData<MediaData?>()

    /**
     * Receives one MediaOperationResultBean per deleteFiles call, set from the main thread after
     * all IO work is done.
     */
    @JvmField
    var deleteResult = MutableLiveData<MediaOperationResultBean?>()

    @JvmField
    val pendingItems = ArrayList<UpdateTask>()

    /**
     * Starts at defaultType, which is 0.
     */
    private val showGuideEvent = MutableLiveData<Int>(defaultType)

    init {
        DateHelper.getBooleanPref(MyApp.getAppContext(), "HAS_SHOW_DOWNLOAD_DIALOG", true)
    }

    /**
     * Deletes each MediaBean in info.operateList, then strips it and any zero-count DateEntity
     * headers from info.originList. The stripped entries are collected so the observer of
     * deleteResult can update its view without a full reload.
     */
    fun deleteFiles(info: OperationInfo, type: Int, updateFully: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            // Built on Main but filled on IO. result and listSuc are set only after the whole loop
            // has finished, so the observer never sees a partial list.
            val operationResultBean = MediaOperationResultBean(4, false, type, null, null, true, updateFully)
            withContext(Dispatchers.IO) {
                val suc: MutableList<MultiItemEntity> = ArrayList()
                info.operateList?.let { operateList ->
                    for (i in operateList.indices) {
                        val item = operateList[i]
                        if (item is MediaBean) {
                            val entity = item.mediaEntity
                            // syncUser is true only for the last index. With three selected beans
                            // the calls pass false, false, true, so the latest-chat sync runs at
                            // most once per batch. It is skipped if the last entry is not a
                            // MediaBean.
                            deleteEntity(entity, i == operateList.size - 1)
                            synchronized(lock) {
                                // Sweeps the whole origin list once for each deleted bean,
                                // removing through the iterator so the list can be changed while
                                // it is walked.
                                val originIterator = info.originList.iterator()
                                val emptyEntities: MutableList<DateEntity> = ArrayList()
                                while (originIterator.hasNext()) {
                                    val originItem = originIterator.next()
                                    if (originItem is MediaBean) {
                                        if (originItem == item) {
                                            originIterator.remove()
                                            suc.add(item)
                                        }
                                    } else if ((originItem as DateEntity).count == 0) {
                                        suc.add(originItem)
                                        originIterator.remove()
                                    }
                                }
                                val dateIterator = info.originList.iterator()
                                for (e in emptyEntities) {
                                    while (dateIterator.hasNext()) {
                                        val dateItem = dateIterator.next()
                                        if (dateItem == e) {
                                            suc.add(dateItem)
                                            dateIterator.remove()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached even when operateList is null, in which case listSuc is an empty list.
                operationResultBean.result = 1
                operationResultBean.listSuc = suc
            }
            // Posted after withContext returns, so the LiveData is set on the main thread.
            deleteResult.value = operationResultBean
        }
    }

    /**
     * Blocking database and file work, called here only from IO coroutines. Sent entries are only
     * flagged. For other entries the linked chat row is detached, the file is deleted, and the
     * media row is removed.
     */
    fun deleteEntity(deleteEntity: MediaEntity, syncUser: Boolean) {
        // Sent entries are not deleted. They get fileHashCode 1 and the row is updated, while the
        // file stays on disk.
        if (deleteEntity.isSent) {
            deleteEntity.fileHashCode = 1
            val mediaDao = AppDatabase.getInstance(MyApp.getAppContext()).mediaDao()
            mediaDao.updateEntity(deleteEntity)
            // Reads the row back by name, type and storage version after the update.
            val entity = mediaDao.getByFileName(
                deleteEntity.fileName, deleteEntity.fileType, StoragePaths.storageVersion
            )
            val s = StringBuilder().append(
                "deleteSingleCore after fileHashCode: "
            ).append(entity?.fileHashCode).toString()
        } else {
            val chatDao: ChatDao = AppDatabase.getInstance(MyApp.getAppContext()).chatDao()
            val chatDaoImpl = chatDao as ChatDao_Impl
            // Load the chat row that refers to this media
            val query = RoomSQLiteQuery.acquire("SELECT * FROM chat WHERE id = ?", 1)
            query.bindLong(1, deleteEntity.chatId)
            chatDaoImpl.__db.assertNotSuspendingTransaction()
            val cursor: Cursor = DBUtil.query(chatDaoImpl.__db, query, false, null)
            var updateChat: ChatEntity? = null
            try {
                // getColumnIndexOrThrow throws if the chat table lacks any of these columns, and
                // the finally block still closes the cursor.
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
                // Only the first matching row is read. If none matches, updateChat stays null and
                // the chat update is skipped.
                if (cursor.moveToFirst()) {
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
                    updateChat = chat
                }
            } finally {
                // Closing the cursor and releasing the pooled query happen even if mapping the row
                // throws.
                cursor.close()
                query.release()
            }
            if (updateChat != null) {
                // Detach the deleted media from the chat
                updateChat.mediaFilePath = ""
                updateChat.mediaId = -2L
                AppDatabase.getInstance(MyApp.getAppContext()).chatDao().update(updateChat)
                // Resyncs the owning user's latest message so any summary built from the chat
                // reflects the detached media.
                if (syncUser) {
                    val userEntity = AppDatabase.getInstance(MyApp.getAppContext()).userDao()
                        .getById(updateChat.userId)
                    if (userEntity != null) {
                        LatestChatSyncer.syncLatestMessage(MyApp.getAppContext(), userEntity)
                    }
                }
            }
            // The file and media row are removed whether or not a chat row was found.
            DateHelper.deleteRecursively(deleteEntity.absolutePath)
            AppDatabase.getInstance(MyApp.getAppContext()).mediaDao().deleteEntities(deleteEntity)
        }
    }

    /**
     * Loads media of the given type for the current storage version and publishes it. The write
     * happens inside lock so it cannot interleave with the originList edits in deleteFiles.
     */
    fun queryData(onCorrespondingPage: Boolean, type: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            val mediaData = mediaRepository.getMediaData(type, StoragePaths.storageVersion)
            synchronized(lock) {
                mediaLiveData.value = mediaData
            }
            val s = StringBuilder().append(
                "queryImages data size: "
            ).append(mediaLiveData.value?.data?.size).toString()
        }
    }

    /**
     * Checks or unchecks every MediaBean. Other items are copied unchanged. If data.data was null,
     * it becomes an empty list.
     */
    fun select(isSelect: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            if (mediaLiveData.value == null) return@launch
            val data = mediaLiveData.value!!
            val dataSrc = data.data
            val dataDst: MutableList<MultiItemEntity> = ArrayList()
            if (dataSrc != null) {
                for (item in dataSrc) {
                    if (item is MediaBean) {
                        val bean = item
                        if (bean.isChecked != isSelect) {
                            bean.isChecked = isSelect
                        }
                    }
                    dataDst.add(item)
                }
            }
            // A new list is assigned and the same MediaData is set again so observers are notified
            // even though the object is unchanged.
            data.data = dataDst
            mediaLiveData.value = data
        }
    }

    /**
     * Launches a coroutine that starts another one in queryData, so the reload finishes after this
     * call returns.
     */
    fun updateFully(type: Int) {
        viewModelScope.launch(Dispatchers.Main) { queryData(true, type) }
    }

    /**
     * This marks unread MediaBean entries read and persists them. Non-MediaBean items and
     * already-read entries are skipped, so only changed rows are written.
     */
    suspend fun checkUnreadEntity(files: List<BaseNode>) {
        // Runs on IO and suspends the caller until every changed row is written. The beans are
        // changed in place, so the caller's in-memory list already shows them as read.
        withContext(Dispatchers.IO) {
            for (item in files) {
                val bean = item as? MediaBean
                if (bean == null || !bean.mediaEntity.unread) {
                    continue
                }
                bean.mediaEntity.unread = false
                AppDatabase.getInstance(MyApp.getAppContext()).mediaDao().updateEntity(bean.mediaEntity)
            }
        }
    }

    /**
     * Deletes the media row that matches the file's name, type and current storage version, then
     * reloads the list for mediaType.
     */
    fun deleteData(position: Int, item: DisplayMediaFile, mediaType: Int, onCorrespondingPage: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val fileName = item.fileName
            val fileType = item.type
            // A negative position skips the deletion, but the list is still reloaded.
            if (position >= 0) {
                val deletedData = AppDatabase.getInstance(MyApp.getAppContext()).mediaDao()
                    .getByFileName(fileName, fileType, StoragePaths.storageVersion)
                if (deletedData != null) {
                    // syncUser is true because a single delete is its own last item.
                    deleteEntity(deletedData, true)
                }
                val s = StringBuilder().append(
                    "deleteFileByPosition deletedData: "
                ).append(deletedData).toString()
            }
            // Called from the IO coroutine. The reload itself runs on Main because queryData
            // launches on Dispatchers.Main.
            updateFully(mediaType)
        }
    }

    companion object {
        const val defaultType = 0
    }
}
