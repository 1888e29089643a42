/*
 * Shows a media list for one chosen type and keeps it in step with MediaViewModel. onViewReady
 * registers a file callback handler on MediaCenter, binds the adapter to selectedItems, and
 * observes two LiveData: mediaLiveData replaces the list and decides which of the list, empty
 * group and content group is visible, while deleteResult leaves edit mode, reloads fully, or
 * removes deleted items in place. The type filter calls onSelected, which stops audio and queries
 * again. File-change callbacks reload the current type at once, or queue an UpdateTask while
 * viewModel.dialogShown is true, and setEditMode(false) drains that queue. Audio stops on pause,
 * on hide, on type change and in onDestroyView, and the player is released in onDestroy.
 */
package com.prirara.whatsapp.status.saver.download.ui.fragment

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.fragment.callback.MediaFragmentLifecycle
import app.fragment.callback.MediaFragmentRunnable
import app.fragment.callback.MediaFragmentUpdateClickListener
import app.fragment.callback.MediaItemChildClickListener
import app.fragment.callback.UpdateTask
import app.media.model.MediaItem
import app.util.BuildVersion
import app.util.ToastUtil
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.adapter.MediaAdapter
import com.prirara.whatsapp.status.saver.download.bean.DisplayMediaFile
import com.prirara.whatsapp.status.saver.download.bean.MediaBean
import com.prirara.whatsapp.status.saver.download.bean.MediaDeletedEvent
import com.prirara.whatsapp.status.saver.download.data.entity.MediaEntity
import com.prirara.whatsapp.status.saver.download.databinding.FragmentRecoveryMediaBinding
import com.prirara.whatsapp.status.saver.download.media.AudioPlayController
import com.prirara.whatsapp.status.saver.download.media.FileCallbackHandler
import com.prirara.whatsapp.status.saver.download.media.IMedia
import com.prirara.whatsapp.status.saver.download.media.MediaCenter
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper
import com.prirara.whatsapp.status.saver.download.model.helper.PermissionHelper
import com.prirara.whatsapp.status.saver.download.model.helper.WhatsAppHelper.OpenThirdAppCallback
import com.prirara.whatsapp.status.saver.download.ui.activity.IUpdater
import com.prirara.whatsapp.status.saver.download.ui.view.MediaItemDecoration
import com.prirara.whatsapp.status.saver.download.ui.view.MediaSpinner
import com.prirara.whatsapp.status.saver.download.ui.view.MediaTypeSelector.SelectCallback
import com.app.sdk.common.analytics.AnalyticsHelper
import java.io.File

