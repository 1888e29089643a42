/*
 * Receives player progress, volume changes and resume events.
 */
package app.media.model

interface PlayerCallback {
    fun onProgressChanged(progress: Int)
    fun onVolumeChanged(volume: Float)
    fun onResume()
}
