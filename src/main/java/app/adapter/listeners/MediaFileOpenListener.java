/*
 * Opens a single media file in FullscreenActivity. It publishes a one-item list and index through
 * the static MediaListCache, then starts the activity from the adapter's context.
 */
package app.adapter.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.adapter.BaseRecyclerMediaAdapter;
import com.prirara.whatsapp.status.saver.download.adapter.RecyclerRecentAdapter;
import com.prirara.whatsapp.status.saver.download.bean.MediaFile;
import com.prirara.whatsapp.status.saver.download.ui.activity.FullscreenActivity;

import java.util.ArrayList;

import app.media.state.MediaListCache;

public final class MediaFileOpenListener implements View.OnClickListener {
  public final BaseRecyclerMediaAdapter adapter;

  public final MediaFile mediaFile;

  public MediaFileOpenListener(BaseRecyclerMediaAdapter adapter, MediaFile mediaFile) {
    this.adapter = adapter;
    this.mediaFile = mediaFile;
  }

  @Override
  public final void onClick(View v) {
    // A fresh list holding only this file replaces whatever MediaListCache held before.
    ArrayList<MediaFile> list = new ArrayList<>();
    list.add(mediaFile);
    // The list and index are stored before the intent is built, so both are in place when the
    // activity starts.
    MediaListCache.setMediaFiles(list);
    // Index 0 is the only valid entry of the one-item list.
    MediaListCache.setCount(0);
    // isRecent is true only for a RecyclerRecentAdapter and goes to createIntent as its last
    // argument; the middle argument is always true here.
    boolean isRecent = adapter instanceof RecyclerRecentAdapter;
    adapter.getContext().startActivity(FullscreenActivity.createIntent(adapter.getContext(), true, isRecent));
  }
}
