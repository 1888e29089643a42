package com.prirara.whatsapp.status.saver.download.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.prirara.whatsapp.status.saver.download.MyApp
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.ad.AdmobAdaptiveAdView
import com.prirara.whatsapp.status.saver.download.ad.InternalReferralView
import com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter
import app.ads.AdResource
import com.prirara.whatsapp.status.saver.download.bean.ChatMsgChangeEvent
import com.prirara.whatsapp.status.saver.download.bean.ChatMsgTypeBean
import com.prirara.whatsapp.status.saver.download.bean.DisplayMediaFile
import app.chat.entity.ChatEntity
import app.chat.entity.UserEntity
import kotlin.jvm.internal.Ref
import app.config.flags.RemoteConfigKeys
import com.prirara.whatsapp.status.saver.download.databinding.ActivityChatMsgBinding
import com.prirara.whatsapp.status.saver.download.media.AudioPlayController
import com.prirara.whatsapp.status.saver.download.media.IMedia
import app.ui.listeners.ChatMsgClearSelectionClickListener
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper
import app.media.model.MediaItem
import app.storage.paths.StoragePaths
import com.prirara.whatsapp.status.saver.download.ui.fragment.FileDetailsDialogFragment
import com.prirara.whatsapp.status.saver.download.ui.view.ChatMsgItemDecoration
import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog
import com.prirara.whatsapp.status.saver.download.utils.NotificationUtil
import com.app.sdk.common.analytics.AnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

class ChatMsgActivity : BaseActivity<ActivityChatMsgBinding>(), View.OnClickListener, IMedia<MediaItem, RvChatMsgAdapter> {
    lateinit var mAdapter: RvChatMsgAdapter
    lateinit var linearLayoutManager: LinearLayoutManager

    var userEntity: UserEntity? = null
    override val adapter: RvChatMsgAdapter
        get() = mAdapter

    override val layoutManager: LinearLayoutManager
        get() = linearLayoutManager


    override fun inflateBinding(): ActivityChatMsgBinding = ActivityChatMsgBinding.inflate(layoutInflater)
    private val chatBinding get() = binding as ActivityChatMsgBinding

    private var mode = 0
    var allItemCount = 0

    var chatId = 0L
    var detailsFragment: FileDetailsDialogFragment<DisplayMediaFile>? = null
    override fun onBackPressed() {
        val fragment = detailsFragment
        // If the file details dialog is open, back only closes it (after its exit ad) and goes no
        // further.
        if (fragment != null && fragment.isVisible) {
            detailsFragment!!.showExitAdThenClose()
            return
        }
        // Leaving the editing bar clears the selection and re-submits the cached list without
        // reloading it.
        if (chatBinding.gpEditing.visibility == View.VISIBLE) {
            resetSelection()
            setMode(0)
            updateChatMsg(refreshView = false, readFromBottom = false)
        } else {
            DateHelper.hideKeyboard(this)
            if (mode == 0) {
                // When chatId is 0, result 100 always carries the user and the deleted flag.
                // Otherwise, result 102 is sent only if something was deleted. With no deletion,
                // the default back handling runs.
                if (chatId == 0L) {
                    val intent = Intent()
                    intent.putExtra("USER_ENTITY", userEntity)
                    intent.putExtra("HAS_MEDIA_FILE_DELETED", hasMediaFileDeleted)
                    setResult(100, intent)
                    finish()
                } else {
                    if (hasMediaFileDeleted) {
                        setResult(102, Intent())
                        finish()
                    } else super.onBackPressed()
                }
            } else {
                resetSelection()
                setMode(0)
            }
        }
    }

