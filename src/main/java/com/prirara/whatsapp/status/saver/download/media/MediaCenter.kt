/*
 * Copies the media files of three messaging-app variants into the app's own save folders and keeps
 * one database row per copy. startMonitoring runs only with storage access: it fills the shared
 * StoragePaths fields, creates the save folders, fixes the copy window in minModifiedTime, and
 * rebuilds the folder watchers through startWatching. Watcher events and batch callers reach
 * processSingleFileAdd, which copies a file through copyFile, reads its duration through
 * getVideoMetaInfo and inserts or updates its row. markDeletedFiles lists a source folder and
 * flags rows whose original is gone. On Android 11+ files are read through document URIs that
 * buildTreeUri resolves.
 */
package com.prirara.whatsapp.status.saver.download.media

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.annotation.WorkerThread
import app.download.data.CompareListener
import app.download.data.FileDataInfo
import app.download.data.FolderPaths
import app.download.data.MediaFileFilter
import app.download.data.MediaOperation
import app.download.data.ObserverCaps
import app.media.callbacks.MediaFileUtils
import app.notification.tray.buildMediaPaths
import app.notification.tray.ensureDirectory
import app.notification.tray.getFolderName
import app.notification.tray.loadMediaPaths
import app.storage.paths.StoragePaths
import app.util.BuildVersion
import com.prirara.whatsapp.status.saver.download.MyApp
import com.prirara.whatsapp.status.saver.download.bean.VideoMetaInfo
import com.prirara.whatsapp.status.saver.download.data.database.AppDatabase
import com.prirara.whatsapp.status.saver.download.data.entity.MediaEntity
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper
import com.prirara.whatsapp.status.saver.download.model.helper.PermissionHelper
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps copies of WhatsApp's media: startMonitoring copies the new files of the selected app into
 * the app's folders with a row each, marks rows whose original disappeared, and watches the
 * folders for later changes.
 */
object MediaCenter {
    /**
     * Told about copied, deleted and rescanned files; the Media tab sets it while its view exists.
     */
    var fileCallbackHandler: FileCallbackHandler? = null
    /**
     * The current watcher set. startWatching builds a new one only while this is null, so
     * startMonitoring clears it to force a rebuild.
     */
    private var fileObserver: MediaFileObserver? = null
    /**
     * Read from StoragePaths on each access, so it follows the selected variant at the moment of
     * the call.
     */
    private val currentAppType: Int get() = StoragePaths.storageVersion


    /**
     * Runs on the IO dispatcher and returns at once. The folder list covers all three variants,
     * not only the selected one.
     */
    fun startWatching() {
        GlobalScope.launch(Dispatchers.IO) {
            // The list is built only once per observer set; later calls just start the existing
            // observers again.
            if (fileObserver == null) {
                val folderList = mutableListOf<ObserverCaps>()
                // Each pass adds eleven fixed folders plus one per sticker subfolder, so two
                // subfolders give thirteen entries for that appType.
                for (appType in 0 until 3) {
                    // Type codes: 1 image, 2 video, 4 voice note, 8 audio, 16 document, 32 sticker, 64 gif
                    val watchFolders = buildMediaPaths(appType)
                    val saveFolders = loadMediaPaths(currentAppType)
                    folderList.add(ObserverCaps(watchFolders.imagesDir, 1, appType))
                    folderList.add(ObserverCaps(watchFolders.videoDir, 2, appType))
                    folderList.add(ObserverCaps(watchFolders.documentsDir, 16, appType))
                    folderList.add(ObserverCaps(watchFolders.audioDir, 8, appType))
                    folderList.add(ObserverCaps(watchFolders.voiceNotesDir, 4, appType))
                    folderList.add(ObserverCaps(watchFolders.stickersDir, 32, appType))
                    folderList.add(ObserverCaps(watchFolders.gifsDir, 64, appType))
                    // The Sent folders that MediaFileObserver.getSaveInfo saves with isSent.
                    folderList.add(ObserverCaps(watchFolders.imagesSentDir, 1, appType))
                    folderList.add(ObserverCaps(watchFolders.videoSentDir, 2, appType))
                    folderList.add(ObserverCaps(watchFolders.documentsSentDir, 16, appType))
                    folderList.add(ObserverCaps("${watchFolders.gifsDir}${File.separator}Sent", 64, appType))
                    // 遍历下面的最后一级目录
                    watchFolders.stickersDir.let { File(it).list() }?.forEach {
                        if (!it.endsWith(".nomedia")) {
                            val saveStickerFile = File("${saveFolders.stickersDir}${File.separator}$it")
                            if (!saveStickerFile.exists()) {
                                saveStickerFile.mkdirs()
                            }
                            folderList.add(ObserverCaps(
                                "${watchFolders.stickersDir}${File.separator}$it",
                                32,
                                appType
                            ))
                        }
                    }
                }
                fileObserver = MediaFileObserver(folderList)
            }
            // Every call starts every observer, including ones built by an earlier call.
            fileObserver?.observers?.forEach {
                it.startWatching()
            }
        }
    }


