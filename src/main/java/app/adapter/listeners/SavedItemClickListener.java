/*
 * Handles a tap on a saved-media row. In select mode it clicks the row's main_iv_check view;
 * otherwise it opens the item through InterAdHelper.showStatusDetailAd with a
 * SavedFullscreenAdCallback built from the adapter and file.
 */
package app.adapter.listeners;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.adapter.RecyclerSavedAdapter;
import com.prirara.whatsapp.status.saver.download.adapter.SavedFullscreenAdCallback;
import com.prirara.whatsapp.status.saver.download.bean.MediaFile;

import app.ads.helper.InterAdHelper;

public final class SavedItemClickListener implements View.OnClickListener {
  public final RecyclerSavedAdapter adapter;

  public final BaseViewHolder holder;

  public final MediaFile mediaFile;

  public SavedItemClickListener(RecyclerSavedAdapter adapter, BaseViewHolder holder,
      MediaFile mediaFile) {
    this.adapter = adapter;
    this.holder = holder;
    this.mediaFile = mediaFile;
  }

  @Override
  public final void onClick(View v) {
    if (adapter.selectMode) {
      // performClick runs whatever click listener main_iv_check has, so a row tap changes
      // selection by the same path as tapping the check mark.
      holder.getView(R.id.main_iv_check).performClick();
    } else {
      Activity activity = adapter.activity;
      // Outside select mode the tap is ignored while the adapter holds no activity.
      if (activity != null) {
        InterAdHelper.showStatusDetailAd(activity, new SavedFullscreenAdCallback(adapter, mediaFile));
      }
    }
  }
}
