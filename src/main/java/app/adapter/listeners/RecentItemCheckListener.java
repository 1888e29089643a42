package app.adapter.listeners;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.adapter.RecyclerRecentAdapter;
import com.prirara.whatsapp.status.saver.download.adapter.RecentFullscreenAdCallback;
import com.prirara.whatsapp.status.saver.download.bean.MediaFile;
import com.prirara.whatsapp.status.saver.download.ui.view.ToggleImageView;

import app.ads.helper.InterAdHelper;

public final class RecentItemCheckListener implements View.OnClickListener {
  public final RecyclerRecentAdapter adapter;

  public final BaseViewHolder holder;

  public final MediaFile mediaFile;

  public RecentItemCheckListener(RecyclerRecentAdapter adapter, BaseViewHolder holder,
      MediaFile mediaFile) {
    this.adapter = adapter;
    this.holder = holder;
    this.mediaFile = mediaFile;
  }

  @Override
  public final void onClick(View v) {
    if (adapter.selectMode) {
      // performClick runs before onCheckChanged, so the toggle already holds its new state.
      ToggleImageView toggle = (ToggleImageView) holder.getView(R.id.selectImageView);
      toggle.performClick();
      adapter.onCheckChanged(toggle, mediaFile);
    } else {
      // Outside select mode, the row's action is handed to InterAdHelper.showStatusDetailAd, which may
      // show an interstitial first.
      InterAdHelper.showStatusDetailAd(adapter.mainActivity, new RecentFullscreenAdCallback(adapter, mediaFile));
    }
  }
}