    /**
     * A snapshot of the selected variant that startMonitoring refreshes. markDeletedFiles and
     * buildTreeUri callers read it from here, not from StoragePaths.
     */
    var appType = StoragePaths.storageVersion
    /**
     * -1 means it has not been loaded yet; startMonitoring loads it from preferences or stores the
     * current time.
     */
    private var firstUseTime: Long = -1
    /**
     * Files last changed before this are not copied: the later of 24 hours ago and the first use.
     */
    @JvmField
    var minModifiedTime: Long = 0
    /**
     * startMonitoring starts the comparison pass only while this is set.
     */
    var compareListener: CompareListener? = null

    /**
     * Must run off the main thread because each file is copied and written to the database
     * synchronously. Every file is passed as its own call to processSingleFileAdd, so a failure in
     * one file's copy does not stop the rest.
     */
    @WorkerThread
    fun processFolder(
        specifiedFiles: Array<FileDataInfo>,
        saveToFolder: String,
        fileType: Int,
        deleted: Boolean = false,
        mediaPathRoot: String
    ) {
        // A single retriever is shared by every file in the batch and is released in the finally
        // block even when a file throws.
        val metadataRetriever = MediaMetadataRetriever()
        // App type derived from the name of the save folder
        val status = when {
            // The checks run in order, so a folder such as ".../GBMedia/Images" gives 2, and a
            // path that contains both names gives 1.
            saveToFolder.contains("Media4B") -> 1
            saveToFolder.contains("GBMedia") -> 2
            else -> 0
        }
        // Process each new file
        try {
            specifiedFiles.forEach { fileDataInfo ->
                processSingleFileAdd(
                    saveToFolder,
                    fileType,
                    fileDataInfo,
                    metadataRetriever,
                    deleted,
                    status,
                    mediaPathRoot
                )
            }
        } finally {
            metadataRetriever.release()
        }
    }

