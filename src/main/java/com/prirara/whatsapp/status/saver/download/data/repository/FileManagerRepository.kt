/*
 * Loads saved-file records from the LitePal database on the IO dispatcher into image, video and
 * document lists. Each list is cached in a field and reused unless refresh is true. Image and
 * video records are ordered newest first, filtered to files that still exist on disk, and grouped
 * under TimeBean headers by formatted modification time. Documents stay a flat list, and records
 * whose file is missing are deleted from the database.
 */
package com.prirara.whatsapp.status.saver.download.data.repository

import com.chad.library.adapter.base.entity.node.BaseNode
import com.prirara.whatsapp.status.saver.download.bean.TimeBean
import com.prirara.whatsapp.status.saver.download.data.db.FileData
import app.chat.model.WebMediaData
import app.notification.tray.TimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal
import java.io.File

class FileManagerRepository {
    private var images: List<BaseNode>? = null
    private var videos: List<BaseNode>? = null
    private var documents: List<BaseNode>? = null

    // 图片
    suspend fun getImages(refresh: Boolean): List<BaseNode>? {
        // The cache is reused only when it is non-null and non-empty, so a null or empty result
        // makes the query run again on the next call.
        if (refresh.not() && images.isNullOrEmpty().not()) {
            return images
        }
        images = withContext(Dispatchers.IO) {
            // Matches records whose fileType is 1 or 8, ordered by lastModifiedTime descending.
            val fileType = LitePal.where(FILTER_FILE_TYPE, "1", "8")
                .order(ORDER)
                .find(FileData::class.java)
            if (fileType.isNullOrEmpty()) {
                return@withContext null
            }
            val groupFiles = groupFilesByTime(fileType)
            groupFiles
        }
        return images
    }

    // 视频
    suspend fun getVideo(refresh: Boolean): List<BaseNode>? {
        if (refresh.not() && videos.isNullOrEmpty().not()) {
            return videos
        }
        videos = withContext(Dispatchers.IO) {
            // Same flow as getImages, but matches fileType 2 or 16.
            val fileType = LitePal.where(FILTER_FILE_TYPE, "2", "16")
                .order(ORDER)
                .find(FileData::class.java)
            if (fileType.isNullOrEmpty()) {
                return@withContext null
            }
            val groupFiles = groupFilesByTime(fileType)
            groupFiles
        }
        return videos
    }

    // 文档
    suspend fun getDocuments(refresh: Boolean): List<BaseNode>? {
        if (refresh.not() && documents.isNullOrEmpty().not()) {
            return documents
        }
        documents = withContext(Dispatchers.IO) {
            // Only one fileType value is matched, and the result is not grouped by time.
            val fileType = LitePal.where("fileType = ?", 4.toString())
                .order(ORDER)
                .find(FileData::class.java)
            if (fileType.isNullOrEmpty()) {
                return@withContext null
            }
            val files = fileType.map { fd ->
                val webMediaData = WebMediaData(false, true, fd)
                val filePath = fd.filePath
                val exists = File(filePath).exists()
                if (exists.not()) {
                    // 文件不存在, 删除文件数据库记录
                    LitePal.delete(FileData::class.java, fd.id.toLong())
                    null
                } else webMediaData
            }
            files.filterNotNull()
        }
        return documents
    }

    /**
     * Expects input sorted by time, because each item is compared only with the current group's
     * label. For example, labels A, A, B give two headers, A with two children and B with one.
     */
    private fun groupFilesByTime(fileType: List<FileData>): List<BaseNode> {
        val groupFiles = mutableListOf<BaseNode>()
        // Missing files are skipped here but, unlike documents, their records stay in the
        // database.
        val fileType = fileType.filter { File(it.filePath).exists() }
        if (fileType.isNotEmpty()) {
            // 一条条取出为空的就把当前数据List<BaseNode>add进去，否则重新一个List新建TimeBean把新的加进去
            val timeBean = fileType[0]
            val mediaData = WebMediaData(false, true, timeBean)
            var childList = mutableListOf<BaseNode>()
            var format = TimeFormatter.format(timeBean.lastModifiedTime)
            childList.add(mediaData)
            groupFiles.add(TimeBean(format!!, childList, 0L))

            for (i in 1 until fileType.size) {
                // 记录相同的时间
                val fileData = fileType[i]
                val formatTime = TimeFormatter.format(fileData.lastModifiedTime)
                if (formatTime == format) {
                    childList.add(WebMediaData(false, true, fileData))
                } else {
                    // 不一样的时间重新new一个List 继续add
                    childList = mutableListOf()
                    format = TimeFormatter.format(fileData.lastModifiedTime)
                    // The new header is added before its first child, and childList is then filled
                    // through the same reference.
                    groupFiles.add(TimeBean(format!!, childList, 0L))
                    childList.add(WebMediaData(false, true, fileData))
                }
            }
        }
        return groupFiles
    }

    companion object {
        /**
         * The two placeholders take the two type values passed to where.
         */
        private const val FILTER_FILE_TYPE = "fileType = ? or fileType = ?"
        private const val ORDER = "lastModifiedTime desc"
    }
}
