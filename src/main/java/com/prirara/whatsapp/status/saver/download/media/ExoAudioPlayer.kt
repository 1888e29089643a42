/*
 * Wraps one SimpleExoPlayer built from the given context. stopPlayer stops it, and the inherited
 * listener reports when playback starts.
 */
package com.prirara.whatsapp.status.saver.download.media

import android.content.Context
import app.download.data.ListenerHolder
import com.google.android.exoplayer2.SimpleExoPlayer

class ExoAudioPlayer(context: Context) :
    ListenerHolder() {
    var exoPlayer: SimpleExoPlayer

    init {
        exoPlayer = SimpleExoPlayer.Builder(context).build()
    }

    fun stopPlayer() {
        exoPlayer.stop(false)
    }
}
