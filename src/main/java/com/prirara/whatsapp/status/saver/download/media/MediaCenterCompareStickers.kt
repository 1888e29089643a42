/*
 * Lists the WhatsApp stickers folder, runs MediaCenter.markDeletedFiles for type 32 with
 * compareWithDatabase = false, then hands a non-null listing to MediaCenter.processFolder with
 * StoragePaths.stickersDir as the save target. On API 30 and later the files come from a tree URI
 * built for the type-32 folder name. Earlier versions list the directory path directly.
 */
package com.prirara.whatsapp.status.saver.download.media

import android.os.Build
import android.util.Log
import app.download.data.FileDataInfo
import app.storage.paths.StoragePaths
import app.notification.tray.getFolderName
import java.io.Serializable

// Returns the found stickers, or the Log.e result when the scan fails
fun compareStickers(): Serializable? {
        try{
            // 32 is the file type code for stickers
            val whatsAppStickers: Array<FileDataInfo>? =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val pathlist = listOf(getFolderName(32, MediaCenter.appType))
                        MediaCenter.listVoiceNotesFiles(StoragePaths.waStickersDir, MediaCenter.buildTreeUri(pathlist, MediaCenter.appType))?.toTypedArray()
                    }else{
                        MediaCenter.listDirectoryFiles(StoragePaths.waStickersDir)
                    }
            val stickerSize = whatsAppStickers?.size
            MediaCenter.markDeletedFiles(type = 32, compareWithDatabase = false, waFolderPath = StoragePaths.waStickersDir)
            // A null listing skips processFolder, but the markDeletedFiles pass above has already
            // run.
            if (whatsAppStickers != null) {
                MediaCenter.processFolder(
                    specifiedFiles = whatsAppStickers,
                    saveToFolder = StoragePaths.stickersDir,
                    fileType = 32,
                    mediaPathRoot = StoragePaths.sdcardRoot
                )
            }
            return whatsAppStickers
        }catch(e: Exception) {
            e.printStackTrace()
            // Log.e yields an Int, so the failure path returns a number instead of an array.
            return Log.e("MediaCenter", "compareStickers e: ${e.message}")
        }
    }
