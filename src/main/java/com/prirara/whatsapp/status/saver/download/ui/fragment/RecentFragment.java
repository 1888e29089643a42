package com.prirara.whatsapp.status.saver.download.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.adapter.BaseRecyclerMediaAdapter;
import com.prirara.whatsapp.status.saver.download.adapter.RecyclerRecentAdapter;
import com.prirara.whatsapp.status.saver.download.bean.MediaFile;
import com.prirara.whatsapp.status.saver.download.bean.MsgBean;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.util.ThreadPoolUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.fragment.callback.LoadRecentFilesRunnable;

/**
 * The Recent tab: the statuses found in the selected app's status folder, each with a download
 * button. The empty view (which leads to customer service) shows while the folder has none.
 */
public class RecentFragment extends BaseMediaFragment {
    public View emptyView;

    @Override
    public BaseRecyclerMediaAdapter createAdapter() {
        return new RecyclerRecentAdapter(activity, new ArrayList<BaseNode>());
    }

    @Override
    public View createHeaderView() {
        return getEmptyView();
    }

    public View getEmptyView() {
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.layout_recent_empty, null, false);
        }
        return emptyView;
    }

    /** The legacy status folder of the selected app, watched below Android 11. */
    @Override
    public String getFolderPath() {
        return DateHelper.getSavePathById(MyApp.currentFolder);
    }

    @Override
    public void loadData() {
        ThreadPoolUtils.EXECUTOR.execute(new LoadRecentFilesRunnable(this));
    }

    /** The list changed under any selection, so the count and select-all state are told again. */
    public void onDataLoaded() {
        adapter.notifySelectChanged();
    }

    /** A status saved anywhere (this list, the viewer, a batch) shows as downloaded here. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilesSaved(MsgBean bean) {
        if (TextUtils.equals(bean.msg, MsgBean.DOWNLOAD_FILE) && adapter != null && bean.obj instanceof List) {
            for (Object saved : (List) bean.obj) {
                if (saved instanceof MediaFile) {
                    ((MediaFile) saved).setDownloaded(true);
                    adapter.updateFile((MediaFile) saved);
                }
            }
        }
    }
}
