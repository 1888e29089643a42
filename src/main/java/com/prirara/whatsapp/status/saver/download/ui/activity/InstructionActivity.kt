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
import com.prirara.whatsapp.status.saver.download.databinding.ActivityInstructionBinding
import com.prirara.whatsapp.status.saver.download.model.helper.PermissionHelper
import app.ui.listeners.InstructionBackListener
import app.ui.listeners.InstructionPermissionListener

class InstructionActivity : BaseActivity<ViewBinding>() {

    companion object {
        fun getCallingIntent(context: Context): Intent {
            val intent = Intent(context, InstructionActivity::class.java)
            return intent
        }
    }

    /**
     * Builds the binding from 31 views looked up by id. Any missing view aborts with a
     * NullPointerException that names it.
     */
    override fun setViewBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131558440, null, false)
        // id of the view being looked up, named in the exception if it is missing
        var id = 2131362036
        // Each lookup leaves run early when its view is missing. id then holds the id that failed,
        // and the code after the block reports it.
        run {
            val contentLayout = view.findViewById<ConstraintLayout>(id) ?: return@run
            id = 2131362042
            val stepLayout1 = view.findViewById<ConstraintLayout>(id) ?: return@run
            id = 2131362043
            val stepLayout2 = view.findViewById<ConstraintLayout>(id) ?: return@run
            id = 2131362044
            val stepLayout3 = view.findViewById<ConstraintLayout>(id) ?: return@run
            id = 2131362045
            val stepLayout4 = view.findViewById<ConstraintLayout>(id) ?: return@run
            id = 2131362046
            val stepLayout5 = view.findViewById<ConstraintLayout>(id) ?: return@run
            id = 2131362208
            val firstGroup = view.findViewById<Group>(id) ?: return@run
            id = 2131362209
            val secondGroup = view.findViewById<Group>(id) ?: return@run
            id = 2131362283
            val backIcon = view.findViewById<ImageView>(id) ?: return@run
            id = 2131362315
            val stepIcon1 = view.findViewById<ImageView>(id) ?: return@run
            id = 2131362316
            val stepIcon2 = view.findViewById<ImageView>(id) ?: return@run
            id = 2131362317
            val stepIcon3 = view.findViewById<ImageView>(id) ?: return@run
            id = 2131362318
            val stepIcon4 = view.findViewById<ImageView>(id) ?: return@run
            id = 2131362878
            val stepSpace1 = view.findViewById<Space>(id) ?: return@run
            id = 2131362879
            val stepSpace2 = view.findViewById<Space>(id) ?: return@run
            id = 2131362880
            val stepSpace3 = view.findViewById<Space>(id) ?: return@run
            id = 2131362881
            val stepSpace4 = view.findViewById<Space>(id) ?: return@run
            id = 2131362882
            val stepSpace5 = view.findViewById<Space>(id) ?: return@run
            id = 2131363033
            val actionText = view.findViewById<TextView>(id) ?: return@run
            id = 2131363084
            val stepNumber1 = view.findViewById<TextView>(id) ?: return@run
            id = 2131363085
            val stepNumber2 = view.findViewById<TextView>(id) ?: return@run
            id = 2131363086
            val stepNumber3 = view.findViewById<TextView>(id) ?: return@run
            id = 2131363087
            val stepNumber4 = view.findViewById<TextView>(id) ?: return@run
            id = 2131363088
            val stepNumber5 = view.findViewById<TextView>(id) ?: return@run
            id = 2131363144
            val stepText1 = view.findViewById<TextView>(id) ?: return@run
            id = 2131363145
            val stepText2 = view.findViewById<TextView>(id) ?: return@run
            id = 2131363146
            val stepText3 = view.findViewById<TextView>(id) ?: return@run
            id = 2131363147
            val stepText4 = view.findViewById<TextView>(id) ?: return@run
            id = 2131363148
            val stepText5 = view.findViewById<TextView>(id) ?: return@run
            id = 2131363154
            val tipText = view.findViewById<TextView>(id) ?: return@run
            id = 2131363204
            val spaceView = view.findViewById<View>(id) ?: return@run
            // Arguments must follow the binding constructor's parameter order. Many neighbours
            // share a type, such as the five step layouts or the five step texts. Swapping two of
            // them would still compile but would bind the wrong views.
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
        // Reached only when a lookup failed. id is the id of the view that was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Checked on every resume, not once at creation. A change in notification listener access made
     * while this screen was in the background therefore shows when it returns. Exactly one of
     * firstGroup and secondGroup is visible at a time.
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

    override fun initView(savedInstanceState: Bundle?) {
        (binding as ActivityInstructionBinding).ivFour.setOnClickListener(InstructionBackListener(this))
        (binding as ActivityInstructionBinding).tvTitleText1.setOnClickListener(InstructionPermissionListener(this))
    }

}
