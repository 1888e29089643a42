package com.prirara.whatsapp.status.saver.download.media

import android.os.Build
import android.util.Log
import app.download.data.FileDataInfo
import app.storage.paths.StoragePaths
import com.prirara.whatsapp.status.saver.download.util.getFolderName
import java.io.Serializable

// Returns the found images, or the Log.e result when the scan fails
fun compareImages(): Serializable? {
        try{
            // 1 is the file type code for images
            val whatsAppImages: Array<FileDataInfo>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // From Android 11 on, the folder is found through getFolderName and
                        // resolveFolders at MediaCenter.depth; older versions list waImagesDir
                        // directly.
                        val pathlist = listOf(getFolderName(1, MediaCenter.depth))
                        MediaCenter.collectFiles(StoragePaths.waImagesDir,MediaCenter.resolveFolders(pathlist, MediaCenter.depth))?.toTypedArray()
                    }else{
                        MediaCenter.listFiles(StoragePaths.waImagesDir)
                    }
            val imagesSize = whatsAppImages?.size
            // This runs before processFiles and even when the scan gave null; images use a
            // non-recursive update.
            MediaCenter.updateFileCache(
                deleteType = 1,
                isRecursive = false,
                folder = StoragePaths.waImagesDir
            )
            // A null scan skips copying into imagesDir.
            if (whatsAppImages != null) {
                MediaCenter.processFiles(
                    sourceFiles = whatsAppImages,
                    toFolder = StoragePaths.imagesDir,
                    fileType = 1,
                    complexPath = StoragePaths.sdcardRoot
                )
            }
            return whatsAppImages
        }catch(e: Exception) {
            e.printStackTrace()
            return Log.e("MediaCenter", "compareImages e: ${e.message}")
        }
    }
