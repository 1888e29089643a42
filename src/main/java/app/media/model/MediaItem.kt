/*
 * A playable audio item with path, type, playback state, progress and duration.
 */
package app.media.model

interface MediaItem {
    val absolutePath: String
    val audioType: Int
    var isPlaying: Boolean
    var progress: Int
    val duration: Long
}
