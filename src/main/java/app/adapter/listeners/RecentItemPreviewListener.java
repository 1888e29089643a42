package app.adapter.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.adapter.RecyclerRecentAdapter;
import com.prirara.whatsapp.status.saver.download.bean.MediaFile;

public final class RecentItemPreviewListener implements View.OnClickListener {
  public final RecyclerRecentAdapter adapter;

  public final MediaFile mediaFile;

  public RecentItemPreviewListener(RecyclerRecentAdapter adapter, MediaFile mediaFile) {
    this.adapter = adapter;
    this.mediaFile = mediaFile;
  }

  @Override
  public final void onClick(View v) {
    // Passes the clicked view itself to onCheckChanged, not a toggle looked up from a holder.
    adapter.onCheckChanged(v, mediaFile);
  }
}
