/*
 * Shows the feedback screen. setViewBinding builds an ActivityFeedbackBinding by hand from the
 * inflated layout, and it fails at once if any required child view is missing. initView then
 * attaches the back and submit click listeners and watches the input text. As the text changes,
 * the watcher turns the submit control's selected state and text color on or off. Every access
 * casts binding to ActivityFeedbackBinding, so setViewBinding must keep returning that type.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.databinding.ActivityFeedbackBinding
import com.prirara.whatsapp.status.saver.download.ui.view.StatusBarView
import app.ui.listeners.FeedbackBackClickListener
import app.ui.listeners.FeedbackSubmitClickListener

/**
 * 反馈页面
 */

class FeedbackActivity : BaseActivity<ViewBinding>() {

    companion object {
        const val DEFAULT_REQUEST_CODE = 0

        /**
         * Builds an explicit intent with no extras or flags; the caller decides how to start it.
         */
        fun getCallingIntent(context: Context): Intent {
            val intent = Intent(context, FeedbackActivity::class.java)
            return intent
        }
    }

    /**
     * Each required child is looked up in a fixed order. The first lookup that returns null leaves
     * the run block early, with id still set to that view, so the code after the block can name
     * it. The id must be set before each lookup, or the error would name the wrong view.
     */
    override fun setViewBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_feedback, null, false)
        // id of the view being looked up, named in the exception if it is missing
        var id = R.id.cl_feedback_input
        run {
            val inputLayout = view.findViewById<ConstraintLayout>(id) ?: return@run
            id = R.id.et_feedback
            val inputText = view.findViewById<AppCompatEditText>(id) ?: return@run
            id = R.id.iv_back
            val backIcon = view.findViewById<ImageView>(id) ?: return@run
            id = R.id.sbv_feedback
            val statusBar = view.findViewById<StatusBarView>(id) ?: return@run
            id = R.id.tv_feedback_title
            val titleText = view.findViewById<TextView>(id) ?: return@run
            id = R.id.tv_main_text
            val submitText = view.findViewById<TextView>(id) ?: return@run
            id = R.id.sp_feedback_bottom
            val bottomSpace = view.findViewById<Space>(id) ?: return@run
            id = R.id.view_line
            val spaceView = view.findViewById<View>(id) ?: return@run
            // Arguments must follow the order of the ActivityFeedbackBinding constructor
            // parameters. The cast needs the layout's root to be a ConstraintLayout, or it throws
            // ClassCastException.
            val binding = ActivityFeedbackBinding(
                view as ConstraintLayout,
                inputLayout, inputText, backIcon, statusBar, titleText, submitText, bottomSpace, spaceView
            )
            return binding
        }
        // Reached only when a lookup failed. The returned name has the form "package:type/entry",
        // so the message shows which layout id is absent.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Both listeners get this activity, so they can act on it when clicked.
     */
    override fun initView(savedInstanceState: Bundle?) {
        (binding as ActivityFeedbackBinding).ivClose.setOnClickListener(FeedbackBackClickListener(this))
        (binding as ActivityFeedbackBinding).lin3Bl.setOnClickListener(FeedbackSubmitClickListener(this))

        (binding as ActivityFeedbackBinding).et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Text with any non-whitespace character selects the submit control and colors it
            // white. Null, empty or whitespace-only text such as "   " deselects it and uses
            // screens_text_secondary.
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrBlank()) {
                    (binding as ActivityFeedbackBinding).lin3Bl.isSelected = true
                    (binding as ActivityFeedbackBinding).lin3Bl.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.white,
                            theme
                        )
                    )
                } else {
                    (binding as ActivityFeedbackBinding).lin3Bl.isSelected = false
                    (binding as ActivityFeedbackBinding).lin3Bl.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.screens_text_secondary,
                            theme
                        )
                    )
                }
            }

        })
    }
}
