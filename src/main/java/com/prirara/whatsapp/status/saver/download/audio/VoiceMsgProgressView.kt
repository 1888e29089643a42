/*
 * Draws a voice message as a row of short vertical bars and lets the user drag across it to seek.
 * onMeasure builds up to 33 bar rectangles from the view size and stores them in bars. onDraw
 * paints each bar in the played or unplayed colour by comparing its right edge with progressRatio
 * times the width. Playback code sets progress through updateProgress. A touch sets progressRatio
 * directly, sets seeking so that onDraw draws a round knob near touchX, and reports to
 * onSeekChangeListener. Nothing is painted until onMeasure has filled bars.
 */
package com.prirara.whatsapp.status.saver.download.audio

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat

import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper

import app.media.model.DimenConstants
import app.media.model.PlayerCallback

import kotlin.math.abs
import kotlin.math.min

class VoiceMsgProgressView : View {
    private val TAG = VoiceMsgProgressView::class.java.simpleName
    /**
     * Bar rectangles indexed by bar position. onMeasure fills indices 0..barTotalNumber, at most
     * 32, and reuses any RectF already stored. onDraw skips null slots.
     */
    private val bars = arrayOfNulls<RectF>(36)
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * onMeasure overwrites this with dzWidth, the empty space between one bar's right edge and the
     * next bar's left edge, since each rect is only LINE_WIDTH_SMALL wide. onDraw compares it with
     * 7 dp to choose the knob style.
     */
    private var barWidth: Float = DimenConstants.LINE_WIDTH_LARGE

    @ColorInt
    private var unplayedColor: Int = 0

    @ColorInt
    private var playedColor: Int = 0
    /**
     * Highest bar index that onDraw visits, and onDraw's loop includes it. onMeasure caps it at
     * barTotalNumber.
     */
    private var visibleCount = 0
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL. While it is true, onDraw replaces
     * the bar or bars under touchX with a knob.
     */
    private var seeking = false
    private var touchX = 0f
    private var baseY = 0f
    /**
     * Fraction of the width drawn in playedColor. updateProgress sets it to percent / 100, and a
     * touch sets it to x / width.
     */
    private var progressRatio = 0f
    var onSeekChangeListener: PlayerCallback? = null
        set(value) {
            field = value
        }
    var progress: Int = 0
    var audioDurationMs: Long = 0
    /**
     * Passed unchanged to onProgressChanged on ACTION_DOWN.
     */
    var position = 0

    constructor(context: Context, attr: AttributeSet?) : super(
        context,
        attr
    ) {
        // Styleable index 0 is read as the unplayed colour and index 1 as the played colour, each
        // with a default colour resource. recycle must come after both reads.
        val typedArray = context.obtainStyledAttributes(
            attr,
            R.styleable.VoiceMsgProgressView
        )

        val unplayedColorRes =
            typedArray.getResourceId(0, R.color.recovery_voice_unplayed)
        val playedColorRes = typedArray.getResourceId(1, R.color.recovery_voice_played)
        unplayedColor = ResourcesCompat.getColor(resources, unplayedColorRes, null)
        playedColor = ResourcesCompat.getColor(resources, playedColorRes, null)
        typedArray.recycle()
    }

