/*
 * Item decoration that sets zero top and bottom offsets for rows whose adapter view type is 100
 * and leaves the offsets of other rows unchanged.
 */
package com.prirara.whatsapp.status.saver.download.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DateItemSpaceDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view whose adapter
        // position is unknown, and that -1 is then passed to getItemViewType.
        final int position = parent.getChildAdapterPosition(view);
        if (parent.getAdapter() != null) {
            final int viewType = parent.getAdapter().getItemViewType(position);
            if (viewType == 100) {
                if (position == 0
                        && parent.getAdapter().getItemViewType(position) == 100) {
                    outRect.top = 0;
                } else {
                    outRect.top = 0;
                }
                outRect.bottom = 0;
            }
        }
    }
}
