/*
 * Shows a list of media files as a horizontally paged RecyclerView that fills the activity's
 * content view, and plays video-like entries through one ExoPlayer drawn on a TextureView. The
 * Builder copies the files, start position, flags and callbacks into a new instance and commits it
 * onto the back stack. onCreateView then creates the binding, player, adapter and snap helper, and
 * hands this fragment to the separate listener classes, which work through its public fields.
 * position, currentFile, files, mediaType and isPaused are the shared state that those listeners
 * and the delete dialog change, and DetailsHandler ticks the per-second progress shown on the seek
 * bar. Anything that touches binding, adapter, player or layoutManager must run after
 * onCreateView, because those are lateinit.
 */
package com.prirara.whatsapp.status.saver.download.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.prirara.whatsapp.status.saver.download.MyApp
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.ad.AdmobAdaptiveAdView
import com.prirara.whatsapp.status.saver.download.ad.InternalReferralView
import com.prirara.whatsapp.status.saver.download.adapter.FileDetailsAdapter
import com.prirara.whatsapp.status.saver.download.bean.DisplayMediaFile
import com.prirara.whatsapp.status.saver.download.databinding.FragmentFileDetailsBinding
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper
import app.ads.admob.interstitial.InterstitialAdManager
import ads.core2.AdErrorInfo
import ads.core2.ValueHolder
import app.ads.admob.interstitial.InterstitialShowCallback
import app.ads.AdResource
import app.ads.StartupInterAdManager
import app.ads.helper.InterAdHelper
import app.config.flags.RemoteConfigKeys
import app.fragment.callback.FileDetailsCloseClickListener
import app.fragment.callback.FileDetailsCloseListener
import app.fragment.callback.FileDetailsDeleteClickListener
import app.fragment.callback.FileDetailsDismissClickListener
import app.fragment.callback.FileDetailsDownloadListener
import app.fragment.callback.FileDetailsItemChildClickListener
import app.fragment.callback.FileDetailsShareListener
import app.fragment.callback.MediaActionListener
import app.fragment.callback.MediaFragmentLifecycle
import app.notification.tray.TimeFormatter
import app.settings.SettingsHelper
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * T is bounded by DisplayMediaFile, so every page has the type, duration, progress, filePath and
 * lastModifiedTime values the methods below read.
 */
class FileDetailsDialogFragment<T : DisplayMediaFile> : DialogFragment() {
    /**
     * Gets onShow when the view is inflated and onDestroyView when it is torn down; when it is
     * null, both calls are skipped.
     */
    var detailsCallback: MediaFragmentLifecycle? = null

    @JvmField
    var operationCallback: MediaActionListener? = null
    /**
     * All four lateinit fields, and binding and player below, are assigned only in onCreateView.
     */
    lateinit var adapter: FileDetailsAdapter<T>
    lateinit var pagerSnapHelper: PagerSnapHelper
    lateinit var layoutManager: LinearLayoutManager
    lateinit var binding: FragmentFileDetailsBinding
    lateinit var player: ExoPlayer
    /**
     * Set from isPaused when a seek-bar drag starts, and read when the drag ends to decide whether
     * to call play.
     */
    var wasPlayingBeforeSeek = false // Store playback state
    /**
     * Looked up on the current page by startPlaybackOnView, and hidden by onPlaybackReady once the
     * player is READY.
     */
    var overlayLayout: FrameLayout? = null
    /**
     * A target in milliseconds, where 0 means no seek is waiting; startPlaybackOnView and
     * onStopTrackingTouch both reset it to 0 after seeking.
     */
    var pendingSeekPosition: Long = 0


    var seekBarListener: VideoSeekBarChangeListener? = null

    /**
     * The file at position; its progress field counts whole seconds played and is advanced by
     * DetailsHandler.
     */
    @JvmField
    var currentFile: T? = null
    @JvmField
    var position = 0
    /**
     * The same list object is given to the adapter, so every removeAt here must be followed by an
     * adapter notify call.
     */
    @JvmField
    var files: ArrayList<T> = ArrayList()
    /**
     * Flipped on every togglePlayIcon call; the play/pause branches in startPlaybackOnView and
     * pausePlayback test it.
     */
    var isPaused = false
    @JvmField
    var useStatusPanel: Boolean = true
    /**
     * Message what=1 is the one-second progress tick; at most one is kept pending, because
     * onPlaybackReady cancels it before sending.
     */
    val handler: DetailsHandler = DetailsHandler()

    /**
     * 播放器进入 STATE_READY 时是否处理就绪状态（隐藏封面、启动进度计时）
     */
    val canAutoHide = AtomicBoolean(true)

