/*
 * Computes per-item spacing for a grid RecyclerView from fixed left, top, right and bottom sizes.
 * getItemOffsets turns the adapter position into a 1-based index. It derives that item's row and
 * the total row count by rounding up against spanCount. It then sets vertical offsets itself for
 * orientation 1, or hands off to applyGridOffsets for orientation 0. With includeEdge, the count
 * and position are shifted as if extra leading cells exist, and the last row uses lastRowBottom.
 */
package com.prirara.whatsapp.status.saver.download.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    public int bottom;
    public boolean includeEdge;
    public int lastRowBottom;
    public int left;
    public int orientation;
    public int right;
    public int spanCount;
    public int top;

    public GridDividerItemDecoration(int spanCount2, int orientation2, int left2, int top2, int right2, int bottom2, int lastRowBottom2, boolean includeEdge2) {
        spanCount = spanCount2;
        orientation = orientation2;
        left = left2;
        top = top2;
        right = right2;
        bottom = bottom2;
        lastRowBottom = lastRowBottom2;
        includeEdge = includeEdge2;
    }

    /**
     * Offsets for orientation 0: every item gets top and bottom, only row 1 gets the left inset,
     * and the right inset is added before the last row, or on the last row too when includeEdge is
     * set.
     */
    public final void applyGridOffsets(Rect outRect, int row, int rowCount) {
        outRect.top = top;
        outRect.bottom = bottom;
        if (row == 1) {
            outRect.left = left;
        }
        if (row < rowCount) {
            outRect.right = right;
        } else if (includeEdge) {
            outRect.right = right;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int allCount = parent.getAdapter().getItemCount();
        if (includeEdge) {
            allCount += 2;
        }
        // Ceiling division: 7 items with spanCount 3 gives 3 rows; with includeEdge the count
        // becomes 9, still 3 rows.
        int rowCount = allCount % spanCount == 0 ? allCount / spanCount : (allCount / spanCount) + 1;
        int currentPosition = parent.getChildAdapterPosition(view);
        if (includeEdge) {
            currentPosition += 3;
        } else {
            currentPosition++;
        }
        // Same rounding up: without includeEdge, position 6 becomes 7 and lands in row 3 of 3, so
        // it gets the last-row bottom.
        int row2 = currentPosition % spanCount == 0 ? currentPosition / spanCount : (currentPosition / spanCount) + 1;
        // Views whose layout height is 0 or 1 keep whatever outRect already holds.
        if (view.getLayoutParams().height == 0 || view.getLayoutParams().height == 1) {
            return;
        }
        if (orientation == 1) {
            outRect.left = left;
            outRect.right = right;
            if (row2 == 1) {
                outRect.top = top;
            }
            if (row2 < rowCount) {
                // Without includeEdge this skips only adapter position 0; with it the shifted
                // position is always at least 3.
                if (currentPosition >= 2) {
                    outRect.bottom = bottom;
                }
            } else {
                outRect.bottom = bottom;
                if (includeEdge) {
                    outRect.bottom = lastRowBottom;
                }
            }
        } else if (orientation == 0) {
            applyGridOffsets(outRect, row2, rowCount);
            return;
        }
    }
}
