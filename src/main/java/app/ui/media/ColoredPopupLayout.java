/*
 * Draws a popup panel as a FrameLayout with a solid background rectangle and two children, a
 * header row and a footer frame. The constructor adds the header first and the footer second.
 * onLayout relies on that order: it places child 0 as the header and child 1 as the footer, both
 * shifted right by offset. The fill starts from a color resource and can be replaced through
 * setCustomBackgroundColor.
 */
package app.ui.media;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

public class ColoredPopupLayout extends FrameLayout {
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG; this paint fills the whole view before any child draws.
     */
    public Paint backgroundPaint = new Paint(1);
    public FrameLayout footerView;
    public LinearLayout headerView;
    /**
     * Horizontal shift in pixels applied to both children; it stays 0 unless set from outside this
     * class.
     */
    public int offset;

    public ColoredPopupLayout(@NonNull Context context) {
        super(context, null, 0);
        this.headerView = new PopupLinearLayout(getContext());
        // -2 is WRAP_CONTENT for width and height, so each child is measured at its content size.
        addView(this.headerView, -2, -2);
        this.footerView = new PopupFrameLayout(getContext());
        addView(this.footerView, -2, -2);
        this.backgroundPaint.setColor(getResources().getColor(R.color.main_guide_status_bar));
        this.backgroundPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Filling before super.dispatchDraw keeps the children painted on top of the background.
        canvas.drawRect(0.0f, 0.0f, ((float) getWidth()) * 1.0f, ((float) getHeight()) * 1.0f, this.backgroundPaint);
        super.dispatchDraw(canvas);
    }

    public void setCustomBackgroundColor(@ColorInt int color) {
        this.backgroundPaint.setColor(color);
        // Changing the paint alone does not trigger a redraw, so invalidate is needed for the new
        // color to appear.
        invalidate();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int childCount = getChildCount();
        // Header is centred vertically in a 52dp band; footer sits 12dp below it, indented by 56dp.
        int headerOffset = (DateHelper.dpToPxSystem(52.0f) - this.headerView.getHeight()) / 2;
        // Children past index 1 keep the positions that super.onLayout gave them.
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            if (index == 0) {
                // At 3x density 52dp is 156px, so a 40px header gets top (156-40)/2 = 58. Math.abs
                // turns the negative result for a header taller than the band into a positive top,
                // for example 180px gives -12, which becomes 12.
                childAt.layout(this.offset, Math.abs(headerOffset), this.offset + this.headerView.getWidth(), Math.abs(headerOffset) + this.headerView.getHeight());
            } else if (index == 1) {
                int footerLeft = this.offset + DateHelper.dpToPxSystem(56.0f);
                // The footer's top is the header's bottom plus 12dp, for example 58+40+36 = 134px
                // at 3x density.
                int footerTop = Math.abs(headerOffset) + this.headerView.getHeight() + DateHelper.dpToPxSystem(12.0f);
                childAt.layout(footerLeft, footerTop, footerLeft + this.footerView.getWidth(), footerTop + this.footerView.getHeight());
            }
        }
    }
}