    @JvmField
    var adsEnabled: Boolean = true
    /**
     * Stays -1 until the Builder or onCreateView sets it; isVideoLike and updateButtonVisibility
     * both branch on it.
     */
    var mediaType: Int = -1

    /**
     * Remembers which file the player has loaded, so startPlaybackOnView reloads the source only
     * when the current file changes.
     */
    var lastPlayedFile: T? = null

    /**
     * Resolves the file path to a Uri through DateHelper, builds a progressive source with DRM
     * unsupported, replaces the player's source and prepares it; nothing happens while the
     * fragment has no context.
     */
    fun prepareMediaSource(displayMediaFile: DisplayMediaFile) {
        context?.let { ctx ->
            val mediaDataSourceFactory = DefaultDataSourceFactory(ctx)
            val drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED
            val uri = DateHelper.getUriForPath(ctx, displayMediaFile.filePath)

            val extractorsFactory = DefaultExtractorsFactory()
            val mediaItem = MediaItem.fromUri(uri)

            val mediaSource = ProgressiveMediaSource.Factory(mediaDataSourceFactory, extractorsFactory)
                .setDrmSessionManager(drmSessionManager)
                .createMediaSource(mediaItem)

            player.setMediaSource(mediaSource)
            player.prepare()
        }
    }

    /**
     * 启动视频播放，因为第一次和之后需处理的操作有所不同
     */
    fun startPlaybackOnView() {
        val currentVideoFile = currentFile?.filePath
        val manager = layoutManager
        // Returns before touching the player when the page view for position is not laid out yet.
        val playView = manager.findViewByPosition(position) ?: return

        // 确保视频源被正确设置
        if (lastPlayedFile == null) {
            // On the first play the file is recorded before the check below, so the source is
            // prepared only once here.
            lastPlayedFile = currentFile
            player.stop()
            prepareMediaSource(currentFile!!)
        }
        // Moving to a different file stops the old source and loads the new one; the same file
        // keeps its loaded source and position.
        if (lastPlayedFile != currentFile) {
            player.stop()
            prepareMediaSource(currentFile!!)
        }
        lastPlayedFile = currentFile

        if (isPaused) {
            cancelProgressTimer()
            player.pause()
        } else {
            binding.textureView.setVisibility(View.VISIBLE)
            wasPlayingBeforeSeek = false

            canAutoHide.set(true)

            // An ended player is rewound to 0 so that play starts the clip again.
            if (player.playbackState == Player.STATE_ENDED) {
                player.seekTo(0)
            }

            val start = player.currentPosition
            if (pendingSeekPosition > 0) {
                player.seekTo(pendingSeekPosition) // Seek to user-selected position
                pendingSeekPosition = 0 // Reset after seeking
            }

            player.play()
            overlayLayout = playView.findViewById<FrameLayout>(R.id.video_player_overlay)
            // Handles a player that is already READY; otherwise VideoPlayerListener calls
            // onPlaybackReady when STATE_READY arrives.
            onPlaybackReady()
        }
        // Runs after either branch, so isPaused is inverted and the icon swapped on every call.
        togglePlayIcon()
    }

    // Types 2 and 64 are played as video
    fun isVideoLike(): Boolean {
        return mediaType == 2 || mediaType == 64
    }

    /**
     * 显示插屏广告，关闭时，关闭当前页面，否则直接关闭
     */
    fun showExitAdThenClose() {
        // 无广告 or 已经订阅直接关闭
        if (!adsEnabled || SettingsHelper.getInstance().isPremium || activity == null) {
            // Also taken when the fragment is no longer attached to an activity, because
            // loadInterAd needs one.
            closeDialog()

        } else {
            // Every callback except nextActionAfterClosedOrFailed is empty, so the dialog closes
            // only once the ad has closed or failed to show.
            InterAdHelper.interAdManager.loadInterAd(activity!!, "Inter_ExitRecoveryMediaDetail", object : InterstitialShowCallback() {

                override fun onAdShowed() {}
                override fun onAdClicked() {}
                override fun onAdClosed() {}
                override fun onAdImpression() {}
                override fun beforeShowIfLoaded(value: ValueHolder<*>) {}
                override fun onAdFailedToShow(error: AdErrorInfo) {}

                override fun nextActionAfterClosedOrFailed(afterClosed: Boolean) {
                    closeDialog()
                }
            })
        }


    }


