/*
 * Carries the List<ChatEntity?>? type so Gson can parse chat lists.
 */
package com.prirara.whatsapp.status.saver.download.data.converter

import com.google.gson.reflect.TypeToken
import app.chat.entity.ChatEntity

internal class ChatListType : TypeToken<List<ChatEntity?>?>()
