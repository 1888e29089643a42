/*
 * Builds the row list for one user's chat screen from the database. Messages for the current
 * storage version are filtered by sortMode, and the recall-detection preference may be switched
 * on. With detectNewMsg, a raw Room query finds rows newer than the user's last known timestamp
 * and updates the user's last-message preview. Finally, under lock, msgTypeList is rebuilt with a
 * date header row (type 100) before each run of same-day messages, and the user row is saved.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.prirara.whatsapp.status.saver.download.MyApp
import com.prirara.whatsapp.status.saver.download.bean.ChatMsgTypeBean
import com.prirara.whatsapp.status.saver.download.data.database.AppDatabase
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper
import app.chat.entity.ChatEntity
import app.chat.entity.UserEntity
import app.notification.tray.TimeFormatter
import app.storage.paths.StoragePaths
import java.util.Date
import kotlin.jvm.internal.Ref

suspend fun ChatMsgActivity.loadChatMsgs(
  userEntity:UserEntity, tryShowRatingDialog:Boolean, detectNewMsg:Boolean, scrollToEnd:Ref.BooleanRef
) {
  // Turns true once any fetched row is withdrawn, whatever its type; only the sortMode 1 branch
  // sets it.
  var hasMuted = false
  var allItem = mutableListOf<ChatEntity>()
  // sortMode 1 keeps text rows (msgType 0) plus withdrawn rows of any type; every other mode keeps
  // withdrawn rows only.
  if (sortMode == 1) {
    val all = AppDatabase.getInstance(MyApp.getAppContext()).chatDao()
      .findAllByUser(userEntity.id, StoragePaths.storageVersion)
    for (item in all) {
      if (!hasMuted) {
        hasMuted = item.hasWithdrawn
      }
      if (item.msgType == 0) {
        allItem.add(item)
      } else if (item.hasWithdrawn) {
        allItem.add(item)
      }
    }
  } else {
    val all = AppDatabase.getInstance(MyApp.getAppContext()).chatDao()
      .findAllByUser(userEntity.id, StoragePaths.storageVersion)
    for (item in all) {
      if (item.hasWithdrawn) {
        allItem.add(item)
      }
    }
  }

  // 是否显示撤回消息开关
  if (tryShowRatingDialog) {
    // The preference is only ever turned on here, never off: once detectRecallMsg is true this
    // block is skipped, and it is saved only when a withdrawn row was seen.
    if (!detectRecallMsg) {
      detectRecallMsg = hasMuted
      if (hasMuted) {
        val prefsEditor = DateHelper.getPrefsEditor(this@loadChatMsgs)
        prefsEditor.putBoolean("DETECT_RECALL_MSG", true)
        prefsEditor.commit()
      }
    }
  }
  // The row count is saved on the user below as totalMsgCount.
  chatId = AppDatabase.getInstance(MyApp.getAppContext()).chatDao()
    .countByUser(userEntity.id, StoragePaths.storageVersion)

  // 检测是否有新消息
  if (detectNewMsg) {
    val layoutManager = binding.rvChatMsg.layoutManager as LinearLayoutManager
    val lastCompletelyVisibleItemPosition =
      layoutManager.findLastVisibleItemPosition()
    // Compares against the old msgTypeList, before the rebuild below; e.g. 20 rows and last
    // visible position 19 gives true. With an empty list both sides are -1
    // (RecyclerView.NO_POSITION), so it is also true.
    scrollToEnd.element =
      lastCompletelyVisibleItemPosition == msgTypeList.size - 1
    // Messages of this user that are newer than the last known timestamp
    val db = AppDatabase.getInstance(this@loadChatMsgs)
    val query = RoomSQLiteQuery.acquire(
      "SELECT * FROM chat WHERE userId = ? AND appType = ? AND utcTimestamp > ?", 3
    )
    query.bindLong(1, userEntity.id)
    query.bindLong(2, StoragePaths.storageVersion.toLong())
    // Strictly greater than, so the message whose timestamp is already stored is not fetched
    // again.
    query.bindLong(3, userEntity.latestMsgUpdateTimeMillis)
    db.assertNotSuspendingTransaction()
    val cursor = DBUtil.query(db, query, false, null)
    // Rows are mapped to ChatEntity by hand; getColumnIndexOrThrow throws if a column is missing,
    // and the finally block still closes the cursor and releases the query.
    val chatList = try {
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
      // An empty result gives an empty list and leaves the user's lastMsg and timestamp unchanged.
      val newChats = ArrayList<ChatEntity>(cursor.count)
      while (cursor.moveToNext()) {
        val chatEntity = ChatEntity()
        chatEntity.id = cursor.getLong(idIndex)
        chatEntity.unixEpochTimestamp = cursor.getLong(unixEpochTimestampIndex)
        chatEntity.utcTimestamp = cursor.getLong(utcTimestampIndex)
        chatEntity.userId = cursor.getLong(userIdIndex)
        chatEntity.avatarPath = cursor.getString(avatarPathIndex)
        chatEntity.message = cursor.getString(messageIndex)
        chatEntity.hasWithdrawn = cursor.getInt(hasWithdrawnIndex) != 0
        chatEntity.hasRead = cursor.getInt(hasReadIndex) != 0
        chatEntity.senderUser = cursor.getString(senderUserIndex)
        chatEntity.isGroupConversation = cursor.getInt(isGroupConversationIndex) != 0
        chatEntity.appType = cursor.getInt(appTypeIndex)
        chatEntity.msgType = cursor.getInt(msgTypeIndex)
        chatEntity.mediaFilePath = cursor.getString(mediaFilePathIndex)
        chatEntity.mediaId = cursor.getLong(mediaIdIndex)
        chatEntity.duration = cursor.getLong(durationIndex)
        chatEntity.tag = cursor.getString(tagIndex)
        chatEntity.isMasked = cursor.getInt(isMaskedIndex) != 0
        newChats.add(chatEntity)
      }
      newChats
    } finally {
      cursor.close()
      query.release()
    }
    if (chatList.isNotEmpty()) {
      var lastAvatar = userEntity.lastMsg
      var lastTimestamp = userEntity.latestMsgUpdateTimeMillis
      // Walks the rows from last to first and stops at the first text or withdrawn row, the same
      // rule sortMode 1 uses; if none matches, the stored values are kept.
      for (i in chatList.indices.reversed()) {
        val chatEntity = chatList[i]
        if (chatEntity.msgType == 0) {
          lastAvatar = chatEntity.message
          lastTimestamp = chatEntity.utcTimestamp
          break
        } else if (chatEntity.hasWithdrawn) {
          lastAvatar = chatEntity.message
          lastTimestamp = chatEntity.utcTimestamp
          break
        }
      }
      userEntity.lastMsg = lastAvatar
      userEntity.latestMsgUpdateTimeMillis = lastTimestamp
    }
  }

  // Clearing and refilling msgTypeList, setting the count fields and updating the database happen
  // as one step under lock.
  synchronized(lock) {
    // Shadows the parameter; updateChatMsg passes this same userEntity, so the lastMsg fields set
    // above are saved together with totalMsgCount.
    val userEntity = this.userEntity!!
    // Counts messages only; msgTypeList also holds header rows.
    allItemCount = allItem.size
    msgTypeList.clear()
    userEntity.totalMsgCount = chatId
    AppDatabase.getInstance(this@loadChatMsgs).userDao().update(userEntity)
    var hasUnread = false
    for (chatEntity in allItem) {
      if (!chatEntity.hasRead) { // 检查未读消息
        hasUnread = true
      }
      val timestamp = chatEntity.utcTimestamp
      val format = TimeFormatter.dateFormat
      val date = Date(timestamp)
      val dateStr = TimeFormatter.dateFormat.format(date)

      // A header row of type 100 goes before the first message and wherever the day string
      // changes. For example, days A, A, B give header A, A, A, header B, B. Headers carry their
      // day too, so comparing with the last row works.
      if (msgTypeList.isEmpty()) {
        msgTypeList.add(ChatMsgTypeBean(100, chatEntity.utcTimestamp, dateStr, chatEntity))
        msgTypeList.add(
          ChatMsgTypeBean(
            chatEntity.msgType, chatEntity.utcTimestamp, dateStr, chatEntity
          )
        )
      } else {
        val i = msgTypeList.size - 1
        if (i in 0 until msgTypeList.size) {
          val chatMsgTypeBean = msgTypeList[i]
          if (chatMsgTypeBean.date == dateStr) {
            msgTypeList.add(
              ChatMsgTypeBean(
                chatEntity.msgType, chatEntity.utcTimestamp, dateStr, chatEntity
              )
            )
          } else {
            msgTypeList.add(ChatMsgTypeBean(100, chatEntity.utcTimestamp, dateStr, chatEntity))
            msgTypeList.add(
              ChatMsgTypeBean(
                chatEntity.msgType, chatEntity.utcTimestamp, dateStr, chatEntity
              )
            )
          }
        }
      }
    }
    // True if any kept message has hasRead false; rows filtered out above are not counted.
    unreadTrackingEnabled = hasUnread
  }
}
