/*
 * Immutable record of the save type, folder and name, whether the item was sent, and the media
 * root path.
 */
package app.download.data

public data class SavedInfo(
    val saveType: Int, val saveFolder: String,
    val saveName: String, val isSent: Boolean, val mediaPathRoot: String
)