    /**
     * Returns a MediaOperation that holds the new row id for an insert, or the update result for
     * an existing row, with 0 when nothing had to change. Rows are matched on origin path, type
     * code and variant, so the same file name can appear under several variants.
     */
    @WorkerThread
    fun processSingleFileAdd(
        saveToFolder: String,
        fileType: Int,
        fileCompatInfo: FileDataInfo,
        mediaMetadataRetriever: MediaMetadataRetriever,
        deleted: Boolean,
        status: Int,
        mediaPathRoot: String
    ): MediaOperation {
        val absolutePath: String = fileCompatInfo.absolutePath
        // The root is removed to store a relative origin path: root "/root" and
        // "/root/Media/Images/a.jpg" give "/Media/Images/a.jpg". replace removes every occurrence,
        // not only the leading one.
        val originFileName: String = absolutePath.replace(mediaPathRoot, "")

        val mediaEntity: MediaEntity? = AppDatabase.getInstance(MyApp.getAppContext()).mediaDao()
            .getByOriginAbsPath(originFileName, fileType, status)
        "processSingleFileAdd mediaEntity: $mediaEntity"
        // With no matching row, the file is copied and a new row is inserted even when the copy
        // fails; copied then records false.
        if (mediaEntity == null) {
            val filePath = "$saveToFolder${File.separator}${fileCompatInfo.name}"
            val destFile = File(filePath)
            val parent: File? = destFile.parentFile
            if (parent != null && !parent.exists()) {
                parent.mkdirs()
            }
            // An empty destination is created first, so a failed copy can leave a zero-length file
            // at filePath.
            if (!destFile.exists()) {
                destFile.createNewFile()
            }
            val result = copyFile(fileCompatInfo, destFile)
            val newMediaEntity = MediaEntity(fileCompatInfo.name).apply {
                this.absolutePath = filePath
                this.originAbsPath = originFileName
                this.fileType = fileType
                copied = result
                createTime = System.currentTimeMillis()
                lastModifiedTime = fileCompatInfo.lastModified
                this.length = fileCompatInfo.length
                // The caller's deleted argument is stored as isSent; the observer passes its
                // Sent-folder flag here.
                isSent = deleted
                this.appType = status
            }
            val (duration, author) =
                getVideoMetaInfo(mediaMetadataRetriever, fileType, filePath, fileCompatInfo, originFileName)
            newMediaEntity.duration = duration
            newMediaEntity.author = author

            val statusDao = AppDatabase.getInstance(MyApp.getAppContext()).mediaDao()
            // insertAndReturnId gives a Long, narrowed to Int for the operation.
            val insertedId = statusDao.insertAndReturnId(newMediaEntity)

            return MediaOperation(insertedId.toInt(), newMediaEntity)
        } else {
            // Stays 0 when the copy exists and the source's lastModified matches, which means no
            // write happened.
            var dbResult = 0
            val file: File = File(mediaEntity.absolutePath)
            val exists: Boolean = file.exists()
            // A row whose copy was removed gets a fresh copy with new createTime, lastModifiedTime
            // and metadata, and the row is then updated.
            if (!file.exists()) {
                mediaEntity.copied = copyFile(fileCompatInfo, File(mediaEntity.absolutePath))
                mediaEntity.createTime = System.currentTimeMillis()
                mediaEntity.lastModifiedTime = fileCompatInfo.lastModified
                val (duration, author) = getVideoMetaInfo(
                    mediaMetadataRetriever,
                    fileType,
                    mediaEntity.absolutePath,
                    fileCompatInfo,
                    originFileName
                )
                mediaEntity.duration = duration
                mediaEntity.author = author
                dbResult = updateMediaEntity(mediaEntity)
            } else {
                // If the saved copy exists, it is refreshed only when the source's lastModified
                // differs. The copy is overwritten first, and the new lastModified is stored only
                // when that copy succeeds.
                if (mediaEntity.lastModifiedTime != fileCompatInfo.lastModified) {
                    if (copyFile(fileCompatInfo, File(mediaEntity.absolutePath))) {
                        mediaEntity.lastModifiedTime = fileCompatInfo.lastModified
                    }
                    val (duration, author) = getVideoMetaInfo(
                        mediaMetadataRetriever,
                        fileType,
                        mediaEntity.absolutePath,
                        fileCompatInfo,
                        originFileName
                    )
                    mediaEntity.duration = duration
                    mediaEntity.author = author
                    dbResult = updateMediaEntity(mediaEntity)
                }
            }
            return MediaOperation(dbResult, mediaEntity)
        }
    }

    /**
     * Returns what the DAO's updateEntity returns; processSingleFileAdd passes it on as the
     * operation result.
     */
    private fun updateMediaEntity(mediaEntity: MediaEntity): Int {
        return AppDatabase.getInstance(MyApp.getAppContext()).mediaDao().updateEntity(mediaEntity)
    }

