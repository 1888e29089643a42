package com.prirara.whatsapp.status.saver.download.media

import com.prirara.whatsapp.status.saver.download.MyApp
import app.download.data.ObserverCaps
import com.prirara.whatsapp.status.saver.download.utils.buildMediaPaths
import com.prirara.whatsapp.status.saver.download.utils.loadMediaPaths
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

object MediaCenter {
    var fileCallbackHandler: FileCallbackHandler? = null
        private set
    private var fileObserver: MediaFileObserver? = null
    private val currentAppType: Int get() = MyApp.savedSelectedAppType


    fun setFileCallbackHandler(handler: FileCallbackHandler) {
        fileCallbackHandler = handler
    }


    fun startWatching() {
        GlobalScope.launch(Dispatchers.IO) {
            // The folder list is built only on the first call; later calls only start the
            // observers that already exist.
            if (fileObserver == null) {
                val folderList = mutableListOf<ObserverCaps>()
                // Each pass adds seven fixed folders plus one per sticker subfolder, so two
                // subfolders give nine entries for that appType.
                for (appType in 0 until 3) {
                    // Type codes: 1 image, 2 video, 4 sticker, 8 gif, 16 document, 32 audio, 64 voice note
                    val watchFolders = buildMediaPaths(appType)
                    val saveFolders = loadMediaPaths(currentAppType)
                    folderList.add(ObserverCaps(watchFolders.imagesDir, 1, appType))
                    folderList.add(ObserverCaps(watchFolders.videosDir, 2, appType))
                    folderList.add(ObserverCaps(watchFolders.documentsDir, 16, appType))
                    folderList.add(ObserverCaps(watchFolders.audioDir, 32, appType))
                    folderList.add(ObserverCaps(watchFolders.voiceNotesDir, 64, appType))
                    // The root is watched too, so files placed directly in it are reported as
                    // stickers.
                    folderList.add(ObserverCaps(watchFolders.stickersRoot, 4, appType))
                    folderList.add(ObserverCaps(watchFolders.gifsDir, 8, appType))
                    // 遍历下面的最后一级目录
                    watchFolders.stickersRoot.let { File(it).list() }?.forEach {
                        if (!it.endsWith(".nomedia")) {
                            val saveStickerFile = File("${saveFolders.stickersRoot}${File.separator}$it")
                            if (!saveStickerFile.exists()) {
                                saveStickerFile.mkdirs()
                            }
                            folderList.add(ObserverCaps(
                                "${watchFolders.stickersRoot}${File.separator}$it",
                                4,
                                appType
                            ))
                        }
                    }
                }
                fileObserver = MediaFileObserver(folderList)
            }
            // This runs on the IO dispatcher on every call, not only the first.
            fileObserver?.observers?.forEach {
                it.startWatching()
            }
        }
    }

}
