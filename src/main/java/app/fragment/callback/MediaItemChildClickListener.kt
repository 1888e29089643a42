/*
 * Routes taps on child views of a media list row to actions on the owning MediaFragment, choosing
 * the action by view id. The menu, share and thumbnail branches first stop current audio through
 * the fragment's audioPlayController, then open a delete dialog, share the file, or open a details
 * dialog for one item. The details branch builds a DisplayMediaFile from the row's MediaBean,
 * stores the dialog in fragment.detailsDialog, attaches lifecycle and action listeners, and logs
 * an analytics label by file type. The selection ids act only while viewModel.dialogShown is true.
 */
package app.fragment.callback

import android.view.View
import com.app.sdk.common.analytics.AnalyticsHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.prirara.whatsapp.status.saver.download.MyApp
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.bean.DisplayMediaFile
import com.prirara.whatsapp.status.saver.download.bean.MediaBean
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper
import com.prirara.whatsapp.status.saver.download.ui.fragment.DeleteFileListener
import com.prirara.whatsapp.status.saver.download.ui.fragment.DetailsLifecycleListener
import com.prirara.whatsapp.status.saver.download.ui.fragment.FileDetailsDialogFragment
import com.prirara.whatsapp.status.saver.download.ui.fragment.MediaFragment
import com.prirara.whatsapp.status.saver.download.ui.fragment.DetailsActionListener
import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog
import java.io.File

class MediaItemChildClickListener(private val fragment: MediaFragment) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {

            // DeleteFileListener receives the row's MediaBean before the dialog opens, so
            // confirming acts on this row.
            R.id.file_menu -> {
                val mediaBean = adapter.getItem(position) as MediaBean
                fragment.audioPlayController.stopCurrent()
                CustomDialog.showMessageDialog(fragment.context, fragment.getString(R.string.delete),
                        DeleteFileListener(fragment, mediaBean))
            }

            R.id.button_share -> {
                val mediaBean = adapter.getItem(position) as MediaBean
                fragment.audioPlayController.stopCurrent()
                // The absolute path becomes a Uri through DateHelper.getFileUri and is shared as a
                // one-element list.
                val shareUri = DateHelper.getFileUri(fragment.requireContext(), File(mediaBean.mediaEntity.absolutePath))
                DateHelper.shareMultiple(fragment.requireContext(), arrayListOf(shareUri))
            }

            R.id.file_thumbnail_container, R.id.file_play -> {
                // Returns early when the fragment has no activity, because requireActivity below
                // would throw.
                if (fragment.activity == null) {
                    return
                }
                // Unlike the other branches, this one reads from fragment.adapter, not from the
                // adapter that was passed in.
                val recoveryEntity = fragment.adapter.getItem(position) as MediaBean
                val list = ArrayList<DisplayMediaFile>()
                list.add(
                        DisplayMediaFile(recoveryEntity.mediaEntity.fileType, recoveryEntity.mediaEntity.fileName,
                                recoveryEntity.mediaEntity.absolutePath, recoveryEntity.mediaEntity.duration,
                                recoveryEntity.mediaEntity.copied, recoveryEntity.mediaEntity.lastModifiedTime,
                                fileExist = recoveryEntity.fileExist,
                                uri = DateHelper.getFileUri(MyApp.appInstance, File(recoveryEntity.mediaEntity.absolutePath))
                        )
                )
                // Stops playback before the dialog opens, so audio does not keep playing behind
                // it.
                fragment.audioPlayController.stopCurrent()
                val type: Int = recoveryEntity.mediaEntity.fileType
                // The list has one entry and addData starts at index 0, so the dialog shows only
                // this file.
                fragment.detailsDialog = FileDetailsDialogFragment.Builder(fragment.requireActivity(), type)
                        .addData(list, 0)
                        .setDetailsFragmentCallback(
                                DetailsLifecycleListener(fragment)
                        )
                        .setOnOperationCallback(
                                DetailsActionListener(fragment)
                        )
                        .useStatusPanel(true)
                        .show()
                // Type 1 logs the image label, 2 the video label, and 32 or 64 the sticker label;
                // any other type opens the dialog with no event.
                if (type == 1) {
                    AnalyticsHelper.logEventWithLabel("check_deleted_media", "media_image")
                } else if (type == 2) {
                    AnalyticsHelper.logEventWithLabel("check_deleted_media", "media_video")
                } else if (type == 32 || type == 64) {
                    AnalyticsHelper.logEventWithLabel("check_deleted_media", "media_sticker")
                }
            }

            R.id.file_voice -> {
                // Passes the adapter position straight to the controller; this branch does not
                // call stopCurrent.
                fragment.audioPlayController.playItemAt(position)
            }

            R.id.file_selection,
            R.id.file_file_type,
            R.id.file_cb_container,
            R.id.file_cb_side -> {
                // When no dialog is shown, a tap on these ids does nothing.
                if (fragment.viewModel.dialogShown) {
                    fragment.notifyUpdater()
                }
            }

            R.id.file_cb -> {
                // Same as the selection ids, except that with no dialog shown the checkbox opens
                // the file.
                if (fragment.viewModel.dialogShown) {
                    fragment.notifyUpdater()
                } else {
                    fragment.openFile(position)
                }
            }

            R.id.file_content_iv -> {
                // Opens the file whether or not a dialog is shown.
                fragment.openFile(position)
            }
        }
    }

}