    /**
     * Copies a media file into the save folder using streams.
     *
     * @param sourceFile The source file, read through its document URI on Android 11+ and as a plain file otherwise.
     * @param destFile The destination file.
     * @return `true` if the copy operation was successful, `false` otherwise.
     */
    private fun copyFile(sourceFile: FileDataInfo, destFile: File): Boolean {
        // Stays false on every failure path, because each exception is caught and printed, not
        // thrown.
        var result = false
        // Android 11+ reads only through the document URI; a FileDataInfo without a uri gives
        // false there without any attempt to copy.
        if (Build.VERSION.SDK_INT >= 30) {
            val uri = sourceFile.uri
            if (uri != null) {
                try {
                    val inputStream = MyApp.getAppContext().contentResolver.openInputStream(uri)
                    inputStream.use { input ->
                        FileOutputStream(destFile).use { output ->
                            result = MediaFileUtils.copyStream(
                                input,
                                output,
                                null
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message
                }
            }
        } else {
            // Older versions read the java.io.File directly; a null file raises an exception that
            // the catch below turns into false.
            val sourceFile = sourceFile.file
            var inputStream: BufferedInputStream? = null
            var outputStream: BufferedOutputStream? = null
            try {
                if (sourceFile!!.exists()) {
                    inputStream = BufferedInputStream(FileInputStream(sourceFile))
                    outputStream = BufferedOutputStream(FileOutputStream(destFile))
                    var b: Int
                    // Copies one byte per read and write call; the buffered streams keep each call
                    // from going to disk.
                    while (inputStream.read().also { b = it } != -1) {
                        outputStream.write(b)
                    }
                }
                // The reported result is whether the source still exists after the loop, and it is
                // false when the source was missing from the start.
                result = sourceFile.exists()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    // The output is closed first so its buffered bytes are flushed, and each close
                    // has its own catch so a failing one does not skip the other.
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

        }
        return result
    }

    /**
     * Starts monitoring media folders for changes.
     */
    fun startMonitoring() {
        // Without the version-specific permission the call does nothing, and the folder globals
        // keep their earlier values.
        if ((if (BuildVersion.isAndroid11OrLater()) PermissionHelper.hasMediaFolderPermission() else PermissionHelper.hasStoragePermission())) {
            appType = StoragePaths.storageVersion
            // The shared StoragePaths fields are filled before anything else runs, because
            // markDeletedFiles and the observers read sdcardRoot and the wa folder paths from
            // them.
            val ff: FolderPaths = buildMediaPaths(appType)
            StoragePaths.waMediaPath = ff.mediaSubPath
            StoragePaths.sdcardRoot = ff.rootPath
            StoragePaths.waDocumentsDir = ff.documentsDir
            StoragePaths.waImagesDir = ff.imagesDir
            StoragePaths.waVideoDir = ff.videoDir
            StoragePaths.waAudioDir = ff.audioDir
            StoragePaths.waStickersDir = ff.stickersDir
            StoragePaths.waGifsDir = ff.gifsDir
            StoragePaths.waVoiceNotesDir = ff.voiceNotesDir
            // Creates the save folders of all three variants: plain and Sent folders for
            // documents, images, video and audio, plus the sticker and gif folders, which makes
            // ten per variant.
            for (i in 0..2) {
                val document = StoragePaths.documentDirs[i]
                val documentRe = "$document${File.separator}Sent"
                val image = StoragePaths.imageDirs[i]
                val imageRe = "$image${File.separator}Sent"
                val video = StoragePaths.videoDirs[i]
                val videoRe = "$video${File.separator}Sent"
                val audio = StoragePaths.audioDirs[i]
                val audioRe = "$audio${File.separator}Sent"

                val stickerPath = StoragePaths.stickerDirs[i]
                val gifPath = StoragePaths.gifDirs[i]

                ensureDirectory(File(document))
                ensureDirectory(File(documentRe))
                ensureDirectory(File(image))
                ensureDirectory(File(imageRe))
                ensureDirectory(File(video))
                ensureDirectory(File(videoRe))
                ensureDirectory(File(audio))
                ensureDirectory(File(audioRe))
                ensureDirectory(File(stickerPath))
                ensureDirectory(File(gifPath))
            }
            // Initialize first use time
            firstUseTime = DateHelper.getLongPref(MyApp.getAppContext(), "PREF_FIRST_USE_APP", -1)
            if (firstUseTime == -1L) {
                firstUseTime = System.currentTimeMillis()
                DateHelper.putLongPref(MyApp.getAppContext(), "PREF_FIRST_USE_APP", firstUseTime)
            }
            // If the first use was 2 hours ago, max(now - 24 h, now - 2 h) is now - 2 h; three
            // days later the bound is now - 24 h.
            minModifiedTime = maxOf(System.currentTimeMillis() - 24 * 60 * 60 * 1000, firstUseTime)
            compareFilesBetweenSaveAndWhatsApp()
            // Old observers are stopped and dropped before startWatching, which otherwise would
            // keep the old set and not pick up changed paths.
            fileObserver?.let { currentObserver ->
                currentObserver.observers.forEach { obs -> obs.stopWatching() }
            }
            fileObserver = null
            startWatching()
        }
    }

    /**
     * Lists directory files matching media filters.
     *
     * @param folderPath The directory path to scan
     * @return Array of matching files, or null if invalid directory
     */
    fun listDirectoryFiles(folderPath: String): Array<FileDataInfo>? {
        // Returns null for a missing path, a path that is not a directory, or a listing that
        // fails; it returns an empty array when nothing passes MediaFileFilter.
        val rootDir = File(folderPath)
        return if (!rootDir.exists() || !rootDir.isDirectory) {
            null
        } else {
            rootDir.listFiles(MediaFileFilter.instance)
                ?.map {
                    val absolutePath = it.absolutePath
                    val name = it.name
                    val lastModified = it.lastModified()
                    val length = it.length()
                    // The entries have no uri, so they are meant for the file-based branch of
                    // copyFile.
                    FileDataInfo(absolutePath, null, it, name, lastModified, length)
                }
                ?.toTypedArray()
        }
    }

    /**
     * Lists media files from a SAF tree URI on Android 11+.
     *
     * @param folderPath The folder path prefixed to each file name.
     * @param specifiedUri The content URI of the folder.
     * @param since Entries last changed before this are left out (the copy window by default).
     * @return A list of FileDataInfo objects representing the media files, or null if URI is invalid.
     */
    fun listVoiceNotesFiles(
        folderPath: String,
        specifiedUri: Uri?,
        since: Long = minModifiedTime
    ): List<FileDataInfo>? {
        "listVoiceNotesFiles specifiedUri: $specifiedUri"
        // A null URI, which buildTreeUri gives without permission or when a folder is missing,
        // yields null rather than an empty list.
        if (specifiedUri == null) {
            return null
        } else {
            val voiceNotesFileDataList = mutableListOf<FileDataInfo>()
            val contentResolver = MyApp.getAppContext().contentResolver

            // A document URI lists the children of that document; a bare tree URI lists the
            // children of the tree's root.
            val childDocumentsUri = if (DocumentsContract.isDocumentUri(MyApp.getAppContext(), specifiedUri)) {
                val documentId = DocumentsContract.getDocumentId(specifiedUri)
                DocumentsContract.buildChildDocumentsUriUsingTree(specifiedUri, documentId)
            } else {
                val treeDocumentId = DocumentsContract.getTreeDocumentId(specifiedUri)
                DocumentsContract.buildChildDocumentsUriUsingTree(specifiedUri, treeDocumentId)
            }

            try {
                val projection = arrayOf(
                    DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                    DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                    DocumentsContract.Document.COLUMN_LAST_MODIFIED,
                    DocumentsContract.Document.COLUMN_MIME_TYPE,
                    DocumentsContract.Document.COLUMN_SIZE
                )

                // If the provider returns no cursor, the result is an empty list, not null.
                contentResolver.query(
                    childDocumentsUri, projection, null, null, null
                )?.use { cursor ->
                    val idColumn = cursor.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_DOCUMENT_ID)
                    val nameColumn = cursor.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_DISPLAY_NAME)
                    val lastModifiedColumn = cursor.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_LAST_MODIFIED)
                    val sizeColumn = cursor.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_SIZE)

                    while (cursor.moveToNext()) {
                        val documentId = cursor.getString(idColumn)
                        val name = cursor.getString(nameColumn)
                        val lastModified = cursor.getLong(lastModifiedColumn)
                        val size = cursor.getLong(sizeColumn)
                        val fileUri = DocumentsContract.buildDocumentUriUsingTree(specifiedUri, documentId)
                        // Names containing ".nomedia" are skipped, as are names ending in ".hwbk",
                        // "Private" or "Sent", and entries modified before since.
                        val isSatisfyCondition =
                            (!name.contains(".nomedia") &&
                                    !name.endsWith(".hwbk") &&
                                    !name.endsWith("Private") &&
                                    !name.endsWith("Sent") &&
                                    (lastModified >= since))
                        if (isSatisfyCondition) {
                            // Paths are joined with "/", so they have the same form as the
                            // absolute paths that markDeletedFiles compares against.
                            val filePath = "$folderPath/$name"
                            val fileData = FileDataInfo(
                                absolutePath = filePath,
                                uri = fileUri,
                                file = null,
                                name = name,
                                lastModified = lastModified,
                                length = size
                            )
                            voiceNotesFileDataList.add(fileData)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed query yields null, which markDeletedFiles treats the same as an
                // unreadable folder.
                return null
            }
            return voiceNotesFileDataList
        }
    }

    /*
    Records files that exist in the archive but have been deleted from the original source
    */
    fun markDeletedFiles(
        type: Int,
        compareWithDatabase: Boolean,
        waFolderPath: String
    ) {
        // Lists the source folder and flags every row of this type and variant whose original is
        // missing. Nothing is flagged when the folder is absent or cannot be listed, so a
        // permission or query failure never marks rows deleted. The compareWithDatabase argument
        // is not read.
        val sourceDir = File(waFolderPath)
        if (sourceDir.exists() && sourceDir.isDirectory) {
            var files: List<String>? = null
            if (Build.VERSION.SDK_INT >= 30) {
                // Voice notes sit in subfolders; the last path segment is added to the tree path
                val documentTreeUri = if (type == 4) {
                    // For ".../WhatsApp Voice Notes/abc" the segment is "abc", so the tree path
                    // becomes the voice-notes folder name followed by "abc".
                    val pp = waFolderPath.substring(waFolderPath.lastIndexOf("/") + 1)
                    buildTreeUri(listOf(getFolderName(type, appType), pp), appType)
                } else {
                    buildTreeUri(listOf(getFolderName(type, appType)), appType)
                }
                // Every original counts here, however old: one kept past the copy window is not deleted.
                val voiceNotesFiles = listVoiceNotesFiles(waFolderPath, documentTreeUri, 0)
                files = voiceNotesFiles?.map { it.absolutePath }?.toMutableList()
            } else {
                val listFiles = listDirectoryFiles(waFolderPath)
                files = listFiles?.map { it.absolutePath }?.toMutableList()
            }
            // files is null when listing failed, and then the database is not touched.
            files?.let { fileList ->
                val dbAllFiles: List<MediaEntity> =
                    AppDatabase.getInstance(MyApp.getAppContext()).mediaDao().getTargetMediaSource(type, appType)
                run filter@{
                    dbAllFiles.forEach {
                        val originFileName = it.originAbsPath
                        if (type == 4) {
                            // Voice-note rows from other subfolders are skipped: the origin path
                            // "/x/Notes/abc/n.opus" gives "/x/Notes/abc", which must match this
                            // folder once sdcardRoot is added in front.
                            val ln = originFileName.substring(0, originFileName.lastIndexOf("/"))
                            if ((StoragePaths.sdcardRoot + ln) != waFolderPath) {
                                return@forEach
                            }
                        }
                        val exists = it.originAbsPath
                        // Origin paths are stored without the root, so sdcardRoot is put back
                        // before they are matched against the listed absolute paths.
                        val notFind = !fileList.contains(StoragePaths.sdcardRoot + exists)
                        if (notFind) {
                            it.deleted = true
                            it.recallTimeMillis = System.currentTimeMillis()
                            AppDatabase.getInstance(MyApp.getAppContext()).mediaDao().updateEntity(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Under the Media folder, search according to the List path.
     *
     * @param path A list of folder names to traverse below Media, such as listOf("WhatsApp Voice Notes").
     * @param type Index into the app package and app folder names.
     * @return Returns the final Uri found, or null if not found or if the path is empty.
     */
    fun buildTreeUri(path: List<String>, type: Int): Uri? {
        // Walks Android/media, then the variant's package folder, then its app folder, then Media,
        // then each entry of path in turn. Any step that is not found gives null, and so does an
        // empty path, because result is never set.
        if (!PermissionHelper.hasMediaFolderPermission()) return null

        val permissionUri =
            Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia")

        val packageName = StoragePaths.whatsAppPackages[type]

        val packageUri = MediaFileUtils.findDocumentUri(permissionUri, packageName) ?: return null

        val appName = StoragePaths.whatsAppAppNames[type]
        val appUri = MediaFileUtils.findDocumentUri(packageUri, appName) ?: return null

        val mediaUri = MediaFileUtils.findDocumentUri(appUri, "Media") ?: return null

        var current = mediaUri
        var result: Uri? = null
        for (segment in path) {
            result = MediaFileUtils.findDocumentUri(current, segment) ?: return null
            current = result
        }
        return result
    }

    /**
     * Returns duration and author for time-based media only. Any failure leaves the values at 0
     * and "".
     */
    private fun getVideoMetaInfo(
        mediaMetadataRetriever: MediaMetadataRetriever,
        fileType: Int,
        targetPath: String,
        dataInfo: FileDataInfo,
        originFullPath: String
    ): VideoMetaInfo {
        var duration = 0L
        var author = ""
        // Only video (2), voice note (4), audio (8) and gif (64) are read; every other type
        // returns 0 and "" at once.
        if (fileType == 2 || fileType == 4 || fileType == 8 || fileType == 64) {
            try {
                if (Build.VERSION.SDK_INT >= 30) {
                    try {
                        // The retriever keeps its own copy of the descriptor, so this one is closed after use.
                        MyApp.getAppContext().contentResolver.openFileDescriptor(dataInfo.uri!!, "r")?.use { parcelFileDescriptor ->
                            val fileDescriptor = parcelFileDescriptor.fileDescriptor
                            if (fileDescriptor != null) {
                                mediaMetadataRetriever.setDataSource(fileDescriptor)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.message
                        // Any failure to open the URI, including a missing uri, returns the zero
                        // values straight away and skips the author.
                        return VideoMetaInfo(duration, author)
                    }
                } else {
                    // Before Android 11 the metadata comes from targetPath, the saved copy, not
                    // from the original.
                    mediaMetadataRetriever.setDataSource(targetPath)
                }
                val durationStr =
                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                // A missing duration leaves 0 in the result; voice notes also get a delayed second
                // read below.
                if (durationStr == null) {
                    duration = 0L
                    if (fileType == 4) {
                        // Read the voice note again later, once its file has settled
                        GlobalScope.launch(Dispatchers.Main) {
                            if (duration > 0) {
                                return@launch
                            }
                            // After waiting 60 seconds on IO, the second read happens only if the
                            // original file still exists; an error while checking counts as
                            // missing.
                            val exists = try {
                                withContext(Dispatchers.IO) {
                                    delay(1000L * 60)
                                    File(StoragePaths.sdcardRoot + originFullPath).exists()
                                }
                            } catch (e: Exception) {
                                false
                            }
                            if (!exists) {
                                return@launch
                            }
                            withContext(Dispatchers.IO) {
                                // A new retriever is needed because the caller releases the one it
                                // passed in once this call returns. If the second read again finds
                                // no duration, it schedules another read in the same way.
                                val retriever = MediaMetadataRetriever()
                                val (newDuration, newAuthor) =
                                    getVideoMetaInfo(retriever, fileType, targetPath, dataInfo, originFullPath)
                                retriever.release()
                                // The row is found again by origin path and type, so the update
                                // goes to whichever row holds that origin at that time.
                                AppDatabase.getInstance(MyApp.getAppContext()).mediaDao()
                                    .getVideoOriginFile(originFullPath, fileType)
                                    ?.apply {
                                        this.author = newAuthor
                                        this.duration = newDuration
                                        updateMediaEntity(this)
                                    }
                            }
                        }
                    }
                } else {
                    // An empty duration string is stored as -1, which keeps it apart from the 0
                    // used for a missing one.
                    duration = if (durationStr.isEmpty()) -1L else durationStr.toLong()
                }
                // A missing author is stored as an empty string.
                author =
                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_AUTHOR)
                        ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
        }
        val dd = VideoMetaInfo(duration, author)
        return dd
    }

    /**
     * Starts the comparison pass on IO only while compareListener is set; an IOException is
     * printed and not passed on.
     */
    private fun compareFilesBetweenSaveAndWhatsApp() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                compareListener?.let {
                    this.compareFilesBetweenSaveAndWhatsApp()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
