package app.adapter.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.adapter.CountryRvAdapter;

import h.q.a.a.f_2;

public final class CountrySelectClickListener implements View.OnClickListener {
  public final CountryRvAdapter adapter;

  public final f_2 country;

  public final int position;

  public CountrySelectClickListener(CountryRvAdapter adapter, int position, f_2 country) {
    this.adapter = adapter;
    this.position = position;
    this.country = country;
  }

  @Override
  public final void onClick(View v) {
    // The listener is read at click time. If it is null, the tap is ignored. Position and country
    // are captured at bind time.
    CountryRvAdapter.CountrySelectListener listener = adapter.selectListener;
    if (listener != null) {
      listener.onSelected(position, country);
    }
  }
}
