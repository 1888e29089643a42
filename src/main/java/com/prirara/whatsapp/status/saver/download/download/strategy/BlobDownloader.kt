/*
 * Saves files behind blob URLs shown in an AgentWeb page by having the page read the blob itself.
 * downloadFromBlobUrl stores the file name and callback in the companion. It then injects a script
 * that fetches the blob, turns it into a base64 data URL and passes it to processBase64Data on
 * this object, which the init block registers with the page as "downloader". processBase64Data
 * writes the data through saveData, which also hashes it with MD5 and looks in LitePal for an
 * existing FileData row. It then hands the DownloadResult to the stored callback.
 */
package com.prirara.whatsapp.status.saver.download.download.strategy

import android.graphics.Bitmap
import android.os.Build
import android.util.Base64
import android.webkit.JavascriptInterface
import androidx.annotation.RequiresApi
import app.download.callback.DownloadCallback
import app.download.blob.BaseDownloader
import app.download.blob.BlobResultCallback
import app.storage.paths.StoragePaths
import com.just.agentweb.AgentWeb
import com.prirara.whatsapp.status.saver.download.data.db.FileData
import com.prirara.whatsapp.status.saver.download.download.DownloadResult
import org.litepal.LitePal
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class BlobDownloader(private val agentWeb: AgentWeb) : BaseDownloader() {

    init {
        // This must happen before any script is injected, since the script reaches
        // processBase64Data only through this name.
        agentWeb.jsInterfaceHolder?.addJavaObject("downloader", this)
    }

    override fun download(
        url: String,
        fileName: String,
        fileType: Int,
        downloadCallback: DownloadCallback
    ) {
        Thread.currentThread().name
        downloadFromBlobUrl(url, fileName, fileType, downloadCallback)
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun downloadFromBlobUrl(
        url: String,
        fileName: String,
        fileType: Int,
        downloadCallback: DownloadCallback
    ) {
        // These are kept in the companion because the page calls back later in a separate call.
        // The name and callback stored last are the ones processBase64Data uses.
        Companion.fileName = fileName
        Companion.downloadCallback = downloadCallback

        "downBlobUrl fileName: $fileName  downloadCallback: $downloadCallback"
        hashCode()
        // Only blob URLs are handled; for any other URL nothing is injected and the callback is
        // never called.
        if (url.startsWith("blob")) {
            // The script fetches the blob with a GET and reads it as a data URL. When reading
            // ends, it passes that string and fileType to the bridge. A non-200 status ends the
            // script without calling back.
            val js =("javascript:"
                    + "  var request = new XMLHttpRequest();"
                    + "        request.open('GET', '" + url
                    + "', true);"
                    + "        request.setRequestHeader('Content-type', 'text/plain');"
                    + "        request.responseType = 'blob';"
                    + "        request.onload = function (e) {"
                    + "            console.log('执行测试:'+this.status);"
                    + "            if (this.status === 200) {"
                    + "                var blobFile = this.response;"
                    + "                var reader = new FileReader();"
                    + "                reader.readAsDataURL(blobFile);"
                    + "                reader.onloadend = function() {"
                    + "                var base64data = reader.result;"
                    + "                downloader.processBase64Data(base64data, " + fileType + ");"
                    + "                }" +
                    "             }" +
                    "        };" +
                    "        request.send();")
            agentWeb.jsAccessEntrace?.callJs(js, BlobResultCallback.instance)
        }
    }

    /**
     * The injected script calls this through the WebView JavaScript bridge, not on the main
     * thread, so onSuccess also runs on that bridge thread.
     */
    @JavascriptInterface
    @Throws(IOException::class)
    fun processBase64Data(base64data: String, fileType: Int) {
        hashCode()
        Thread.currentThread().name
        val result: DownloadResult = saveData(base64data, fileName, fileType)

        "processBase64Data 1 callback: $downloadCallback"
        downloadCallback?.onSuccess(result)

    }

    @Throws(IOException::class)
    fun saveData(
        base64Data: String,
        fileName: String,
        fileType: Int
    ): DownloadResult {
        var base64Data = base64Data
        // A data URL has the form data:type;base64,payload, so index 1 is the payload alone.
        if (base64Data.contains(",")) {
            base64Data = base64Data.split(",".toRegex()).toTypedArray()[1]
        }
        // The result starts as resultType 2 with fileType -1. resultType stays 2 only if writing
        // or hashing throws, and fileType is never changed here.
        val result = DownloadResult(2, -1, null)
        val file = File(StoragePaths.externalFilesPath, fileName)
        var fos: FileOutputStream? = null
        var bis: BufferedOutputStream? = null
        // This stays true unless a matching stored row is found, and it decides whether resultType
        // becomes 1.
        var queryLength = true
        try {
            fos = FileOutputStream(file)
            bis = BufferedOutputStream(fos)
            var md: MessageDigest? = null
            try {
                md = MessageDigest.getInstance("MD5")
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            // Long payloads are decoded in 8192-character slices. 8192 is a multiple of 4, so each
            // slice holds whole base64 groups and decodes on its own to 6144 bytes. For 20000
            // characters the slices are 0-8192, 8192-16384 and 16384-20000.
            if (base64Data.length > 8192) {
                var i = 0
                while (base64Data.length - i > 0) {
                    var sub: String
                    sub = if (i + 8192 > base64Data.length) {
                        base64Data.substring(i, base64Data.length)
                    } else {
                        base64Data.substring(i, i + 8192)
                    }
                    val data: ByteArray = Base64.decode(sub, Base64.DEFAULT)
                    md?.update(data)
                    bis.write(data)
                    bis.flush()
                    i += 8192
                }
            } else {
                val data: ByteArray = Base64.decode(base64Data, Base64.DEFAULT)
                md?.update(data)
                bis.write(data)
                bis.flush()
            }
            // Without MD5 the hash stays empty and the stored-row check is skipped, so resultType
            // becomes 1.
            if (md != null) {
                queryLength = true
                val digest: ByteArray = md.digest()
                val hexString = StringBuilder()
                for (b in digest) {
                    // Each byte is masked to 0..255 and padded to two digits, so byte 0x0A gives
                    // "0a" and the 16-byte digest gives 32 hex characters.
                    val hex: String = Integer.toHexString(b.toInt() and 0xFF)
                    if (hex.length == 1) {
                        hexString.append("0")
                    }
                    hexString.append(hex)
                }
                val md5Str = hexString.toString()
                result.hash = md5Str
                if (md5Str.isNotEmpty()) {
                    var fileData: FileData? = null
                    // Looks for a stored FileData with the same content hash and type; only the
                    // first match is used.
                    val list = LitePal.where("hash = ? and fileType = ?", md5Str, fileType.toString() + "")
                        .find(FileData::class.java)
                    if (list != null && list.size != 0) {
                        "queryFileDataByHash fileData: $list"
                        fileData = list[0]
                    }
                    "saveData fileData: $fileData"
                    // The same content is already recorded, so the copy just written is deleted
                    // and resultType is set to 4 instead of 1.
                    if (fileData != null) {
                        if (file.exists()) {
                            file.delete()
                        }
                        result.resultType = 4
                        queryLength = false
                    }
                }
            }
            if (queryLength) {
                result.resultType = 1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // The buffered stream is closed first so its remaining bytes reach fos before fos
                // is closed.
                bis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }


    @Throws(Exception::class)
    fun savePictureToAlbum(bitmap: Bitmap) {

    }

    /**
     * These are shared by every instance, so all BlobDownloaders send page results to the same
     * name and callback.
     */
    companion object {
        var downloadCallback: DownloadCallback? = null
        var fileName: String = ""
    }
}
