/*
 * Loader runnable for RecentFragment. It lists status media, marks each MediaFile already in the
 * album as downloaded, then passes the list to RecentListUpdateRunnable on the UI thread.
 */
package app.fragment.callback;

import android.app.Activity;
import android.os.Build;

import app.media.callbacks.MediaFileUtils;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.prirara.whatsapp.status.saver.download.bean.MediaFile;
import com.prirara.whatsapp.status.saver.download.ui.fragment.RecentFragment;

import java.util.ArrayList;
import java.util.List;

public final class LoadRecentFilesRunnable implements Runnable {

    public final RecentFragment fragment;

    public LoadRecentFilesRunnable(RecentFragment recentFragment) {
        this.fragment = recentFragment;
    }

    @Override
    public final void run() {
        RecentFragment fragment = this.fragment;
        List list;
        try {
            // The source depends on API level. An exception from either source falls back to an
            // empty list, so the UI still gets an update.
            if (Build.VERSION.SDK_INT >= 30) {
                list = MediaFileUtils.listStatusMedia();
            } else {
                list = MediaFileUtils.listCachedMedia();
            }
        } catch (Exception e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        // A detached fragment skips both the album check and the UI post.
        if (fragment.getActivity() != null) {
            if (list.size() > 0) {
                for (BaseNode node : (List<BaseNode>) list) {
                    // Only MediaFile nodes are marked; any other BaseNode in the list passes
                    // through unchanged.
                    if (node instanceof MediaFile) {
                        MediaFile file = (MediaFile) node;
                        file.setDownloaded(MediaFileUtils.existsInAlbum(file));
                    }
                }
            }
            // The activity is read again because the fragment may have detached during the album
            // checks.
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new RecentListUpdateRunnable(fragment, list));
            }
        }
    }
}
