package com.prirara.whatsapp.status.saver.download.ui.activity

import kotlin.jvm.internal.Ref

suspend fun ChatMsgActivity.refreshChatMsgs(detectNewMsg:Boolean, scrollToEnd:Ref.BooleanRef) {
  // mAdapter is lateinit; it is only refreshed once it has been set up
  val chatMsgAdapter = try {
    mAdapter
  } catch (e: UninitializedPropertyAccessException) {
    null
  }
  chatMsgAdapter?.setItems(msgTypeList)

  // Runs on every refresh, even when the adapter is not yet set up.
  shouldSmoothMove(msgTypeList)

  if (detectNewMsg) {
    // Jumps only when the user was already at the bottom before reloading.
    if (scrollToEnd.element) {
      binding.rvChatMsg.scrollToPosition(msgTypeList.size - 1)
    }
  }
}
