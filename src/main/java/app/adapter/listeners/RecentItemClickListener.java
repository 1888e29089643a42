/*
 * Starts saving a recent status on tap once storage permission and folder access are both present.
 * Each missing requirement triggers its own request and ends that click.
 */
package app.adapter.listeners;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prirara.whatsapp.status.saver.download.adapter.RecyclerRecentAdapter;
import com.prirara.whatsapp.status.saver.download.adapter.RecentDownloadListener;
import com.prirara.whatsapp.status.saver.download.bean.MediaFile;

import app.media.callbacks.MediaFileUtils;

public final class RecentItemClickListener implements View.OnClickListener {
  public final RecyclerRecentAdapter adapter;

  public final MediaFile mediaFile;

  public final BaseViewHolder holder;

  public RecentItemClickListener(RecyclerRecentAdapter adapter, MediaFile mediaFile, BaseViewHolder holder) {
    this.adapter = adapter;
    this.mediaFile = mediaFile;
    this.holder = holder;
  }

  @Override
  public final void onClick(View v) {
    // Access must be granted before a file can be saved
    if (!MediaFileUtils.hasStoragePermission()) {
      adapter.mainActivity.requestStoragePermission(null);
    } else if (!MediaFileUtils.hasFolderAccess()) {
      // Folder access is checked only after storage permission is held, so one tap requests at
      // most one of the two.
      adapter.mainActivity.requestFolderAccess(null);
    } else if (!mediaFile.isDownloaded()) {
      // The holder's current layout position is recorded on the adapter before startSave begins,
      // rather than a position fixed at bind time.
      adapter.selectedPosition = holder.getLayoutPosition();
      adapter.mainActivity.startSave(new RecentDownloadListener(adapter, mediaFile));
    }
  }
}
