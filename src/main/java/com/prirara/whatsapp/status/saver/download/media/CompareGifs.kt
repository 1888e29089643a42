/*
 * Lists the WhatsApp GIF folder, then calls markDeletedFiles with 64 and no database comparison.
 * Any listed files go to processFolder with the saved GIFs folder as target. The work runs on the
 * IO dispatcher, and any exception is logged instead of thrown.
 */
package com.prirara.whatsapp.status.saver.download.media

import android.os.Build
import android.util.Log
import app.download.data.FileDataInfo
import app.notification.tray.getFolderName
import app.storage.paths.StoragePaths
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.Serializable

internal suspend fun compareGifs(): Serializable? = withContext(Dispatchers.IO) {
    try {
        // Android 11 and later list through a tree URI, and older versions list the directory
        // directly. The list becomes an array so both branches give one type.
        val whatsAppGifs: Array<FileDataInfo>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            MediaCenter.listVoiceNotesFiles(
                StoragePaths.waGifsDir,
                MediaCenter.buildTreeUri(listOf(getFolderName(64, MediaCenter.appType)), MediaCenter.appType)
            )?.toTypedArray()
        } else {
            MediaCenter.listDirectoryFiles(StoragePaths.waGifsDir)
        }
        MediaCenter.markDeletedFiles(
            64,
            compareWithDatabase = false,
            waFolderPath = StoragePaths.waGifsDir
        )
        whatsAppGifs?.also {
            MediaCenter.processFolder(
                specifiedFiles = it,
                saveToFolder = StoragePaths.gifsDir,
                64,
                deleted = false,
                StoragePaths.sdcardRoot
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Log.e("MediaCenter", "compareGifs e: ${e.message}")
    }
}
