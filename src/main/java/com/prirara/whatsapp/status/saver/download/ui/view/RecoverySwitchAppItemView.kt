/*
 * Selectable row with an icon, a name taken from XML attributes, and a container whose background
 * shows the selected state. setState switches the icon's selected flag and the container
 * background together.
 */
package com.prirara.whatsapp.status.saver.download.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.prirara.whatsapp.status.saver.download.R

class RecoverySwitchAppItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, 0) {

    private val icon: ImageView
    private val container: ConstraintLayout

    init {
        val view = inflate(context, R.layout.recovery_switch_app_item_view, this)
        // !! makes construction throw NullPointerException if the layout lacks either id.
        icon = view.findViewById<ImageView>(R.id.icon)!!
        container = view.findViewById<ConstraintLayout>(R.id.container)!!


        // Reads index 1 of the SwitchAppItemView2 styleable array as the name. If that attribute
        // is not set, getText returns null and the text is null.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.SwitchAppItemView2)
        val name = attributes.getText(1)
        view.findViewById<TextView>(R.id.name)!!.text = name
        // The TypedArray is recycled once the name has been read.
        attributes.recycle()
    }

    fun setState(selected: Boolean) {
        icon.isSelected = selected
        if (selected) {
            container?.setBackgroundResource(R.drawable.recovery_switch_app_item_container_bg)
        } else {
            // Unselected rows use the white color as their background.
            container?.setBackgroundResource(R.color.white)
        }
    }
}
