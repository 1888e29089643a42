/*
 * Item decoration that spaces grid cells from a single spacing value. setItemOffsets picks left,
 * top, right and bottom from a cell's column and from whether it is in the first row.
 * getItemOffsets reads the span count from the GridLayoutManager. It feeds setItemOffsets either
 * the adapter position or, when usePositionSpan is false, a running column counter kept in
 * currentColumn across calls. onDraw adds no drawing of its own.
 */
package com.prirara.whatsapp.status.saver.download.ui.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleGridDivider extends RecyclerView.ItemDecoration {
    public int currentColumn = 0;
    public Paint paint;
    public boolean usePositionSpan = true;
    public int spacing = 1;
    public int color = 0;
    /**
     * Field initializers run before this body, so the paint takes color 0 and stroke width 1.
     */
    public RecycleGridDivider() {
        usePositionSpan = true;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(spacing);
    }

    /**
     * 设置divider item的padding
     *
     * @param currentPosition    当前item的position
     * @param outRect     outRect
     * @param columnCount 列数
     */
    public final void setItemOffsets(int currentPosition, Rect outRect, int columnCount) {
        // The first row gets no top offset and later rows get twice the spacing on top. Edge
        // columns put double spacing on their inner side and none on the outer side; middle
        // columns get one spacing on each side; bottom is always one spacing. Example: spacing 1
        // and 3 columns put position 4 in column 1 of a later row, giving left 1, top 2, right 1,
        // bottom 1.
        if (currentPosition < columnCount) {
            int i = currentPosition % columnCount;
            // With columnCount 1 every item takes this left-column branch.
            if (i == 0) {
                outRect.set(0, 0, spacing * 2, spacing);
            } else if (i == columnCount - 1) {
                outRect.set(spacing * 2, 0, 0, spacing);
            } else {
                outRect.set(spacing, 0, spacing, spacing);
            }
        } else {
            int i = currentPosition % columnCount;
            if (i == 0) {
                outRect.set(0, spacing * 2, spacing * 2, spacing);
            } else if (i == columnCount - 1) {
                outRect.set(spacing * 2, spacing * 2, 0, spacing);
            } else {
                outRect.set(spacing, spacing * 2, spacing, spacing);
            }
        }
    }

    /**
     * 获取item偏移量
     *
     * @param outRect outRect
     * @param view    view
     * @param parent  parent
     * @param state   state
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Requires a GridLayoutManager; any other layout manager fails this cast.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        // The state's item count is what the counter mode compares against to detect the last
        // item.
        int itemCount = state.getItemCount();
        int spanCount = layoutManager.getSpanCount();
        int currentPosition = parent.getChildAdapterPosition(view);
        if (usePositionSpan) {
            setItemOffsets(currentPosition, outRect, spanCount);
        } else {
            // The counter carries over between calls, so each column depends on the order in which
            // offsets are requested. It resets at position 0, on items of view type 0, and at the
            // last adapter item.
            int currentType = parent.getAdapter().getItemViewType(currentPosition);
            if (currentPosition == 0) {
                currentColumn = 0;
            }
            if (currentType == 0) {
                currentColumn = 0;
            } else {
                setItemOffsets(currentColumn, outRect, spanCount);
                currentColumn++;
            }
            if (currentPosition == itemCount - 1) {
                currentColumn = 0;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
