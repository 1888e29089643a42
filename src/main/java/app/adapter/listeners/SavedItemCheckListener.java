/*
 * Keeps the saved adapter's selection in step with a ToggleImageView check mark. A checked toggle
 * adds the file via selectFile, an unchecked one removes it from selectedFiles, and the list is
 * redrawn if the file is still in the adapter's data.
 */
package app.adapter.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.adapter.RecyclerSavedAdapter;
import com.prirara.whatsapp.status.saver.download.bean.MediaFile;
import com.prirara.whatsapp.status.saver.download.ui.view.ToggleImageView;

public final class SavedItemCheckListener implements View.OnClickListener {
  public final RecyclerSavedAdapter adapter;

  public final MediaFile mediaFile;

  public SavedItemCheckListener(RecyclerSavedAdapter adapter, MediaFile mediaFile) {
    this.adapter = adapter;
    this.mediaFile = mediaFile;
  }

  @Override
  public final void onClick(View v) {
    // The clicked view is cast, so this listener must only be attached to a ToggleImageView.
    if (((ToggleImageView) v).isChecked()) {
      adapter.selectFile(mediaFile);
    } else {
      // A removal is followed by notifySelectChanged so selection state stays in step.
      adapter.selectedFiles.remove(mediaFile);
      adapter.notifySelectChanged();
    }
    // indexOf gives -1 once the file is gone from getData(), and the full refresh is then skipped.
    if (adapter.getData().indexOf(mediaFile) != -1) {
      adapter.notifyDataSetChanged();
    }
  }
}
