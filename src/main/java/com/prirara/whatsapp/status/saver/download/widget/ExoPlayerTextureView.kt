/*
 * Shrinks the measured size so a video keeps its aspect ratio inside the space the parent grants;
 * until videoWidth and videoHeight are both nonzero, the normal TextureView measure stands.
 */
package com.prirara.whatsapp.status.saver.download.widget

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

class ExoPlayerTextureView(context: Context, attrs: AttributeSet?) : TextureView(context, attrs) {
    var videoWidth = 0
    var videoHeight = 0

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        if (videoWidth != 0 && videoHeight != 0) {
            var measuredWidth: Int
            var measuredHeight: Int
            // A video wider than the view fits the width: 1920x1080 in a 1080x1920 view compares
            // 1.78 to 0.56, giving 1080 wide by 607 tall.
            if ((videoWidth.toFloat() / videoHeight) > (getMeasuredWidth().toFloat() / getMeasuredHeight())) {
                measuredWidth = getMeasuredWidth()
                measuredHeight = (measuredWidth.toFloat() / videoWidth * videoHeight).toInt()
            } else {
                measuredHeight = getMeasuredHeight()
                measuredWidth = (measuredHeight.toFloat() / videoHeight * videoWidth).toInt()
            }
            setMeasuredDimension(measuredWidth, measuredHeight)
        }
    }
}
