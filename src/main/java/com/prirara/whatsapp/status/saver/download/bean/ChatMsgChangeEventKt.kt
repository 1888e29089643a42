/*
 * Action codes for ChatMsgChangeEvent.action, visible to Java as ChatMsgChangeEventKt.
 */
@file:JvmName("ChatMsgChangeEventKt")

package com.prirara.whatsapp.status.saver.download.bean

const val ACTION_UPDATE_DATA = 0

const val ACTION_UPDATE_UNREAD_STATE = 1

const val ACTION_DETECT_MSG_WITHDRAWN = 2
