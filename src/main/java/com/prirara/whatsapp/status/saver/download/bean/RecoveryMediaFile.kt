/*
 * Builds a RecoveryMediaFile from a File and decides whether it is a video. It first checks the
 * path's extension against FileTypes.VIDEO_EXTENSIONS. If that fails, it reads the first three
 * bytes as hex, finds the matching key in FileTypes.FILE_TYPE_MAP, and checks that key's value
 * against the same list. Video durations are then read with MediaMetadataRetriever on the IO
 * dispatcher. generateMediaFile sets name, lastModified, isVideo and duration, but never uri or
 * mimeType. equals and hashCode ignore uri, lastModified and isTitle.
 */
package com.prirara.whatsapp.status.saver.download.bean

import android.media.MediaMetadataRetriever
import android.text.TextUtils

import com.prirara.whatsapp.status.saver.download.util.FileTypes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File
import java.io.FileInputStream
import java.util.Arrays
import java.util.Locale

class RecoveryMediaFile(pathname: String, var isTitle:Boolean) {
    var uri: String = ""
    var absolutePath: String = ""

    var name: String = ""
    var mimeType: String = ""
    var isVideo = false
    var duration: Long = 0L
    var lastModified = 0L

    init {
        absolutePath = pathname
    }

    companion object {
        @JvmStatic
        suspend fun generateMediaFile(file: File): RecoveryMediaFile {
            val recoveryMediaFile = RecoveryMediaFile(file.absolutePath, false)
            var mule:String = ""
            val videoArray =
                Arrays.asList(*FileTypes.VIDEO_EXTENSIONS)
            var videoExtension = recoveryMediaFile.absolutePath
            try {
                // Takes the text after the last dot and cuts it at the first non-alphanumeric
                // character. For example, "/d/a.mp4?x" gives "mp4". With no dot, lastIndexOf
                // returns -1, so the whole path is used, and "/d/a" becomes "" because the regex
                // strips everything from the leading "/".
                videoExtension = videoExtension.substring(
                    videoExtension.lastIndexOf(".") + 1
                )
                    .replace("[^0-9a-zA-Z].*".toRegex(), "")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                videoExtension = ""
            }
            // The extension is lowercased before lookup, so only lowercase list entries can match.
            if (!videoArray.contains(videoExtension.lowercase(Locale.getDefault()))) {
                val outFile = File(recoveryMediaFile.absolutePath)
                try {
                    // Fall back to detecting the type from the first three bytes of the file
                    FileInputStream(outFile).use { inputStream ->
                        val buffer = ByteArray(3)
                        // The byte count returned by read is not checked. A file shorter than
                        // three bytes leaves the unread buffer slots at 0, which later appear as
                        // "00".
                        inputStream.read(buffer, 0, buffer.size)
                        val sb = StringBuilder()
                        for (i in 0 until buffer.size) {
                            // Masking turns the signed byte into 0..255, and padding keeps each
                            // byte at two hex digits. For example, -1 becomes "ff" and 10 becomes
                            // "0a", so the header is six characters.
                            val code = buffer[i].toInt() and 0xff
                            val hexString = Integer.toHexString(code)
                            if (hexString.length < 2) {
                                sb.append(0)
                            }
                            sb.append(hexString)
                        }
                        val header = sb.toString()
                        for (key in FileTypes.FILE_TYPE_MAP.keys) {
                            // The match works in both directions: a longer key matches if it
                            // starts with the six-character header, and a shorter key matches if
                            // the header starts with it. The first match in the map's iteration
                            // order wins.
                            if (!TextUtils.isEmpty(header) && (key.lowercase(Locale.getDefault())
                                    .startsWith(
                                        header.lowercase(
                                            Locale.getDefault()
                                        )
                                    ) || header.lowercase(Locale.getDefault())
                                    .startsWith(key.lowercase(Locale.getDefault())))
                            ) {
                                mule = FileTypes.FILE_TYPE_MAP.get(key)!!
                                break
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // mule stays "" when no key matched or reading failed, so the file is not marked
                // as a video.
                if (videoArray.contains(mule.lowercase(Locale.getDefault()))) {
                    recoveryMediaFile.isVideo = true
                }
            } else {
                recoveryMediaFile.isVideo = true
            }
            recoveryMediaFile.name = file.name
            recoveryMediaFile.lastModified = file.lastModified()

            // Only the metadata lookup is moved to the IO dispatcher; the header read above runs
            // on the caller's dispatcher.
            return withContext(Dispatchers.IO) {
                if (recoveryMediaFile.isVideo) {
                    val retriever = MediaMetadataRetriever()
                    try {
                        retriever.setDataSource(recoveryMediaFile.absolutePath)
                        val duration: String? =
                            retriever.extractMetadata(
                                MediaMetadataRetriever.METADATA_KEY_DURATION
                            )

                        // A null result leaves duration at 0, and a non-numeric result sets it to
                        // -1. An exception also leaves it at 0.
                        if (duration != null) {
                            if (!TextUtils.isEmpty(duration) && TextUtils.isDigitsOnly(duration))
                                recoveryMediaFile.duration = duration.toLong()
                            else
                                recoveryMediaFile.duration = -1
                        }

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    } finally {
                        // Runs on both success and failure, so the retriever is released after
                        // every lookup.
                        retriever.release()
                    }
                }
                recoveryMediaFile
            }
        }
    }


    constructor(pathname: String) : this(pathname,false)


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RecoveryMediaFile

        if (duration != other.duration) return false
        if (isVideo != other.isVideo) return false
        if (absolutePath != other.absolutePath) return false
        if (mimeType != other.mimeType) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Combines the same five fields that equals compares, in the same order, so equal objects hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + duration.hashCode()
        result = 31 * result + isVideo.hashCode()
        result = 31 * result + absolutePath.hashCode()
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }


}
