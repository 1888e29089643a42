/*
 * Wraps a Spinner filled from the media_type_names string array and forwards each selection to
 * selectCallback as a type code plus the display name. The chosen position indexes both the names
 * array and TYPES, so the two must stay the same length and in the same order.
 */
package com.prirara.whatsapp.status.saver.download.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.databinding.LayoutMediaSpinnerBinding

/**
 * 下拉列表: the media type filter of the Media tab. Choosing an entry tells selectCallback its type
 * code: 4096 all, 1 images, 2 videos, 4 voice notes, 8 audio, 16 documents, 32 stickers.
 */
class MediaSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * While this is null, selections are dropped. A Spinner reports position 0 when it is first
     * laid out, so setting this early lets the caller receive that initial selection.
     */
    var selectCallback: MediaTypeSelector.SelectCallback? = null

    val binding: LayoutMediaSpinnerBinding =
        LayoutMediaSpinnerBinding.bind(inflate(context, R.layout.layout_media_spinner, this))

    init {
        val names = resources.getStringArray(R.array.media_type_names)
        binding.spinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, names)
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // forceUpdate and buryChooseAllPoint take their false defaults here. If the names
                // array is longer than TYPES, a position past the end of TYPES throws
                // ArrayIndexOutOfBoundsException.
                selectCallback?.onSelected(TYPES[position], names[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    companion object {
        @JvmField
        val TYPES = intArrayOf(4096, 1, 2, 4, 8, 16, 32)
    }
}
