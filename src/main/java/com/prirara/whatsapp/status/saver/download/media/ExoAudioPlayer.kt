package com.prirara.whatsapp.status.saver.download.media

import android.content.Context
import app.download.data.ListenerHolder
import h.j.b.a.y1

/**
 * stopPlayer stops playback but keeps this player instance, which is reused for the next item.
 */
class ExoAudioPlayer(context: Context) :
    ListenerHolder() {
    var exoPlayer: y1

    init {
        exoPlayer = y1.b_2(context).a()
    }

    override fun stopPlayer() {
        exoPlayer.stop(false)
    }
}
