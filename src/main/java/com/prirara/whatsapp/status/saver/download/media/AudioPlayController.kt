/*
 * Plays one audio item of a host's list at a time and keeps that list's play state and progress in
 * step. playItemAt stops any other playing item, toggles the chosen one, and starts or pauses the
 * ExoAudioPlayer. Starting calls the player listener, which schedules the first tick. CtrlHandler
 * then ticks once a second on the main looper, raising the item's progress and rebinding its row
 * until the duration has passed. playInfo holds the current position and item shared by all of
 * these, and every rebind adds the adapter's header count to the list position.
 */
package com.prirara.whatsapp.status.saver.download.media

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.download.data.StartListener
import app.media.model.MediaItem
import app.media.model.MediaItemAdapter
import com.prirara.whatsapp.status.saver.download.MyApp
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper
import com.prirara.whatsapp.status.saver.download.ui.activity.ChatMsgActivity
import com.prirara.whatsapp.status.saver.download.ui.fragment.MediaFragment
import com.app.sdk.common.analytics.AnalyticsHelper
import com.google.android.exoplayer2.MediaItem as ExoMediaItem
import java.util.Collections

class AudioPlayController<E : MediaItem, A : MediaItemAdapter<E>>(
    // interface to get adapter
    private val host: IMedia<E, A>
) {
    val player: ExoAudioPlayer
    private val playInfo: PlayInfo<E> = PlayInfo() // handle play info
    private var elapsedMillis = 0
    private val ctrlHandler: CtrlHandler =
        CtrlHandler() // ticks the progress of the playing item every second

    init {
        player = ExoAudioPlayer(MyApp.getAppContext())
        // playItemAt calls onStart right after playback begins; the first tick arrives 1000 ms
        // later.
        player.listener = object : StartListener {
            override fun onStart() {
                ctrlHandler.sendEmptyMessageDelayed(1, 1000)
            }

        }
    }

    fun playItemAt(position: Int) {
            // Calling this again with the current position skips the block, so the code below just
            // toggles that item.
            if (playInfo.position != position) {
                // stop if has current playing audio
                if (playInfo.position != -1) {
                    val item: E? = playInfo.item
                    if (item?.isPlaying == true) {
                        item.isPlaying = !item.isPlaying
                        item.progress = 0
                        // clear prev bind
                        host.adapter.bindItem(host.adapter.headerLayoutCount + playInfo.position, null)
                        player.stopPlayer()
                    }
                }
            }
            playInfo.position = position
            // If the adapter returns null, playInfo.item becomes null and the run block is
            // skipped.
            playInfo.item = host.adapter.getMediaItem(playInfo.position)
            playInfo.item?.run {
                isPlaying = !isPlaying
                if (isPlaying) {
                    // Clears ticks left over from earlier playback so that only one timer runs.
                    cancelProgressTimer()
                    elapsedMillis = 0
                    progress = 0
                    val mediaItem = ExoMediaItem.fromUri(DateHelper.getUriForPath(MyApp.getAppContext(), absolutePath))
                    // Because resetPosition is true, playing again after a pause starts from the
                    // beginning, which matches elapsedMillis being reset to 0.
                    player.exoPlayer.setMediaItems(Collections.singletonList(mediaItem), true)
                    player.exoPlayer.prepare()
                    player.exoPlayer.playWhenReady = true
                    player.listener?.onStart()
                    // The analytics label depends on the host type and on audioType. 8 logs the
                    // audio label and 4 logs the voice label; any other value logs nothing.
                    when (host) {
                        is ChatMsgActivity -> {
                            when (audioType) {
                                8 ->
                                    AnalyticsHelper.logEventWithLabel(
                                        "check_deleted_media",
                                        "chat_audio"
                                    )

                                4 ->
                                    AnalyticsHelper.logEventWithLabel(
                                        "check_deleted_media",
                                        "chat_voice"
                                    )

                            }

                        }
                        is MediaFragment -> {
                            when (audioType) {
                                8 ->
                                    AnalyticsHelper.logEventWithLabel(
                                        "check_deleted_media",
                                        "media_audio"
                                    )
                                4 ->
                                    AnalyticsHelper.logEventWithLabel(
                                        "check_deleted_media",
                                        "media_voice"
                                    )
                            }
                        }
                    }

                } else {
                    cancelProgressTimer()
                    // A playing item is paused by clearing playWhenReady; if the player is not
                    // playing, it is stopped instead.
                    if (player.exoPlayer?.isPlaying == true) {
                        player.exoPlayer?.playWhenReady = false
                    } else {
                        player.stopPlayer()
                    }


                }
                // Rebinds with payload 1. For example, with one header, list position 3 rebinds
                // adapter position 4.
                host.adapter.bindItem(host.adapter.headerLayoutCount + playInfo.position, 1)
            }
    }

    fun cancelProgressTimer() {
        if (ctrlHandler.hasMessages(1)) {
            ctrlHandler.removeMessages(1)
        }
    }

    /**
     * Does nothing unless audio is playing or a tick is pending. playInfo.position is kept, so a
     * later playItemAt at the same position turns that item on again.
     */
    fun stopCurrent() {
        if (player.exoPlayer?.isPlaying == true
            || ctrlHandler.hasMessages(1)
        ) {
            // stop if has current playing audio
            cancelProgressTimer()
            val item: E? = playInfo.item
            if (item?.isPlaying == true) {
                item.isPlaying = !item.isPlaying
                item.progress = 0
                // clear prev bind
                host.adapter.bindItem(host.adapter.headerLayoutCount + playInfo.position, null)
                player.stopPlayer()
            }
        }
    }

    inner class CtrlHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // 1 is the only message code used; onStart posts it, and each tick posts it again.
            if (msg.what == 1) {
                playInfo.item?.run {
                    elapsedMillis += 1000
                    // Progress is elapsed time as a percent of duration. With a duration of 5000,
                    // ticks give 20, 40 and so on up to 100. The sixth tick passes 5000, so the
                    // item is marked not playing, reset to 0 and not ticked again. A duration of 0
                    // ends on the first tick.
                    progress = (elapsedMillis.toFloat() / duration * 100).toInt()
                    if (elapsedMillis <= duration) {
                        ctrlHandler.sendEmptyMessageDelayed(1, 1000)
                    } else {
                        isPlaying = false
                        progress = 0
                        elapsedMillis = 0
                    }
                    val layoutManager = host.layoutManager
                    val firstVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
                    val lastCompletelyVisibleItemPosition =
                        layoutManager?.findLastCompletelyVisibleItemPosition() ?: 0
                    val lastVisibleItemPosition = layoutManager?.findLastVisibleItemPosition() ?: 0
                    // The payload is 1 only when the item lies between the first visible and the
                    // last completely visible rows; otherwise it is null. With no layout manager
                    // both bounds are 0.
                    val position = when {
                        playInfo.position in (firstVisibleItemPosition + 0..lastCompletelyVisibleItemPosition) -> 1
                        else -> null
                    }
                    host.adapter.bindItem(host.adapter.headerLayoutCount + playInfo.position, position)
                }
            }
        }
    }

    /**
     * A position of -1 means nothing has been played yet, and playItemAt checks this before
     * stopping a previous item.
     */
    data class PlayInfo<E>(
        var position: Int = -1, // current play item position
        var item: E? = null
    ) // current play item
}