    /**
     * Gives a fixed height for bar indices 0..32, each a dp value passed through
     * DateHelper.dpToPxSystem. onMeasure uses the result for the bar's height. Any other index
     * returns 0, which would give a bar of zero height.
     */
    fun getBarHeight(position: Int): Int {
        return when (position) {
            0 -> DateHelper.dpToPxSystem(5.23f)
            1 -> DateHelper.dpToPxSystem(4.37f)
            2 -> DateHelper.dpToPxSystem(5.67f)
            3 -> DateHelper.dpToPxSystem(3.93f)
            4 -> DateHelper.dpToPxSystem(5.23f)
            5 -> DateHelper.dpToPxSystem(3.93f)
            6 -> DateHelper.dpToPxSystem(3.93f)
            7 -> DateHelper.dpToPxSystem(3.93f)
            8 -> DateHelper.dpToPxSystem(3.93f)
            9 -> DateHelper.dpToPxSystem(3.93f)
            10 -> DateHelper.dpToPxSystem(4.8f)
            11 -> DateHelper.dpToPxSystem(3.93f)
            12 -> DateHelper.dpToPxSystem(3.93f)
            13 -> DateHelper.dpToPxSystem(3.93f)
            14 -> DateHelper.dpToPxSystem(4.8f)
            15 -> DateHelper.dpToPxSystem(3.93f)
            16 -> DateHelper.dpToPxSystem(3.93f)
            17 -> DateHelper.dpToPxSystem(3.93f)
            18 -> DateHelper.dpToPxSystem(4.8f)
            19 -> DateHelper.dpToPxSystem(3.93f)
            20 -> DateHelper.dpToPxSystem(3.93f)
            21 -> DateHelper.dpToPxSystem(4.8f)
            22 -> DateHelper.dpToPxSystem(3.93f)
            23 -> DateHelper.dpToPxSystem(4.8f)
            24 -> DateHelper.dpToPxSystem(3.93f)
            25 -> DateHelper.dpToPxSystem(3.93f)
            26 -> DateHelper.dpToPxSystem(3.93f)
            27 -> DateHelper.dpToPxSystem(3.93f)
            28 -> DateHelper.dpToPxSystem(4.8f)
            29 -> DateHelper.dpToPxSystem(5.67f)
            30 -> DateHelper.dpToPxSystem(3.93f)
            31 -> DateHelper.dpToPxSystem(3.93f)
            32 -> DateHelper.dpToPxSystem(3.93f)
            else -> 0
        }
    }

