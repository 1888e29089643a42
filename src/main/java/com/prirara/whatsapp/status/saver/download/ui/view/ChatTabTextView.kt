package com.prirara.whatsapp.status.saver.download.ui.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ui.media.BadgeStyle.colorPink
import app.ui.media.BadgeStyle.colorWhite
import app.ui.media.BadgeStyle.cornerRadius
import app.ui.media.BadgeStyle.margin6
import app.ui.media.BadgeStyle.margin7
import app.ui.media.BadgeStyle.strokeWidth
import app.ui.media.BadgeStyle.textSize14
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper

class ChatTabTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    /** 未读消息数 */
    var unreadNum = 0
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fontMetrics = Paint.FontMetrics()

    init {
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = (Resources.getSystem().displayMetrics.scaledDensity * 10 + 0.5f).toInt().toFloat()
        paint.color = Color.parseColor("#FF395E")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (unreadNum == 0) return

        val top = top + margin6
        val left = width.toFloat()

        val badgeWidth: Int
        val badgeHeight: Int
        if (unreadNum / 10 > 0) {
            badgeWidth = DateHelper.dpToPxSystem(20f)
            badgeHeight = DateHelper.dpToPxSystem(14f)
        } else {
            badgeWidth = DateHelper.dpToPxSystem(14f)
            badgeHeight = DateHelper.dpToPxSystem(14f)
        }

        // draw RoundRect
        paint.color = colorPink
        canvas.drawRoundRect(
            left - badgeWidth,
            top.toFloat(),
            left,
            (top + badgeHeight).toFloat(),
            margin7.toFloat(),
            margin7.toFloat(),
            paint
        )

        if (unreadNum > 99) {
            paint.color = Color.WHITE
            val centerX = left - badgeWidth / 2f
            val centerY = top + (textSize14 / 2f)
            canvas.drawCircle(centerX, centerY, strokeWidth.toFloat(), paint)
            canvas.drawCircle(centerX - cornerRadius, centerY, strokeWidth.toFloat(), paint)
            canvas.drawCircle(centerX + cornerRadius, centerY, strokeWidth.toFloat(), paint)
        } else {
            paint.getFontMetrics(fontMetrics)
            paint.color = colorWhite
            canvas.drawText(unreadNum.toString(), left - badgeWidth / 2f, top + (textSize14 / 2f) - (fontMetrics.ascent + fontMetrics.descent) / 2, paint)
        }
    }
}
