/*
 * Pairs an optional TimeBean group node with optional WebMediaData.
 */
package com.prirara.whatsapp.status.saver.download.bean

import app.chat.model.WebMediaData

data class WebFileExtraData(var timeBean: TimeBean?, var webMediaData: WebMediaData?)
