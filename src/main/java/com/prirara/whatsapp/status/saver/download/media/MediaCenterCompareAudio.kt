/*
 * Passes weekly voice-note subfolders, from the week of MediaCenter.minModifiedTime onward, to
 * MediaCenter.processFolder, each with a same-named destination under StoragePaths.voiceNotesDir.
 * For each folder it calls markDeletedFiles on the source, creates the destination, lists the
 * files and then processes them. Everything runs on Dispatchers.IO, and any exception stops the
 * remaining folders and is logged.
 */
package com.prirara.whatsapp.status.saver.download.media

import android.os.Build
import android.util.Log
import app.download.data.FileDataInfo
import app.notification.tray.getFolderName
import app.storage.paths.StoragePaths
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FilenameFilter
import java.util.Calendar

public suspend fun MediaCenter.compareAudio() {
    withContext(Dispatchers.IO) {
        try {
            val directory = File(StoragePaths.waVoiceNotesDir)
            val mTimestamp = MediaCenter.minModifiedTime
            val cal = Calendar.getInstance()
            cal.timeInMillis = mTimestamp
            val weekId: Int = cal.get(Calendar.WEEK_OF_YEAR)
            // The value is the year times 100 plus the week number, so week 7 gives year*100 + 7,
            // and folder names are compared to it as integers.
            val yearId: Int = cal.get(Calendar.YEAR) * 100 + weekId

            // Keeps the weekly folders from the current week on; names that are not numbers are kept too
            val weeklyFolders = directory.list(FilenameFilter { _, fileName ->
                var accept = true
                try {
                    // toInt throws for names that aren't integers, which leaves accept at its
                    // default.
                    accept = fileName.toInt() >= yearId
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                accept
            })
            // File.list returns null if the directory is missing or unreadable, and then no folder
            // is processed.
            if (weeklyFolders != null) {
                for (folderName in weeklyFolders) {
                    MediaCenter.markDeletedFiles(4, false, StoragePaths.waVoiceNotesDir + File.separator.toString() + folderName)
                    val destTempPath = StoragePaths.voiceNotesDir + File.separator.toString() + folderName
                    val destDir = File(destTempPath)
                    if (!destDir.exists()) {
                        destDir.mkdirs()
                    }
                    val srcTempPath = StoragePaths.waVoiceNotesDir + File.separator.toString() + folderName

                    // Android 11 and later list through a tree URI that selects type 4's folder
                    // name plus this weekly folder, while older versions read the path directly.
                    val mFiles: Array<FileDataInfo>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val dataSelection: MutableList<String> = ArrayList()
                        dataSelection.add(getFolderName(4, MediaCenter.appType))
                        dataSelection.add(folderName)
                        val lists = MediaCenter.appType
                        val selection = MediaCenter.buildTreeUri(dataSelection, lists)

                        val fileDataInfoList = MediaCenter.listVoiceNotesFiles(srcTempPath, selection)
                        fileDataInfoList?.toTypedArray()
                    } else {
                        MediaCenter.listDirectoryFiles(srcTempPath)
                    }

                    "compareAudio voice size: " + mFiles?.size
                    // A null listing skips only this folder, and the loop goes on to the next one.
                    if (mFiles != null) {
                        MediaCenter.processFolder(mFiles, destTempPath, 4, false, StoragePaths.sdcardRoot)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("MediaCenter", "compareVideos e: " + e.message)
        }
    }
}
