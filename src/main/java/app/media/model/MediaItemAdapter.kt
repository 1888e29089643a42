package app.media.model

/**
 * Binds and looks up MediaItem rows by adapter position. getItem may return null.
 */
interface MediaItemAdapter<E : MediaItem?> {
    val headerLayoutCount: Int
    fun bindItem(position: Int, holder: Any?)
    fun getItem(position: Int): E?
}