    /**
     * dismissAllowingStateLoss does not throw after the activity's state has been saved; any other
     * exception is printed. onBack is reported even when the fragment was not added.
     */
    fun closeDialog() {
        if (isAdded) {
            try {
                dismissAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        operationCallback?.onBack()
    }

    /**
     * Pauses playback first, then reports the shown index and file to the operation callback.
     */
    fun repost() {
        pausePlayback()
        operationCallback?.onRepost(position, files[position])
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout
        val view = inflater.inflate(R.layout.fragment_file_details, container, false)

        binding = FragmentFileDetailsBinding.bind(view)

        // 回调 onShow
        if (detailsCallback != null) {
            detailsCallback!!.onShow()
        }

        val playBtn = view.findViewById<ImageView>(R.id.img_video_play_icon)
        // Set up other UI components like progress, date label, etc.
        mediaType = currentFile?.type ?: -1
        // Hides the video controls for the starting file before the listeners are set up.
        updateButtonVisibility(mediaType)
        currentFile?.let {
            updateDateLabel(it)

            if (isVideoLike()) {
                // Set the video duration
                binding.tvDuration.setText(TimeFormatter.formatDuration(it.duration))
            }
        }

        // 初始化 SeekBare 监听
        seekBarListener = VideoSeekBarChangeListener()
        binding.seekBar.setOnSeekBarChangeListener(seekBarListener)

        // banner 广告显示
        if (MyApp.isReady() || !adsEnabled) {
            binding.bannerAdView.setVisibility(View.GONE)
        } else {
            activity?.let {
                binding.bannerAdView.bindAd(
                    it,
                    AdResource(RemoteConfigKeys.configKeyFourth, "Adaptive_StatusDetailBottom"),
                    AdmobAdaptiveAdView(it),
                    InternalReferralView(false, it),
                    true
                )
            }
        }

        // 初始化播放器
        player = SimpleExoPlayer.Builder(requireContext()).build()
        // playWhenReady makes prepare start playback by itself, REPEAT_MODE_ALL loops the clip,
        // and EXACT makes seeks land on the requested time rather than a nearby sync frame.
        player.playWhenReady = true
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.setSeekParameters(SeekParameters.EXACT)

        // 设置 Surface 监听
        binding.textureView.setSurfaceTextureListener(PlayerSurfaceListener(this))

        // 初始化适配器并将数据绑定到 RecyclerView
        adapter = FileDetailsAdapter(files)
        layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // Opens the pager on the file chosen in the Builder instead of on the first item.
        binding.recyclerView.scrollToPosition(position)

        // 使用 PagerSnapHelper 实现左右滑动
        pagerSnapHelper = PagerSnapHelper()
        // Makes each swipe settle on exactly one page; PagerScrollListener uses findSnapView to
        // learn which page that is.
        pagerSnapHelper.attachToRecyclerView(binding.recyclerView)

        // 检查 files 数据是否为空
        dismissIfEmpty()

        // 监听播放器状态
        player.addListener(VideoPlayerListener(this))

        // 设置按钮点击事件
        binding.ivDismiss.setOnClickListener(FileDetailsDismissClickListener(this))
        binding.ivShare.setOnClickListener(FileDetailsShareListener(this))
        binding.imgVideoPlayIcon.setOnClickListener(FileDetailsDownloadListener(this))
        binding.ivClose.setOnClickListener(FileDetailsCloseClickListener(this))
        binding.ivDelete.setOnClickListener(FileDetailsDeleteClickListener(this))
        binding.ivPlayPause.setOnClickListener(FileDetailsCloseListener(this))

        // 设置滚动监听器
        binding.recyclerView.setOnScrollListener(PagerScrollListener(this))

        // 设置点击监听器
        adapter.setOnItemChildClickListener(FileDetailsItemChildClickListener(this))

        return view // Return the root view of the inflated layout
    }

    override fun onDestroyView() {
        // Drops any pending progress tick first, so handleMessage does not run against a view that
        // is being destroyed.
        handler.removeCallbacksAndMessages(null)
        // 回调 onDestroyView
        if (detailsCallback != null) {
            detailsCallback!!.onDestroyView()
        }

        // 清理播放器资源
        if (::player.isInitialized) {
            // The guard covers a view torn down before onCreateView reached the player; after
            // release the player cannot be used again.
            player.release()
        }
        // Release the banner ad
        binding.bannerAdView.destroyAd()
        super.onDestroyView()

    }

    override fun onPause() {
        super.onPause()
        // Pauses the banner and the video together, so neither keeps running while the fragment is
        // not in the foreground.
        binding.bannerAdView.pauseAd()
        pausePlayback()
    }

    override fun onResume() {
        super.onResume()

        // Resume video playback if it wasn't paused
        if (isVideoLike() && !isPaused) {
            // Resumes only video pages that were not paused, then flips the icon and isPaused
            // through togglePlayIcon.
            playIfNotPaused()
            togglePlayIcon()
        }

        // resume the AD.
        if (SettingsHelper.getInstance().isPremium || !adsEnabled) {
            // Premium users and ad-free instances get the banner hidden instead of resumed.
            binding.bannerAdView?.visibility = View.GONE
        } else {
            binding.bannerAdView?.resumeAd()
        }
    }

    /**
     * For a file modified today the date is hidden and the time drawn at 17sp; on any other day
     * the date is shown and the time drops to 13sp. The time text is set in both cases.
     */
    fun updateDateLabel(file: T) {
        val item = file
        if (DateUtils.isToday(item.lastModifiedTime)) {
            binding.tvDate.setVisibility(View.GONE)
            binding.tvTime.setTextSize(17f)
        } else {
            binding.tvDate.setVisibility(View.VISIBLE)
            binding.tvTime.setTextSize(13f)
            binding.tvDate.setText(TimeFormatter.formatDate(item.lastModifiedTime))
        }
        binding.tvTime.setText(TimeFormatter.formatTime(item.lastModifiedTime))
    }

    /**
     * Does nothing unless the player is READY; it hides the cover overlay and, only while playing,
     * restarts the one-second tick.
     */
    fun onPlaybackReady() {
        if (player.playbackState != Player.STATE_READY) return
        overlayLayout?.let {
            if (it.visibility == View.VISIBLE) { it.visibility = View.GONE }
        }
        if (player.isPlaying) {
            cancelProgressTimer()
            handler.sendEmptyMessageDelayed(1, 1000L)
        }
    }

    /**
     * Called after setup and after deletions, so the dialog never stays open with no file to show.
     */
    fun dismissIfEmpty() {
        // 如果容器变空，立即退出
        if (files.isEmpty()) {
            dismiss()
        }
    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread and can update views.
     */
    inner class DetailsHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    // For a 5000 ms clip the limit is 5 s: each tick adds 1 and reschedules up to
                    // progress 5. At 6 it resets to 0 and sends no further tick.
                    val cur = currentFile ?: return
                    cur.progress = cur.progress + 1
                    if (cur.progress <= (cur.duration / 1000L)) {
                        handler.sendEmptyMessageDelayed(1, 1000L)
                    } else {
                        cur.progress = 0L
                    }
                    binding.tvProgress.setText(TimeFormatter.formatDuration(1000L * cur.progress))
                    binding.seekBar.progress = computeProgressPercent(this@FileDetailsDialogFragment)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Removes only what=1 messages, which are the progress ticks.
     */
    fun cancelProgressTimer() {
        if (handler.hasMessages(1)) {
            handler.removeMessages(1)
        }
    }

    /**
     * Flips isPaused and shows ic_play_small when it becomes false, or ic_pause_small when it
     * becomes true.
     */
    fun togglePlayIcon() {
        if (isPaused) {
            isPaused = false
            binding.ivPlayPause.setImageResource(R.drawable.ic_play_small)
        } else {
            isPaused = true
            binding.ivPlayPause.setImageResource(R.drawable.ic_pause_small)
        }
    }

    fun playIfNotPaused() {
        if (!isPaused) player.play()
    }

    /**
     * Returns at once for non-video types; it acts only while isPaused is true, stopping the tick
     * and the player, and then togglePlayIcon flips isPaused.
     */
    fun pausePlayback() {
        if (!isVideoLike()) return
        if (isPaused) {
            cancelProgressTimer()
            player.pause()
            togglePlayIcon()
        }
    }

    /**
     * Works in whole seconds: progress 3 with a duration of 8000 ms gives 3/8 = 37.5%, which
     * rounds to 38. A clip shorter than 1000 ms has 0 seconds and returns 0 instead of dividing by
     * zero.
     */
    fun computeProgressPercent(fragment: FileDetailsDialogFragment<*>): Int {
        val currentFile = fragment.currentFile ?: return 0
        val durationInSeconds = currentFile.duration / 1000L
        if (durationInSeconds == 0L) {
            return 0
        }
        val progressPercentage = (100f * (currentFile.progress.toFloat() / durationInSeconds))
        return progressPercentage.roundToInt()
    }

    /**
     * 当前页面视频播放进度改变, 当拖动进度条时，处理是否需要 play 顺序
     */
    inner class VideoSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
        /**
         * Left empty, so dragging changes nothing until the thumb is released.
         */
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // Store current playback state (playing or paused)
            wasPlayingBeforeSeek = isPaused
            pausePlayback()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            if (seekBar == null) return
            // Turns the seek-bar percent into milliseconds: 50 on an 8000 ms clip gives 4000. A
            // missing file gives 0.
            val targetPosition = (seekBar.progress.toFloat() * (currentFile?.duration ?: 0L) / 100).toFloat()
            // Stores the target as whole seconds, for example 4000 ms gives 4, so the tick
            // continues from there.
            currentFile?.progress = (targetPosition / 1000).roundToLong()
            currentFile?.let {
                binding.tvProgress.setText(TimeFormatter.formatDuration(it.progress * 1000L))
                binding.seekBar.progress = computeProgressPercent(this@FileDetailsDialogFragment)
            }

            // Store the new position for the seek below
            pendingSeekPosition = targetPosition.toLong()

            // Clearing playWhenReady keeps the seek from restarting playback when no resume
            // follows.
            if (!wasPlayingBeforeSeek) {
                player.playWhenReady = false
            }

            // Seek to the desired position
            player.seekTo(pendingSeekPosition)
            pendingSeekPosition = 0

            // Resume playback only if it was playing before seeking
            if (wasPlayingBeforeSeek) {
                // Resumes and flips the icon only when the stored flag is true.
                player.play()
                togglePlayIcon()
            }
        }
    }

    /**
     * Collects its settings in a DetailsParams; show calls create to copy them into a new
     * fragment.
     */
    class Builder(activity: FragmentActivity, mediaType: Int) {
        private val params = DetailsParams(activity, mediaType)

        /**
         * curPosition must be a valid index into data, because create reads data[curPosition]
         * directly.
         */
        fun addData(data: ArrayList<DisplayMediaFile>, curPosition: Int): Builder {
            params.mediaFiles = data
            params.position = curPosition
            return this
        }

        /**
         * The flag is stored as showDelete; create copies it to adsEnabled, and show uses it to
         * decide whether to load an interstitial.
         */
        fun setAdStatus(loadAd: Boolean): Builder {
            params.showDelete = loadAd
            return this
        }

        fun setDetailsFragmentCallback(onDetailsFragmentCallback: MediaFragmentLifecycle): Builder {
            params.selectionListener = onDetailsFragmentCallback
            return this
        }

        fun setOnOperationCallback(fileOperationCallback: MediaActionListener): Builder {
            params.operationCallback = fileOperationCallback
            return this
        }

        /**
         * Stored as showShare and copied to the fragment's useStatusPanel by create.
         */
        fun useStatusPanel(useStatusPanel: Boolean): Builder {
            params.showShare = useStatusPanel
            return this
        }

        /**
         * Adds the fragment into android.R.id.content with a back-stack entry, rather than showing
         * it as a dialog window, so the back key pops it.
         */
        fun show(): FileDetailsDialogFragment<DisplayMediaFile> {
            val detailsFragment = create() as FileDetailsDialogFragment<DisplayMediaFile>
            val fragmentManager = params.activity.supportFragmentManager
            // commit is asynchronous, so the returned fragment has no view yet when show returns.
            fragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).add(android.R.id.content, detailsFragment)
                .addToBackStack(null)
                .commit()

            if (!SettingsHelper.getInstance().isPremium && params.showDelete) {
                InterAdHelper.interAdManager as StartupInterAdManager
                InterstitialAdManager.getInstance().loadAd(params.activity.applicationContext)
            }
            return detailsFragment
        }

        /**
         * addAll copies the list but not its items, so deletions stay local while progress changes
         * are visible to the caller's objects.
         */
        private fun create(): FileDetailsDialogFragment<DisplayMediaFile> {
            val mediaType = params.mediaType
            val loadAd = params.showDelete

            val detailsFragment = FileDetailsDialogFragment<DisplayMediaFile>()
            detailsFragment.mediaType = mediaType
            detailsFragment.adsEnabled = loadAd

            val displayMediaFiles = params.mediaFiles
            detailsFragment.position = params.position
            detailsFragment.currentFile = displayMediaFiles[params.position]
            detailsFragment.files.addAll(displayMediaFiles)

            detailsFragment.operationCallback = params.operationCallback
            detailsFragment.detailsCallback = params.selectionListener

            detailsFragment.useStatusPanel = params.showShare

            return detailsFragment
        }


    }

    /**
     * Types 1, 2, 32 and 64 hide the play/pause button and the control bar; any other type leaves
     * both as they are, so this method never makes them visible.
     */
    fun updateButtonVisibility(type: Int) {
        when (type) {
            1, 2, 32, 64 -> {
                binding.ivPlayPause.visibility = View.GONE  // Hide the button
                binding.videoControlLayout.visibility = View.GONE  // Hide the button
            }

            else -> {
                return
            }
        }
    }

    companion object {
        const val defaultType = 0

    }
}
