/*
 * Hosts a three-tab pager of downloaded web images, videos and documents, where each tab maps to a
 * media type flag (1, 2 or 4) used by every view model call. Toolbar actions (select all, delete,
 * share, repost) act on the current tab by turning its pager position into that flag. Selection
 * state, edit mode and deletion results come back as view model LiveData that `subscribeViews`
 * turns into toolbar and pager changes. While edit mode is on, swiping and tab clicks are locked
 * so the selection stays within one tab. A single tapped file can also be opened in a details
 * dialog with its own delete, share and repost callbacks. A settings observer keeps
 * `autoRotateEnabled` current between `onResume` and `onPause`, and that flag becomes the activity
 * result on exit.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity.webfilemanager

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.entity.node.BaseNode
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.adapter.WebFileManagerFragmentAdapter
import com.prirara.whatsapp.status.saver.download.bean.DisplayMediaFile
import com.prirara.whatsapp.status.saver.download.bean.TimeBean
import com.prirara.whatsapp.status.saver.download.bean.WebFileExtraData
import com.prirara.whatsapp.status.saver.download.databinding.ActivityFileManagerBinding
import com.prirara.whatsapp.status.saver.download.databinding.FragmentImageBinding
import app.chat.model.WebMediaData
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper
import app.download.progress.CountProvider
import com.prirara.whatsapp.status.saver.download.ui.activity.BaseActivity
import app.fragment.callback.DefaultMediaActionListener
import com.prirara.whatsapp.status.saver.download.ui.dialog.FileDeleteDialog
import com.prirara.whatsapp.status.saver.download.ui.fragment.AbsFileFragment
import com.prirara.whatsapp.status.saver.download.ui.fragment.DocsFragment
import com.prirara.whatsapp.status.saver.download.ui.fragment.FileDetailsDialogFragment
import com.prirara.whatsapp.status.saver.download.ui.fragment.ImageFragment
import com.prirara.whatsapp.status.saver.download.ui.fragment.WebVideoFragment
import com.prirara.whatsapp.status.saver.download.ui.view.ToolBarView
import com.app.sdk.common.analytics.AnalyticsHelper
import java.io.File

/**
 * Also serves as a `CountProvider`, answering with the current tab's media type flag rather than
 * an item count.
 */
class FileManagerActivity : BaseActivity<ActivityFileManagerBinding>(), CountProvider {
    /**
     * Got through `ViewModelProvider`, so the same instance outlives a configuration change and
     * carries the saved fragment tags back into `setupViews`.
     */
    private val mViewModel: WebFileManagerViewModel by lazy {
        ViewModelProvider(this).get(
            WebFileManagerViewModel::class.java
        )
    }
    /**
     * Created lazily on its first use in `onResume`, so its `Handler` is built on the main thread.
     */
    private val mRotateReceiver: RotationObserver by lazy { RotationObserver() }

    /**
     * Read once in `setupViews`, then kept current by the rotation observer; `onBackPressed` turns
     * it into the result code.
     */
    private var autoRotateEnabled = false

    /**
     * Kept only so `onBackPressed` can tell whether the details dialog is showing; after
     * recreation it is found again by tag in `onCreate`.
     */
    private var detailsFragment: FileDetailsDialogFragment<DisplayMediaFile>? = null

    private lateinit var mAdapter: WebFileManagerFragmentAdapter


    /**
     * Reused from the fragment manager when a tag saved in the view model matches, so a recreated
     * activity does not stack duplicate fragments.
     */
    private lateinit var mImageFragment: ImageFragment
    private lateinit var mVideoFragment: WebVideoFragment
    private lateinit var mDocsFragment: DocsFragment

    /**
     * Returns 1, 2 or 4 for the image, video or document tab, not a number of items.
     */
    override fun getCount(): Int {
        return getCurrentTabType()
    }

