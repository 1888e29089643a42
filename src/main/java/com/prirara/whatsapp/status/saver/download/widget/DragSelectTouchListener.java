/*
 * Turns a finger drag across RecyclerView rows into range callbacks on one listener.
 * startDragSelection arms it and fixes the anchor. While armed, onInterceptTouchEvent claims the
 * gesture so that onTouchEvent receives its moves. Each move shifts end to the row under the
 * finger and reports only the rows that entered or left the anchor-to-end range. Lifting or
 * cancelling disarms it, reports the final end and resets every position.
 */
package com.prirara.whatsapp.status.saver.download.widget;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Selects list rows by dragging a finger over them once startDragSelection has been called (from a
 * long press). The rows between the first one and the one under the finger are reported to the
 * select listener; rows the drag leaves again are reported as unselected.
 */
public class DragSelectTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnDragSelectListener {
        void onSelectionStarted(int start);

        void onSelectChange(int start, int end, boolean isSelected);

        void onSelectionFinished(int end);
    }

    private OnDragSelectListener selectListener;
    /**
     * Set only by startDragSelection and cleared on up or cancel; while it is false the listener
     * neither intercepts nor handles touches.
     */
    private boolean isActive;
    private int start = RecyclerView.NO_POSITION;
    private int end = RecyclerView.NO_POSITION;
    /**
     * lastStart and lastEnd hold the ordered range last reported, so notifySelectRangeChange can
     * send just the difference from it.
     */
    private int lastStart = RecyclerView.NO_POSITION;
    private int lastEnd = RecyclerView.NO_POSITION;

    public DragSelectTouchListener withSelectListener(OnDragSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public void startDragSelection(int position) {
        isActive = true;
        // All four start equal, so the first move reports only the rows beyond the anchor and
        // never the anchor itself again.
        start = end = lastStart = lastEnd = position;
        if (selectListener != null) {
            selectListener.onSelectionStarted(position);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Claiming the event routes the rest of the gesture to onTouchEvent instead of letting the
        // list scroll; a missing or empty adapter leaves the touch alone.
        return isActive && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (!isActive) {
            return;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                int position = child == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(child);
                // A move over a gap between rows, or one that stays on the same row, reports
                // nothing.
                if (position != RecyclerView.NO_POSITION && position != end) {
                    end = position;
                    notifySelectRangeChange();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isActive = false;
                if (selectListener != null) {
                    selectListener.onSelectionFinished(end);
                }
                // Reset so that a later gesture, without a new startDragSelection, cannot reuse
                // stale positions.
                start = end = lastStart = lastEnd = RecyclerView.NO_POSITION;
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /** Reports the rows that joined the range as selected and those that left it as unselected. */
    private void notifySelectRangeChange() {
        if (selectListener == null) {
            return;
        }
        // For example, with the anchor at 5 and nothing reported yet, a drag to 8 sends (6, 8,
        // true). Dragging on back to 3 gives newStart 3 < 5, so (3, 4, true), and newEnd 5 < 8, so
        // (6, 8, false).
        int newStart = Math.min(start, end);
        int newEnd = Math.max(start, end);
        if (newStart < lastStart) {
            selectListener.onSelectChange(newStart, lastStart - 1, true);
        } else if (newStart > lastStart) {
            selectListener.onSelectChange(lastStart, newStart - 1, false);
        }
        if (newEnd > lastEnd) {
            selectListener.onSelectChange(lastEnd + 1, newEnd, true);
        } else if (newEnd < lastEnd) {
            selectListener.onSelectChange(newEnd + 1, lastEnd, false);
        }
        lastStart = newStart;
        lastEnd = newEnd;
    }
}
