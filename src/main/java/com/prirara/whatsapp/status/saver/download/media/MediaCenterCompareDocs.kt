/*
 * Lists the documents source directory, through a tree URI on Android 11 and later and directly
 * below that. It then calls markDeletedFiles for type 16 on that directory and passes the listing
 * to processFolder with StoragePaths.documentsDir as the target. It runs on Dispatchers.IO, and
 * exceptions are logged and swallowed.
 */
package com.prirara.whatsapp.status.saver.download.media

import android.os.Build
import android.util.Log
import app.download.data.FileDataInfo
import app.notification.tray.getFolderName
import app.storage.paths.StoragePaths
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun MediaCenter.compareDocs() {
    withContext(Dispatchers.IO) {
        var mFiles: Array<FileDataInfo>? = null
        try {
            val whatsAppDocs: Array<FileDataInfo>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val dataSelection: MutableList<String> = ArrayList()
                // Unlike the audio pass, the selection holds only the type folder name, with no
                // subfolder.
                dataSelection.add(getFolderName(16, MediaCenter.appType))
                val lists = MediaCenter.appType
                val selection = MediaCenter.buildTreeUri(dataSelection, lists)
                val fileDataInfoList = MediaCenter.listVoiceNotesFiles(StoragePaths.waDocumentsDir, selection)
                fileDataInfoList?.toTypedArray()
            } else {
                MediaCenter.listDirectoryFiles(StoragePaths.waDocumentsDir)
            }
            "compareDocs whatsAppDocs: " + whatsAppDocs?.size
            // Here marking happens after the listing is taken, whereas the audio pass marks each
            // folder before listing it.
            MediaCenter.markDeletedFiles(16, false, StoragePaths.waDocumentsDir)

            if (whatsAppDocs != null) {
                mFiles = whatsAppDocs
                // The fourth argument is left out, so processFolder's default applies, while the
                // audio pass passes false there.
                MediaCenter.processFolder(whatsAppDocs, StoragePaths.documentsDir, 16, mediaPathRoot = StoragePaths.sdcardRoot)
            }
            mFiles
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("MediaCenter", "compareDocs e: " + e.message)
        }
    }
}
