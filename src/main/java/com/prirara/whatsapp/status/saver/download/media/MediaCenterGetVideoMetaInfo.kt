/*
 * Reads a video's duration by preparing a short-lived ExoPlayer on it. Once the player reports a
 * timeline, it writes that duration into the stored media entry matched by path, file type and
 * MediaCenter.depth. The result travels two ways: the caller's Ref.LongRef is set inside the
 * listener callback, and the database row is updated in a launched coroutine. Both happen in
 * callbacks, so the LongRef is filled after the player reports, not by the time this function
 * returns. The player is released from the main looper after a fixed 3-second delay, whether or
 * not a usable duration arrived.
 */
package com.prirara.whatsapp.status.saver.download.media

import android.os.Build
import android.os.Handler
import android.os.Looper
import h.d.utils.MessageHelper
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.prirara.whatsapp.status.saver.download.MyApp
import com.prirara.whatsapp.status.saver.download.data.database.AppDatabase
import app.download.data.FileDataInfo
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper
import j.a.o0
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Collections
import kotlin.jvm.internal.Ref

/**
 * Private extension on MediaCenter, callable only from this file. fileCompatInfo must carry a
 * non-null uri on API 30 and later and a non-null file below that, otherwise the !! throws
 * NullPointerException before any player work starts.
 */
private fun MediaCenter.getVideoMetaInfo(fileCompatInfo: FileDataInfo,duration: Ref.LongRef,completePathAfterSecondDegree: String, fileType:Int) {
        val exoPlayer = SimpleExoPlayer.Builder(MyApp.appInstance).build()
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            fileCompatInfo.uri!!
        }else{
            val file = fileCompatInfo.file!!
            val fileUri = DateHelper.getFileUri(MyApp.appInstance,file)
            fileUri
        }

        // A single item with resetPosition = true, so the timeline holds one window for this file.
        exoPlayer.setMediaItems(Collections.singletonList(MediaItem.fromUri(uri)), true)
        exoPlayer.prepare()

            val listener: Player.EventListener = object : Player.EventListener {
                override fun onTimelineChanged(
                    timeline: Timeline,
                    reason: Int
                ) {
                    val window: Timeline.Window = Timeline.Window()
                    timeline.getWindow(exoPlayer.currentWindowIndex, window)
                    // durationUs is C.TIME_UNSET while unknown, and usToMs passes that negative
                    // value through, so the > 0 check below skips it. Example: 12,500,000 us
                    // becomes 12500 ms.
                    duration.element = C.usToMs(window.durationUs)

                    // Store the known duration on the matching media entry
                    if (duration.element > 0) {
                        // Can run once per positive timeline report. Each run starts its own
                        // lookup and save, not tied to any lifecycle.
                        GlobalScope.launch(o0.b) {
                            val mediaNew = MessageHelper.getStatusDao(MyApp.appInstance, "getAppContext(...)", AppDatabase.Companion, MyApp.appInstance).getByOriginAbsPath(completePathAfterSecondDegree, fileType, MediaCenter.depth)
                            mediaNew?.apply {
                                // Inside apply, this.duration is the entity's field, while
                                // duration.element reads the captured LongRef parameter it
                                // shadows.
                                this.duration = duration.element
                                MediaCenter.saveEntity(mediaNew)
                            }
                        }
                    }

                }

                // The remaining overrides are empty; only onTimelineChanged does any work.
                override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}
                override fun onEvents(player: Player, events: Player.Events) {}
                override fun onIsLoadingChanged(isLoading: Boolean) {}
                override fun onIsPlayingChanged(isPlaying: Boolean) {}
                override fun onLoadingChanged(isLoading: Boolean) {}
                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
                override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
                override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
                override fun onPlaybackStateChanged(playbackState: Int) {}
                override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
                override fun onPlayerError(error: PlaybackException) {}
                override fun onPlayerErrorChanged(error: PlaybackException?) {}
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
                override fun onPositionDiscontinuity(reason: Int) {}
                override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {}
                override fun onRepeatModeChanged(repeatMode: Int) {}
                override fun onSeekProcessed() {}
                override fun onStaticMetadataChanged(metadataList: List<Metadata>) {}
                override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}
            }

            exoPlayer.addListener(listener)
            // Detach the listener and free the player after 3 seconds
            Handler(Looper.getMainLooper()).postDelayed({
                exoPlayer.removeListener(listener)
                exoPlayer.release()
            }, 3000)
    }
