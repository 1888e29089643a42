/*
 * Full-size touch layer with one 48dp-high strip child laid at its top edge. Taps on the strip go
 * to an AddTimeClickListener, and taps anywhere else on this view go to a
 * TimeExpiredClickListener. setAnchor records a horizontal offset and requests layout, and
 * onLayout then places the strip at that offset. onMeasure takes all the space offered and
 * measures the strip with its margins.
 */
package com.prirara.whatsapp.status.saver.download.chat

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.ad.dialog.AddTimeClickListener
import app.ad.dialog.TimeExpiredClickListener
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper

class ExpiredTimeInterceptView(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {
    interface OnTimeExpiredIntercept {
        fun onShowTimeExpiredView()
        fun onAddTime()
    }

    var onTimeExpiredIntercept: OnTimeExpiredIntercept? = null

    private var anchorX = defaultValue   // X của overlayView

    private val overlayView = View(context).apply {
        setOnClickListener(AddTimeClickListener(this@ExpiredTimeInterceptView))
        layoutParams = MarginLayoutParams(-1, DateHelper.dpToPxSystem(48f))
    }

    init {

        addView(overlayView)
        setOnClickListener(TimeExpiredClickListener(this@ExpiredTimeInterceptView))
    }

    /**
     * measureChildWithMargins expects MarginLayoutParams, so children inflated from XML must get
     * that type rather than plain ViewGroup params.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(getContext(), attrs)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // đặt overlayView ở vị trí X của anchorView, sát mép trên
        overlayView.layout(
            anchorX,
            defaultValue,
            anchorX + overlayView.measuredWidth,
            defaultValue + overlayView.measuredHeight
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // đo kích thước của overlayView

        measureChildWithMargins(overlayView, widthMeasureSpec, 0, heightMeasureSpec, 0)

        // tự chiếm toàn bộ kích thước được cấp
        setMeasuredDimension(widthSize, heightSize)
    }


    /**
     * Call this to align overlayView horizontally with anchorView
     */
    fun setAnchor(anchorView: View) {
        // The X from getLocationInWindow is in window coordinates but is used as the strip's left
        // offset inside this view, so the strip lines up with anchorView only when this view's
        // left edge sits at window x 0.
        val loc = IntArray(2)
        anchorView.getLocationInWindow(loc) // vị trí X của view trong window

        anchorX = loc[0]

        requestLayout()
    }
    companion object{
        const val defaultValue = 0
    }

}
