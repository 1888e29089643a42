/*
 * Builds the update prompt. onCreate styles the window, inflates the update layout, asks
 * AppUpdateManager whether the user may dismiss the dialog, and then fills in the title, message
 * and action texts. The texts come from the first UpdateEntry whose label matches the device
 * language, and they are decoded from Base64 when the update is forced. Without such an entry,
 * each text falls back to a string resource. The subclass must be AppUpdateDialog and VB must be
 * DialogUpdateBinding, because onCreate casts to both; clicks on the update image go to
 * UpgradeClickListener, and dismissal goes to UpdateDismissListener.
 */
package app.download.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import ads.core.ByteStrings
import app.update.AppUpdateManager
import app.update.UpdateDismissListener
import app.update.UpdateEntry
import app.update.UpgradeClickListener
import app.update.AppUpdateEntity
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.databinding.DialogUpdateBinding
import com.prirara.whatsapp.status.saver.download.ui.dialog.AppUpdateDialog

/**
 * The theme defaults to ScreensDialogTheme, and callers may pass another theme resource.
 */
public abstract class BaseBindingDialog<VB : ViewBinding>(context: Context, themeResId: Int = R.style.ScreensDialogTheme) : Dialog(context, themeResId) {
    /**
     * Assigned in onCreate; reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: VB

    protected var TAG: String = javaClass.simpleName
    override fun onCreate(savedInstanceState: Bundle?) {
        // When window is null this styling is skipped. The transparent background drops the
        // theme's default frame, so only the inflated layout is drawn.
        window?.apply {
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(android.R.color.transparent)
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)

        }
        super.onCreate(savedInstanceState)
        // Any subclass other than AppUpdateDialog fails here with a ClassCastException.
        val viewInflater = (this@BaseBindingDialog as AppUpdateDialog)
        mBinding = DialogUpdateBinding.inflate(viewInflater.layoutInflater)
        setContentView((mBinding as DialogUpdateBinding).getRoot() as View)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        val activity: Activity = viewInflater.activity
        // When retention is allowed, the dialog goes fullscreen and is made not cancelable below.
        // Those two later setCancelable calls override the true values set just above, because the
        // last call wins.
        if (AppUpdateManager.instance.isAllowRetain()) {
            if (viewInflater.window != null) {
                viewInflater.window!!.getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            }
        }
        viewInflater.setCancelable(!AppUpdateManager.instance.isAllowRetain())
        viewInflater.setCanceledOnTouchOutside(!AppUpdateManager.instance.isAllowRetain())
        if ((viewInflater.mBinding as DialogUpdateBinding).ivUpdate != null) {
            (viewInflater.mBinding as DialogUpdateBinding).ivUpdate
                .setOnClickListener(UpgradeClickListener(viewInflater, activity))
        }
        val appUpdateManager: AppUpdateManager? = AppUpdateManager.instance
        // A null info or an empty entry list leaves targetEntry null, so every text falls back to
        // a resource.
        val versionInfo: AppUpdateEntity? = appUpdateManager!!.info
        var targetEntry: UpdateEntry? = null
        if (versionInfo != null) {
            val entries: List<UpdateEntry>? = versionInfo.entries
            if (entries?.isNotEmpty() == true) {
                val currentLanguage: String? =
                    activity.resources.getConfiguration().locale.language
                // first entry matching the device language; its texts may be Base64 encoded
                val iterator: Iterator<UpdateEntry> = entries.iterator()
                while (iterator.hasNext()) {
                    val entry: UpdateEntry = iterator.next()
                    // For example, the device language "en" matches a label "EN", because case is
                    // ignored.
                    if (entry.label.equals(currentLanguage, ignoreCase = true)) {
                        // Decoded values are written back onto the entry. If one field fails to
                        // decode, the exception is only printed, fields decoded before it keep
                        // their new values, and the entry is still used.
                        try {
                            entry.type = (
                                if (versionInfo.forced) String(
                                    Base64.decode(entry.type, Base64.NO_PADDING)
                                ) else entry.type
                            )
                            entry.url = (
                                if (versionInfo.forced) String(
                                    Base64.decode(entry.url, Base64.NO_PADDING)
                                ) else entry.url
                            )
                            entry.value = (
                                if (versionInfo.forced) String(
                                    Base64.decode(entry.value, Base64.NO_PADDING)
                                ) else entry.value
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        targetEntry = entry
                        // Stops at the first match, so later entries with the same label are never
                        // used.
                        break
                    }
                }
            }
        }
        // With an entry, the button shows its url field; otherwise the text is chosen by the
        // manager's action.
        if (viewInflater.actionText != null) {
            if (targetEntry != null) {
                viewInflater.actionText!!.text = targetEntry.url
            } else {
                when (appUpdateManager.getAction()) {
                    ByteStrings.xorDecode(byteArrayOf(), byteArrayOf()) ->
                        viewInflater.actionText!!.text = viewInflater.context.getString(R.string.dialog_download)

                    ByteStrings.xorDecode(byteArrayOf(), byteArrayOf()) ->
                        viewInflater.actionText!!.text = viewInflater.context.getString(R.string.dialog_download)

                    ByteStrings.xorDecode(byteArrayOf(), byteArrayOf()) ->
                        viewInflater.actionText!!.text = viewInflater.context.getString(R.string.dialog_download)

                    else ->
                        viewInflater.actionText!!.text = viewInflater.context.getString(R.string.dialog_download)
                }
            }
        }
        if (viewInflater.messageText != null) {
            if (targetEntry != null) {
                // With an entry, the message shows its type field; the fallback picks dialog_new
                // or dialog_update based on the action.
                viewInflater.messageText!!.text = targetEntry.type
            } else {
                when (appUpdateManager.getAction()) {
                    ByteStrings.xorDecode(byteArrayOf(), byteArrayOf()) ->
                        viewInflater.messageText!!.text = viewInflater.context.getString(R.string.dialog_new)

                    ByteStrings.xorDecode(byteArrayOf(), byteArrayOf()) ->
                        viewInflater.messageText!!.text = viewInflater.context.getString(R.string.dialog_new)

                    ByteStrings.xorDecode(byteArrayOf(), byteArrayOf()) ->
                        viewInflater.messageText!!.text = viewInflater.context.getString(R.string.dialog_update)

                    else ->
                        viewInflater.messageText!!.text = viewInflater.context.getString(R.string.dialog_new)
                }
            }
        }
        if (viewInflater.titleText != null) {
            if (targetEntry != null) {
                // With an entry, the title shows its value field; otherwise it shows the
                // dialog_version resource.
                viewInflater.titleText!!.text = targetEntry.value
            } else {
                viewInflater.titleText!!.text = viewInflater.context.getString(R.string.dialog_version)
            }
        }
        // Replaces any dismiss listener that was set before onCreate.
        viewInflater.setOnDismissListener(UpdateDismissListener(viewInflater))
    }
}
