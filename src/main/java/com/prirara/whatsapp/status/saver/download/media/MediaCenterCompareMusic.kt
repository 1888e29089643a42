/*
 * Lists the WhatsApp audio folder, runs MediaCenter.markDeletedFiles for type 8, then hands a
 * non-null listing to MediaCenter.processFolder with StoragePaths.audioDir as the save target. On
 * API 30 and later the files come from a tree URI for the type-8 folder name. Below that they are
 * read straight from the directory path, and any exception ends the scan early.
 */
package com.prirara.whatsapp.status.saver.download.media

import android.os.Build
import android.util.Log
import app.download.data.FileDataInfo
import app.storage.paths.StoragePaths
import app.notification.tray.getFolderName
import java.io.Serializable

// Returns the found audio files, or the Log.e result when the scan fails
fun compareMusic():Serializable? {
        try{
            // 8 is the file type code for audio
            val whatsAppMusic: Array<FileDataInfo>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val pathlist = listOf(getFolderName(8, MediaCenter.appType))
                        MediaCenter.listVoiceNotesFiles(StoragePaths.waAudioDir, MediaCenter.buildTreeUri(pathlist, MediaCenter.appType))?.toTypedArray()
                    }else{
                        MediaCenter.listDirectoryFiles(StoragePaths.waAudioDir)
                    }
            val musicSize = whatsAppMusic?.size
            // Unlike the image, sticker and video scans, this one passes compareWithDatabase =
            // true.
            MediaCenter.markDeletedFiles(type = 8, compareWithDatabase = true, waFolderPath = StoragePaths.waAudioDir)
            if (whatsAppMusic != null) {
                MediaCenter.processFolder(
                    specifiedFiles = whatsAppMusic,
                    saveToFolder = StoragePaths.audioDir,
                    fileType = 8,
                    mediaPathRoot = StoragePaths.sdcardRoot
                )
            }
            return whatsAppMusic
        }catch(e: Exception) {
            e.printStackTrace()
            // Log.e yields an Int, which is Serializable, so callers get that number rather than
            // null on failure.
            return Log.e("MediaCenter", "compareMusic e: ${e.message}")
        }
    }
