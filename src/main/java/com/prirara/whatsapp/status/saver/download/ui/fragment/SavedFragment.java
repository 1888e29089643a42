/*
 * Lists the statuses saved for the selected app through RecyclerSavedAdapter, which starts empty.
 * loadData fills it by running LoadSavedFilesRunnable on the shared thread pool. The empty view
 * doubles as the header view; it is inflated once and then reused.
 */
package com.prirara.whatsapp.status.saver.download.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.adapter.BaseRecyclerMediaAdapter;
import com.prirara.whatsapp.status.saver.download.adapter.RecyclerSavedAdapter;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.util.ThreadPoolUtils;

import java.util.ArrayList;

import app.fragment.callback.LoadSavedFilesRunnable;

/**
 * The Saved tab: the statuses saved for the selected app, grouped by month.
 */
public class SavedFragment extends BaseMediaFragment {
    public View emptyView;

    @Override
    public BaseRecyclerMediaAdapter createAdapter() {
        return new RecyclerSavedAdapter(activity, new ArrayList<BaseNode>());
    }

    @Override
    public View createHeaderView() {
        return getEmptyView();
    }

    public View getEmptyView() {
        // Inflated on first use and kept, so every call returns the same view; with no parent it
        // gets no layout parameters from a container.
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.layout_saved_empty, null, false);
        }
        return emptyView;
    }

    public void showEmptyState() {
        refreshHeaderView();
    }

    /** The album folder of the selected app, watched below Android 11. */
    @Override
    public String getFolderPath() {
        // Reads MyApp.currentFolder at call time, so switching apps changes the folder returned.
        return DateHelper.getSaveAbsPathById(MyApp.currentFolder);
    }

    @Override
    public void loadData() {
        ThreadPoolUtils.EXECUTOR.execute(new LoadSavedFilesRunnable(this));
    }
}
