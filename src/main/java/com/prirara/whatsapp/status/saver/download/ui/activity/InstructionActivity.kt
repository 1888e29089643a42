/*
 * Shows the instruction screen of numbered steps. setViewBinding builds an
 * ActivityInstructionBinding by hand from the inflated layout and throws if any of its required
 * views is missing. onResume checks notification listener access each time the screen comes to the
 * front. That check swaps which of ivTwo and group2 is visible, so the screen reflects a
 * permission granted elsewhere without being recreated. initView attaches the back and permission
 * click listeners, and every access casts binding to ActivityInstructionBinding.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.databinding.ActivityInstructionBinding
import com.prirara.whatsapp.status.saver.download.model.helper.PermissionHelper
import app.ui.listeners.InstructionBackListener
import app.ui.listeners.InstructionPermissionListener

class InstructionActivity : BaseActivity<ViewBinding>() {

    companion object {
        /**
         * Builds an explicit intent with no extras or flags for opening this screen.
         */
        fun getCallingIntent(context: Context): Intent {
            val intent = Intent(context, InstructionActivity::class.java)
            return intent
        }
    }

    /**
     * Thirty-one child views are looked up in a fixed order, with id updated before each lookup.
     * The first null result leaves the run block with id still naming the missing view, and the
     * exception below reports it.
     */
    override fun setViewBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_instruction, null, false)
        // id of the view being looked up, named in the exception if it is missing
        var id = R.id.content_layout
        run {
            val contentLayout = view.findViewById<ConstraintLayout>(id) ?: return@run
            id = R.id.cl_first
            val stepLayout1 = view.findViewById<ConstraintLayout>(id) ?: return@run
            id = R.id.cl_second
            val stepLayout2 = view.findViewById<ConstraintLayout>(id) ?: return@run
            id = R.id.cl_third
            val stepLayout3 = view.findViewById<ConstraintLayout>(id) ?: return@run
            id = R.id.cl_fourth
            val stepLayout4 = view.findViewById<ConstraintLayout>(id) ?: return@run
            id = R.id.cl_fifth
            val stepLayout5 = view.findViewById<ConstraintLayout>(id) ?: return@run
            // The two Group views are ConstraintLayout helpers, so setting their visibility also
            // applies to the views they reference. onResume relies on this when it shows or hides
            // group2.
            id = R.id.instruction_group_first
            val firstGroup = view.findViewById<Group>(id) ?: return@run
            id = R.id.instruction_group_second
            val secondGroup = view.findViewById<Group>(id) ?: return@run
            id = R.id.iv_back
            val backIcon = view.findViewById<ImageView>(id) ?: return@run
            id = R.id.iv_step_one
            val stepIcon1 = view.findViewById<ImageView>(id) ?: return@run
            id = R.id.iv_step_two
            val stepIcon2 = view.findViewById<ImageView>(id) ?: return@run
            id = R.id.iv_step_three
            val stepIcon3 = view.findViewById<ImageView>(id) ?: return@run
            id = R.id.iv_step_four
            val stepIcon4 = view.findViewById<ImageView>(id) ?: return@run
            id = R.id.sp_step_1
            val stepSpace1 = view.findViewById<Space>(id) ?: return@run
            id = R.id.sp_step_2
            val stepSpace2 = view.findViewById<Space>(id) ?: return@run
            id = R.id.sp_step_3
            val stepSpace3 = view.findViewById<Space>(id) ?: return@run
            id = R.id.sp_step_4
            val stepSpace4 = view.findViewById<Space>(id) ?: return@run
            id = R.id.sp_step_5
            val stepSpace5 = view.findViewById<Space>(id) ?: return@run
            id = R.id.tv_instruction_action
            val actionText = view.findViewById<TextView>(id) ?: return@run
            id = R.id.tv_step_number_1
            val stepNumber1 = view.findViewById<TextView>(id) ?: return@run
            id = R.id.tv_step_number_2
            val stepNumber2 = view.findViewById<TextView>(id) ?: return@run
            id = R.id.tv_step_number_3
            val stepNumber3 = view.findViewById<TextView>(id) ?: return@run
            id = R.id.tv_step_number_4
            val stepNumber4 = view.findViewById<TextView>(id) ?: return@run
            id = R.id.tv_step_number_5
            val stepNumber5 = view.findViewById<TextView>(id) ?: return@run
            id = R.id.tv_step_text_1
            val stepText1 = view.findViewById<TextView>(id) ?: return@run
            id = R.id.tv_step_text_2
            val stepText2 = view.findViewById<TextView>(id) ?: return@run
            id = R.id.tv_step_text_3
            val stepText3 = view.findViewById<TextView>(id) ?: return@run
            id = R.id.tv_step_text_4
            val stepText4 = view.findViewById<TextView>(id) ?: return@run
            id = R.id.tv_step_text_5
            val stepText5 = view.findViewById<TextView>(id) ?: return@run
            id = R.id.premium_space_2
            val tipText = view.findViewById<TextView>(id) ?: return@run
            id = R.id.view_line
            val spaceView = view.findViewById<View>(id) ?: return@run
            // The 32 arguments, the root and then the 31 children, must stay in the order of the
            // ActivityInstructionBinding constructor parameters. Swapping two views of the same
            // type would compile but bind the wrong view. The root cast fails with
            // ClassCastException if the layout root is not a ConstraintLayout.
            val binding = ActivityInstructionBinding(
                view as ConstraintLayout,
                contentLayout, stepLayout1, stepLayout2, stepLayout3,
                stepLayout4, stepLayout5, firstGroup, secondGroup, backIcon,
                stepIcon1, stepIcon2, stepIcon3, stepIcon4, stepSpace1,
                stepSpace2, stepSpace3, stepSpace4, stepSpace5, actionText,
                stepNumber1, stepNumber2, stepNumber3, stepNumber4, stepNumber5,
                stepText1, stepText2, stepText3, stepText4, stepText5,
                tipText, spaceView
            )
            return binding
        }
        // Reached only after a failed lookup. The resource name, in the form "package:type/entry",
        // is put in the exception so the missing layout id can be found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Runs on first display and on every return to this screen. If notification listener access is
     * enabled, ivTwo is hidden and group2 is shown; if it is not, the reverse. The two branches
     * always leave exactly one of them visible.
     */
    override fun onResume() {
        super.onResume()
        if (PermissionHelper.isNotificationListenerEnabled()){
            (binding as ActivityInstructionBinding).ivTwo.visibility = View.GONE
            (binding as ActivityInstructionBinding).group2.visibility =View.VISIBLE
        }else{
            (binding as ActivityInstructionBinding).ivTwo.visibility = View.VISIBLE
            (binding as ActivityInstructionBinding).group2.visibility =View.GONE
        }
    }

    /**
     * Both listeners are given this activity, so the back and permission actions run against it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        (binding as ActivityInstructionBinding).ivFour.setOnClickListener(InstructionBackListener(this))
        (binding as ActivityInstructionBinding).tvTitleText1.setOnClickListener(InstructionPermissionListener(this))
    }

}
