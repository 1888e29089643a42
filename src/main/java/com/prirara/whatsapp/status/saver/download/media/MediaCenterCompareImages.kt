/*
 * Lists the WhatsApp images folder, runs MediaCenter.markDeletedFiles for type 1 against that
 * folder, then hands a non-null listing to MediaCenter.processFolder with StoragePaths.imagesDir
 * as the save target. On Android 11 (API 30) and later, the listing goes through a tree URI built
 * from the type-1 folder name. Earlier versions read the directory path directly.
 */
package com.prirara.whatsapp.status.saver.download.media

import android.os.Build
import android.util.Log
import app.download.data.FileDataInfo
import app.storage.paths.StoragePaths
import app.notification.tray.getFolderName
import java.io.Serializable

// Returns the found images, or the Log.e result when the scan fails
fun compareImages(): Serializable? {
        try{
            // 1 is the file type code for images
            val whatsAppImages: Array<FileDataInfo>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val pathlist = listOf(getFolderName(1, MediaCenter.appType))
                        MediaCenter.listVoiceNotesFiles(StoragePaths.waImagesDir, MediaCenter.buildTreeUri(pathlist, MediaCenter.appType))?.toTypedArray()
                    }else{
                        MediaCenter.listDirectoryFiles(StoragePaths.waImagesDir)
                    }
            val imagesSize = whatsAppImages?.size
            // Runs even when the listing is null, and always before processFolder.
            MediaCenter.markDeletedFiles(type = 1, compareWithDatabase = false, waFolderPath = StoragePaths.waImagesDir
            )
            if (whatsAppImages != null) {
                MediaCenter.processFolder(
                    specifiedFiles = whatsAppImages,
                    saveToFolder = StoragePaths.imagesDir,
                    fileType = 1,
                    mediaPathRoot = StoragePaths.sdcardRoot
                )
            }
            return whatsAppImages
        }catch(e: Exception) {
            e.printStackTrace()
            // Log.e yields an Int, which is Serializable, so on failure callers get that number
            // rather than null.
            return Log.e("MediaCenter", "compareImages e: ${e.message}")
        }
    }
