/*
 * Describes one file by path, optional Uri and File, name, modification time and length.
 */
package app.download.data

import android.net.Uri
import java.io.File

public data class FileDataInfo(
    val absolutePath: String,
    val uri: Uri?,
    val file: File?,
    val name: String,
    val lastModified: Long,
    val length: Long
)
