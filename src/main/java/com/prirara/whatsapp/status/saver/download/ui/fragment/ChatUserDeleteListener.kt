package com.prirara.whatsapp.status.saver.download.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.prirara.whatsapp.status.saver.download.MyApp
import app.storage.paths.StoragePaths
import com.prirara.whatsapp.status.saver.download.data.database.AppDatabase
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper
import com.prirara.whatsapp.status.saver.download.ui.activity.IUpdater
import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The dialog's positive action deletes the selected users together with their chats and any media
 * files, then leaves edit mode and reloads.
 */
class ChatUserDeleteListener(private val fragment: ChatUserFragment) :
        CustomDialog.SimpleDialogActionListener() {

    override fun onPositive() {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            val userList = fragment.mAdapter.getSelectedUsers()
            // With nothing selected, it just leaves edit mode.
            if (userList.size == 0) {
                (fragment.activity as? IUpdater)?.editMode(false)
                return@launch
            }
            // This returns early if the fragment is already detached.
            if (fragment.activity == null) {
                return@launch
            }
            // The flag is written on IO and read on main only after withContext returns.
            var hasMediaFileDeleted = false
            withContext(Dispatchers.IO) {
                for (user in userList) {
                    val chatList = AppDatabase.getInstance(MyApp.getAppContext()).chatDao()
                        .findAllByUser(
                            user.id,
                            StoragePaths.storageVersion
                        )

                    for (chat in chatList) {
                        val type = chat.msgType
                        // 这些类型的消息若带有文件，需同时删除对应的媒体文件和记录
                        if ((type == 1 || type == 2 || type == 4 || type == 8 || type == 16 || type == 32 || type == 64)
                            && chat.mediaFilePath.isNotEmpty()
                        ) {
                            // The flag is set even when no media row is found for mediaId.
                            hasMediaFileDeleted = true
                            val media =
                                    AppDatabase.getInstance(MyApp.getAppContext()).mediaDao()
                                        .getById(chat.mediaId)
                            if (media != null) {
                                // The file is removed before its media row.
                                DateHelper.deleteRecursively(media.absolutePath)
                                AppDatabase.getInstance(MyApp.getAppContext()).mediaDao()
                                    .deleteEntities(media)
                            }
                        }
                        // Every chat row is deleted whatever its type, and the user row goes only
                        // after all of its chats.
                        AppDatabase.getInstance(MyApp.getAppContext()).chatDao().delete(chat)
                    }
                    AppDatabase.getInstance(MyApp.getAppContext()).userDao().delete(user)
                }
            }
            withContext(Dispatchers.Main) {
                (fragment.activity as? IUpdater)?.editMode(false)
                fragment.updateChatUser()
                if (hasMediaFileDeleted) {
                    fragment.postMediaDeletedEvent()
                }
            }
        }
    }

}
