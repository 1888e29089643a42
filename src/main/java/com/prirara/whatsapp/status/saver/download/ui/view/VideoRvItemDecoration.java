package com.prirara.whatsapp.status.saver.download.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the split video lists, in pixels: every item gets left / top / right / bottom; in a
 * grid (grid true) the items of the first and last columns get edge on their outer side instead.
 */
public class VideoRvItemDecoration extends RecyclerView.ItemDecoration {
    private final boolean grid;
    private final int edge;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public VideoRvItemDecoration(boolean grid, float edge, float left, float top, float right, float bottom) {
        this.grid = grid;
        this.edge = Math.round(edge);
        this.left = Math.round(left);
        this.top = Math.round(top);
        this.right = Math.round(right);
        this.bottom = Math.round(bottom);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
        if (grid && parent.getLayoutManager() instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            int column = parent.getChildAdapterPosition(view) % spanCount;
            if (column == 0) {
                outRect.left = edge;
            }
            if (column == spanCount - 1) {
                outRect.right = edge;
            }
        }
    }
}
