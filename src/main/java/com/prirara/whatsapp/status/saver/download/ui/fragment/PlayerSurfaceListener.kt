/*
 * Attaches the player's video output to the TextureView once its surface exists and starts
 * playback there for video-like files; the other callbacks do nothing.
 */
package com.prirara.whatsapp.status.saver.download.ui.fragment

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import com.google.android.exoplayer2.SimpleExoPlayer

 internal class PlayerSurfaceListener(
    private val owner: FileDetailsDialogFragment<*>
) : TextureView.SurfaceTextureListener {

    /**
     * Each new texture gets a new Surface, so playback resumes after the view recreates its
     * surface.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        (owner.player as SimpleExoPlayer).setVideoSurface(Surface(surface))

        if (owner.isVideoLike()) {
            owner.startPlaybackOnView()
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // 释放 Surface
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
