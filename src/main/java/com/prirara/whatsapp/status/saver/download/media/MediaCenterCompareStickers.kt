package com.prirara.whatsapp.status.saver.download.media

import android.os.Build
import android.util.Log
import app.download.data.FileDataInfo
import app.storage.paths.StoragePaths
import com.prirara.whatsapp.status.saver.download.util.getFolderName
import java.io.Serializable

// Returns the found stickers, or the Log.e result when the scan fails
fun compareStickers(): Serializable? {
        try{
            // 32 is the file type code for stickers
            val whatsAppStickers: Array<FileDataInfo>? =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // From Android 11 on, stickers are found through the resolved folder
                        // names; older versions list waStickersDir directly.
                        val pathlist = listOf(getFolderName(32, MediaCenter.depth))
                        MediaCenter.collectFiles(StoragePaths.waStickersDir,MediaCenter.resolveFolders(pathlist, MediaCenter.depth))?.toTypedArray()
                    }else{
                        MediaCenter.listFiles(StoragePaths.waStickersDir)
                    }
            val stickerSize = whatsAppStickers?.size
            // The cache update for type 32 runs first, without recursion, whether or not files
            // were found.
            MediaCenter.updateFileCache(deleteType = 32, isRecursive = false, folder = StoragePaths.waStickersDir)
            // Only a non-null result is copied into stickersDir.
            if (whatsAppStickers != null) {
                MediaCenter.processFiles(
                    sourceFiles = whatsAppStickers,
                    toFolder = StoragePaths.stickersDir,
                    fileType = 32,
                    complexPath = StoragePaths.sdcardRoot
                )
            }
            return whatsAppStickers
        }catch(e: Exception) {
            e.printStackTrace()
            return Log.e("MediaCenter", "compareStickers e: ${e.message}")
        }
    }
