package com.prirara.whatsapp.status.saver.download.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.prirara.whatsapp.status.saver.download.MyApp
import com.prirara.whatsapp.status.saver.download.adapter.RvChatUserAdapter
import com.prirara.whatsapp.status.saver.download.bean.ChatMsgChangeEvent
import com.prirara.whatsapp.status.saver.download.bean.MediaDeletedEvent
import app.storage.paths.StoragePaths
import com.prirara.whatsapp.status.saver.download.data.database.AppDatabase
import app.chat.entity.UserEntity
import com.prirara.whatsapp.status.saver.download.databinding.FragmentChatBinding
import com.prirara.whatsapp.status.saver.download.model.helper.PermissionHelper
import com.prirara.whatsapp.status.saver.download.ui.activity.ChatMsgActivity
import com.prirara.whatsapp.status.saver.download.ui.activity.HomeActivity
import com.prirara.whatsapp.status.saver.download.ui.activity.IUpdater
import app.fragment.callback.ChatUserClickListener
import com.app.sdk.common.analytics.AnalyticsHelper
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.utils.NotificationUtil
import com.prirara.whatsapp.status.saver.download.widget.DragSelectTouchListener
import com.prirara.whatsapp.status.saver.download.widget.DragSelectionProcessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Lists users that have stored messages for the current StoragePaths.storageVersion. Supports tap,
 * long-press and drag selection, and refreshes on resume and on ChatMsgChangeEvent.
 */
class ChatUserFragment : BaseFragment<FragmentChatBinding>() {
    private val selectionMode = DragSelectionProcessor.Mode.ToggleAndUndo

    companion object {
        fun getInstance(): ChatUserFragment {
            return ChatUserFragment()
        }
    }

    lateinit var mAdapter: RvChatUserAdapter
    /**
     * onViewReady already calls updateChatUser, so the first onResume skips a second load and only
     * later resumes reload.
     */
    private var isFirstResume = true
    private var dragSelectTouchListener: DragSelectTouchListener? = null
    private var dragSelectionProcessor: DragSelectionProcessor? = null
    /**
     * Holds the last loaded list and stays null until the first load finishes.
     */
    private var chatUsers: List<UserEntity>? = null

    override fun inflateBinding(): FragmentChatBinding {
        return FragmentChatBinding.inflate(layoutInflater)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
    }

    /**
     * mAdapter is assigned before updateChatUser runs, because the main-thread part of that load
     * checks that mAdapter is initialized.
     */
    override fun onViewReady(savedInstanceState: Bundle?, view: View) {
        updatePermissionView()
        mAdapter = RvChatUserAdapter(requireActivity())
        binding!!.chatList.layoutManager = LinearLayoutManager(context)
        binding!!.chatList.adapter = mAdapter
        mAdapter.itemClickListener = object : RvChatUserAdapter.ItemClickListener {
            override fun onItemClick(position: Int, view: View, data: UserEntity) {
                val currentAdapter = mAdapter

                // Selection is keyed by userName, so tapping the same user twice removes it again
                // rather than adding a duplicate.
                if (currentAdapter.selectionMode) {
                    // --- 选择模式下，点击只切换选中状态 ---

                    // 1. 获取被点击的用户对象
                    val user = currentAdapter.userList[position]

                    // 2. 切换选中/取消选中状态
                    user?.let {
                        if (!currentAdapter.selectedUsers.containsKey(it.userName)) {
                            currentAdapter.selectedUsers[it.userName] = it
                        } else {
                            currentAdapter.selectedUsers.remove(it.userName)
                        }

                        // 3. 通知 RecyclerView 刷新
                        currentAdapter.notifyItemChanged(position, it)
                    }

                    // 4. 更新 Activity 的状态
                    (activity as? IUpdater)?.updateRange(
                        mAdapter.getSelectedUsers().size,
                        mAdapter.itemCount
                    )
                } else {
                    // --- 正常模式下，点击进入详情页 ---
                    if (data == null) return
                    activity?.let {
                        ChatMsgActivity.startChatMsgActivity(this@ChatUserFragment, data)
                    }
                }
            }

            // A long press asks the activity to enter edit mode and starts a drag selection on
            // the pressed row; returning true reports the press as handled.
            override fun onItemLongClick(
                position: Int,
                isDown: Boolean,
                view: View,
                data: UserEntity
            ): Boolean {
                (activity as? IUpdater)?.editMode(true)
                dragSelectTouchListener?.startDragSelection(position)
                return true
            }
        }
        // Reads use selectedPositions, while writes go to selectedUsers keyed by userName.
        var selectionHandler: DragSelectionProcessor.ISelectionHandler? =
            object : DragSelectionProcessor.ISelectionHandler {
                override fun getSelection(): Set<Int> {
                    return mAdapter.getSelectedPositions()
                }

                override fun isSelected(index: Int): Boolean {
                    return mAdapter.getSelectedPositions().contains(index)
                }

                override fun updateSelection(
                    start: Int,
                    end: Int,
                    isSelected: Boolean,
                    calledFromOnStart: Boolean
                ) {
                    val currentAdapter = mAdapter
                    // 循环处理范围内的每一项
                    for (i in start..end) {
                        val user = currentAdapter.userList[i]
                        user?.let {
                            if (isSelected) {
                                currentAdapter.selectedUsers[it.userName] = it
                            } else {
                                currentAdapter.selectedUsers.remove(it.userName)
                            }
                        }
                    }

                    // 通知 RecyclerView 刷新
                    currentAdapter.notifyItemRangeChanged(start, end - start + 1)

                    // 更新 Activity 状态
                    (activity as? IUpdater)?.updateRange(
                        getSelection().size,
                        mAdapter.itemCount
                    )
                }
            }
        dragSelectionProcessor =
            DragSelectionProcessor(selectionHandler).withMode(selectionMode)
        dragSelectTouchListener = DragSelectTouchListener().withSelectListener(
            dragSelectionProcessor
        )
        binding!!.chatList.addOnItemTouchListener(dragSelectTouchListener!!)

        updateChatUser()

        binding!!.tvAction.setOnClickListener(ChatUserClickListener(this))
    }