    var detectRecallMsg = false
    var hasMediaFileDeleted = false
    override fun initView(savedInstanceState: Bundle?) {
        AnalyticsHelper.logEvent("enter_chat_detail")
        try {
            val intent = intent
            val object_ = intent.getSerializableExtra("USER_ENTITY")
            userEntity = object_ as? UserEntity
            val temp =
                userEntity ?: run {
                    finish()
                    return
                }

            lifecycleScope.launch(Dispatchers.IO) {
                val msgs = getChatMsgs(temp)
                withContext(Dispatchers.Main) {
                    msgTypeList.clear()
                    msgTypeList.addAll(msgs)
                    // Dispatchers.Main posts this block to the main looper, so it runs only after
                    // initView has returned and mAdapter has been assigned. This second call with
                    // readFromBottom is the one that scrolls, because the earlier call in initView
                    // sees an empty list.
                    updateChatMsg(readFromBottom = true)
                }
            }
            detectRecallMsg =
                DateHelper.getBooleanPref(this, "DETECT_RECALL_MSG", false)
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }

        val userEntity = this.userEntity ?: return

        chatBinding.apply {
            // 加载用户头像
            try {
                // With no avatar file, the default profile drawable is loaded. The signature
                // changes whenever avatarUpdateTime or appType changes, so a stale cached avatar is
                // not reused.
                val signature =
                    if (userEntity.avatarPath.isEmpty()) R.drawable.ic_profile else userEntity.avatarPath
                Glide.with(this@ChatMsgActivity).load(signature)
                    .error(R.drawable.ic_profile)
                    .skipMemoryCache(true)
                    .signature(ObjectKey(userEntity.avatarUpdateTime.toString() + "_" + userEntity.appType))
                    .into(ivAvatar)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            tvName.let {
                it.text = userEntity.userName.let {
                    // The suffix removed from the shown name depends on the storage version. Other
                    // versions show the name unchanged.
                    when (StoragePaths.storageVersion) {
                        1 -> it.replace("_wa4b", "")
                        2 -> it.replace("_gbwa", "")
                        else -> it
                    }
                }
            }

            ivCancel.setOnClickListener(this@ChatMsgActivity)
            ivMore.setOnClickListener(this@ChatMsgActivity)
            ivDelete.setOnClickListener(this@ChatMsgActivity)
            ivSelectAll.setOnClickListener(this@ChatMsgActivity)
            ivSort.setOnClickListener(this@ChatMsgActivity)

            ivBack.setOnClickListener(this@ChatMsgActivity)

            mAdapter = RvChatMsgAdapter(this@ChatMsgActivity)
            linearLayoutManager = LinearLayoutManager(this@ChatMsgActivity)

            rvChatMsg.layoutManager = linearLayoutManager
            rvChatMsg.adapter = mAdapter
            mAdapter.itemListener = ChatMsgItemListener(this@ChatMsgActivity)

            rvChatMsg.addOnScrollListener(ChatMsgScrollListener(this@ChatMsgActivity))
            rvChatMsg.addItemDecoration(ChatMsgItemDecoration())

            mAdapter.selectionListener = ChatMsgSelectionListener(this@ChatMsgActivity)

            // msgTypeList may still be empty here while the IO load runs. The list is submitted
            // anyway so the adapter starts in a defined state.
            updateChatMsg(refreshView = false, readFromBottom = true)

            setMode(0)

            if (MyApp.isReady()) {
                // When MyApp.isReady() is true, the banner is hidden and no ad is bound.
                nativeBanner.visibility = View.GONE
            } else {
                nativeBanner.bindAd(
                    activity = this@ChatMsgActivity,
                    adResource = AdResource(
                        RemoteConfigKeys.configKeyFourth,
                        "Adaptive_RecoveryChatDetailBottom"
                    ),
                    adView = AdmobAdaptiveAdView(this@ChatMsgActivity),
                    referralView = InternalReferralView(false, this@ChatMsgActivity),
                    isNeedReferral = !MyApp.isReady()
                )
            }
        }
    }

    val msgTypeList = ArrayList<ChatMsgTypeBean>()
    var sortMode = 1
    /**
     * Only modes 0 and 1 change the views. Any other value updates mode but leaves the layout as
     * it was.
     */
    fun setMode(targetMode: Int) {
        mode = targetMode
        chatBinding.apply {
            when (targetMode) {
                0 -> {
                    gpTitle.visibility = View.VISIBLE
                    gpEditing.visibility = View.GONE
                    gpNormal.visibility = View.VISIBLE
                    vBottomBar.visibility = View.GONE
                }

                1 -> {
                    gpTitle.visibility = View.GONE
                    gpEditing.visibility = View.VISIBLE
                    gpNormal.visibility = View.GONE
                    vBottomBar.visibility = View.GONE
                }
            }
        }
    }

    fun resetSelection() {
        // The isInitialized check lets this run safely if back arrives before initView has created
        // the adapter.
        if (mode == 1 && ::mAdapter.isInitialized) {
            mAdapter.apply {
                selectMode = false
                selectedMsgs.clear()
                notifyDataSetChanged()
            }
        }
    }


    private var pendingSmoothMoveLastItem = true


    @JvmField
    val audioController = AudioPlayController<MediaItem, RvChatMsgAdapter>(this)

    override fun onClick(v: View?) {
        // A click that comes within the throttle window of the previous one is ignored.
        if (DateHelper.isThrottled(100)) return

        chatBinding.apply {
            when (v) {
                ivBack -> {
                    onBackPressed()
                }
                // 多选模式取消选择
                ivCancel -> {
                    onBackPressed()
                }
                ivMore -> {
                    // 获取View
                    val view = layoutInflater.inflate(R.layout.layout_chat_msg_overflow_menu, null, false)
                    val menu =
                        PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                    view.findViewById<TextView>(R.id.tvSelectAll)!!.visibility = View.GONE
                    val tvClear = view.findViewById<TextView>(R.id.tvClear)!!
                    tvClear.setOnClickListener(ChatMsgClearSelectionClickListener(menu, this@ChatMsgActivity))
                    // 获取控件在窗口中的绝对位置
                    val location = IntArray(2)
                    v!!.getLocationInWindow(location)
                    val viewX = location[0]
                    val viewY = location[1]
                    view.measure(0, 0)
                    // The menu is measured with unspecified specs so measuredWidth is its
                    // wrap-content width. Subtracting it and adding the anchor width lines up the
                    // menu's right edge with the anchor's right edge. For example, an anchor at
                    // x=900 and 48 wide with a 300-wide menu gives x=648, so the menu's right edge
                    // is at 948. The menu's top sits at the anchor's bottom.
                    val v_across_x: Int = viewX - view.measuredWidth
                    menu.showAtLocation(v, Gravity.NO_GRAVITY, v_across_x + v.width, viewY + v.height)
                }
                ivSort -> {
                    // 切换排序
                    audioController.stopCurrent()
                    if (sortMode == 1) {
                        sortMode = 2
                        updateChatMsg(refreshView = false, readFromBottom = false)
                        ivSort.isSelected = true
                    } else {
                        sortMode = 1
                        updateChatMsg(refreshView = false, readFromBottom = false)
                        ivSort.isSelected = false
                    }
                }
                ivDelete -> {
                    if (mAdapter.selectedMsgs.size <= 0) return
                    val selectedMsgs = mAdapter.selectedMsgs
                    CustomDialog.showMessageDialog(
                        this@ChatMsgActivity, getString(R.string.deleteTheseMsgs),
                        ChatMsgActivityDeleteMessagesListener(this@ChatMsgActivity, selectedMsgs)
                    )
                }
                ivSelectAll -> {
                    val selectedCount = mAdapter.selectedMsgs.size
                    if (selectedCount > 0) {
                        when (selectedCount) {
                            // When every row is selected, this acts as deselect-all. With none or
                            // only some selected, it selects all.
                            allItemCount -> {
                                mAdapter.selectAll(false)
                            }
                            else -> {
                                mAdapter.selectAll(true)
                            }
                        }
                    } else {
                        mAdapter.selectAll(true)
                    }
                }
            }
        }
    }

    val lock = Object()
    var unreadTrackingEnabled = true
    fun updateMsgUnreadState() {
        if (!unreadTrackingEnabled) return
        val manager = chatBinding.rvChatMsg.layoutManager as LinearLayoutManager
        val startPos = manager.findFirstVisibleItemPosition()
        val endPos = manager.findLastVisibleItemPosition()
        synchronized(this) {
            lifecycleScope.launch(Dispatchers.Main) {
                for (pos in startPos..endPos) {
                    // findFirst/LastVisibleItemPosition return -1 when nothing is visible, so
                    // negative positions are skipped. Each visible row gets its own message, which
                    // rebinds it with payload 8.
                    if (pos >= 0) handler.sendMessage(handler.obtainMessage(1, pos, 0))
                }
                // The visible messages are stored as read. Sort mode 2 shows msgTypeList reversed.
                if (sortMode == 2) updateMsgUnreadStateRange(msgTypeList.size - 1 - endPos, msgTypeList.size - 1 - startPos)
                else updateMsgUnreadStateRange(startPos, endPos)
            }
        }
    }


    private inner class ChatHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    mAdapter.notifyItemChanged(msg.arg1, 8)
                }
            }
        }
    }

    val handler: Handler = ChatHandler()


    override fun onDestroy() {
        audioController.player.exoPlayer.release()
        chatBinding.nativeBanner.destroyAd()
        super.onDestroy()
        // Drops any queued notifyItemChanged messages so none reach the adapter after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onMessageEvent(event: Any) {
        super.onMessageEvent(event)
        when (event) {
            is ChatMsgChangeEvent -> {
                // Only action 0 triggers a reload from storage.
                if (event.action == 0) updateChatMsg(refreshView = true, readFromBottom = false)
            }
        }
    }

    override fun onPause() {
        // Audio stops whenever the screen leaves the foreground.
        audioController.stopCurrent()
        chatBinding.nativeBanner.pauseAd()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        chatBinding.nativeBanner.resumeAd()
        NotificationUtil.cancelAll()
    }

    fun updateChatMsg(refreshView: Boolean = false, readFromBottom: Boolean = false) {
        lifecycleScope.launch(Dispatchers.Main) {
            val user = userEntity ?: return@launch
            if (refreshView) {
                val msgs = withContext(Dispatchers.IO) { getChatMsgs(user) }
                msgTypeList.clear()
                msgTypeList.addAll(msgs)
            }
            // A copy is made so the reverse for sort mode 2 never changes msgTypeList, which stays
            // in stored order.
            val list = ArrayList(msgTypeList)
            // 排序模式2倒序显示
            if (sortMode == 2) list.reverse()
            mAdapter.setItems(list)
            // Kept in step with the submitted list so select-all can tell whether every row is
            // already selected.
            allItemCount = list.size
            if (readFromBottom && list.isNotEmpty()) shouldSmoothMove(list)
        }
    }

    suspend fun shouldSmoothMove(list: ArrayList<ChatMsgTypeBean>) {
        // The scroll to the last item happens at most once per activity. The flag is cleared only
        // when a non-empty list arrives, so the first empty submit does not use it up.
        if (!pendingSmoothMoveLastItem) return
        pendingSmoothMoveLastItem = false
        if (list.size <= 0) return
        var target = -1
        withContext(Dispatchers.IO) {
            target = list.size - 1
        }
        withContext(Dispatchers.Main) {
            if (target >= 0) {
                chatBinding.rvChatMsg.scrollToPosition(target)
                updateMsgUnreadState()
            }
        }
    }

    /**
     * The date headers and messages of this user, as loadChatMsgs builds them. Runs off the main
     * thread.
     */
    suspend fun getChatMsgs(user: UserEntity): List<ChatMsgTypeBean> {
        loadChatMsgs(user, true, false, Ref.BooleanRef())
        return synchronized(lock) { ArrayList(msgTypeList) }
    }

    @Suppress("UNCHECKED_CAST")
    fun deleteChatMsgs(list: ArrayList<*>) {
        deleteMsgListRows(list as ArrayList<ChatEntity>, this, userEntity!!)
    }

    fun deleteMsgList(list: ArrayList<*>) {
        if (list.size > 0) {
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    deleteChatMsgs(list)
                }
                // The flag is set only after the IO deletion has returned. It then shapes the
                // result sent from onBackPressed.
                hasMediaFileDeleted = true
                resetSelection()
                setMode(0)
                // Reloads from storage so deleted messages drop out of msgTypeList as well as the
                // view.
                updateChatMsg(refreshView = true)
            }
        }
    }

    companion object {

        fun startChatMsgActivity(fragment: Fragment, userEntity: UserEntity) {
            // Request code 66. The caller gets result 100 or 102 from onBackPressed.
            fragment.startActivityForResult(
                Intent(fragment.context, ChatMsgActivity::class.java).apply {
                    putExtra("USER_ENTITY", userEntity)
                }, 66
            )

        }

    }
}
