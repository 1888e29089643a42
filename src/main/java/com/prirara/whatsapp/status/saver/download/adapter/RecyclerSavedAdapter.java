/*
 * Binds saved status files for a RecyclerView, reusing the base media binding and adding only the
 * selection controls. The check toggle shows only in select mode and reflects selectedFiles
 * membership. Taps on the toggle go to SavedItemCheckListener and taps on the whole row go to
 * SavedItemClickListener.
 */
package com.prirara.whatsapp.status.saver.download.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.bean.MediaFile;
import com.prirara.whatsapp.status.saver.download.ui.view.ToggleImageView;

import app.adapter.listeners.SavedItemCheckListener;
import app.adapter.listeners.SavedItemClickListener;

import java.util.List;

public class RecyclerSavedAdapter extends BaseRecyclerMediaAdapter {
    public Activity activity;

    public RecyclerSavedAdapter(Activity activity, @NonNull List<BaseNode> data) {
        super(data);
        // The inherited selection is cleared before the activity is stored.
        clearSelection();
        this.activity = activity;
    }

    @Override
    public void convertMediaItem(BaseViewHolder helper, MediaFile file) {
        super.convertMediaItem(helper, file);

        // Saved files never show download progress or the download icon, so both stay hidden in
        // every mode.
        helper.setGone(R.id.progress_bar_download, true);
        helper.setGone(R.id.animDownloadImageView, true);
        helper.setGone(R.id.main_iv_check, !selectMode);
        ToggleImageView checkView = helper.getView(R.id.main_iv_check);
        checkView.setChecked(selectedFiles.contains(file));
        // New listeners on each bind hold this row's file, not a stale one from a recycled view.
        helper.getView(R.id.main_iv_check).setOnClickListener(new SavedItemCheckListener(this, file));

        helper.itemView.setOnClickListener(new SavedItemClickListener(this, helper, file));
    }

}
