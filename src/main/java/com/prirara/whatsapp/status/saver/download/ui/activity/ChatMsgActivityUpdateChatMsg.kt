/*
 * Reloads one chat's message list in two steps: loading and grouping run on the IO dispatcher, the
 * adapter refresh runs on Main, and the unread state is updated after the next layout.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatMsgActivity.updateChatMsg(
  tryShowRatingDialog:Boolean, detectNewMsg:Boolean
) {
  val userEntity = this.userEntity!!
  val scrollToEnd = Ref.BooleanRef()
  withContext(Dispatchers.IO) {
    loadChatMsgs(userEntity, tryShowRatingDialog, detectNewMsg, scrollToEnd)
  }
  withContext(Dispatchers.Main) {
    refreshChatMsgs(detectNewMsg, scrollToEnd)
  }
  binding.rvChatMsg.post { updateMsgUnreadState() }
}