    /**
     * Entering edit mode selects every user, and leaving it clears the selection. The
     * isInitialized check lets this run before onViewReady without throwing.
     */
    fun setEditMode(edit: Boolean) {
        if (::mAdapter.isInitialized) {
            if (edit) {
                // With an empty list nothing is selected or refreshed, but the activity is still
                // told the selected count, which is 0.
                if (mAdapter.userList.size > 0) {

                    for (i in 0 until mAdapter.userList.size) {
                        mAdapter.selectedUsers[mAdapter.userList[i].userName] =
                            mAdapter.userList[i];
                    }
                    // With 5 users this refreshes positions 0..4 with payload 1.
                    mAdapter.notifyItemRangeChanged(0, mAdapter.userList.size, 1)
                }
            } else {
                mAdapter.clearSelection()
            }
            (this.activity as? IUpdater)?.updateRange(
                mAdapter.getSelectedUsers().size, mAdapter.itemCount
            )
        }
    }

    /**
     * Returns early when the fragment is not added. With notification access off, the permission
     * content is shown and the list is hidden. With access on, only the empty/content groups
     * change, and list visibility is left to updateChatUser.
     */
    fun updateVisibility(isNotificationEnabled: Boolean) {
        if (!this.isAdded) {
            return
        } else {
            if (!isNotificationEnabled) {
                binding!!.scrollContainer.visibility = View.VISIBLE
                binding!!.emptyGroup.visibility = View.GONE
                binding!!.contentGroup.visibility = View.VISIBLE
                binding!!.chatList.visibility = View.GONE
                this.context?.let { ctx ->
                    binding!!.scrollContainer.setBackgroundColor(
                        ResourcesCompat.getColor(
                            ctx.resources,
                            R.color.white,
                            ctx.theme
                        )
                    )
                }
            } else {
                binding!!.emptyGroup.visibility = View.VISIBLE
                binding!!.contentGroup.visibility = View.GONE
            }
        }
    }

    fun updatePermissionView() {
        updateVisibility(PermissionHelper.isNotificationListenerEnabled())
    }

