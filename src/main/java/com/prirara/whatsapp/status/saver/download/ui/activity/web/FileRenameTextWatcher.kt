/*
 * Watches a rename field and marks the confirm button selected only when the typed name plus the
 * fixed suffix does not match an earlier successful download. Each non-empty edit writes the name
 * into the shared newFileName holder and into the DownloadBean, then asks the activity's view
 * model for a file with the same name and sets the button and tip from the answer.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity.web

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.prirara.whatsapp.status.saver.download.bean.DownloadBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class FileRenameTextWatcher(
    private val btnOk: TextView,
    private val activity: WhatsWebActivity,
    private val newFileName: Ref.ObjectRef<String>,
    private val downloadBean: DownloadBean,
    private val suffix: String,
    private val tvTips: TextView?) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Empty text only deselects the button, so newFileName and the bean keep the last
        // non-empty name.
        if (s.isNullOrEmpty()) {
            btnOk.isSelected = false
        } else {
            // The bean is updated before the lookup because the bean itself is the argument to
            // isSameNameFileExist.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                newFileName.element = s.toString()
                // Typing clip with suffix .mp4 stores clip.mp4.
                downloadBean.newFileName = "${newFileName.element}$suffix"
                val model = activity.viewModel
                val fileData = model.isSameNameFileExist(downloadBean)
                // A match blocks the name only if that download succeeded; no match, or a failed
                // one, accepts the name and hides the tip.
                if (fileData != null && fileData.downloadSuc) {
                    btnOk.isSelected = false
                    tvTips?.visibility = View.VISIBLE
                } else {
                    btnOk.isSelected = true
                    tvTips?.visibility = View.GONE
                }
            }
        }
    }
}
