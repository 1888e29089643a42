package app.media.model

/**
 * Binds and looks up MediaItem rows by adapter position. getMediaItem may return null.
 */
interface MediaItemAdapter<E : MediaItem?> {
    val headerLayoutCount: Int
    fun bindItem(position: Int, holder: Any?)
    fun getMediaItem(position: Int): E?
}