    /**
     * Loads users on IO and recounts each user's unread messages from the chat table, writing them
     * back. It then reads the per-appType totals and updates the adapter, visibility and activity
     * on the main thread.
     */
    fun updateChatUser() {
        lifecycleScope.launch {
            var waTotalUnreadCount = 0
            var wa4bTotalUnreadCount = 0
            var gbwaTotalUnreadCount = 0
            chatUsers = withContext(Dispatchers.IO) {
                // 查询当前应用类型下有消息记录的用户，按修改时间倒序
                val database = AppDatabase.getInstance(MyApp.getAppContext())
                // The SQL binds one argument. Rows with totalMsgCount 0 are excluded, and the
                // newest modifyTime comes first.
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM user WHERE appType = ? AND totalMsgCount > 0 ORDER BY modifyTime DESC ",
                    1
                )
                query.bindLong(1, StoragePaths.storageVersion.toLong())
                // Room throws here if this is called inside a suspending transaction.
                database.assertNotSuspendingTransaction()
                // The cursor is read directly, without copying and without a cancellation signal.
                val cursor = DBUtil.query(database, query, false, null)
                val users = try {
                    // A missing column throws here, so a schema rename fails loudly instead of
                    // reading the wrong field.
                    val userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName")
                    val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val avatarPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarPath")
                    val tagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag")
                    val modifyTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modifyTime")
                    val lastMsgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastMsg")
                    val latestMsgUpdateTimeIndex =
                        CursorUtil.getColumnIndexOrThrow(cursor, "latestMsgUpdateTimeMillis")
                    val unreadCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount")
                    val notificationMsgCountIndex =
                        CursorUtil.getColumnIndexOrThrow(cursor, "notificationMsgCount")
                    val tempMsgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tempMsg")
                    val isGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isGroup")
                    val appTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appType")
                    val totalMsgCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalMsgCount")
                    val avatarUpdateTimeIndex =
                        CursorUtil.getColumnIndexOrThrow(cursor, "avatarUpdateTime")
                    // Capacity is preallocated to the row count.
                    val list = ArrayList<UserEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val user = UserEntity(cursor.getString(userNameIndex))
                        user.id = cursor.getLong(idIndex)
                        user.avatarPath = cursor.getString(avatarPathIndex)
                        user.tag = cursor.getString(tagIndex)
                        user.modifyTime = cursor.getLong(modifyTimeIndex)
                        user.lastMsg = cursor.getString(lastMsgIndex)
                        user.latestMsgUpdateTimeMillis = cursor.getLong(latestMsgUpdateTimeIndex)
                        user.unreadCount = cursor.getInt(unreadCountIndex)
                        user.notificationMsgCount = cursor.getInt(notificationMsgCountIndex)
                        user.tempMsg = cursor.getString(tempMsgIndex)
                        // isGroup is stored as an integer, and any non-zero value reads as true.
                        user.isGroup = cursor.getInt(isGroupIndex) != 0
                        user.appType = cursor.getInt(appTypeIndex)
                        user.totalMsgCount = cursor.getLong(totalMsgCountIndex)
                        user.avatarUpdateTime = cursor.getLong(avatarUpdateTimeIndex)
                        list.add(user)
                    }
                    list
                } finally {
                    // The cursor is closed and the query returned to Room's pool even when mapping
                    // throws.
                    cursor.close()
                    query.release()
                }
                for (user in users) {
                    // 每种会话类型的列表展示事件只上报一次
                    if (user.isGroup) {
                        if (!StoragePaths.groupChatListShown) {
                            StoragePaths.groupChatListShown = true
                            AnalyticsHelper.logEventWithLabel("show_chat_list", "group")
                        }
                    } else if (!StoragePaths.singleChatListShown) {
                        StoragePaths.singleChatListShown = true
                        AnalyticsHelper.logEventWithLabel("show_chat_list", "single")
                    }
                    // The unreadCount read from the row is replaced by the live count of unread
                    // chats. Every user row is then written back, even when the count has not
                    // changed.
                    user.unreadCount = AppDatabase.getInstance(MyApp.getAppContext()).chatDao()
                        .findWithdrawnUnread(user.id, StoragePaths.storageVersion).size
                    AppDatabase.getInstance(MyApp.getAppContext()).userDao().update(user)
                }
                // Totals are read after the loop so that they include the counts just written.
                waTotalUnreadCount = AppDatabase.getInstance(MyApp.getAppContext()).userDao()
                    .getUnreadCountByAppType(0)
                wa4bTotalUnreadCount = AppDatabase.getInstance(MyApp.getAppContext()).userDao()
                    .getUnreadCountByAppType(1)
                gbwaTotalUnreadCount = AppDatabase.getInstance(MyApp.getAppContext()).userDao()
                    .getUnreadCountByAppType(2)
                users
            }
            withContext(Dispatchers.Main) {
                if (::mAdapter.isInitialized) {
                    if (chatUsers == null) {
                        mAdapter.userList.clear()
                        mAdapter.notifyDataSetChanged()
                    } else if (!mAdapter.userList.toTypedArray<UserEntity?>()
                            .contentEquals(chatUsers!!.toTypedArray<UserEntity>())
                    ) {
                        mAdapter.userList.clear()
                        mAdapter.userList.addAll(chatUsers!!)
                        mAdapter.notifyDataSetChanged()
                    }
                }
                // With access granted, the list is shown when it has users and the empty state
                // when it has none. Without access, the permission view decides.
                if (PermissionHelper.isNotificationListenerEnabled()) {
                    if (chatUsers != null && !chatUsers!!.isEmpty()) {
                        binding!!.scrollContainer.visibility = View.GONE
                        binding!!.chatList.visibility = View.VISIBLE
                        binding!!.emptyGroup.visibility = View.GONE
                    } else {
                        binding!!.scrollContainer.visibility = View.VISIBLE
                        binding!!.chatList.visibility = View.GONE
                        binding!!.emptyGroup.visibility = View.VISIBLE
                    }
                } else {
                    updatePermissionView()
                }
                activity?.let {
                    if (it is IUpdater) {
                        it.onChatUsersUpdated()
                        // The first argument is the appType, which matches the
                        // getUnreadCountByAppType argument used for each total.
                        it.updateUnreadRange(0, waTotalUnreadCount)
                        it.updateUnreadRange(1, wa4bTotalUnreadCount)
                        it.updateUnreadRange(2, gbwaTotalUnreadCount)
                    }
                }
            }
        }
    }

    fun postMediaDeletedEvent() {
        EventBus.getDefault().post(MediaDeletedEvent())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 66) {
            when (resultCode) {
                // The pager is switched to page 1, and MEDIA_TYPE_FROM_MSG becomes
                // pendingPosition, falling back to -1 when that extra is absent.
                99 -> if (data != null) {
                    val type = data.getIntExtra("MEDIA_TYPE_FROM_MSG", -1)
                    val homeActivity = activity as? HomeActivity
                    homeActivity?.let {
                        it.initialTabSelection = false
                        it.binding.viewPager.currentItem = 1
                        it.mediaFragment.pendingPosition = type
                        AnalyticsHelper.logEventWithLabel("enter_media", "chat_detail")
                    }
                }

                100 -> {
                    // The user is reloaded whenever it comes back; media are refreshed only when some
                    // were deleted.
                    if (data != null && data.getSerializableExtra("USER_ENTITY") != null) {
                        updateChatUser()
                    }
                    if (data != null && data.getBooleanExtra("HAS_MEDIA_FILE_DELETED", false)) {
                        postMediaDeletedEvent()
                    }
                }

                102 -> postMediaDeletedEvent()
                else -> {}
            }
        }
    }

    override fun <T> onMessageEven(event: T) {
        super.onMessageEven(event)
        if (event is ChatMsgChangeEvent) {
            // Action 1 only refreshes the unread totals, while any other action reloads the whole
            // list.
            if (event.action == 1) {
                lifecycleScope.launch(Dispatchers.IO) {
                    updateUnreadState()
                }
            } else {
                updateChatUser()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isFirstResume) {
            updateChatUser()
        } else {
            isFirstResume = false
        }
        // Notifications are cleared on every resume. The permission view is refreshed because
        // notification access can change while the fragment is paused.
        NotificationUtil.cancelAll();
        updatePermissionView()
    }

    /**
     * Reads the stored per-user unreadCount totals without recounting them, so they reflect the
     * values updateChatUser last wrote. It must be called off the main thread.
     */
    private suspend fun updateUnreadState() {
        val waTotalUnreadCount =
            AppDatabase.getInstance(MyApp.getAppContext()).userDao().getUnreadCountByAppType(0)
        val wa4bTotalUnreadCount =
            AppDatabase.getInstance(MyApp.getAppContext()).userDao().getUnreadCountByAppType(1)
        val gbwaTotalUnreadCount =
            AppDatabase.getInstance(MyApp.getAppContext()).userDao().getUnreadCountByAppType(2)
        withContext(Dispatchers.Main) {
            activity?.let {
                if (it is IUpdater) {
                    it.updateUnreadRange(0, waTotalUnreadCount)
                    it.updateUnreadRange(1, wa4bTotalUnreadCount)
                    it.updateUnreadRange(2, gbwaTotalUnreadCount)
                }
            }
        }
    }


}
