package com.prirara.whatsapp.status.saver.download.widget;

import java.util.HashSet;
import java.util.Set;

/**
 * Turns a drag over list positions into selection changes. In ToggleAndUndo mode every position the
 * drag covers gets the opposite of its state when the drag started, and a position the drag leaves
 * again gets its old state back.
 */
public class DragSelectionProcessor implements DragSelectTouchListener.OnDragSelectListener {

    public enum Mode {
        ToggleAndUndo
    }

    public interface ISelectionHandler {
        Set<Integer> getSelection();

        boolean isSelected(int index);

        void updateSelection(int start, int end, boolean isSelected, boolean calledFromOnStart);
    }

    private final ISelectionHandler selectionHandler;
    private Mode mode = Mode.ToggleAndUndo;
    private Set<Integer> originalSelection = new HashSet<>();

    public DragSelectionProcessor(ISelectionHandler selectionHandler) {
        this.selectionHandler = selectionHandler;
    }

    public DragSelectionProcessor withMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    @Override
    public void onSelectionStarted(int start) {
        originalSelection = new HashSet<>(selectionHandler.getSelection());
        selectionHandler.updateSelection(start, start, !originalSelection.contains(start), true);
    }

    @Override
    public void onSelectChange(int start, int end, boolean isSelected) {
        for (int i = start; i <= end; i++) {
            boolean wasSelected = originalSelection.contains(i);
            selectionHandler.updateSelection(i, i, isSelected != wasSelected, false);
        }
    }

    @Override
    public void onSelectionFinished(int end) {
        originalSelection.clear();
    }
}
