/*
 * Immutable pair of a video's duration and an author string.
 */
package com.prirara.whatsapp.status.saver.download.bean

data class VideoMetaInfo(val duration: Long, val author:String)