    /**
     * status is read as a percent. For example, status 50 with audioDuration 45000 gives 0.5. Any
     * duration under 1000 makes audioDuration / 1000 equal 0 in integer division, which forces the
     * ratio to 0 even though progress still stores status.
     */
    fun updateProgress(status: Int, audioDuration: Long) {
        this.progress = status
        progressRatio = if (audioDuration / 1000 == 0L) {
            0f
        } else {
            status / 100f
        }
        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // For example, a ratio of 0.5 on a 300 px view gives 150, so every bar whose right edge is
        // at or below 150 is painted as played.
        val progressWidth = progressRatio * width
        // set when the seek oval has been drawn over the following bar
        var skipNext = false
        // The range is inclusive, so the bar at index visibleCount is drawn too. onMeasure can
        // fill that slot because its own loop runs up to barTotalNumber.
        for (i in 0..visibleCount) {
            if (skipNext) {
                skipNext = false
                continue
            }
            val rectF = bars[i] ?: continue

            // The paint colour is chosen once per bar. Whatever this iteration draws, whether a
            // bar, the neighbouring bar or a knob, uses this bar's colour.
            if (rectF.right <= progressWidth) {
                paint.color = playedColor
            } else {
                paint.color = unplayedColor
            }
            if (seeking) {
                val threshold = DateHelper.dpToPxSystem(2.67f)
                // Wide-gap style: the knob is a circle of diameter RADIUS_LARGE centred on one of
                // the pair of bars i and i + 1 that spans touchX. The other bar of the pair is
                // drawn normally. skipNext is not set here. At index visibleCount, nothing is
                // drawn in this style.
                if (barWidth > DateHelper.dpToPxSystem(7f)) {
                    if (i < visibleCount) {
                        val nextRectF = bars.getOrNull(i + 1)
                        if (nextRectF != null && touchX >= rectF.left && touchX <= nextRectF.right) {
                            // If the touch is closer to this bar's right edge than to its left
                            // edge, the circle goes on this bar. Otherwise it goes on the next
                            // bar.
                            if (abs(touchX - rectF.right) < abs(rectF.left - touchX)) {
                                paint.let { paint ->
                                    canvas.drawOval(
                                        rectF.left - (DimenConstants.RADIUS_LARGE - rectF.width()) / 2,
                                        (height - DimenConstants.RADIUS_LARGE) / 2,
                                        rectF.right + (DimenConstants.RADIUS_LARGE - rectF.width()) / 2,
                                        (height - DimenConstants.RADIUS_LARGE) / 2 + DimenConstants.RADIUS_LARGE,
                                        paint
                                    )
                                }
                                canvas.drawRoundRect(
                                    nextRectF,
                                    DimenConstants.LINE_WIDTH_TINY,
                                    DimenConstants.LINE_WIDTH_TINY,
                                    this@VoiceMsgProgressView.paint
                                )
                            } else {
                                paint.let { paint ->
                                    canvas.drawOval(
                                        nextRectF.left - (DimenConstants.RADIUS_LARGE - nextRectF.width()) / 2,
                                        (height - DimenConstants.RADIUS_LARGE) / 2,
                                        nextRectF.right + (DimenConstants.RADIUS_LARGE - nextRectF.width()) / 2,
                                        (height - DimenConstants.RADIUS_LARGE) / 2 + DimenConstants.RADIUS_LARGE,
                                        paint
                                    )
                                }
                                canvas.drawRoundRect(
                                    rectF,
                                    DimenConstants.LINE_WIDTH_TINY,
                                    DimenConstants.LINE_WIDTH_TINY,
                                    this@VoiceMsgProgressView.paint
                                )
                            }
                        } else {
                            canvas.drawRoundRect(
                                rectF,
                                DimenConstants.LINE_WIDTH_TINY,
                                DimenConstants.LINE_WIDTH_TINY,
                                this@VoiceMsgProgressView.paint
                            )
                        }
                    }
                } else if (visibleCount >= 2 && i < visibleCount - 1) {
                    // Narrow-gap style, for pairs up to index visibleCount - 1. The !! relies on
                    // onMeasure having filled every slot up to visibleCount. Only the first pair
                    // counts a touch from its left edge. Later pairs count touchX only when it
                    // lies right of bar i, so each touch position matches a single pair.
                    val nextRectF = bars[i + 1]!!
                    val isTouching = if (i == 0) {
                        touchX >= rectF.left && touchX <= nextRectF.right
                    } else touchX > rectF.right && touchX <= nextRectF.right
                    if (isTouching) {
                        // The knob is centred in the gap between the two bars and vertically in
                        // the view.
                        val xMid = (rectF.right + nextRectF.left) / 2
                        canvas.drawOval(
                            xMid - DimenConstants.RADIUS_LARGE / 2,
                            (height - DimenConstants.RADIUS_LARGE) / 2,
                            xMid + DimenConstants.RADIUS_LARGE / 2,
                            (height - DimenConstants.RADIUS_LARGE) / 2 + DimenConstants.RADIUS_LARGE,
                            paint
                        )
                        // The knob stands in for both bars, so bar i + 1 is not drawn on the next
                        // pass.
                        skipNext = true
                    } else {
                        canvas.drawRoundRect(
                            rectF,
                            DimenConstants.LINE_WIDTH_TINY,
                            DimenConstants.LINE_WIDTH_TINY,
                            this@VoiceMsgProgressView.paint
                        )
                    }
                } else if (visibleCount >= 2) {
                    // Covers the last two indices, where no following pair exists. A bar is drawn
                    // only when the touch lies at or left of the previous bar's right edge. When
                    // visibleCount is under 2, nothing is drawn while seeking.
                    val prevRectF = bars[i - 1]!!
                    if (touchX <= prevRectF.right) {
                        canvas.drawRoundRect(
                            rectF,
                            DimenConstants.LINE_WIDTH_TINY,
                            DimenConstants.LINE_WIDTH_TINY,
                            this@VoiceMsgProgressView.paint
                        )
                    }
                }
            } else {
                canvas.drawRoundRect(
                    rectF,
                    DimenConstants.LINE_WIDTH_TINY,
                    DimenConstants.LINE_WIDTH_TINY,
                    this@VoiceMsgProgressView.paint
                )
            }
        }
    }

