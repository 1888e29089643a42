/*
 * Lists the WhatsApp video folder, runs MediaCenter.markDeletedFiles for type 2, then hands a
 * non-null listing to MediaCenter.processFolder with StoragePaths.videoDir as the save target. The
 * listing uses a tree URI for the type-2 folder name on API 30 and later, and the plain directory
 * path before that.
 */
package com.prirara.whatsapp.status.saver.download.media

import android.os.Build
import android.util.Log
import app.download.data.FileDataInfo
import app.storage.paths.StoragePaths
import app.notification.tray.getFolderName
import java.io.Serializable

// Returns the found videos, or the Log.e result when the scan fails
fun compareVideos(): Serializable? {
        try{
            // 2 is the file type code for videos
            val whatsAppVideo: Array<FileDataInfo>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val pathlist = listOf(getFolderName(2, MediaCenter.appType))
                        MediaCenter.listVoiceNotesFiles(StoragePaths.waVideoDir, MediaCenter.buildTreeUri(pathlist, MediaCenter.appType))?.toTypedArray()
                    }else{
                        MediaCenter.listDirectoryFiles(StoragePaths.waVideoDir)
                    }
            val videoSize = whatsAppVideo?.size
            MediaCenter.markDeletedFiles(type = 2, compareWithDatabase = false, waFolderPath = StoragePaths.waVideoDir)
            if (whatsAppVideo != null) {
                MediaCenter.processFolder(specifiedFiles = whatsAppVideo, saveToFolder = StoragePaths.videoDir, fileType = 2, mediaPathRoot = StoragePaths.sdcardRoot)
            }
            return whatsAppVideo
        }catch(e: Exception) {
            e.printStackTrace()
            // Reaching here returns Log.e's Int, so a non-null result does not by itself mean the
            // scan succeeded.
            return Log.e("MediaCenter", "compareVideos e: ${e.message}")
        }
    }
