/*
 * Holds the lists, edit mode and selection state of the web file manager's three tabs. Each tab is
 * addressed by a type code that liveData maps to one of the three lists, and any code other than 1
 * or 2 means documents. The get methods load a list through FileManagerRepository and publish it.
 * Selection lives in the isChecked flags of the WebMediaData items inside the published lists:
 * select and the tabs' taps change them, updateSelectionState counts them, and getSelectedUris and
 * deleteFiles act on the checked ones. Each delete removes files on the IO dispatcher and then
 * reloads the affected list.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity.webfilemanager

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.model.WebMediaData
import app.download.ui.selection.SelectedData
import com.chad.library.adapter.base.entity.node.BaseNode
import com.prirara.whatsapp.status.saver.download.MyApp
import com.prirara.whatsapp.status.saver.download.bean.TimeBean
import com.prirara.whatsapp.status.saver.download.data.repository.FileManagerRepository
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * State of the web file manager, shared by its activity and its three tabs. Types: 1 images,
 * 2 videos, 4 documents.
 */
class WebFileManagerViewModel : ViewModel() {
    private val repository = FileManagerRepository()

    /** Fragment tags of the image, video and document tabs, kept across recreation. */
    var searchText = ""
    var filterText = ""
    var lastFilter = ""

    var needRefresh = false

    val editMode = MutableLiveData(false)
    val selectionInfo = MutableLiveData<SelectedData>()
    /**
     * Starts false and is set true once a batch delete has finished and its reload has been
     * started; nothing here sets it back to false.
     */
    val deleteComplete = MutableLiveData(false)

    /** Images and videos as day groups (TimeBean with WebMediaData children), documents flat. */
    @JvmField
    val images = MutableLiveData<List<BaseNode>?>()
    @JvmField
    val videos = MutableLiveData<List<BaseNode>?>()
    @JvmField
    val documents = MutableLiveData<List<BaseNode>?>()

    fun getImages() {
        // A null result from the repository is published as an empty list, so observers of a
        // finished load never get null; until the first load ends the value is still null.
        viewModelScope.launch { images.value = repository.getImages(true) ?: emptyList() }
    }

    fun getVideos() {
        viewModelScope.launch { videos.value = repository.getVideo(true) ?: emptyList() }
    }

    fun getDocuments() {
        viewModelScope.launch { documents.value = repository.getDocuments(true) ?: emptyList() }
    }

    fun toggleEditMode(edit: Boolean) {
        editMode.value = edit
    }

    /** Publishes how many files of the type are selected, out of how many. */
    fun updateSelectionState(type: Int) {
        val files = files(type)
        // Example: five files with two checked give SelectedData(2, 5, type).
        selectionInfo.value = SelectedData(files.count { it.isChecked }, files.size, type)
    }

    fun select(type: Int, selectAll: Boolean) {
        files(type).forEach { it.isChecked = selectAll }
        // Setting the same list again makes LiveData notify its observers, so the tabs redraw the
        // changed checkboxes.
        liveData(type).value = liveData(type).value
        updateSelectionState(type)
    }

    fun getSelectedUris(type: Int): ArrayList<Uri> {
        val context = MyApp.getAppContext()
        // Only the checked files, in list order; each path becomes a Uri through DateHelper with
        // the application context.
        return files(type).filter { it.isChecked }
            .mapTo(ArrayList()) { DateHelper.getFileUri(context, File(it.fileData.filePath)) }
    }

    /** Deletes the selected files of the type with their rows, then reloads that list. */
    fun deleteFiles(type: Int) {
        // The checked items are taken before the coroutine starts, so the later reload cannot
        // change which files get deleted.
        val selected = files(type).filter { it.isChecked }
        viewModelScope.launch {
            // The disk work runs on the IO dispatcher; the coroutine then resumes on
            // viewModelScope's main thread for the reload and the LiveData write.
            withContext(Dispatchers.IO) { selected.forEach { delete(it) } }
            reload(type)
            deleteComplete.value = true
        }
    }

    fun deleteImages(timeBean: TimeBean?, webMediaData: WebMediaData?) {
        deleteOne(1, timeBean, webMediaData)
    }

    fun deleteVideos(timeBean: TimeBean?, webMediaData: WebMediaData?) {
        deleteOne(2, timeBean, webMediaData)
    }

    private fun deleteOne(type: Int, timeBean: TimeBean?, webMediaData: WebMediaData?) {
        if (webMediaData == null) return
        // The item leaves its day group at once, before its file is deleted; with a null group
        // only the deletion and the reload happen.
        timeBean?.childrenNodes?.remove(webMediaData)
        viewModelScope.launch {
            withContext(Dispatchers.IO) { delete(webMediaData) }
            reload(type)
        }
    }

    private fun delete(webMediaData: WebMediaData) {
        File(webMediaData.fileData.filePath).delete()
        webMediaData.fileData.delete()
    }

    private fun reload(type: Int) {
        // Codes 1 and 2 reload images and videos; 4 and every other code reload documents.
        when (type) {
            1 -> getImages()
            2 -> getVideos()
            else -> getDocuments()
        }
    }

    private fun liveData(type: Int) = when (type) {
        1 -> images
        2 -> videos
        else -> documents
    }

    /** The files of a list, taken out of their day groups. */
    private fun files(type: Int): List<WebMediaData> {
        val nodes = liveData(type).value ?: return emptyList()
        // Day groups give up their children and other nodes pass through unchanged; anything that
        // is not a WebMediaData is then dropped. Example: [group(a, b), group(c)] gives [a, b, c].
        return nodes.flatMap { if (it is TimeBean) it.childrenNodes else listOf(it) }
            .filterIsInstance<WebMediaData>()
    }
}
