/*
 * A fragment-based dialog with allow and deny buttons, added to an activity's content view.
 * showDialog returns null and shows nothing when RecoveryFunctionView.hasEnteredRecovery() is true
 * or the activity is not an AppCompatActivity. Otherwise it adds the fragment to
 * android.R.id.content in a back-stacked transaction and logs a show event. onCreateView inflates
 * and binds the layout, and onViewCreated attaches RecoveryAllowClick and RecoveryDenyClick, each
 * given this fragment.
 */
package com.prirara.whatsapp.status.saver.download.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.databinding.LayoutNewRecoveryFunctionBinding
import com.prirara.whatsapp.status.saver.download.ui.view.RecoveryFunctionView
import com.app.sdk.common.analytics.AnalyticsHelper
import app.download.ui.dialog.RecoveryAllowClick
import app.download.ui.dialog.RecoveryDenyClick

class NewRecoveryFunctionDialog(private val onLoadingCallBack: OnLoadingCallBack? = null) :
    DialogFragment() {
    /**
     * Set in onCreateView, so reading it any earlier throws.
     */
    private lateinit var binding: LayoutNewRecoveryFunctionBinding

    interface OnLoadingCallBack {
        fun onExceed()
        fun onDismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the title bar from any dialog window this fragment creates.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_new_recovery_function, container, false)
        binding = LayoutNewRecoveryFunctionBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.allowText.setOnClickListener(RecoveryAllowClick(this))
        binding.denyText.setOnClickListener(RecoveryDenyClick(this))
    }

    companion object {

        fun showDialog(
            activity: Activity,
            loadingCallBack: OnLoadingCallBack?
        ): NewRecoveryFunctionDialog? {
            // Once recovery has been entered, nothing is shown, so callers must handle a null
            // result.
            if (RecoveryFunctionView.hasEnteredRecovery()) {
                return null
            }
            if (activity is AppCompatActivity) {
                val fragmentManager = activity.supportFragmentManager
                val fragment = NewRecoveryFunctionDialog(null)
                val transaction = fragmentManager.beginTransaction()
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                // addToBackStack(null) lets the back button pop this fragment off the content
                // view.
                transaction.add(android.R.id.content, fragment).addToBackStack(null).commit()
                // Logged only when the fragment has actually been added, using the event
                // noti_permission with the label show.
                AnalyticsHelper.logEventWithLabel("noti_permission", "show")
                return fragment
            }
            // An activity that is not an AppCompatActivity has no supportFragmentManager, so
            // nothing is shown.
            return null
        }
    }
}