    override fun inflateBinding(): ActivityFileManagerBinding {
        return ActivityFileManagerBinding.inflate(layoutInflater)
    }

    /**
     * Always true; paging is locked through the pager's `scrollable` flag instead.
     */
    fun isSwipeEnabled(): Boolean {
        return true
    }

    /**
     * Back is handled in priority order: a visible details dialog goes to the default handling,
     * then selection mode is left, and only then does the activity finish with a result.
     */
    override fun onBackPressed() {
        detailsFragment?.let {
            if (it.isVisible) {
                super.onBackPressed()
                return
            }
        }
        // Leaving selection mode goes through the view model so the `editMode` observer resets the
        // toolbar, tabs and selection in one place.
        if (binding.toolBar.selecting) {
            mViewModel.toggleEditMode(false)
            return
        }
        // The result code tells the caller whether auto-rotation is enabled (1) or not (2)
        setResult(if (!autoRotateEnabled) 2 else 1)
        finish()

    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Only on recreation can an old details dialog still be attached, so the lookup is skipped
        // on a first launch.
        if (savedInstanceState != null) {
            detailsFragment =
                supportFragmentManager.findFragmentByTag("SHOW_FRAGMENT_TAG") as? FileDetailsDialogFragment<DisplayMediaFile>
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Paired with `startObserver` in `onResume`, so the observer is only registered while the
        // activity is in the foreground.
        mRotateReceiver.stopObserver()
    }

    override fun onResume() {
        super.onResume()
        mRotateReceiver.startObserver()
    }

    /**
     * Before state is saved, the adapter's current tags for the three fragments are stored in view
     * model fields; a blank tag keeps the value already stored. `setupViews` later passes these
     * values to `findFragmentByTag`.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        mViewModel.searchText =
            mAdapter.imageTag.ifBlank {
                mViewModel.searchText
            }
        mViewModel.filterText =
            mAdapter.videoTag.ifBlank {
                mViewModel.filterText
            }
        mViewModel.lastFilter =
            mAdapter.docsTag.ifBlank {
                mViewModel.lastFilter
            }
        super.onSaveInstanceState(outState)
    }

    /**
     * Builds the three fragments and the pager adapter, picks the starting tab from the intent,
     * then wires observers and toolbar listeners and reads the rotation setting.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        binding.toolBar.initStyle(
            getString(R.string.whatsapp_saver_downloads),
            ToolBarView.DEFAULT_STATE,
            ToolBarView.ButtonType.DOWNLOAD
        )
        binding.toolBar.mBinding.ivDownload.isSelected = false


        // On a first launch the stored tags find nothing, so new fragments are made.
        mImageFragment = (supportFragmentManager.findFragmentByTag(mViewModel.searchText)
            ?: ImageFragment.getInstance()) as ImageFragment
        mVideoFragment = (supportFragmentManager.findFragmentByTag(mViewModel.filterText)
            ?: WebVideoFragment.getInstance()) as WebVideoFragment
        mDocsFragment = (supportFragmentManager.findFragmentByTag(mViewModel.lastFilter)
            ?: DocsFragment.getInstance()) as DocsFragment

        // The fragment list and title list are in the same order, and that order fixes the tab
        // positions 0, 1 and 2 used in every `when` below.
        mAdapter = WebFileManagerFragmentAdapter(
            supportFragmentManager,
            arrayListOf<AbsFileFragment<FragmentImageBinding, BaseNode>>(mImageFragment, mVideoFragment, mDocsFragment),
            arrayListOf(
                getString(R.string.whatsapp_saver_downloaded_web_images),
                getString(R.string.whatsapp_saver_downloaded_web_videos),
                getString(R.string.whatsapp_saver_downloaded_web_docs)
            )
        )

        binding.contentPager.adapter = mAdapter

        // Maps the caller's media type flag to a tab: 2 opens videos (1), 4 opens documents (2),
        // and any other value, including a missing extra, opens images (0). `getCallingIntent`
        // sets no extra, so it opens the image tab.
        val initTab = intent.getIntExtra("FILE_TYPE", 0)
        binding.contentPager.currentItem = when (initTab) {
            2 -> {
                1
            }
            4 -> {
                2
            }
            else -> {
                0
            }
        }
        // With a limit of 2, all three fragments stay alive, so the fragment references stay
        // attached while the user changes tabs.
        binding.contentPager.offscreenPageLimit = 2
        binding.tabLayout.setupWithViewPager(binding.contentPager)

        // Observers are attached before the listeners, so toolbar actions always meet a subscribed
        // view model.
        subscribeViews()

        initListener()


        // A missing setting counts as 0, which means auto-rotation is off.
        autoRotateEnabled = Settings.System.getInt(
            contentResolver,
            Settings.System.ACCELEROMETER_ROTATION, 0
        ) == 1
    }

    /**
     * Routes toolbar button events; every action that touches files first turns the current tab
     * into its media type flag.
     */
    private fun initListener() {
        binding.toolBar.listener = object : ToolBarView.ToolBarListener {
            override fun onOperationType(type: ToolBarView.OperationType) {
                when (type) {
                    ToolBarView.OperationType.BACK -> {
                        // In selection mode, the back arrow leaves selection mode and does not
                        // close the screen.
                        if (binding.toolBar.selecting) {
                            mViewModel.toggleEditMode(false)
                        } else {
                            onBackPressed()
                        }
                    }

                    ToolBarView.OperationType.CLOSE_SELECT -> {
                        mViewModel.toggleEditMode(false)
                    }
                    ToolBarView.OperationType.SELECT_ALL -> {
                        updateSelectionForTab(true)
                    }

                    ToolBarView.OperationType.UNSELECT_ALL -> {
                        updateSelectionForTab(false)
                    }
                    ToolBarView.OperationType.DELETE -> {
                        // With nothing selected, delete, repost and share return at once without
                        // logging or opening a dialog.
                        if (!hasSelectedItems()) {
                            return
                        }
                        logTabAction(4)

                        val dialog = FileDeleteDialog(this@FileManagerActivity)
                        dialog.callback = object : FileDeleteDialog.Callback {
                            override fun onCancel() {
                                dialog.dismiss()
                            }

                            override fun onDelete() {
                                dialog.dismiss()

                                // The tab is read when the user confirms, not when the dialog
                                // opens; swiping is locked in edit mode, so the two match.
                                when (binding.contentPager.currentItem) {
                                    0 -> {
                                        mViewModel.deleteFiles(1)
                                    }
                                    1 -> {
                                        mViewModel.deleteFiles(2)
                                    }
                                    2 -> {
                                        mViewModel.deleteFiles(4)
                                    }
                                }

                            }
                        }
                        dialog.show()
                    }
                    ToolBarView.OperationType.REPOST -> {
                        if (!hasSelectedItems()) {
                            return
                        }

                        logTabAction(2)

                        // Uses the same selected URIs as share, but hands them to the WhatsApp
                        // repost helper.
                        DateHelper.shareVideosToWhatsApp(
                            this@FileManagerActivity,
                            mViewModel.getSelectedUris(getCurrentTabType())
                        )

                    }

                    ToolBarView.OperationType.SHARE -> {
                        if (!hasSelectedItems()) {
                            return
                        }
                        logTabAction(1)

                        DateHelper.shareMultiple(
                            this@FileManagerActivity,
                            mViewModel.getSelectedUris(getCurrentTabType())
                        )

                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Connects view model LiveData to the toolbar and pager, so the UI changes only in response to
     * view model updates.
     */
    private fun subscribeViews() {
        mViewModel.selectionInfo.observe(this) { selectedData ->
            if (selectedData.type == getCurrentTabType()) {
                var selectAll = false
                // Select-all is marked only when something is selected and everything is selected;
                // for example, 5 of 5 marks it, while 0 of 0 does not.
                if (selectedData.selectedNum > 0) {
                    selectAll = selectedData.selectedNum == selectedData.totalNum
                }
                if (selectAll) {
                    binding.toolBar.mBinding.ivSelectAll.isSelected = true
                } else {
                    binding.toolBar.mBinding.ivSelectAll.isSelected = false
                }
                binding.toolBar.updateSelectedCount(selectedData.selectedNum)
            }
        }
        mViewModel.editMode.observe(this) {
            // The observer acts only when the value differs from the toolbar state, so repeating
            // the same value does nothing.
            if (it != binding.toolBar.selecting) {
                if (it) {
                    binding.toolBar.selecting = true
                    binding.toolBar.mBinding.groupSelecting.visibility = View.VISIBLE
                    binding.toolBar.mBinding.groupHome.visibility = View.GONE
                    binding.toolBar.updateSelectedCount(0)
                    // Swiping and tab clicks are locked so the selection cannot spread to another
                    // tab while editing.
                    binding.contentPager.scrollable = false
                    setTabsClickable(false)

                } else {
                    binding.toolBar.exitSelectMode()
                    binding.contentPager.scrollable = true
                    setTabsClickable(true)
                    binding.toolBar.mBinding.ivSelectAll.isSelected = false
                    binding.toolBar.updateSelectedCount(0)
                    // The visible fragment refreshes its checkboxes, then
                    // `updateSelectionForTab(false)` clears the view model's selection for that
                    // tab.
                    when (binding.contentPager.currentItem) {
                        0 -> {
                            mImageFragment.refreshSelection()
                        }
                        1 -> {
                            mVideoFragment.refreshSelection()
                        }
                        2 -> {
                            mDocsFragment.refreshSelection()
                        }
                    }
                    updateSelectionForTab(false)
                }
            }
        }


        // After a delete finishes, selection mode ends and `needRefresh` is set on the view model.
        mViewModel.deleteComplete.observe(this) {
            if (it) {
                mViewModel.toggleEditMode(false)
                mViewModel.needRefresh = true
            }
        }

    }

    /**
     * Selects or clears every item of the current tab's media type: 0→1, 1→2, 2→4.
     */
    private fun updateSelectionForTab(isSelectAll: Boolean) {
        when (binding.contentPager.currentItem) {
            0 -> {
                mViewModel.select(1, isSelectAll)
            }
            1 -> {
                mViewModel.select(2, isSelectAll)

            }
            2 -> {
                mViewModel.select(4, isSelectAll)
            }
        }
    }

    /**
     * Returns without doing anything for a null item or a file that is no longer on disk;
     * otherwise shares one URI.
     */
    fun shareFile(webMediaData: WebMediaData?) {
        if (webMediaData == null) {
            return
        }
        val file = File(webMediaData.fileData.filePath)
        if (!file.exists()) {
            return
        }
        DateHelper.shareMultiple(this, arrayListOf(DateHelper.getFileUri(this, file)))
    }

    /**
     * Finds the tapped item in the list, which may be flat or grouped under `TimeBean` headers,
     * wraps it as a `DisplayMediaFile`, and shows it in a details dialog.
     */
    fun showFileDetails(list: List<BaseNode>?, webMediaData: WebMediaData?) {
        if (list == null) {
            return
        }
        if (webMediaData == null) {
            return
        }
        val fileType = webMediaData.fileData.fileType
        val detailsType: Int
        // File types 1 and 8 count as images; every other type opens the video details layout.
        if (fileType != 1 && fileType != 8) {
            detailsType = 2
            AnalyticsHelper.logEventWithLabel("saved_files_view", "video_detail")
        } else {
            AnalyticsHelper.logEventWithLabel("saved_files_view", "image_detail")
            detailsType = 1
        }
        val files = ArrayList<DisplayMediaFile>()
        // Only the tapped item is handed to the details dialog
        outer@ for ((index, node) in list.withIndex()) {
            if (node is TimeBean) {
                // For a grouped item, the position stored is its index inside the group, not its
                // index in the outer list.
                for ((childIndex, child) in node.childrenNodes.withIndex()) {
                    if (child is WebMediaData && child == webMediaData) {
                        files.add(createDisplayMediaFile(node, child, childIndex))
                        break@outer
                    }
                }
            } else if (node is WebMediaData && node == webMediaData) {
                files.add(createDisplayMediaFile(null, node, index))
                break
            }
        }
        // Only one file is added, so index 0 is the file shown first.
        detailsFragment = FileDetailsDialogFragment.Builder(this, detailsType)
            .setAdStatus(false)
            .addData(files, 0)
            .setOnOperationCallback(object : DefaultMediaActionListener() {
                override fun onDelete(position: Int, item: DisplayMediaFile) {
                    // The branch uses the file type of the originally tapped item; types other
                    // than 1, 8, 2 and 16 reach no delete call, but the action is still logged.
                    when (webMediaData.fileData.fileType) {
                        1, 8 -> {
                            mViewModel.deleteImages(
                                item.webExtraData?.timeBean,
                                item.webExtraData?.webMediaData
                            )
                        }
                        2, 16 -> {
                            mViewModel.deleteVideos(
                                item.webExtraData?.timeBean,
                                item.webExtraData?.webMediaData
                            )
                        }
                    }
                    // The log label comes from the current tab, not from the file's own type.
                    logTabAction(4)
                }

                // Reposts only when the file still exists on disk.
                override fun onRepost(position: Int, item: DisplayMediaFile) {
                    val repostData = item.webExtraData?.webMediaData
                    if (repostData != null) {
                        val file = File(repostData.fileData.filePath)
                        if (file.exists()) {
                            DateHelper.shareVideosToWhatsApp(
                                this@FileManagerActivity,
                                arrayListOf(DateHelper.getFileUri(this@FileManagerActivity, file))
                            )
                        }
                    }
                    logTabAction(2)
                }

                override fun onShare(position: Int, item: DisplayMediaFile) {
                    shareFile(item.webExtraData?.webMediaData)
                    logTabAction(1)
                }
            })
            .show()
    }

    /**
     * Uses the same image rule as `showFileDetails`: types 1 and 8 give media type 1, and all
     * others give 2. The `TimeBean` and the source item are attached as extra data so the dialog
     * callbacks can find them again.
     */
    fun createDisplayMediaFile(
        bean: TimeBean?,
        webMediaData: WebMediaData,
        position: Int
    ): DisplayMediaFile {
        val fileType = webMediaData.fileData.fileType
        val mediaType = if (fileType != 1 && fileType != 8) 2 else 1
        val fileName = webMediaData.fileData.fileName
        val filePath = webMediaData.fileData.filePath
        val duration = webMediaData.fileData.duration
        val lastModifiedTime = webMediaData.fileData.lastModifiedTime
        val isSelected = webMediaData.isChecked
        val uri: Uri = DateHelper.getFileUri(
            this,
            File(webMediaData.fileData.filePath)
        )
        // The other fixed arguments are the same for every web file built here.
        val file = DisplayMediaFile(
            mediaType, fileName, filePath, duration, true, lastModifiedTime, 0L, isSelected,
            position, false, false, uri
        )
        file.webExtraData = WebFileExtraData(bean, webMediaData)
        return file
    }

    /**
     * Expects the tab strip to be the `TabLayout`'s first child and turns clickability on or off
     * for the first three tabs; a missing strip or tab is skipped.
     */
    private fun setTabsClickable(isClickable: Boolean) {
        val tabStrip: LinearLayout? = binding.tabLayout.getChildAt(0) as? LinearLayout
        tabStrip?.apply {
            for (i in 0 until 3) {
                tabStrip.getChildAt(i)?.isClickable = isClickable
            }
        }

    }


    /**
     * Reads the toolbar's state, which the `editMode` observer keeps in step with the view model.
     */
    fun isEditMode(): Boolean {
        return binding.toolBar.selecting
    }

    // logType: 1 share, 2 repost, 4 delete
    private fun logTabAction(logType: Int) {
        // Sends one analytics event per action, labelled image, video or doc by the current tab;
        // tab positions other than 0 and 1 count as doc. A type outside 1, 2 and 4 logs nothing.
        when (logType) {
            1 -> {
                when (binding.contentPager.currentItem) {
                    0 -> {
                        AnalyticsHelper.logEventWithLabel(
                            "saved_files_share",
                            "image"
                        )
                    }
                    1 -> {
                        AnalyticsHelper.logEventWithLabel(
                            "saved_files_share",
                            "video"
                        )
                    }
                    else -> {
                        AnalyticsHelper.logEventWithLabel(
                            "saved_files_share",
                            "doc"
                        )
                    }
                }

            }
            4 -> {
                when (binding.contentPager.currentItem) {
                    0 -> {
                        AnalyticsHelper.logEventWithLabel(
                            "saved_files_delete",
                            "image"
                        )
                    }
                    1 -> {
                        AnalyticsHelper.logEventWithLabel(
                            "saved_files_delete",
                            "video"
                        )
                    }
                    else -> {
                        AnalyticsHelper.logEventWithLabel(
                            "saved_files_delete",
                            "doc"
                        )
                    }
                }

            }
            2 -> {
                when (binding.contentPager.currentItem) {
                    0 -> {
                        AnalyticsHelper.logEventWithLabel(
                            "saved_files_repost",
                            "image"
                        )
                    }
                    1 -> {
                        AnalyticsHelper.logEventWithLabel(
                            "saved_files_repost",
                            "video"
                        )
                    }
                    else -> {
                        AnalyticsHelper.logEventWithLabel(
                            "saved_files_repost",
                            "doc"
                        )
                    }
                }
            }
        }
    }

    /**
     * A selection that has not been published yet counts as zero, so it gives false.
     */
    private fun hasSelectedItems(): Boolean {
        return (mViewModel.selectionInfo.value?.selectedNum ?: 0) > 0
    }


    // Media type flag of the current tab: 1 images, 2 videos, 4 documents
    private fun getCurrentTabType(): Int {
        // Any position other than 0 or 1 counts as documents.
        return when (binding.contentPager.currentItem) {
            0 -> 1
            1 -> 2
            else -> 4
        }
    }


    /**
     * Watches the system auto-rotate setting and updates the activity's `autoRotateEnabled` flag
     * whenever it changes.
     */
    inner class RotationObserver :
        ContentObserver(Handler()) {
        /**
         * The resolver is taken once, when the observer is built, and is used for both registering
         * and unregistering.
         */
        private var mResolver: ContentResolver = contentResolver

        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            // Reads the setting again in the same way as `setupViews`, so the flag always shows
            // the current setting.
            autoRotateEnabled = Settings.System.getInt(
                contentResolver,
                Settings.System.ACCELEROMETER_ROTATION, 0
            ) == 1

        }

        /**
         * Watches only the exact auto-rotate URI, not child URIs; `onResume` and `onPause` keep
         * calls to this and `stopObserver` paired.
         */
        fun startObserver() {
            mResolver.registerContentObserver(
                Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                false, this
            )
        }

        fun stopObserver() {
            mResolver.unregisterContentObserver(this)
        }
    }

    companion object {

        /**
         * Puts no `FILE_TYPE` extra in the intent, so the screen opens on the image tab.
         */
        fun getCallingIntent(content: Context): Intent {
            return Intent(content, FileManagerActivity::class.java)
        }


    }
}
