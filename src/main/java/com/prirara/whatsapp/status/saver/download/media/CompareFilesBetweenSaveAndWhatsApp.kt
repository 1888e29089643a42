/*
 * Removes saved media that the database selects for the current minimum modified time and app
 * type, deleting each file and then its row. It then runs seven comparison jobs concurrently and
 * waits for them all. StoragePaths.mediaPathsReady is set at the start and cleared after a final
 * observer notification, just before the compare listener is told that this app type is finished.
 */
package com.prirara.whatsapp.status.saver.download.media

import app.storage.paths.StoragePaths
import com.prirara.whatsapp.status.saver.download.MyApp
import com.prirara.whatsapp.status.saver.download.data.database.AppDatabase
import com.prirara.whatsapp.status.saver.download.data.entity.MediaEntity
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.compareFilesBetweenSaveAndWhatsApp() {
    StoragePaths.mediaPathsReady.set(true)
    val curTime = MediaCenter.minModifiedTime
    val type = MediaCenter.appType
    val ds = AppDatabase.getInstance(MyApp.getAppContext()).mediaDao()
    val entities = ds.getAllBySomeConditions(curTime, type)
    for (entity in entities) {
        // Each entry's file on disk is deleted before its database row is removed.
        DateHelper.deleteRecursively(entity.absolutePath)
        AppDatabase.getInstance(MyApp.getAppContext()).mediaDao().deleteEntities(entity)
    }

    // Each async starts at once in the receiver scope, so all seven jobs run at the same time.
    val jobImages = async {
        MediaCenter.jobImages()
    }
    val jobVideo = async {
        compareVideoFiles()
    }
    val jobAudio = async {
        MediaCenter.jobAudio()
    }
    val jobSticker = async {
        MediaCenter.jobSticker()
    }
    val jobGif = async {
        MediaCenter.jobGif()
    }
    val jobMusic = async {
        MediaCenter.jobMusic()
    }
    val jobDocs = async {
        MediaCenter.jobDocs()
    }
    // All jobs are already running, so these awaits end when the slowest job ends, and any job's
    // exception is thrown here.
    jobImages.await()
    jobVideo.await()
    jobAudio.await()
    jobSticker.await()
    jobGif.await()
    jobMusic.await()
    jobDocs.await()
    MediaCenter.fileCallbackHandler?.updateObserversFilesChanged(
        4096,
        0,
        endIndex = 0,
        ArrayList<MediaEntity>()
    )
    StoragePaths.mediaPathsReady.set(false)
    MediaCenter.compareListener?.onCompareFinished(MediaCenter.appType)
}
