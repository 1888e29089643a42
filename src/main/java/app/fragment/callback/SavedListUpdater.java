/*
 * Runnable that installs a new list in the saved fragment's adapter and expands each entry. If the
 * list has items, it removes the empty view from its parent. If the list is empty, it asks the
 * fragment to show its empty state.
 */
package app.fragment.callback;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirara.whatsapp.status.saver.download.ui.fragment.SavedFragment;

import java.util.List;

public final class SavedListUpdater implements Runnable {
    public final SavedFragment savedFragment;
    public final List data;

    public SavedListUpdater(SavedFragment savedFragment, List list) {
        this.savedFragment = savedFragment;
        this.data = list;
    }

    @Override
    public final void run() {
        SavedFragment this_runOnUiThread = this.savedFragment;
        List list = this.data;

        BaseQuickAdapter baseQuickAdapter = this_runOnUiThread.adapter;
        baseQuickAdapter.setNewData(list);
        // There is one expand call per index below the list size; an empty list makes none.
        for (int i = 0; i < list.size(); i++) {
            this_runOnUiThread.adapter.expand(i, false, true);
        }
        if (!list.isEmpty()) {
            View view = this_runOnUiThread.getEmptyView();
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
                return;
            }
            return;
        }
        this_runOnUiThread.showEmptyState();
    }
}