class MediaFragment : BaseFragment<FragmentRecoveryMediaBinding>(), SelectCallback,
    IMedia<MediaItem, MediaAdapter> {

    /**
     * Set by outside code; DetailsLifecycleListener forwards the details dialog's show and
     * destroy-view events to it.
     */
    var detailsListener: MediaFragmentLifecycle? = null
    /**
     * Set to null by DetailsLifecycleListener when the dialog's view is destroyed.
     */
    var detailsDialog: FileDetailsDialogFragment<DisplayMediaFile>? = null

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so it outlives configuration
     * changes but is not shared with the activity.
     */
    val viewModel: MediaViewModel by lazy { ViewModelProvider(this).get(MediaViewModel::class.java) }

    /**
     * Main-thread handler that onResume uses to post MediaFragmentRunnable instead of running it
     * inline.
     */
    val handler = Handler(Looper.getMainLooper())
    val audioPlayController = AudioPlayController<MediaItem, MediaAdapter>(this)
    /**
     * -1 means nothing is pending, and onResume posts MediaFragmentRunnable only when this is 0 or
     * more.
     */
    @JvmField
    var pendingPosition = -1
    override lateinit var adapter: MediaAdapter
    override lateinit var layoutManager: LinearLayoutManager
    // 4096 stands for all media types
    @JvmField
    var currentType: Int = 4096
    /**
     * Passed to MediaAdapter once; the mediaLiveData observer clears and refills this same list
     * instead of assigning a new one.
     */
    val selectedItems: MutableList<MultiItemEntity> = ArrayList()

    /**
     * One handler per fragment, registered on MediaCenter in onViewReady and unregistered in
     * onDestroyView.
     */
    val fileCallbackHandler = MediaFileCallbackHandler()

    override fun inflateBinding(): FragmentRecoveryMediaBinding {
        return FragmentRecoveryMediaBinding.inflate(layoutInflater)
    }

    override fun onViewReady(savedInstanceState: Bundle?, rootView: View) {
        // Registering here and clearing in onDestroyView limits file callbacks to the time a view
        // exists.
        MediaCenter.fileCallbackHandler = fileCallbackHandler
        layoutManager = LinearLayoutManager(requireContext())
        adapter = MediaAdapter(selectedItems)
        val viewBinding = binding as FragmentRecoveryMediaBinding
        viewBinding.recoveryList.layoutManager = layoutManager
        viewBinding.recoveryList.addItemDecoration(MediaItemDecoration())
        viewBinding.recoveryList.adapter = adapter
        // Each emission replaces the whole list, and actualDataSize becomes pendingCount, which
        // setSelectionMode later copies into selectedCount for select-all.
        viewModel.mediaLiveData.observe(viewLifecycleOwner) { mediaData ->
            if (mediaData == null) return@observe
            selectedItems.clear()
            selectedItems.addAll(mediaData.data)
            adapter.pendingCount = mediaData.actualDataSize
            adapter.notifyDataSetChanged()

            val listBinding = binding as FragmentRecoveryMediaBinding
            val isEmpty = mediaData.data.isNullOrEmpty()
            listBinding.recoveryList.visibility = if (isEmpty) View.GONE else View.VISIBLE
            // Three outcomes: with data only the list shows; with no data and permission the empty
            // group shows; with no data and no permission the content group shows, matching
            // updateEmptyState's no-permission case.
            if (isEmpty) {
                // Android 11 and later check media folder access, and older versions check storage
                // permission.
                val hasPermission = if (BuildVersion.isAndroid11OrLater()) PermissionHelper.hasMediaFolderPermission() else PermissionHelper.hasStoragePermission()
                if (hasPermission) {
                    listBinding.emptyGroup.visibility = View.VISIBLE
                    listBinding.contentGroup.visibility = View.GONE
                } else {
                    listBinding.emptyGroup.visibility = View.GONE
                    listBinding.contentGroup.visibility = View.VISIBLE
                }
            } else {
                listBinding.emptyGroup.visibility = View.GONE
                listBinding.contentGroup.visibility = View.GONE
            }
        }
        viewModel.deleteResult.observe(viewLifecycleOwner) { status ->
            if (status == null) return@observe
            // Only result 1 is acted on; any other status is ignored.
            if (status.result == 1) {
                // In edit mode a successful delete just leaves edit mode and unchecks all in the
                // host activity, and setEditMode(false) then runs any queued full reloads.
                if (viewModel.dialogShown) {
                    setEditMode(false)
                    val activity = activity
                    val updater = if (activity is IUpdater) activity else null
                    updater?.setAllChecked(false)
                } else {
                    // updateFully queries the current type again; otherwise each deleted bean is
                    // removed from the adapter's data in place.
                    if (status.updateFully) {
                        viewModel.updateFully(currentType)
                    } else {
                        // Incremental refresh
                        val listSuc = status.listSuc
                        if (listSuc != null) {
                            for (mediaBean in listSuc) {
                                adapter.data.remove(mediaBean)
                            }
                            adapter.notifyDataSetChanged()
                        }
                        // Check if list is empty
                        if (selectedItems.isEmpty()) {
                            // An emptied list also leaves selection mode and swaps the list for
                            // the empty group.
                            adapter.inSelectionMode = false
                            val listBinding = binding as FragmentRecoveryMediaBinding
                            listBinding.recoveryList.visibility = View.GONE
                            listBinding.emptyGroup.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
        adapter.setOnItemChildClickListener(MediaItemChildClickListener(this))
        // The type filter above the list tells this fragment which type to show.
        rootView.findViewById<MediaSpinner>(R.id.media_spinner)?.selectCallback = this
        viewBinding.titleText.setOnClickListener(MediaFragmentUpdateClickListener(this))
        // The first load uses currentType, which starts at 4096.
        viewModel.queryData(true, currentType)
    }

    fun openFile(position: Int) {
        // The cast throws if the item at position is not a MediaBean, so callers must pass the
        // position of a media row.
        val mediaBean = adapter.getItem(position) as MediaBean
        var mimeType = mediaBean.mediaEntity.mimeType
        // An empty mimeType means no stored MIME type; a guess from the resolver falls back to
        // "text/plain" when the resolver is missing or returns null.
        if (mimeType.isEmpty()) {
            val fileName = mediaBean.mediaEntity.fileName
            // Extension is everything after the last dot: "clip.tar.apk" gives "apk", and a
            // name with no dot gives the whole name.
            val extension = fileName.substring(fileName.lastIndexOf(".") + 1)
            // Case is ignored, so "setup.APK" also maps to the package-archive type.
            if (extension.equals("apk", ignoreCase = true) || extension.equals(
                    "apk",
                    ignoreCase = true
                )
            ) {
                mimeType = "application/vnd.android.package-archive"
            } else {
                val contentUri = DateHelper.getFileUri(requireContext(), File(mediaBean.mediaEntity.absolutePath))
                val resolver: ContentResolver? = context?.contentResolver
                mimeType = if (resolver != null) {
                    resolver.getType(contentUri) ?: "text/plain"
                } else {
                    "text/plain"
                }
            }
        }
        // This tests the stored mimeType, not the derived one, so a type guessed from the file
        // name always goes through openWithViewIntent.
        if ("application/vnd.android.package-archive" == mediaBean.mediaEntity.mimeType) {
            // This branch launches ACTION_VIEW directly with a new-task flag, and on Android N and
            // later it also grants the receiving app read permission on the Uri.
            val context: Context = requireContext()
            val uri = DateHelper.getFileUri(requireContext(), File(mediaBean.mediaEntity.absolutePath))
            val callback = object : OpenThirdAppCallback {
                override fun onSuccess() {
                }

                override fun onFailed(msg: String?) {
                    ToastUtil.showToast(getString(R.string.common_network_unusual_hint_msg), 0)
                }
            }
            val intent = Intent()
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = Intent.ACTION_VIEW
                intent.setDataAndType(uri, mimeType)
                context.startActivity(intent)
                // Any exception from startActivity, such as no app handling the type, goes to
                // onFailed, which shows a toast.
                callback.onSuccess()
            } catch (e: Exception) {
                e.printStackTrace()
                var msg = e.message
                callback.onFailed(e.message)
            }
        } else {
            // Every other type goes through DateHelper.openWithViewIntent, with the same toast on
            // failure.
            DateHelper.openWithViewIntent(
                requireContext(),
                DateHelper.getFileUri(requireContext(), File(mediaBean.mediaEntity.absolutePath)),
                mimeType,
                object : OpenThirdAppCallback {
                    override fun onSuccess() {
                    }

                    override fun onFailed(msg: String?) {
                        ToastUtil.showToast(getString(R.string.common_network_unusual_hint_msg), 0)
                    }
                }
            )
        }

        // Logged once per call, whichever branch ran.
        AnalyticsHelper.logEventWithLabel("check_deleted_media", "media_doc")
    }

    /**
     * Select-all toggle: the flag goes to viewModel.select, selectedCount becomes pendingCount or
     * 0, and the activity's counter is then refreshed.
     */
    fun setSelectionMode(enabled: Boolean) {
        viewModel.select(enabled)
        adapter.selectedCount = if (enabled) adapter.pendingCount else 0
        notifyUpdater()
    }

    /**
     * Entering edit mode stops audio and sets dialogShown, which makes file-change callbacks queue
     * UpdateTasks instead of reloading. Leaving it clears the selection and runs one updateFully
     * per queued task in queue order before clearing the queue. Duplicates are not merged, so
     * three queued changes for one type reload three times.
     */
    fun setEditMode(edit: Boolean) {
        if (edit) {
            audioPlayController.stopCurrent()
        }
        viewModel.dialogShown = edit
        if (!edit) {
            viewModel.select(false)
            if (viewModel.pendingItems.isNotEmpty()) {
                for (task in viewModel.pendingItems) {
                    viewModel.updateFully(task.type)
                }
                viewModel.pendingItems.clear()
            }
        }
        // The selected count is reset in both directions, so the counter restarts at zero.
        adapter.inSelectionMode = viewModel.dialogShown
        adapter.selectedCount = 0
        adapter.notifyDataSetChanged()
    }

    override fun setupViews(savedInstanceState: Bundle?) {}

    /**
     * isLoaded is the permission result passed from onResume. With permission, the list or the
     * empty group shows depending on selectedItems; without it, only the content group shows.
     */
    fun updateEmptyState(isLoaded: Boolean) {
        val viewBinding = binding as FragmentRecoveryMediaBinding
        if (isLoaded) {
            viewBinding.contentGroup.visibility = View.GONE
            if (selectedItems.isEmpty()) {
                adapter.inSelectionMode = false
                viewBinding.recoveryList.visibility = View.GONE
                viewBinding.emptyGroup.visibility = View.VISIBLE
            } else {
                viewBinding.recoveryList.visibility = View.VISIBLE
                viewBinding.emptyGroup.visibility = View.GONE
            }
        } else {
            viewBinding.contentGroup.visibility = View.VISIBLE
            viewBinding.recoveryList.visibility = View.GONE
            viewBinding.emptyGroup.visibility = View.GONE
        }
    }

    /**
     * Only a host activity that implements IUpdater receives the selected and total counts; any
     * other host is skipped.
     */
    fun notifyUpdater() {
        val activity = activity
        val updater = if (activity is IUpdater) activity else null
        updater?.updateRange(adapter.selectedCount, adapter.pendingCount)
    }

    override fun onDestroyView() {
        // Playback is stopped here; the player is released in onDestroy.
        audioPlayController.stopCurrent()
        // Unregisters the handler installed in onViewReady.
        MediaCenter.fileCallbackHandler = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // onDestroyView has already stopped playback, and a released player cannot be used again.
        audioPlayController.player.exoPlayer.release()
        super.onDestroy()
    }

    override fun <T> onMessageEven(event: T) {
        // A MediaDeletedEvent triggers a full query of the current type; other events are ignored.
        if (event is MediaDeletedEvent) {
            viewModel.queryData(true, currentType)
        }
    }

    override fun onPause() {
        audioPlayController.stopCurrent()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Posting instead of calling defers MediaFragmentRunnable until after onResume returns.
        if (pendingPosition >= 0) {
            handler.post(MediaFragmentRunnable(this))
        }
        // Checking again on each resume lets a permission change made while the fragment was
        // paused show up in the visible groups.
        val hasPermission = if (BuildVersion.isAndroid11OrLater()) PermissionHelper.hasMediaFolderPermission() else PermissionHelper.hasStoragePermission()
        updateEmptyState(hasPermission)
    }


    override fun onSelected(
        type: Int,
        text: String,
        forceUpdate: Boolean,
        buryChooseAllPoint: Boolean
    ) {
        // Example: with currentType 4096 and the filter picking 4096 again, nothing reloads unless
        // forceUpdate is true.
        if (forceUpdate || currentType != type) {
            audioPlayController.stopCurrent()
            currentType = type
            viewModel.queryData(true, type)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            // Playback stops whenever the fragment is reported as not visible to the user.
            audioPlayController.stopCurrent()
        }
    }

    /**
     * File callback handler for media files.
     */
    inner class MediaFileCallbackHandler : FileCallbackHandler() {
        /**
         * When nextHandler is set, the call is passed on and this fragment does nothing with it.
         */
        override fun singleFileDelete(indexInDb: Int, media: MediaEntity, type: Int) {
            val threadName = Thread.currentThread().name
            if (nextHandler != null) {
                nextHandler!!.singleFileDelete(indexInDb, media, type)
                return
            }
            // Example: while viewing type 4096, deletions of any type refresh the list; while
            // viewing another type, only deletions of that same type do.
            if (currentType == 4096 || type == currentType) {
                // Defer the refresh until edit mode ends
                val isInteracting = viewModel.dialogShown
                if (isInteracting) {
                    viewModel.pendingItems.add(UpdateTask(currentType))
                } else {
                    viewModel.updateFully(currentType)
                }
            }
        }

        /**
         * Single additions cause no refresh through this callback.
         */
        override fun singleFileAdd(indexInDb: Int, media: MediaEntity, type: Int) {}
        /**
         * Only notifications for type 4096 act here; changes reported for a single type are
         * ignored. The reload keeps the type picked in the filter (currentType).
         */
        override fun updateObserversFilesChanged(type: Int, startIndex: Int, endIndex: Int, data: List<MediaEntity>) {
            if (type == 4096) {
                val currentMediaType = currentType
                // Same defer-or-reload rule as singleFileDelete.
                val isInteracting = viewModel.dialogShown
                if (isInteracting) {
                    viewModel.pendingItems.add(UpdateTask(currentMediaType))
                } else {
                    viewModel.updateFully(currentMediaType)
                }
            }
        }
    }

    companion object {
        /**
         * Plain factory with no arguments; the new fragment starts on type 4096 and runs its first
         * query in onViewReady.
         */
        fun getInstance(): MediaFragment {
            return MediaFragment()
        }
    }
}
