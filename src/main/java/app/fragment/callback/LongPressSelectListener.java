/*
 * Long-press handler that turns on multi-select mode in a BaseMediaFragment's adapter, with the
 * pressed MediaFile as the first selected item. It switches the toolbar to selection mode, logs a
 * press_batch event and redraws every row so each can show its selection state.
 */
package app.fragment.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.prirara.whatsapp.status.saver.download.adapter.BaseRecyclerMediaAdapter;
import com.prirara.whatsapp.status.saver.download.bean.MediaFile;
import com.prirara.whatsapp.status.saver.download.ui.fragment.BaseMediaFragment;

import com.app.sdk.common.analytics.AnalyticsHelper;

public final class LongPressSelectListener implements OnItemLongClickListener {

    public final BaseMediaFragment fragment;

    public LongPressSelectListener(BaseMediaFragment baseMediaFragment) {
        this.fragment = baseMediaFragment;
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        BaseMediaFragment fragment = this.fragment;
        BaseRecyclerMediaAdapter adapter = fragment.adapter;
        // Long presses do nothing when select mode is already on or when the node is not a
        // MediaFile.
        if (!adapter.selectMode) {
            BaseNode item = adapter.getItem(i);
            if (item instanceof MediaFile) {
                MediaFile file = (MediaFile) item;
                fragment.switchToolbarMode(true);
                AnalyticsHelper.sendEvent(fragment.activity, "press_batch");
                fragment.adapter.selectFile(file);
                BaseRecyclerMediaAdapter selectAdapter = fragment.adapter;
                // selectMode is set after selectFile, then notifyDataSetChanged redraws all rows
                // in the new mode.
                selectAdapter.selectMode = true;
                selectAdapter.notifyDataSetChanged();
                // Constant 0 is the platform's long-press haptic feedback.
                view.performHapticFeedback(0);
            }
        }
        // Returning false reports the long click as not consumed.
        return false;
    }
}
