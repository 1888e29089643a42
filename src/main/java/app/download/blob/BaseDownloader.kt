/*
 * Subclasses implement download, given a url, a target path, a type code and a callback.
 */
package app.download.blob

import app.download.callback.DownloadCallback

public abstract class BaseDownloader {
    public abstract fun download(url: String, path: String, type: Int, callback: DownloadCallback)
}
