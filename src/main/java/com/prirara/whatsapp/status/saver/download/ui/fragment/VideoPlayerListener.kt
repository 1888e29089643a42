/*
 * Forwards ExoPlayer events to the dialog: READY hides the cover and starts the progress tick when
 * canAutoHide allows it, ENDED flips the play icon, and a new video size is copied into the
 * texture view for layout.
 */
package com.prirara.whatsapp.status.saver.download.ui.fragment

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.video.VideoSize
import com.prirara.whatsapp.status.saver.download.widget.ExoPlayerTextureView

internal class VideoPlayerListener(
    private val owner: FileDetailsDialogFragment<*>
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                if (owner.canAutoHide.get()) {
                    owner.onPlaybackReady()
                }
            }
            // The loop repeat mode set in onCreateView means this branch is reached only when the
            // player is left in a non-looping mode.
            Player.STATE_ENDED -> {
                owner.togglePlayIcon()
            }
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        owner.binding.textureView.videoWidth = videoSize.width
        owner.binding.textureView.videoHeight = videoSize.height
        owner.binding.textureView.requestLayoutIfNeeded()
    }

    /**
     * Requests a new layout only when the video size differs from the view's current pixel size,
     * which avoids a layout pass on every size event.
     */
    private fun ExoPlayerTextureView.requestLayoutIfNeeded() {
        val viewWidth = this.width
        val viewHeight = this.height

        // 判断视频大小和视图大小是否需要重新布局
        if (this.videoWidth != viewWidth || this.videoHeight != viewHeight) {
            this.requestLayout()
        }
    }

}