    override fun onMeasure(measuredWidth: Int, measuredHeight: Int) {
        super.onMeasure(measuredWidth, measuredHeight)
        val viewWidth = MeasureSpec.getSize(measuredWidth)
        val viewHeight = MeasureSpec.getSize(measuredHeight)
        val maxBarTotal = 32
        // Example: with a width of 250 px, LINE_WIDTH_LARGE + LINE_WIDTH_SMALL of 10 and
        // LINE_WIDTH_SMALL of 2, the count is min(25, 32) = 25. dzWidth is then (250 - 2 * 26) /
        // 25 = 7.92.
        val barTotalNumber = min((viewWidth / (DimenConstants.LINE_WIDTH_LARGE + DimenConstants.LINE_WIDTH_SMALL)).toInt(), maxBarTotal)
        val dzWidth =
            (viewWidth - DimenConstants.LINE_WIDTH_SMALL * (barTotalNumber + 1)) / barTotalNumber
        barWidth = dzWidth.toFloat()
        var leftMargin = 0f
        baseY = viewHeight.toFloat() - DateHelper.dpToPxSystem(20f)
        var i = 0
        visibleCount = 0
        // Continuing the example, each bar starts 9.92 px after the previous one. Bar 25 starts at
        // 248 and ends at 250, so 26 rects are laid out, and visibleCount is then capped to 25.
        while (leftMargin + DimenConstants.LINE_WIDTH_SMALL <= viewWidth && i <= barTotalNumber) {
            val rect = bars[i]
            val rightMargin = leftMargin + DimenConstants.LINE_WIDTH_SMALL
            // baseY becomes the bar's bottom edge, offset so that its centre sits at viewHeight /
            // 2. This vertically centres every bar, whatever its height.
            this.baseY = viewHeight - (viewHeight - getBarHeight(i)) / 2f
            if (rect != null) {
                rect.left = leftMargin
                rect.top = this.baseY - getBarHeight(i)
                rect.right = rightMargin
                rect.bottom = this.baseY
            } else {
                bars[i] = RectF(
                    leftMargin,
                    this.baseY - getBarHeight(i),
                    rightMargin,
                    this.baseY
                )
            }
            // The step is the gap plus the bar width, so the bars stay evenly spaced.
            leftMargin += dzWidth + DimenConstants.LINE_WIDTH_SMALL
            i++
        }
        visibleCount = i
        // The loop can end with i = barTotalNumber + 1, and this cap brings it back to the last
        // index that was filled.
        if (visibleCount >= barTotalNumber) visibleCount = barTotalNumber
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                seeking = true
                touchX = motionEvent.x
                // Keeps the parent from taking the drag, so that MOVE events keep arriving here.
                parent.requestDisallowInterceptTouchEvent(true)
                // Seeking draws the played part straight from the finger position, without waiting
                // for updateProgress.
                progressRatio = motionEvent.x / width
                invalidate()
                // The listener is first told which position is being touched, then receives the
                // touch ratio through onVolumeChanged.
                onSeekChangeListener?.onProgressChanged(position)
                onSeekChangeListener?.onVolumeChanged(motionEvent.x / width)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                seeking = true
                touchX = motionEvent.x
                progressRatio = motionEvent.x / width
                invalidate()
                onSeekChangeListener?.onVolumeChanged(progressRatio)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Clearing seeking removes the knob. progressRatio keeps the last touch value
                // until updateProgress changes it.
                seeking = false
                touchX = 0f
                invalidate()
                onSeekChangeListener?.onResume()
                return true
            }
        }
        // Every event is consumed, so the view receives the whole gesture.
        return true
    }
}
