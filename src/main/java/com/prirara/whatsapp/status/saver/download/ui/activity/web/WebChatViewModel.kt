/*
 * Backs the web chat screen. It holds theme, loading and busy LiveData and first-use flags read
 * from preferences, and it runs the save flow for files offered by the embedded page. download()
 * rejects non-blob URLs and empty names, then checks the LitePal FileData table for an earlier
 * save with the same original name. It then inserts a pending record, hands the blob to the
 * downloader, and either deletes the record or marks it successful. Every outcome goes to
 * downloadCallback as a DownloadResult code, and downloader must be set before a blob reaches the
 * transfer step.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity.web

import android.media.MediaMetadataRetriever
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.support.BaseApplication
import com.app.sdk.common.analytics.AnalyticsHelper
import com.prirara.whatsapp.status.saver.download.bean.DownloadBean
import com.prirara.whatsapp.status.saver.download.bean.DownloadInfo
import com.prirara.whatsapp.status.saver.download.data.db.FileData
import app.download.callback.DownloadCallback
import com.prirara.whatsapp.status.saver.download.download.DownloadResult
import app.download.blob.BaseDownloader
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper
import app.storage.paths.StoragePaths
import app.download.ui.listener.DownloadEventListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.litepal.LitePal
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class WebChatViewModel : ViewModel() {

    /**
     * Receives each outcome of download() and the answer of checkDownload(); while it is null
     * these reports are skipped.
     */
    var downloadCallback: DownloadEventListener? = null

    /**
     * Performs the actual blob transfer; downloadBlobData dereferences it with !!, so it needs a
     * value before any blob download starts.
     */
    var downloader: BaseDownloader? = null

    var isPendingCheck = false

    var isLoadingVisible = false
    val loadingState = MutableLiveData(true)
    val darkMode = MutableLiveData(false)
    val busyState = MutableLiveData(false)
    val downloadInfo = MutableLiveData<DownloadInfo>()

    // 是否第一次下载
    var firstDownload: Boolean = DateHelper.getBooleanPref(BaseApplication.appContext, "FIRST_DOWNLOAD", true)
    /**
     * Starts as a copy of firstDownload, read from the FIRST_DOWNLOAD preference with a default of
     * true; the three pending fields below start empty.
     */
    var firstDownloadPending = firstDownload
    var pendingUrl = ""
    var pendingFileName = ""
    var pendingMimeType = ""

    var firstTimeUseWeb = DateHelper.getBooleanPref(BaseApplication.appContext, "FIRST_TIME_USE_WEB", true)
    var showEnterWebLottieAnimation = DateHelper.getBooleanPref(BaseApplication.appContext, "SHOW_ENTER_WEB_LOTTIE_ANIMATION", true)

    /**
     * Writes the choice to the static WhatsWebActivity.themeMode and to the THEME_MODE preference
     * (1 for dark, 0 for light) before updating the darkMode LiveData; isEvent only decides
     * whether an analytics event is logged.
     */
    fun setDarkMode(darkMode: Boolean, isEvent: Boolean) {
        if (darkMode) {
            WhatsWebActivity.themeMode = 1
            DateHelper.putIntPref(BaseApplication.appContext, "THEME_MODE", 1)
            if (isEvent)
                AnalyticsHelper.logEventWithLabel("dark_mode", "on")
        } else {
            WhatsWebActivity.themeMode = 0
            DateHelper.putIntPref(BaseApplication.appContext, "THEME_MODE", 0)
            if (isEvent)
                AnalyticsHelper.logEventWithLabel("dark_mode", "off")
        }
        this.darkMode.value = darkMode
    }


    /**
     * Looks up the original name on IO, stores the answer on the bean, and hands the same bean
     * back through isDownloaded on the main thread.
     */
    fun checkDownload(downloadBean: DownloadBean) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = isFileExist(downloadBean.originName)
            downloadBean.isDownloaded = result
            downloadCallback?.isDownloaded(downloadBean)
        }
    }


    /**
     * 文件下载失败: 删除数据库中的记录
     */
    private suspend fun downloadFailed(fileData: FileData) {
        withContext(Dispatchers.IO) {
            fileData.delete()
        }
    }

    /**
     * 新建要下载的文件信息到数据库
     * @param downloadBean 下载信息
     * @return 数据库新建的文件信息
     */
    private suspend fun createFileData(downloadBean: DownloadBean): FileData = withContext(Dispatchers.IO) {
        // The record is inserted before the transfer with downloadSuc false and duration 0, so a
        // row exists while the file downloads; newFileName a.jpg gives externalFilesPath plus
        // separator plus a.jpg.
        val filePath = StoragePaths.externalFilesPath + File.separator + downloadBean.newFileName
        val fileData = FileData()
        fileData.fileName = downloadBean.newFileName
        fileData.filePath = filePath
        fileData.originFileName = downloadBean.originName
        fileData.mimeType = downloadBean.mimeType
        fileData.lastModifiedTime = System.currentTimeMillis()
        fileData.fileType = resolveFileType(downloadBean)
        fileData.duration = 0
        fileData.downloadSuc = false
        fileData.save()
        return@withContext fileData
    }

    /**
     * 推算当前文件的类型
     * @param downloadBean 下载信息
     * @return 文件类型
     */
    private fun resolveFileType(downloadBean: DownloadBean): Int {
        // A fileType already set on the bean (anything but -1) wins. Otherwise the part of
        // mimeType before the first slash decides: image/png gives 1, video/mp4 gives 2, and
        // application/pdf gives 4, each logging one analytics event. mimeType must contain a
        // slash, since substring(0, -1) throws.
        val mimeType = downloadBean.mimeType
        val type: Int
        if (downloadBean.fileType != -1) {
            type = downloadBean.fileType
        } else {
            val fileHead = mimeType.substring(0, mimeType.indexOf("/"))
            if ("image" == fileHead) {
                type = 1
                AnalyticsHelper.logEventWithLabel("dl_web_file", "image")
            } else if ("video" == fileHead) {
                type = 2
                AnalyticsHelper.logEventWithLabel("dl_web_file", "video")
            } else {
                type = 4
                AnalyticsHelper.logEventWithLabel("dl_web_file", "doc")
            }
        }
        return type
    }


    /**
     * 判断文件是否存在
     * @param originFileName 文件原始名称
     */
    private suspend fun isFileExist(originFileName: String): Boolean = withContext(Dispatchers.IO) {
        // Only the original name is matched, and rows still pending with downloadSuc false count
        // as well, so a download in progress already blocks a second request for the same source.
        val fileDataList = LitePal.where("originFileName = ?", originFileName)
                .find(FileData::class.java)
        val existFileData =
                if (fileDataList == null || fileDataList.size == 0) null
                else fileDataList[0]
        return@withContext existFileData != null
    }

    /**
     * Whether a finished download already holds this file name (all web downloads share one
     * folder).
     */
    fun checkFileNameExits(fileName: String, downloadBean: DownloadBean): Boolean {
        // Runs the query on the calling thread; rows whose download has not been marked successful
        // are ignored by the any check.
        return LitePal.where("fileName = ?", fileName).find(FileData::class.java).any { it.downloadSuc }
    }

    /**
     * 判断文件是否存在
     * @param downloadBean 下载信息
     */
    private suspend fun isSameNameFileExist(downloadBean: DownloadBean): FileData? = withContext(Dispatchers.IO) {
        // Matches both newFileName and the derived type, so the same name under another type is
        // not a hit; deriving the type may also log an analytics event.
        val type = resolveFileType(downloadBean)
        val fileDataList = LitePal.where("fileName = ? and fileType = ?", downloadBean.newFileName, "$type")
                .find(FileData::class.java)
        return@withContext if (fileDataList == null || fileDataList.size == 0) null
        else fileDataList[0]
    }

    /**
     * 下载Blob格式的文件
     * @param url      下载资源地址
     * @param fileName 文件名称
     * @param fileType 文件类型
     */
    private suspend fun downloadBlobData(url: String, fileName: String, fileType: Int): DownloadResult {
        // Bridges the callback API into a suspend call: the coroutine stays suspended until the
        // downloader resumes it, and the DownloadResult passed to onSuccess becomes the return
        // value.
        return suspendCoroutine { continuation ->
            downloader!!.download(url, fileName, fileType, object : DownloadCallback {
                override fun onSuccess(downloadResult: DownloadResult) {
                    continuation.resume(downloadResult)
                }

                fun onFailed(e: String) {
                    continuation.resumeWithException(Throwable(e))
                }
            })
        }
    }

    /**
     * 标记文件下载成功
     * @param fileData 文件信息
     */
    private suspend fun downloadSuc(fileData: FileData) {
        withContext<Unit>(Dispatchers.IO) {
            // Flips the flag on the same record createFileData inserted and saves it, so later
            // isFileExist and checkFileNameExits queries see a finished download.
            fileData.downloadSuc = true
            fileData.save()
        }
    }


    companion object {

        var onMainState = true

    }

    fun download(downloadBean: DownloadBean) {
        // Runs on Main; each database step switches to IO inside its helper, and the transfer
        // suspends inside downloadBlobData.
        viewModelScope.launch(Dispatchers.Main) {
            downloadBean.mimeType
            downloadBean.url
            // 如果要下载的地址不是blob格式就直接屏蔽掉
            if (!downloadBean.url.contains("blob")) {
                // Result type 2 with fileType -1 is reported here for a non-blob URL, and again
                // below for an empty newFileName.
                downloadCallback?.onDownloadCallback(DownloadResult(2, -1, downloadBean))
                return@launch
            }
            // Always true after the check above; this branch holds the whole save flow.
            if (downloadBean.url.contains("blob")) {
                if (downloadBean.newFileName.isEmpty()) {
                    downloadCallback?.onDownloadCallback(DownloadResult(2, -1, downloadBean))
                    return@launch
                }
                // 如果要下载的文件与现有的文件原始名称相同, 直接提示已存在
                if (isFileExist(downloadBean.originName)) {
                    //该文件已存在
                    downloadCallback?.onDownloadCallback(DownloadResult(4, -1, downloadBean))
                    return@launch
                } else {
                    //开始下载文件
                    downloadCallback?.onDownloadCallback(DownloadResult(16, -1, downloadBean))
                    // 这里需要预存一份文件数据, 作为文件映射记录
                    val fileData: FileData = createFileData(downloadBean)
                    // The type stored on the record, not the bean's value, is passed on, so a
                    // derived type of 1, 2 or 4 reaches the downloader and every later result.
                    val fileType: Int = fileData.fileType
                    // 下载完毕, 检查文件真是性, 保存数据
                    var downloadResult = downloadBlobData(downloadBean.url, fileData.fileName, fileType)
                    //检查文件下载结果
                    if (downloadResult.resultType == 2 || downloadResult.resultType == 4) {
                        //文件下载失败
                        downloadFailed(fileData)
                        // The downloader's own result is forwarded with the original bean
                        // attached, after the pending row has been deleted.
                        downloadResult.downloadBean = downloadBean
                        downloadCallback?.onDownloadCallback(downloadResult)
                        return@launch
                    } else {
                        // The hash is set only on the in-memory record here and reaches the
                        // database when downloadSuc saves it.
                        fileData.hash = downloadResult.hash
                        val file = File(fileData.filePath)
                        file.exists()
                        // A non-failure code alone is not enough: the file must exist at the path
                        // recorded by createFileData, otherwise the row is deleted and type 2 is
                        // reported.
                        if (file.exists()) {
                            //文件下载成功(回写文件下载状态)
                            if (fileType == 2 || fileType == 16) {
                                //设置视频文件时长
                                withContext(Dispatchers.IO) {
                                    val mRetriever = MediaMetadataRetriever()
                                    try {
                                        mRetriever.setDataSource(fileData.filePath)
                                        // Duration metadata is a millisecond digit string, so
                                        // "15320" stores 15320; an empty or non-numeric value
                                        // stores -1, and a retriever exception leaves the earlier
                                        // 0 in place.
                                        val duration = mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                        fileData.duration =
                                            if (TextUtils.isEmpty(duration) || !TextUtils.isDigitsOnly(duration))
                                                -1
                                            else
                                                duration?.toLong() ?: 0
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    } finally {
                                        // Released in finally so the retriever is freed whether or
                                        // not extraction threw.
                                        mRetriever.release()
                                    }
                                }
                            }
                        } else {
                            // 文件下载失败
                            downloadFailed(fileData)
                            downloadCallback?.onDownloadCallback(DownloadResult(2, fileType, downloadBean))
                            return@launch
                        }
                        //通知文件下载成功(本地UI层面通知后续操作)
                        downloadSuc(fileData)
                        // Reached only after the file check passed; the row is saved as successful
                        // first, then result type 1 carries the record's type to the listener.
                        downloadCallback?.onDownloadCallback(DownloadResult(1, fileType, downloadBean))
                        return@launch
                    }
                }
            }
        }
    }
}
