package com.prirara.whatsapp.status.saver.download.media

import android.os.Build
import android.util.Log
import app.download.data.FileDataInfo
import app.storage.paths.StoragePaths
import com.prirara.whatsapp.status.saver.download.util.getFolderName
import java.io.Serializable

// Returns the found videos, or the Log.e result when the scan fails
fun compareVideos(): Serializable? {
        try{
            // 2 is the file type code for videos
            val whatsAppVideo: Array<FileDataInfo>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // Android 11 and later resolve the video folder by depth and collect from
                        // it; older versions list waVideoDir directly.
                        val pathlist = listOf(getFolderName(2, MediaCenter.depth))
                        MediaCenter.collectFiles(StoragePaths.waVideoDir,MediaCenter.resolveFolders(pathlist, MediaCenter.depth))?.toTypedArray()
                    }else{
                        MediaCenter.listFiles(StoragePaths.waVideoDir)
                    }
            val videoSize = whatsAppVideo?.size
            // This updates the type 2 cache non-recursively before copying, even when the scan
            // gave null.
            MediaCenter.updateFileCache(deleteType = 2, isRecursive = false, folder = StoragePaths.waVideoDir)
            if (whatsAppVideo != null) {
                MediaCenter.processFiles(sourceFiles = whatsAppVideo, toFolder = StoragePaths.videoDir, fileType = 2, complexPath = StoragePaths.sdcardRoot)
            }
            // Null means no files were listed.
            return whatsAppVideo
        }catch(e: Exception) {
            e.printStackTrace()
            return Log.e("MediaCenter", "compareVideos e: ${e.message}")
        }
    }
