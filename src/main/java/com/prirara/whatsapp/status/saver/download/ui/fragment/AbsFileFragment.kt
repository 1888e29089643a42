/*
 * Base for list fragments of the file manager screen, all of which read one
 * WebFileManagerViewModel scoped to the host activity. Subclasses supply the binding, the adapter,
 * a numeric file type and setupViews. This class drives selection mode through the view model and
 * through the adapter's expand and collapse calls. The isSelectionShown flag is saved in the
 * instance state and read back in onCreateView. onViewCreated builds the views before registering
 * the fragment with the default EventBus.
 */
package com.prirara.whatsapp.status.saver.download.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.adapter.listeners.ExpandableListener
import com.prirara.whatsapp.status.saver.download.ui.activity.webfilemanager.FileManagerActivity
import com.prirara.whatsapp.status.saver.download.ui.activity.webfilemanager.WebFileManagerViewModel
import org.greenrobot.eventbus.EventBus

abstract class AbsFileFragment<T : ViewBinding, Data> : BaseFragment<T>() {
    val viewModel by activityViewModels<WebFileManagerViewModel>()
    /**
     * Backing list for the adapter; subclasses assign it in setupViews, so it must not be read
     * before then.
     */
    lateinit var mData: MutableList<Data>
    @JvmField
    var isSelectionShown = false
    var isFirstLoad = true

    abstract fun getAdapter(): ExpandableListener

    abstract fun getFileType(): Int

    /**
     * Returns false when the host is not a FileManagerActivity.
     */
    fun isInFileManager() = (activity as? FileManagerActivity)?.isEditMode() ?: false

    /**
     * The view model updates selection for this fragment's file type, the adapter is told that
     * selection is hidden, and then onCollapseAll runs.
     */
    fun refreshSelection() {
        viewModel.updateSelectionState(getFileType())
        isSelectionShown = false
        getAdapter().onExpandChanged(isSelectionShown)
        getAdapter().onCollapseAll()
    }

    /**
     * The view model's edit mode follows show in both cases, but the local flag and the adapter
     * change only when show is true.
     */
    fun setSelectionMode(show: Boolean) {
        viewModel.toggleEditMode(show)
        if (show) {
            isSelectionShown = true
            getAdapter().onExpandChanged(isSelectionShown)
            viewModel.updateSelectionState(getFileType())
            getAdapter().onCollapseAll()
        }
    }

    fun checkPosition(index: Int) {
        // Currently has no effect.
        if (index != getFileType()) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the fragment instance, with mData and its flags, is kept
        // when the activity is recreated.
        retainInstance = true
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Defaults to false on a fresh start, when no bundle exists.
        isSelectionShown = savedInstanceState?.getBoolean(KEY_SHOW_SELECTION) ?: false
        binding = inflateBinding()
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(KEY_SHOW_SELECTION, isSelectionShown)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews(savedInstanceState)
        EventBus.getDefault().register(this)
        if (savedInstanceState != null) {
            setupViews(null)
        }
    }

    companion object {
        const val KEY_SHOW_SELECTION = "KEY_SHOW_SELECTION"
    }
}
